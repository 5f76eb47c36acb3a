/*
 * Shows the detail screen for one jewelry item inside a DiamondDetailsActivity. onCreateView binds
 * the layout's views and reads the item and search parameters from the fragment arguments. It then
 * sets up the request buttons (buy, memo, hold, contact or ask), the cart and ask row, and the
 * collapsible detail, supplier and comment sections. Supplier contact fields follow
 * currentSelectedLocation, which initVendorView picks from the search's first vendor location,
 * from the location picker, or from the location returned by the contact screen. Buy, memo and
 * hold taps make the tapped button unclickable and ask the server whether the request may be
 * repeated before opening the request screen.
 */
package com.galbevia.android.fragments.details.jewelry;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CanRequestAgainResult;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.BuyDiamondActivity;
import com.galbevia.android.ContactActivity;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.HoldDiamondActivity;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.fragments.ItemDetailFragmentBase;
import com.galbevia.android.fragments.ItemSelectorDialog;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.AssociativeGroupLogoUtils;
import com.galbevia.android.utils.TimerTooltipUtils;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reads state inherited from ItemDetailFragmentBase, such as mPriceMode, mCustomMenu, mWhiteMode,
 * mOrangeMode and userPreferences, and calls its helpers for labels, dialogs and the video-call
 * setup.
 */
