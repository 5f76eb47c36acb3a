/*
 * Shows the detail page for one gemstone item, passed in the fragment arguments under "diamond".
 * The page holds custom info and header tables, supplier and location contact fields, comments,
 * and action buttons for memo, buy, hold, contact, cart, video call, bulk request and owner info.
 * onCreateView inflates and binds the views, reads the user's request rights and builds the action
 * buttons from the custom menu. onStart then fills the content from the item on every start. Buy,
 * memo and hold clicks make their button unclickable and ask the server whether a new request is
 * allowed before opening the next screen. The supplier location chosen here is kept in a field and
 * written onto the item before it goes to the contact, buy, memo or hold screen.
 */
package com.galbevia.android.fragments.details.gemstone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.sylelia.android.data.CanRequestAgainResult;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.galbevia.android.BuyDiamondActivity;
import com.galbevia.android.ContactActivity;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.HoldDiamondActivity;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.fragments.ItemDetailFragmentBase;
import com.galbevia.android.fragments.ItemSelectorDialog;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.AssociativeGroupLogoUtils;
import com.galbevia.android.utils.RetailBuyRequestUtils;
import com.galbevia.android.utils.TimerTooltipUtils;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fields such as mPriceMode, mCustomMenu, mProductTypeString, mWhiteMode, mOrangeMode,
 * userPreferences and isProductTypeJewelry are not declared in this class, so they are inherited
 * from ItemDetailFragmentBase, and this class reads them throughout.
 */
public class DetailsInfoGemFragment extends ItemDetailFragmentBase {
    public static final int HEADER_LAYOUT = R.layout.diamond_info_vertical_item;

    /**
     * Width in dp, converted with ViewUtils.parseDpValues in setCustomMenu, for the key column of
     * the info table.
     */
    public static final int KEY_WIDTH = 24;
    /**
     * setDetailsHeaderMap fills this map under the menu names "Status DHV", "PC DHV" and
     * "TotalPrice DHV", and setCustomMenu reads it by each header menu item's name, so any other
     * header name yields a null value.
     */
    private final HashMap<String, String> detailHeaderMap = new HashMap<>();
    View rootView;
    private static final int TOP_PADDING = 0;
    private static final int BOTTOM_PADDING = 0;
    private static final int LEFT_PADDING = 30;
    private static final int RIGHT_PADDING = 30;
    public View mDiamondInfoLayout;
    public View mVendorContainer;
    public View mCommentMainContainer;
    public VdbTextWidget mCommentWidget;
    public VdbTextWidget mDescriptionWidget;
    LinearLayout mLoginTextLayout;
    LinearLayout mPriceLayout;
    VdbTextWidget mLoginTextView;
    /**
     * Set in onCreate by casting getActivity(), so the host must be a DiamondDetailsActivity. Many
     * paths dereference get() without a null check.
     */
    private WeakReference<DiamondDetailsActivity> activityRef;
    /**
     * Request code passed to startActivityForResult when the contact screen is opened.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Stored in onCreateView and used by showDialog to show the location picker. It is static, so
     * one value is shared by every instance of this fragment.
     */
    private static FragmentManager fragmentManager;
    /**
     * Read from the "diamond" argument in onCreateView. When it is null, the fragment finishes its
     * activity, and most later setup dereferences it without a check.
     */
    private Item mItem;
    public View mProgress;
    /**
     * Rebuilt by initVendorView whenever a location with a contact email is selected, then handed
     * to setVendorEmail.
     */
    private static String emailBody;

    /**
     * Chosen by ViewUtils.getStoneNewLocation in initVendorView, either by default or from the
     * location dialog. The click handlers copy it onto mItem before each launch so the next screen
     * sees the picked location.
     */
    private NewLocation currentSelectedLocation;

    public View mDetailContainer;
    public VdbCollapseMenu mDetailHeader;
    public View mCommentContainer;
    public VdbCollapseMenu mCommentMenu;
    public ScrollView mDetailScrollView;
    public VdbCollapseMenu mVendorInfoHeader;
    public View mVendorInfoContainer;
    public InfoWidget mTreatmentNotes;
    public VdbCustomInfoLayout mCustomDetailsInfoLayout;
    public VdbCustomInfoLayout mCustomDetailsHeaderLayout;
    VdbButtonWidget mStartVideoCall;
    public InfoWidget vendor;
    public VdbButtonWidget mChangeLocation;
    public View mVendorLocationLayout;
    public InfoWidget mVendorName;
    public InfoWidget mVendorEmail;
    public InfoWidget mVendorPhone;
    public InfoWidget mVendorMobile;
    public InfoWidget mVendorLocation;
    public InfoWidget mVendorAddress;
    public InfoWidget mVendorCity;
    public InfoWidget mVendorState;
    public InfoWidget mVendorZip;
    public InfoWidget mVendorCountry;
    VdbButtonWidget mBuyButton, mHoldButton, mMemoButton, mCallButton, addToCartButton;
    VdbButtonWidget mBulkRequest;

    VdbTextWidget supplierOnlineTextWidget;
    VdbButtonWidget ownerInfoButton;
    /**
     * Loaded from userPreferences in onCreateView. When false, the buy, memo and hold clicks show
     * a dialog instead of starting a request.
     */
    private boolean mCanRequest;
    /**
     * Dialog text shown by the hold click when requests are not allowed. The buy and memo clicks
     * format their own support-email message instead.
     */
    private String mCanRequestMessage;
    View mInfoButtonContainer;
    /**
     * Computed once in onCreateView. When both cart flags are true, setAddtoCartLayout uses the
     * shopping cart type.
     */
    private boolean showShoppingCart;
    private boolean showOrderCart;
    View mAddToCartLayout;
    VdbButtonWidget mAskQuestionButton; 
    LinearLayout mCartLayout, mAskQuestionLayout;
    private SearchParams searchParams;

    /**
     * Used by the contact or ask button built in customizeBMHbuttons and by the ask-question
     * button in the cart row.
     */
    private final View.OnClickListener contactClickListener =
            view -> callContactDiamondActivity();

    /**
     * Delegates to the host activity, which shows the owner information.
     */
    private final View.OnClickListener ownerInfoClickListener = view -> {
        activityRef.get().showOwnerInfo();
    };

