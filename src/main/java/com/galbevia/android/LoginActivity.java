/*
 * Runs the sign-in screen. It fills in saved credentials, asks the server whether the account is
 * active, signs in, and waits for any per-user theme, custom menu and navigation data to load. It
 * may then fetch search groups and show terms of use before it records the session and opens the
 * next screen. The three loading flags are shared state: proceedLogin runs after each load and
 * goes on only when all three are false. Registration runs either in SignUpActivity, whose result
 * refills this form, or in an embedded WebView that reports new users through a JavaScript bridge
 * and can ask for files from the camera or storage.
 */
package com.galbevia.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonElement;
import com.segment.analytics.Analytics;
import com.sylelia.android.data.CompanyGroup;
import com.sylelia.android.data.CompanyGroupsResult;
import com.sylelia.android.data.Configuration;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.DefaultTheme;
import com.sylelia.android.data.EmailVerificationResponse;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.Session;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.SimpleResponse;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Terms;
import com.sylelia.android.data.User;
import com.sylelia.android.data.UserActivation;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.controllers.CustomUrlPickerFragment;
import com.galbevia.android.controllers.HomeWebViewClient;
import com.galbevia.android.controllers.LocaleManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.UserChangeEvent;
import com.galbevia.android.fragments.VDBMessageDialog;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.AdBannerUtils;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.OnUserCreatedListener;
import com.galbevia.android.utils.ThemePreferences;
import com.galbevia.android.utils.TrackerUtils;
import com.galbevia.android.utils.ViewUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends VdbBaseActivity implements OnUserCreatedListener {

    /**
     * Request code for SignUpActivity; onActivityResult only reads the EMAIL and USERNAME extras
     * when this code comes back with RESULT_OK.
     */
    private static final int CODE_REGISTER = 200;
    /*UI Bindings*/
    VdbDataInput mUsernameET;
    VdbDataInput mPasswordET;
    ProgressBar mProgressWheel;
    VdbButtonWidget mLoginButton;
    VdbButtonWidget mSignUp;
    ImageView logoSignup;
    ImageView logoThanks;
    VdbTextWidget thankYouTextWidget;
    View loginRegisterSeparator;
    VdbTextWidget notAMemberTextWidget;
    VdbTextWidget alreadyAMemberTextWidget;
    VdbButtonWidget mSaveCheckBox;
    VdbTextWidget mForgotPwdTV;
    TextView mBuildTypeLabel;
    TextView mBuildNameLabel;
    VdbTextWidget mPublicLoginText;
    VdbTextWidget mProceedWithoutLogin;
    ImageButton mClose;
    VdbTextWidget mPublicThankYouText;
    ScrollView mScrollView;
    WebView mWebView;
    VdbTextWidget mGreetingNoteWidget;
    VdbTextWidget mSavePasswordWidget;
    /**
     * Intent extra key for the error text that showItemRequestError passes to MainActivity.
     */
    public static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";
    /*Variables*/
    private GoogleApiClient mGoogleApiClient;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    private String mInstallId;
    private VdbTextWidget mLoginPassError;
    private View mWebViewParentLayout;
    private ImageButton mWebViewCloseIcon;
    CustomUrlPickerFragment customUrlPickerFragment;
    /**
     * Used by the close button and the proceed-without-login link; it just finishes the screen and
     * leaves the user wherever they came from.
     */
    private final View.OnClickListener proceedWithoutLogin = view -> finish();
    /**
     * Same rule as onBackPressed: when web sign-up is enabled and the web layer is showing, it
     * goes back to the native form. Otherwise it does nothing.
     */
    private final View.OnClickListener closeWebViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (CustomSettings.getCustomApp().showWebSignUpView() && mWebViewParentLayout.getVisibility() == View.VISIBLE) {
                mWebViewParentLayout.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Shared by the username and password fields. Only the focus callback acts: focusing either
     * field clears the inline error, so a stale message is gone by the time the user edits.
     */
    private final VdbDataInput.OnFieldStatus mStatusListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void success(VdbDataInput field) {
            //NOOP
        }

        @Override
        public void error(String errorMessage) {
            //NOOP
        }

        @Override
        public void hasFocus(boolean hasFocus, View field) {
            if (hasFocus) {
                hideErrorStatus();
            }
        }
    };
    /**
     * Each of these three flags is true while one post-login download (custom theme, custom menu,
     * hamburger navigation) is still running. proceedLogin reads all three and waits until every
     * one is false.
     */
    private boolean isThemeLoading = false;
    private boolean isMenuLoading = false;
    private boolean isHamburgerMenuLoading = false;
    /**
     * Pending file callback from the WebView's file chooser. onActivityResult must answer it once,
     * with a picked URI or an empty array, so the page is not left waiting.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Output URI handed to the camera intent. It is used as the result when the chooser returns no
     * data URI, which is the case for a camera capture.
     */
    private Uri mCapturedImageURI;
    /**
     * Set only when web sign-up is opened, so the JavaScript onCreateUser call does nothing until
     * then.
     */
    private OnUserCreatedListener onUserCreatedListener;
    /**
     * Message passed in by a logout for inactivity. onResume shows it once and then clears it.
     */
    String inactivityErrorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inactivity message is read here but shown from onResume, after the window can hold a
        // dialog.
        Intent intent = getIntent();
        if (intent != null) inactivityErrorMessage = intent.getStringExtra("error_message_on_logout");
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
        setContentView(R.layout.activity_login_signup);
        // Views must be bound before setCustomSettings, which colours them and may set up the
        // WebView.
        bindViews();
        setCustomSettings();
        // If a private user already holds a token, MainActivity opens on top. This activity is not
        // finished here, so it stays below in the back stack.
        checkUser();
        // The inline error is only enabled after a password-specific 404, so tapping it can only
        // send a reset after that case.
        mLoginPassError.setOnClickListener(view -> sendPasswordReset());
        mSaveCheckBox.setOnClickListener(v -> mSaveCheckBox.setSelected(!mSaveCheckBox.isSelected()));
        String username = userPreferences.getUserLogin(this);
        mUsernameET.setValue(username);
        mUsernameET.setFieldStatusListener(mStatusListener);

        // A non-empty stored password means the user chose to save it last time, so the checkbox
        // is shown selected again. processLoginSuccess clears the stored value when the box is
        // unchecked.
        String password = userPreferences.getUserPassword(this);
        mPasswordET.setFieldStatusListener(mStatusListener);
        if (!password.isEmpty()) {
            mPasswordET.setValue(password);
            mSaveCheckBox.setSelected(true);
        }

        mLoginButton.setOnClickListener(v -> executeLogin());
        mForgotPwdTV.setOnClickListener(v -> sendPasswordReset());
        if (mSignUp != null) {
            mSignUp.setOnClickListener(v -> {
                gotoSignUpActivity();
            });
        }
        setScreenLog();
        // Records the device's Android ID so loginUser can send it with the Session.
        saveConfiguration();

        //Showing login build and base url on staging environment only
        userPreferences.setIsStage(this, false);
        // Only when the stage flag is set do the version and environment labels show. Tapping the
        // environment label opens the environment picker.
        if (userPreferences.isStage(this)) {
            mBuildNameLabel.setVisibility(View.VISIBLE);
            PackageInfo packageInfo = ((IlluminexApplication) getApplication()).getPackageInfo();
            // Shows versionName followed by versionCode in parentheses, or nothing when the
            // package info is missing.
            mBuildNameLabel.setText(packageInfo == null ? "" : String.format("%s (%s)", packageInfo.versionName, packageInfo.versionCode));
            mBuildTypeLabel.setVisibility(View.VISIBLE);
            mBuildTypeLabel.setText(UserPreferences.getEnvironment(this));
            mBuildTypeLabel.setOnClickListener(v -> showBuildTypeDialog());
        } else {
            mBuildTypeLabel.setVisibility(View.GONE);
            mBuildNameLabel.setVisibility(View.GONE);
        }

        if (CustomSettings.getCustomApp().suppressSignUp()) {
            suppressSignUpFeature();
        }

        // These keys may hold texts set per deployment. An empty value falls back to the default
        // key below, e.g. an empty login_login_button_caption makes the button read login_button.
        String loginLabelText = getLocalizedString("login_already_member_label");
        String signUpLabelText = getLocalizedString("login_not_registered_label");
        String loginButtonLabel = getLocalizedString("login_login_button_caption");
        String signUpButtonLabel = getLocalizedString("login_signup_button_caption");

        mLoginButton.setBtnText(TextUtils.isEmpty(loginButtonLabel) ? getLocalizedString("login_button") : loginButtonLabel);
        mSignUp.setBtnText(TextUtils.isEmpty(signUpButtonLabel) ? getLocalizedString("sign_up") : signUpButtonLabel);

        alreadyAMemberTextWidget.setText(TextUtils.isEmpty(loginLabelText) ? getLocalizedString("already_a_member") : loginLabelText);
        notAMemberTextWidget.setText(TextUtils.isEmpty(signUpLabelText) ? getLocalizedString("not_a_member") : signUpLabelText);

        // Public users get the title line, different fallback labels and a close button. Skipping
        // login is offered unless the proceed_without_login text is exactly "-", which hides that
        // link.
        if (checkPublicUser()) {
            mPublicLoginText.setText(getLocalizedString("login_title_text"));
            mPublicLoginText.setVisibility(View.VISIBLE);
            notAMemberTextWidget.setText(TextUtils.isEmpty(signUpLabelText) ? getLocalizedString("not_registered_yet") : signUpLabelText);
            alreadyAMemberTextWidget.setText(TextUtils.isEmpty(loginLabelText) ? getLocalizedString("already_registered") : loginLabelText);
            if (!TextUtils.equals(getLocalizedString("proceed_without_login"), "-")) {
                mProceedWithoutLogin.setVisibility(View.VISIBLE);
                mProceedWithoutLogin.setOnClickListener(proceedWithoutLogin);
            }
            mClose.setVisibility(View.VISIBLE);
            mClose.setOnClickListener(proceedWithoutLogin);
        }

        // Also offers the close button when ViewUtils.privateLoginWithPublicHomePageAndNoToken
        // reports true, so the user can go back without signing in.
        if (ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
            mClose.setVisibility(View.VISIBLE);
            mClose.setOnClickListener(proceedWithoutLogin);
        }

        mWebViewCloseIcon.setOnClickListener(closeWebViewListener);
        // Runs last so the localized hints and texts replace whatever the layout defined.
        setDynamicLabels();
    }

    /**
     * Looks up every widget the screen uses. The fields are typed as the custom widgets, so the
     * layout must use those classes for these IDs.
     */
    private void bindViews() {
        mUsernameET = findViewById(R.id.username_edit_text);
        mPasswordET = findViewById(R.id.password_edit_text);
        mProgressWheel = findViewById(R.id.progress_wheel);
        mLoginButton = findViewById(R.id.login_button);
        mSignUp = findViewById(R.id.sign_up);
        logoSignup = findViewById(R.id.logo_signup);
        logoThanks = findViewById(R.id.logo_thanks);
        thankYouTextWidget = findViewById(R.id.thank_you);
        loginRegisterSeparator = findViewById(R.id.login_register_separator);
        notAMemberTextWidget = findViewById(R.id.not_a_member);
        alreadyAMemberTextWidget = findViewById(R.id.already_member);
        mSaveCheckBox = findViewById(R.id.save_checkbox);
        mForgotPwdTV = findViewById(R.id.forgot_pwd_button);
        mBuildTypeLabel = findViewById(R.id.build_type_label);
        mBuildNameLabel = findViewById(R.id.build_name_label);
        mPublicLoginText = findViewById(R.id.public_login_text);
        mProceedWithoutLogin = findViewById(R.id.proceed_without_login);
        mClose = findViewById(R.id.form_close);
        mPublicThankYouText = findViewById(R.id.public_thankyou_text);
        mScrollView = findViewById(R.id.scroll_view);
        mWebView = findViewById(R.id.web_view);
        mGreetingNoteWidget = findViewById(R.id.greeting_note_widget);
        mSavePasswordWidget = findViewById(R.id.save_password_widget);
        mLoginPassError = findViewById(R.id.login_pass_error);
        mWebViewParentLayout = findViewById(R.id.web_parent_layout);
        mWebViewCloseIcon = findViewById(R.id.web_view_close);

    }

    private void setDynamicLabels() {
        thankYouTextWidget.setText(getLocalizedString("thank_you"));
        mGreetingNoteWidget.setText(getLocalizedString("greeting_note"));
        mSavePasswordWidget.setText(getLocalizedString("save_password"));
        mUsernameET.setHint(getLocalizedString("login_hint_username"));
        mPasswordET.setHint(getLocalizedString("login_hint_pwd"));
        mForgotPwdTV.setText(getLocalizedString("login_forgot_password_button"));
        mProceedWithoutLogin.setText(getLocalizedString("proceed_without_login"));
    }

    /**
     * With web sign-up on, the WebView layer is shown over the form and this activity becomes the
     * bridge listener. INVISIBLE keeps the form's layout space while hidden. Otherwise the native
     * sign-up screen opens for a result.
     */
    private void gotoSignUpActivity() {
        if (CustomSettings.getCustomApp().showWebSignUpView()) {
            mWebViewParentLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.INVISIBLE);
            setUserCreatedListener(this);
        } else {
            Intent intent = new Intent(this, SignUpActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            startActivityForResult(intent, CODE_REGISTER);
        }
    }

    /**
     * Applies colours and logos from the current theme, and sets up the web registration page when
     * that mode is on. proceedLogin calls it again after the user's theme loads, which also
     * reloads the registration URL.
     */
    private void setCustomSettings() {

        CustomSettings.setCustomStatusBar(this, mColors, false);
        CustomSettings.setMainBackground(findViewById(android.R.id.content), mColors.main_bg_color,
                mColors.main_bg_color_bottom);

        // The default logo is set only for a custom application or the default custom app. If that
        // check throws, the catch falls back to the same default logo, so the screen is never left
        // without one.
        try {
            if (CustomSettings.isCustomApplication(this)
                    || CustomSettings.getCustomApp().isDefault) {
                logoSignup.setImageResource(ViewUtils.getLoginScreenDefaultLogo(mColors));
                logoThanks.setImageResource(ViewUtils.getLoginScreenDefaultLogo(mColors));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            logoSignup.setImageResource(ViewUtils.getLoginScreenDefaultLogo(mColors));
            logoThanks.setImageResource(ViewUtils.getLoginScreenDefaultLogo(mColors));
        }

        CustomSettings.setMainBackgroundFontColor(thankYouTextWidget, mColors);
        CustomSettings.setMainBgHighLightColor(loginRegisterSeparator, mColors);
        CustomSettings.setMainBackgroundFontColor(notAMemberTextWidget, mColors);
        CustomSettings.setMainBackgroundFontColor(alreadyAMemberTextWidget, mColors);
        CustomSettings.setMainBackgroundFontColor(mForgotPwdTV, mColors);
        CustomSettings.setMainBackgroundFontColor(mBuildTypeLabel, mColors);
        CustomSettings.setMainBackgroundFontColor(mProceedWithoutLogin, mColors);
        CustomSettings.setMainBackgroundFontColor(mPublicLoginText, mColors);
        CustomSettings.setMainBackgroundFontColor(mPublicThankYouText, mColors);
        CustomSettings.setMainBgIconColor(mClose, mColors);
        CustomSettings.setMainBgIconColor(mWebViewCloseIcon, mColors);

        if (CustomSettings.getCustomApp().showWebSignUpView()) {
            WebSettings settings = mWebView.getSettings();
            settings.setUseWideViewPort(false);
            settings.setLoadWithOverviewMode(true);
            // JavaScript and DOM storage are enabled for the registration page, which calls back
            // through the interface named "Android" (showToast and onCreateUser).
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDomStorageEnabled(true);
            mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");

            // When the page asks for a file, the callback is stored and answered later in
            // onActivityResult. Returning true tells the WebView the request is being handled.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    uploadMessageAboveL = filePathCallback;
                    openLocalFileChooser();
                    return true;
                }
            });

            mWebView.setWebViewClient
                    (new HomeWebViewClient(deepLinkManager, this, mCompositeDisposable, null));
            mWebView.loadUrl(getRegistrationUrl());
        }
    }

    /**
     * With the camera permission, the chooser includes a camera option. Below Android M,
     * permissions are granted at install, so the chooser opens at once. Otherwise permission is
     * requested and onRequestPermissionsResult picks the chooser or plain storage.
     */
    private void openLocalFileChooser() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onShowFileChooser();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_PERMISSION_CODE);
            } else {
                onShowFileChooser();
            }
        }
    }

    /**
     * Treats a user as signed in only when the token is non-null and non-empty and the user is not
     * public.
     */
    private void checkUser() {
        User user = SignedUser.getUser();
        if (user != null && user.getToken() != null && !user.getToken().isEmpty() &&
                !user.isPublicUser()) {
            Intent intent = new Intent(this, MainActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            startActivity(intent);
        }
    }

    /**
     * An already connected client only finishes the screen before the invitation is queried. A new
     * client auto-manages its connection and finishes the screen if Play services cannot connect.
     */
    private void catchDeepLink() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) finish();
        else {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, result -> {
                        //we cannot connect to GooglePlayServices to get app invite
                        finish();
                    })
                    .addApi(AppInvite.API)
                    .build();
        }

        AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, this, true)
                .setResultCallback(result -> {
                    if (result.getStatus().isSuccess()) {
                        // Extract information from the intent
                        Intent intent = result.getInvitationIntent();
                        // The invitation deep link must carry a numeric "request" query value.
                        // parseInt turns, e.g., request=42 into 42 and throws on a missing or
                        // non-numeric value.
                        String deepLink = AppInviteReferral.getDeepLink(intent);
                        UrlQuerySanitizer query = new UrlQuerySanitizer(deepLink);
                        // Retrieve the item id and retrieve the item
                        String itemCode = query.getValue("request");
                        int requestId = Integer.parseInt(itemCode);
                        getItem(requestId);
                    } else finish();
                });
    }

    /**
     * Loads the stock item behind the invitation. On success it opens the request screen and
     * finishes. A 401 opens MainActivity with a localized error. Other errors take the first entry
     * of data.errors from the error body.
     */
    private void getItem(int requestId) {
        Call<StockItemResponse> request = Api.getService().getStockItem(requestId, false, null,
                mPriceMode);
        request.enqueue(new VDBCallback<StockItemResponse>(this) {
            @Override
            public void onResponse(@NonNull Call<StockItemResponse> call, @NonNull Response<StockItemResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    goToRequestScreen(response.body().getData().getStockItemRequest());
                    finish();
                } else {
                    if (response.code() == 401) {
                        showItemRequestError(getLocalizedString("other_user_request_error"));
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            JSONArray errors = jObjError.getJSONObject("data").getJSONArray("errors");
                            showItemRequestError(errors.getString(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StockItemResponse> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                finish();
            }
        });
    }

    public void goToRequestScreen(StockRequest.StockItem stockItem) {
        Intent intent = DiamondRequestActivity.createIntent(this, stockItem, mProductTypeString, mPriceMode);
        startActivity(intent);
    }

    /**
     * The picker lists the fixed environments, with "Custom" last. alwaysCallSingleChoiceCallback
     * runs the callback on every tap, even a tap on the current choice.
     */
    private void showBuildTypeDialog() {
        final String[] items = {"Development", "Staging", "Production", "Custom"};
        // If the stored environment matches none of the items, the index is -1 and no item is
        // preselected.
        int valueIndex = getMatchingIndex(items, UserPreferences.getEnvironment(this));
        LoginActivity activity = this;
        new MaterialDialog.Builder(this)
                .items(items)
                .alwaysCallSingleChoiceCallback()
                .widgetColor(DefaultTheme.getColors(mProductTypeString).action_btn_static_color)
                .itemsCallbackSingleChoice(valueIndex, (dialog, view, which, text) -> {
                    // Choosing Custom opens the base-URL picker and keeps the stored users. Any
                    // other environment deletes stored users and the preferred theme so no session
                    // carries over between servers.
                    if (text.equals(items[items.length - 1])) {
                        showCustomUrlPicker();
                    } else {
                        SignedUser.deleteUsers();
                        ThemePreferences.clearPreferredTheme(LoginActivity.this);
                    }
                    userPreferences.setEnvironment(activity, text.toString());
                    // The API instance is cleared so the next Api.getService call is built for the
                    // environment just saved.
                    Api.clearInstance();
                    mBuildTypeLabel.setText(text);
                    return true;
                }).show();
    }

    /**
     * The picker fragment is created once and reused. Its callback saves the entered URL as the
     * custom base, which getRegistrationUrl reads for the Custom environment.
     */
    private void showCustomUrlPicker() {
        if (customUrlPickerFragment == null)
            customUrlPickerFragment = new CustomUrlPickerFragment(url -> userPreferences.setCustomBaseUrl(LoginActivity.this, url));
        customUrlPickerFragment.show(getSupportFragmentManager(), "custom url picker");
    }

    /**
     * Case-insensitive linear search: "staging" matches "Staging" at index 1. It returns -1 when
     * nothing matches.
     */
    private int getMatchingIndex(String[] items, String text) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equalsIgnoreCase(text)) return i;
        }
        return -1;
    }

    void onCheckBoxClickListener() {
        mSaveCheckBox.setSelected(!mSaveCheckBox.isSelected());
    }

    private void setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(this, "LoginActivity");
    }

    /**
     * Shown after registration: it swaps the sign-up area for the greeting note, shows the public
     * thank-you text only for public users, and opens the email verification message.
     */
    private void showGreetingNotes(String email) {
        findViewById(R.id.greeting_note_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_up_container).setVisibility(View.GONE);
        mPublicThankYouText.setText(getLocalizedString("login_title_text"));
        mPublicThankYouText.setVisibility(checkPublicUser() ? View.VISIBLE : View.GONE);
        showEmailVerificationPopUp(email);
    }

    /**
     * autoDismiss is off, so tapping resend keeps the dialog open until resendEmailVerification
     * succeeds and dismisses it. The negative button dismisses it directly. The check skips the
     * dialog when the activity is going away.
     */
    private void showPendingVerificationPopUp(String message, String username) {
        if (!isDestroyed() && !isFinishing()) {
            new MaterialDialog.Builder(this)
                    .content(message)
                    .positiveText(getLocalizedString("resend_verification"))
                    .positiveColorRes(R.color.default_purple_color)
                    .onPositive((dialog, which) -> resendEmailVerification(username, dialog))
                    .autoDismiss(false)
                    .negativeText(getLocalizedString("okay_got_it"))
                    .negativeColorRes(R.color.gray_color)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .canceledOnTouchOutside(false)
                    .show();
        }
    }

    private void showGenericMethodPopUp(String message) {
        if (!isDestroyed() && !isFinishing()) {
            new MaterialDialog.Builder(this)
                    .content(message)
                    .positiveText(getLocalizedString("okay_got_it"))
                    .positiveColorRes(R.color.default_purple_color)
                    .canceledOnTouchOutside(false)
                    .show();
        }
    }

    /**
     * The localized template is filled in order with the user's email, the app's system email
     * address and its support email address.
     */
    private void showEmailVerificationPopUp(String email) {
        VDBMessageDialog messageDialog = new VDBMessageDialog();
        String message = CustomSettings.getCustomApp().getEmail("system", this);
        String supportMessage = CustomSettings.getCustomApp().getEmail("support", this);
        messageDialog.
                setMessage(String.format(getLocalizedString("email_verification_message"), email, message, supportMessage), "");
        messageDialog.show(getSupportFragmentManager(), "Email Verification Pop Up");
    }

    /**
     * A success shows the server's message and closes the pending-verification dialog if it is
     * still showing. A 401 routes to MainActivity with an error. Other errors read the first entry
     * of data.errors.
     */
    private void resendEmailVerification(String username, MaterialDialog dialog) {
        Call<EmailVerificationResponse> request = Api.getService().sendEmailVerification(username);
        request.enqueue(new VDBCallback<EmailVerificationResponse>(this) {
            @Override
            public void onResponse(@NonNull Call<EmailVerificationResponse> call, @NonNull Response<EmailVerificationResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                } else {
                    if (response.code() == 401) {
                        showItemRequestError(getLocalizedString("other_user_request_error"));
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            JSONArray errors = jObjError.getJSONObject("data").getJSONArray("errors");
                            showItemRequestError(errors.getString(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<EmailVerificationResponse> call, @NonNull Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Only a user who has not accepted terms triggers the terms request; otherwise login finishes
     * at once. Inside the callback the Terms response parameter hides the outer sign-in response,
     * and only username and password are used from here on.
     */
    private void showTermsOfUse(final Response<SignedUser> response, final String username,
                                final String password) {
        if (!response.body().user.hasAcceptedTerms()) {
            Call<Terms> request = Api.getService().getTerms();
            request.enqueue(new VDBCallback<Terms>(this) {
                @Override
                public void onResponse(@NonNull Call<Terms> call, @NonNull Response<Terms> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        Terms terms = response.body();
                        // Without a terms document, or when the window lacks focus or the body is
                        // empty, login goes ahead without asking for agreement.
                        if (terms.terms_of_service == null) {
                            processLoginSuccess(username, password);
                            return;
                        }
                        String content = terms.terms_of_service.body;
                        if (!hasWindowFocus() || TextUtils.isEmpty(content)) {
                            mProgressWheel.setVisibility(View.GONE);
                            processLoginSuccess(username, password);
                            return;
                        }
                        new MaterialDialog.Builder(LoginActivity.this)
                                .title(getLocalizedString("terms_dialog_title"))
                                .content(Html.fromHtml(content))
                                .positiveText(getLocalizedString("agree"))
                                .positiveColorRes(R.color.default_purple_color)
                                .onPositive((dialog, which) -> {
                                    processLoginSuccess(username, password);
                                    setAcceptedTerms();
                                }).cancelListener(dialog -> {
                            mProgressWheel.setVisibility(View.GONE);
                            SignedUser.deleteUsers();
                            enableUIWidgets(true);
                        }).show();

                    } else {
                        // A non-successful terms response does not hide the spinner here; it shows
                        // the network error and unlocks the form while the activity is still
                        // alive.
                        if (!isFinishing()) {
                            showAlertDialog(getLocalizedString("login_failed_dialog_title"),
                                    getLocalizedString("network_error"));
                            enableUIWidgets(true);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Terms> call, @NonNull Throwable t) {
                    if (!isFinishing()) {
                        super.onFailure(call, t);
                        showAlertDialog(getLocalizedString("login_failed_dialog_title"),
                                getLocalizedString("network_error"));
                        mProgressWheel.setVisibility(View.GONE);
                        enableUIWidgets(true);
                    }
                }
            });
        } else processLoginSuccess(username, password);
    }

    /**
     * Sends the acceptance for the currently stored user. Any result goes to the base callback
     * only, so nothing visible happens here.
     */
    private void setAcceptedTerms() {
        User user = SignedUser.getUser();
        int userId = user.getUserId();
        Call<JsonElement> request = Api.getService().setHasAcceptedTerms(userId, true);
        request.enqueue(new VDBCallback<JsonElement>(this) {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call,
                                   @NonNull Response<JsonElement> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Writes the configuration only when it is new or its install ID changed. If the stored ID
     * already equals the device's Android ID, it returns with no write.
     */
    private void saveConfiguration() {
        mInstallId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Configuration configuration = Configuration.getConfiguration();
        if (configuration == null) configuration = new Configuration(mInstallId);
        else {
            if (TextUtils.equals(mInstallId, configuration.getMInstallId())) {
                return;
            }
            configuration.setMInstallId(mInstallId);
        }
        DataUtils.insertConfiguration(configuration);
    }

    /**
     * Needs a non-blank username. The form stays locked with the spinner until the request ends. A
     * non-successful response only unlocks the form after the base callback runs, while a network
     * failure shows the inline reset error.
     */
    private void sendPasswordReset() {
        String enteredUserName = mUsernameET.getValue().trim();

        if (!enteredUserName.isEmpty()) {
            hideErrorStatus();
            enableUIWidgets(false);
            mProgressWheel.setVisibility(View.VISIBLE);
            Call<SimpleResponse> request = Api.getService().resetPassword(enteredUserName);
            request.enqueue(new VDBCallback<SimpleResponse>(this) {
                @Override
                public void onResponse(@NonNull Call<SimpleResponse> call, @NonNull Response<SimpleResponse> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) showAlertDialog(getLocalizedString("reset_success_dialog_title"),
                            getLocalizedString("reset_success_dialog_content"));
                    mProgressWheel.setVisibility(View.GONE);
                    enableUIWidgets(true);
                }

                @Override
                public void onFailure(@NonNull Call<SimpleResponse> call, @NonNull Throwable t) {
                    super.onFailure(call, t);
                    showErrorStatus(getLocalizedString("reset_error_dialog_content"));
                    mProgressWheel.setVisibility(View.GONE);
                    enableUIWidgets(true);
                }
            });
        } else {
            showErrorStatus(getLocalizedString("please_enter_username"));
        }
    }

    /**
     * Checks run in order: connectivity, then username, then password, each stopping at the first
     * problem. Both values are trimmed, so "  abc " is sent as "abc".
     */
    private void executeLogin() {
        if (NetworkUtils.networkNotConnected(this)) {
            showNotConnected();
            return;
        }

        String username = mUsernameET.getValue().trim();
        String password = mPasswordET.getValue().trim();

        if (TextUtils.isEmpty(username)) {
            showErrorStatus(getLocalizedString("login_username_required"));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showErrorStatus(getLocalizedString("login_password_required"));
            return;
        }

        // The form is locked here and unlocked by whichever callback ends the activation or
        // sign-in chain.
        hideErrorStatus();
        enableUIWidgets(false);
        mProgressWheel.setVisibility(View.VISIBLE);
        checkActivation(username, password);
    }

    /**
     * Server status drives the next step: 0 signs in, 1 offers to resend verification, and 2 to 5
     * show the server's message. Any other status only falls through to unlocking the form.
     */
    private void checkActivation(final String username, final String password) {
        VDBCallback<UserActivation> callback = new VDBCallback<UserActivation>(this) {
            @Override
            public void onResponse(@NonNull Call<UserActivation> call, @NonNull Response<UserActivation> response) {
                super.onResponse(call, response);
                UserActivation userActivation = response.body();
                if (userActivation != null) {
                    userActivation.getEmail();
                }
                if (response.isSuccessful()) {
                    int code = response.body().getStatus();
                    switch (code) {
                        case 0: {
                            // The return skips the enableUIWidgets call below, so the form stays
                            // locked while loginUser's request runs.
                            loginUser(username, password);
                            return;
                        }
                        case 1: {
                            String message = response.body().getMessage();
                            mProgressWheel.setVisibility(View.GONE);
                            showPendingVerificationPopUp(message, username);
                            break;
                        }
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            String message = response.body().getMessage();
                            mProgressWheel.setVisibility(View.GONE);
                            showGenericMethodPopUp(message);
                            break;
                        }
                    }
                } else {
                    // A non-successful activation response shows a fixed toast, hides the spinner
                    // and then unlocks the form at the end of the method.
                    Toast.makeText(LoginActivity.this, "Activation Error", Toast.LENGTH_SHORT).show();
                    mProgressWheel.setVisibility(View.GONE);
                }
                enableUIWidgets(true);
            }

            @Override
            public void onFailure(@NonNull Call<UserActivation> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                showAlertDialog(getLocalizedString("login_failed_dialog_title"),
                        getLocalizedString("network_error"));
                mProgressWheel.setVisibility(View.GONE);
                enableUIWidgets(true);
            }
        };

        Call<UserActivation> request = Api.getService().checkActivation(username);
        request.enqueue(callback);
    }

    /**
     * Signs in with the device install ID saved by saveConfiguration. On success it stores the
     * user and starts up to three optional downloads; proceedLogin continues once none is pending.
     */
    private void loginUser(final String username, final String password) {
        mProgressWheel.setVisibility(View.VISIBLE);
        Session session = new Session(username, password, mInstallId);
        Call<SignedUser> request = Api.getService().signIn(session);

        request.enqueue(new VDBCallback<SignedUser>(this) {
            @Override
            public void onResponse(@NonNull Call<SignedUser> call, @NonNull Response<SignedUser> response) {
                if (response.isSuccessful()) {
                    // Old users are deleted before the new one is saved, so SignedUser.getUser
                    // afterwards returns this account.
                    SignedUser.deleteUsers();
                    response.body().saveUser();
                    UserPreferences.setAppLanguage(LoginActivity.this, response.body().user.getUserLocale());
                    UserPreferences.setAppCurrencyCode(LoginActivity.this, response.body().user.getCurrency());
                    UserPreferences.setAppCurrencySymbol(LoginActivity.this, response.body().user.getCurrencySymbol());
                    UserPreferences.setCurrencyConversion(LoginActivity.this, response.body().user.enableCurrencyConversion());
                    UserPreferences.setCurrencyConversionInWhiteMode(LoginActivity.this, response.body().user.enableCurrencyConversionInWhiteMode());
                    UserPreferences.setCustomCurrencySymbol(LoginActivity.this, response.body().user.enableCustomCurrencySymbol());
                    // The price mode now comes from the signed-in user and becomes the search mode
                    // before any following screen opens.
                    mPriceMode = SignedUser.getLoginPriceMode();
                    new SearchPreferences().setSearchMode(LoginActivity.this, mPriceMode);
                    SearchPreferences.setReferralID("");
                    // The Segment identity is reset so events from the earlier user are not tied
                    // to this one.
                    if (TrackerUtils.isSegmentEnabled())
                        Analytics.with(LoginActivity.this).reset();
                    // A custom theme loads only when the user has one and the build is not a
                    // custom application. Its callback hops to the UI thread before clearing the
                    // flag and calling proceedLogin, because proceedLogin touches views.
                    if (response.body().user.showCustomTheme() && !CustomSettings.isCustomApplication(LoginActivity.this)) {
                        isThemeLoading = true;
                        Map<String, Object> data = new HashMap<>();
                        data.put("company_id", response.body().user.getCompanyId());
                        ThemePreferences.setCustomThemeEnabled(LoginActivity.this, response.body().user.showCustomTheme());
                        SearchPreferences.setCustomMenuEnabled(LoginActivity.this, response.body().user.showCustomMenu());
                        SearchPreferences.setCompanyId(LoginActivity.this, response.body().user.getCompanyId());
                        NetworkUtils.loadCustomTheme(LoginActivity.this, new CustomSettings.CustomSettingsCallback() {
                            @Override
                            public void onCustomSettingsLoaded() {
                                runOnUiThread(() -> {
                                    isThemeLoading = false;
                                    proceedLogin(response, username, password);
                                });
                            }

                            @Override
                            public void goBack() {
                                // If any optional load cannot finish, the user is logged out
                                // silently instead of entering with half-loaded settings.
                                NetworkUtils.silentLogout(LoginActivity.this, mCustomMenu, searchPreferences, mPriceMode);
                            }
                        }, data);
                    } else {
                        isThemeLoading = false;
                    }

                    if (response.body().user.customNavigationEnabled()) {
                        isHamburgerMenuLoading = true;
                        HamburgerManager.getInstance().loadHamburgerData(LoginActivity.this, new CustomSettings.CustomSettingsCallback() {
                            @Override
                            public void onCustomSettingsLoaded() {
                                isHamburgerMenuLoading = false;
                                proceedLogin(response, username, password);
                            }

                            @Override
                            public void goBack() {
                                NetworkUtils.silentLogout(LoginActivity.this, mCustomMenu, searchPreferences, mPriceMode);
                            }
                        }, "visibility_private");
                    } else {
                        isHamburgerMenuLoading = false;
                    }

                    if (response.body().user.showCustomMenu()) {
                        isMenuLoading = true;
                        SearchPreferences.setCustomMenuEnabled(LoginActivity.this, response.body().user.showCustomMenu());
                        SearchPreferences.setCompanyId(LoginActivity.this, response.body().user.getCompanyId());
                        NetworkUtils.loadCustomMenu(LoginActivity.this, new CustomSettings.CustomSettingsCallback() {
                            @Override
                            public void onCustomSettingsLoaded() {
                                isMenuLoading = false;
                                proceedLogin(response, username, password);
                            }

                            @Override
                            public void goBack() {
                                NetworkUtils.silentLogout(LoginActivity.this, mCustomMenu, searchPreferences, mPriceMode);
                            }
                        });
                    } else {
                        isMenuLoading = false;
                    }

                    // Called once right away and again from each finishing load. Example: with
                    // theme and menu pending, this call and the first callback do nothing; the
                    // callback that clears the last flag continues the login.
                    proceedLogin(response, username, password);
                } else if (response.code() == 404) {
                    try {
                        String errorString = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorString);
                        if (jObjError.getJSONObject("errors").has("password")) {
                            showErrorStatus(Html.fromHtml(jObjError.getString("message") + String.format(LocaleUtils.getInstance().getCurrentLocale(), " %s", getLocalizedString("reset_password_here"))));
                            mLoginPassError.setEnabled(true);
                        } else {
                            showErrorStatus(jObjError.getString("message"));
                        }
                    } catch (Exception ignored) {
                    }
                    mProgressWheel.setVisibility(View.GONE);
                } else {
                    // Only this branch hands the response to the base callback; the success and
                    // 404 branches handle it themselves.
                    super.onResponse(call, response);
                    mProgressWheel.setVisibility(View.GONE);
                }

                // This runs for success too, so the form is unlocked while the optional loads are
                // still pending.
                enableUIWidgets(true);
            }

            @Override
            public void onFailure(@NonNull Call<SignedUser> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                showAlertDialog(getLocalizedString("login_failed_dialog_title"),
                        getLocalizedString("network_error"));
                mProgressWheel.setVisibility(View.GONE);
                enableUIWidgets(true);
            }
        });
    }

    /**
     * Fetches search groups for the user. On success it stores them and resets the preferred group
     * IDs, and every outcome except an exception goes on to the terms step. An exception inside
     * the handler only hides the spinner and unlocks the form, which ends the login flow there.
     */
    public void retrieveCompanyGroups(final Response<SignedUser> response,
                                      final String username, final String password) {
        mProgressWheel.setVisibility(View.VISIBLE);
        Call<CompanyGroupsResult> request = Api.getService().getCompanyGroups(5);
        request.enqueue(new VDBCallback<CompanyGroupsResult>(this) {
            @Override
            public void onResponse(@NonNull Call<CompanyGroupsResult> call, @NonNull Response<CompanyGroupsResult> response1) {
                try {
                    super.onResponse(call, response1);
                    if (response1.isSuccessful()) {
                        CompanyGroupsResult groupsResult = response1.body();
                        CompanyGroup.saveItems(groupsResult.data.groups);
                        SearchPreferences.clearPreferredGroupIds(getApplicationContext());
                        initializeSelectedGroupIds();
                        showTermsOfUse(response, username, password);
                    } else {
                        mProgressWheel.setVisibility(View.GONE);
                        showTermsOfUse(response, username, password);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mProgressWheel.setVisibility(View.GONE);
                    enableUIWidgets(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompanyGroupsResult> call, @NonNull Throwable t) {
                Log.d("error company groups", String.valueOf(t.getMessage()));
                super.onFailure(call, t);
                mProgressWheel.setVisibility(View.GONE);
                showTermsOfUse(response, username, password);
            }
        });
    }

    /**
     * Shows an error by opening MainActivity with flags telling it to display the given message.
     */
    private void showItemRequestError(String errorMessage) {
        Intent intent = new Intent(this, MainActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        intent.putExtra("sameLaunch", true);
        intent.putExtra("EXTRA_HAS_NOTIFICATION_ERROR", true);
        intent.putExtra(EXTRA_ERROR_MESSAGE, errorMessage);
        startActivity(intent);
    }

    /**
     * Final step after terms. It stores the login name, sends the push token, keeps the password
     * only when the save box is selected and reports the sign-in, then sets RESULT_OK so a caller
     * sees success.
     */
    private void processLoginSuccess(String username, String password) {

        updateCanRequest();
        getCount();

        AdBannerUtils.pending_ad_display = true;
        AdBannerUtils.ACTIVITY_TYPE = "login";

        userPreferences.setUserLogin(this, username);

        VdbFirebaseMessagingService.sendTokenToServer(this);

        if (mSaveCheckBox.isSelected()) userPreferences.setUserPassword(this, password);
        else userPreferences.setUserPassword(this, "");

        fireBaseAnalyticsUtil.setAction("", "sign_in");
        TrackerUtils.trackUser(SignedUser.getUser(), this);
        OneSignalUtils.getInstance().setExternalUserId(SignedUser.getUser().getUserId());
        OneSignalUtils.getInstance().setEmail(SignedUser.getUser());
        setResult(Activity.RESULT_OK);

        setUserPreference();

        // Other screens subscribed to UserChangeEvent learn that the signed-in user changed and
        // whether it is public.
        if (SignedUser.getUser() != null) EventBus.getDefault().post(new UserChangeEvent(SignedUser.isPublicUser()));

        // A deep link found in the launch intent wins. At the task root, the target opens in a new
        // cleared task and this task is removed, so the return skips finish(). Otherwise it opens
        // on top and the screen finishes.
        deepLinkManager.get(this, getIntent(), (isDeepLinkFound, intent) -> {
            if (isDeepLinkFound) {
                if (isTaskRoot()) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAndRemoveTask();
                    return;
                } else
                    startActivity(intent);
            } else if (getIntent() == null || !getIntent().getBooleanExtra("isPublicUser", false)) {
                // The welcome screen needs all three conditions. Exclusive auction apps go to the
                // auction list. Every other case clears the preferred theme and opens the main
                // screen.
                if (SignedUser.getUser().allowWelcomeScreen() && !SignedUser.customNavigationEnabled()
                        && SignedUser.showCompanyLevelInternalLandingPage())
                    ViewUtils.goToModeSelectionActivity(LoginActivity.this, mProductTypeString, mPriceMode);
                else if (SignedUser.isExclusiveAuctionApp())
                    ViewUtils.goToAuctionListActivity(LoginActivity.this, mProductTypeString, mPriceMode);
                else {
                    ThemePreferences.clearPreferredTheme(LoginActivity.this);
                    ViewUtils.goToMainActivity(this, "", mPriceMode);
                }
            }
            finish();
        }, mCompositeDisposable);
    }

    /**
     * A forced green profile sets search mode 0, and a hidden price profile sets mode 2. Otherwise
     * the mode from loginUser stays.
     */
    private void setUserPreference() {
        User user = SignedUser.getUser();
        if (user.forceGreenPriceProfile()) searchPreferences.setSearchMode(LoginActivity.this, 0);
        else if (!user.isPriceProfileVisible())
            searchPreferences.setSearchMode(LoginActivity.this, 2);
    }

    /**
     * Locks or unlocks only the login button, both fields and the forgot-password link. The
     * sign-up button and save box stay usable.
     */
    private void enableUIWidgets(boolean toggle) {
        mLoginButton.setClickable(toggle);
        mUsernameET.setEnabled(toggle);
        mPasswordET.setEnabled(toggle);
        mForgotPwdTV.setEnabled(toggle);
    }

    /**
     * Resolves a string resource, then uses the String overload.
     */
    private void showAlertDialog(String titleString, @StringRes int contentString) {
        showAlertDialog(titleString, getString(contentString));
    }

    /**
     * The alert appears only while the activity is alive and its window has focus. Otherwise it is
     * dropped without notice.
     */
    private void showAlertDialog(String titleString, String contentString) {
        if (!isFinishing() && hasWindowFocus()) {
            new MaterialDialog.Builder(this)
                    .title(titleString)
                    .content(contentString)
                    .positiveText(getLocalizedString("ok"))
                    .positiveColorRes(R.color.default_purple_color)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REGISTER && resultCode == Activity.RESULT_OK) {
            String email = data.getStringExtra("EMAIL");
            String username = data.getStringExtra("USERNAME");
            refreshLoginScreen(username, email);
        }
        // File chooser results go to the WebView callback. With no data URI the camera output URI
        // is used. A cancel or an exception answers with an empty array so the page's file request
        // ends.
        if (requestCode == Constants.FILE_CHOOSER_RESULT_CODE) {
            try {
                if (resultCode == RESULT_OK) {
                    // With no pending WebView request there is no one to answer, so the result is
                    // ignored.
                    if (null == uploadMessageAboveL) return;
                    Uri result = (data == null || data.getData() == null ? mCapturedImageURI : data.getData());
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    if (uploadMessageAboveL != null)
                        uploadMessageAboveL.onReceiveValue(new Uri[]{});
                }
            } catch (Exception e) {
                if (uploadMessageAboveL != null)
                    uploadMessageAboveL.onReceiveValue(new Uri[]{});
            }
        }
    }

    /**
     * A non-empty email shows the greeting and verification message. A non-empty username fills
     * the form and moves focus to the password. Web sign-up passes a null username, so only the
     * greeting appears.
     */
    private void refreshLoginScreen(String username, String email) {
        if (!TextUtils.isEmpty(email)) {
            showGreetingNotes(email);
        }
        if (!TextUtils.isEmpty(username)) {
            mUsernameET.setValue(username);
            mPasswordET.requestFocus();
        }
    }

    /**
     * The String and Spanned overloads both show the inline error. The Spanned form keeps the HTML
     * link text built for the password case.
     */
    private void showErrorStatus(String error) {
        mLoginPassError.setText(error);
        mLoginPassError.setVisibility(View.VISIBLE);
    }

    private void showErrorStatus(Spanned error) {
        mLoginPassError.setText(error);
        mLoginPassError.setVisibility(View.VISIBLE);
    }

    /**
     * Also disables the view, so a later tap cannot send a password reset until a password error
     * enables it again.
     */
    private void hideErrorStatus() {
        mLoginPassError.setText("");
        mLoginPassError.setEnabled(false);
        mLoginPassError.setVisibility(View.GONE);
    }

    /**
     * Runs only when no theme, menu or navigation load is pending. A custom search menu is loaded
     * first, and then the screen's colours are applied again for the new theme. The flow continues
     * to search groups when the user has them, or straight to terms.
     */
    private void proceedLogin(final Response<SignedUser> response,
                              final String username, final String password) {
        if (!isThemeLoading && !isMenuLoading && !isHamburgerMenuLoading) {
            if (SignedUser.isCustomSearchMenu()) {
                NetworkUtils.loadCustomSearchMenu(LoginActivity.this, new NetworkUtils.LoadCustomSearchMenuCallback() {
                    @Override
                    public void onCustomMenuLoaded() {
                        setCustomSettings();
                        if (SignedUser.showSearchGroups())
                            retrieveCompanyGroups(response, username, password);
                        else showTermsOfUse(response, username, password);
                    }
                });
            } else {
                setCustomSettings();
                if (SignedUser.showSearchGroups())
                    retrieveCompanyGroups(response, username, password);
                else showTermsOfUse(response, username, password);
            }
        }
    }

    /**
     * Hides everything about registering and changes the login heading to the member_login text.
     */
    private void suppressSignUpFeature() {
        findViewById(R.id.greeting_note_layout).setVisibility(View.GONE);
        mSignUp.setVisibility(View.GONE);
        notAMemberTextWidget.setVisibility(View.GONE);
        alreadyAMemberTextWidget.setText(getLocalizedString(("member_login")));
        loginRegisterSeparator.setVisibility(View.INVISIBLE);
    }

    private static final String STAGE_BASE_URL = "https://mobile-stage.devhost.example/";
    private static final String PRODUCTION_BASE_URL = "https://mobile.prodhost.example/";
    private static final String STAGING_BASE_URL = "https://web-stage.devhost.example/";

    /**
     * Picks the web base from the stored environment. Any unknown name falls to the Development
     * base, and Custom uses the stored custom URL with the staging base as fallback. Example:
     * Production with language "en" gives the production base followed by
     * webapp/user/register?p=android&locale=en.
     */
    private String getRegistrationUrl() {
        String env = UserPreferences.getEnvironment(IlluminexApplication.getContext());
        String baseUrl;
        switch (env) {
            default:
            case "Development":
                baseUrl = STAGE_BASE_URL;
                break;
            case "Staging":
                baseUrl = STAGING_BASE_URL;
                break;
            case "Production":
                baseUrl = PRODUCTION_BASE_URL;
                break;
            case "Custom":
                baseUrl = UserPreferences.getCustomBaseUrl(IlluminexApplication.getContext(), STAGING_BASE_URL);
                break;
        }
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s&locale=%s", baseUrl, "webapp/user/register?p=android", LocaleManager.getInstance().getLanguage(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes the web registration layer, and only then leaves the screen.
        if (CustomSettings.getCustomApp().showWebSignUpView() && mWebViewParentLayout.getVisibility() == View.VISIBLE) {
            mWebViewParentLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With the camera granted, the full chooser opens. A denial falls back to the storage
        // picker, so the page still gets a file choice.
        if (requestCode == Constants.REQUEST_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onShowFileChooser();
            } else {
                openStorage();
            }
        }
    }

    /**
     * Plain storage picker with no camera option. Its result goes through the same file chooser
     * result code.
     */
    private void openStorage() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("*/*");
        startActivityForResult(getContentIntent, Constants.FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Reached through the JavaScript bridge, which does not run on the UI thread, so the view
     * changes are posted to it. The WebView reload resets the registration page for a later visit.
     */
    @Override
    public void onUserCreated(final String userResponse) {

        runOnUiThread(() -> {
            mWebViewParentLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            refreshLoginScreen(null, getEmail(userResponse));
            userPreferences.setFirstTimeSearchPress(LoginActivity.this, true);
            mWebView.reload();
        });
    }

    /**
     * Expects a JSON object with a "user" object holding "email". Any missing key or bad JSON logs
     * the error and returns null, so refreshLoginScreen skips the greeting.
     */
    private String getEmail(String responseJson) {
        String email = null;
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            JSONObject user = jsonObject.getJSONObject("user");
            if (user != null)
                email = user.getString("email");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return email;
    }

    class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void onCreateUser(String userJsonResponse) {
            if (onUserCreatedListener != null) {
                onUserCreatedListener.onUserCreated(userJsonResponse);
            }
        }
    }

    /**
     * The camera capture is added as an extra option inside a generic content chooser. Its output
     * URI is kept in mCapturedImageURI for onActivityResult.
     */
    public void onShowFileChooser() {
        mCapturedImageURI = getCaptureImageOutputUri();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

        // Create file chooser intent
        Intent chooserIntent = Intent.createChooser(getContentIntent(), "Select source");
        // Set camera intent to file chooser
        chooserIntent.putExtra
                (Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        // On select image call onActivityResult method of activity
        startActivityForResult(chooserIntent, Constants.FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Names the photo file after the current time in milliseconds inside the external cache
     * directory, shared through the FileProvider. Without an external cache dir it returns null
     * and the camera gets no output URI.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = FileProvider.getUriForFile(this, Constants.FILE_PROVIDER_NAME, new File(getImage.getPath(), System.currentTimeMillis() + ".jpg"));
        }
        return outputFileUri;
    }

    private Intent getContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        return intent;
    }

    private void setUserCreatedListener(OnUserCreatedListener onUserCreatedListener) {
        this.onUserCreatedListener = onUserCreatedListener;
    }

    /**
     * The message waits one second on the username view's handler. It is cleared only after it has
     * been shown, so if the window had no focus it is tried again on the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(inactivityErrorMessage)) {
            mUsernameET.postDelayed(() -> {
                if (!isFinishing() && hasWindowFocus()) {
                    new MaterialDialog.Builder(LoginActivity.this)
                            .content(inactivityErrorMessage)
                            .positiveText(getLocalizedString("ok"))
                            .positiveColorRes(R.color.default_purple_color)
                            .show();
                    inactivityErrorMessage = null;
                }
            }, 1000);

        }
    }

    @Override
    @Subscribe
    public void onEvent(UserChangeEvent event) {
        //NOOP
    }
}