public class DetailsInfoJewelryFragment extends ItemDetailFragmentBase {
    private static final String CENTER_STONE_DF = "CenterStone DF";
    private static final String SIDE_STONE_DF = "SideStone DF";
    /**
     * Request code passed when the contact screen is started for a result; onActivityResult
     * ignores results that carry any other code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * View references filled by bindViews. Much of the code null-checks them before use, because
     * findViewById returns null when the inflated layout has no view with that id.
     */
    public VdbCollapseMenu detailHeader;
    public VdbCollapseMenu commentMenu;
    public View mDiamondInfoLayout;
    public ScrollView mDetailScrollView;
    public View mProgress;
    public InfoWidget mVendorEmail;
    public VdbButtonWidget mChangeLocation;
    public InfoWidget mVendorLocation;
    public View mVendorLocationLayout;
    public InfoWidget mVendorMobile;
    public InfoWidget mVendorAddress;
    public InfoWidget mVendorCity;
    public InfoWidget mVendorState;
    public InfoWidget mVendorZip;
    public InfoWidget mVendorCountry;
    public View bmhHeaderView;
    public VdbCollapseMenu mVendorInfoHeader;
    public JewelryDetailsCustomLayout mDetailContainer;
    public View mVendorInfoContainer;
    public View mCommentContainer;
    public View mVendorMainContainer;
    public View mCommentMainContainer;
    /**
     * Request buttons. customizeBMHbuttons sets them to null and then reassigns only the circle
     * buttons that match a menu item, so a null reference means that action is not offered on this
     * screen.
     */
    VdbButtonWidget mBuyButton;
    VdbButtonWidget mMemoButton;
    VdbButtonWidget mHoldButton;
    VdbButtonWidget mCallButton;
    VdbButtonWidget mStartVideoCall;
    VdbButtonWidget mBulkRequest;
    public InfoWidget mVendorName;
    public InfoWidget mVendorPhone;
    public VdbTextWidget mCommentWidget;
    public View mInfoButtonContainer;
    private SearchParams mSearchParams;
    /**
     * Loaded from user preferences in onCreateView. When it is false, buy, memo and hold show an
     * explanatory dialog instead of contacting the server.
     */
    private boolean mCanRequest;
    /**
     * Shown only by the hold listener's dialog; buy and memo build their dialog text from the
     * support email instead.
     */
    private String mCanRequestMessage;
    /**
     * Rebuilt by initVendorView through getMailInfo each time a location with a contact email is
     * chosen, then handed to setVendorEmail.
     */
    private String emailBody;
    /**
     * Item parceled under the "diamond" argument. The buy, memo, hold and contact screens receive
     * it with currentSelectedLocation attached.
     */
    private Item mItem;
    /**
     * Child fragment manager, used only to show the location picker dialog.
     */
    private FragmentManager fragmentManager;
    ImageView searchResultImage;
    VdbTextWidget supplierOnlineTextWidget;
    /**
     * Search parameters parceled under "search_param"; this can be null. Its vendor locations seed
     * the preferred location, and its suppliers are passed to the location chooser.
     */
    private SearchParams searchParams;
    /**
     * Static, so every instance of this fragment shares it; initView overwrites it on each call.
     */
    private static String locationBySearch;
    /**
     * Weak reference to the host activity, created in onCreate. Every call to activityRef.get()
     * expects the host to still be reachable.
     */
    private WeakReference<DiamondDetailsActivity> activityRef;
    VdbButtonWidget ownerInfoButton;
    View mAddToCartLayout;
    VdbButtonWidget mAskQuestionButton;
    LinearLayout mCartLayout;
    LinearLayout mAskQuestionLayout;
    public VdbButtonWidget addToCartButton;
    /**
     * Both cart flags are computed in onCreateView before setAddtoCartLayout reads them. The
     * shopping cart takes priority when both are set.
     */
    private boolean showShoppingCart;
    private boolean showOrderCart;
    /**
     * Location whose contact details are shown and attached to the item before a request or
     * contact screen opens. It is null until initVendorView finds one.
     */
    private NewLocation currentSelectedLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // DiamondDetailsActivity.
        activityRef = new WeakReference<>((DiamondDetailsActivity) getActivity());
    }

    /**
     * Delegates to the host, which owns the owner-info display.
     */
    private final View.OnClickListener ownerInfoClickListener = v -> activityRef.get().showOwnerInfo();

    /**
     * The order of steps matters. bindViews must run first because setLabels and setListeners use
     * the bound widgets without null checks. The cart flags must exist before setAddtoCartLayout,
     * and mItem must be read before the video-call, memo and cart setup, which all read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View root = inflater.inflate(R.layout.fragment_jew_info, container, false);
        bindViews(root);
        this.showShoppingCart = SignedUser.showShoppingCartFeature(mPriceMode);
        // The order cart is offered only when it is enabled for this price mode and the mode is
        // not WHITE.
        this.showOrderCart = SignedUser.isOrderCardEnabled(mPriceMode) && mPriceMode != PriceMode.WHITE;
        setLabels();
        setListeners();
        fragmentManager = getChildFragmentManager();
        // requireNonNull throws NullPointerException if the fragment was created without
        // arguments.
        mItem = Objects.requireNonNull(bundle).getParcelable("diamond");
        setUpJBTInfoFragment(mItem, mItem.getMJbtDetail(), "detail_page", false);
        searchParams = (SearchParams) Objects.requireNonNull(bundle).getParcelable("search_param");
        // Integer.parseInt throws NumberFormatException if the item's vendor id is not a decimal
        // integer.
        setUpVideoCallButton(mStartVideoCall, root, Integer.parseInt(mItem.getVendor_id()), startVideoCallListener);
        // Runs before setProfileContactButton, because that method restyles whichever mCallButton
        // this step leaves behind.
        customizeBMHbuttons(root);
        setProfileContactButton();
        if (mBulkRequest != null) {
            mBulkRequest.setOnClickListener(bulkRequestClickListener);
            mBulkRequest.setVisibility(SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode) ? View.VISIBLE : View.GONE);
        }
        // Runs after the circle buttons are set up, so its hiding of mInfoButtonContainer
        // overrides any earlier visibility set by initializeMemoButton.
        setAddtoCartLayout();
        // The click listeners are already attached but read these values only when tapped, so
        // loading them here is early enough.
        mCanRequest = userPreferences.getCanRequest(requireContext());
        mCanRequestMessage = userPreferences.getCanRequestMessage(getContext());
        if (mVendorInfoHeader != null && mVendorInfoContainer != null) {
            mVendorInfoHeader.setCollapsableView(mVendorInfoContainer);
        }
        if (detailHeader != null) {
            detailHeader.setMenuTitle(getLocalizedString("details"));
            detailHeader.setCollapsableView(mDetailContainer);
            // The detail section's header can be toggled only when the host allows comments.
            detailHeader.setEnabled(activityRef.get().showComments());
        }
        if (commentMenu != null && mCommentContainer != null) {
            commentMenu.setMenuTitle(getLocalizedString("comments"));
            commentMenu.setCollapsableView(mCommentContainer);
            // When the comment section expands, the scroll view jumps to the bottom. post() delays
            // the scroll until after layout, so fullScroll sees the expanded height.
            commentMenu.setExpandListener(expanded -> {
                if (expanded && mDetailScrollView != null) {
                    mDetailScrollView.post(() -> mDetailScrollView.fullScroll(View.FOCUS_DOWN));
                }
            });
        }
        // Fills the header, supplier, comment and detail sections once every listener and flag
        // above is ready.
        if (mDiamondInfoLayout != null) {
            initView(mDiamondInfoLayout);
        }
        return root;
    }

    /**
     * Decides whether the row holding the cart and ask buttons is shown. For example, with no
     * cart, an "Ask RB M" item in orange mode and no buy, memo or hold buttons, the row shows with
     * only the ask button. With no cart and no ask item, the row is hidden.
     */
    private void setAddtoCartLayout() {

        boolean cartAvailable = this.showShoppingCart || showOrderCart;
        boolean showAsk = false;
        boolean bmhAvailable = false;
        if (mCustomMenu.requestButtons != null) {
            ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filterItemsOnPriceMode(mCustomMenu.requestButtons.getMenuItems(), mPriceMode);
            menuItems = removeContactAskOption(menuItems);
            for (CustomMenu.MenuItem item : menuItems) {
                // Ask is offered only in orange mode and only if an "Ask RB M" item survives both
                // the price-mode filter and removeContactAskOption.
                if (TextUtils.equals(item.getName(), "Ask RB M")) {
                    showAsk = mOrangeMode;
                }
            }
            bmhAvailable = bmhAvailableInOrangeMode(menuItems);
        }
        if (mAddToCartLayout != null) {
            // With no cart, the row stays hidden when ask is absent or when buy, memo or hold
            // buttons exist in orange mode.
            if (!cartAvailable && (!showAsk || bmhAvailable)) {
                mAddToCartLayout.setVisibility(View.GONE);
            } else {
                mAddToCartLayout.setVisibility(View.VISIBLE);
                // While this row is visible, the circle button container is hidden.
                mInfoButtonContainer.setVisibility(View.GONE);
                if (cartAvailable) {
                    mCartLayout.setVisibility(View.VISIBLE);
                    addToCartButton.setImageSize(ViewUtils.parseDpValues(25));
                }
                if (showAsk && !(bmhAvailable)) {
                    mAskQuestionLayout.setVisibility(View.VISIBLE);
                    mAskQuestionButton.setImageSize(ViewUtils.parseDpValues(22));
                    mAskQuestionButton.setOnClickListener(contactClickListener);
                }
                // The cart type string is passed on to the host's addItemToCart when the button is
                // tapped.
                if (this.showShoppingCart)
                    updateAddToCartButtonState(mItem.getIn_cart(), "retail_order");
                else if (this.showOrderCart)
                    updateAddToCartButtonState(mItem.getIn_cart(), "order_cart");
            }

            // This runs whenever no cart is available, even when the row itself was just hidden.
            if (!cartAvailable) {
                modifyAskQuestionLayout(mAskQuestionButton, mAddToCartLayout, 20);
            }
        }
    }

    /**
     * The first three widgets are used without null checks, so fragment_jew_info must contain
     * them.
     */
    private void setLabels() {
        mBulkRequest.setBtnText(getLocalizedString("add_to_bulk_request"));
        mStartVideoCall.setBtnText(getLocalizedString("start_video_chat"));
        supplierOnlineTextWidget.setText(getLocalizedString("supplier_online"));
        if (mAskQuestionButton != null)
            this.mAskQuestionButton.setBtnText(getButtonLabel("Ask RB M", getLocalizedString("ask")));
    }

    /**
     * Image taps are forwarded to the host only when it is a DiamondDetailsActivity.
     */
    private void setListeners() {
        searchResultImage.setOnClickListener(view -> {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof DiamondDetailsActivity) {
                ((DiamondDetailsActivity) fragmentActivity).onImageClicked();
            }
        });
    }

    /**
     * Only looks up views. Whether each one is shown and what it does is decided by the setup
     * methods that onCreateView calls afterwards.
     */
    private void bindViews(View root) {
        //Vdb Button Container
        mInfoButtonContainer = root.findViewById(R.id.info_buttons_container);
        addToCartButton = root.findViewById(R.id.add_to_cart_button);
        mDetailScrollView = (ScrollView) root.findViewById(R.id.scrollview);
        detailHeader = root.findViewById(R.id.detailsMenu);
        mProgress = root.findViewById(R.id.progress);
        mVendorInfoContainer = root.findViewById(R.id.vendor_info_container);
        mVendorInfoHeader = root.findViewById(R.id.vendorMenu);
        mDetailContainer = root.findViewById(R.id.jewelry_detail_container);
        mCommentContainer = root.findViewById(R.id.comment_container);
        commentMenu = root.findViewById(R.id.commentMenu);
        mVendorMainContainer = root.findViewById(R.id.vendor_main_container);
        mCommentMainContainer = root.findViewById(R.id.comment_main_container);
        mCommentWidget = root.findViewById(R.id.diamond_comment_value);

        mVendorName = root.findViewById(R.id.vendor_name);
        mVendorEmail = root.findViewById(R.id.vendor_email);
        mVendorPhone = root.findViewById(R.id.vendor_phone);
        mVendorMobile = root.findViewById(R.id.vendor_mobile_phone);
        mChangeLocation = root.findViewById(R.id.button_change_location);
        mVendorLocation = root.findViewById(R.id.vendor_location);
        mVendorLocationLayout = root.findViewById(R.id.vendor_location_layout);
        mVendorAddress = root.findViewById(R.id.vendor_address);
        mVendorCity = root.findViewById(R.id.vendor_city);
        mVendorState = root.findViewById(R.id.vendor_state);
        mVendorZip = root.findViewById(R.id.vendor_zip);
        mVendorCountry = root.findViewById(R.id.vendor_country);
        mDiamondInfoLayout = root.findViewById(R.id.diamond_info_layout);
        bmhHeaderView = root.findViewById(R.id.jewelery_header_layout);

        mBuyButton = root.findViewById(R.id.buy_action_button);
        mMemoButton = root.findViewById(R.id.memo_action_button);
        mHoldButton = root.findViewById(R.id.hold_action_button);
        mCallButton = root.findViewById(R.id.call_action_button);
        mStartVideoCall = root.findViewById(R.id.start_video_call);
        mBulkRequest = root.findViewById(R.id.bulk_request);
        searchResultImage = root.findViewById(R.id.search_result_image);
        supplierOnlineTextWidget = root.findViewById(R.id.supplier_online_text_widget);
        ownerInfoButton = root.findViewById(R.id.owner_info_btn);
        this.mAddToCartLayout = root.findViewById(R.id.add_to_cart_layout);
        this.mAskQuestionButton = root.findViewById(R.id.ask_question_button);
        this.mCartLayout = root.findViewById(R.id.cart_button_layout);
        this.mAskQuestionLayout = root.findViewById(R.id.ask_question_layout);
    }

    /**
     * When the company profile page is enabled, mCallButton is turned into a profile button. This
     * replaces the contact listener that customizeBMHbuttons attached.
     */
    private void setProfileContactButton() {
        if (SignedUser.showCompanyProfilePage()) {
            if (mCallButton != null) {
                mCallButton.setBtnImageResource(R.drawable.ic_exhibitors_profile);
                mCallButton.setBtnText(getLocalizedString("profile"));
                mCallButton.setImagePadding(ViewUtils.parseDpValues(8));
                mCallButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_CONTACT);
                mCallButton.create();
                mCallButton.setClickListener(exhibitorProfileListener);
            }
        }
    }

    /**
     * Fills up to four circle buttons tagged "circle_button_0" to "circle_button_3" with the
     * filtered menu items, in order. For example, with two items left, [Buy RB, Hold RB], tag 0
     * becomes buy and tag 1 becomes hold. For indexes 2 and 3, get throws
     * IndexOutOfBoundsException, and the catch hides those buttons.
     */
    private void customizeBMHbuttons(View root) {
        if (mCustomMenu.requestButtons == null) {
            if (mInfoButtonContainer != null)
                mInfoButtonContainer.setVisibility(View.GONE);
        } else {
            // Keeps only the menu items that apply to the current price mode; the loop below
            // indexes into this filtered list.
            ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filterItemsOnPriceMode(mCustomMenu.requestButtons.getMenuItems(), mPriceMode);

            if (menuItems.size() == 0) {
                if (mInfoButtonContainer != null)
                    mInfoButtonContainer.setVisibility(View.GONE);
            } else {
                menuItems = removeContactAskOption(menuItems);
                // Clears references from bindViews, so each of these is non-null only if a menu
                // item below claims a button.
                mMemoButton = mBuyButton = mHoldButton = mCallButton = null;
                for (int i = 0; i <= 3; i++) {
                    int buttonTag = i;
                    // The tag suffix matches the menu index, so the item at index i always lands
                    // on the button tagged with i.
                    VdbButtonWidget button = root.findViewWithTag("circle_button_" + buttonTag);
                    try {
                        // An item whose name matches no case leaves its button unconfigured but
                        // still made visible below.
                        switch (menuItems.get(i).getName()) {
                            case "Buy RB":
                                button.setBtnImageResource(R.drawable.ic_buy_icon);
                                button.setBtnText(menuItems.get(i).getLongName());
                                mBuyButton = button;
                                mBuyButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_BUY);
                                mBuyButton.create();
                                mBuyButton.setClickListener(buyClickListener);
                                break;

                            case "Memo RB":
                                button.setBtnImageResource(R.drawable.ic_memo_icon);
                                button.setBtnText(menuItems.get(i).getLongName());
                                mMemoButton = button;
                                mMemoButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
                                mMemoButton.create();
                                mMemoButton.setClickListener(memoClickListener);
                                break;

                            case "Contact RB":
                            case "Ask RB M":
                                // With ask-question enabled, the button gets a custom layout and
                                // is resized to 78 by 78 dp before its image and text are set.
                                if (SignedUser.askQuestionEnabled()) {
                                    button.setButtonLayout(R.layout.ask_question_custom_button);
                                    button.setButtonSize(ViewUtils.parseDpValues(78), ViewUtils.parseDpValues(78));
                                }
                                button.setBtnImageResource(SignedUser.askQuestionEnabled() ? R.drawable.ic_ask : R.drawable.ic_contact);
                                button.setBtnText(menuItems.get(i).getLongName());
                                mCallButton = button;
                                mCallButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_CONTACT);
                                mCallButton.create();
                                mCallButton.setClickListener(contactClickListener);
                                break;
                            case "Hold RB":
                                button.setBtnImageResource(R.drawable.ic_hold_icon);
                                button.setBtnText(menuItems.get(i).getLongName());
                                mHoldButton = button;
                                mHoldButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_HOLD);
                                mHoldButton.create();
                                mHoldButton.setClickListener(holdClickListener);
                                break;
                        }
                        button.setVisibility(View.VISIBLE);
                    } catch (IndexOutOfBoundsException e) {
                        button.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Runs in every branch, including when there are no request buttons at all.
        customizeMemoButton(root);
    }

    /**
     * When memo applies in orange mode and no custom menu is shown, button 0 becomes memo,
     * overwriting whatever customizeBMHbuttons placed there.
     */
    private void customizeMemoButton(View root) {
        if (SignedUser.showMemoInOrangeMode(mPriceMode) && !SignedUser.showCustomMenu()) {
            initializeMemoButton(root, getLocalizedString("memo"));
        }
        //memo button only works if the vendor accepts memo
        if (mMemoButton != null) {
            if (mItem.getVendor_accepts_memo()) {
                mMemoButton.setOnClickListener(memoClickListener);
            } else {
                memoButtonDisable(mMemoButton);
            }
        }
    }

    /**
     * Also makes the button container visible again, even if customizeBMHbuttons had hidden it for
     * an empty menu.
     */
    private void initializeMemoButton(View root, String buttonName) {
        VdbButtonWidget button = root.findViewWithTag("circle_button_0");
        button.setBtnImageResource(R.drawable.ic_memo_icon);
        button.setBtnText(buttonName);
        mMemoButton = button;
        mMemoButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
        mMemoButton.create();
        mMemoButton.setClickListener(memoClickListener);
        mMemoButton.setVisibility(View.VISIBLE);
        if (mInfoButtonContainer != null)
            mInfoButtonContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Public users are sent to login. Otherwise, with permission and a memo button, the button is
     * locked and the server is asked before MemoDiamondActivity opens. Without permission, a
     * support dialog is shown.
     */
    private final View.OnClickListener memoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
                return;
            }
            if (mCanRequest && mMemoButton != null) {
                // The button stays unclickable until checkCanRequestAgain re-enables it on a
                // refusal or failure, or until onResume runs.
                mMemoButton.setClickable(false);
                if (mItem != null) {
                    checkCanRequestAgain("diamond_memo", () -> {
                        if (mItem == null) {
                            Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getContext(), MemoDiamondActivity.class);
                        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                        // Attaches the chosen location, which may be null, so the memo screen
                        // works with the same location shown here.
                        mItem.setNewLocation(currentSelectedLocation);
                        intent.putExtra("diamond", mItem);
                        startActivity(intent);
                    });
                }
            } else {
                // The dialog text is the localized "authorization_from_support" format, filled
                // with "VDB" and the custom app's support email.
                MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
                        .content(String.format(getLocalizedString("authorization_from_support"), "VDB", CustomSettings.getCustomApp().getEmail("support", getContext())))
                        .positiveText(getLocalizedString("ok"))
                        .contentColorRes(R.color.dialog_text_color_jewelry)
                        .positiveColorRes(R.color.dialog_text_color_jewelry)
                        .show();

            }
        }
    };

    /**
     * Public users with ask enabled are sent to login instead. Otherwise the contact screen starts
     * for a result so a location chosen there can flow back through onActivityResult.
     */
    private void callContactDiamondActivity() {
        if (activityRef.get() instanceof DiamondDetailsActivity && activityRef.get().getPublicUserWithAskEnable()) {
            if (getActivity() != null) {
                ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
            }
            return;
        }
        Intent intent = new Intent(getContext(), ContactActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        mItem.setNewLocation(currentSelectedLocation);
        intent.putExtra("diamond", mItem);
        intent.putExtra("search_param", searchParams);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Shared by the circle contact or ask button and the ask button in the cart row.
     */
    private final View.OnClickListener contactClickListener = v -> callContactDiamondActivity();

    private final View.OnClickListener exhibitorProfileListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Made unclickable to stop repeat taps while the profile loads. Until initVendorView has
            // set currentSelectedLocation, the profile opens with location id 0 (no location chosen).
            mCallButton.setClickable(false);
            redirectToExhibitorProfileScreen(mProgress, mItem, mItem.getVendor_id(), currentSelectedLocation == null ? 0 : currentSelectedLocation.id);
        }
    };

    /**
     * The progress view stays visible until VideoCallManager reports success or failure.
     */
    private final View.OnClickListener startVideoCallListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mProgress.setVisibility(View.VISIBLE);
            VideoCallManager.getInstance().startVideoCall(mItem.getVendor_id(), mItem.getStock_num(), new VideoCallManager.VideoCallback() {
                @Override
                public void successfullyStartCall(Intent intent) {
                    Activity activity = getActivity();
                    // The returned intent is started only if the host is still attached and not
                    // finishing. The progress view is hidden on both paths.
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
     * Follows the memo flow, except that the item is not null-checked before the server check;
     * checkCanRequestAgain reads mItem.getId().
     */
    private final View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
                return;
            }
            if (mCanRequest && mBuyButton != null) {
                mBuyButton.setClickable(false);
                checkCanRequestAgain("buy_diamond", () -> {
                    if (mItem == null) {
                        Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), BuyDiamondActivity.class);
                    ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                    mItem.setNewLocation(currentSelectedLocation);
                    intent.putExtra("diamond", mItem);
                    startActivity(intent);
                });
            } else {
                MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
                        .content(String.format(getLocalizedString("authorization_from_support"), "VDB", CustomSettings.getCustomApp().getEmail("support", getContext())))
                        .positiveText(getLocalizedString("ok"))
                        .contentColorRes(R.color.dialog_text_color_jewelry)
                        .positiveColorRes(R.color.dialog_text_color_jewelry)
                        .show();
            }
        }
    };
    /**
     * Same flow as buy, but opens HoldDiamondActivity, and its refusal dialog shows
     * mCanRequestMessage from preferences.
     */
    private final View.OnClickListener holdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
                return;
            }
            if (mCanRequest && mHoldButton != null) {
                mHoldButton.setClickable(false);
                checkCanRequestAgain("hold_diamond", () -> {
                    if (mItem == null) {
                        Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), HoldDiamondActivity.class);
                    ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                    mItem.setNewLocation(currentSelectedLocation);
                    intent.putExtra("diamond", mItem);
                    startActivity(intent);
                });
            } else {
                MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
                        .content(mCanRequestMessage)
                        .positiveText(getLocalizedString("ok"))
                        .contentColorRes(R.color.dialog_text_color_jewelry)
                        .positiveColorRes(R.color.dialog_text_color_jewelry)
                        .show();
            }
        }
    };

    /**
     * Asks the server whether action may be requested again for this item and price mode. A
     * refusal shows a dialog and re-enables the buttons without running listener. Any other
     * response, including an unsuccessful HTTP status, runs listener. The request is sent only
     * when the progress view exists.
     */
    private void checkCanRequestAgain(String action, RequestCallback listener) {
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
            Api.getService().getCanRequestAgain(mItem.getId(), action, mPriceMode)
                    .enqueue(new VDBCallback<CanRequestAgainResult>(getActivity()) {
                        @Override
                        public void onResponse(Call<CanRequestAgainResult> call, Response<CanRequestAgainResult> response) {
                            super.onResponse(call, response);
                            // A refusal is only a successful response whose data says
                            // canRequestAgain is false.
                            if (response.isSuccessful() && !response.body().getData().canRequestAgain()) {
                                // Depending on the orange-mode notification setting, the server
                                // message appears either in a suppressed-notification dialog or in
                                // the host's offer dialog.
                                if (SignedUser.suppressNotificationForVdbInOrangeMode(getActivity())) {
                                    notificationSuppressedDialog(response.body().getMessage());
                                } else {
                                    activityRef.get().showCheckOfferDialog(response.body());
                                }
                                // Without this, the tapped button would stay unclickable after a
                                // refusal.
                                enableBuyHoldMemoButtons();
                            } else {
                                // Prevents starting a request screen after the host has gone or is
                                // finishing.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    listener.requestCall();
                                }
                            }
                            mProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<CanRequestAgainResult> call, Throwable t) {
                            super.onFailure(call, t);
                            mProgress.setVisibility(View.GONE);
                            enableBuyHoldMemoButtons();
                        }
                    });
        }
    }

    /**
     * The action to run once the server allows the request, usually starting the matching request
     * screen.
     */
    private interface RequestCallback {
        void requestCall();
    }

    /**
     * On the proceed path, checkCanRequestAgain leaves the buttons locked. Returning from the
     * started screen resumes this fragment and unlocks them here, along with dismissing any open
     * tooltips.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableBuyHoldMemoButtons();
        AssociativeGroupLogoUtils.dismissTooltip();
        TimerTooltipUtils.removeMemoCallbacksAndDismiss();
    }

    /**
     * Memo is unlocked only when the vendor accepts memo, so a button disabled by
     * memoButtonDisable stays unclickable.
     */
    private void enableBuyHoldMemoButtons() {
        if (mMemoButton != null && mItem != null && mItem.getVendor_accepts_memo()) {
            mMemoButton.setClickable(true);
        }
        if (mBuyButton != null) {
            mBuyButton.setClickable(true);
        }
        if (mHoldButton != null) {
            mHoldButton.setClickable(true);
        }
        if (mCallButton != null) {
            mCallButton.setClickable(true);
        }
    }

    /**
     * Fills the jewelry header, section visibility, comments, the supplier title with an optional
     * group logo, the supplier contact fields, the item details and the owner-info button.
     */
    public void initView(View view) {

        if (bmhHeaderView != null) {
            ViewUtils.setJeweleryHeaderDetails(bmhHeaderView, this.mItem, null, getActivity(), isProductTypeJewelry, mColors, mProductTypeString, mPriceMode, false);
            ViewUtils.setJewelryHeaderViewsForPublicUser(bmhHeaderView, getActivity(), deepLinkManager, mCompositeDisposable);
        }

        if (mVendorMainContainer != null) {
            mVendorMainContainer.setVisibility(activityRef.get().showSupplierDetails() ? View.VISIBLE : View.GONE);
        }

        if (mCommentMainContainer != null) {
            mCommentMainContainer.setVisibility(activityRef.get().showComments() ? View.VISIBLE : View.GONE);
            initializeCommentForJewelry(mItem);
        }

        // The supplier header takes the vendor's name as its title only when the name is
        // non-empty. The group logo and its tooltip are added only when ViewUtils.showGroupLogo
        // allows them.
        if (mItem.getVendor_name() != null && !mItem.getVendor_name().isEmpty()) {
            if (mVendorInfoHeader != null) {
                mVendorInfoHeader.setMenuTitle(mItem.getVendor_name());
                if (ViewUtils.showGroupLogo(getActivity(), mItem, mPriceMode)) {
                    AssociativeGroupLogoUtils.setGroupLogo(mVendorInfoHeader, getContext(), mItem.getMGroup().getUrl());
                    AssociativeGroupLogoUtils.setTooltipListener(mVendorInfoHeader.getMenuImage(), mItem, mColors);
                }
            }
            if (mVendorMainContainer != null) {
                mVendorMainContainer.setVisibility(activityRef.get().showSupplierDetails() ? View.VISIBLE : View.GONE);
            }
        }

        // With no search parameters, an empty list is used. For example, vendor locations ["A",
        // "B"] give "A" as the preferred location, while an empty or null list gives null.
        List<String> locations = searchParams == null ? new ArrayList<>() : searchParams.getVendorLocations();
        if (locations != null && locations.size() > 0) {
            locationBySearch = locations.get(0);
        } else {
            locationBySearch = null;
        }
        initVendorView(false, locationBySearch, null);
        ViewUtils.setJewelryDetails(mDetailContainer, mItem);
        setUpOwnerInfoButton();
    }

    private void initializeCommentForJewelry(Item item) {
        ViewUtils.setDetailsComment(mCommentWidget, item, mPriceMode, activityRef.get().showCommentsLikeWhiteMode(), mCustomMenu);
    }

    /**
     * selectedLocation, when given, wins. Otherwise ViewUtils.getStoneNewLocation picks one from
     * the item's locations using fromDialog, locationByUser and the search's suppliers. If the
     * item has no location list, the method returns before changing anything.
     */
    public void initVendorView(boolean fromDialog, String locationByUser, NewLocation selectedLocation) {

        if (this.mItem.getLocations() == null)
            return;
        // Copies the list, so the chooser works on a separate list rather than the item's own.
        List<NewLocation> locationList = new ArrayList<>(this.mItem.getLocations());

        if (selectedLocation != null) {
            currentSelectedLocation = selectedLocation;
        } else {
            currentSelectedLocation = ViewUtils.getStoneNewLocation(locationList, mItem, fromDialog, locationByUser, searchParams == null ? new ArrayList<>() : searchParams.getSuppliers());
        }

        // The contact person row is visible only in white mode. If the name is empty, the row
        // keeps whatever state it had before.
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation.getContactPerson()) && mVendorName != null) {
            mVendorName.setKeyText(getLocalizedString("contact"));
            mVendorName.setValueText(currentSelectedLocation.getContactPerson());
            mVendorName.setVisibility(mWhiteMode ? View.VISIBLE : View.GONE);
        }

        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation.getContactEmail()) && mVendorEmail != null) {
            // The email body includes the item's comments only when they are non-empty.
            if (mItem.getComments() != null && !mItem.getComments().isEmpty()) {
                emailBody = getMailInfo(mItem, true);
            } else {
                emailBody = getMailInfo(mItem, false);
            }
            setVendorEmail(mVendorEmail, currentSelectedLocation, emailBody);
        }

        if (mChangeLocation != null) {
            mChangeLocation.setBtnText(getLocalizedString("change_location"));
            // Offered only when the item has more than one location; each tap opens the picker
            // through showLocations.
            mChangeLocation.setVisibility(locationList.size() > 1 ? View.VISIBLE : View.GONE);
            mChangeLocation.setOnClickListener(view -> showLocations());
        }

        if (mVendorLocation != null && currentSelectedLocation != null) {
            mVendorLocation.setKeyText(getLocalizedString("location_name"));
            // Hidden when the name is empty or there is only one location to choose from.
            mVendorLocation.setVisibility(TextUtils.isEmpty(currentSelectedLocation.getLocationName()) || locationList.size() <= 1 ? View.GONE : View.VISIBLE);
            mVendorLocation.setValueText(currentSelectedLocation.getLocationName());
            mVendorLocation.setMultiLine();
        }

        if (mVendorPhone != null && currentSelectedLocation != null) {
            mVendorPhone.setKeyText(getLocalizedString("office"));
            // A country code is prefixed with "+" and a space. For example, code "1" and office
            // "5551234" dial "+1 5551234", while an empty code dials "5551234".
            String phoneWithCountryCode = TextUtils.isEmpty(currentSelectedLocation.getContactPhoneCountryCode()) ? "" : "+" + currentSelectedLocation.getContactPhoneCountryCode() + " ";
            phoneWithCountryCode += currentSelectedLocation.getofficePhone();
            mVendorPhone.setTextToDial(phoneWithCountryCode);
            // The office number is shown only in white mode and only when the office phone is
            // non-empty; the mobile and address rows below follow the same rule.
            mVendorPhone.setVisibility(mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.getofficePhone()) ? View.VISIBLE : View.GONE);
        }

        if (mVendorMobile != null && currentSelectedLocation != null) {
            mVendorMobile.setKeyText(getLocalizedString("mobile"));
            String mobileWithCountryCode = TextUtils.isEmpty(currentSelectedLocation.getMobilePhoneCountryCode()) ? "" : "+" + currentSelectedLocation.getMobilePhoneCountryCode() + " ";
            mobileWithCountryCode += currentSelectedLocation.getMobilePhone();
            mVendorMobile.setTextToDial(mobileWithCountryCode);
            mVendorMobile.setVisibility(mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.getMobilePhone()) ? View.VISIBLE : View.GONE);
        }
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

        // When the menu offers contact or ask, the personal contact rows are hidden, overriding
        // the white-mode visibility set above.
        if (isContactButtonVisible()) {
            hideFieldsWhenCallOptionTrue();
        }
    }

    /**
     * Hides only the name, email, office and mobile rows; the address rows keep their white-mode
     * visibility.
     */
    private void hideFieldsWhenCallOptionTrue() {
        if (mVendorName != null)
            mVendorName.setVisibility(View.GONE);
        if (mVendorEmail != null)
            mVendorEmail.setVisibility(View.GONE);
        if (mVendorPhone != null)
            mVendorPhone.setVisibility(View.GONE);
        if (mVendorMobile != null)
            mVendorMobile.setVisibility(View.GONE);
    }

    /**
     * Has a side effect: it hides mCallButton, then shows it again if a "Contact RB" or "Ask RB M"
     * item passes the price-mode filter. The returned value is that final visibility. Unlike
     * customizeBMHbuttons, this check does not apply removeContactAskOption.
     */
    private boolean isContactButtonVisible() {
        if (mCustomMenu.requestButtons != null && mCallButton != null) {
            mCallButton.setVisibility(View.GONE);
            final ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filterItemsOnPriceMode(mCustomMenu.requestButtons.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                if (TextUtils.equals(item.getName(), "Contact RB")
                        || TextUtils.equals(item.getName(), "Ask RB M")) {
                    mCallButton.setVisibility(View.VISIBLE);
                }
            }
            return mCallButton.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    /**
     * Handles only an OK result from the contact screen that carries data. The returned location
     * replaces the chooser's pick, and the update is skipped if this fragment's view no longer
     * exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            NewLocation selectedLocation = data.getParcelableExtra("selectedLocation");
            if (getView() != null && mDiamondInfoLayout != null) {
                initVendorView(false, null, selectedLocation);
            }
        }
    }

    /**
     * Builds the body as a stock line ("VDB-" plus the stock number), the custom title, an
     * optional line with the comment label and the comments, then the price. The stock and comment
     * labels are wrapped in bold spans before being concatenated.
     */
    public String getMailInfo(Item item, boolean showComments) {
        SpannableString stock = new SpannableString(getLocalizedString("stock"));
        SpannableString comment = new SpannableString(getLocalizedString("jewelery_email_body"));
        stock.setSpan(new StyleSpan(Typeface.BOLD), 0, stock.length(), 0);
        comment.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.length(), 0);
        String info;
        if (showComments) {
            info = stock + " VDB-" + item.getStockNum() + "\n"
                    + item.getCustomTitleForEmailBody(false, true, false) + "\n"
                    + comment + " "
                    + item.getComments() + "\n"
                    + item.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode);
        } else {
            info = stock + " VDB-" + item.getStockNum() + "\n"
                    + item.getCustomTitleForEmailBody(false, true, false) + "\n"
                    + item.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode);
        }
        return info;
    }

    /**
     * Opens the picker only while the fragment is attached and not being removed, and only when
     * there is more than one location.
     */
    public void showLocations() {
        if (!isDetached() && isAdded() && !isRemoving()) {
            List<NewLocation> locations = mItem.getLocations();
            if (locations != null && locations.size() > 1) {
                showDialog(locations);
            }
        }
    }

    /**
     * Location names are trimmed and sorted alphabetically, so the dialog order can differ from
     * the item's list order.
     */
    public void showDialog(List<NewLocation> locations) {
        String[] items = new String[locations.size()];
        int i = 0;
        for (NewLocation location : locations) {
            items[i] = location.getLocationName().trim();
            i++;
        }
        Arrays.sort(items);
        ItemSelectorDialog dialog = new ItemSelectorDialog();
        dialog.setItems(items);
        dialog.setDismissListener(dialogInterface -> {});
        // The chosen name is passed back as locationByUser with fromDialog true, and
        // getStoneNewLocation resolves it to a location.
        dialog.setItemsCallbackSingleChoice((dialog1, itemView, which, text) -> {
            initVendorView(true, text.toString(), null);
            return true;
        });
        dialog.show(fragmentManager, "TAG");
    }

    /**
     * An item already in the cart gets the "added" image and text and a disabled button, and no
     * listener is attached. Otherwise, a tap sends public users to login and passes cartType to
     * the host's addItemToCart.
     */
    public void updateAddToCartButtonState(boolean isInCart, String cartType) {
        if (this.addToCartButton != null) {
            this.addToCartButton.setBtnImageResource(isInCart ? R.drawable.ic_cart_added : R.drawable.ic_cart_add);
            this.addToCartButton.setBtnText(getLocalizedString(isInCart ? "added_to_cart" : "add_to_cart"));
            this.addToCartButton.setEnabled(!isInCart);
            if (!isInCart) {
                this.addToCartButton.setOnClickListener(view -> {
                    if (getActivity() != null) {
                        if (checkPublicUser()) {
                            ((DiamondDetailsActivity) getActivity()).goToLoginActivity(true);
                            return;
                        }
                        ((DiamondDetailsActivity) getActivity()).addItemToCart(cartType);
                    }
                });
            }
        }
    }

    /**
     * Forwards to the host only when it is a DiamondDetailsActivity; the image listener in
     * setListeners does the same thing.
     */
    void onImageClicked() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof DiamondDetailsActivity) {
            ((DiamondDetailsActivity) fragmentActivity).onImageClicked();
        }
    }

    /**
     * Skipped when no item is loaded. The label and visibility come from SignedUser, with
     * visibility depending on the price mode.
     */
    private void setUpOwnerInfoButton() {
        if (mItem == null) return;
        ownerInfoButton.setBtnText(SignedUser.getOwnerInfoLabel());
        ownerInfoButton.setOnClickListener(ownerInfoClickListener);
        ownerInfoButton.setVisibility(SignedUser.getOwnerInfoButtonVisibility(mPriceMode) ? View.VISIBLE : View.GONE);
    }

}
