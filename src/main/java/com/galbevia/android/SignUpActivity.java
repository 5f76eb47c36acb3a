/*
 * Runs the registration form. Fields are bound from one of two layouts, and per-field status
 * listeners check input as the user works through the form. A submit button validates everything
 * and posts a new user to the server. Remote lookups for business types, buying groups, countries,
 * states and cities fill the choice fields, and the first two fall back to local string arrays.
 * Two shared flags tie the listeners together: populateUsername is armed by matching emails and
 * used up when the username field reports focus, and isUserAvailable, set by the server username
 * check, gates submission.
 */
package com.galbevia.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.sylelia.android.data.BusinessType;
import com.sylelia.android.data.BuyingGroup;
import com.sylelia.android.data.CitiesList;
import com.sylelia.android.data.CountryList;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DefaultTheme;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.StatesList;
import com.sylelia.android.data.UserAvailabilityResponse;
import com.sylelia.android.data.UserCreate;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbDataInput;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ErrorUtils;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sign up form.
 */
public class SignUpActivity extends VdbBaseActivity {
    /**
     * Armed when the email and its retype match and are valid. The username field's focus callback
     * uses it up once, to offer copying the email into the username fields. It is cleared whenever
     * either email check fails, or when the email field is empty as it reports focus.
     */
    private boolean populateUsername = false;
    /**
     * Holds the last answer of the server username check. It starts true, so submission is not
     * blocked before any check runs. Only a successful response changes it; a failed or
     * unsuccessful call keeps the previous value. The submit button requires it to be true.
     */
    private boolean isUserAvailable = true;


    @BindView(R.id.form_first_name)
    VdbDataInput mFormFirstName;

    @BindView(R.id.form_last_name)
    VdbDataInput mFormLastName;

    @BindView(R.id.form_company)
    VdbDataInput mFormCompany;

    @BindView(R.id.form_title)
    VdbDataInput mFormTitle;

    @BindView(R.id.form_from_company)
    VdbDataInput mFormFromCompany;

    @BindView(R.id.country_code_1)
    VdbDataInput mCountryCodeType1;

    /**
     * Not bound by annotation. onCreate looks it up only for the standard layout, so it stays null
     * in the custom layout. setDynamicLabels null-checks it, and the country-code getters read it
     * only in their non-custom branches.
     */
    VdbDataInput mCountryCodeType2;

    @BindView(R.id.form_phone_1)
    VdbDataInput mFormPrimaryPhone;

    @BindView(R.id.form_phone_2)
    VdbDataInput mFormSecondaryPhone;

    @BindView(R.id.form_street)
    VdbDataInput mFormStreet;

    @BindView(R.id.form_city)
    VdbDataInput mFormCity;

    @BindView(R.id.form_state)
    VdbDataInput mFormState;

    @BindView(R.id.form_country)
    VdbDataInput mFormCountry;

    @BindView(R.id.form_zip)
    VdbDataInput mFormZip;

    @BindView(R.id.form_website)
    VdbDataInput mFormWebSite;

    @BindView(R.id.form_how_did)
    VdbDataInput mFormAboutUs;

    @BindView(R.id.form_username)
    VdbDataInput mFormUserName;

    @BindView(R.id.form_retype_username)
    VdbDataInput mFormRetypeUserName;

    @BindView(R.id.form_password)
    VdbDataInput mFormPass;

    @BindView(R.id.form_retype_password)
    VdbDataInput mFormRetypePass;

    @BindView(R.id.form_business_type)
    VdbDataInput mBusinessType;

    @BindView(R.id.form_email)
    VdbDataInput mFormEmail;

    @BindView(R.id.form_retype_email)
    VdbDataInput mRetypeEmail;

    @BindView(R.id.buying_group)
    VdbDataInput mBuyingGroup;

    @BindView(R.id.subscribe_newsletter_checkbox)
    VdbButtonWidget mSubscribeNewsletterCheckbox;

    @BindView(R.id.newsletter_textwidget)
    VdbTextWidget mNewsletterTextView;

    @BindView(R.id.form_register_title)
    VdbTextWidget formRegisterTitle;

    @BindView(R.id.form_phone_type_1)
    VdbDataInput mFormPhoneType1;

    @BindView(R.id.form_phone_type_2)
    VdbDataInput mFormPhoneType2;

    @BindView(R.id.form_username_title)
    VdbTextWidget mFormUsernameTitle;

    @BindView(R.id.form_password_hint)
    VdbTextWidget mFormPasswordHint;

    @BindView(R.id.form_close)
    ImageButton formClose;

    @BindView(R.id.logo_signup)
    ImageView logoSignUP;

    @BindView(R.id.separator1)
    ImageView separator1;

    @BindView(R.id.separator2)
    ImageView separator2;

    @BindView(R.id.newsletter_layout)
    View newsletterLayout;

    private ScrollView mScroll;
    /**
     * Holds the most recent view reported by a listener's hasFocus callback; the submit button
     * clears its focus before validating.
     */
    private View mCurrentViewInFocus;
    private FragmentManager fragmentManager;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    private VdbTextWidget mErrorStatus;

