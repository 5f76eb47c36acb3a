/*
 * Shared base for the app's screens. On creation it reads the product type and price mode from the
 * launching intent and preferences, derives theme, colors, custom menu and mode flags from them,
 * and builds a reusable network error handler. Toolbar helpers show one cart-style icon (request
 * list, shopping cart, order cart or lab-grown) and fill its badge from the static
 * CartDataProvider.cartCount, which the count requests update before redrawing. The activity stays
 * registered on the EventBus from onStart to onDestroy and offers empty subscriber hooks for
 * subclasses. It also runs the public-user sign-in chain and the share flows by email, bottom
 * sheet or system chooser.
 */
package com.galbevia.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelia.android.data.CanRequest;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.CompanyGroup;
import com.sylelia.android.data.CompanyGroupsResult;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.NotificationsCount;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.Session;
import com.sylelia.android.data.ShareData;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockMail;
import com.sylelia.android.data.User;
import com.sylelia.android.data.UserPreferences;
import com.sylelia.android.data.VdbColors;
import com.sylelia.android.data.bulkRequests.UnifiedBulkRequests;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DetailPageApiManager;
import com.galbevia.android.controllers.LocaleManager;
import com.galbevia.android.controllers.ShareEmailDialog;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.BulkListUpdateEvent;
import com.galbevia.android.events.BulkRequestUpdateEvent;
import com.galbevia.android.events.FavoriteCountUpdateEvent;
import com.galbevia.android.events.FavoriteItemEvent;
import com.galbevia.android.events.LanguageUpdateEvent;
import com.galbevia.android.events.MatchPairSwitchStoneEvent;
import com.galbevia.android.events.NewSearchEvent;
import com.galbevia.android.events.NotificationUpdateEvent;
import com.galbevia.android.events.RefreshProductIconsEvent;
import com.galbevia.android.events.SearchGroupUpdateEvent;
import com.galbevia.android.events.UserChangeEvent;
import com.galbevia.android.events.VariationsAddedEvent;
import com.galbevia.android.fragments.ItemSelectorDialog;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.fragments.bulkRequests.UnifiedBulkRequestFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnShareCallBackListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.treeView.holder.SimpleViewHolder;
import com.galbevia.android.treeView.model.TreeNode;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.AdBannerUtils;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.FavoriteToolbarDataProvider;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ThemePreferences;
import com.galbevia.android.utils.TrackerUtils;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.VdbBaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kotlin.io.TextStreamsKt;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Subclasses inherit the onCreate setup, so fields such as mColors, mCustomMenu, mPriceMode and
 * the injected preferences are only usable after super.onCreate has run in the subclass.
 */
public abstract class VdbBaseActivity extends AppCompatActivity {
    /**
     * Selectors passed to cartFeatureIconVisibility; each one picks which toolbar icon is shown
     * and which cart type its badge reads.
     */
    public static final int SHOW_BULK_REQUEST = 1;
    public static final int SHOW_SHOPPING_CART = 2;
    public static final int SHOW_ORDER_CART = 3;
    public static final int SHOW_LABGROWN = 4;
    /**
     * Request code matched in onActivityResult to read the "redirection" flag returned by the ad
     * banner screen.
     */
    public static final int REQUEST_CODE_AD_BANNER = 182;
    public String productType;
    /**
     * mPriceMode comes from the "price_mode" intent extra through searchPreferences, can be
     * replaced after a user change, and is sent with most requests and intents; mProductTypeInt
     * holds the theme value from ThemePreferences.
     */
    public int mProductTypeInt, mPriceMode;
    /**
     * The four product flags are set once in onCreate from mProductTypeString, and at most one of
     * them is true; the three mode flags mirror mPriceMode and must be recomputed through
     * updatePriceModes whenever mPriceMode changes.
     */
    public boolean mIsGem, mIsJew, mIsLabGrown, mIsDiamond, mWhiteMode, mOrangeMode, mGreenMode;
    /**
     * Resolved product type name such as "diamond", "gemstone", "jewelry" or "lab_grown_diamond";
     * it selects colors, menu, group preferences and stock types for requests.
     */
    public String mProductTypeString;
    @Inject
    public DetailPageApiManager detailPageApiManager;
    /**
     * Bound in setToolbarIconsVisibility to the toolbar's cart badge and styled there.
     */
    protected VdbTextWidget mShoppingCartBadge;
    /**
     * Looked up again by most toolbar helpers, so it reflects the current layout; it is null on
     * layouts without R.id.toolbar, which is why the count callbacks test it before drawing
     * badges.
     */
    public Toolbar mToolbar;
    public CustomMenu.Menu mCustomMenu;
    @Inject
    public CompositeDisposable mCompositeDisposable;
    /**
     * Set from the ad banner result in onActivityResult and cleared in onPause and in onResume, so
     * it lasts only until the next resume.
     */
    public boolean redirectedToAnotherApp;
    /**
     * Together with isHamburgerMenuLoading this gates retrieveGroups: company groups are fetched
     * only once both loads have reported back.
     */
    public boolean isMenuLoading;
    public boolean isHamburgerMenuLoading;
    public VdbColors mColors;
    /**
     * Assigned at the end of onCreate, so it is null for code that runs before that point.
     */
    public Consumer<Throwable> networkErrorConsumer;
    /**
     * Survives recreate(), which lets onEvent(UserChangeEvent) pass a new price mode to the next
     * onCreate through pending_price_mode_on_recreate.
     */
    public VdbBaseViewModel vdbBaseViewModel;
    @Inject
    DeepLinkManager deepLinkManager;
    OnShareClickedListener mShareListener;
    /**
     * Inflated once per activity in createAlertBanner and reused by showAlertBanner and
     * removeAlertBanner, so at most one banner view exists per activity.
     */
    LinearLayout alertBanner;
    /**
     * Defaults to false; subclasses set it to keep onResume from launching the ad banner screen.
     */
    boolean skipAdForThisActivity;
    /**
     * Computed once in onCreate from the signed-in user.
     */
    boolean disableCompanyLevelAds;
    /**
     * Reused by getCartItemsCount and getOrderCartItems, which clear it before refilling so keys
     * from an earlier request do not carry over.
     */
    HashMap<String, Object> queryMap;
    protected VdbTextWidget mBulkRequestBadge;
    @Inject
    SearchPreferences searchPreferences;
    @Inject
    protected UserPreferences userPreferences;
    /**
     * Dialogs below are built lazily on first use and then reused for the life of the activity.
     */
    private BottomSheetDialog bottomSheetDialog;
    private MaterialDialog notConnectedDialog;
    private MaterialDialog commonPopUpDialog;
    /**
     * Captured only when the bottom sheet is first built, and kept until
     * nullifyBottomSheetInstance clears both.
     */
    private OnItemSelectedListener onItemSelectedListener;
    private TextView sheetTitle;
    private TextView shareViaEmailText, shareViaNativeText;
    private TextView shareViaEmailTextWithoutPrice, shareViaNativeTextWithoutPrice;
    private MaterialDialog retryConnectDialog;
    private MaterialDialog progressDialog;

    /**
     * Sets the flags to false explicitly and creates the shared query map before any lifecycle
     * call.
     */
    public VdbBaseActivity() {
        this.mIsGem = false;
        mIsJew = false;
        mIsLabGrown = false;
        mIsDiamond = false;
        this.skipAdForThisActivity = false;
        this.queryMap = new HashMap<>();
        isHamburgerMenuLoading = mWhiteMode = mOrangeMode = mGreenMode = false;
    }

    /**
     * Filled with button keys in onCreate; it is empty before that, so showVdbBtnImage returns
     * false until then.
     */
    HashSet<String> withoutImageOptions = new HashSet<>();

    /**
     * Returns true when the key is one of the button keys registered in onCreate, for example
     * "buy" gives true and an unlisted key gives false.
     */
    public boolean showVdbBtnImage(String no_img_btn) {
        return withoutImageOptions.contains(no_img_btn);
    }

    public void setShareListener(OnShareClickedListener onShareClickedListener)
    {
        this.mShareListener=onShareClickedListener;
    }

