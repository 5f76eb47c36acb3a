/*
 * Builds the detail page for one item passed in the fragment arguments, in one of two layouts
 * chosen by the "from_split" flag. The split layout gets a compact one-column table of match-pair
 * fields. The full layout gets a header table, a detail table, a certificate block, vendor contact
 * rows and the circle request buttons. onCreateView inflates and binds the views and configures
 * the buttons, image and vendor section, and onStart fills the tables. A buy, memo or hold tap
 * makes its button unclickable and asks the server through checkCanRequestAgain. Only if allowed
 * does it open the matching activity, carrying the item stamped with currentSelectedLocation, the
 * location chosen in initVendorView.
 */
package com.galbevia.android.fragments.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylelia.android.data.CanRequestAgainResult;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;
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
import com.galbevia.android.controllers.ObservableScrollView;
import com.galbevia.android.controllers.OnScrollListener;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.controllers.VideoCallManager;
import com.galbevia.android.fragments.ItemDetailFragmentBase;
import com.galbevia.android.fragments.ItemSelectorDialog;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.AssociativeGroupLogoUtils;
import com.galbevia.android.utils.DrawableUtils;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class DetailsInfoFragment extends ItemDetailFragmentBase {
    /**
     * Keys of detailHeaderMap, written by setDetailsHeaderMap. populateHeader looks values up by
     * menu item name, so these strings must equal the names used in the custom menu's header
     * items, or those columns get a null value.
     */
    private static final String STATUS_DHV = "Status DHV";
    public static String DISCOUNT_DHV = "Discount DHV";
    public static String TotalPrice_DHV = "TotalPrice DHV";
    public static final String PC_DHV = "PC DHV";
    public static int KEY_WIDTH = 22;
    /**
     * Cell padding for the header table, used only when it has two or fewer columns. It is passed
     * to setCellPadding in left, right, top, bottom order.
     */
    private static final int TOP_PADDING = 0;
    private static final int RIGHT_PADDING = 30;
    private static final int BOTTOM_PADDING = 0;
    private static final int LEFT_PADDING = 30;
    /**
     * ContactActivity is started for a result with this code, and onActivityResult acts only on
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;
    public static int NO_LAYOUT = 0;
    /**
     * Cell layout used for every column of the one-row header table built in populateHeader.
     */
    private static final int HEADER_LAYOUT = R.layout.diamond_info_vertical_item;
    private Item mItem;
    /**
     * Written only by initVendorView, so it stays null when the item has no locations. It is
     * copied onto the item with setNewLocation before each buy, memo, hold or contact intent. The
     * profile click sends id 0 while it is null.
     */
    private NewLocation currentSelectedLocation;//current selected location
    private FragmentManager fragmentManager;
    private Drawable mDiamondPlaceholder = null;
    View rootView;
    private SearchParams searchParams;

    public VdbButtonWidget addToCartButton;
    View mAddToCartLayout;
    VdbButtonWidget mAskQuestionButton;
    public VdbCollapseMenu detailHeader;
    public VdbCollapseMenu commentMenu;
    View certDetailLayout;
    ImageView imgCertLogo, imgCertSymbol;
    VdbTextWidget txtCertDetail;
    public ImageView availabilityDot, mImageView;
    /**
     * Both are computed in onCreateView from the price mode before setAddtoCartLayout reads them.
     * The order cart is always off in WHITE price mode.
     */
    private boolean showShoppingCart, showOrderCart;
    VdbButtonWidget mBulkRequest, mStartVideoCall;
    VdbButtonWidget mBuyButton, mMemoButton, mHoldButton, mCallButton;
    LinearLayout mInfoButtonContainer, mPriceLayout, mLoginTextLayout;
    private boolean mFromSplitView;
    VdbTextWidget supplierOnlineTextWidget;
    VdbButtonWidget mPairShapeButton;
    VdbTextWidget mCommentWidget, mLoginTextView;
    LinearLayout mAskQuestionLayout, mCartLayout;

    /**
     * Shows the progress view for the whole call request and hides it on success and on failure.
     * The call intent is started only when the activity still exists and is not finishing, because
     * the callback can arrive after the user has left.
     */
    private final View.OnClickListener startVideoCallListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mProgress.setVisibility(View.VISIBLE);
            VideoCallManager.getInstance().startVideoCall(mItem.getVendor_id(), mItem.getStock_num(), new VideoCallManager.VideoCallback() {
                @Override
                public void successfullyStartCall(Intent callIntent) {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.startActivity(callIntent);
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
     * Shared by the ask button in the cart row and the Contact/Ask circle button. Both end in
     * callContactDiamondActivity.
     */
    private final View.OnClickListener contactClickListener = view -> callContactDiamondActivity();

    private OnScrollListener mScrollListener;
    InfoWidget vendor, keyToSymbolWidget;
    private final View.OnClickListener exhibitorProfileListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Made unclickable to stop repeat taps while the profile screen opens. Without
            // currentSelectedLocation the profile opens with location id 0 (no location chosen).
            mCallButton.setClickable(false);
            redirectToExhibitorProfileScreen(mProgress, mItem, mItem.getVendor_id(), currentSelectedLocation == null ? 0 : currentSelectedLocation.id);
        }
    };

    /**
     * Holds the four header values keyed by the constants above. It is refilled on every
     * populateHeader call, so values always reflect the current mItem and price mode.
     */
    private final HashMap<String, String> detailHeaderMap = new HashMap<>();

    public View mCommentMainContainer;
    public VdbCustomInfoLayout mCustomSplitInfoLayout;
    public VdbCustomInfoLayout mCustomDetailsInfoLayout;
    public VdbCustomInfoLayout mCustomDetailsHeaderLayout;
    public View mDiamondDetailContainer;
    public View mVendorInfoContainer;
    public VdbCollapseMenu vendorInfoHeader;
    public View mCommentContainer;
    public View mProgress;
    public View mVendorContainer;
    public View mDiamondInfoLayout;
    public InfoWidget mVendorName, mVendorEmail, mVendorPhone, mVendorMobile, mVendorLocation, mVendorAddress, mVendorCity, mVendorState, mVendorZip, mVendorCountry;
    public VdbButtonWidget mChangeLocation;
    public View mVendorLocationLayout;
    public VdbButtonWidget mOwnerInfoButton;
    public ObservableScrollView mScrollView;
    public ScrollView mDetailScrollView;
    public LinearLayout mHeartAndArrowLayout;
    VdbTextWidget mHeartAndArrowTextWidget;

    /**
     * Dereferences activityRef, which is assigned only in full mode. setUpOwnerInfoButton attaches
     * this listener only outside split mode.
     */
    private final View.OnClickListener ownerInfoClickListener = view -> this.activityRef.get().showOwnerInfo();

    /**
     * Weak so the fragment does not keep the activity reachable. It is set in onCreateView only
     * for the full layout and stays null in split mode.
     */
    private WeakReference<DiamondDetailsActivity> activityRef;
    /**
     * Both are read from user preferences in onCreateView. mCanRequest decides whether buy, memo
     * and hold may reach the server. The message is what the hold dialog shows when requests are
     * not allowed.
     */
    private String mCanRequestMessage;
    private boolean mCanRequest;

    /**
     * Handles three cases: a public user is sent to login, an allowed user with a bound buy button
     * goes through the server check, and anyone else sees a dialog. The dialog text is a localized
     * template filled with a fixed name and the support email, formatted with the current locale.
     */
    private final View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else if (mCanRequest && mBuyButton != null) {
                // Made unclickable before the network call so repeated taps cannot send several
                // checks. enableBuyHoldMemoButtons restores it on refusal, on failure and in
                // onStart.
                mBuyButton.setClickable(false);
                // The key tells the server which request type to check. For example, a lab-grown
                // product sends "buy_lab_grown_diamond" and any other product sends "buy_diamond".
                String requestKey = isProductTypeLabGrown ? "buy_lab_grown_diamond" : "buy_diamond";
                checkCanRequestAgain(requestKey, () -> {
                    // Checked again inside the callback because it runs after a network round
                    // trip, not at tap time.
                    if (mItem == null) {
                        Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getContext(), BuyDiamondActivity.class);
                        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                        // The location is set on the item before it is put in the intent, so the
                        // parcel carries the location shown on screen.
                        mItem.setNewLocation(currentSelectedLocation);
                        intent.putExtra("diamond", mItem);
                        startActivity(intent);
                    }
                });
            } else {
                new MaterialDialog.Builder(requireActivity()).content(String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("authorization_from_support"), "Acme", CustomSettings.getCustomApp().getEmail("support", getContext()))).positiveText(getLocalizedString("ok")).positiveColorRes(R.color.default_purple_color).show();
            }
        }
    };
    /**
     * Same flow as buy, except the server check runs only when mItem is non-null. With a null item
     * the button stays unclickable until enableBuyHoldMemoButtons runs.
     */
    private final View.OnClickListener memoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else if (mCanRequest && mMemoButton != null) {
                mMemoButton.setClickable(false);
                if (mItem != null) {
                    String requestKey = isProductTypeLabGrown ? "lab_grown_diamond_memo" : "diamond_memo";
                    checkCanRequestAgain(requestKey, () -> {
                        if (mItem == null) {
                            Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getContext(), MemoDiamondActivity.class);
                            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                            mItem.setNewLocation(currentSelectedLocation);
                            intent.putExtra("diamond", mItem);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                new MaterialDialog.Builder(requireActivity()).content(String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("authorization_from_support"), "Acme", CustomSettings.getCustomApp().getEmail("support", getContext()))).positiveText(getLocalizedString("ok")).positiveColorRes(R.color.default_purple_color).show();
            }
        }
    };

    /**
     * Same flow as buy. The difference is that when requests are not allowed, the dialog shows the
     * stored mCanRequestMessage instead of the formatted support text.
     */
    private final View.OnClickListener holdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else if (mCanRequest && mHoldButton != null) {
                mHoldButton.setClickable(false);
                String requestKey = isProductTypeLabGrown ? "hold_lab_grown_diamond" : "hold_diamond";
                checkCanRequestAgain(requestKey, () -> {
                    if (mItem == null) {
                        Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getContext(), HoldDiamondActivity.class);
                        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                        mItem.setNewLocation(currentSelectedLocation);
                        intent.putExtra("diamond", mItem);
                        startActivity(intent);
                    }
                });
            } else {
                new MaterialDialog.Builder(requireActivity())
                        .content(mCanRequestMessage)
                        .positiveText(getLocalizedString("ok"))
                        .positiveColorRes(R.color.default_purple_color)
                        .show();
            }
        }
    };

    public DetailsInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values stay null when there are no arguments. onCreateView handles a null item
            // by finishing the activity.
            mItem = getArguments().getParcelable("diamond");
            searchParams = getArguments().getParcelable("search_param");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing flag defaults to false, which selects the full layout and the activity
            // reference.
            mFromSplitView = arguments.getBoolean("from_split", false);
        }
        if (mFromSplitView) {
            rootView = inflater.inflate(R.layout.fragment_diamond_info_list, container, false);
            bindViews(rootView);
            // The listener must already be stored through setScrollListener before the view is
            // created, because this is the only place it is attached.
            if (mScrollView != null) {
                mScrollView.setOnScrollListener(mScrollListener);
            }
        } else {
            // In full mode the host is assumed to be DiamondDetailsActivity. The cast fails for
            // any other host.
            activityRef = new WeakReference<>((DiamondDetailsActivity) getActivity());
            rootView = inflater.inflate(R.layout.fragment_diamond_info, container, false);
            bindViews(rootView);
            if (mItem != null) {
                // The vendor id string must parse as an int here, or Integer.parseInt throws
                // NumberFormatException.
                setUpVideoCallButton(mStartVideoCall, rootView, Integer.parseInt(mItem.getVendor_id()), startVideoCallListener);
                setUpJBTInfoFragment(mItem, mItem.getMJbtDetail(), "detail_page", false);
            }

        }
        showShoppingCart = SignedUser.showShoppingCartFeature(mPriceMode);
        showOrderCart = SignedUser.isOrderCardEnabled(mPriceMode) && mPriceMode != PriceMode.WHITE;
        setLabels();
        if (mBulkRequest != null) {
            mBulkRequest.setOnClickListener(bulkRequestClickListener);
            mBulkRequest.setVisibility(SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode) ? View.VISIBLE : View.GONE);
        }

        setUpOwnerInfoButton();
        setPairLabelButton();

        // Kept for showDialog, which hosts the location selector as a child of this fragment.
        fragmentManager = getChildFragmentManager();

        if (arguments != null) {
            if (arguments.getBoolean("hide_availability", false) && availabilityDot != null) {
                availabilityDot.setVisibility(View.GONE);
            }
        }

        // Read before any click listener can fire, so the buy, memo and hold checks see the stored
        // preference.
        mCanRequest = userPreferences.getCanRequest(requireContext());
        mCanRequestMessage = userPreferences.getCanRequestMessage(requireContext());

        if (mItem != null) {
            // Only fields annotated with @Expose are serialized. The JSON is logged as a
            // Crashlytics breadcrumb for crash reports from this screen.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(mItem);
            FirebaseCrashlytics.getInstance().log("Diamond Details Fragment");
            FirebaseCrashlytics.getInstance().log(json);
        } else {
            // With no item, the user sees a toast, a non-fatal exception is recorded, the activity
            // finishes, and the view returns early. Nothing below then runs against a null item.
            if (getActivity() != null) {
                Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                FirebaseCrashlytics.getInstance().log("DetailsInfoFragment");
                FirebaseCrashlytics.getInstance().recordException(new Exception("Item null"));
                getActivity().finish();
            }
            return rootView;
        }
        if (mImageView != null) {
            // The placeholder is derived from the video URL, image URL and colors. It becomes
            // Glide's error image and the fallback when the load throws.
            mDiamondPlaceholder = DrawableUtils.getInstance().getErrorPlaceHolder(getContext(), mItem.getVideo_url(), mItem.getImageUrl(), mColors);
            showImage(mItem.getImage_url(), mDiamondPlaceholder);
        }
        if (vendorInfoHeader != null && mVendorInfoContainer != null) {
            vendorInfoHeader.setCollapsableView(mVendorInfoContainer);

        }
        if (mDiamondDetailContainer != null && detailHeader != null) {
            detailHeader.setCollapsableView(mDiamondDetailContainer);

            // The title combines the custom header label, the full stock number and the price
            // mode.
            detailHeader.setMenuTitle(RetailBuyRequestUtils.getCollapseMenuTitle(mCustomMenu.detailHeader, mItem.getFullStockNumber(getContext()), mPriceMode));

            // Runs only in full mode. In split mode activityRef is null and the header keeps its
            // default enabled state.
            if (activityRef != null) {
                detailHeader.setEnabled(activityRef.get().showComments());
            }
        }
        if (commentMenu != null && mCommentContainer != null) {
            commentMenu.setMenuTitle(getLocalizedString("comments"));
            commentMenu.setCollapsableView(mCommentContainer);
            commentMenu.setExpandListener(expand -> {
                if (expand) {
                    if (mDetailScrollView != null) {
                        // Posted so the scroll happens after the expanded comments are laid out.
                        // Otherwise fullScroll would measure the old height and stop short.
                        mDetailScrollView.post(() -> mDetailScrollView.fullScroll(View.FOCUS_DOWN));
                    }
                }
            });
        }
        if (!mFromSplitView) {
            // Must run before setProfileContactButton, because that method reconfigures whatever
            // mCallButton customizeBMHbuttons bound.
            customizeBMHbuttons(rootView);
            setProfileContactButton();
        }
        setAddtoCartLayout();
        if (mMemoButton != null) {
            // Runs after the button setup methods, so it overrides any VISIBLE they set. The memo
            // button is hidden whenever either cart feature or green mode is on.
            if (showShoppingCart || showOrderCart || mGreenMode) {
                mMemoButton.setVisibility(View.GONE);
            } else {
                mMemoButton.setVisibility(View.VISIBLE);
            }
        }
        if (mDiamondInfoLayout != null) {
            // Runs only when the inflated layout contains the info layout. initView reads
            // activityRef, which is set only in full mode.
            initView();
        }
        return rootView;
    }

    private void setAddtoCartLayout() {
        // Shows the cart row when a cart feature is on, or when "Ask RB M" is available in orange
        // mode and bmhAvailableInOrangeMode is false. Example: orange mode with only "Ask RB M" in
        // the list shows the cart row with just the ask button, and hides the circle buttons.
        boolean showShoppingCartLayout = showShoppingCart || showOrderCart;
        boolean isAskMenuAvailable = false, isBMHMenuAvailable = false;
        if (mCustomMenu.requestButtons != null) {
            ArrayList<CustomMenu.MenuItem> buttons = DataUtils.filterItemsOnPriceMode(mCustomMenu.requestButtons.getMenuItems(), mPriceMode);
            buttons = removeContactAskOption(buttons);
            for (CustomMenu.MenuItem item : buttons) {
                if (TextUtils.equals(item.getName(), "Ask RB M")) {
                    // Takes the value of mOrangeMode, so outside orange mode the ask option stays
                    // false even when the item is listed.
                    isAskMenuAvailable = mOrangeMode;
                }
            }
            isBMHMenuAvailable = bmhAvailableInOrangeMode(buttons);
        }
        if (mAddToCartLayout != null) {
            if (showShoppingCartLayout || (isAskMenuAvailable && !isBMHMenuAvailable)) {
                mAddToCartLayout.setVisibility(View.VISIBLE);
                mInfoButtonContainer.setVisibility(View.GONE);
                if (showShoppingCartLayout) {
                    mCartLayout.setVisibility(View.VISIBLE);
                    addToCartButton.setImageSize(ViewUtils.parseDpValues(25));
                }
                if (isAskMenuAvailable && !isBMHMenuAvailable) {
                    mAskQuestionLayout.setVisibility(View.VISIBLE);
                    mAskQuestionButton.setImageSize(ViewUtils.parseDpValues(22));
                    mAskQuestionButton.setOnClickListener(contactClickListener);
                }
            } else {
                mAddToCartLayout.setVisibility(View.GONE);
            }
            if (!showShoppingCartLayout) {
                // Applied whenever neither cart feature is on, whether or not the row ended up
                // visible.
                modifyAskQuestionLayout(mAskQuestionButton, mAddToCartLayout, 20);
            }
        }
        // Shopping cart takes precedence: if both flags are true, the order type is
        // "retail_order". The button state starts from the item's in-cart flag.
        if (showShoppingCart) {
            updateAddToCartButtonState(mItem.getIn_cart(), "retail_order");
        } else if (showOrderCart) {
            updateAddToCartButtonState(mItem.getIn_cart(), "order_cart");
        }
    }

    /**
     * set button name
     */
    private void setLabels() {
        if (mBulkRequest != null) {
            mBulkRequest.setBtnText(getLocalizedString("add_to_bulk_request"));
        }
        if (mStartVideoCall != null) {
            mStartVideoCall.setBtnText(getLocalizedString("start_video_chat"));
        }
        if (supplierOnlineTextWidget != null) {
            supplierOnlineTextWidget.setText(getLocalizedString("supplier_online"));
        }
        if (mAskQuestionButton != null) {
            mAskQuestionButton.setBtnText(getButtonLabel("Ask RB M", getLocalizedString("ask")));
        }
    }

    /**
     * findViewById returns null for ids absent from the inflated layout, so each field stays null
     * for views that only one of the two layouts has. That is why later code null-checks nearly
     * every view.
     */
    private void bindViews(View view) {
        mOwnerInfoButton = view.findViewById(R.id.owner_info_btn);
        mScrollView = view.findViewById(R.id.info_scroll);
        mDetailScrollView = view.findViewById(R.id.scrollview);
        mCustomDetailsInfoLayout = view.findViewById(R.id.custom_info_layout);
        mCustomDetailsHeaderLayout = view.findViewById(R.id.custom_header_layout);
        detailHeader = view.findViewById(R.id.detailsMenu);
        availabilityDot = view.findViewById(R.id.availability_dot);
        mProgress = view.findViewById(R.id.progress_bar);
        mImageView = view.findViewById(R.id.search_result_image);
        mVendorInfoContainer = view.findViewById(R.id.vendor_info_container);
        vendorInfoHeader = view.findViewById(R.id.vendorMenu);
        mDiamondDetailContainer = view.findViewById(R.id.diamond_detail_container);
        mCommentContainer = view.findViewById(R.id.comment_container);
        commentMenu = view.findViewById(R.id.commentMenu);
        mCustomSplitInfoLayout = view.findViewById(R.id.custom_split_info_layout);
        vendor = view.findViewById(R.id.vendor);
        mVendorContainer = view.findViewById(R.id.vendor_main_container);
        mCommentMainContainer = view.findViewById(R.id.comment_main_container);
        mCommentWidget = view.findViewById(R.id.diamond_comment_value);
        mVendorName = view.findViewById(R.id.vendor_name);
        mVendorEmail = view.findViewById(R.id.vendor_email);
        mVendorPhone = view.findViewById(R.id.vendor_phone);
        mVendorMobile = view.findViewById(R.id.vendor_mobile_phone);
        mChangeLocation = view.findViewById(R.id.button_change_location);
        mVendorLocation = view.findViewById(R.id.vendor_location);
        mVendorLocationLayout = view.findViewById(R.id.vendor_location_layout);
        mVendorAddress = view.findViewById(R.id.vendor_address);
        mVendorCity = view.findViewById(R.id.vendor_city);
        mVendorState = view.findViewById(R.id.vendor_state);
        mVendorZip = view.findViewById(R.id.vendor_zip);
        mVendorCountry = view.findViewById(R.id.vendor_country);
        mDiamondInfoLayout = view.findViewById(R.id.diamond_info_layout);
        addToCartButton = view.findViewById(R.id.add_to_cart_button);
        mHeartAndArrowLayout = view.findViewById(R.id.heart_and_arrow_layout);
        mHeartAndArrowTextWidget = view.findViewById(R.id.heart_and_arrow_text_widget);
        mBulkRequest = view.findViewById(R.id.bulk_request);
        mBuyButton = view.findViewById(R.id.buy_action_button);
        mMemoButton = view.findViewById(R.id.memo_action_button);
        mHoldButton = view.findViewById(R.id.hold_action_button);
        mCallButton = view.findViewById(R.id.call_action_button);
        mInfoButtonContainer = view.findViewById(R.id.info_buttons_container);
        mPriceLayout = view.findViewById(R.id.price_layout);
        mLoginTextLayout = view.findViewById(R.id.login_text_layout);
        mLoginTextView = view.findViewById(R.id.login_text_tv);
        mStartVideoCall = view.findViewById(R.id.start_video_call);
        keyToSymbolWidget = view.findViewById(R.id.key_to_symbol_widget);
        supplierOnlineTextWidget = view.findViewById(R.id.supplier_online_text_widget);
        mAddToCartLayout = view.findViewById(R.id.add_to_cart_layout);
        mAskQuestionButton = view.findViewById(R.id.ask_question_button);
        mCartLayout = view.findViewById(R.id.cart_button_layout);
        mAskQuestionLayout = view.findViewById(R.id.ask_question_layout);
        imgCertLogo = view.findViewById(R.id.certificate_logo);
        certDetailLayout = view.findViewById(R.id.certificate_detail_layout);
        imgCertSymbol = view.findViewById(R.id.certificate_symbol);
        txtCertDetail = view.findViewById(R.id.certificate_detail);
        if (mDiamondDetailContainer != null) {
            // The pair button is searched only inside the detail container, so it stays null when
            // that container is missing.
            mPairShapeButton = mDiamondDetailContainer.findViewById(R.id.pair_shape_button);
        }
    }

    /**
     * Hides the circle container when there are no request buttons or none survive the price-mode
     * filter. Otherwise it maps the i-th filtered item onto the view tagged "circle_button_i" for
     * i from 0 to 3. Example: [Buy RB, Hold RB] makes slot 0 buy and slot 1 hold, hides slots 2
     * and 3, and leaves mMemoButton and mCallButton null.
     */
    private void customizeBMHbuttons(View rootView) {
        if (mCustomMenu.requestButtons == null) {
            if (mInfoButtonContainer != null) {
                mInfoButtonContainer.setVisibility(View.GONE);
            }
        } else {
            ArrayList<CustomMenu.MenuItem> buttons = DataUtils.filterItemsOnPriceMode(mCustomMenu.requestButtons.getMenuItems(), mPriceMode);
            if (buttons.size() == 0) {
                if (mInfoButtonContainer != null) {
                    mInfoButtonContainer.setVisibility(View.GONE);
                }
            } else {
                buttons = removeContactAskOption(buttons);
                // Cleared first, so a kind missing from the list leaves its field null. The click
                // handlers and enableBuyHoldMemoButtons then skip it.
                mMemoButton = null;
                mBuyButton = null;
                mHoldButton = null;
                mCallButton = null;
                for (int i = 0; i <= 3; i++) {
                    VdbButtonWidget widget = rootView.findViewWithTag("circle_button_" + i);
                    try {
                        // When i runs past the end of the list, get throws
                        // IndexOutOfBoundsException. The catch below hides that slot.
                        String name = buttons.get(i).getName();
                        // Menu names map to kinds: Memo 0, Buy 1, Hold 2, Contact 3, Ask 4. An
                        // unlisted name keeps -1, and none of the cases below configures it.
                        int buttonKind = -1;
                        switch (name) {
                            case "Memo RB":
                                buttonKind = 0;
                                break;
                            case "Hold RB":
                                buttonKind = 2;
                                break;
                            case "Ask RB M":
                                buttonKind = 4;
                                break;
                            case "Buy RB":
                                buttonKind = 1;
                                break;
                            case "Contact RB":
                                buttonKind = 3;
                                break;
                            default:
                                break;
                        }
                        switch (buttonKind) {
                            case 0:
                                widget.setBtnImageResource(R.drawable.ic_memo_icon);
                                widget.setBtnText(buttons.get(i).getLongName());
                                mMemoButton = widget;
                                widget.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
                                mMemoButton.create();
                                mMemoButton.setClickListener(memoClickListener);
                                break;
                            case 1:
                                widget.setBtnImageResource(R.drawable.ic_buy_icon);
                                widget.setBtnText(buttons.get(i).getLongName());
                                mBuyButton = widget;
                                widget.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_BUY);
                                mBuyButton.create();
                                mBuyButton.setClickListener(buyClickListener);
                                break;
                            case 2:
                                widget.setBtnImageResource(R.drawable.ic_hold_icon);
                                widget.setBtnText(buttons.get(i).getLongName());
                                mHoldButton = widget;
                                widget.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_HOLD);
                                mHoldButton.create();
                                mHoldButton.setClickListener(holdClickListener);
                                break;
                            // Contact and Ask share one setup. When asking is enabled, the slot
                            // switches to the 78dp custom layout and the ask icon; otherwise it
                            // uses the contact icon.
                            case 3:
                            case 4:
                                if (SignedUser.askQuestionEnabled()) {
                                    widget.setButtonLayout(R.layout.ask_question_custom_button);
                                    widget.setButtonSize(ViewUtils.parseDpValues(78), ViewUtils.parseDpValues(78));
                                }
                                widget.setBtnImageResource(SignedUser.askQuestionEnabled() ? R.drawable.ic_ask : R.drawable.ic_contact);
                                widget.setBtnText(buttons.get(i).getLongName());
                                mCallButton = widget;
                                widget.setButtonType(VdbButtonWidget.BUTTON_TYPE_CONTACT);
                                mCallButton.create();
                                mCallButton.setClickListener(contactClickListener);
                                break;
                            default:
                                break;
                        }
                        widget.setVisibility(View.VISIBLE);
                    } catch (IndexOutOfBoundsException e) {
                        widget.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Runs even when the container was hidden, so the price-mode rules in customizeMemoButton
        // can still bring back a memo button in slot 0.
        customizeMemoButton(rootView);
    }

    /**
     * set exhibitor profile button
     */
    private void setProfileContactButton() {
        // Replaces whatever contact or ask setup mCallButton had with a profile button. It runs
        // only if customizeBMHbuttons bound a call button.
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

    private void customizeMemoButton(View rootView) {
        // Either rule forces slot 0 into a memo button regardless of the menu. When both hold, the
        // purchasing-agent label wins because it runs second.
        if (SignedUser.showMemoInOrangeMode(mPriceMode) && !SignedUser.showCustomMenu()) {
            initializeMemoButton(rootView, getButtonLabel("Memo RB", getLocalizedString("memo")));
        }
        if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) {
            initializeMemoButton(rootView, getLocalizedString(StringUtils.getMemoStringForPurchasingAgent(mPriceMode)));
        }
        if (mMemoButton != null) {
            // mItem is known non-null here because onCreateView returns early otherwise. Memo is
            // disabled when the vendor does not accept memos, unless the user is a purchasing
            // agent in orange mode.
            if (!mItem.getVendor_accepts_memo() && !SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) {
                memoButtonDisable(mMemoButton);
            } else {
                mMemoButton.setOnClickListener(memoClickListener);
            }
        }
    }

    /**
     * Overwrites slot 0 whatever it held before and makes the circle container visible again.
     */
    private void initializeMemoButton(View rootView, String label) {
        VdbButtonWidget iconButtonWidget = rootView.findViewWithTag("circle_button_0");
        iconButtonWidget.setBtnImageResource(R.drawable.ic_memo_icon);
        iconButtonWidget.setBtnText(label);
        mMemoButton = iconButtonWidget;
        iconButtonWidget.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
        mMemoButton.create();
        mMemoButton.setClickListener(memoClickListener);
        mMemoButton.setVisibility(View.VISIBLE);
        if (mInfoButtonContainer != null) {
            mInfoButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showImage(String url, Drawable placeholderDrawable) {
        // The progress view is shown before the load. Both Glide callbacks hide it again and set
        // the image background.
        if (mProgress != null) mProgress.setVisibility(View.VISIBLE);
        if (requireActivity().isFinishing()) {
            return;
        }
        try {
            GlideApp.with(this).load(url).apply(new RequestOptions().error(placeholderDrawable)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (mProgress != null) {
                        mProgress.setVisibility(View.GONE);
                    }
                    mImageView.setBackgroundColor(mColors.image_bg_color);
                    // Returning false lets Glide apply the error drawable to the target, or set
                    // the loaded resource, as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (mProgress != null) {
                        mProgress.setVisibility(View.GONE);
                    }
                    mImageView.setBackgroundColor(mColors.image_bg_color);
                    return false;
                }
            }).into(mImageView);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Error loading image");
            mImageView.setBackgroundColor(mColors.image_bg_color);
            mImageView.setImageDrawable(placeholderDrawable);
        }
    }

    // asks the server whether the item may be requested again before running the callback
    private void checkCanRequestAgain(String purchaseLabel, RequestCallback callback) {
        // The request is sent only when the progress view exists. Without it the callback is not
        // invoked.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
            Api.getService().getCanRequestAgain(mItem.getId(), purchaseLabel, mPriceMode).enqueue(new VDBCallback<CanRequestAgainResult>(getActivity()) {
                @Override
                public void onResponse(Call<CanRequestAgainResult> call, Response<CanRequestAgainResult> response) {
                    super.onResponse(call, response);
                    // An unsuccessful HTTP response is treated as allowed and runs the callback. A
                    // successful one runs it only if canRequestAgain is true. Example: HTTP 500
                    // opens the request screen, while HTTP 200 with false shows a dialog.
                    // Objects.requireNonNull throws when a successful response has no body.
                    if (!response.isSuccessful() || Objects.requireNonNull(response.body()).getData().canRequestAgain()) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            callback.requestCall();
                        }
                    } else {
                        // Refusal shows either the suppressed-notification dialog with the server
                        // message or the activity's check-offer dialog. The buttons are then
                        // re-enabled because no activity will open.
                        if (SignedUser.suppressNotificationForVdbInOrangeMode(getActivity())) {
                            notificationSuppressedDialog(response.body().getMessage());
                        } else {
                            activityRef.get().showCheckOfferDialog(response.body());
                        }
                        enableBuyHoldMemoButtons();
                    }
                    mProgress.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<CanRequestAgainResult> call, Throwable t) {
                    // On a network failure the callback does not run, and the buttons are made
                    // clickable again so the user can retry.
                    super.onFailure(call, t);
                    mProgress.setVisibility(View.GONE);
                    enableBuyHoldMemoButtons();
                }
            });
        }
    }

    /**
     * A one-shot action run only after the server allows the request, and only while the activity
     * is alive.
     */
    private interface RequestCallback {
        void requestCall();
    }

    private void enableBuyHoldMemoButtons() {
        if (mMemoButton != null) {
            // Uses the same rule that disables memo in customizeMemoButton, so a memo button
            // disabled for the vendor is not re-enabled here.
            if ((mItem != null && mItem.getVendor_accepts_memo()) || SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) {
                mMemoButton.setClickable(true);
            }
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

    @Override
    public void onStart() {
        super.onStart();
        // The tables are filled here rather than in onCreateView, so they are rebuilt every time
        // the fragment starts, for example on return from a request activity.
        if (getView() != null && mItem != null) {
            setCustomMenu();
        }
        // Restores the buttons that buy, memo, hold or profile made unclickable before leaving for
        // another activity.
        enableBuyHoldMemoButtons();
    }

    private void setCustomMenu() {
        // Split mode hides the info layout and builds a one-column table from the match-pair menu.
        // The allowed names come from a string array chosen by whether the product is a diamond or
        // lab-grown.
        if (mFromSplitView) {
            if (mDiamondInfoLayout != null) {
                mDiamondInfoLayout.setVisibility(View.GONE);
            }
            ArrayList<CustomMenu.MenuItem> mSelectedMenuItems = new ArrayList<>();
            if (mCustomMenu.matchPair != null) {
                String[] shownItems;
                if (misProductTypeDiamond) {
                    shownItems = getResources().getStringArray(R.array.diamond_match_pair_menu_items);
                } else {
                    shownItems = getResources().getStringArray(R.array.lab_grown_diamond_match_pair_menu_items);
                }
                ArrayList<CustomMenu.MenuItem> sideSplitMenuItems = ViewUtils.filterMenuItems(mCustomMenu.matchPair.getMenuItems(), mPriceMode, shownItems);
                mSelectedMenuItems.addAll(sideSplitMenuItems);
            }

            if (mCustomSplitInfoLayout != null && mSelectedMenuItems.size() > 0) {
                LinkedHashMap<String, String> detailsHashMap = new LinkedHashMap<>();
                for (CustomMenu.MenuItem item : mSelectedMenuItems) {
                    String menuItemKey = item.getName();
                    String menuItemLongKey = item.getLongName();
                    // "Discount MP" is skipped when hideDiscountForFancyColorDiamond is true. "Avg
                    // Carat Weight D" is always skipped. "Avg Carat Weight MP" is skipped when the
                    // parcel average weight is "-". The LinkedHashMap keeps menu order, and a
                    // repeated long name overwrites the earlier value.
                    if (TextUtils.equals(menuItemKey, "Discount MP")) {
                        if (!ViewUtils.hideDiscountForFancyColorDiamond(mItem)) {
                            detailsHashMap.put(menuItemLongKey, ViewUtils.getParamValue(getContext(), menuItemKey, mItem, mPriceMode, isProductTypeJewelry, mProductTypeString));
                        }
                    } else if (item.getName().equals("Avg Carat Weight D")) {
                        // not shown in the split view
                    } else if (item.getName().equals("Avg Carat Weight MP")) {
                        if (mItem.getParcelAvgWeight() != null && TextUtils.equals(mItem.getParcelAvgWeight(), "-")) {
                            //DO not display Avg carat weight in details info.
                        } else {
                            detailsHashMap.put(menuItemLongKey, ViewUtils.getParamValue(getContext(), menuItemKey, mItem, mPriceMode, isProductTypeJewelry, mProductTypeString));
                        }
                    } else {
                        detailsHashMap.put(menuItemLongKey, ViewUtils.getParamValue(getContext(), menuItemKey, mItem, mPriceMode, isProductTypeJewelry, mProductTypeString));
                    }
                }
                // One column and one row per entry; for example, five kept entries give a 5-by-1
                // table.
                int col = 1;
                int row = detailsHashMap.size();

                mCustomSplitInfoLayout.setKeyTypographyStyle(Constants.BODY_14R);
                mCustomSplitInfoLayout.setValueTypographyStyle(Constants.BODY_14R);
                mCustomSplitInfoLayout.setStretchAllColumns(true);

                mCustomSplitInfoLayout.setTableMatrix(row, col, R.layout.diamond_info_sparse_item);
                mCustomSplitInfoLayout.populateVertically(detailsHashMap);
            }
        } else {
            ArrayList<CustomMenu.MenuItem> mHeaderMenuItems = new ArrayList<>();
            ArrayList<CustomMenu.MenuItem> mDetailsMenuItems = new ArrayList<>();
            if (mCustomMenu.detailsHeaderView != null) {
                mHeaderMenuItems.addAll(mCustomMenu.detailsHeaderView.getMenuItems());
            }

            if (mCustomMenu.detailsInfoView != null) {
                mDetailsMenuItems.addAll(mCustomMenu.detailsInfoView.getMenuItems());
            }

            // Details come before the header; the heart-and-arrow row, login text and certificate
            // block follow.
            populateDetails(mDetailsMenuItems);
            showHeartArrow();
            populateHeader(mHeaderMenuItems);
            ViewUtils.setPublicLoginText(mLoginTextLayout, mPriceLayout, mLoginTextView, getActivity(), mColors, deepLinkManager, mCompositeDisposable);
            setUpCertDetailsView();
        }
    }

    private void setUpCertDetailsView() {
        // The split layout has no certificate views, so this returns before touching the fields
        // that would be null there.
        if (mFromSplitView) return;
        HashMap<String, String> certificationDetails = mItem.getCertificationDetails();
        if (certificationDetails == null) {
            certDetailLayout.setVisibility(View.GONE);
            imgCertLogo.setVisibility(View.GONE);
        } else {
            String certSymbol = certificationDetails.get("icon");
            String certLogo = certificationDetails.get("logo");
            String certDetail = certificationDetails.get("additional_text");
            if (TextUtils.isEmpty(certLogo)) {
                imgCertLogo.setVisibility(View.GONE);
            } else {
                imgCertLogo.setVisibility(View.VISIBLE);
                GlideApp.with(requireActivity()).load(certLogo).into(imgCertLogo);
            }
            // The detail row is shown if either the icon or the text exists. The missing part is
            // set INVISIBLE, keeping its space. Example: an icon with empty text loads the icon
            // and hides only the text.
            if (TextUtils.isEmpty(certSymbol) && TextUtils.isEmpty(certDetail)) {
                certDetailLayout.setVisibility(View.GONE);
            } else {
                certDetailLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(certSymbol)) {
                    imgCertSymbol.setVisibility(View.INVISIBLE);
                } else {
                    GlideApp.with(requireActivity()).load(certSymbol).into(imgCertSymbol);
                }
                if (TextUtils.isEmpty(certDetail)) {
                    txtCertDetail.setVisibility(View.INVISIBLE);
                } else {
                    txtCertDetail.setText(certDetail);
                    GlideApp.with(requireActivity()).load(certSymbol).into(imgCertSymbol);
                }
            }
        }
    }

    /**
     * Fills the header table with the status, price and discount values.
     */
    private void populateHeader(ArrayList<CustomMenu.MenuItem> mHeaderMenuItems) {
        if (mCustomDetailsHeaderLayout != null && mHeaderMenuItems.size() > 0) {
            // Refreshes detailHeaderMap before the values are looked up by menu name below.
            setDetailsHeaderMap(mItem);
            ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filterItemsOnPriceMode(mHeaderMenuItems, mPriceMode);
            String statusKeyName = null;
            Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator();
            // The iterator removes the discount column for fancy-color items without a
            // ConcurrentModificationException. The same pass records the status column's long
            // name.
            while (iterator.hasNext()) {
                CustomMenu.MenuItem menuItem = iterator.next();
                if (menuItem.getName().equals(DISCOUNT_DHV) && ViewUtils.hideDiscountForFancyColorDiamond(mItem)) {
                    iterator.remove();
                }
                if (TextUtils.equals(menuItem.getName(), STATUS_DHV)) {
                    statusKeyName = menuItem.getLongName();
                }
            }
            LinkedHashMap<String, String> headerHashMap = new LinkedHashMap<>();
            for (CustomMenu.MenuItem item : menuItems) {
                // Keyed by long name for display, with the value looked up by short name. A name
                // with no matching key gives a null value.
                headerHashMap.put(item.getLongName(), detailHeaderMap.get(item.getName()));
            }
            // Key width is one sixth of the screen width. For example, 1080 px gives 180, and the
            // status key gets 165.
            int keyWidth = ViewUtils.getScreenWidthPx(requireContext()) / 6;
            if (!TextUtils.isEmpty(statusKeyName)) {
                mCustomDetailsHeaderLayout.setStatusKeyName(statusKeyName, ViewUtils.getHideTypeItemVisibility(mCustomMenu.getHideAvailabilityIndicator(), mPriceMode));
                mCustomDetailsHeaderLayout.setAvailabilityDotResource(availabilityDot(mItem));
                mCustomDetailsHeaderLayout.setStatusKeyWidth(keyWidth - 15);
            }
            if (menuItems.size() > 0) {
                mCustomDetailsHeaderLayout.setKeyTypographyStyle(Constants.BODY_14R);
                mCustomDetailsHeaderLayout.setValueTypographyStyle(Constants.BODY_14R);
                mCustomDetailsHeaderLayout.enableKeyMarquee();
                // More than two columns are stretched to fill the row. With two or fewer, fixed
                // padding is used and the last argument is true. Example: status, price and
                // discount make three columns, so they are stretched.
                if (menuItems.size() > 2) {
                    mCustomDetailsHeaderLayout.setStretchAllColumns(true);
                    mCustomDetailsHeaderLayout.setTableMatrix(1, menuItems.size(), HEADER_LAYOUT);
                    mCustomDetailsHeaderLayout.populateHorizontally(headerHashMap, false);
                } else {
                    mCustomDetailsHeaderLayout.setCellPadding(LEFT_PADDING, RIGHT_PADDING, TOP_PADDING, BOTTOM_PADDING);
                    mCustomDetailsHeaderLayout.setTableMatrix(1, menuItems.size(), HEADER_LAYOUT);
                    mCustomDetailsHeaderLayout.populateHorizontally(headerHashMap, true);
                }
            }
        }
    }

    /**
     * Builds a two-column detail table from the details menu, filtered by price mode and by the
     * details_view_menu_items array. Values come from the map built by
     * ViewUtils.getDiamondDetailsInfoMap, and the row count from ViewUtils.getRows.
     */
    private void populateDetails(ArrayList<CustomMenu.MenuItem> mDetailsMenuItems) {
        if (mCustomDetailsInfoLayout != null && mDetailsMenuItems.size() > 0) {
            int col = 2;
            int row = 0;
            HashMap<String, String> detailsHashMap = ViewUtils.getDiamondDetailsInfoMap(mItem, mPriceMode, mProductTypeString);

            ArrayList<CustomMenu.MenuItem> menuItemsList = DataUtils.filterMenuItems(mDetailsMenuItems, mPriceMode, getResources().getStringArray(R.array.details_view_menu_items));
            CustomMenu.MenuItem keyToSymbolItem = null;
            // For diamonds and lab-grown items, "Stock D" is dropped and "Key To Symbol D" is
            // moved out to its own widget. The average carat weight is dropped when the value is
            // "-". Each item matches at most one name, so remove is never called twice for one
            // element.
            if (isProductTypeLabGrown || misProductTypeDiamond) {
                Iterator<CustomMenu.MenuItem> iterator = menuItemsList.iterator();
                while (iterator.hasNext()) {
                    CustomMenu.MenuItem menuItem = iterator.next();
                    if (menuItem.getName().equals("Stock D")) {
                        iterator.remove();
                    }
                    if (menuItem.getName().equals("Key To Symbol D")) {
                        iterator.remove();
                        keyToSymbolItem = menuItem;
                    }
                    if (menuItem.getName().equals("Avg Carat Weight D") && mItem.getParcelAvgWeight() != null && TextUtils.equals(mItem.getParcelAvgWeight(), "-")) {
                        //DO not display Avg carat weight in details info.
                        iterator.remove();
                    }
                }
            }
            LinkedHashMap<String, String> detailsMenuHashMap = new LinkedHashMap<>();
            for (CustomMenu.MenuItem item : menuItemsList) {
                // "InvestmentType D" is added only when it has a value. Every other item is added
                // even when its value is null.
                if (TextUtils.equals(item.getName(), "InvestmentType D")) {
                    String value = detailsHashMap.get("InvestmentType D");
                    if (!TextUtils.isEmpty(value)) {
                        detailsMenuHashMap.put(item.getLongName(), value);
                    }
                } else {
                    detailsMenuHashMap.put(item.getLongName(), detailsHashMap.get(item.getName()));
                }
            }
            row = row + ViewUtils.getRows(menuItemsList);

            mCustomDetailsInfoLayout.setKeyTypographyStyle(Constants.BODY_14R);
            mCustomDetailsInfoLayout.setValueTypographyStyle(Constants.BODY_14R);
            mCustomDetailsInfoLayout.setTableMatrix(row, col, R.layout.diamond_detail_info_item);
            mCustomDetailsInfoLayout.setCellPadding(ViewUtils.parseDpValues(3), 0, 0, 0);
            mCustomDetailsInfoLayout.populateVertically(detailsMenuHashMap);
            CustomMenu.MenuItem finalKeyToSymbolItem = keyToSymbolItem;
            // Posted so the header layout has been measured before its width is read. The key
            // width is header width / 6 + 2dp; for example, a 1080 px header gives 180 px plus
            // 2dp.
            mCustomDetailsInfoLayout.post(() -> {
                if (mCustomDetailsInfoLayout != null) {
                    if (finalKeyToSymbolItem != null) {
                        setKeyToSymbolVisibility(finalKeyToSymbolItem, mCustomDetailsHeaderLayout.getWidth() / 6 + ViewUtils.parseDpValues(2));
                    }
                }
            });
        }
    }

    private void setKeyToSymbolVisibility(CustomMenu.MenuItem menuItem, int keyWidth) {
        if (keyToSymbolWidget != null) {
            // A non-positive width leaves the widget's default key width in place.
            if (keyWidth > 0) {
                keyToSymbolWidget.setWidgetKeyWidth(keyWidth);
            }
            keyToSymbolWidget.disableMarquee(true);
            keyToSymbolWidget.setValueText(mItem.getKey_to_symbol());
            keyToSymbolWidget.setKeyText(menuItem.getLongName());
            keyToSymbolWidget.setVisibility(View.VISIBLE);
        }
    }

    public void setScrollTo(final int x, final int y) {
        if (mScrollView != null) {
            // Posted so the scroll happens after layout. The clicked flag is reset before the new
            // position is applied.
            mScrollView.post(() -> {
                mScrollView.setClicked(false);
                mScrollView.scrollTo(x, y);
            });
        }
    }

    /**
     * Takes effect only if called before onCreateView in split mode, since the listener is
     * attached only there.
     */
    public void setScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public boolean equalsScrollView(View otherView) {
        // Requires the view to be created, because mScrollView is dereferenced directly.
        return mScrollView.equals(otherView);
    }

    /**
     * Sets up the availability dot, comments, vendor name and vendor location views.
     */
    private void initView() {
        if (mDiamondInfoLayout != null) {
            mDiamondInfoLayout.setDrawingCacheEnabled(true);
        }
        // Availability maps 0 to red and 2 to amber; any other value, including 1, maps to green.
        int mStatus = mItem.isAvailable();
        int mStatusId;
        switch (mStatus) {
            case 0:
                mStatusId = R.drawable.red_dot;
                break;
            case 2:
                mStatusId = R.drawable.amber_dot;
                break;
            default:
                mStatusId = R.drawable.green_dot;
        }
        if (availabilityDot != null) {
            availabilityDot.setImageResource((mStatusId));
            if (ViewUtils.getHideTypeItemVisibility(mCustomMenu.getHideAvailabilityIndicator(), mPriceMode)) {
                availabilityDot.setVisibility(View.GONE);
            } else {
                availabilityDot.setVisibility(View.VISIBLE);
            }

        }
        if (mVendorContainer != null) {
            // Dereferences activityRef without a null check, so it relies on the full layout
            // having set it.
            mVendorContainer.setVisibility(activityRef.get().showSupplierDetails() ? View.VISIBLE : View.GONE);
        }
        if (mCommentMainContainer != null && activityRef != null) {
            mCommentMainContainer.setVisibility(activityRef.get().showComments() ? View.VISIBLE : View.GONE);
            ViewUtils.setDetailsComment(mCommentWidget, mItem, mPriceMode, activityRef.get().showCommentsLikeWhiteMode(), mCustomMenu);
        }
        // Full mode shows the name in the vendor row, in white mode only. Otherwise it becomes the
        // vendor section title, with the group logo and its tooltip when showGroupLogo allows.
        if (mItem.getVendor_name() != null && !mItem.getVendor_name().isEmpty()) {
            if (vendor != null) {
                vendor.setValueText(mItem.getVendor_name());
                vendor.setVisibility(mWhiteMode ? View.VISIBLE : View.GONE);
            } else if (vendorInfoHeader != null) {
                vendorInfoHeader.setMenuTitle(mItem.getVendor_name());
                if (ViewUtils.showGroupLogo(getActivity(), mItem, mPriceMode)) {
                    AssociativeGroupLogoUtils.setGroupLogo(vendorInfoHeader, getContext(), mItem.getMGroup().getUrl());
                    AssociativeGroupLogoUtils.setTooltipListener(vendorInfoHeader.getMenuImage(), mItem, mColors);
                }
            }
        }
        boolean isReset = false;
        List<String> mSearchedLocations = null;
        // The starting location is the first searched vendor location, or null when there are no
        // search params or no locations. isReset is false for this first pass.
        if (searchParams == null) {
            mSearchedLocations = new ArrayList<>();
        } else {
            mSearchedLocations = searchParams.getVendorLocations();
        }
        String mLocation;
        if (mSearchedLocations == null || mSearchedLocations.size() <= 0) {
            mLocation = null;
        } else {
            mLocation = mSearchedLocations.get(0);
        }
        initVendorView(isReset, mLocation, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ContactActivity can return a chosen location. It is applied only when the view and the
        // info layout still exist.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                NewLocation mCurrentLocation = data.getParcelableExtra("selectedLocation");
                if (getView() != null && mDiamondInfoLayout != null) {
                    initVendorView(false, null, mCurrentLocation);
                }
            }
        }
    }

    private void initVendorView(boolean isReset, String mLocation, NewLocation mCurrentLocation) {
        // Returns without touching currentSelectedLocation when the item has no locations, so
        // earlier state is kept.
        if (mItem.getLocations() == null) {
            return;
        }
        // Copied so the list handed to getStoneNewLocation is separate from the item's own list.
        List<NewLocation> locations = new ArrayList<NewLocation>(mItem.getLocations());
        // A location passed in wins. Otherwise ViewUtils.getStoneNewLocation picks one from the
        // reset flag, the location name and the searched suppliers.
        if (mCurrentLocation != null) {
            currentSelectedLocation = mCurrentLocation;
        } else {
            currentSelectedLocation = ViewUtils.getStoneNewLocation(locations, mItem, isReset, mLocation, searchParams == null ? new ArrayList<>() : searchParams.getSuppliers());
        }
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation.getContactPerson())) {
            if (mVendorName != null) {
                mVendorName.setKeyText(getLocalizedString("contact"));
                mVendorName.setValueText(currentSelectedLocation.getContactPerson());
                mVendorName.setVisibility(mWhiteMode ? View.VISIBLE : View.GONE);
            }
        }
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation.getContactEmail())) {
            if (mVendorEmail != null) {
                String mailFooter = getMailInfo(mItem);
                setVendorEmail(mVendorEmail, currentSelectedLocation, mailFooter);
            }
        }

        if (mChangeLocation != null) {
            mChangeLocation.setBtnText(getLocalizedString("change_location"));
            // Shown only with more than one location. With a single location, this button and the
            // location-name row are both hidden.
            mChangeLocation.setVisibility(locations.size() > 1 ? View.VISIBLE : View.GONE);
            mChangeLocation.setOnClickListener(view -> showLocations());
        }
        if (mVendorLocation != null && currentSelectedLocation != null) {
            mVendorLocation.setKeyText(getLocalizedString("location_name"));
            mVendorLocation.setVisibility(TextUtils.isEmpty(currentSelectedLocation.getLocationName()) || locations.size() <= 1 ? View.GONE : View.VISIBLE);
            mVendorLocation.setValueText(currentSelectedLocation.getLocationName());
        }
        if (mVendorLocationLayout != null) {
            mVendorLocationLayout.setVisibility(locations.size() < 1 ? View.GONE : View.VISIBLE);
        }
        if (mVendorPhone != null && currentSelectedLocation != null) {
            mVendorPhone.setKeyText(getLocalizedString("office"));
            String phoneNum = "";
            // The dial string is "+", the country code and a space, followed by the number. For
            // example, code "1" and phone "5550100" give "+1 5550100". Visibility checks the raw
            // office number, not this built string.
            if (!TextUtils.isEmpty(currentSelectedLocation.getContactPhoneCountryCode())) {
                phoneNum = "+" + currentSelectedLocation.getContactPhoneCountryCode() + " ";
            }
            phoneNum += currentSelectedLocation.getofficePhone();
            mVendorPhone.setTextToDial(phoneNum);
            mVendorPhone.setVisibility(mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.getofficePhone()) ? View.VISIBLE : View.GONE);
        }

        if (mVendorMobile != null && currentSelectedLocation != null) {
            mVendorMobile.setKeyText(getLocalizedString("mobile"));
            String phoneNum = "";
            if (!TextUtils.isEmpty(currentSelectedLocation.getMobilePhoneCountryCode())) {
                phoneNum = "+" + currentSelectedLocation.getMobilePhoneCountryCode() + " ";
            }
            phoneNum += currentSelectedLocation.getMobilePhone();
            mVendorMobile.setTextToDial(phoneNum);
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
        // When the contact or ask button is visible, name, email, phone and mobile are hidden even
        // in white mode.
        if (isContactButtonVisible()) {
            hideFieldsWhenCallOptionTrue();
        }
    }

    /**
     * Shows the call button when a contact or ask option is configured and returns whether it is visible.
     */
    private boolean isContactButtonVisible() {
        // Besides returning a result, this hides the call button and then shows it again if
        // "Contact RB" or "Ask RB M" survives the price-mode filter. It returns false when there
        // are no request buttons or no call button.
        boolean isContactButtonVisible = false;
        if (mCustomMenu.requestButtons != null && mCallButton != null) {
            mCallButton.setVisibility(View.GONE);
            ArrayList<CustomMenu.MenuItem> buttons = DataUtils.filterItemsOnPriceMode(mCustomMenu.requestButtons.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : buttons) {
                if (TextUtils.equals(item.getName(), "Contact RB") || TextUtils.equals(item.getName(), "Ask RB M")) {
                    mCallButton.setVisibility(View.VISIBLE);
                }
            }
            isContactButtonVisible = mCallButton.getVisibility() == View.VISIBLE;
        }
        return isContactButtonVisible;
    }


    public void showLocations() {
        // Only acts while the fragment is attached and not being removed. With one location or
        // none, no dialog is shown.
        if (!isDetached() && isAdded() && !isRemoving()) {
            List<NewLocation> locations = mItem.getLocations();
            if (locations != null && locations.size() > 1) {
                showDialog(locations);
            }
        }
    }

    private void showDialog(List<NewLocation> locations) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Names are trimmed and sorted alphabetically, so the dialog order can differ from the
        // item's list. The chosen name goes back to initVendorView with reset true, which resolves
        // the location from that name.
        String[] items = new String[locations.size()];
        int j = 0;
        for (NewLocation location : locations) {
            items[j] = location.getLocationName().trim();
            j++;
        }
        Arrays.sort(items);
        ItemSelectorDialog itemSelectorDialog = new ItemSelectorDialog();
        itemSelectorDialog.setItems(items);
        itemSelectorDialog.setDismissListener(mDismissEvent -> {
        });
        itemSelectorDialog.setItemsCallbackSingleChoice((dialog, itemView, which, text) -> {
            initVendorView(true, text.toString(), null);
            return true;
        });

        // Shown only while the child fragment manager is not destroyed.
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            itemSelectorDialog.show(fragmentManager, "TAG");
        }
    }

    private void setDetailsHeaderMap(Item item) {
        int status = item.isAvailable();
        // The integer status is converted to a string before SignedUser maps it to the status
        // label.
        detailHeaderMap.put(STATUS_DHV, SignedUser.getStoneStatus(String.valueOf(status)));
        String pcString = item.getDiamondPricePerCarat(mPriceMode);
        detailHeaderMap.put(PC_DHV, pcString);
        detailHeaderMap.put(TotalPrice_DHV, item.getDiamondTotalPrice(isProductTypeJewelry, mPriceMode));
        detailHeaderMap.put(DISCOUNT_DHV, item.getDiscountPercent());
    }

    private void setUpOwnerInfoButton() {
        // The split layout has no owner button, so setup returns early there and when the item is
        // missing.
        if (mItem == null || mFromSplitView) {
            return;
        }
        if (mOwnerInfoButton != null) {
            mOwnerInfoButton.setBtnText(SignedUser.getOwnerInfoLabel());
            mOwnerInfoButton.setOnClickListener(ownerInfoClickListener);
            mOwnerInfoButton.setVisibility(SignedUser.getOwnerInfoButtonVisibility(mPriceMode) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * display pair shape button
     */
    private void setPairLabelButton() {
        if (mPairShapeButton == null || mItem == null) {
            return;
        }
        // Shown only for pair types "paired_link" and "pair". The width is 18dp per label
        // character, so a 4-character label gives a 72dp by 30dp button.
        if (mItem.getMPairInfo() != null && (TextUtils.equals(mItem.getMPairInfo().getPair_type(), "paired_link") || TextUtils.equals(mItem.getMPairInfo().getPair_type(), "pair"))) {
            mPairShapeButton.setBtnText(LanguageTranslationManager.getInstance().getTranslatedValue("pair"));
            mPairShapeButton.setButtonSize(ViewUtils.parseDpValues(mPairShapeButton.getText().length() * 18), ViewUtils.parseDpValues(30));
            mPairShapeButton.setVisibility(View.VISIBLE);
        } else {
            mPairShapeButton.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden. A click dismisses pending timer
        // tooltips before showing the pair message.
        mPairShapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItem.getMPairInfo() != null) {
                    TimerTooltipUtils.removeCallbacksAndDismiss();
                    ViewUtils.setWidgetToolTip(getContext(), mItem.getMPairInfo().getPair_message(), mPairShapeButton, mColors, true);
                }
            }
        });
    }

    /**
     * call contact now
     */
    private void callContactDiamondActivity() {
        // A public user with ask enabled is sent to login. Otherwise ContactActivity opens for a
        // result with the item, its current location and the search params, and onActivityResult
        // applies any location it returns.
        if (activityRef.get() instanceof DiamondDetailsActivity && activityRef.get().getPublicUserWithAskEnable()) {
            if (getActivity() != null) {
                ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
            }
        } else {
            Intent diamondIntent = new Intent(getContext(), ContactActivity.class);
            ViewUtils.setProductValues(diamondIntent, mProductTypeString, mPriceMode);
            mItem.setNewLocation(currentSelectedLocation);
            diamondIntent.putExtra("diamond", mItem);
            diamondIntent.putExtra("search_param", searchParams);
            startActivityForResult(diamondIntent, REQUEST_CODE);
        }
    }

    /**
     * hide fields when the call option is shown
     */
    private void hideFieldsWhenCallOptionTrue() {
        if (mVendorName != null) {
            mVendorName.setVisibility(View.GONE);
        }
        if (mVendorEmail != null) {
            mVendorEmail.setVisibility(View.GONE);
        }
        if (mVendorPhone != null) {
            mVendorPhone.setVisibility(View.GONE);
        }
        if (mVendorMobile != null) {
            mVendorMobile.setVisibility(View.GONE);
        }
    }

    /**
     * Generate Mail Contents
     */
    private String getMailInfo(Item item) {
        // Returns three lines of plain text: the stock label with the full stock number, the
        // custom title, and the email price. setVendorEmail uses it for the email row.
        SpannableString bodyStock = new SpannableString(getLocalizedString("stock"));
        bodyStock.setSpan(new StyleSpan(Typeface.BOLD), 0, bodyStock.length(), 0);
        String stock = bodyStock + " " + item.getFullStockNumber(getContext());
        SpannableString spannableDiamondDetails = new SpannableString(getLocalizedString("gemstone_email_body"));
        spannableDiamondDetails.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableDiamondDetails.length(), 0);
        StringBuilder builder = new StringBuilder();
        builder.append(stock).append("\n");
        String itemName = item.getCustomTitleForEmailBody(false, false, true);
        builder.append(itemName).append("\n");
        String priceName = item.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode);
        builder.append(priceName);
        return builder.toString();
    }

    /**
     * show heart and arrow
     */
    private void showHeartArrow() {
        if (mHeartAndArrowLayout != null) {
            // Shown only when the item's value equals "Hearts and Arrows" exactly; any other
            // value, including null, hides the row.
            mHeartAndArrowLayout.setVisibility(!TextUtils.equals(mItem.getMHeartAndArrow(), "Hearts and Arrows") ? View.GONE : View.VISIBLE);
            mHeartAndArrowTextWidget.setText(getLocalizedString("hearts_and_arrows_in_single_line"));
        }
    }

    public int getDiamondId() {
        // Returns 0 when no item was passed in the arguments.
        return mItem != null ? mItem.getId() : 0;
    }

    /**
     * Update Add to Cart Button State
     */
    public void updateAddToCartButtonState(boolean inCart, String orderType) {
        // In the cart, the button shows the added icon and text and is disabled. Out of the cart,
        // it gets a listener that sends public users to login and passes the order type to
        // addItemToCart for everyone else. No listener is attached while the item is in the cart.
        if (addToCartButton != null) {
            addToCartButton.setBtnImageResource(inCart ? R.drawable.ic_cart_added : R.drawable.ic_cart_add);
            addToCartButton.setBtnText(getLocalizedString(inCart ? "added_to_cart" : "add_to_cart"));
            addToCartButton.setEnabled(!inCart);
            if (!inCart) {
                addToCartButton.setOnClickListener(view -> {
                    if (getActivity() != null) {
                        if (checkPublicUser()) {
                            ((DiamondDetailsActivity) getActivity()).goToLoginActivity(true);
                        } else {
                            ((DiamondDetailsActivity) getActivity()).addItemToCart(orderType);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses tooltips that the group logo or memo timers may have left showing when the
        // user returns to this screen.
        AssociativeGroupLogoUtils.dismissTooltip();
        TimerTooltipUtils.removeMemoCallbacksAndDismiss();
    }

}
