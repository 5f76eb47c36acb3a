/*
 * Acts as the base for fragments hosted by a VdbBaseActivity. On attach it copies that activity's
 * price mode, product type, colors, menu and display-mode flags into its own fields. The helpers
 * read these fields: JBT web URLs and the JBT info child fragments, progress dialogs and bars,
 * share actions passed on to the activity, and media sharing from cached files or a download. It
 * registers on the default EventBus in onStart and unregisters in onDestroy. Most event handlers
 * are empty hooks for subclasses, but a non-public UserChangeEvent recomputes the price-mode
 * flags. shareMedia stores the progress views that showProgressBar and onFileCreated use later.
 */
package com.galbevia.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.AuctionInfoItem;
import com.sylelia.android.data.Configuration;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.JbtDetail;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.User;
import com.sylelia.android.data.UserPreferences;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.AuctionDetailsActivity;
import com.galbevia.android.MyBidsActivity;
import com.galbevia.android.R;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DetailPageApiManager;
import com.galbevia.android.controllers.JbtDialog;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.BulkListUpdateEvent;
import com.galbevia.android.events.BulkRequestUpdateEvent;
import com.galbevia.android.events.FavoriteItemEvent;
import com.galbevia.android.events.NewSearchEvent;
import com.galbevia.android.events.PriceModeChangeEvent;
import com.galbevia.android.events.UserChangeEvent;
import com.galbevia.android.events.VariationsAddedEvent;
import com.galbevia.android.fragments.details.JBTInfoFragment;
import com.galbevia.android.fragments.details.JBTInfoFragmentPDP;
import com.galbevia.android.listeners.OnFileCreated;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CacheUtils;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ThemePreferences;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OnFileCreated so a download started by shareMedia reports back to onFileCreated.
 * Implements JbtDialog.onRequestPlaced so a JBT request placed in the dialog refreshes the signed
 * user through onSendRequest.
 */
public class VdbBaseFragment extends Fragment implements OnFileCreated, JbtDialog.onRequestPlaced {
    /**
     * Callback through which a listener receives the Item whose view was selected.
     */
    public interface onViewSelectedListener {
        void onViewSelected(Item item);
    }

    /**
     * The share widgets below are found by shareButtonCustomization and stay null until it runs
     * while the fragment has a view.
     */
    public VdbTextWidget mButtonShare;
    public FrameLayout mFramePdf;
    public LinearLayout mShareLayout;
    public ImageView mShareImage;
    public LinearLayout mShareBottom;
    // Color object extracted for custom app
    public VdbColors mColors;
    /**
     * Copied from the host activity in onAttach and possibly overwritten by updatePriceMode. It is
     * compared against PriceMode.GREEN, WHITE and ORANGE to derive the three mode flags.
     */
    protected int mPriceMode;
    /**
     * Currency symbol that SignedUser gives for mPriceMode, filled in onAttach.
     */
    protected String budgetCurrency;
    protected String mProductTypeString; // Current product type for custom app ("jewelry", "diamonds", "gemstones", "lab_grown_diamonds")
    protected int mProductTypeInt; // Current product type for vdb backend
    /**
     * Snapshot of the signed user taken at attach. updatePriceMode and onSendRequest read
     * SignedUser.getUser() directly instead.
     */
    protected User mUser;

    /**
     * Copied from the activity at attach and replaced by reloadCustomMenuData and
     * updateProductType. showCommentsLikeWhiteMode dereferences it outside white mode.
     */
    protected CustomMenu.Menu mCustomMenu;
    protected CustomMenu.Menu mCustomGlobalMenu;

    /*
        Global settings
     */
    // White mode
    protected boolean mWhiteMode;
    /**
     * Copied from the activity at attach. After updatePriceMode, at most one of the white, green
     * and orange flags is true, because all three are compared against the same mPriceMode.
     */
    protected boolean mGreenMode;
    protected boolean mOrangeMode;
    protected boolean isFragmentRecreatedJewBuilder = false;
    /**
     * Scoped to this fragment by ViewModelProvider(this) in onCreate, so the same instance is
     * returned for this fragment across configuration changes.
     */
    BaseViewModel baseViewModel;
    /**
     * Product-type flags. updateProductType sets exactly one of them for a recognised product
     * string and leaves all four false for any other string.
     */
    protected boolean isProductTypeGemStone;
    protected boolean isProductTypeJewelry;
    protected boolean isProductTypeLabGrown;
    protected boolean misProductTypeDiamond;