    /**
     * Generic listener for fields with no cross-field rule. Errors go to the shared status bar,
     * any success hides that bar, and focus is tracked for the submit button.
     */
    private VdbDataInput.OnFieldStatus mOnStatusListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            hideErrorStatus();
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };

    /**
     * Kept so hideProgress can dismiss it when createUser's request returns; its dismiss listener
     * cancels all calls registered with Api.
     */
    private MaterialDialog mProgressDialog;

    /**
     * Each name listener keeps its own previousValue, starting empty, so checkUserExists is
     * requested only when the value actually changes. For example, accepting "Ann" triggers it and
     * accepting "Ann" again does not. checkUserExists itself sends nothing until first name, last
     * name and email are all filled.
     */
    private VdbDataInput.OnFieldStatus mOnStatusFirstNameListener = new VdbDataInput.OnFieldStatus() {
        String previousValue = "";

        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (!TextUtils.equals(previousValue, input.getValue())) {
                checkUserExists();
            }

            // Stored before format validation, so a changed value that fails the name pattern
            // still counts as seen and is not looked up again on the next identical success.
            previousValue = input.getValue();

            // validateUserName accepts only letters, whitespace, apostrophes, backticks and
            // hyphens. "O'Neil" passes, while "Ann2" fails, marks the field and shows the
            // invalid_name message.
            if (!validateUserName(input.getValue())) {
                input.showStatusIcon(false);
                showErrorStatus(getString(R.string.invalid_name));
            } else {
                hideErrorStatus();
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };

    /**
     * Mirrors the first-name listener with its own previousValue, so a change to either name field
     * can start the existing-account lookup.
     */
    private VdbDataInput.OnFieldStatus mOnStatusLastNameListener = new VdbDataInput.OnFieldStatus() {
        String previousValue = "";

        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (!TextUtils.equals(previousValue, input.getValue())) {
                checkUserExists();
            }

            previousValue = input.getValue();

            if (!validateUserName(input.getValue())) {
                input.showStatusIcon(false);
                showErrorStatus(getString(R.string.invalid_name));
            } else {
                hideErrorStatus();
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };

    /**
     * Reacts only to success. Any country other than the exact string "United States" deactivates
     * the state field; the state options themselves are handled by the selection listener set in
     * populateCountries.
     */
    private VdbDataInput.OnFieldStatus mOnStatusCountryListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (!TextUtils.equals(input.getValue(), "United States")) {
                mFormState.setActivated(false);
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };


    /**
     * Looks up existing accounts as the name listeners do, and also drives populateUsername. The
     * retype comparison is skipped while the retype field is empty, so entering the email first
     * raises no mismatch error.
     */
    private VdbDataInput.OnFieldStatus mOnStatusMailListener = new VdbDataInput.OnFieldStatus() {
        String previousValue = "";

        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (!TextUtils.equals(previousValue, input.getValue())) {
                checkUserExists();
            }

            previousValue = input.getValue();

            if (validateEmail(input.getValue())) {
                if (!mRetypeEmail.getValue().contentEquals("") && !mRetypeEmail.getValue().contentEquals(input.getValue())) {
                    input.showStatusIcon(false);
                    showErrorStatus(getString(R.string.emails_dont_match));
                    populateUsername = false;
                } else {
                    hideErrorStatus();
                    if (!mRetypeEmail.getValue().contentEquals("") && mRetypeEmail.getValue().contentEquals(input.getValue())) {
                        populateUsername = true;
                    }
                }
            } else {
                input.showStatusIcon(false);
                showErrorStatus(getString(R.string.invalid_mail));
                populateUsername = false;
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
            // Disarms the username offer when the email has been emptied, so the username fields
            // cannot later be filled from an empty address.
            if (mFormEmail.getValue().contentEquals("")) {
                populateUsername = false;
            }
        }
    };

    /**
     * Reports a mismatch with the email field before checking format, so "a@b" retyped as "a@b"
     * passes the first test and then fails validateEmail. Only when both tests pass is
     * populateUsername armed. The email field's icon is then set back to valid, replacing a
     * mismatch mark that the email listener may have set earlier.
     */
    private VdbDataInput.OnFieldStatus mOnStatusEmailRetypeListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (!mFormEmail.getValue().equals(input.getValue())) {
                input.showStatusIcon(false);
                showErrorStatus(getString(R.string.emails_dont_match));
                populateUsername = false;
            } else if (!validateEmail(input.getValue())) {
                input.showStatusIcon(false);
                showErrorStatus(getString(R.string.invalid_mail));
                populateUsername = false;
            } else {
                hideErrorStatus();
                populateUsername = true;

                if (mFormEmail.getValue().equals(input.getValue()))
                    mFormEmail.showStatusIcon(true);
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };


    /**
     * Each successful local check of the username asks the server whether the name is free. The
     * response updates isUserAvailable and the field's icon.
     */
    private VdbDataInput.OnFieldStatus mOnStatusUsernameListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(final VdbDataInput input) {
            String userName = input.getValue();

            // The callback writes its answer to the captured input and to the shared
            // isUserAvailable flag when the response arrives.
            Api.getService().validateUser(userName).enqueue(new VDBCallback<UserAvailabilityResponse>(SignUpActivity.this) {
                @Override
                public void onResponse(Call<UserAvailabilityResponse> call, Response<UserAvailabilityResponse> response) {
                    super.onResponse(call, response);

                    if (response.isSuccessful()) {
                        UserAvailabilityResponse userAvailabilityResponse = response.body();
                        isUserAvailable = userAvailabilityResponse.data.is_available;

                        input.showStatusIcon(isUserAvailable);
                        if (isUserAvailable) {
                            hideErrorStatus();
                        } else {
                            showErrorStatus(getString(R.string.user_already_registered));
                        }
                    } else {
                        // An unsuccessful HTTP response marks the field invalid but leaves
                        // isUserAvailable unchanged, so submission still depends on the last
                        // successful check.
                        input.showStatusIcon(false);
                        Toast.makeText(SignUpActivity.this, R.string.cannot_validate_user, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<UserAvailabilityResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    Toast.makeText(SignUpActivity.this, R.string.cannot_validate_user, Toast.LENGTH_LONG).show();
                    input.showStatusIcon(false);
                }
            });
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            // The focus argument is not consulted: whenever the username field reports focus with
            // populateUsername armed, the flag is cleared first so the dialog shows once. In that
            // case the current-focus view is not updated.
            if (populateUsername == true) {
                populateUsername = false;
                showDialogUsernamePopulate();
            } else {
                mCurrentViewInFocus = currentView;
            }
        }
    };

    /**
     * Password rules are checked in order: fewer than 8 characters gives pwd_short, and otherwise
     * at least one digit is required. For example "abc1" fails on length, "abcdefgh" fails the
     * digit rule, and "abcdefg1" passes.
     */
    private VdbDataInput.OnFieldStatus mOnStatusPasswordListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            String password = input.getValue();
            if (password.length() < 8) {
                input.validatePasswordInputField(false);
                showErrorStatus(getString(R.string.pwd_short));
            } else if (!validatePassword(password)) {
                input.validatePasswordInputField(false);
                showErrorStatus(getString(R.string.pwd_no_number));
            } else {
                hideErrorStatus();
            }


        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };


    /**
     * Compares against the username field exactly, case included, because String.equals is used.
     */
    private VdbDataInput.OnFieldStatus mOnStatusUsernameRetypeListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (!mFormUserName.getValue().equals(input.getValue())) {
                input.showStatusIcon(false);
                showErrorStatus(getString(R.string.username_not_match));
            } else {
                hideErrorStatus();
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };

    /**
     * Uses the same exact comparison for the password pair. The field is marked with
     * validatePasswordInputField rather than showStatusIcon, as in the other password checks.
     */
    private VdbDataInput.OnFieldStatus mOnStatusPassRetypeListener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (!mFormPass.getValue().equals(input.getValue())) {
                input.validatePasswordInputField(false);
                showErrorStatus(getString(R.string.password_does_not_match));
            } else {
                hideErrorStatus();
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };


    /**
     * A phone type equal to the form_phone_type string is the unselected placeholder. Once both
     * types are chosen, the same type in both marks both fields invalid, while different types
     * mark both valid and clear the bar. If the other type is null or still the placeholder, only
     * this field is marked valid.
     */
    private VdbDataInput.OnFieldStatus mOnPhoneType1Listener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (mFormPhoneType2.getValue() != null && !mFormPhoneType2.getValue().equals(getString(R.string.form_phone_type))) {
                if (input.getValue().equals(mFormPhoneType2.getValue())) {
                    input.showStatusIcon(false);
                    mFormPhoneType2.showStatusIcon(false);
                    showErrorStatus(getString(R.string.form_equal_phone_types_error));
                } else {
                    input.showStatusIcon(true);
                    mFormPhoneType2.showStatusIcon(true);
                    hideErrorStatus();
                }
            } else {
                input.showStatusIcon(true);
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };

    /**
     * Mirrors the first phone-type listener, comparing against the first type instead.
     */
    private VdbDataInput.OnFieldStatus mOnPhoneType2Listener = new VdbDataInput.OnFieldStatus() {
        @Override
        public void error(String message) {
            showErrorStatus(message);
        }

        @Override
        public void success(VdbDataInput input) {
            if (mFormPhoneType1.getValue() != null && !mFormPhoneType1.getValue().equals(getString(R.string.form_phone_type))) {
                if (input.getValue().equals(mFormPhoneType1.getValue())) {
                    input.showStatusIcon(false);
                    mFormPhoneType1.showStatusIcon(false);
                    showErrorStatus(getString(R.string.form_equal_phone_types_error));
                } else {
                    input.showStatusIcon(true);
                    mFormPhoneType1.showStatusIcon(true);
                    hideErrorStatus();
                }
            } else {
                input.showStatusIcon(true);
            }
        }

        @Override
        public void hasFocus(boolean focus, View currentView) {
            mCurrentViewInFocus = currentView;
        }
    };

    /**
     * Runs when either phone number field loses focus. For the primary number, a number with no
     * type flags the type field, and a chosen type with no number flags the number and marks it
     * for validation. For the secondary number only the missing-type case is checked. Example:
     * primary "555" with its type at the placeholder shows form_phone_type_error on the first type
     * field.
     */
    private VdbDataInput.OnPhoneInputFocusLost mOnPhoneInputFocusLost = new VdbDataInput.OnPhoneInputFocusLost() {
        @Override
        public void lostFocus(VdbDataInput input) {
            if (input.equals(mFormPrimaryPhone)) {
                if (!input.getValue().isEmpty() && (mFormPhoneType1.getValue() == null || mFormPhoneType1.getValue().equals(getString(R.string.form_phone_type)))) {
                    mFormPhoneType1.showStatusIcon(false);
                    showErrorStatus(getString(R.string.form_phone_type_error));
                } else if (input.getValue().isEmpty() && mFormPhoneType1.getValue() != null && !mFormPhoneType1.getValue().equals(getString(R.string.form_phone_type))) {
                    mFormPrimaryPhone.showStatusIcon(false);
                    mFormPrimaryPhone.setMustValidateField(true);
                    showErrorStatus(getString(R.string.form_primary_phone_empty));
                }
            } else if (input.equals(mFormSecondaryPhone)) {
                if (!input.getValue().isEmpty() && (mFormPhoneType2.getValue() == null || mFormPhoneType2.getValue().equals(getString(R.string.form_phone_type)))) {
                    mFormPhoneType2.showStatusIcon(false);
                    showErrorStatus(getString(R.string.form_phone_type_error));
                }
            }
        }
    };

    /**
     * Asks the server whether an account already exists for the first name, last name and email,
     * sending nothing unless all three are non-empty. A non-empty "username" in the response's
     * "user" object opens a popup. Its first listener returns RESULT_OK with a USERNAME extra and
     * closes this form; the second leaves the user on the form. IO and JSON errors are printed and
     * otherwise ignored.
     */
    private void checkUserExists() {
        if (!TextUtils.isEmpty(mFormFirstName.getValue()) && !TextUtils.isEmpty(mFormLastName.getValue()) &&
                !TextUtils.isEmpty(mFormEmail.getValue())) {
            Api.getService().checkUserExists(mFormFirstName.getValue(), mFormLastName.getValue(), mFormEmail.getValue()).enqueue(new VDBCallback<ResponseBody>(this) {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        try {
                            // The raw body is parsed with org.json. A response without a "user"
                            // object makes getJSONObject throw JSONException, which is caught
                            // below.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONObject user = jsonObject.getJSONObject("user");

                            if (user != null) {
                                final String userName = user.getString("username");
                                if (!TextUtils.isEmpty(userName)) {
                                    showPopup(getString(R.string.account_already_exists), getString(R.string.go_to_login), getString(R.string.continue_registration),
                                            new PopUpClickListener() {
                                                @Override
                                                public void onPopUpButtonClicked() {
                                                    Intent returnIntent = new Intent();
                                                    returnIntent.putExtra("USERNAME", userName);
                                                    setResult(Activity.RESULT_OK, returnIntent);
                                                    finish();
                                                }
                                            },
                                            new PopUpClickListener() {
                                                @Override
                                                public void onPopUpButtonClicked() {

                                                }
                                            }
                                    );
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                // A network failure runs only the base callback handling, and the form carries on
                // as if no account had been found.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }

    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and binding must come
     * before setCustomSettings and setupForms, which use the bound views. setDynamicLabels runs
     * last, after visibility and mandatory flags are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom flag picks between two layouts. Later steps branch on the same flag because
        // the layouts hold different views, such as the second country code field.
        setContentView(CustomSettings.isCustomApplication(this) ? R.layout.activity_custom_signup : R.layout.activity_signup);
        ButterKnife.bind(this);


        if (!CustomSettings.isCustomApplication(this)) {
            // Only the standard layout is searched for the second country code, and only there are
            // the primary phone and its type shown without mandatory icons at this point.
            mCountryCodeType2 = findViewById(R.id.country_code_2);
            mFormPrimaryPhone.hideMandatoryFieldIcon(true);
            mFormPhoneType1.hideMandatoryFieldIcon(true);
        }

        setCustomSettings();

        fragmentManager = getSupportFragmentManager();
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        mScroll = findViewById(R.id.sign_up_scroll);
        mNewsletterTextView.setText(getString(R.string.subscribe_to_vdb_newsletter, "VDB"));
        // The selected state is the checkbox value: it starts on, each click flips it, and
        // getUserCreate sends it as is_subscribe.
        mSubscribeNewsletterCheckbox.setSelected(true); //By default, checked
        //Click on the newsletter checkbox
        mSubscribeNewsletterCheckbox.setOnClickListener(v -> mSubscribeNewsletterCheckbox.setSelected(!mSubscribeNewsletterCheckbox.isSelected()));


        // The status bar starts hidden; showErrorStatus and hideErrorStatus toggle it afterwards.
        mErrorStatus = findViewById(R.id.status_error_bar);
        mErrorStatus.setVisibility(View.GONE);
        //close button : cancel sign up and get back
        findViewById(R.id.form_close).setOnClickListener(v -> {
            // Cancelling returns RESULT_CANCELED with no extras.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });


        // Localized captions fall back to built-in resources when getLocalizedString gives an
        // empty or null value.
        String submitVDBText = getLocalizedString("signup_submit_button_caption");
        String formTitleText = getLocalizedString("signup_registration_form_header");
        VdbButtonWidget btnSignUp = findViewById(R.id.sign_up);
        btnSignUp.setBtnText(TextUtils.isEmpty(submitVDBText) ? getString(R.string.submit) : submitVDBText);
        formRegisterTitle.setText(TextUtils.isEmpty(formTitleText) ? getString(R.string.register_form) : formTitleText);
        //click to create user
        btnSignUp.setOnClickListener(v -> {

            // Clearing focus first makes the field being edited lose focus before validation runs.
            if (mCurrentViewInFocus != null) {
                mCurrentViewInFocus.clearFocus();
            }

            // A chosen first phone type makes the primary number required for this submission, and
            // the flag stays set afterwards.
            if (mFormPhoneType1.getValue() != null && !mFormPhoneType1.getValue().equals(getString(R.string.form_phone_type))) {
                mFormPrimaryPhone.setMustValidateField(true);
            }

            // Both the field checks and the last server username answer must pass. Otherwise
            // nothing is sent, and the fields show their own errors.
            if (validateFields() && isUserAvailable) {
                createUser();
            }
        });

        setupForms();

        fireBaseAnalyticsUtil.setCurrentScreen(this, "SignUpActivity");

        setDynamicLabels();
    }

    /**
     * This method sets the hint and error strings of all fields.
     */
    private void setDynamicLabels() {
        // One shared empty-field message is the error text for almost every field; the second
        // phone type instead shows the missing-type message.
        String emptyError = getString(R.string.form_empty_error);

        //first name hint and error
        this.mFormFirstName.setHint(getString(R.string.form_first_name));
        this.mFormFirstName.setError(emptyError);

        //last name hint and error
        this.mFormLastName.setHint(getString(R.string.form_last_name));
        this.mFormLastName.setError(emptyError);

        //company name hint and error
        mFormCompany.setHint(getString(R.string.form_company));
        mFormCompany.setError(emptyError);

        //title name hint and error
        mFormTitle.setHint(getString(R.string.form_title));
        mFormTitle.setError(emptyError);

        //email name hint and error
        mFormEmail.setHint(getString(R.string.form_email));
        mFormEmail.setError(emptyError);

        //retype email name hint and error
        mRetypeEmail.setHint(getString(R.string.confirm_email_address));
        mRetypeEmail.setError(emptyError);

        //company from  hint and error
        mFormFromCompany.setHint(getString(R.string.form_company_name));
        mFormFromCompany.setError(emptyError);

        //country code hint
        mCountryCodeType1.setHint(getString(R.string.form_phone_type));

        //primary phone hint and error
        mFormPrimaryPhone.setHint(getString(R.string.form_primary_phone));
        mFormPrimaryPhone.setError(emptyError);

        //phone type hint and error
        mFormPhoneType1.setHint(getString(R.string.form_phone_type));
        mFormPhoneType1.setError(emptyError);

        //if available
        if (mCountryCodeType2 != null) {
            mCountryCodeType2.setHint(getString(R.string.form_phone_type));
        }

        //secondary phone hint and error
        mFormSecondaryPhone.setHint(getString(R.string.form_secondary_phone));
        mFormSecondaryPhone.setError(emptyError);

        //phone type hint and error
        mFormPhoneType2.setHint(getString(R.string.form_phone_type));
        mFormPhoneType2.setError(getString(R.string.form_phone_type_error));

        //business type hint and error
        mBusinessType.setHint(getString(R.string.form_business_type));
        mBusinessType.setError(emptyError);

        //street type hint and error
        mFormStreet.setHint(getString(R.string.form_street_address));
        mFormStreet.setError(emptyError);

        //country name hint and error
        mFormCountry.setHint(getString(R.string.form_country));
        mFormCountry.setError(emptyError);

        //state name hint and error
        mFormState.setHint(getString(R.string.form_state));
        mFormState.setError(emptyError);

        //city name hint and error
        mFormCity.setHint(getString(R.string.form_city));
        mFormCity.setError(emptyError);

        //zip name hint and error
        mFormZip.setHint(getString(R.string.form_postal));
        mFormZip.setError(emptyError);

        //website hint and error
        mFormWebSite.setHint(getString(R.string.form_website));
        mFormWebSite.setError(emptyError);

        //buying group name hint and error
        mBuyingGroup.setHint(getString(R.string.part_of_buying_group));
        mBuyingGroup.setError(emptyError);

        //how did you hear about us? name hint and error
        mFormAboutUs.setHint(getString(R.string.form_how_did));
        mFormAboutUs.setError(emptyError);

        //user name hint and error
        mFormUserName.setHint(getString(R.string.form_username));
        mFormUserName.setError(emptyError);

        //user retype name hint and error
        mFormRetypeUserName.setHint(getString(R.string.form_retype_username));
        mFormRetypeUserName.setError(emptyError);

        // The custom layout carries separate email and create-password labels, which are found by
        // id and set only when present.
        if (CustomSettings.isCustomApplication(this)) {
            mFormPasswordHint.setText(getString(R.string.form_password_hint_custom));
            mFormUsernameTitle.setText(getString(R.string.create_username));

            VdbTextWidget emailCanBeUsed = findViewById(R.id.email_can_be_used);
            if (emailCanBeUsed != null) {
                emailCanBeUsed.setText(getString(R.string.your_email_can_be_used));
            }

            VdbTextWidget formCreatePasswordLabel = findViewById(R.id.form_create_password_label);
            if (formCreatePasswordLabel != null) {
                formCreatePasswordLabel.setText(getString(R.string.create_password));
            }

        } else {
            mFormPasswordHint.setText(getString(R.string.form_password_hint));
            mFormUsernameTitle.setText(getString(R.string.create_username_password));
        }

        //password name hint and error
        mFormPass.setHint(getString(R.string.form_password));
        mFormPass.setError(emptyError);

        //retype password name hint and error
        mFormRetypePass.setHint(getString(R.string.form_retype_password));
        mFormRetypePass.setError(emptyError);
    }

    /**
     * This method sets custom settings to the input fields if a client has a custom settings enabled.
     */
    private void setCustomSettings() {
        // A non-custom build whose custom app is not the default shows the company logo. Any other
        // case, and any exception while loading it, falls back to the default logo for the current
        // colors.
        try {
            if (!CustomSettings.isCustomApplication(this) && !CustomSettings.getCustomApp().isDefault) {
                CustomSettings.setCompanyLogo(logoSignUP);
            } else {
                logoSignUP.setImageResource(ViewUtils.getLoginScreenDefaultLogo(mColors));
            }
        } catch (Exception e) {
            e.printStackTrace();
            logoSignUP.setImageResource(ViewUtils.getLoginScreenDefaultLogo(mColors));
        }

        // The close icon, the title and both separators take their colors from mColors.
        CustomSettings.setMainBgIconColor(formClose, mColors);
        CustomSettings.setMainBackgroundFontColor(formRegisterTitle, mColors);
        separator1.setBackgroundColor(mColors.main_bg_highlight);
        separator2.setBackgroundColor(mColors.main_bg_highlight);

        // In a custom app the custom settings decide which optional fields stay visible and
        // required. The title, website, buying group, about-us field, newsletter row and second
        // phone block are hidden here in every case.
        if (CustomSettings.isCustomApplication(this)) {
            findViewById(R.id.form_second_phone_container).setVisibility(View.GONE);

            // makePhoneFieldMandatory decides whether the primary number and its type are
            // required. Both branches hide their mandatory icons; only the first country code's
            // icon differs, and it is shown when the phone is required.
            if (CustomSettings.getCustomApp().makePhoneFieldMandatory()) {
                mFormPrimaryPhone.setMandatory(CustomSettings.getCustomApp().makePhoneFieldMandatory());
                mFormPhoneType1.setMandatory(CustomSettings.getCustomApp().makePhoneFieldMandatory());

                mFormPrimaryPhone.setHint(getString(R.string.form_primary_phone));
                mFormPrimaryPhone.hideMandatoryFieldIcon(true);
                mFormPhoneType1.hideMandatoryFieldIcon(true);
                mCountryCodeType1.hideMandatoryFieldIcon(false);
            } else {
                mFormPrimaryPhone.setHint(getString(R.string.form_primary_phone_custom));
                mFormPhoneType1.setMandatory(false);
                mFormPrimaryPhone.setMandatory(false);
                mFormPrimaryPhone.hideMandatoryFieldIcon(true);
                mFormPhoneType1.hideMandatoryFieldIcon(true);
                mCountryCodeType1.hideMandatoryFieldIcon(true);
            }

            mFormTitle.setVisibility(View.GONE);
            mFormTitle.setMandatory(false);

            // Business type visibility and requirement are two separate settings, and the hint
            // follows the requirement.
            mBusinessType.setVisibility(CustomSettings.getCustomApp().showBusinessTypeFieldOnRegistration() ? View.VISIBLE : View.GONE);
            mBusinessType.setMandatory(CustomSettings.getCustomApp().makeBusinessTypeFieldMandatory());
            mBusinessType.setHint(CustomSettings.getCustomApp().makeBusinessTypeFieldMandatory() ? getString(R.string.form_business_type) :
                    getString(R.string.form_business_type_custom));

            mBuyingGroup.setMandatory(true);
            mBuyingGroup.setMandatory(false);

            // Visibility and requirement of the company-from field also come from two settings.
            // When company names are not allowed, the street field gets its custom hint.
            mFormFromCompany.setVisibility(CustomSettings.getCustomApp().allowCompanyName() ? View.VISIBLE : View.GONE);
            mFormFromCompany.setMandatory(CustomSettings.getCustomApp().makeCompanyFieldMandatory());

            if (CustomSettings.getCustomApp().makeCompanyFieldMandatory())
                mFormFromCompany.setHint(getString(R.string.form_company_name));

            if (!CustomSettings.getCustomApp().allowCompanyName()) {
                mFormStreet.setHint(getString(R.string.form_street_address_custom));
            }

            // Runs after the company settings, because in the optional-address case it also clears
            // the company field's requirement and hint.
            addressFieldCustomization();

            mFormWebSite.setVisibility(View.GONE);
            mFormWebSite.setMandatory(false);

            mBuyingGroup.setVisibility(View.GONE);
            mBuyingGroup.setMandatory(false);

            mFormAboutUs.setVisibility(View.GONE);
            mFormAboutUs.setMandatory(false);


            //newsletter doesn't matter here
            mNewsletterTextView.setText(getString(R.string.subscribe_to_newsletter));
            // With the newsletter row hidden, the checkbox keeps the selected state that onCreate
            // gives it after this method. Custom sign-ups are therefore sent with is_subscribe
            // true.
            newsletterLayout.setVisibility(View.GONE);

            //hide company name field
            mFormCompany.setVisibility(View.GONE);
            // The hidden company field is prefilled from the custom app's company_name. A
            // NullPointerException here leaves the field empty and non-mandatory.
            try {
                mFormCompany.setValue(CustomSettings.getCustomApp().company_name);
            }catch (NullPointerException ex){
                ex.printStackTrace();
                mFormCompany.setValue("");
                mFormCompany.setMandatory(false);
            }

            // The email field's top margin is replaced with ViewUtils.parseDpValues(16). The cast
            // needs the field's layout params to be LinearLayout params, or it throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFormEmail.getLayoutParams();
            params.topMargin = ViewUtils.parseDpValues(16);
            mFormEmail.setLayoutParams(params);

            View separator1 = findViewById(R.id.separator1);
            separator1.setVisibility(View.GONE);

        }
    }

    /**
     * This method sets address fields to the view depending on the custom settings
     */
    private void addressFieldCustomization() {
        // All five address fields start hidden, and street, country and city start non-mandatory.
        // showAddressFields then reveals all five and makes zip and city optional.
        // showRequiredAddressFields chooses between optional hints, with two-line labels for
        // country and zip, and requiring street, country and city.
        mFormStreet.setVisibility(View.GONE);
        mFormCountry.setVisibility(View.GONE);
        mFormCity.setVisibility(View.GONE);
        mFormState.setVisibility(View.GONE);
        mFormZip.setVisibility(View.GONE);
        mFormStreet.setMandatory(false);
        mFormCountry.setMandatory(false);
        mFormCity.setMandatory(false);

        if (CustomSettings.getCustomApp().showAddressFields()) {
            mFormStreet.setVisibility(View.VISIBLE);
            mFormCountry.setVisibility(View.VISIBLE);
            mFormCity.setVisibility(View.VISIBLE);
            mFormState.setVisibility(View.VISIBLE);
            mFormZip.setVisibility(View.VISIBLE);

            mFormZip.setMandatory(false);
            mFormCity.setMandatory(false);
            if (!CustomSettings.getCustomApp().showRequiredAddressFields()) {
                mFormStreet.setMandatory(false);
                mFormCountry.setMandatory(false);
                mFormCompany.setMandatory(false);

                mFormCountry.setInputLabelMaxLines(2);
                mFormZip.setInputLabelMaxLines(2);

                mFormStreet.setHint(getString(R.string.form_street_address_optional));
                mFormCompany.setHint(getString(R.string.form_company_name_optional));
                mFormCountry.setHint(getString(R.string.form_country_optional));
                mFormState.setHint(getString(R.string.state_optional));
                mFormCity.setHint(getString(R.string.city_optional));

            } else {
                mFormStreet.setMandatory(true);
                mFormCountry.setMandatory(true);
                mFormCity.setMandatory(true);
            }
        }
    }

    /**
     * This method shows the error message to the red status bar
     *
     * @param message error message
     */
    private void showErrorStatus(final String message) {
        // One status bar serves all fields: each message replaces the previous one, and any
        // field's success hides it.
        mErrorStatus.setText(message);
        mErrorStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the error status bar.
     */
    private void hideErrorStatus() {
        mErrorStatus.setText("");
        mErrorStatus.setVisibility(View.GONE);
    }

    /**
     * Wires each input to its listener, then starts the choice-list requests. City and state begin
     * with text editing disabled and get options only after a country is chosen. The password
     * fields take the first-name typeface.
     */
    private void setupForms() {

        mFormFirstName.setFieldStatusListener(mOnStatusFirstNameListener);
        mFormLastName.setFieldStatusListener(mOnStatusLastNameListener);
        mBusinessType.setFieldStatusListener(mOnStatusListener);
        mBuyingGroup = findViewById(R.id.buying_group);
        mFormCompany.setFieldStatusListener(mOnStatusListener);
        mFormTitle.setActivated(false);
        mFormEmail.setFieldStatusListener(mOnStatusMailListener);
        mRetypeEmail.setFieldStatusListener(mOnStatusEmailRetypeListener);
        mFormPrimaryPhone.setFieldStatusListener(mOnStatusListener);
        mFormPrimaryPhone.setPhoneInputFocusLost(mOnPhoneInputFocusLost);
        mFormPhoneType1.setFieldStatusListener(mOnPhoneType1Listener);
        mFormSecondaryPhone.setPhoneInputFocusLost(mOnPhoneInputFocusLost);
        mFormPhoneType2.setFieldStatusListener(mOnPhoneType2Listener);
        mFormStreet.setFieldStatusListener(mOnStatusListener);
        mFormCity.disableTextEdit();
        mFormCity.setFieldStatusListener(mOnStatusListener);
        mFormState.disableTextEdit();
        mFormCountry.setFieldStatusListener(mOnStatusCountryListener);
        mFormAboutUs.setFieldStatusListener(mOnStatusListener);
        mFormUserName.setFieldStatusListener(mOnStatusUsernameListener);
        mFormRetypeUserName.setFieldStatusListener(mOnStatusUsernameRetypeListener);
        mFormPass.setFieldStatusListener(mOnStatusPasswordListener);
        mFormPass.setTypeFace(mFormFirstName.getTypeFace());
        mFormRetypePass.setFieldStatusListener(mOnStatusPassRetypeListener);
        mFormRetypePass.setTypeFace(mFormFirstName.getTypeFace());

        // These requests are started one after another without waiting, and each fills its field
        // whenever its own response arrives.
        populateBusinessType();
        populateGroups();
        populateCountries();
    }

    /**
     * Create the user based on submitted form values
     */
    private void createUser() {
        // The progress dialog is shown first, so its dismiss listener is in place before the call
        // starts. The call is also registered through Api.addCall, which lets that listener's
        // Api.cancelAllCalls reach it.
        showProgressDialog();

        UserCreate body = getUserCreate();
        Call<JsonElement> call = Api.getService().createUser(body);
        call.enqueue(new VDBCallback<JsonElement>(this) {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                super.onResponse(call, response);
                // hideProgress dismisses the dialog, which runs its dismiss listener and so calls
                // Api.cancelAllCalls after every response.
                hideProgress();
                if (response.isSuccessful()) {
                    // On success the entered email goes back to the caller. The stored referral ID
                    // is cleared so a later sign-up does not reuse it, and the first-time-search
                    // flag is set before finishing.
                    fireBaseAnalyticsUtil.setAction("", "sign_up");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("EMAIL", mFormEmail.getValue());
                    SearchPreferences.setReferralID("");
                    setResult(Activity.RESULT_OK, returnIntent);
                    userPreferences.setFirstTimeSearchPress(SignUpActivity.this, true);
                    finish();
                } else {
                    // Server errors are shown only while the activity is still open, in a fixed
                    // priority: password, then username, then email. The email error is shown on
                    // the username field, and anything else gives a generic toast.
                    if (!isFinishing()) {
                        ErrorUtils parser = new ErrorUtils();
                        parser.parseError(response);
                        if (parser.hasPasswordError()) {
                            showPasswordErrorMessage(parser.getPasswordError());
                        } else if (parser.hasUsernameError()) {
                            showUsernameErrorMessage(parser.getUsernameError());

                        } else if (parser.hasMailError()) {
                            showUsernameErrorMessage(parser.getMailError());
                        } else {
                            Toast.makeText(SignUpActivity.this, R.string.error_creating_user, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                super.onFailure(call, t);
                hideProgress();
            }
        });
        Api.addCall(call);
    }

    /**
     * Posted to the field's message queue, so the scroll, field error and status bar update run on
     * the UI thread after pending layout. The scroll target is the field's bottom edge within its
     * parent.
     */
    private void showUsernameErrorMessage(final String message) {
        mFormUserName.post(new Runnable() {
            @Override
            public void run() {
                mScroll.smoothScrollTo(0, mFormUserName.getBottom());
                mFormUserName.setError(message);
                mFormUserName.showStatusIcon(false);
                showErrorStatus(message);
            }
        });
    }

    /**
     * Works like the username version for the password field, marking it with
     * validatePasswordInputField.
     */
    private void showPasswordErrorMessage(final String message) {
        mFormPass.post(new Runnable() {
            @Override
            public void run() {
                mScroll.smoothScrollTo(0, mFormPass.getBottom());
                mFormPass.setError(message);
                mFormPass.validatePasswordInputField(false);
                showErrorStatus(message);
            }
        });
    }


    /**
     * Buying-group options come from the server. An unsuccessful response or a failure falls back
     * to the groups string array.
     */
    private void populateGroups() {
        Api.getService().getGroups().enqueue(new VDBCallback<BuyingGroup>(this) {
            @Override
            public void onResponse(Call<BuyingGroup> call, Response<BuyingGroup> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mBuyingGroup.setMultipleChoiceOptions(response.body().data.buying_group_options);
                } else {
                    mBuyingGroup.setMultipleChoiceOptions(getResources().getStringArray(R.array.groups));
                }
            }

            @Override
            public void onFailure(Call<BuyingGroup> call, Throwable t) {
                super.onFailure(call, t);

                mBuyingGroup.setMultipleChoiceOptions(getResources().getStringArray(R.array.groups));
            }
        });
        // Both phone type fields are filled from the phone_types array right away, whatever the
        // groups request returns.
        mFormPhoneType1.setSingleChoiceOptions(getResources().getStringArray(R.array.phone_types), fragmentManager);
        mFormPhoneType2.setSingleChoiceOptions(getResources().getStringArray(R.array.phone_types), fragmentManager);
    }


    /**
     * Uses the same server-or-fallback pattern for business types, with the business_type array as
     * fallback.
     */
    private void populateBusinessType() {
        Api.getService().getBusinessType().enqueue(new VDBCallback<BusinessType>(this) {
            @Override
            public void onResponse(Call<BusinessType> call, Response<BusinessType> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mBusinessType.setMultipleChoiceOptions(response.body().data.getBusinessList());
                } else {
                    mBusinessType.setMultipleChoiceOptions(getResources().getStringArray(R.array.business_type));
                }
            }

            @Override
            public void onFailure(Call<BusinessType> call, Throwable t) {
                super.onFailure(call, t);
                mBusinessType.setMultipleChoiceOptions(getResources().getStringArray(R.array.business_type));
            }
        });
    }


    /**
     * On success the country field gets its options and a selection listener; without a country
     * list the field is disabled. Selecting a country reloads states, resets the city, makes it
     * required and disables it, and loads cities for the whole country unless it is "United
     * States". Example: "France" gets no state list, so the state field is reset, optional and
     * disabled, and French cities are fetched. "United States" fetches states and waits for a
     * state before loading cities.
     */
    private void populateCountries() {
        Api.getService().getCountryList().enqueue(new VDBCallback<CountryList>(this) {
            @Override
            public void onResponse(Call<CountryList> call, Response<CountryList> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    CountryList body = response.body();
                    mFormCountry.setSingleChoiceOptions(body.data.getCountryList(), fragmentManager);
                    mFormCountry.setListener(new VdbDataInput.OnValueSelected() {
                        public void valueSelected(String countryNames) {
                            SignUpActivity.this.populateStatesByCountry(countryNames);
                            SignUpActivity.this.mFormCity.resetView();
                            SignUpActivity.this.mFormCity.setMandatory(true);
                            SignUpActivity.this.mFormCity.disableEdit();
                            if (!countryNames.equals("United States"))
                                populateCities(countryNames);
                        }

                        public void valueSelected(String[] countries) {
                        }
                    });
                } else {
                    mFormCountry.disableEdit();
                }
            }

            @Override
            public void onFailure(Call<CountryList> call, Throwable t) {
                super.onFailure(call, t);
                mFormCountry.disableEdit();
            }
        });
    }

    /**
     * Only countries accepted by checkStatesValidityForCountryNames get a state list. When the
     * request fails or returns no body, the state field switches to free text. On success it gets
     * the options and becomes required, and selecting a state resets the city and loads cities for
     * that country and state. In a custom app "Canada" loads states here and also, through the
     * country listener, cities for the whole country.
     */
    private void populateStatesByCountry(final String countryNames) {

        boolean isStateValid = checkStatesValidityForCountryNames(countryNames);

        if (isStateValid) {
            Api.getService().getStatesList(countryNames).enqueue(new VDBCallback<StatesList>(this) {
                @Override
                public void onResponse(Call<StatesList> call, Response<StatesList> response) {
                    super.onResponse(call, response);
                    if (!response.isSuccessful() || response.body() == null) {
                        // Free-text mode lets the user type a state when the list cannot be
                        // loaded.
                        SignUpActivity.this.mFormState.setTextEditMode();
                        return;
                    }
                    // Resetting state and city before applying the new options clears a selection
                    // left over from a previous country.
                    SignUpActivity.this.mFormState.resetView();
                    SignUpActivity.this.mFormState.setSingleChoiceOptions(response.body().data.getStatesList(), fragmentManager);
                    SignUpActivity.this.mFormState.setMandatory(true);
                    SignUpActivity.this.mFormCity.resetView();
                    SignUpActivity.this.mFormCity.setMandatory(true);

                    SignUpActivity.this.mFormState.setListener(new VdbDataInput.OnValueSelected() {
                        @Override
                        public void valueSelected(String s) {
                            SignUpActivity.this.mFormCity.resetView();
                            SignUpActivity.this.mFormCity.setMandatory(true);
                            SignUpActivity.this.populateCities(countryNames, s);
                        }

                        public void valueSelected(String[] states) {
                        }
                    });
                }

                @Override
                public void onFailure(Call<StatesList> call, Throwable t) {
                    super.onFailure(call, t);
                    SignUpActivity.this.mFormState.setTextEditMode();
                }
            });
        } else {
            // A country without a state list leaves the state field empty, optional and not
            // editable. validateFields then skips the state, because it checks the state only when
            // it is mandatory.
            mFormState.resetView();
            mFormState.setMandatory(false);
            mFormState.disableEdit();
        }
    }

    /**
     * Checks if for countryName states are available or not.
     *
     * @param countryNames country name.
     * @return returns true for US and Canada for custom apps and returns true for US.
     */
    private boolean checkStatesValidityForCountryNames(String countryNames) {
        if (CustomSettings.isCustomApplication(this)) {
            return countryNames.equals("United States") || countryNames.equals("Canada");
        } else {
            return countryNames.equals("United States");
        }
    }

    /**
     * Loads cities for a whole country, with an empty state argument. The options are applied only
     * when the body and its data are present, but the city is made required either way. A failure
     * leaves the field as it was.
     */
    private void populateCities(String countryNames) {
        Api.getService().getCitiesList(countryNames, "").enqueue(new VDBCallback<CitiesList>(SignUpActivity.this) {
            @Override
            public void onResponse(Call<CitiesList> call, Response<CitiesList> response) {
                super.onResponse(call, response);

                if (response.body() != null && response.body().data != null) {
                    SignUpActivity.this.mFormCity.setSingleChoiceOptions(response.body().data.getCitiesList(), SignUpActivity.this.fragmentManager);
                }
                SignUpActivity.this.mFormCity.setMandatory(true);
            }

            @Override
            public void onFailure(Call<CitiesList> call, Throwable t) {
                super.onFailure(call, t);
            }

        });
    }

    /**
     * Sends the same request narrowed to the chosen state; the state selection listener uses it.
     */
    private void populateCities(String countryNames, String states) {
        Api.getService().getCitiesList(countryNames, states).enqueue(new VDBCallback<CitiesList>(SignUpActivity.this) {
            @Override
            public void onResponse(Call<CitiesList> call, Response<CitiesList> response) {
                super.onResponse(call, response);

                if (response.body() != null && response.body().data != null) {
                    SignUpActivity.this.mFormCity.setSingleChoiceOptions(response.body().data.getCitiesList(), SignUpActivity.this.fragmentManager);
                }
                SignUpActivity.this.mFormCity.setMandatory(true);
            }

            @Override
            public void onFailure(Call<CitiesList> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Copies every field value, visible or not, into a new UserCreate. Phone numbers are assigned
     * by type rather than by position, through the getters below, and may be null. The referral ID
     * comes from SearchPreferences.
     */
    private UserCreate getUserCreate() {
        String firstname = mFormFirstName.getValue();
        String lastname = mFormLastName.getValue();
        String companyName = mFormCompany.getValue();
        String fromCompany = mFormFromCompany.getValue();
        String title = mFormTitle.getValue();
        String country = mFormCountry.getValue();
        String city = mFormCity.getValue();
        String email = mFormEmail.getValue();
        String phone = getPhoneNumber();
        String phone_country_code = getPhoneNumberCountryCode();
        String mobile_phone = getMobilePhoneNumber();
        String mobile_phone_country_code = getMobilePhoneCountryCode();
        String streetName = mFormStreet.getValue();
        String state = mFormState.getValue();
        String postalCode = mFormZip.getValue();
        String website = mFormWebSite.getValue();
        String aboutUs = mFormAboutUs.getValue();
        String username = mFormUserName.getValue();
        String password = mFormPass.getValue();
        List<String> buyingGroups = mBuyingGroup.getGroupListValue();
        List<String> businessTypes = mBusinessType.getBusinessListValue();
        boolean isSubscribeEnabled = mSubscribeNewsletterCheckbox.isSelected();

        UserCreate body = new UserCreate();

        body.user.first_name = firstname;
        body.user.last_name = lastname;
        body.user.company_name = companyName;
        body.user.from_company = fromCompany;
        body.user.country = country;
        body.user.city = city;
        body.user.title = title;
        body.user.email = email;
        body.user.phone = phone;
        body.user.phone_number_country_code = phone_country_code;
        body.user.mobile_phone = mobile_phone;
        body.user.mobile_phone_country_code = mobile_phone_country_code;
        body.user.street = streetName;
        body.user.state = state;
        body.user.postal = postalCode;
        body.user.website = website;
        body.user.heard_about_us = aboutUs;
        body.user.username = username;
        body.user.password = password;
        body.user.is_subscribe = isSubscribeEnabled;
        body.user.referral_id = SearchPreferences.getReferralID();

        // A null list from either multi-choice field leaves the matching body field unset.
        if (buyingGroups != null) {
            // Removes square brackets and asterisks from the list's toString text, which leaves a
            // comma-separated string. For example [A, B] becomes "A, B", and an empty list becomes
            // an empty string.
            body.user.part_of_buying_group = buyingGroups.toString().replaceAll("[\\[*\\]]", "").trim();
        }
        if (businessTypes != null) {
            body.user.business_type_ids = businessTypes.toArray(new String[0]);
        }
        return body;
    }


    /**
     * The non-short-circuit & makes every validateNotEmpty call run even after an earlier one
     * fails. The method also compares the username, password and email pairs exactly and checks
     * the email format. The state field is checked only when mandatory, through a short-circuit
     * ||. The phone-type equality check applies only outside custom apps, where the second phone
     * block is shown.
     */
    private boolean validateFields() {
        boolean isCustom = CustomSettings.isCustomApplication(this);

        boolean validationResult = mFormFirstName.validateNotEmpty() &
                mFormLastName.validateNotEmpty() &
                mFormCompany.validateNotEmpty() &
                mFormFromCompany.validateNotEmpty() &
                mFormPrimaryPhone.validateNotEmpty() &
                mFormPhoneType1.validateNotEmpty() &
                validateSecondaryPhone();

        if (!isCustom) {
            validationResult &= validatePhoneTypeEquality();
        }

        validationResult &= mFormStreet.validateNotEmpty() &
                mFormCity.validateNotEmpty() &
                (!mFormState.isMandatory() || mFormState.validateNotEmpty()) &
                mFormCountry.validateNotEmpty() &
                mFormAboutUs.validateNotEmpty() &
                mFormUserName.validateNotEmpty() &
                mFormRetypeUserName.validateNotEmpty() &
                mFormPass.validateNotEmpty() &
                mFormRetypePass.validateNotEmpty() &
                mBusinessType.validateNotEmpty() &
                mFormUserName.getValue().equals(mFormRetypeUserName.getValue()) &
                mFormPass.getValue().equals(mFormRetypePass.getValue()) &
                mFormEmail.validateNotEmpty() &
                mRetypeEmail.validateNotEmpty() &
                validateEmail(mFormEmail.getValue()) &
                mFormEmail.getValue().equals(mRetypeEmail.getValue());

        return validationResult;
    }


    /**
     * A blank secondary number needs no type; a filled one requires the second phone type.
     */
    private boolean validateSecondaryPhone() {
        if (mFormSecondaryPhone.getValue().isEmpty()) {
            return true;
        } else {
            return mFormPhoneType2.validateNotEmpty();
        }
    }

    /**
     * Returns true when either type is still the placeholder. Otherwise equal types show
     * form_equal_phone_types_error and fail, so two distinct selections pass and two identical
     * selections fail.
     */
    private boolean validatePhoneTypeEquality() {

        if (TextUtils.equals(mFormPhoneType1.getValue(), getString(R.string.form_phone_type)) ||
                TextUtils.equals(mFormPhoneType2.getValue(), getString(R.string.form_phone_type))) {
            return true;
        }

        if (TextUtils.equals(mFormPhoneType1.getValue(), mFormPhoneType2.getValue())) {
            showErrorStatus(getString(R.string.form_equal_phone_types_error));
            return false;
        }
        return true;
    }


    /**
     * The dialog is cancelable. Dismissing it, whether by the user or by hideProgress, cancels
     * every call registered with Api, including the user creation.
     */
    private void showProgressDialog() {

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);

        dialogBuilder
                .title(R.string.registering_user)
                .customView(R.layout.progress_dialog, false)
                .widgetColor(DefaultTheme.getColors(mProductTypeString).action_btn_static_color)
                .cancelable(true);

        mProgressDialog = dialogBuilder.build();
        mProgressDialog.show();

        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Api.cancelAllCalls();
            }
        });
    }

    private void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The first entry of phone_types marks the number sent as phone. A custom app considers only
     * the primary number. Otherwise the primary number is preferred, and the secondary is used if
     * only its type matches. Example: primary "111" typed with the second entry and secondary
     * "222" with the first gives "222" here and "111" from getMobilePhoneNumber. Returns null when
     * no type matches or the matching number is empty.
     */
    private String getPhoneNumber() {

        String phoneTypeDescription = getResources().getStringArray(R.array.phone_types)[0];

        if (CustomSettings.isCustomApplication(this)) {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mFormPrimaryPhone.getValue())) {
                return mFormPrimaryPhone.getValue();
            } else {
                return null;
            }
        } else {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mFormPrimaryPhone.getValue())) {
                return mFormPrimaryPhone.getValue();
            } else if (TextUtils.equals(mFormPhoneType2.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mFormSecondaryPhone.getValue())) {
                return mFormSecondaryPhone.getValue();
            } else {
                return null;
            }
        }
    }

    /**
     * Picks the country code by the same type rule as getPhoneNumber, reading the matching
     * country-code field. mCountryCodeType2 is read only in the non-custom branch, where onCreate
     * looked it up.
     */
    private String getPhoneNumberCountryCode() {
        String phoneTypeDescription = getResources().getStringArray(R.array.phone_types)[0];

        if (CustomSettings.isCustomApplication(this)) {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mCountryCodeType1.getCountryCode())) {
                return mCountryCodeType1.getCountryCode();
            }
        } else {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mCountryCodeType1.getCountryCode())) {
                return mCountryCodeType1.getCountryCode();
            } else if (TextUtils.equals(mFormPhoneType2.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mCountryCodeType2.getCountryCode())) {
                return mCountryCodeType2.getCountryCode();
            }
        }

        return null;
    }

    /**
     * Makes the same selection as getPhoneNumber, but with the second entry of phone_types, for
     * the mobile_phone value.
     */
    private String getMobilePhoneNumber() {

        String phoneTypeDescription = getResources().getStringArray(R.array.phone_types)[1];

        if (CustomSettings.isCustomApplication(this)) {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mFormPrimaryPhone.getValue())) {
                return mFormPrimaryPhone.getValue();
            }
        } else {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mFormPrimaryPhone.getValue())) {
                return mFormPrimaryPhone.getValue();
            } else if (TextUtils.equals(mFormPhoneType2.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mFormSecondaryPhone.getValue())) {
                return mFormSecondaryPhone.getValue();
            }
        }

        return null;
    }

    /**
     * Picks the country code by the same type rule as getMobilePhoneNumber, reading the second
     * country-code field only outside custom apps.
     */
    private String getMobilePhoneCountryCode() {
        String phoneTypeDescription = getResources().getStringArray(R.array.phone_types)[1];

        if (CustomSettings.isCustomApplication(this)) {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mCountryCodeType1.getCountryCode())) {
                return mCountryCodeType1.getCountryCode();
            }
        } else {
            if (TextUtils.equals(mFormPhoneType1.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mCountryCodeType1.getCountryCode())) {
                return mCountryCodeType1.getCountryCode();
            } else if (TextUtils.equals(mFormPhoneType2.getValue(), phoneTypeDescription) && !TextUtils.isEmpty(mCountryCodeType2.getCountryCode())) {
                return mCountryCodeType2.getCountryCode();
            }
        }

        return null;
    }


    /**
     * Accepts five digits, optionally followed by a hyphen and four more digits, so "12345" and
     * "12345-6789" match and "1234" does not.
     */
    private boolean isZipValid(final String zip) {
        String ZIP_PATTERN = "^[0-9]{5}(?:-[0-9]{4})?$";
        return validatePattern(ZIP_PATTERN, zip);
    }

    /**
     * The EMAIL_ADDRESS pattern is turned back into its pattern text and recompiled
     * case-insensitively by validatePattern.
     */
    private boolean validateEmail(final String email) {
        return validatePattern(String.valueOf(Patterns.EMAIL_ADDRESS), email);
    }


    /**
     * A digit anywhere passes, so "pass1word" matches and "password" does not.
     */
    private boolean validatePassword(final String password) {
        return validatePattern(".*\\d+.*", password);
    }

    /**
     * The * quantifier lets an empty string pass.
     */
    private boolean validateUserName(final String username) {
        return validatePattern("^[a-zA-Z\\s'`-]*$", username);
    }

    /**
     * Compiles the pattern on every call and requires the whole value to match, ignoring case. A
     * null value makes Pattern.matcher throw NullPointerException.
     */
    private boolean validatePattern(final String pattern, final String valueToBeValidated) {
        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(valueToBeValidated);
        return m.matches();
    }

    /**
     * Offers to use the email as the username. Yes copies the email into both username fields,
     * marks them valid, moves focus to the password and forces the soft keyboard open. No empties
     * both username fields and focuses the username field.
     */
    public void showDialogUsernamePopulate() {
        new MaterialDialog.Builder(this)
                .content(R.string.populate_username)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .widgetColor(DefaultTheme.getColors(mProductTypeString).action_btn_static_color)
                .positiveColorRes(R.color.default_purple_color)
                .negativeColorRes(R.color.default_purple_color)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    mFormUserName.showStatusIcon(true);
                    mFormUserName.setValue(mFormEmail.getValue());
                    mFormRetypeUserName.showStatusIcon(true);
                    mFormRetypeUserName.setValue(mFormEmail.getValue());
                    mFormPass.requestFocus();
                    InputMethodManager imm = (InputMethodManager) SignUpActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    mFormUserName.setValue("");
                    mFormRetypeUserName.setValue("");
                    mFormUserName.requestFocus();
                    InputMethodManager imm = (InputMethodManager) SignUpActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                })
                .show();
    }

}