    /**
     * Acts only when this is MainActivity; other subclasses get no effect. If breadcrumbs
     * currently block interaction, a breadcrumb alert tagged "retail_order" is shown instead of
     * opening the cart list.
     */
    public void cartFlowForJewelryBuilder(){
        if (this instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) this;
            if (mainActivity.blockUIInteractionForBreadCrumbs) {
                mainActivity.showBreadCrumbAlertPopUp(null, null, null, "retail_order");
            } else {
                mainActivity.onCartListClick();
            }
        }
    }


    /**
     * With the jewelry builder enabled, MainActivity opens its bulk list or shows the breadcrumb
     * alert and other screens do nothing. Otherwise a signed user allowed more than one stock item
     * type gets the unified request fragment host with the product type, while single-type users
     * and no user get BulkListActivity with the search params, which may be null.
     */
    public void handleBulkItemRedirections(SearchParams searchParams){
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()){
            if (this instanceof MainActivity){
                MainActivity mainActivity = (MainActivity) this;
                if (mainActivity.blockUIInteractionForBreadCrumbs){
                    mainActivity.showBreadCrumbAlertPopUp(null, null, null, "bulk_list");
                } else {
                    mainActivity.onBulkListClick();
                }
            }

        } else {
            User user = SignedUser.getUser();
            Intent intent;
            if (user != null){
                if ( user.getAllowedStockItemsTypes().size() > 1 ){
                    intent = new Intent(this, VDBFragmentActivity.class);
                    intent.putExtra("FRAGMENT_NAME", UnifiedBulkRequestFragment.class.getName());
                    Bundle bundle = new Bundle();
                    bundle.putString("product_type",mProductTypeString);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(this, BulkListActivity.class);
                    intent.putExtra("search_param", searchParams);
                }
            } else {
                intent = new Intent(this, BulkListActivity.class);
                intent.putExtra("search_param", searchParams);
            }
            // Product type and price mode are added to whichever intent was chosen, so the next
            // screen themes itself the same way.
            ViewUtils.setProductValues(intent,mProductTypeString, mPriceMode);
            startActivityForResult(intent, Constants.REQUEST_CODE_HANDLE_DATA_ON_RESULT_SCREEN);
        }
    }

    /**
     * White mode always shows comments this way; otherwise the custom menu entry decides, and a
     * missing entry means false. mCustomMenu must already be loaded by onCreate.
     */
    public boolean showCommentsLikeWhiteMode() {
        if (mWhiteMode) {
            return true;
        }

        CustomMenu.SearchItem item = mCustomMenu.getShowCommentsAsInWhiteMode();
        if (item == null) {
            return false;
        }
        return DataUtils.getItemVisibility(item, mPriceMode);
    }

    /**
     * Wraps the base context with the saved locale before resources are created, so localized
     * resources of this activity resolve in that language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        LocaleManager localeManager = LocaleManager.getInstance();
        super.attachBaseContext(localeManager.setLocale(base));
    }

    /**
     * Order matters here: injection must come before searchPreferences is read, and theme, colors
     * and fonts are applied before super.onCreate so they affect the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keys of action buttons that showVdbBtnImage reports as members; a HashSet makes each
        // lookup a hash check.
        withoutImageOptions.add("add_to_cart");
        withoutImageOptions.add("add_to_order_cart");
        withoutImageOptions.add("add_to_bulk_request");
        withoutImageOptions.add("contact");
        withoutImageOptions.add("jewelry_builder_button");
        withoutImageOptions.add("owner_info");
        withoutImageOptions.add("rbr_contact");
        withoutImageOptions.add("ask_a_question");
        withoutImageOptions.add("request");
        withoutImageOptions.add("ask_supplier");
        withoutImageOptions.add("memo");
        withoutImageOptions.add("buy");
        withoutImageOptions.add("hold");
        // Stores the real screen size as a "WxH" string in SearchPreferences before anything else
        // runs.
        getDeviceDimensions();
        ((VDBApplication) getApplication()).getAppComponent().inject(this);
        vdbBaseViewModel = new ViewModelProvider(this).get(VdbBaseViewModel.class);

        // -1 means the extra was absent; searchPreferences.getSearchMode turns it into the mode
        // this screen uses.
        int price_mode = getIntent().getIntExtra("price_mode", -1);
        mPriceMode = searchPreferences.getSearchMode(price_mode);
        // A non-negative pending value exists only after onEvent(UserChangeEvent) triggered a
        // recreate; it overrides the intent, is persisted, and is reset to -1 so a later rotation
        // falls back to the intent value.
        if (vdbBaseViewModel.pending_price_mode_on_recreate >= 0) {
            mPriceMode = vdbBaseViewModel.pending_price_mode_on_recreate;
            searchPreferences.setSearchMode(IlluminexApplication.getContext(), mPriceMode);
            vdbBaseViewModel.pending_price_mode_on_recreate = -1;
        }

        // The same "product_type" extra feeds three lookups, so theme int, theme name and theme
        // resource stay consistent with each other.
        mProductTypeInt = ThemePreferences.getPreferredTheme(getIntent().getStringExtra("product_type"));
        mProductTypeString = ThemePreferences.getPreferredThemeName(getIntent().getStringExtra("product_type"));
        mColors = CustomSettings.getColors(mProductTypeString);
        mCustomMenu = CustomSettings.getCustomMenu(mProductTypeString);
        // setTheme must run before super.onCreate for the theme to apply to this activity's views.
        setTheme(ThemePreferences.getPreferredThemeID(getIntent().getStringExtra("product_type")));

        // Needs mColors, so it must stay after the colors are resolved above.
        setCustomSettings();

        // An unmatched type string leaves all four flags false; the cart queries then fall back to
        // the "Diamond" stock type.
        mIsGem = TextUtils.equals(mProductTypeString, "gemstone");

        mIsJew = TextUtils.equals(mProductTypeString, "jewelry");

        mIsLabGrown = TextUtils.equals(mProductTypeString, "lab_grown_diamond");

        mIsDiamond = TextUtils.equals(mProductTypeString, "diamond");


        // Exactly one of these becomes true when mPriceMode equals one of the three constants;
        // updatePriceModes repeats the same derivation later.
        mGreenMode = (mPriceMode == PriceMode.GREEN);
        mWhiteMode = (mPriceMode == PriceMode.WHITE);
        mOrangeMode = (mPriceMode == PriceMode.ORANGE);

        this.disableCompanyLevelAds = SignedUser.showCompanyLevelInternalLandingPage();
        // Applied before super.onCreate so inflated text uses a font scale of 1.
        setFontConfigurations();
        super.onCreate(savedInstanceState);
        // Inflated after super.onCreate, once per activity instance.
        createAlertBanner();

        // Records every throwable to Crashlytics, then skips UI work if the activity is going
        // away. A logged-in 401 or 440 forces logout and stops; other non-2xx HTTP codes show the
        // system error and continue to the connectivity check, where the same popup is reused and
        // not shown twice while visible.
        networkErrorConsumer = throwable -> {
            FirebaseCrashlytics.getInstance().recordException(throwable);
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (throwable instanceof HttpException) {
                int code = ((HttpException) throwable).code();
                // A 401 from a public or logged-out user does not log out; it falls to the non-2xx
                // branch and shows the system error popup instead.
                if ((SignedUser.isLoggedIn() && code == 401) || (SignedUser.isLoggedIn() && code == 440)) {
                    String errorMessage = "";
                    if (code == 440) {
                        // The server sends the logout reason in the "error" field of the body
                        try{
                            // Any failure reading or parsing the body, including a missing error
                            // body or a missing key, leaves the message empty rather than aborting
                            // the logout.
                            JSONObject errJson = new JSONObject(TextStreamsKt.readText(
                                    ((HttpException) throwable).response().errorBody().charStream()));
                            errorMessage = errJson.getString("error");
                        } catch (Exception e){
                            errorMessage = "";
                        }
                    }

                    // The reason text is passed only for 440; a 401 logs out with an empty
                    // message.
                    NetworkUtils.forceLogout(VdbBaseActivity.this, mCustomMenu, searchPreferences,
                            mPriceMode, code == 440 ? errorMessage : "");
                    return;
                } else if (code < 200 || code >= 300) {
                    showSystemError(throwable);
                }
            }

            Log.e("TAGGG", "Check Error Here > " + throwable.getMessage(), throwable);

            // An UnknownHostException counts as offline even when the connectivity check reports a
            // network.
            if (NetworkUtils.networkNotConnected(VdbBaseActivity.this) ||
                    (throwable instanceof UnknownHostException)) {

                showNotConnected();

            } else {
                showSystemError(throwable);
            }
        };
    }

    /**
     * These 60dp LinearLayout params are replaced by 52dp FrameLayout params in showAlertBanner; a
     * tap anywhere on the banner removes it.
     */
    private void createAlertBanner() {
        alertBanner = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_alert_banner, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.parseDpValues(60));
        alertBanner.setLayoutParams(params);
        alertBanner.setOnClickListener(view -> {
            removeAlertBanner();
        });
    }

    /**
     * Formats the localized "systems_error" template with the support email in the current locale
     * and shows it through the shared popup, skipping when the activity is finishing or destroyed.
     */
    protected void showSystemError(Throwable throwable) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        String supportError = getLocalizedString("systems_error");
        String email = CustomSettings.getCustomApp().getEmail("support", this);
        showPopUp(String.format(LocaleUtils.getInstance().getCurrentLocale(), supportError, email));
    }

    /**
     * Null yields an empty string; for example "timeout" becomes "ApiException" followed by a
     * newline and "timeout".
     */
    protected String makeApiCrashLog(String errorMsg) {
        if (errorMsg == null) return "";
        return "ApiException\n" + errorMsg;
    }

    /**
     * Requires a layout with R.id.toolbar holding toolbar_title and toolbar_logo, since the
     * lookups are not null-checked. It reapplies the theme, shows the title instead of the logo,
     * drops the size to 20 when smallCase is set, and installs the toolbar as the action bar with
     * an up arrow.
     */
    protected void setToolbarTitle(String title, boolean smallCase) {
        setCustomSettings();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        ImageView mToolbarLogo = (ImageView) mToolbar.findViewById(R.id.toolbar_logo);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarLogo.setVisibility(View.GONE);
        if (smallCase) {
            mToolbarTitle.setTextSize(20);
        }
        mToolbarTitle.setText(title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Titles are compared with the localized strings, so callers must pass the already-translated
     * text; action screens such as the request or share titles keep their icons, while any other
     * title hides all three toolbar icons.
     */
    public void setupToolbar(String toolbarTitle) {
        Set<String> actionTitles = new HashSet<>();
        actionTitles.add(getLocalizedString("buy_request"));
        actionTitles.add(getLocalizedString("hold_request"));
        actionTitles.add(getLocalizedString("memo_request"));
        actionTitles.add(getLocalizedString("request"));
        actionTitles.add(getLocalizedString("share"));
        actionTitles.add(getLocalizedString("contact"));
        actionTitles.add(getLocalizedString("request_list"));

        if (!actionTitles.contains(toolbarTitle)) {
            setToolbarIconsVisibility(false, false, false);
        }
        setCustomSettings();
        setToolbarTitle(toolbarTitle, false);
    }

    /**
     * Lighter variant: it swaps logo for title text but does not reinstall the action bar or
     * reapply the theme.
     */
    public void setToolbarTitle(String title) {
        mToolbar = findViewById(R.id.toolbar);
        TextView mToolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        ImageView mToolbarLogo = mToolbar.findViewById(R.id.toolbar_logo);
        mToolbarTitle.setText(title);
        mToolbarLogo.setVisibility(View.GONE);
        mToolbarTitle.setVisibility(View.VISIBLE);
    }

    //setup Toolbar icons for Favorite icon === Favorite page
    public void showFavoriteInToolbar() {
        // Depends on mToolbar already being set by an earlier toolbar helper; layouts without the
        // favorite action return quietly.
        View favoriteView = mToolbar.findViewById(R.id.action_favorite);
        if (favoriteView == null) {
            return;
        }
        favoriteView.setVisibility(View.VISIBLE);
        VdbTextWidget notificationCountTextView = favoriteView.findViewById(R.id.favorite_badge);
        if (notificationCountTextView != null) {
            CustomSettings.setNotificationBadge(notificationCountTextView);
        }
    }

    /**
     * Reads the static FavoriteToolbarDataProvider.favCount, so every screen shows the same value;
     * for example 3 shows "3", while 0 or a negative count hides the badge.
     */
    public void updateFavoriteCountInToolbar() {
        View favoriteView = mToolbar.findViewById(R.id.action_favorite);
        if (favoriteView == null) {
            return;
        }
        VdbTextWidget notificationCountTextView = favoriteView.findViewById(R.id.favorite_badge);
        if (notificationCountTextView == null) {
            return;
        }

        if (FavoriteToolbarDataProvider.favCount > 0) {
            notificationCountTextView.setText(String.valueOf(FavoriteToolbarDataProvider.favCount));
            notificationCountTextView.setVisibility(View.VISIBLE);
        } else {
            notificationCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Public users on a live activity go to login; otherwise handleBulkItemRedirections runs with
     * null search params.
     */
    View.OnClickListener bulkRequestButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (checkPublicUser() && !isDestroyed() && !isFinishing()) {
                goToLoginActivity(true);
            } else {
                handleBulkItemRedirections(null);
            }
        }
    };

    /**
     * Only clickability is turned off; a later setOnClickListener from cartFeatureIconVisibility
     * makes the view clickable again, since Android's setOnClickListener sets clickable.
     */
    public void disableBulkIcon() {
        View bulkView = mToolbar.findViewById(R.id.action_bulk_request);
        if (bulkView != null) {
            bulkView.setClickable(false);
        }
    }

    /**
     * Public users go to login; with the jewelry builder the MainActivity cart flow is used,
     * otherwise CartActivity opens for a result so the screen can refresh afterwards.
     */
    View.OnClickListener cartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (checkPublicUser()) {
                goToLoginActivity(true);
            } else {
                if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
                    cartFlowForJewelryBuilder();
                } else {
                    Intent intent = new Intent(view.getContext(), CartActivity.class);
                    ViewUtils.setProductValues(intent,mProductTypeString, mPriceMode);
                    startActivityForResult(intent, Constants.REQUEST_CODE_HANDLE_DATA_ON_RESULT_SCREEN);
                }
            }
        }
    };

    /**
     * Uri.parse of a null redirect URL throws NullPointerException and a URL no app can open
     * throws ActivityNotFoundException; both are reported to Crashlytics instead of crashing.
     */
    View.OnClickListener jfcVdbLogoClickListener = view -> {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(CustomSettings.getCustomApp().getCustomRedirectUrl())));
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log("VdbBaseActivity");
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception("Redirect Url is null for redirection to jfc homepage"));
        } catch (ActivityNotFoundException e) {
            FirebaseCrashlytics.getInstance().log("VdbBaseActivity");
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception("Value of Url: " + CustomSettings.getCustomApp().getCustomRedirectUrl()));
        }
    };

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing LoginActivity forward rather than stacking
     * a new one; isPublicUser tells it why it was opened.
     */
    public void goToLoginActivity(boolean isPublicUser) {
        Intent intent1 = new Intent(this, LoginActivity.class);
        intent1.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
        intent1.putExtra("isPublicUser", isPublicUser);
        ViewUtils.setProductValues(intent1,mProductTypeString, mPriceMode);
        startActivity(intent1);
    }

    /**
     * Uses the global color set rather than the product colors; mutate() keeps the tint from
     * leaking into other users of the same drawable. Background and status bar are set even when
     * mToolbar is null.
     */
    public void setGlobalCustomToolbarTheme() {
        CustomSettings.setMainBackground(findViewById(android.R.id.content), mColors.global_main_bg_color, mColors.global_main_bg_color_bottom);
        CustomSettings.setCustomStatusBar(this, mColors, true);
        Drawable backIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_navigation_home, getTheme()).mutate();
        backIcon.setColorFilter(mColors.global_main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
        if (mToolbar != null) {
            VdbTextWidget mToolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
            mToolbarTitle.setTextColor(mColors.global_main_bg_font_color);
            mToolbar.setNavigationIcon(backIcon);
        }
    }

    /**
     * Resets mToolbar and expects all three icon views to exist in the toolbar layout.
     */
    public void hideToolbarIcons() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        VdbButtonWidget labGrownIcon = mToolbar.findViewById(R.id.labgrown_toolbar_icon);
        View bulkRequestLayout = mToolbar.findViewById(R.id.action_bulk_request);
        View shoppingCartLayout = mToolbar.findViewById(R.id.action_shopping_cart);

        labGrownIcon.setVisibility(View.GONE);
        bulkRequestLayout.setVisibility(View.GONE);
        shoppingCartLayout.setVisibility(View.GONE);
    }

    /**
     * The local map shadows the shared field. Public users get a count of 0 without a request;
     * otherwise the totals of the unified groups are summed, for example groups of 3 and 4 give a
     * badge of 7, and a null body gives 0. A failed call leaves the previous count in place.
     */
    public void getBulkItemsCount() {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("price_mode", mPriceMode);
        if (checkPublicUser()) {
            CartDataProvider.cartCount = 0;
            if (mToolbar != null) {
                setCartCount(mToolbar, "request");
            }
        } else {
            Api.getService().getUnifiedBulkList(queryMap).enqueue(new VDBCallback<UnifiedBulkRequests>(this) {
                @Override
                public void onResponse(Call<UnifiedBulkRequests> call, Response<UnifiedBulkRequests> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        UnifiedBulkRequests unifiedBulkRequests = response.body();
                        int bulkListItemCount = 0;

                        if (unifiedBulkRequests != null) {
                            for (UnifiedBulkRequests.UnifiedBulkItem unifiedBulkItem : unifiedBulkRequests.getUnifiedBulkItemList()) {
                                bulkListItemCount += unifiedBulkItem.getTotalCount();
                            }
                        }

                        CartDataProvider.cartCount = bulkListItemCount;
                        if (mToolbar != null) {
                            setCartCount(mToolbar, "request");
                        }
                    }
                }

                @Override
                public void onFailure(Call<UnifiedBulkRequests> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });

        }
    }

    /**
     * Public users get 0 locally. Otherwise the stock type is picked by checking jewelry, gemstone
     * and lab-grown in that order, with "Diamond" as the fallback, and the count is stored only
     * when the response's errorCode is 0.
     */
    public void getCartItemsCount(final String cartType) {
        if (checkPublicUser()) {
            CartDataProvider.cartCount = 0;
            if (mToolbar != null) {
                setCartCount(mToolbar, cartType);
            }
        } else {
            //Having Api call for Orange cart to check items in Shopping Cart If zero then Badge should not display
            String stockType = mIsJew ? "Jewelry" : mIsGem ? "Gemstone" : mIsLabGrown ? "LabGrownDiamond" : "Diamond";
            queryMap.clear();
            queryMap.put("stock_type", stockType);
            queryMap.put("cart_type", cartType);
            queryMap.put("price_mode", mPriceMode);

            Api.getService().getCartItems(queryMap).enqueue(new VDBCallback<CartItemsResult>(this) {
                @Override
                public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        CartItemsResult cartItemsResult = response.body();
                        if (cartItemsResult != null) {
                            if (cartItemsResult.response.errorCode == 0) {
                                CartItemsResult.CartItemsResponse cartItemsResponse = cartItemsResult.response;
                                CartDataProvider.cartCount = cartItemsResponse.getTotalCartItems();
                                if (mToolbar != null) {
                                    setCartCount(mToolbar, cartType);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CartItemsResult> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }

    /**
     * "request" and "bulk_request" update the request badge; "retail_order" and "order_cart"
     * update the cart badge, all from the single static count. A count of 0 sets the text "0" and
     * hides the badge. Unknown types change no badge but are still forwarded to the result
     * fragment in MainActivity.
     */
    public void setCartCount(Toolbar mToolbar, String cartType) {
        VdbTextWidget bulkRequestBadge = mToolbar.findViewById(R.id.bulk_request_badge);
        VdbTextWidget shoppingCartBadge = mToolbar.findViewById(R.id.shopping_cart_badge);

        if (TextUtils.equals(cartType, "request") || TextUtils.equals(cartType, "bulk_request")) {
            if (bulkRequestBadge != null) {
                bulkRequestBadge.setText(String.valueOf(CartDataProvider.cartCount));
                if (CartDataProvider.cartCount < 1) {
                    bulkRequestBadge.setVisibility(View.GONE);
                } else {
                    bulkRequestBadge.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals(cartType, "retail_order") || TextUtils.equals(cartType, "order_cart")) {
            if (shoppingCartBadge != null) {
                shoppingCartBadge.setText(String.valueOf(CartDataProvider.cartCount));
                if (CartDataProvider.cartCount < 1) {
                    shoppingCartBadge.setVisibility(View.GONE);
                } else {
                    shoppingCartBadge.setVisibility(View.VISIBLE);
                }
            }
        }
        if ((this instanceof MainActivity)) {
            updateCountInResultFragment(cartType);
        }
    }

    /**
     * The dialog is built once and reused, with its message replaced on each call; it cannot be
     * cancelled by back or outside taps. Window attributes are set after show(), since the window
     * layout is applied then.
     */
    protected void showProgressDialog(String msg) {
        TextView msgTextView = null;
        if (progressDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(R.layout.progress_dialog_favorites, false)
                    .cancelable(false);
            progressDialog = builder.build();
        }
        msgTextView = Objects.requireNonNull(progressDialog.getCustomView()).findViewById(R.id.txt_message);
        Objects.requireNonNull(msgTextView).setText(msg);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(progressDialog.getWindow()).setAttributes(ViewUtils.getProgressDialogLayoutParams(progressDialog, this));
    }

    /**
     * Dismisses but keeps the instance, so the next showProgressDialog reuses it.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A null item leaves the toolbar untouched. Green mode uses a title without price, other modes
     * the item's formatted title, and jewelry replaces either with the detail header title before
     * icons and title are set.
     */
    protected void setupToolbar(Item item, boolean showCarat, boolean showColor, boolean showBulkRequestBtn, boolean showOrangeCartBtn, boolean showOrderCartBtn) {
        if (item == null) return;
        setCustomSettings();
        String title;

        if (mPriceMode == PriceMode.GREEN) {
            title = item.getLongShapeShortColorTitleWithNoPrice();
        } else {
            title = item.getTitle(mIsGem, false, showCarat, showColor, mPriceMode);
        }
        if (mIsJew) {
            title = getJeweleryDetailHeaderTitle();
        }

        setToolbarIconsVisibility(showBulkRequestBtn, showOrangeCartBtn, showOrderCartBtn);
        setToolbarTitle(title, true);
    }

    /**
     * Removes the listener as well as clickability, so this icon stays inert until
     * cartFeatureIconVisibility attaches the cart listener again.
     */
    public void disableCartIcon() {
        View shoppingCART = mToolbar.findViewById(R.id.action_shopping_cart);
        if (shoppingCART != null) {
            shoppingCART.setOnClickListener(null);
            shoppingCART.setClickable(false);
        }
    }

    // Hides the keyboard when the user taps outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event is delivered to the views first, so focus changes from this tap are already
        // reflected in getCurrentFocus below.
        boolean ret = super.dispatchTouchEvent(event);
        View view = getCurrentFocus();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (view instanceof EditText) {
            View w = getCurrentFocus();
            if (w != null) {
                // Only a finger lift outside the focused field's bounds hides the keyboard, and
                // the buy, memo and hold screens keep it open.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && !getLocationOnScreen(w).contains(x, y)
                        && !TextUtils.equals(getClass().getSimpleName(), "BuyDiamondActivity")
                        && !TextUtils.equals(getClass().getSimpleName(), "MemoDiamondActivity")
                        && !TextUtils.equals(getClass().getSimpleName(), "HoldDiamondActivity")) {
                    UIUtil.hideKeyboard(this, getWindow().getCurrentFocus());
                }
            }
        }
        return ret;
    }

    /**
     * Builds the view's bounds in screen pixels; for example a view at (40, 300) sized 200 by 48
     * gives left 40, top 300, right 240, bottom 348.
     */
    protected Rect getLocationOnScreen(View mEditText) {
        Rect mRect = new Rect();
        int[] location = new int[2];

        mEditText.getLocationOnScreen(location);

        mRect.left = location[0];
        mRect.top = location[1];
        mRect.right = location[0] + mEditText.getWidth();
        mRect.bottom = location[1] + mEditText.getHeight();
        return mRect;
    }

    //Applies the global theme to the toolbar back icon, main background and status bar
    private void setCustomSettings() {
        // The back icon color depends on mColors and mPriceMode, so this needs onCreate's values;
        // a layout without a toolbar still gets the background, status bar and font scale.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mToolbar != null) {
            Drawable backIcon = getResources().getDrawable(R.drawable.ic_navigation_home).mutate();
            backIcon.setColorFilter(getBackButtonColor(), PorterDuff.Mode.SRC_ATOP);
            mToolbar.setNavigationIcon(backIcon);
        }
        CustomSettings.setMainBackground(findViewById(android.R.id.content), mColors.main_bg_color, mColors.main_bg_color_bottom);
        CustomSettings.setCustomStatusBar(this, mColors, false);
        setFontConfigurations();
    }

    /**
     * An empty message is replaced by the support error text. One dialog is reused: its content is
     * replaced even while showing, and show() is skipped when the activity is going away or the
     * dialog is already visible, so repeated errors produce one popup.
     */
    public void showPopUp(String alertMessage) {
        if (TextUtils.isEmpty(alertMessage)) {
            String supportError = getLocalizedString("systems_error");
            String email = CustomSettings.getCustomApp().getEmail("support", this);
            alertMessage = String.format(LocaleUtils.getInstance().getCurrentLocale(), supportError, email);
        }

        if (commonPopUpDialog == null) {
            commonPopUpDialog = new MaterialDialog.Builder(VdbBaseActivity.this)
                    .content(alertMessage)
                    .positiveText(getLocalizedString("okay"))
                    .positiveColorRes(R.color.default_purple_color)
                    .build();
        } else {
            commonPopUpDialog.setContent(alertMessage);
        }

        if (!isDestroyed() && !isFinishing() && !commonPopUpDialog.isShowing()) {
            commonPopUpDialog.show();
        }
    }

    /**
     * Rebuilds the dialog each time with a copy button that puts the throwable's message on the
     * clipboard, dismissing a visible popup first. Because the shared field is replaced, later
     * showPopUp calls reuse this dialog, copy button included.
     */
    public void showPopUpWithErrorText(String alertMessage,Throwable throwable) {
        if (TextUtils.isEmpty(alertMessage)) {
            String supportError = getLocalizedString("systems_error");
            String email = CustomSettings.getCustomApp().getEmail("support", this);
            alertMessage = String.format(LocaleUtils.getInstance().getCurrentLocale(), supportError, email);
        }

        if (!isDestroyed() && !isFinishing()) {
            if (commonPopUpDialog != null && commonPopUpDialog.isShowing()) {
                commonPopUpDialog.dismiss();
            }
            commonPopUpDialog = new MaterialDialog.Builder(VdbBaseActivity.this)
                    .content(alertMessage)
                    .positiveText(getLocalizedString("okay"))
                    .positiveColorRes(R.color.default_purple_color)
                    .negativeText("Copy error")
                    .negativeColorRes(R.color.default_purple_color)
                    .onNegative((dialog, which) -> {
                        setClipboard(this,throwable.getMessage());
                    }).build();
            commonPopUpDialog.show();
        }
    }


    /**
     * Stores plain text under the label "Copied Text" as the primary clip.
     */
    private void setClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * In MainActivity the content's first child is a DrawerLayout whose first child is the
     * FrameLayout that receives the banner, placed below the action bar; elsewhere the margin also
     * adds the status bar height. If the banner already has a parent, addView throws
     * IllegalStateException and the banner is removed instead, so a second call hides it.
     */
    public void showAlertBanner(String str){

        FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        VdbTextWidget message=alertBanner.findViewById(R.id.message);
        VdbButtonWidget button=alertBanner.findViewById(R.id.close_button);
        alertBanner.setBackgroundColor(mColors.alert_button_orange);
        message.setText(str);
        message.setTextColor(mColors.alert_button_orange_icon_font);
        button.setImageColor(mColors.alert_button_orange_icon_font);

        FrameLayout.LayoutParams frl= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.parseDpValues(52));

        if(this instanceof MainActivity){
            frl.topMargin = getactionBarHeight();
            frameLayout= (FrameLayout) ((DrawerLayout)(frameLayout).getChildAt(0)).getChildAt(0);
        }else {
            frl.topMargin = getStatusBarHeight() + getactionBarHeight();
        }
        alertBanner.setLayoutParams(frl);
        try {
            frameLayout.addView(alertBanner);
        } catch(IllegalStateException e) {
            removeAlertBanner();
        }

    }

    /**
     * Uses the same container path as showAlertBanner; removing a view that is not a child leaves
     * the layout unchanged.
     */
    public void removeAlertBanner(){
        ContentFrameLayout frameLayout = (ContentFrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        if(this instanceof MainActivity){
            ((FrameLayout)((DrawerLayout)frameLayout.getChildAt(0))
                    .getChildAt(0)).removeView(alertBanner);
        }else {
            (frameLayout).removeView(alertBanner);
        }
    }

    /**
     * Reads the platform "status_bar_height" dimension; if the resource is not found the id is 0
     * and the height stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Resolves actionBarSize from the current theme and converts it to pixels; an unresolved
     * attribute gives 0.
     */
    public int getactionBarHeight() {
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)){
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Rebinds and styles both badges, hides all icons, then applies the eligible features in
     * order: request list or lab-grown, shopping cart, order cart. Each later case hides the
     * others, so the last eligible one wins; with both the request and shopping-cart features on
     * and both flags true, the cart shows and the request icon is hidden. Lab-grown shows whenever
     * the request feature is off and allowed, regardless of the flags.
     */
    public void setToolbarIconsVisibility(boolean showRequestIcon, boolean showOrangeCartIcon, boolean showOrderCartIcon) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        VdbButtonWidget labGrownIcon = mToolbar.findViewById(R.id.labgrown_toolbar_icon);
        mBulkRequestBadge = (VdbTextWidget) mToolbar.findViewById(R.id.bulk_request_badge);
        CustomSettings.setNotificationBadge(mBulkRequestBadge);
        View bulkRequestLayout = mToolbar.findViewById(R.id.action_bulk_request);
        mShoppingCartBadge = (VdbTextWidget) mToolbar.findViewById(R.id.shopping_cart_badge);
        CustomSettings.setNotificationBadge(mShoppingCartBadge);
        View shoppingCartLayout = mToolbar.findViewById(R.id.action_shopping_cart);


        hideToolbarIcons();

        if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
            if (showRequestIcon) {
                cartFeatureIconVisibility(SHOW_BULK_REQUEST, labGrownIcon, bulkRequestLayout, shoppingCartLayout);
            }
        } else if (SignedUser.showLabGrownIcon(mProductTypeString)) {
            cartFeatureIconVisibility(SHOW_LABGROWN, labGrownIcon, bulkRequestLayout, shoppingCartLayout);
        }

        if (SignedUser.showShoppingCartFeature(mPriceMode)) {
            if (showOrangeCartIcon) {
                cartFeatureIconVisibility(SHOW_SHOPPING_CART, labGrownIcon, bulkRequestLayout, shoppingCartLayout);
            }
        }

        if (SignedUser.showOrderCartIconInToolbar(mPriceMode)) {
            if (showOrderCartIcon) {
                cartFeatureIconVisibility(SHOW_ORDER_CART, labGrownIcon, bulkRequestLayout, shoppingCartLayout);
            }
        }
    }


    /**
     * Each case attaches the click listener, shows its icon, refreshes its badge and hides the
     * other icons; if its own view is null nothing changes. The order cart reuses the shopping
     * cart view with the "order_cart" badge.
     */
    private void cartFeatureIconVisibility(int SHOW_FEATURE_ICON, VdbButtonWidget labGrownIcon, View bulkRequestLayout, View shoppingCartLayout) {
        switch (SHOW_FEATURE_ICON) {
            case SHOW_BULK_REQUEST:
                if (bulkRequestLayout != null) {
                    bulkRequestLayout.setOnClickListener(bulkRequestButtonClickListener);
                    bulkRequestLayout.setVisibility(View.VISIBLE);
                    setCartCount(mToolbar, "request");
                    //hide other Icon
                    if (shoppingCartLayout != null)
                        shoppingCartLayout.setVisibility(View.GONE);
                    if (labGrownIcon != null)
                        labGrownIcon.setVisibility(View.GONE);
                }
                break;
            case SHOW_SHOPPING_CART:
                if (shoppingCartLayout != null) {
                    shoppingCartLayout.setOnClickListener(cartClickListener);
                    shoppingCartLayout.setVisibility(View.VISIBLE);
                    setCartCount(mToolbar, "retail_order");
                    //Hide other icon
                    if (labGrownIcon != null)
                        labGrownIcon.setVisibility(View.GONE);
                    if (bulkRequestLayout != null)
                        bulkRequestLayout.setVisibility(View.GONE);
                }
                break;
            case SHOW_ORDER_CART:
                if (shoppingCartLayout != null) {
                    shoppingCartLayout.setOnClickListener(cartClickListener);
                    shoppingCartLayout.setVisibility(View.VISIBLE);
                    setCartCount(mToolbar, "order_cart");
                    //hide other Icon
                    if (labGrownIcon != null)
                        labGrownIcon.setVisibility(View.GONE);
                    if (bulkRequestLayout != null)
                        bulkRequestLayout.setVisibility(View.GONE);
                }
                break;
            case SHOW_LABGROWN:
                if (labGrownIcon != null) {
                    labGrownIcon.setVisibility(View.VISIBLE);
                    //hide other Icon
                    if (shoppingCartLayout != null)
                        shoppingCartLayout.setVisibility(View.GONE);
                    if (bulkRequestLayout != null)
                        bulkRequestLayout.setVisibility(View.GONE);
                }
        }

    }

    /**
     * Hides only the lab-grown icon and leaves the other toolbar icons as they are.
     */
    public void hideLabgrownIcon() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        VdbButtonWidget labGrownIcon = mToolbar.findViewById(R.id.labgrown_toolbar_icon);
        if (labGrownIcon != null) {
            labGrownIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the cart type only when the fragment in main_fragment_container is a
     * ResultFragment.
     */
    private void updateCountInResultFragment(String type) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        if (fragment instanceof ResultFragment) {
            ((ResultFragment) fragment).updateCartCount(type);
        }
    }

    /**
     * Shows nothing when the activity is going away or lacks window focus. The dialog is built
     * once; its settings button opens the system settings screen.
     */
    public void showNotConnected() {

        if (isFinishing() || isDestroyed() || !hasWindowFocus()) {
            return;
        }

        if (notConnectedDialog == null) {
            notConnectedDialog = new MaterialDialog.Builder(VdbBaseActivity.this)
                    .content(getLocalizedString("no_internet"))
                    .neutralText(getLocalizedString("dismiss"))
                    .neutralColorRes(R.color.default_purple_color)
                    .positiveText(getLocalizedString("settings"))
                    .positiveColorRes(R.color.default_purple_color)
                    .onPositive((dialog, which) ->
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS)))
                    .build();
        }

        if (!notConnectedDialog.isShowing()) {
            notConnectedDialog.show();
        }
    }

    /**
     * Built once, so canShowRetry and the callback from the first call fix the buttons for later
     * calls. The dialog cannot be dismissed by back or outside taps, and show() is posted through
     * runOnUiThread so it reaches the main thread whatever thread calls this.
     */
    public void showNotConnected(boolean canShowRetry, VDBCallback.OnRetryCallback callback) {
        if (retryConnectDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(VdbBaseActivity.this)
                    .content(getLocalizedString("no_internet"));
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            if (canShowRetry) {
                builder
                        .positiveText(getLocalizedString("try_again"))
                        .onPositive((dialog, which) -> {
                            if (callback != null) {
                                callback.retry();
                            }
                        })
                        .negativeText(getLocalizedString("go_back"))
                        .onNegative((dialog, which) -> {
                            if (callback != null) {
                                callback.goBack();
                            }
                        });
            } else {
                builder
                        .neutralText(getLocalizedString("dismiss"))
                        .neutralColorRes(R.color.default_purple_color)
                        .positiveText(getLocalizedString("settings"))
                        .positiveColorRes(R.color.default_purple_color)
                        .onPositive((dialog, which) ->
                                startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS)));
            }
            retryConnectDialog = builder
                    .build();
        }

        if (!retryConnectDialog.isShowing()) {
            runOnUiThread(() -> retryConnectDialog.show());
        }
    }

    /**
     * An existing dialog's builder is reused, so options set by earlier popups carry over, and the
     * visible dialog is dismissed before the new one shows. Both listeners are called without null
     * checks, so callers must pass them.
     */
    public void showPopup(String messsage, String positiveLable, String negativeLabel, PopUpClickListener positiveListener, PopUpClickListener negativeListener) {

        if (isFinishing() || isDestroyed()) {
            return;
        }
        MaterialDialog.Builder builder;
        if (commonPopUpDialog == null) {
            builder = new MaterialDialog.Builder(VdbBaseActivity.this);
        } else {
            builder = commonPopUpDialog.getBuilder();
            if (commonPopUpDialog.isShowing()) {
                commonPopUpDialog.dismiss();
            }
        }
        builder.content(messsage);
        builder.positiveText(positiveLable);
        builder.negativeText(negativeLabel);
        builder.onPositive((dialog, which) -> positiveListener.onPopUpButtonClicked());
        builder.onNegative((dialog, which) -> negativeListener.onPopUpButtonClicked());
        commonPopUpDialog = builder.build();
        commonPopUpDialog.show();
    }

    @Override
    protected void onResume() {
        // When returning from another app opened by the ad, both flags are cleared together before
        // launchAdBannerActivity runs.
        super.onResume();
        if (redirectedToAnotherApp && AdBannerUtils.pending_ad_display) {
            redirectedToAnotherApp = false;
            AdBannerUtils.pending_ad_display = false;
        }

        if (!skipAdForThisActivity) {//Some screens skip the Ad Banner
            AdBannerUtils.launchAdBannerActivity(this, userPreferences
                    , SignedUser.showCompanyBannerAd(mWhiteMode), mProductTypeString, mPriceMode, AdBannerUtils.ACTIVITY_TYPE);
        }
        // Both badges are refreshed from the single static count, whichever request last updated
        // it.
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setCartCount(mToolbar, "request");
            setCartCount(mToolbar, "retail_order");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onActivityResult runs before onResume, so a flag set there still reaches this activity's
        // next onResume before being cleared here.
        redirectedToAnotherApp = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ad banner result is read, and a missing data intent leaves the flag untouched.
        if (requestCode == REQUEST_CODE_AD_BANNER && data != null) {
            redirectedToAnotherApp = data.getBooleanExtra("redirection", false);
        }
    }

    /**
     * Only MainActivity reloads its home page with the PDF URL; other screens ignore it.
     */
    public void reloadHomePageWithPdfUrl(String pdf_url) {
        if (this instanceof MainActivity) {
            ((MainActivity) this).callFragment("action_redirect", pdf_url, null, null, null);
        }
    }

    /**
     * Signs in with the app's public key and the device's ANDROID_ID. On success the stored users
     * are replaced, and language and currency are copied from the user only when none are set
     * (language also when it equals the device default). Then the custom menu and navigation loads
     * start, and company groups are fetched once both have reported back; with neither enabled,
     * retrieveGroups proceeds at once.
     */
    protected void getPublicUser(PublicLoginListener publicLoginListener) {
        String publicKey = CustomSettings.getCustomApp().getPublicKey();
        String mInstallId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Session session = new Session(mInstallId, publicKey);

        Api.getService().signIn(session)
                .enqueue(new VDBCallback<SignedUser>(VdbBaseActivity.this) {
                    @Override
                    public void onResponse(Call<SignedUser> call, Response<SignedUser> response) {


                        if (response.isSuccessful()) {
                            // Older user records are deleted before the new one is saved, so
                            // SignedUser.getUser below returns this sign-in.
                            SignedUser.deleteUsers();
                            response.body().saveUser();
                            //Updating Language and Currency Prefs
                            String mLocale = UserPreferences.getAppLanguage(VdbBaseActivity.this);
                            if (TextUtils.isEmpty(mLocale) || TextUtils.equals(mLocale, Locale.getDefault().getLanguage())) {
                                String mUserLocale = response.body().user.getUserLocale();
                                UserPreferences.setAppLanguage(VdbBaseActivity.this, mUserLocale);
                            }
                            //Setting Default Currency for user
                            if (TextUtils.isEmpty(UserPreferences.getAppCurrencyCode(VdbBaseActivity.this))) {
                                String mCurrencyCode = response.body().user.getCurrency();
                                UserPreferences.setAppCurrencyCode(VdbBaseActivity.this, mCurrencyCode);
                                UserPreferences.setAppCurrencySymbol(VdbBaseActivity.this, response.body().user.getCurrencySymbol());
                                UserPreferences.setCurrencyConversion(VdbBaseActivity.this, response.body().user.enableCurrencyConversion());
                                UserPreferences.setCurrencyConversionInWhiteMode(VdbBaseActivity.this, response.body().user.enableCurrencyConversionInWhiteMode());
                                UserPreferences.setCustomCurrencySymbol(VdbBaseActivity.this, response.body().user.enableCustomCurrencySymbol());
                            }

                            // Switches the stored search mode to the login price mode before menus
                            // load.
                            new SearchPreferences().setSearchMode(VdbBaseActivity.this, SignedUser.getLoginPriceMode());

                            // Keeps the stored install id in step with ANDROID_ID.
                            saveConfiguration(mInstallId);
                            TrackerUtils.trackUser(SignedUser.getUser(), VdbBaseActivity.this);
                            // One Signal
                            OneSignalUtils.getInstance().setExternalUserId(SignedUser.getUser().getUserId());
                            OneSignalUtils.getInstance().setEmail(SignedUser.getUser());

                            // The flag is raised before the load starts so the retrieveGroups call
                            // at the end returns early; the callback clears it and retries.
                            if (response.body().user.showCustomMenu()) {
                                isMenuLoading = true;
                                SearchPreferences.setCustomMenuEnabled(VdbBaseActivity.this, response.body().user.showCustomMenu());
                                SearchPreferences.setCompanyId(VdbBaseActivity.this, response.body().user.getCompanyId());

                                NetworkUtils.loadCustomMenu(VdbBaseActivity.this, new CustomSettings.CustomSettingsCallback() {
                                    @Override
                                    public void onCustomSettingsLoaded() {
                                        isMenuLoading = false;
                                        retrieveGroups(isMenuLoading, isHamburgerMenuLoading, publicLoginListener);
                                    }

                                    @Override
                                    public void goBack() {
                                        NetworkUtils.silentLogout(VdbBaseActivity.this, mCustomMenu, searchPreferences, mPriceMode);
                                    }
                                });
                            } else {
                                isMenuLoading = false;
                            }

                            // Same gate for the navigation data. With both loads running, the
                            // first callback still sees the other flag true and stops; the second
                            // one continues.
                            if (response.body().user.customNavigationEnabled()) {
                                isHamburgerMenuLoading = true;

                                HamburgerManager.getInstance().loadHamburgerData(VdbBaseActivity.this, new CustomSettings.CustomSettingsCallback() {
                                    @Override
                                    public void onCustomSettingsLoaded() {
                                        isHamburgerMenuLoading = false;
                                        retrieveGroups(isMenuLoading, isHamburgerMenuLoading, publicLoginListener);
                                    }

                                    @Override
                                    public void goBack() {
                                        NetworkUtils.silentLogout(VdbBaseActivity.this, mCustomMenu, searchPreferences, mPriceMode);
                                    }
                                }, "visibility_private");
                            } else {
                                isHamburgerMenuLoading = false;
                            }
                            retrieveGroups(isMenuLoading, isHamburgerMenuLoading, publicLoginListener);

                        }

                    }
                });

    }

    /**
     * Receives the current flag values and returns while either load is pending.
     */
    private void retrieveGroups(boolean isMenuLoading, boolean isHamburgerMenuLoading, PublicLoginListener publicLoginListener) {
        if (isMenuLoading || isHamburgerMenuLoading) return;

        loadCustomSearchMenu(publicLoginListener);
    }

    /**
     * With a custom search menu the group fetch waits for that menu to load; otherwise it starts
     * at once.
     */
    public void loadCustomSearchMenu(PublicLoginListener publicLoginListener) {
        if (SignedUser.isCustomSearchMenu()) {
            NetworkUtils.loadCustomSearchMenu(this, new NetworkUtils.LoadCustomSearchMenuCallback() {
                @Override
                public void onCustomMenuLoaded() {
                    retrieveCompanyGroups(publicLoginListener, true);
                }
            });
        } else {
            retrieveCompanyGroups(publicLoginListener, true);
        }
    }

    /**
     * Saves the fetched groups without clearing older ones first, unlike getCompanyGroups. Any
     * exception, such as a null body, is printed and swallowed, so the listener is not called in
     * that case, and on failure it is not called either.
     */
    public void retrieveCompanyGroups(PublicLoginListener publicLoginListener, boolean initializeGroupsId) {
        Api.getService().getCompanyGroups(5).enqueue(new VDBCallback<CompanyGroupsResult>(this) {
            @Override
            public void onResponse(Call<CompanyGroupsResult> call, Response<CompanyGroupsResult> response) {
                try {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        List<CompanyGroup> groups = response.body().data.groups;
                        CompanyGroup.saveItems(groups);
                        if (initializeGroupsId)
                            initializeSelectedGroupIds();
                        publicLoginListener.onSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompanyGroupsResult> call, Throwable t) {
                Log.d("error company groups", String.valueOf(t.getMessage()));
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Thin wrapper over SignedUser so subclasses can override the public-user check.
     */
    public boolean checkPublicUser() {
        return SignedUser.isPublicUser();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart repeats after each onStop, so the check avoids a second registration;
        // unregistering happens only in onDestroy, so events still arrive while the activity is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public-user changes are ignored. For a real user the login price mode is adjusted by the
     * user's profile, stored in the ViewModel and picked up by the next onCreate; jewelry builder
     * apps call the hook instead of recreating, so the pending mode waits until a later onCreate.
     */
    @Subscribe
    public void onEvent(UserChangeEvent userChangeEvent) {
        if (userChangeEvent != null
                && !userChangeEvent.isPublicUser()) {
            mPriceMode = SignedUser.getLoginPriceMode();

            updatePriceMode();

            vdbBaseViewModel.pending_price_mode_on_recreate = mPriceMode;
            if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
                jewelryBuilderPublicLogin();
            } else {
                recreate();
            }
        }
    }

    /**
     * Empty here; subclasses override it for the jewelry builder login flow.
     */
    public void jewelryBuilderPublicLogin() {
    }

    /**
     * A forced green profile sets green; a hidden price profile sets orange; otherwise the mode is
     * left as is. The mode flags are recomputed in every case, even with no user.
     */
    public void updatePriceMode(){
        User user = SignedUser.getUser();
        if(user!=null){
             if(user.forceGreenPriceProfile()) {
                mPriceMode = PriceMode.GREEN;
            } else if(!user.isPriceProfileVisible()) {
                 mPriceMode=PriceMode.ORANGE;
            }
        }
        updatePriceModes();
    }

    /**
     * Empty subscriber hooks for subclasses to override; they do nothing in this class.
     */
    @Subscribe
    public void onEvent(RefreshProductIconsEvent event) {

    }

    @Subscribe
    public void onEvent(NewSearchEvent event) {

    }

    @Subscribe
    public void onEvent(MatchPairSwitchStoneEvent event) {

    }

    /**
     * Forces a font scale of 1 so layouts ignore the system text size; for example a scale of 1.3
     * becomes 1.0 and scaledDensity becomes equal to density. A scale already at 1 skips the
     * update.
     */
    protected void setFontConfigurations() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale > (float) 1 || configuration.fontScale < (float) 1) {
            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }

    }

    /**
     * Creates the configuration with this install id when none exists, and rewrites it only when
     * the stored id differs.
     */
    private void saveConfiguration(String mInstallId) {
        com.sylelia.android.data.Configuration configuration = com.sylelia.android.data.Configuration.getConfiguration();
        if (configuration == null) {
            configuration = new com.sylelia.android.data.Configuration(mInstallId);
            configuration.saveConfig();
        } else {
            if (!TextUtils.equals(mInstallId, configuration.getMInstallId())) {
                configuration.setMInstallId(mInstallId);
                configuration.saveConfig();
            }
        }
    }

    /**
     * Keeps the three mode flags consistent with mPriceMode; call it after any change to the mode.
     */
    public void updatePriceModes() {
        mGreenMode = (mPriceMode == PriceMode.GREEN);
        mWhiteMode = (mPriceMode == PriceMode.WHITE);
        mOrangeMode = (mPriceMode == PriceMode.ORANGE);
    }

    /**
     * Only one count is fetched, by priority: request list, then shopping cart, then order cart;
     * with none of the features on, no request is made.
     */
    protected void getCount() {
        if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
            getBulkItemsCount();
        } else if (SignedUser.showShoppingCartFeature(mPriceMode)) {
            getCartItemsCount("retail_order");
        } else if (SignedUser.isOrderCardEnabled(mPriceMode)) {
            getOrderCartItems();
        }
    }

    /**
     * Same as getCartItemsCount with the "order_cart" type, but the response is dropped when the
     * activity is finishing or destroyed.
     */
    public void getOrderCartItems() {
        if (checkPublicUser()) {
            CartDataProvider.cartCount = 0;
            if (mToolbar != null) {
                setCartCount(mToolbar, "order_cart");
            }
        } else {
            String stockType = mIsJew ? "Jewelry" : mIsGem ? "Gemstone" : mIsLabGrown ? "LabGrownDiamond" : "Diamond";
            queryMap.clear();
            queryMap.put("stock_type", stockType);
            queryMap.put("cart_type", "order_cart");
            queryMap.put("price_mode", mPriceMode);

            Api.getService().getCartItems(queryMap)
                    .enqueue(new VDBCallback<CartItemsResult>(this) {
                        @Override
                        public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                            super.onResponse(call, response);
                            if (isFinishing() || isDestroyed()) return;
                            if (response.isSuccessful()) {
                                CartItemsResult cartItemsResult = response.body();
                                if (cartItemsResult != null) {
                                    if (cartItemsResult.response.errorCode == 0) {
                                        CartItemsResult.CartItemsResponse cartItemsResponse = cartItemsResult.response;
                                        CartDataProvider.cartCount = cartItemsResponse.getTotalCartItems();
                                        if (mToolbar != null) {
                                            setCartCount(mToolbar, "order_cart");
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CartItemsResult> call, Throwable t) {
                            super.onFailure(call, t);
                        }
                    });
        }
    }

    /**
     * Stores the server's can-request flag and message in user preferences; a failure is recorded
     * to Crashlytics and the stored values stay as they were.
     */
    protected void updateCanRequest() {
        Api.getService().getCanRequestMessage()
                .enqueue(new VDBCallback<CanRequest>(VdbBaseActivity.this) {
                    @Override
                    public void onResponse(Call<CanRequest> call, Response<CanRequest> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            CanRequest canRequest = response.body();
                            userPreferences.setCanRequest(VdbBaseActivity.this, canRequest.data.can_request);
                            userPreferences.setCanRequestMessage(VdbBaseActivity.this, canRequest.data.message);
                        }
                    }

                    @Override
                    public void onFailure(Call<CanRequest> call, Throwable t) {
                        super.onFailure(call, t);
                        FirebaseCrashlytics.getInstance().recordException(t);
                    }
                });
    }

    /**
     * Uses the custom detail title when the menu defines one and it is visible in the current
     * price mode; otherwise the localized default.
     */
    private String getJeweleryDetailHeaderTitle()
    {
        String title = getLocalizedString("jewelry_details");
        if (mCustomMenu.detailCustomTitle != null && ViewUtils.getItemVisibility( mCustomMenu.detailCustomTitle, mPriceMode)) {
            title = mCustomMenu.detailCustomTitle.getLongName();
        }

        return title;
    }

    /**
     * Posters like this one send events on the default EventBus; this activity is itself
     * registered, so its own subscriber hook also receives them.
     */
    public void favoriteCounterUpdateEvent() {
        EventBus.getDefault().post(new FavoriteCountUpdateEvent(true));
    }

    @Subscribe
    public void onEvent(FavoriteCountUpdateEvent favoriteCountUpdateEvent) {

    }

    /**
     * Wraps the item id, new status and type in an update event for other registered screens.
     */
    public void bulkRequestUpdateEvent(boolean status, int itemId, String type) {
        EventBus.getDefault().post(new BulkRequestUpdateEvent(true, status, itemId, type));
    }

    @Subscribe
    public void onEvent(BulkRequestUpdateEvent bulkRequestUpdateEvent) {

    }

    public void favoriteItemUpdateEvent(boolean status, int itemId, String type) {
        EventBus.getDefault().post(new FavoriteItemEvent(true, status, itemId, type));
    }

    @Subscribe
    public void onEvent(FavoriteItemEvent favoriteItemEvent) {

    }

    public void notificationCounterUpdateEvent() {
        EventBus.getDefault().post(new NotificationUpdateEvent(true));
    }

    @Subscribe
    public void onEvent(NotificationUpdateEvent notificationUpdateEvent) {

    }

    @Subscribe
    public void onEvent(VariationsAddedEvent variationsAddedEvent) {

    }

    @Subscribe
    public void onEvent(BulkListUpdateEvent bulkListUpdateEvent) {

    }

    /**
     * OK closes this activity as well as the dialog. Jewelry uses its own content and button
     * colors; other products only recolor the button.
     */
    public void showDialogForOrangeModeRequest() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(VdbBaseActivity.this)
                .content(getLocalizedString("request_submitted_successfully"))
                .positiveText(getLocalizedString("ok"))
                .onPositive((dialog, which) -> {
                    finish();
                    dialog.dismiss();

                });

        if (mIsJew) {
            builder.contentColorRes(R.color.dialog_text_color_jewelry);
            builder.positiveColorRes(R.color.dialog_text_color_jewelry);
        } else {
            builder.positiveColorRes(R.color.default_purple_color);
        }

        builder.show();

    }

    /**
     * The authority must match the FileProvider declared for the app. The MIME type is chosen by
     * substring of the file name, so a name containing "jpg" anywhere counts as an image; names
     * with neither substring send no type. The grant flags let the chosen app read and write the
     * URI.
     */
    public void shareFile(File file) {
        Uri uri = FileProvider.getUriForFile(this, "com.galbevia.android.fileprovider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String fname = file.getName();
        if (fname.contains("jpg"))
            shareIntent.setType("image/*");
        else if (fname.contains("pdf"))
            shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getLocalizedString("share_using")));
    }

    /**
     * Sends the text through the system chooser with a localized title.
     */
    public void shareLink(String link) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(shareIntent, getLocalizedString("share_using")));
    }

    /**
     * Every on-screen string here goes through the translation manager by key rather than Android
     * string resources.
     */
    public String getLocalizedString(String key) {
        return LanguageTranslationManager.getInstance().getTranslatedValue(key);
    }

    //setup the Bottom sheet dialog for Share option in Multiple Cases
    public void setUpBottomSheetForShare(OnItemSelectedListener listener,String title) {
        // The sheet is built only once; later calls with another listener or title are ignored
        // until nullifyBottomSheetInstance, and updateBottomSheetTitle changes the title in
        // between.
        if (bottomSheetDialog == null) {
            onItemSelectedListener = listener;
            bottomSheetDialog = new BottomSheetDialog(this);
            View sheetView = getLayoutInflater().inflate(R.layout.unified_collection_share_bottom_sheet_dialog, null);
            sheetTitle = sheetView.findViewById(R.id.share_multiple_item_question);
            shareViaEmailText = sheetView.findViewById(R.id.share_via_email_text);
            shareViaNativeText = sheetView.findViewById(R.id.share_via_native_text);
            shareViaEmailTextWithoutPrice = sheetView.findViewById(R.id.share_via_email_text_without_price);
            shareViaNativeTextWithoutPrice = sheetView.findViewById(R.id.share_via_native_text_without_price);

            sheetTitle.setText(title);

            bottomSheetDialog.setContentView(sheetView);
            shareViaEmailText.setOnClickListener(onShareWithPriceClicked);
            shareViaEmailTextWithoutPrice.setOnClickListener(onShareWithoutPriceClicked);
            shareViaNativeTextWithoutPrice.setOnClickListener(onNativeShareWithoutPriceClicked);
            shareViaNativeText.setOnClickListener(onNativeShareWithPriceClicked);

            // Without-price options become visible only when the user may share without prices;
            // green mode hides both with-price options.
            if (SignedUser.allowWithoutPriceShare()) {
                shareViaNativeTextWithoutPrice.setVisibility(View.VISIBLE);
                shareViaEmailTextWithoutPrice.setVisibility(View.VISIBLE);
            }

            if(mPriceMode==PriceMode.GREEN){
                shareViaEmailText.setVisibility(View.GONE);
                shareViaNativeText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Does nothing before the sheet is built.
     */
    public void updateBottomSheetTitle(String title){
        if(bottomSheetDialog!=null){
            sheetTitle.setText(title);
        }
    }

    /**
     * Needs a prior setUpBottomSheetForShare. A count of 0 uses single-item wording; otherwise the
     * count fills the plural templates, for example 3 gives text for three items. Visibility rules
     * are applied again before showing.
     */
    public void showBottomSharePopUp(int i) {
        if (bottomSheetDialog == null)
            return;
        if (i == 0) {
            shareViaEmailText.setText(getLocalizedString("share_with_prices_via_email"));
            shareViaNativeText.setText(getLocalizedString("share_with_prices_via_another_app"));
            shareViaEmailTextWithoutPrice.setText(getLocalizedString("share_via_email_without_prices"));
            shareViaNativeTextWithoutPrice.setText(getLocalizedString("share_via_another_app_without_prices"));
        } else {
            shareViaEmailText.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    getLocalizedString("share_with_prices_via_email"), i));
            shareViaNativeText.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    getLocalizedString("share_with_prices_via_another_app"), i));
            shareViaEmailTextWithoutPrice.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    getLocalizedString("share_multiple_items_via_email_without_price"), i));
            shareViaNativeTextWithoutPrice.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    getLocalizedString("share_multiple_items_via_another_app_without_price"), i));
        }
        if (SignedUser.allowWithoutPriceShare()) {
            shareViaNativeTextWithoutPrice.setVisibility(View.VISIBLE);
            shareViaEmailTextWithoutPrice.setVisibility(View.VISIBLE);
        }

        if(mPriceMode==PriceMode.GREEN){
            shareViaEmailText.setVisibility(View.GONE);
            shareViaNativeText.setVisibility(View.GONE);
        }
        bottomSheetDialog.show();
    }

    /**
     * Each option sends a fixed command string to the listener, so listeners must compare against
     * these exact strings.
     */
    private final View.OnClickListener onShareWithPriceClicked = view -> {
        share("share via email with price");
    };

    private final View.OnClickListener onShareWithoutPriceClicked = view -> {
        share("share via email without price");
    };

    private final View.OnClickListener onNativeShareWithPriceClicked = view -> {
        share("share via native link with price");
    };

    private final View.OnClickListener onNativeShareWithoutPriceClicked = view -> {
        share("share via native link without price");
    };

    /**
     * The sheet is dismissed first, even when no listener is set.
     */
    private void share(String str) {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        if (onItemSelectedListener == null) return;
        onItemSelectedListener.onItemSelected(str);
    }


    /**
     * Sends only the item ids, with stock type "mix" and share type "mix_multiple", to
     * ShareCollectionActivity.
     */
    public void shareMultipleItemsViaEmail(List<Item> itemList, boolean showPrise) {
        Intent intent = new Intent(this, ShareCollectionActivity.class);
        ViewUtils.setProductValues(intent,mProductTypeString, mPriceMode);
        intent.putExtra("stock_type", "mix");
        intent.putExtra("show_price_info", showPrise);

        ArrayList<Integer> idList = new ArrayList<>();
        for (Item item : itemList) {
            idList.add(item.getId());
        }
        intent.putIntegerArrayListExtra("diamond_list", idList);
        intent.putExtra("share_type", "mix_multiple");
        startActivity(intent);
    }


    /**
     * Mixed collections use "mix"; otherwise the stock type is taken from the product flags in the
     * order diamond, gemstone, jewelry, with lab-grown as the fallback.
     */
    public void shareCollectionViaEmail(String collectionName, int collectionId, int itemCount, boolean showPrice, boolean isMix) {
        Intent intent = new Intent(this, ShareCollectionActivity.class);
        ViewUtils.setProductValues(intent,mProductTypeString, mPriceMode);
        intent.putExtra("show_price_info", showPrice);
        intent.putExtra("collection_id", collectionId);
        intent.putExtra("collection_size", itemCount);
        intent.putExtra("collection_name", collectionName);

        if (isMix) {
            intent.putExtra("stock_type", "mix");
            intent.putExtra("share_type", "mix_collection");
        } else {
            String stockType = mIsDiamond ? "diamond" : mIsGem ? "gemstone" : mIsJew ? "jewelry" : "lab_grown_diamond";
            intent.putExtra("share_type", "collection");
            intent.putExtra("stock_type", stockType);
        }

        startActivity(intent);
    }

    /**
     * Builds the share-link body, for example ids 5 and 9 with prices give stock_item_id [5, 9]
     * and extra_attributes {"price": true}.
     */
    public void shareMultipleItemsViaNativeShare(List<Item> itemList, boolean showPrise) {
        JsonObject body = new JsonObject();
        body.addProperty("stock_item_type", "mix");
        body.addProperty("share_type", "mix_multiple");
        body.addProperty("priceMode", mPriceMode);
        body.addProperty("share_via", "native");

        JsonArray array = new JsonArray();
        for (Item item : itemList) {
            array.add(item.getId());
        }

        body.add("stock_item_id", array);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("price", showPrise);
        body.add("extra_attributes", jsonObject);

        nativeShare(body);
    }

    /**
     * Same body layout as the multi-item share, keyed by collection id and typed like
     * shareCollectionViaEmail.
     */
    public void shareCollectionViaNativeShare(int collectionId, boolean showPrice, boolean isMix) {

        JsonObject body = new JsonObject();
        body.addProperty("id", collectionId);
        body.addProperty("priceMode", mPriceMode);
        body.addProperty("share_via", "native");

        if (isMix) {
            body.addProperty("share_type", "mix_collection");
            body.addProperty("stock_item_type", "mix");
        } else {
            String stockType = mIsDiamond ? "diamond" : mIsGem ? "gemstone" : mIsJew ? "jewelry" : "lab_grown_diamond";
            body.addProperty("share_type", "collection");
            body.addProperty("stock_item_type", stockType);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("price", showPrice);
        body.add("extra_attributes", jsonObject);

        nativeShare(body);
    }

    /**
     * The chooser opens only when the response parses and its success flag is set; other outcomes
     * are left to the base callback.
     */
    public void nativeShare(JsonObject body) {
        Api.getService().getShareLink(body).enqueue(new VDBCallback<ShareData>(this) {
            @Override
            public void onResponse(Call<ShareData> call, Response<ShareData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ShareData shareData = response.body();
                    if (shareData != null && shareData.success) {
                        showNativeSharePopUp(shareData);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareData> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * An empty link shows nothing; otherwise the title is the subject and title plus link form the
     * text.
     */
    private void showNativeSharePopUp(ShareData data) {
        String link = data.link;
        String title = data.title;
        if (!TextUtils.isEmpty(link)) {

            String linkMessage = title + " \n" + link;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, linkMessage);
            startActivity(Intent.createChooser(shareIntent, getLocalizedString("share_using")));
        }
    }

    /**
     * Lets the next setUpBottomSheetForShare build a fresh sheet with a new listener and title.
     */
    public void nullifyBottomSheetInstance() {
        bottomSheetDialog = null;
        onItemSelectedListener = null;
    }

    /**
     * Rereads the menu for the current product type, for example after custom settings were
     * reloaded.
     */
    public void reloadCustomMenuData() {
            mCustomMenu = CustomSettings.getCustomMenu(mProductTypeString);
    }

    public void LanguageUpdateEvent() {
        EventBus.getDefault().post(new LanguageUpdateEvent(true));
    }

    @Subscribe
    public void onEvent(LanguageUpdateEvent languageUpdateEvent) {

    }

    public void MatchPairSwitchStoneEvent(int selectedId) {
        EventBus.getDefault().post(new MatchPairSwitchStoneEvent(true, selectedId));
    }

    public void SearchGroupUpdateEvent(String s) {
        EventBus.getDefault().post(new SearchGroupUpdateEvent(s));
    }

    @Subscribe
    public void onEvent(SearchGroupUpdateEvent searchGroupUpdateEvent) {

    }

    //Back button color depends on the price mode
    public int getBackButtonColor() {
        // Orange and green modes use their hamburger icon colors; white and any other mode use the
        // main icon color.
        int btnColor = mColors.main_bg_icon_color;

        if (mPriceMode == PriceMode.ORANGE) {
            btnColor = mColors.menu_orange_price_mode_hamburger_icon_color;
        } else if (mPriceMode == PriceMode.GREEN) {
            btnColor = mColors.menu_green_price_mode_hamburger_icon_color;
        }

        return btnColor;
    }

    /**
     * getDisplay is available from Android 11 (R); older versions use the window manager's default
     * display. Real metrics include system bars, so a 1080 by 2400 panel is stored as "1080x2400";
     * a null display stores nothing.
     */
    private void getDeviceDimensions() {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = getDisplay();
        } else {
            display = getWindowManager().getDefaultDisplay();
        }


        if (display != null) {
            display.getRealMetrics(displayMetrics);
            int h = displayMetrics.heightPixels;
            int w = displayMetrics.widthPixels;
            SearchPreferences.setPhoneDimensions(w + "x" + h);
        }
    }

    /**
     * Without a user the callback runs at once. Otherwise stored groups are replaced with the
     * fetched ones and the preferred ids reset before the callback; exceptions are swallowed and
     * failures do not call it.
     */
    public void getCompanyGroups(Activity activity, int requestCode, CustomCompanyGroupsCallback customCompanyGroupsCallback) {
        if (SignedUser.getUser() == null) {
            customCompanyGroupsCallback.onCustomCompanyGroupsLoaded();
            return;
        }

        Api.getService().getCompanyGroups(5).enqueue(new VDBCallback<CompanyGroupsResult>(activity) {
            @Override
            public void onResponse(Call<CompanyGroupsResult> call, Response<CompanyGroupsResult> response) {
                try {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        List<CompanyGroup> groups = response.body().data.groups;
                        CompanyGroup.deleteAll();
                        CompanyGroup.saveItems(groups);
                        initializeSelectedGroupIds();
                        customCompanyGroupsCallback.onCustomCompanyGroupsLoaded();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompanyGroupsResult> call, Throwable t) {
                Log.d("error company groups", String.valueOf(t.getMessage()));
                super.onFailure(call, t);
            }
        });
    }

    public interface CustomCompanyGroupsCallback {
        void onCustomCompanyGroupsLoaded();
    }

    public LinearLayout getAlertBanner() {
        return alertBanner;
    }

    /**
     * Checks diamond, gemstone and jewelry in that order, falling back to the lab-grown list when
     * none is set.
     */
    public List<Integer> getPreferredGroupdsID(){
        return mIsDiamond ? SearchPreferences.getPreferredGroupsIds(this) : mIsGem ?SearchPreferences.getPreferredGroupsIdsGemstone(this) : mIsJew ? SearchPreferences.getPreferredGroupsIdsJewelry(this)
                : SearchPreferences.getPreferredGroupsIdsLabGrownDiamond(this);
    }

    /**
     * Same lookup keyed by an explicit type name, with lab-grown for any unmatched or null name.
     */
    public List<Integer> getChangeProductGroupds(String productType){
        if (TextUtils.equals(productType,"diamond")){
            return SearchPreferences.getPreferredGroupsIds(this);
        }else if (TextUtils.equals(productType,"gemstone")){
            return SearchPreferences.getPreferredGroupsIdsGemstone(this);
        }else if (TextUtils.equals(productType,"jewelry")){
            return SearchPreferences.getPreferredGroupsIdsJewelry(this);
        } else {
            return SearchPreferences.getPreferredGroupsIdsLabGrownDiamond(this);
        }

    }

    /**
     * Indices 0 to 3 map to diamond, lab-grown, gemstone and jewelry, and the first group of each
     * becomes the single preferred id; an empty index is skipped and its stored preference left
     * unchanged. The list is cleared after each save for reuse.
     */
    public void initializeSelectedGroupIds() {
        List<Integer> groupsIds = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            List<CompanyGroup> groups = CompanyGroup.getItems(0, this, i);
            if (groups.isEmpty()) continue;
            CompanyGroup group = groups.get(0);
            groupsIds.add(group.getId());
            switch (i) {
                case 0:
                    SearchPreferences.setPreferredGroupIdsDiamond(this, groupsIds);
                    break;
                case 1:
                    SearchPreferences.setPreferredGroupIdsLabGrownDiamond(this, groupsIds);
                    break;
                case 2:
                    SearchPreferences.setPreferredGroupIdsGemstone(this, groupsIds);
                    break;
                case 3:
                    SearchPreferences.setPreferredGroupIdsJewelry(this, groupsIds);
                    break;
            }
            groupsIds.clear();
        }
    }

    /**
     * Maps 0 to 0, 1 to 2 and 2 to 3; any other value, for example 5, maps to 1.
     */
    public int getPreferredThemeType(int mTheme) {
        switch (mTheme) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 1;
        }
    }

    public interface PopUpClickListener {
        public void onPopUpButtonClicked();
    }

    /**
     * Public users go to login. Green mode offers only without-price options; otherwise with-price
     * options are offered, plus without-price ones when allowed. The tapped text is routed to
     * handleItemSelectorClick.
     */
    public void onShareClicked(Item mItem, ProgressBar progressBar) {
        if (checkPublicUser()) {
            goToLoginActivity(true);
            return;
        }

        CharSequence[] items = {""};
        ItemSelectorDialog itemSelectorDialog = new ItemSelectorDialog();
        String[] options;
        if (mPriceMode == PriceMode.GREEN) {
            options = new String[]{getLocalizedString("share_via_email_without_prices"),
                    getLocalizedString("share_via_another_app_without_prices")};
        } else if (SignedUser.allowWithoutPriceShare()) {
            options = new String[]{getLocalizedString("share_with_prices_via_email"),
                    getLocalizedString("share_via_email_without_prices"),
                    getLocalizedString("share_with_prices_via_another_app"),
                    getLocalizedString("share_via_another_app_without_prices")};
        } else {
            options = new String[]{getLocalizedString("share_with_prices_via_email"),
                    getLocalizedString("share_with_prices_via_another_app")};
        }
        itemSelectorDialog.setItems(options);
        itemSelectorDialog.enableSearch(false);
        itemSelectorDialog.setTitle(getLocalizedString("native_share_type_question"));
        itemSelectorDialog.setOptionItemLayout(R.layout.native_share_dialog_option);
        itemSelectorDialog.setItemsCallbackSingleChoice((dialog, itemView, position, text) -> {
            handleItemSelectorClick(text, mItem, progressBar);
            return true;
        });
        itemSelectorDialog.show(getSupportFragmentManager(), "TAG");
    }

    /**
     * Matches the tapped text against localized strings, so the option labels and these keys must
     * stay identical. New detail pages use the in-app email dialog; older ones open
     * SendMailActivity, with suppress_price_info for the no-price case. Native share options
     * request a link.
     */
    private void handleItemSelectorClick(CharSequence text, Item mItem, ProgressBar progressBar) {
        if (TextUtils.equals(text, getLocalizedString("share_via_email"))
                || TextUtils.equals(text, getLocalizedString("share_with_prices_via_email"))) {
            if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString)) {
                shareEmailPopUp(true, mItem, progressBar);
            } else {
                Intent intent = new Intent(this, SendMailActivity.class);
                ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                intent.putExtra("diamond", mItem);
                startActivity(intent);
            }
        } else if (TextUtils.equals(text, getLocalizedString("share_via_email_without_prices"))) {
            Intent intent = new Intent(this, SendMailActivity.class);
            if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString)) {
                shareEmailPopUp(false, mItem, progressBar);
            } else {
                ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                intent.putExtra("diamond", mItem);
                intent.putExtra("suppress_price_info", true);
                startActivity(intent);
            }
        } else if (TextUtils.equals(text, getLocalizedString("share_with_prices_via_another_app"))) {
            getShareLink(true, mItem, progressBar);
        } else if (TextUtils.equals(text, getLocalizedString("share_via_another_app_without_prices"))) {
            getShareLink(false, mItem, progressBar);
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; it stays open until sendMail
     * succeeds and dismisses it.
     */
    public void shareEmailPopUp(boolean showPrice, Item mItem, ProgressBar progressBar) {
        final ShareEmailDialog shareEmailDialog = new ShareEmailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("share_pop_up_title",getShowSharePopupTitle(mProductTypeString));
        shareEmailDialog.setArguments(bundle);
        shareEmailDialog.setCancelable(false);

        shareEmailDialog.setShareCallbackListener(new OnShareCallBackListener() {
            @Override
            public void onShareClicked(String[] emails, String comment) {
                sendMail(showPrice, emails, comment, mItem, progressBar, shareEmailDialog);
            }
        });
        shareEmailDialog.show(getSupportFragmentManager(), ShareEmailDialog.newInstance().getTag());
    }

    /**
     * Switching on a String throws NullPointerException for null, so a type is required; unknown
     * types get the lab-grown title.
     */
    public String getShowSharePopupTitle(String type) {
        switch (type) {
            case "diamond":
                return getLocalizedString("share_diamond_details");
            case "gemstone":
                return getLocalizedString("share_gemstone_details");
            case "jewelry":
                return getLocalizedString("share_jewelry_details");
            default:
                return getLocalizedString("share_lab_grown_details");
        }
    }

    /**
     * Type and subject follow gemstone, then lab-grown, then diamond for everything else; the item
     * id and price mode are sent as strings.
     */
    public StockMail getMailData(Item mItem) {
        StockMail mailData = new StockMail();
        if (mIsGem) {
            mailData.type = "gemstone";
        } else if (mIsLabGrown) {
            mailData.type = "lab_grown_diamond";
        } else {
            mailData.type = "diamond";
        }
        mailData.email_type = "share_stock_item";

        if (mIsGem) {
            mailData.subject = "Check out this Gemstone from VDB";
        } else if (mIsLabGrown) {
            mailData.subject = "Check out this Lab Grown Diamond from VDB";
        } else {
            mailData.subject = "Check out this Diamond from VDB";
        }

        mailData.stock_item_id = String.valueOf(mItem.getId());
        mailData.priceMode = String.valueOf(mPriceMode);
        return mailData;
    }


    /**
     * Shows the progress bar and sends the mail with the price flag in the extra attributes. A
     * body with an "error" key toasts that text and keeps the dialog open for another try; a body
     * without one dismisses it. An unsuccessful response or failure toasts a generic error, and
     * the progress bar is hidden in every outcome.
     */
    public void sendMail(boolean showPrice, String[] emails, String messageToShare, Item mItem, ProgressBar progressBar, ShareEmailDialog shareEmailDialog) {
        showProgressBar(progressBar, true);
        StockMail mailData = getMailData(mItem);
        mailData.to = emails;
        mailData.user_comment = messageToShare;

        StockMail.ExtraAttributes extraAttributes = mailData.extraAttributes;
        if (extraAttributes == null) {
            extraAttributes = new StockMail.ExtraAttributes();
        }
        extraAttributes.showPrice(showPrice);
        mailData.extraAttributes = extraAttributes;
        Api.getService().sendMail(mailData).enqueue(new VDBCallback<JsonElement>(this) {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JsonObject responseData = response.body().getAsJsonObject();
                    if (responseData.has("error")) {
                        String error = responseData.get("error").getAsString();
                        Toast.makeText(VdbBaseActivity.this, error, Toast.LENGTH_LONG).show();
                    } else {
                        if(shareEmailDialog != null){
                            shareEmailDialog.dismiss();
                        }
                        Toast.makeText(VdbBaseActivity.this, getLocalizedString("share_email_message"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(VdbBaseActivity.this, getLocalizedString("error_sending_message"), Toast.LENGTH_LONG).show();
                }
                showProgressBar(progressBar, false);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                showProgressBar(progressBar, false);
                Toast.makeText(VdbBaseActivity.this, getLocalizedString("error_sending_message"), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Requests a share link for one item. An empty link or an unsuccessful response is routed to
     * onFailure, which hides the progress bar; a missing title falls back to getShareMessage.
     */
    private void getShareLink(boolean showPrice, Item mItem, ProgressBar progressBar) {
        showProgressBar(progressBar, true);
        JsonObject body = new JsonObject();
        body.addProperty("stock_item_id", mItem.getId());
        body.addProperty("priceMode", mPriceMode);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("price", showPrice);
        body.add("extra_attributes", jsonObject);

        Api.getService().getShareLink(body).enqueue(new VDBCallback<ShareData>(this) {
            @Override
            public void onResponse(Call<ShareData> call, Response<ShareData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    String link = response.body().link;
                    String title = response.body().title;
                    if (!TextUtils.isEmpty(link)) {
                        if (TextUtils.isEmpty(title)) {
                            title = getShareMessage(mItem);
                        }
                        String linkMessage = title + " \n" + link;
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, linkMessage);
                        startActivity(Intent.createChooser(shareIntent, getLocalizedString("share_using")));
                        showProgressBar(progressBar, false);
                    } else {
                        onFailure(call, new Throwable());
                    }
                } else {
                    onFailure(call, new Throwable());
                }

            }

            @Override
            public void onFailure(Call<ShareData> call, Throwable t) {
                super.onFailure(call, t);
                showProgressBar(progressBar, false);
            }
        });
    }

    /**
     * A null bar is ignored, so callers may pass none.
     */
    private void showProgressBar(ProgressBar bar, boolean show) {
        if (bar != null) {
            if (show) {
                bar.setVisibility(View.VISIBLE);
            } else {
                bar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Passes gemstone and jewelry flags to the item's fallback title; lab-grown and diamond share
     * the third call.
     */
    public String getShareMessage(Item mItem) {
        boolean isGreenMode = mPriceMode == PriceMode.GREEN ? true : false;
        String message;
        if (mIsGem) {
            message = "Check out " + mItem.getFallbackShareTitleForNativeShare(true, false, isGreenMode, mPriceMode);
        } else if (mIsJew) {
            message = "Check out " + mItem.getFallbackShareTitleForNativeShare(false, true, isGreenMode, mPriceMode);
        } else {
            message = "Check out " + mItem.getFallbackShareTitleForNativeShare(false, false, isGreenMode, mPriceMode);
        }
        return message;
    }

    /**
     * The node's value must be a SimpleViewHolder.MenuItem. Its product type is used when set,
     * otherwise this screen's, and the fetched count is written onto the node.
     */
    protected void updateUnreadCounter(TreeNode parent) {
        HashMap<String, Object> queryMap = new HashMap<>();
        SimpleViewHolder.MenuItem menuItem = (SimpleViewHolder.MenuItem) parent.getValue();
        if (TextUtils.isEmpty(menuItem.product_type)) {
            queryMap.put("stock_item_request[stock_item_type]", mProductTypeString);
        } else {
            queryMap.put("stock_item_request[stock_item_type]", menuItem.product_type);
        }

        Api.getService().getNotificationsCount(queryMap)
                .enqueue(new VDBCallback<NotificationsCount>(VdbBaseActivity.this) {
                    @Override
                    public void onResponse(Call<NotificationsCount> call, Response<NotificationsCount> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            NotificationsCount notificationsCount = response.body();
                            int messageCount = Objects.requireNonNull(notificationsCount).data.count;
                            parent.setNotificationCount(messageCount);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationsCount> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * Callback type stored through setShareListener.
     */
    public interface OnShareClickedListener {
        void onShareButtonClicked();
    }

    /**
     * Called by retrieveCompanyGroups once groups are saved after a public sign-in.
     */
    protected interface PublicLoginListener {
        void onSuccess();
    }
}