    /**
     * Injected fields are filled by the application component at the start of onAttach, so they
     * are null before attach.
     */
    @Inject
    public DetailPageApiManager detailPageApiManager;
    @Inject
    public DeepLinkManager deepLinkManager;
    @Inject
    protected CompositeDisposable mCompositeDisposable;
    @Inject
    protected UserPreferences userPreferences;
    @Inject
    protected SearchPreferences searchPreferences;
    /**
     * Maps each engraving font's long name to its short name. Insertion order follows the menu, so
     * entry order matches the indexes of jBuilderFonts.
     */
    protected LinkedHashMap<String, String> jBuilderFontsMap = new LinkedHashMap<>();
    protected String[] jBuilderFonts;
    /**
     * Set by shareMedia. showProgressBar does nothing while either this or mProgressBar is null.
     */
    TextView mErrorText;
    public ProgressBar mProgressBar;
    /**
     * Built on the first showProgressDialog call and reused by later calls.
     */
    MaterialDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is fetched after super.onCreate, once the fragment is registered as its
        // own ViewModelStoreOwner.
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
    }

    /*
        Jbt webView
     */

    public String getJbtUrl(Item selectedItem, JbtDetail item, String requestSource) {
        // In case, we have a public user trying to View Jbt dialog, we don't have user data
        // available. We will return null in that case and avoid showing dialog.
        if (SignedUser.getUser() == null) {
            return null;
        }
        // if passed item is null, nothing to display...
        if (item == null) {
            return null;
        }
        // Starts from the item's own web URL and appends vendor, user token, report id, platform,
        // request source, vendor name, company name and install id. Uri.Builder encodes each
        // value.
        Uri jbtPageUrl = Uri.parse(item.getWebUrl()).buildUpon()
                .appendQueryParameter("vendor_id", String.valueOf(selectedItem.getVendor_id()))
                .appendQueryParameter("user_token", SignedUser.getUser().getToken())
                .appendQueryParameter("report_on_company_jbt_id", String.valueOf(item.getJbtId()))
                .appendQueryParameter("p", "android")
                .appendQueryParameter("request_source", requestSource)
                .appendQueryParameter("vendor_name", selectedItem.getVendor_name())
                .appendQueryParameter("company_name", SignedUser.getUser().getCompanyName())
                .appendQueryParameter("installation_identifier", Configuration.getConfiguration().getMInstallId())
                .build();
        // The JBT id and member type are appended in separate passes, each only when its value is
        // positive. For example, jbtId 42 and memberTypeId 2 make the URL end in
        // "&jbt_id=42&member_type_id=2", while a member type of 0 adds nothing.
        String jbtUrl = jbtPageUrl.toString();
        // if user has an existing Jbt account, append the jbt id...
        if (SignedUser.getJbtDetail() != null && SignedUser.getJbtDetail().getJbtId() > 0) {
            Uri jbtPageUrlId = Uri.parse(jbtUrl).buildUpon()
                    .appendQueryParameter("jbt_id", String.valueOf(SignedUser.getJbtDetail().getJbtId()))
                    .build();
            jbtUrl = jbtPageUrlId.toString();
        }
        if (SignedUser.getJbtDetail() != null && SignedUser.getJbtDetail().getMemberTypeId() > 0) {
            Uri jbtPageUrlMemberId = Uri.parse(jbtUrl).buildUpon()
                    .appendQueryParameter("member_type_id", String.valueOf(SignedUser.getJbtDetail().getMemberTypeId()))
                    .build();
            jbtUrl = jbtPageUrlMemberId.toString();
        }
        return jbtUrl;
    }

    /**
     * Has three outcomes: null when no user is signed in, "" when the user already has a JBT id
     * above zero, and otherwise the connect URL. Callers can therefore tell "not signed in" apart
     * from "nothing to connect".
     */
    public String getProfileJbtUrl() {
        if (SignedUser.getUser() == null) {
            return null;
        }
        // "%s%s" concatenates directly, so the connect path follows the base URL with no separator
        // added.
        String jbtUrl = String.format("%s%s", Api.getBaseUrl(), "webapp/jbt/connect");
        Uri jbtPageUrl = Uri.parse(jbtUrl).buildUpon()
                .appendQueryParameter("user_token", SignedUser.getUser().getToken())
                .appendQueryParameter("p", "android")
                .appendQueryParameter("request_source", "profile_page")
                .appendQueryParameter("company_name", SignedUser.getUser().getCompanyName())
                .appendQueryParameter("installation_identifier", Configuration.getConfiguration().getMInstallId())
                .build();
        jbtUrl = jbtPageUrl.toString();
        JbtDetail userJbtDetail = SignedUser.getUser().getJbtDetail();
        // In case user does not have a jbt_id on our end, we should still be able to open Jbt page.
        if (userJbtDetail != null && userJbtDetail.getMemberTypeId() > 0) {
            Uri jbtPageUrlMemberId = Uri.parse(jbtUrl).buildUpon()
                    .appendQueryParameter("member_type_id", String.valueOf(SignedUser.getJbtDetail().getMemberTypeId()))
                    .build();
            jbtUrl = jbtPageUrlMemberId.toString();
        }
        // if user already has a Jbt account, there is nothing to connect
        if (userJbtDetail != null && userJbtDetail.getJbtId() > 0) {
            return "";
        }
        return jbtUrl;
    }

    /**
     * A null or empty URL, which happens for no signed user or no JbtDetail, shows no dialog.
     * Registering this fragment as the listener routes a placed request to onSendRequest.
     */
    public void launchJbtWebView(Item selectedItem, JbtDetail item, String requestSource) {
        String jbtUrl = getJbtUrl(selectedItem, item, requestSource);
        if (!TextUtils.isEmpty(jbtUrl)) {
            JbtDialog dialog = JbtDialog.getInstance(jbtUrl, getActivity());
            dialog.setRequestPlacedListener(this);
            dialog.show(getParentFragmentManager(), "Jbt Dialog");
            // Made non-cancelable, so back presses and outside touches do not dismiss the dialog.
            dialog.setCancelable(false);
        }
    }

    /**
     * Runs only in white mode with a non-null JbtDetail. The link text defaults to
     * check_rating_report. The signed user's member type then changes it: 0 gives an empty string,
     * 1 gives check_report, and 2 or 3 give check_rating_report. Any other value keeps the
     * default.
     */
    public void setUpJBTInfoFragment(Item selectedItem, JbtDetail item, String requestSource, boolean isMediaToShowInline) {
        if (mWhiteMode && item != null) {
            String messageToPass = getLocalizedString("check_rating_report");
            if (SignedUser.getJbtDetail() != null) {
                switch (SignedUser.getJbtDetail().getMemberTypeId()) {
                    case 0:
                        messageToPass = "";
                        break;
                    case 1:
                        messageToPass = getLocalizedString("check_report");
                        break;
                    case 2:
                        messageToPass = getLocalizedString("check_rating_report");
                        break;
                    case 3:
                        messageToPass = getLocalizedString("check_rating_report");
                        break;
                }
            }
            // The format string receives the vendor name and the member type. A member type such
            // as "Gold Member" contains "Member" and picks is_jbt_member_type_text, while a null
            // type or one without "Member" picks the listed text.
            String memberName = (item.getMemberType() != null) && item.getMemberType().contains("Member") ? getLocalizedString("is_jbt_member_type_text") : getLocalizedString("is_jbt_listed_text");
            JBTInfoFragment fragment = JBTInfoFragment.newInstance(String.format(memberName, selectedItem.getVendor_name(), item.getMemberType()), messageToPass, item.getIconUrl(), item.getInfoText(), isMediaToShowInline);
            // Tapping the credit info opens the JBT web view with the same item, JbtDetail and
            // request source.
            fragment.setOnCreditInfoListener(() -> {
                launchJbtWebView(selectedItem, item, requestSource);
            });
            // add() puts the child into R.id.jbt_info_layout without removing earlier ones, so
            // each call stacks another fragment. commit() throws IllegalStateException if the
            // fragment state has already been saved.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.jbt_info_layout, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Applies the same white-mode guard and message rules as setUpJBTInfoFragment, but builds the
     * PDP variant of the info fragment.
     */
    public void setUpJBTInfoPDPFragment(Item selectedItem, JbtDetail item, String requestSource, boolean isMediaToShowInline) {
        if (mWhiteMode && item != null) {
            String messageToPass = getLocalizedString("check_rating_report");
            if (SignedUser.getJbtDetail() != null) {
                switch (SignedUser.getJbtDetail().getMemberTypeId()) {
                    case 0:
                        messageToPass = "";
                        break;
                    case 1:
                        messageToPass = getLocalizedString("check_report");
                        break;
                    case 2:
                        messageToPass = getLocalizedString("check_rating_report");
                        break;
                    case 3:
                        messageToPass = getLocalizedString("check_rating_report");
                        break;
                }
            }
            String memberName = (item.getMemberType() != null) && item.getMemberType().contains("Member") ? getLocalizedString("is_jbt_member_type_text") : getLocalizedString("is_jbt_listed_text");
            JBTInfoFragmentPDP fragment = JBTInfoFragmentPDP.newInstance(String.format(memberName, selectedItem.getVendor_name(), item.getMemberType()), messageToPass, item.getIconUrl(), item.getInfoText(), isMediaToShowInline);
            fragment.setOnCreditInfoListener(() -> {
                launchJbtWebView(selectedItem, item, requestSource);
            });
            Activity activity = getActivity();
            // The transaction is skipped when the activity is missing, finishing or destroyed.
            // commitAllowingStateLoss does not throw after state is saved, but the added child may
            // be lost if the state is restored.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.jbt_info_layout, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Inflates the progress_dialog_favorites layout once, then on every call sets the message in
     * txt_message, shows the dialog and applies the layout parameters from ViewUtils.
     */
    protected void showProgressDialog(String message) {
        Activity activity = getActivity();
        TextView vMessageTextView = null;
        if (mProgressDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.customView(R.layout.progress_dialog_favorites, false).cancelable(true);
            mProgressDialog = builder.build();
        } else if (activity.isFinishing() && activity.isDestroyed()) {
            return;
        }
        vMessageTextView = (TextView) mProgressDialog.getCustomView().findViewById(R.id.txt_message);
        vMessageTextView.setText(message);
        mProgressDialog.show();
        mProgressDialog.getWindow().setAttributes(ViewUtils.getProgressDialogLayoutParams(mProgressDialog, activity));
    }

    /**
     * Dismisses without clearing the field, so the next showProgressDialog reuses the same dialog.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Injection happens first so that the disposable container and preferences exist before
     * anything else runs. Every read below casts the host to VdbBaseActivity, so any other host
     * fails with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        ((VDBApplication) (getActivity().getApplication())).getAppComponent().inject(this);
        super.onAttach(context);
        mPriceMode = ((VdbBaseActivity) getActivity()).mPriceMode;
        if (SignedUser.getUser() != null) {
            budgetCurrency = SignedUser.getCurrencySymbol(mPriceMode);
        }
        mProductTypeInt = ((VdbBaseActivity) getActivity()).mProductTypeInt;
        mProductTypeString = ((VdbBaseActivity) getActivity()).mProductTypeString;
        mColors = ((VdbBaseActivity) getActivity()).mColors;
        mCustomMenu = ((VdbBaseActivity) getActivity()).mCustomMenu;
        mCustomGlobalMenu = CustomSettings.getGlobalMenu();
        mUser = SignedUser.getUser();
        budgetCurrency = SignedUser.getCurrencySymbol(mPriceMode);
        isProductTypeGemStone = ((VdbBaseActivity) getActivity()).mIsGem;
        isProductTypeJewelry = ((VdbBaseActivity) getActivity()).mIsJew;
        isProductTypeLabGrown = ((VdbBaseActivity) getActivity()).mIsLabGrown;
        misProductTypeDiamond = ((VdbBaseActivity) getActivity()).mIsDiamond;
        ((VdbBaseActivity) getActivity()).updatePriceModes();
        mWhiteMode = ((VdbBaseActivity) getActivity()).mWhiteMode;
        mGreenMode = ((VdbBaseActivity) getActivity()).mGreenMode;
        mOrangeMode = ((VdbBaseActivity) getActivity()).mOrangeMode;
        setFontConfigurations();
    }

    /**
     * Pins font scaling to 1.0 on the host's Resources, so sp sizes ignore the system font-size
     * setting. For example, with fontScale 1.3 and density 2.0, scaledDensity becomes 2.0, so 14sp
     * draws as 28px instead of 36.4px.
     */
    private void setFontConfigurations() {
        android.content.res.Configuration cf = getResources().getConfiguration();

        // Any value other than exactly 1.0 triggers the reset. At 1.0 nothing is touched.
        if (cf.fontScale > 1.0f || cf.fontScale < 1.0f) {
            cf.fontScale = 1.0f;

            DisplayMetrics dm = getResources().getDisplayMetrics();

            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            // Refreshes the metrics from the default display before scaledDensity is overwritten.
            wm.getDefaultDisplay().getMetrics(dm);

            dm.scaledDensity = cf.fontScale * dm.density;
            getResources().updateConfiguration(cf, dm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes everything added so far but leaves the container usable. A fragment
        // whose view is recreated can therefore add new work to the same container.
        mCompositeDisposable.clear();
    }

    protected boolean checkPublicUser(){
        return SignedUser.isPublicUser();
    }

    /**
     * If the host, the toolbar or the title view is missing, the resulting NullPointerException is
     * caught and printed, and the title is left unchanged.
     */
    protected void setTitle(String title) {
        try {
            Toolbar mToolBar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            TextView mToolbarTitle = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            mToolbarTitle.setText(title);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, while registration lasts until onDestroy.
        // EventBus throws if the same subscriber registers twice, which this check prevents.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop means events keep arriving while the
        // fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserChangeEvent userChangeEvent) {
        // Null events and switches to the public user are ignored. Otherwise the price-mode flags
        // are recomputed, and the UI refresh hook runs only when the jewelry builder is enabled.
        if (userChangeEvent == null || userChangeEvent.isPublicUser()) {
            return;
        }
        updatePriceMode();
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            refreshUIAfterLogin();
        }
    }


    /**
     * A forced green profile gives GREEN. Otherwise a hidden price profile gives ORANGE, and a
     * visible one keeps the current mPriceMode. For example, a visible profile in WHITE stays
     * WHITE, and the three flags are then re-derived from the result.
     */
    void updatePriceMode() {
        User user = SignedUser.getUser();
        if (user == null) {
            return;
        }
        if (user.forceGreenPriceProfile()) {
            mPriceMode = PriceMode.GREEN;
        } else {
            if (!user.isPriceProfileVisible()) {
                mPriceMode = PriceMode.ORANGE;// Orange
            }
        }
        mGreenMode = mPriceMode == PriceMode.GREEN;
        mWhiteMode = mPriceMode == PriceMode.WHITE;
        mOrangeMode = mPriceMode == PriceMode.ORANGE;
    }

    /**
     * Empty hook, called after a non-public user change when the jewelry builder is enabled.
     */
    public void refreshUIAfterLogin() {

    }

    /**
     * The event handlers from here on are empty in this class and do nothing unless a subclass
     * supplies behaviour.
     */
    @Subscribe
    public void onEvent(PriceModeChangeEvent event) {
    }

    @Subscribe
    public void onEvent(NewSearchEvent event) {
    }

    /**
     * Selection hooks with empty bodies for subclasses to fill in.
     */
    public void onFragmentSelected() {
    }

    public void onAuctionFragmentSelected() {
    }

    public void onCollectionDetailFragmentSelected() {
    }

    @Subscribe
    public void onEvent(VariationsAddedEvent event) {
    }

    @Subscribe
    public void onEvent(FavoriteItemEvent event) {
    }

    @Subscribe
    public void onEvent(BulkListUpdateEvent event) {
    }

    @Subscribe
    public void onEvent(BulkRequestUpdateEvent event) {
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The positive
     * button only dismisses the dialog.
     */
    public void notificationSuppressedDialog(final String message) {
        new MaterialDialog.Builder(requireActivity())
                .content(message)
                .positiveText(R.string.dismiss)
                .positiveColorRes(R.color.default_purple_color)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * This and the share helpers that follow pass the call on to the host activity, and silently
     * do nothing when the host is not a VdbBaseActivity.
     */
    protected void setUpBottomSheetForShare(OnItemSelectedListener bottomSheetOptionSelectedListener, String dialogTitle) {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).setUpBottomSheetForShare(bottomSheetOptionSelectedListener, dialogTitle);
        }
    }

    protected void updateBottomSheetTitle(String updatedTitle) {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).updateBottomSheetTitle(updatedTitle);
        }
    }

    protected void showBottomSharePopUp(int positionToSelect) {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).showBottomSharePopUp(positionToSelect);
        }
    }

    protected void shareMultipleItemsViaEmail(List<Item> items, boolean showDetails) {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).shareMultipleItemsViaEmail(items, showDetails);
        }
    }

    protected void shareCollectionViaEmail(String collection_id, int item_id, int collection_name, boolean should_show_details, boolean isToCreateCopyOfList) {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).shareCollectionViaEmail(collection_id, item_id, collection_name, should_show_details, isToCreateCopyOfList);
        }
    }

    protected void shareMultipleItemsViaNativeShare(List<Item> items, boolean showDetails) {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).shareMultipleItemsViaNativeShare(items, showDetails);
        }
    }

    protected void shareCollectionViaNativeShare(int collection_name, boolean should_show_details, boolean isToCreateCopyOfList) {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).shareCollectionViaNativeShare(collection_name, should_show_details, isToCreateCopyOfList);
        }
    }

    /**
     * Lets the host drop its bottom-sheet instance, so the next share setup builds a fresh one.
     */
    protected void nullifyBottomSheetInstance() {
        if (getActivity() instanceof VdbBaseActivity) {
            ((VdbBaseActivity) getActivity()).nullifyBottomSheetInstance();
        }
    }

    // Return copy of all the items in selected Item List to use in data Changes in UI.
    protected ArrayList<Item> getDeepCopyList(ArrayList<Item> items) {
        // Each element goes through Item's copy constructor, so how deep the copy goes depends on
        // that constructor. An empty list gives an empty list, and a null list throws.
        ArrayList<Item> deepCopyList = new ArrayList<>();
        for (Item item : items) {
            Item deepCopyItem = new Item(item);
            deepCopyList.add(deepCopyItem);
        }
        return deepCopyList;
    }

    /**
     * Called when the download started in shareMedia finishes. The progress bar is hidden first. A
     * file is shared as a file, and a null file falls back to sharing the link.
     */
    @Override
    public void onFileCreated(File file, String shareLink) {
        showProgressBar(false);
        Activity activity = getActivity();
        if (activity instanceof VdbBaseActivity) {
            if (file != null) {
                ((VdbBaseActivity) activity).shareFile(file);
            } else {
                ((VdbBaseActivity) activity).shareLink(shareLink);
            }
        }
    }

    /*
      Get Translated translations for custom dictionary. Please provide the Token Values.
          */
    public String getLocalizedString(String token) {
        // Looks the token up in the LanguageTranslationManager singleton's custom dictionary.
        return LanguageTranslationManager.getInstance().getTranslatedValue(token);
    }

    /**
     * Reload the menu data after login and in case of app reset.
     */
    public void reloadCustomMenuData() {
        // Rebuilds both menus from CustomSettings using the current mProductTypeString.
        mCustomMenu = CustomSettings.getCustomMenu(mProductTypeString);
        mCustomGlobalMenu = CustomSettings.getGlobalMenu();
    }

    /**
     * Update product type value whenever selected product is changed at search page.
     *
     * @param selectedProduct : Product selected by user.
     */
    public void updateProductType(String selectedProduct) {
        // All four flags are reset first so that at most one stays true. An unrecognised string
        // leaves all of them false, and a null string throws from the String switch. For example,
        // "lab-grown" sets only isProductTypeLabGrown.
        isProductTypeJewelry = false;
        isProductTypeLabGrown = false;
        misProductTypeDiamond = false;
        isProductTypeGemStone = false;
        switch (selectedProduct) {
            case "jewelry":
                isProductTypeJewelry = true;
                break;
            case "diamonds":
            case "diamond":
                misProductTypeDiamond = true;
                break;
            case "lab_grown_diamonds":
            case "lab_grown_diamond":
            case "lab-grown":
                isProductTypeLabGrown = true;
                break;
            case "gemstones":
            case "gemstone":
                isProductTypeGemStone = true;
                break;
        }
        // The theme name from ThemePreferences, not the raw selection, becomes mProductTypeString
        // and selects the menu and colors.
        mProductTypeString = ThemePreferences.getPreferredThemeName(selectedProduct);
        mCustomMenu = CustomSettings.getCustomMenu(mProductTypeString);
        mColors = CustomSettings.getColors(mProductTypeString);
    }

    /**
     * Only the singular keys are matched. "diamonds" or any other value falls through to
     * diamond_details. The diamond and lab-grown cases switch to parcel_details when ParcelUtils
     * reports parcel mode for that product.
     */
    protected String getProductSpecificTitle(String selectedProduct) {
        switch (selectedProduct) {
            case "jewelry":
                return getLocalizedString("jewelry_details");
            case "diamond":
                return getLocalizedString((ParcelUtils.Companion.getInstance(selectedProduct).isDiamondParcel()) ? "parcel_details" : "diamond_details");
            case "lab_grown_diamond":
                return getLocalizedString((ParcelUtils.Companion.getInstance(selectedProduct).isLabgrownParcel()) ? "parcel_details" : "diamond_details");
            case "gemstone":
                return getLocalizedString("gemstone_details");
        }
        return getLocalizedString("diamond_details");
    }

    /**
     * The context only names the target component; the activity is started through this fragment.
     * Terms count as accepted only when userAuction exists and its termsAccepted is set.
     */
    public void launchAuctionDetailPage(AuctionInfoItem auctionInfoItem, Context context) {
        Intent intent = new Intent(context, AuctionDetailsActivity.class);
        intent.putExtra("auction_id", auctionInfoItem.id);
        intent.putExtra("socket_room_name", auctionInfoItem.room_name);
        intent.putExtra("auction_terms_accepted", (auctionInfoItem.userAuction != null && auctionInfoItem.userAuction.termsAccepted));
        intent.putExtra("auction_disclaimer_text", auctionInfoItem.disclaimerText);
        intent.putExtra("action_url", auctionInfoItem.page_url);
        intent.putExtra("AUCTION_STATUS", auctionInfoItem.status);
        startActivity(intent);
    }

    public void launchMyBidsPage(AuctionInfoItem auctionInfoItem, Context context, boolean readOnly) {
        // The current product type string and price mode are passed along with the auction id and
        // room.
        Intent launchIntent = MyBidsActivity.createIntent(context, auctionInfoItem.id, mProductTypeString, mPriceMode, auctionInfoItem.room_name, readOnly);
        startActivity(launchIntent);
    }

    /**
     * Always true in white mode. Otherwise it needs the menu's show-comments entry, returning
     * false when that entry is absent and otherwise its visibility for the current price mode.
     */
    public boolean showCommentsLikeWhiteMode() {
        if (mWhiteMode) {
            return true;
        }
        CustomMenu.SearchItem showCommentsAs = mCustomMenu.getShowCommentsAsInWhiteMode();
        if (showCommentsAs == null) {
            return false;
        }
        return DataUtils.getItemVisibility(showCommentsAs, mPriceMode);
    }

    /**
     * Checks in this order: a cached PDF certificate, a cached JPEG (unless the URL contains
     * "html"), then an "html" URL shared as a link, and otherwise a download. For id 17 it looks
     * for "certificates/17.pdf" in the external cache and "17.jpg" in the image directory.
     */
    public void shareMedia(String mediaURL, int id, ProgressBar progressBar, TextView errorTextView) {
        this.mProgressBar = progressBar;
        this.mErrorText = errorTextView;
        Activity activity = getActivity();
        File certFile = new File(getCertsDir(), id + ".pdf");
        File imageFile = new File(CacheUtils.getImageDirectory(requireContext()), id + ".jpg");
        if (certFile.exists()) {
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).shareFile(certFile);
            }
        } else if (imageFile.exists() && !mediaURL.contains("html")) {
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).shareFile(imageFile);
            }
        } else if (mediaURL.contains("html")) {
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).shareLink(mediaURL);
            }
        } else {
            showProgressBar(true, getLocalizedString("certificate_fetch_long_wait"));
            // Passing this fragment as the OnFileCreated listener sends the result to
            // onFileCreated, which hides the progress bar again.
            NetworkUtils.getSharableCacheFile(requireContext(), mediaURL, id + "", mCompositeDisposable, this, getActivity());
        }
    }

    private File getCertsDir() {
        return new File(getActivity().getExternalCacheDir(), "certificates");
    }

    /**
     * When shown, the bar sits above R.id.error_text and is centred horizontally. When hidden, it
     * is recentred in its parent. Both views are toggled together, and the first message, if any,
     * replaces the text. The parameters are RelativeLayout parameters that refer to
     * R.id.error_text.
     */
    private void showProgressBar(boolean b, String... message) {
        if (mProgressBar != null && mErrorText != null) {
            int size = (int) getResources().getDimension(R.dimen.progress_bar_size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            if (b) {
                params.addRule(RelativeLayout.ABOVE, R.id.error_text);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            } else {
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            }
            mProgressBar.setLayoutParams(params);
            mProgressBar.setVisibility(b ? View.VISIBLE : View.GONE);
            mErrorText.setVisibility(b ? View.VISIBLE : View.GONE);
            if (message != null && message.length > 0) {
                mErrorText.setText(message[0]);
            }
        }
    }


    /**
     * Does nothing without a view. mutate() gives the icon its own drawable state, so the white
     * filter does not reach other users of the same resource.
     */
    public void shareButtonCustomization() {
        if (getView() != null) {
            mButtonShare = (VdbTextWidget) getView().findViewById(R.id.text_share);
            mShareImage = (ImageView) getView().findViewById(R.id.image_share);
            mShareLayout = (LinearLayout) getView().findViewById(R.id.linearlayout_sharemedia);
            mFramePdf = (FrameLayout) getView().findViewById(R.id.frame_layout_media);
            mShareImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_share));
            mFramePdf.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent_black_70, requireActivity() != null ? requireActivity().getTheme() : null));
            mButtonShare.setTypographyStyle(Constants.H3_R);
            mButtonShare.setText(getLocalizedString("share_media"));
            mButtonShare.setTextColor(Color.WHITE);
            mShareImage.getDrawable().mutate().setColorFilter(Color.WHITE,
                    PorterDuff.Mode.MULTIPLY);
        }
    }

    public void adjustShareButtonIcon(VdbButtonWidget shareButton) {
        // Restyles the share button only when the new detail page is not the default for this
        // product type. In that case the button becomes a 48dp oval action button with shadow,
        // halo and gradient.
        boolean launchNewDefaultPDP = ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString);
        if (!launchNewDefaultPDP) {
            shareButton.resetColors();
            shareButton.setButtonLayout(R.layout.vdb_image_btn_widget);
            shareButton.setButtonSize((ViewUtils.parseDpValues(48)), ViewUtils.parseDpValues(48));
            shareButton.setButtonTypographyStyle(Constants.H3_M);
            shareButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_ACTION);
            shareButton.setButtonShape(VdbButtonWidget.SHAPE_OVAL);
            shareButton.showShadow(true);
            shareButton.showHalo(true);
            shareButton.showGradientBackground(true);
            shareButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_media_share));
            // Colors are initialised after every property is set and before drawButton, so the
            // drawing uses the final settings.
            shareButton.initColorValues();
            shareButton.drawButton();
        }
    }


    /**
     * Both views are hidden when sharing is off for the account, the media is hidden, the
     * certificate image is hidden, or sharing is disabled. Otherwise, on the new detail page, the
     * layout follows hideMediaImage and the button is hidden in list view. On the old page only
     * the button is made visible and the layout is left as it was.
     */
    public void shareButtonVisibilityCheck(View shareLayout, View shareButton, boolean hideCertImage, boolean hideMediaImage, boolean shouldHideMedia, boolean isListView, boolean isShareDisabled) {

        boolean isShareEnabledAtVdbLevel = SignedUser.allowMediaShare();
        if (isShareEnabledAtVdbLevel && !shouldHideMedia && !hideCertImage && !isShareDisabled) {
            boolean isDefaultViewAsNewDetailPage = ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString);
            if (isDefaultViewAsNewDetailPage) {
                if (!hideMediaImage) {
                    //Show Media Share Button.
                    shareLayout.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(isListView ? View.GONE : View.VISIBLE);
                } else {
                    shareLayout.setVisibility(View.GONE);
                    shareButton.setVisibility(isListView ? View.GONE : View.VISIBLE);
                }
            } else {
                if (!hideCertImage) {
                    shareButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            shareLayout.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendRequest(String token, boolean isRequested) {
        // The user is refreshed only when the dialog reports a placed request with a non-empty
        // token.
        if (isRequested && !TextUtils.isEmpty(token)) {
            // Request was made successfully, update user data.
            User user = SignedUser.getUser();
            updateUserInfo(user);
        }
    }

    /**
     * Fetches the user asynchronously and returns at once; a null user does nothing. On a non-null
     * successful body, the user is saved and then the price-profile visibility is updated, but
     * only when the forced-green attribute has not changed. Failures get only VDBCallback's
     * default handling.
     */
    public void updateUserInfo(User user) {
        if (user == null) {
            return;
        }
        // getUser Info and update data with latest response!!
        Api.getService().getUserInfo(user.getUserId(), null).enqueue(new VDBCallback<SignedUser>(getContext()) {
            @Override
            public void onResponse(Call<SignedUser> call, Response<SignedUser> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    final SignedUser signedUser = response.body();
                    if (signedUser != null) {
                        // User Data is valid, we can persist user
                        signedUser.saveUser();

                        if (!SignedUser.hasForceGreenAttrChanged(signedUser.user.forceGreenPriceProfile())) {
                            boolean updatedProfileVisibility = signedUser.user.isPriceProfileVisible();
                            SignedUser.updateUserProfileVisibility(updatedProfileVisibility);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SignedUser> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Without a context this returns an empty list. Otherwise the flags are checked in the order
     * diamond, gemstone, jewelry, and everything else, including no flag set, uses the lab-grown
     * preference.
     */
    public List<Integer> getPreferredGroupdsID() {
        List<Integer> groupIDs = new ArrayList<>();
        if (getContext() != null) {
            if (misProductTypeDiamond) {
                groupIDs = SearchPreferences.getPreferredGroupsIds(getContext());
            } else if (isProductTypeGemStone) {
                groupIDs = SearchPreferences.getPreferredGroupsIdsGemstone(getContext());
            } else if (isProductTypeJewelry) {
                groupIDs = SearchPreferences.getPreferredGroupsIdsJewelry(getContext());
            } else {
                groupIDs = SearchPreferences.getPreferredGroupsIdsLabGrownDiamond(getContext());
            }
        }
        return groupIDs;
    }

    public void callCompanyGroups() {
        // Runs only with the jewelry builder enabled and a live host, which is then cast to
        // VdbBaseActivity.
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            ((VdbBaseActivity) getActivity()).SearchGroupUpdateEvent(mProductTypeString);
        }
    }

    /**
     * Always reads the jewelry menu, whatever the current product type. If there are no engraving
     * fonts, the existing array and map are left untouched.
     */
    public void setFontsMap() {
        // jewelry-specific services
        CustomMenu.Menu customJewelryMenu = CustomSettings.getCustomMenu("jewelry");
        CustomMenu.SearchItem jBuilderEngravesFonts = customJewelryMenu.getBuilderEngraveFonts();
        if (jBuilderEngravesFonts != null && jBuilderEngravesFonts.getMenuItems() != null && !jBuilderEngravesFonts.getMenuItems().isEmpty()) {
            // The array is sized to the item count, so two items give two entries. Duplicate long
            // names fill two array slots but collapse to one map entry, with the last short name
            // winning.
            jBuilderFonts = new String[jBuilderEngravesFonts.getMenuItems().size()];
            jBuilderFontsMap.clear();
            int i = 0;
            for (CustomMenu.MenuItem item : jBuilderEngravesFonts.getMenuItems()) {
                // long name is displayed, mapped to its short name
                jBuilderFontsMap.put(item.getLongName(), item.getShortName());
                jBuilderFonts[i] = item.getLongName();
                i += 1;
            }
        }
    }

    /**
     * Default title is empty; subclasses supply their own.
     */
    public String getToolBarTitle() {
        return "";
    }
}