    /**
     * A public user on a host with ask enabled is sent to login. Everyone else, including the case
     * where the weak reference is cleared and instanceof is false, gets ContactActivity. That
     * screen receives the item with the current location and the search parameters, and is started
     * for a result under REQUEST_CODE.
     */
    private void callContactDiamondActivity() {
        if (activityRef.get() instanceof DiamondDetailsActivity && activityRef.get().getPublicUserWithAskEnable()) {
            if (getActivity() != null){
                ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
            }
        } else {
            Intent i = new Intent(getContext(), ContactActivity.class);
            ViewUtils.setProductValues(i, mProductTypeString, mPriceMode);
            // Writes the selected supplier location onto the item before it is parcelled, so the
            // contact screen addresses that location.
            mItem.setNewLocation(currentSelectedLocation);
            i.putExtra("diamond", mItem);
            i.putExtra("search_param", searchParams);
            startActivityForResult(i, REQUEST_CODE);
        }
    }

    /**
     * Shows the progress view and asks VideoCallManager to start a call for the item's vendor id
     * and stock number, tagged "StockItem". The progress view is hidden on both success and
     * failure.
     */
    private final View.OnClickListener startVideoCallListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mProgress.setVisibility(View.VISIBLE);
            VideoCallManager.getInstance().startVideoCall(mItem.getVendor_id(), mItem.getStock_num(), new VideoCallManager.VideoCallback() {
                @Override
                public void successfullyStartCall(Intent intent) {
                    Activity activity = getActivity();
                    // The callback arrives asynchronously, so the returned intent is only started
                    // if the activity still exists and is not finishing.
                    if (activity != null && !activity.isFinishing()) {
                        activity.startActivity(intent);
                    }
                    mProgress.setVisibility(View.GONE);
                }

                @Override
                public void operationGotFailed() {
                    mProgress.setVisibility(View.GONE);
                }
            }, getActivity(), "StockItem");
        }
    };

    /**
     * Unlike the memo and hold listeners, this one checks request rights before the public-user
     * check. A public user without request rights therefore sees the support dialog rather than
     * the login screen.
     */
    private final View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mBuyButton is null when the filtered request-button menu has no "Buy RB" entry,
            // because customizeBMHbuttons resets it. That case is treated like missing request
            // rights.
            if (!mCanRequest || mBuyButton == null) {
                // The message is the localized "authorization_from_support" template filled with
                // "VDB" and the support email from the custom app settings.
                new MaterialDialog.Builder(requireActivity())
                        .content(String.format(getLocalizedString("authorization_from_support"),
                                "VDB",
                                CustomSettings.getCustomApp().getEmail("support", getContext())))
                        .positiveText(getLocalizedString("ok"))
                        .positiveColorRes(R.color.default_purple_color)
                        .show();
                return;
            }
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else {
                // Blocks repeat taps while the server check runs. enableBuyHoldMemoButtons makes
                // it clickable again when the server refuses, when the call fails, or on the next
                // onStart.
                mBuyButton.setClickable(false);
                // The lambda runs only after checkCanRequestAgain gets a response that does not
                // refuse the request and the activity is still alive.
                checkCanRequestAgain("buy_gemstone", () -> {
                    if (mItem == null) {
                        Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent i = new Intent(getContext(), BuyDiamondActivity.class);
                    ViewUtils.setProductValues(i, mProductTypeString, mPriceMode);
                    mItem.setNewLocation(currentSelectedLocation);
                    i.putExtra("diamond", mItem);
                    startActivity(i);
                });
            }

        }
    };

    /**
     * Same flow as the buy listener under the type "gemstone_memo", except that the public user is
     * sent to login before request rights are checked.
     */
    private final View.OnClickListener memoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkPublicUser()){
                if (getActivity() != null){
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else {
                if (!mCanRequest || mMemoButton == null) {
                    new MaterialDialog.Builder(requireActivity())
                            .content(String.format(getLocalizedString("authorization_from_support"),
                                    "VDB",
                                    CustomSettings.getCustomApp().getEmail("support", getContext())))
                            .positiveText(getLocalizedString("ok"))
                            .positiveColorRes(R.color.default_purple_color)
                            .show();
                    return;
                }

                mMemoButton.setClickable(false);
                // When mItem is null no server check is made, and the button stays unclickable
                // until enableBuyHoldMemoButtons runs again.
                if (mItem != null) {
                    checkCanRequestAgain("gemstone_memo", () -> {
                        if (mItem == null) {
                            Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent i = new Intent(getContext(), MemoDiamondActivity.class);
                        ViewUtils.setProductValues(i, mProductTypeString, mPriceMode);
                        mItem.setNewLocation(currentSelectedLocation);
                        i.putExtra("diamond", mItem);
                        startActivity(i);
                    });
                }
            }
        }
    };

    /**
     * Same flow as the memo listener under the type "hold_gemstone". The refusal dialog here shows
     * the stored mCanRequestMessage instead of the support-email text.
     */
    private final View.OnClickListener holdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else {
                if (!mCanRequest || mHoldButton == null) {
                    new MaterialDialog.Builder(requireActivity())
                            .content(mCanRequestMessage)
                            .positiveText(getLocalizedString("ok"))
                            .positiveColorRes(R.color.default_purple_color)
                            .show();

                    return;
                }

                mHoldButton.setClickable(false);

                checkCanRequestAgain("hold_gemstone", () -> {
                    if (mItem == null) {
                        Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent i = new Intent(getContext(), HoldDiamondActivity.class);
                    ViewUtils.setProductValues(i, mProductTypeString, mPriceMode);
                    mItem.setNewLocation(currentSelectedLocation);
                    i.putExtra("diamond", mItem);
                    startActivity(i);
                });

            }
        }
    };

    /**
     * Builds the body of the vendor email as lines joined by newlines: the stock label followed by
     * " VDB-" and the stock number, the custom title, an optional treatment-notes line, then the
     * price. For example, stock number 123 without notes gives three lines, the first being the
     * stock label plus " VDB-123".
     */
    private String getMailInfo(Item item, boolean hasTreatmentNotes) {
        SpannableString stockNumberSpan = new SpannableString(getLocalizedString("stock"));
        stockNumberSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, stockNumberSpan.length(), 0);
        SpannableString commentsSpan = new SpannableString(getLocalizedString("gemstone_email_body"));
        commentsSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, commentsSpan.length(), 0);

        if (hasTreatmentNotes) {
            return stockNumberSpan + " VDB-" + item.getStockNum() + "\n"
                    + item.getCustomTitleForEmailBody(true, false, true) + "\n"
                    + commentsSpan + " " + item.getTreatment_notes() + "\n"
                    + item.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode);
        } else {
            return stockNumberSpan + " VDB-" + item.getStockNum() + "\n"
                    + item.getCustomTitleForEmailBody(true, false, true) + "\n"
                    + item.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode);
        }
    }

    /**
     * activityRef is captured here, where getActivity() already returns the attached host. That is
     * why it is never null inside the click listeners that run later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>((DiamondDetailsActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();

        // The view is inflated and bound before any other setup because setLabels and the button
        // setup dereference the bound fields.
        rootView = inflater.inflate(R.layout.fragment_gem_info, container, false);

        bindViews(rootView);
        showShoppingCart = SignedUser.showShoppingCartFeature(mPriceMode);
        // The order cart is never offered in WHITE price mode, even when the user has it enabled.
        showOrderCart = SignedUser.isOrderCardEnabled(mPriceMode) && mPriceMode != PriceMode.WHITE;
        setLabels();

        fragmentManager = getFragmentManager();

        // The request rights are read once per view creation, so a change in preferences takes
        // effect only when the view is created again.
        mCanRequest = userPreferences.getCanRequest(getContext());
        mCanRequestMessage = userPreferences.getCanRequestMessage(getContext());

        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing "diamond" entry only yields null.
        mItem = requireArguments().getParcelable("diamond");
        searchParams = getArguments().getParcelable("search_param");
        if (mItem != null) {
            setUpJBTInfoFragment(mItem, mItem.getMJbtDetail(), "detail_page", false);

            // Gson with excludeFieldsWithoutExposeAnnotation writes only @Expose fields. The JSON
            // is logged as a Crashlytics breadcrumb, so crash reports show which item was open.
            String serializedDiamond = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(mItem);
            FirebaseCrashlytics.getInstance().log("Gemstone Details Fragment");
            FirebaseCrashlytics.getInstance().log(serializedDiamond);
        } else {
            // With no item, the user sees a toast, a non-fatal exception is recorded and the
            // activity is finished. The early return skips all later setup, which dereferences
            // mItem.
            if (getActivity() != null) {
                Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                FirebaseCrashlytics.getInstance().log("DetailsInfoGemFragment");
                FirebaseCrashlytics.getInstance().recordException(new Exception("Item null"));
                getActivity().finish();
            }
            return rootView;
        }


        if (mVendorInfoHeader != null && mVendorInfoContainer != null) {
            mVendorInfoHeader.setCollapsableView(mVendorInfoContainer);
        }

        CustomMenu.SearchItem detailHeaderMenuItems = mCustomMenu.detailHeader;

        if (mDetailHeader != null) {
            // The title comes from the custom detailHeader menu entry combined with the item's
            // full stock number and the price mode.
            mDetailHeader.setMenuTitle(RetailBuyRequestUtils.getCollapseMenuTitle(detailHeaderMenuItems, mItem.getFullStockNumber(getContext()),
                    mPriceMode));
            mDetailHeader.setCollapsableView(mDetailContainer);
            // The detail header can only be toggled when the host activity shows comments.
            mDetailHeader.setEnabled(activityRef.get().showComments());
        }

        if (mCommentMenu != null && mCommentContainer != null) {
            mCommentMenu.setMenuTitle(getLocalizedString("comments"));
            mCommentMenu.setCollapsableView(mCommentContainer);
            // After the comments section expands, the scroll view jumps to the bottom. post defers
            // this until the expanded content has been laid out, so fullScroll reaches the new
            // end.
            mCommentMenu.setExpandListener(isExpanded -> {
                if (isExpanded && mDetailScrollView != null) {
                    mDetailScrollView.post(() -> mDetailScrollView.fullScroll(View.FOCUS_DOWN));
                }
            });
        }

        // Integer.parseInt throws NumberFormatException if the vendor id is not a plain decimal
        // integer.
        setUpVideoCallButton(mStartVideoCall, rootView, Integer.parseInt(mItem.getVendor_id()), startVideoCallListener);

        // This must run before setAddtoCartLayout. It may show mInfoButtonContainer through
        // initializeMemoButton, and setAddtoCartLayout hides that container again whenever it
        // shows the cart row.
        customizeBMHbuttons(rootView);

        if (mBulkRequest != null) {
            mBulkRequest.setOnClickListener(bulkRequestClickListener);
            mBulkRequest.setVisibility(SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode) ?
                    View.VISIBLE : View.GONE);
        }

        // It also sets the cart button state from the item's in-cart flag, so it must run after
        // mItem is known to be non-null.
        setAddtoCartLayout();

        setUpOwnerInfoButton();

        return rootView;
    }

    /**
     * Decides whether the cart and ask-question row replaces the buy, memo and hold button row.
     * The ask option counts only in orange mode, and only when the filtered request buttons
     * include "Ask RB M".
     */
    private void setAddtoCartLayout() {
        boolean isCartEnabled = showShoppingCart || showOrderCart;
        boolean isAskOptionEnabled = false;
        boolean isButtonEnabled = false;

        if (mCustomMenu.requestButtons != null) {
            ArrayList<CustomMenu.MenuItem> contactViewItems = removeContactAskOption(DataUtils.filterItemsOnPriceMode(
                    mCustomMenu.requestButtons.getMenuItems(),
                    mPriceMode));

            for (CustomMenu.MenuItem item : contactViewItems) {
                // isAskOptionEnabled takes the value of mOrangeMode, so an "Ask RB M" entry
                // outside orange mode leaves it false.
                if (TextUtils.equals(item.getName(), "Ask RB M")) isAskOptionEnabled = mOrangeMode;
            }

            isButtonEnabled = bmhAvailableInOrangeMode(contactViewItems);
        }

        if (mAddToCartLayout != null) {
            // The row stays hidden when there is no cart and either the ask option is off or the
            // buy, memo and hold buttons are available in orange mode. For example, with no cart,
            // ask on and those buttons unavailable, the row is shown with only the ask button.
            if (!isCartEnabled && (!isAskOptionEnabled || isButtonEnabled)) {
                mAddToCartLayout.setVisibility(View.GONE);
            } else {
                mAddToCartLayout.setVisibility(View.VISIBLE);
                // The cart row and the info button row are never shown together. The cart row
                // wins.
                mInfoButtonContainer.setVisibility(View.GONE);
                if (isCartEnabled) {
                    mCartLayout.setVisibility(View.VISIBLE);
                    addToCartButton.setImageSize(ViewUtils.parseDpValues(25));
                }
                if (isAskOptionEnabled && !isButtonEnabled) {
                    mAskQuestionLayout.setVisibility(View.VISIBLE);
                    mAskQuestionButton.setImageSize(ViewUtils.parseDpValues(22));
                    mAskQuestionButton.setOnClickListener(contactClickListener);
                }
            }

            // With no cart, modifyAskQuestionLayout adjusts the ask button inside the row, passing
            // 20 as its size argument.
            if (!isCartEnabled) {
                modifyAskQuestionLayout(mAskQuestionButton, mAddToCartLayout, 20);
            }
        }

        // The shopping cart takes priority over the order cart. The string passed here is the cart
        // type later sent to addItemToCart.
        if (showShoppingCart) {
            updateAddToCartButtonState(mItem.getIn_cart(), "retail_order");
        } else if (showOrderCart) {
            updateAddToCartButtonState(mItem.getIn_cart(), "order_cart");
        }
    }

    /**
     * Looks up every widget by id in the inflated layout. An id the layout lacks yields null,
     * which is why most later uses check for null first.
     */
    private void bindViews(View rootView) {
        mCustomDetailsInfoLayout = rootView.findViewById(R.id.custom_info_layout);
        mCustomDetailsHeaderLayout = rootView.findViewById(R.id.custom_header_layout);
        mDetailScrollView = rootView.findViewById(R.id.scrollview);
        mProgress = rootView.findViewById(R.id.progress_bar);
        mVendorInfoContainer = rootView.findViewById(R.id.vendor_info_container);
        mVendorInfoHeader = rootView.findViewById(R.id.vendorMenu);
        mDetailContainer = rootView.findViewById(R.id.gemstone_detail_container);
        mCommentContainer = rootView.findViewById(R.id.comment_container);
        mCommentMenu = rootView.findViewById(R.id.commentMenu);
        mDetailHeader = rootView.findViewById(R.id.detailsMenu);
        mTreatmentNotes = rootView.findViewById(R.id.treatment_notes);
        mDiamondInfoLayout = rootView.findViewById(R.id.diamond_info_layout);
        vendor = rootView.findViewById(R.id.vendor);
        mVendorContainer = rootView.findViewById(R.id.vendor_main_container);
        mCommentMainContainer = rootView.findViewById(R.id.comment_main_container);
        mCommentWidget = rootView.findViewById(R.id.diamond_comment_value);
        mVendorName = rootView.findViewById(R.id.vendor_name);
        mVendorEmail = rootView.findViewById(R.id.vendor_email);
        mVendorPhone = rootView.findViewById(R.id.vendor_phone);
        mVendorMobile = rootView.findViewById(R.id.vendor_mobile_phone);
        mChangeLocation = rootView.findViewById(R.id.button_change_location);
        mVendorLocation = rootView.findViewById(R.id.vendor_location);
        mVendorLocationLayout = rootView.findViewById(R.id.vendor_location_layout);
        mVendorAddress = rootView.findViewById(R.id.vendor_address);
        mVendorCity = rootView.findViewById(R.id.vendor_city);
        mVendorState = rootView.findViewById(R.id.vendor_state);
        mVendorZip = rootView.findViewById(R.id.vendor_zip);
        mVendorCountry = rootView.findViewById(R.id.vendor_country);
        mDescriptionWidget = rootView.findViewById(R.id.description);
        mStartVideoCall = rootView.findViewById(R.id.start_video_call);
        mBuyButton = rootView.findViewById(R.id.buy_action_button);
        mHoldButton = rootView.findViewById(R.id.hold_action_button);
        mMemoButton = rootView.findViewById(R.id.memo_action_button);
        mCallButton = rootView.findViewById(R.id.call_action_button);
        addToCartButton = rootView.findViewById(R.id.add_to_cart_button);
        mInfoButtonContainer = rootView.findViewById(R.id.info_buttons_container);
        mPriceLayout = rootView.findViewById(R.id.price_layout);
        mLoginTextLayout = rootView.findViewById(R.id.login_text_layout);
        mLoginTextView = rootView.findViewById(R.id.login_text_tv);
        mBulkRequest = rootView.findViewById(R.id.bulk_request);
        supplierOnlineTextWidget = rootView.findViewById(R.id.supplier_online_text_widget);
        ownerInfoButton = rootView.findViewById(R.id.owner_info_btn);
        mAddToCartLayout = rootView.findViewById(R.id.add_to_cart_layout);
        mAskQuestionButton = rootView.findViewById(R.id.ask_question_button);
        mCartLayout = rootView.findViewById(R.id.cart_button_layout);
        mAskQuestionLayout = rootView.findViewById(R.id.ask_question_layout);
    }
    /**
     * mBulkRequest, mStartVideoCall and supplierOnlineTextWidget are dereferenced without checks,
     * so the layout must contain all three.
     */
    private void setLabels() {
        mBulkRequest.setBtnText(getLocalizedString("add_to_bulk_request"));
        mStartVideoCall.setBtnText(getLocalizedString("start_video_chat"));
        supplierOnlineTextWidget.setText(getLocalizedString("supplier_online"));
        if (mAskQuestionButton != null) {
            // The label is resolved through getButtonLabel from the "Ask RB M" menu name, with the
            // localized "ask" text also passed in.
            mAskQuestionButton.setBtnText(getButtonLabel("Ask RB M", getLocalizedString("ask")));
        }
    }

    /**
     * An item already in the cart gets the added icon and text and a disabled button. A click
     * listener is attached only when the item is not in the cart; for a public user it opens
     * login, otherwise the host adds the item under the given cart type.
     */
    public void updateAddToCartButtonState(boolean isInCart, String type) {
        if (addToCartButton != null) {
            addToCartButton.setBtnImageResource(isInCart ? R.drawable.ic_cart_added : R.drawable.ic_cart_add);
            addToCartButton.setBtnText(getLocalizedString(isInCart ? "added_to_cart" : "add_to_cart"));
            addToCartButton.setEnabled(!isInCart);

            if (!isInCart) {
                addToCartButton.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        if (checkPublicUser()) {
                            ((DiamondDetailsActivity) getActivity()).goToLoginActivity(true);
                        } else {
                            ((DiamondDetailsActivity) getActivity()).addItemToCart(type);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the four tagged slots circle_button_0 to circle_button_3 from the filtered
     * request-button menu, in list order. The memo, buy, hold and contact fields end up non-null
     * only for entries that appear in the list.
     */
    private void customizeBMHbuttons(View contentView) {
        if (mCustomMenu.requestButtons == null) {
            if (mInfoButtonContainer != null) mInfoButtonContainer.setVisibility(View.GONE);
        } else {

            ArrayList<CustomMenu.MenuItem> contactViewItems =
                    DataUtils.filterItemsOnPriceMode(mCustomMenu.requestButtons.getMenuItems(), mPriceMode);

            // An empty filtered menu hides the whole button row. customizeMemoButton may still
            // show slot 0 afterwards.
            if (contactViewItems.size() == 0) {
                if (mInfoButtonContainer != null) mInfoButtonContainer.setVisibility(View.GONE);
            } else {

                ArrayList<CustomMenu.MenuItem> updatedList = removeContactAskOption(contactViewItems);
                // The fields are reset so that a button missing from the menu stays null. The
                // click listeners and enableBuyHoldMemoButtons rely on that null.
                mMemoButton = null;
                mBuyButton = null;
                mHoldButton = null;
                mCallButton = null;

                // Slots without a configured button run past the list and are hidden.
                for (int i = 0; i <= 3; i++) {
                    VdbButtonWidget button = contentView.findViewWithTag("circle_button_" + i);
                    try {
                        int position;
                        // Maps the menu name to a button kind. "Contact RB" and "Ask RB M" get
                        // different numbers but share one case below. An unknown name gives -1,
                        // which matches no case, so the slot is shown without being configured.
                        switch (updatedList.get(i).getName()) {
                            case "Memo RB":
                                position = 0;
                                break;
                            case "Buy RB":
                                position = 1;
                                break;
                            case "Hold RB":
                                position = 2;
                                break;
                            case "Ask RB M":
                                position = 4;
                                break;
                            case "Contact RB":
                                position = 3;
                                break;
                            default:
                                position = -1;
                                break;
                        }

                        switch (position) {
                            case 0:
                                button.setBtnImageResource(R.drawable.ic_memo_icon);
                                button.setBtnText(updatedList.get(i).getLongName());
                                mMemoButton = button;
                                mMemoButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
                                mMemoButton.create();
                                mMemoButton.setClickListener(memoClickListener);
                                break;
                            case 1:
                                button.setBtnImageResource(R.drawable.ic_buy_icon);
                                button.setBtnText(updatedList.get(i).getLongName());
                                mBuyButton = button;
                                mBuyButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_BUY);
                                mBuyButton.create();
                                mBuyButton.setClickListener(buyClickListener);
                                break;
                            case 2:
                                button.setBtnImageResource(R.drawable.ic_hold_icon);
                                button.setBtnText(updatedList.get(i).getLongName());
                                mHoldButton = button;
                                mHoldButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_HOLD);
                                mHoldButton.create();
                                mHoldButton.setClickListener(holdClickListener);
                                break;
                            case 3:
                            case 4:
                                // When ask-question is enabled, the contact slot uses the 78dp ask
                                // layout and the ask icon. Otherwise it keeps its layout with the
                                // contact icon.
                                if (SignedUser.askQuestionEnabled()) {
                                    button.setButtonLayout(R.layout.ask_question_custom_button);
                                    button.setButtonSize(ViewUtils.parseDpValues(78), ViewUtils.parseDpValues(78));
                                }
                                button.setBtnImageResource(SignedUser.askQuestionEnabled() ?
                                        R.drawable.ic_ask : R.drawable.ic_contact);
                                button.setBtnText(updatedList.get(i).getLongName());
                                mCallButton = button;
                                mCallButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_CONTACT);
                                mCallButton.create();
                                mCallButton.setClickListener(contactClickListener);
                                break;
                        }
                        button.setVisibility(View.VISIBLE);
                    } catch (IndexOutOfBoundsException ex) {
                        button.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs on every path, including when no request buttons are configured, so the orange-mode
        // and purchasing-agent memo button can still appear.
        customizeMemoButton(contentView);
    }

    /**
     * Slot 0 becomes a memo button in two cases: orange mode without a custom menu, or a
     * purchasing agent in orange mode. When both hold, the second call overwrites the label with
     * the purchasing-agent string.
     */
    private void customizeMemoButton(View contentView) {
        boolean showMemoInOrangeMode = SignedUser.showMemoInOrangeMode(mPriceMode) && !SignedUser.showCustomMenu();
        boolean forPurchasingAgent = SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode);
        if (showMemoInOrangeMode) {
            initializeMemoButton(contentView, getButtonLabel("Memo RB", getLocalizedString("memo")));
        }

        if (forPurchasingAgent) {
            initializeMemoButton(contentView, getLocalizedString(StringUtils.getMemoStringForPurchasingAgent(mPriceMode)));
        }

        // The memo button is only active when the vendor accepts memo or the user is a purchasing
        // agent. Otherwise memoButtonDisable is applied.
        if (mMemoButton != null) {
            if (mItem.getVendor_accepts_memo() || forPurchasingAgent) {
                mMemoButton.setOnClickListener(memoClickListener);
            } else {
                memoButtonDisable(mMemoButton);
            }
        }
    }

    /**
     * Always takes slot 0, replacing any button customizeBMHbuttons placed there. It also makes
     * the info button row visible again.
     */
    private void initializeMemoButton(View contentView, String text) {
        VdbButtonWidget memoButton = contentView.findViewWithTag("circle_button_0");
        memoButton.setBtnImageResource(R.drawable.ic_memo_icon);
        memoButton.setBtnText(text);
        mMemoButton = memoButton;
        mMemoButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
        mMemoButton.create();
        mMemoButton.setClickListener(memoClickListener);
        mMemoButton.setVisibility(View.VISIBLE);

        if (mInfoButtonContainer != null) mInfoButtonContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the info table and the header table from the custom menu, each filtered by price
     * mode. It is called from onStart, so it rebuilds both tables on every start.
     */
    private void setCustomMenu() {

        ArrayList<CustomMenu.MenuItem> infoViewItems = new ArrayList<>();
        ArrayList<CustomMenu.MenuItem> headerViewItems = new ArrayList<>();

        if (mCustomMenu.detailsHeaderView != null)
            headerViewItems.addAll(mCustomMenu.detailsHeaderView.getMenuItems());
        if (mCustomMenu.detailsInfoView != null)
            infoViewItems.addAll(mCustomMenu.detailsInfoView.getMenuItems());

        int tableRows = 0;
        int columnWidth = 0;
        String statusKeyName = null;

        if (infoViewItems.size() > 0) {
            HashMap<String, String> infoMap = ViewUtils.getGemstoneDetailsInfoMap(mItem, mProductTypeString);
            ArrayList<CustomMenu.MenuItem> sortedItems = DataUtils.filterItemsOnPriceMode(infoViewItems, mPriceMode);

            LinkedHashMap<String, String> customInfoLayoutMap = new LinkedHashMap<>();

            // "TreatmentNotes D" is taken out of the table and shown in its own widget, and "Stock
            // D" is dropped. The iterator's remove is used because removing from the list inside a
            // for-each loop would throw ConcurrentModificationException.
            for (Iterator<CustomMenu.MenuItem> iterator = sortedItems.iterator(); iterator.hasNext(); ) {
                CustomMenu.MenuItem item = iterator.next();
                if (item.getName().equals("TreatmentNotes D")){
                    iterator.remove();
                    setTreatmentNotesVisibility(item);
                } else if (item.getName().equals("Stock D")) {
                    iterator.remove();
                }
            }

            for (CustomMenu.MenuItem item : sortedItems) {
                // The LinkedHashMap keeps the menu order. Its keys are display names and its
                // values are looked up by internal name. Two items with the same long name
                // collapse into one row holding the last value.
                customInfoLayoutMap.put(item.getLongName(), infoMap.get(item.getName()));
            }

            if (mCustomDetailsInfoLayout != null) {
                mCustomDetailsInfoLayout.setKeyTypographyStyle(Constants.BODY_14R);
                mCustomDetailsInfoLayout.setValueTypographyStyle(Constants.BODY_14R);
                mCustomDetailsInfoLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
                mCustomDetailsInfoLayout.setStretchAllColumns(true);
                // Two columns, with the row count derived by ViewUtils.getRows from the remaining
                // items.
                mCustomDetailsInfoLayout.setTableMatrix(ViewUtils.getRows(sortedItems), 2, DetailsInfoFragment.NO_LAYOUT);
                mCustomDetailsInfoLayout.setCellPadding(ViewUtils.parseDpValues(5),
                        ViewUtils.parseDpValues(5),
                        0,
                        0);

                mCustomDetailsInfoLayout.populateVertically(customInfoLayoutMap);
            }
        }

        if (headerViewItems.size() > 0) {
            setDetailsHeaderMap(mItem);
            ArrayList<CustomMenu.MenuItem> sortedItems = DataUtils.filterItemsOnPriceMode(headerViewItems, mPriceMode);
            for (CustomMenu.MenuItem item : sortedItems) {
                if (TextUtils.equals(item.getName(), "Status DHV")) {
                    statusKeyName = item.getLongName();
                }
            }

            LinkedHashMap<String, String> customInfoLayoutMap = new LinkedHashMap<>();

            for (CustomMenu.MenuItem item : sortedItems) {
                customInfoLayoutMap.put(item.getLongName(), detailHeaderMap.get(item.getName()));
            }

            int widthPixels = ViewUtils.getScreenWidthPx(requireContext());
            // Each header key column is one sixth of the screen width. For example, a 1080 px
            // screen gives 180 px, and the status key gets 165 px.
            columnWidth = widthPixels / 6;

            // The status row with its availability dot is set up only when the header menu
            // contains "Status DHV".
            if (!TextUtils.isEmpty(statusKeyName)) {
                mCustomDetailsHeaderLayout.setStatusKeyName(statusKeyName,
                        ViewUtils.getHideTypeItemVisibility(mCustomMenu.getHideAvailabilityIndicator(), mPriceMode));
                mCustomDetailsHeaderLayout.setAvailabilityDotResource(availabilityDot(mItem));
                mCustomDetailsHeaderLayout.setStatusKeyWidth(columnWidth - 15);
            }

            if (sortedItems.size() > 0) {
                tableRows = sortedItems.size();
                mCustomDetailsHeaderLayout.setKeyTypographyStyle(Constants.BODY_14R);
                mCustomDetailsHeaderLayout.setValueTypographyStyle(Constants.BODY_14R);
                mCustomDetailsHeaderLayout.setStretchAllColumns(true);
                mCustomDetailsHeaderLayout.enableKeyMarquee();
                mCustomDetailsHeaderLayout.setKeyWidth(columnWidth);
                // The header is a single column with one row per filtered item.
                mCustomDetailsHeaderLayout.setTableMatrix(tableRows, 1, 0);
                mCustomDetailsHeaderLayout.populateVertically(customInfoLayoutMap);
            }
        }
        ViewUtils.setPublicLoginText(mLoginTextLayout, mPriceLayout, mLoginTextView, getActivity(), mColors, deepLinkManager, mCompositeDisposable);
    }

    /**
     * Shows the item's treatment notes under the menu entry's display name, with marquee scrolling
     * turned off so the full text is visible.
     */
    private void setTreatmentNotesVisibility(CustomMenu.MenuItem item) {
        if (mTreatmentNotes != null){
            mTreatmentNotes.disableMarquee(true);
            mTreatmentNotes.setValueText(mItem.getTreatment_notes());
            mTreatmentNotes.setKeyText(item.getLongName());
            mTreatmentNotes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server whether a request of this type may be made again for the item in the current
     * price mode. Without a progress view it returns without calling listener, and the button that
     * the caller made unclickable stays so.
     */
    private void checkCanRequestAgain(String type, RequestCallback listener) {
        if (mProgress == null) return;

        mProgress.setVisibility(View.VISIBLE);

        Api.getService().getCanRequestAgain(mItem.getId(), type, mPriceMode).enqueue(new VDBCallback<CanRequestAgainResult>(getActivity()) {
            @Override
            public void onResponse(Call<CanRequestAgainResult> call, Response<CanRequestAgainResult> response) {
                super.onResponse(call, response);
                // Only a successful response whose data says a new request is not allowed blocks
                // the action. Any other response, including an error status, still runs the
                // listener.
                if (response.isSuccessful() && response.body() != null && !response.body().getData().canRequestAgain()) {
                    // Depending on the user setting, the refusal is shown either as a plain
                    // notification-suppressed dialog with the server message or through the host's
                    // offer dialog.
                    if (SignedUser.suppressNotificationForVdbInOrangeMode(getActivity())) {
                        notificationSuppressedDialog(response.body().getMessage());
                    } else {
                        activityRef.get().showCheckOfferDialog(response.body());
                    }
                    enableBuyHoldMemoButtons();
                } else {
                    // On the allowed path the buttons are not made clickable here. They become
                    // clickable again in onStart, after the launched screen returns.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        listener.requestCall();
                    }
                }
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CanRequestAgainResult> call, Throwable t) {
                // A network failure only hides the progress view and makes the buttons clickable.
                // The action is not run.
                super.onFailure(call, t);
                mProgress.setVisibility(View.GONE);
                enableBuyHoldMemoButtons();
            }
        });
    }

    /**
     * The action to run once the server has not refused the request, normally opening the buy,
     * memo or hold screen.
     */
    private interface RequestCallback {
        void requestCall();
    }

    /**
     * The memo button is made clickable only under the same rule customizeMemoButton uses to
     * activate it, so a memo button disabled for the vendor stays unclickable.
     */
    private void enableBuyHoldMemoButtons() {
        if (mMemoButton != null && ((mItem != null && mItem.getVendor_accepts_memo()) || SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode))) {
            mMemoButton.setClickable(true);
        }
        if (mBuyButton != null) mBuyButton.setClickable(true);
        if (mHoldButton != null) mHoldButton.setClickable(true);
        if (mCallButton != null) mCallButton.setClickable(true);
    }

    /**
     * initView and setCustomMenu run on every start, so returning from another screen refreshes
     * the content. The buttons are made clickable again after a launched request screen closes.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            initView();
            setCustomMenu();
        }
        enableBuyHoldMemoButtons();
    }

    /**
     * Fills the supplier, comment and vendor sections from the item and the host's display
     * settings.
     */
    private void initView() {
        if (mDiamondInfoLayout != null) {
            mDiamondInfoLayout.setDrawingCacheEnabled(true);
        }

        if (mVendorContainer != null) {
            // The supplier section's visibility is decided by the host activity.
            mVendorContainer.setVisibility(activityRef.get().showSupplierDetails() ? View.VISIBLE : View.GONE);
        }

        if (mCommentMainContainer != null) {
            mCommentMainContainer.setVisibility(activityRef.get().showComments() ? View.VISIBLE : View.GONE);
            ViewUtils.setDetailsComment(mCommentWidget, mItem, mPriceMode, activityRef.get().showCommentsLikeWhiteMode(), mCustomMenu);
        }

        // With a vendor widget in the layout, the name is shown only in white mode. Otherwise the
        // name becomes the vendor header title, with the group logo and its tooltip added when
        // ViewUtils.showGroupLogo allows.
        if (mItem.getVendor_name() != null && !mItem.getVendor_name().isEmpty()) {
            if (vendor != null) {
                vendor.setValueText(mItem.getVendor_name());
                vendor.setVisibility(mWhiteMode ? View.VISIBLE : View.GONE);
            } else if (mVendorInfoHeader != null) {
                mVendorInfoHeader.setMenuTitle(mItem.getVendor_name());
                if (ViewUtils.showGroupLogo(getActivity(), mItem, mPriceMode)) {
                    AssociativeGroupLogoUtils.setGroupLogo(mVendorInfoHeader, getContext(), mItem.getMGroup().getUrl());
                    AssociativeGroupLogoUtils.setTooltipListener(mVendorInfoHeader.getMenuImage(), mItem, mColors);
                }
            }
        }

        // The first vendor location from the search parameters, if any, is passed on as the
        // preferred location. No search parameters or an empty list gives null.
        List<String> selectedLocationNames = searchParams == null ? new ArrayList<>() : searchParams.getVendorLocations();
        String lastLocation = selectedLocationNames != null && selectedLocationNames.size() > 0 ? selectedLocationNames.get(0) : null;

        initVendorView(false, lastLocation);

        if (mDescriptionWidget != null) {
            if (mItem.getComments() != null && !mItem.getComments().isEmpty()) {
                String description = "Comments: " + mItem.getComments();
                mDescriptionWidget.setText(description);
                mDescriptionWidget.setVisibility(View.GONE);
            } else {
                mDescriptionWidget.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the location to show and fills the location and contact fields from it.
     * isDialogState is true when selectedVendorName comes from the location dialog. An item
     * without a locations list returns early, leaving the current selection untouched.
     */
    private void initVendorView(boolean isDialogState, String selectedVendorName) {
        if (mItem.getLocations() == null) return;

        List<NewLocation> sortedLocationList = new ArrayList<>(mItem.getLocations());

        // Selection is delegated to ViewUtils.getStoneNewLocation, which also receives the
        // suppliers from the search parameters, or an empty list when there are none.
        currentSelectedLocation = ViewUtils.getStoneNewLocation(sortedLocationList,
                mItem,
                isDialogState,
                selectedVendorName,
                searchParams == null ? new ArrayList<>() : searchParams.getSuppliers());

        if (currentSelectedLocation != null) {
            if (!TextUtils.isEmpty(currentSelectedLocation.getContactPerson()) && mVendorName != null) {
                mVendorName.setKeyText(getLocalizedString("contact"));
                mVendorName.setValueText(currentSelectedLocation.getContactPerson());
                mVendorName.setVisibility(mWhiteMode ? View.VISIBLE : View.GONE);
            }
        }

        // The email body includes the treatment-notes line only when the item has non-empty notes.
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation.getContactEmail()) && mVendorEmail != null) {
            if (mItem.getTreatment_notes() != null && !mItem.getTreatment_notes().isEmpty()){
                emailBody = getMailInfo(mItem, true);
            } else {
                emailBody = getMailInfo(mItem, false);
            }
            setVendorEmail(mVendorEmail, currentSelectedLocation, emailBody);
        }

        if (mChangeLocation != null) {
            mChangeLocation.setBtnText(getLocalizedString("change_location"));
            // The change-location button appears only when there is more than one location to
            // choose from.
            mChangeLocation.setVisibility(sortedLocationList.size() > 1 ? View.VISIBLE : View.GONE);
            mChangeLocation.setOnClickListener(v -> showLocations());
        }

        if (mVendorLocation != null && currentSelectedLocation != null) {
            mVendorLocation.setKeyText(getLocalizedString("location_name"));
            // The location name is shown only when it is non-empty and the item has more than one
            // location.
            mVendorLocation.setVisibility(!TextUtils.isEmpty(currentSelectedLocation.getLocationName()) && sortedLocationList.size() > 1 ? View.VISIBLE : View.GONE);
            mVendorLocation.setValueText(currentSelectedLocation.getLocationName());
            mVendorLocation.setMultiLine();
        }

        if (mVendorLocationLayout != null) {
            // An empty but non-null locations list reaches this point and hides the whole location
            // layout.
            mVendorLocationLayout.setVisibility(sortedLocationList.size() < 1 ? View.GONE : View.VISIBLE);
        }

        if (mVendorPhone != null && currentSelectedLocation != null) {
            mVendorPhone.setKeyText(getLocalizedString("office"));
            // A non-empty country code becomes a "+" prefix followed by a space. For example, code
            // "44" gives "+44 " before the office number, and an empty code gives no prefix.
            String phoneCountryCode = TextUtils.isEmpty(currentSelectedLocation.getContactPhoneCountryCode()) ? "" :
                    "+" + currentSelectedLocation.getContactPhoneCountryCode() + " ";
            mVendorPhone.setTextToDial(phoneCountryCode + currentSelectedLocation.getofficePhone());
            // Office and mobile numbers are shown only in white mode and only when the number is
            // non-empty. The dial text is still set when the field is hidden.
            mVendorPhone.setVisibility(mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.getofficePhone()) ? View.VISIBLE : View.GONE);
        }

        if (mVendorMobile != null && currentSelectedLocation != null) {
            mVendorMobile.setKeyText(getLocalizedString("mobile"));
            String mobilePhoneCountryCode = TextUtils.isEmpty(currentSelectedLocation.getMobilePhoneCountryCode()) ? "" :
                    "+" + currentSelectedLocation.getMobilePhoneCountryCode() + " ";
            mVendorMobile.setTextToDial(mobilePhoneCountryCode + currentSelectedLocation.getMobilePhone());
            mVendorMobile.setVisibility(mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.getMobilePhone()) ? View.VISIBLE : View.GONE);
        }

        // The address, city, state, zip and country fields all follow the same rule: they are
        // shown only in white mode and only when the value is non-empty.
        if (mVendorAddress != null && currentSelectedLocation != null) {
            String address = currentSelectedLocation.getStreetAddress();
            mVendorAddress.setKeyText(getLocalizedString("address"));
            mVendorAddress.setValueText(address);
            mVendorAddress.setVisibility(mWhiteMode && !TextUtils.isEmpty(address) ? View.VISIBLE : View.GONE);
        }

        if (mVendorCity != null && currentSelectedLocation != null) {
            String city = currentSelectedLocation.city;
            mVendorCity.setKeyText(getLocalizedString("city"));
            mVendorCity.setValueText(city);
            mVendorCity.setVisibility(mWhiteMode && !TextUtils.isEmpty(city) ? View.VISIBLE : View.GONE);
        }

        if (mVendorState != null && currentSelectedLocation != null) {
            String state = currentSelectedLocation.state;
            mVendorState.setKeyText(getLocalizedString("state"));
            mVendorState.setValueText(state);
            mVendorState.setVisibility(mWhiteMode && !TextUtils.isEmpty(state) ? View.VISIBLE : View.GONE);
        }

        if (mVendorZip != null && currentSelectedLocation != null) {
            String zip = currentSelectedLocation.zip;
            mVendorZip.setKeyText(getLocalizedString("zip"));
            mVendorZip.setValueText(zip);
            mVendorZip.setVisibility(mWhiteMode && !TextUtils.isEmpty(zip) ? View.VISIBLE : View.GONE);
        }

        if (mVendorCountry != null && currentSelectedLocation != null) {
            String country = currentSelectedLocation.country;
            mVendorCountry.setKeyText(getLocalizedString("country"));
            mVendorCountry.setValueText(country);
            mVendorCountry.setVisibility(mWhiteMode && !TextUtils.isEmpty(country) ? View.VISIBLE : View.GONE);
        }

        // When a contact or ask button is shown, the direct name, email and phone fields are
        // hidden, leaving the address fields as they are.
        if (isContactButtonVisible()) {
            hideFieldsWhenCallOptionTrue();
        }
    }

    /**
     * Has a side effect: it hides mCallButton, then shows it again if the price-mode-filtered menu
     * contains "Contact RB" or "Ask RB M". The final visibility is the result. It returns false
     * when there are no request buttons or no call button.
     */
    private boolean isContactButtonVisible() {
        boolean isEnabled = false;
        if (mCustomMenu.requestButtons != null && mCallButton != null) {
            mCallButton.setVisibility(View.GONE);
            ArrayList<CustomMenu.MenuItem> contactViewItems = DataUtils.filterItemsOnPriceMode(
                    mCustomMenu.requestButtons.getMenuItems(),
                    mPriceMode);

            for (CustomMenu.MenuItem item : contactViewItems) {
                if (TextUtils.equals(item.getName(), "Contact RB")
                        || TextUtils.equals(item.getName(), "Ask RB M"))
                    mCallButton.setVisibility(View.VISIBLE);
            }

            isEnabled = mCallButton.getVisibility() == View.VISIBLE;
        }
        return isEnabled;
    }

    private void hideFieldsWhenCallOptionTrue() {
        if (mVendorName != null) mVendorName.setVisibility(View.GONE);
        if (mVendorEmail != null) mVendorEmail.setVisibility(View.GONE);
        if (mVendorPhone != null) mVendorPhone.setVisibility(View.GONE);
        if (mVendorMobile != null) mVendorMobile.setVisibility(View.GONE);
    }

    /**
     * Opens the picker only when the item has more than one location. Otherwise the click does
     * nothing.
     */
    private void showLocations() {
        List<NewLocation> sortedLocationList = mItem.getLocations();
        if (sortedLocationList != null && sortedLocationList.size() > 1) showDialog(sortedLocationList);
    }

    /**
     * Location names are trimmed and sorted with natural String order, which puts uppercase
     * letters before lowercase. The dialog therefore lists names, not the list's original order.
     */
    private void showDialog(List<NewLocation> sortedLocationList) {
        String[] sortedNames = new String[sortedLocationList.size()];

        int index = 0;
        for (NewLocation location : sortedLocationList) {
            sortedNames[index] = location.getLocationName().trim();
            index++;
        }

        Arrays.sort(sortedNames);

        ItemSelectorDialog dialog = new ItemSelectorDialog();
        dialog.setItems(sortedNames);
        dialog.setDismissListener(dialog1 -> {

        });

        // The chosen name is sent back to initVendorView in dialog state, which reselects the
        // location and rewrites every vendor field.
        dialog.setItemsCallbackSingleChoice((dialog1, itemView, which, text) -> {
            initVendorView(true, text.toString());
            return true;
        });

        dialog.show(fragmentManager, "TAG");
    }

    /**
     * The status text comes from SignedUser.getStoneStatus applied to the item's isAvailable value
     * turned into a string. The price per carat and total price depend on the price mode, and the
     * total also depends on whether the product type is jewelry.
     */
    private void setDetailsHeaderMap(Item mItem) {
        int isAvailable = mItem.isAvailable();
        detailHeaderMap.put("Status DHV", SignedUser.getStoneStatus(String.valueOf(isAvailable)));
        detailHeaderMap.put("PC DHV", mItem.getDiamondPricePerCarat(mPriceMode));
        detailHeaderMap.put("TotalPrice DHV", mItem.getDiamondTotalPrice(isProductTypeJewelry, mPriceMode));
    }

    /**
     * Dismisses the group-logo tooltip and the memo timer tooltip, and removes that timer's
     * pending callbacks, so neither outlives the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        AssociativeGroupLogoUtils.dismissTooltip();
        TimerTooltipUtils.removeMemoCallbacksAndDismiss();
    }

    /**
     * Sets the owner-info button's label, click handler and visibility, with visibility depending
     * on the price mode. Nothing is done when there is no item.
     */
    private void setUpOwnerInfoButton() {
        if (mItem == null)
            return;

        ownerInfoButton.setBtnText(SignedUser.getOwnerInfoLabel());
        ownerInfoButton.setOnClickListener(ownerInfoClickListener);
        ownerInfoButton.setVisibility(SignedUser.getOwnerInfoButtonVisibility(mPriceMode) ? View.VISIBLE : View.GONE);

    }
}
