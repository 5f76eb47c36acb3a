/*
 * Shows the user's bulk request list inside a BulkListActivity, keeps item selection in step with
 * the list header, and turns button taps into memo, buy, hold or quote requests. The host activity
 * loads items and pushes them in through addItemsToList, setBulkListFragmentView, removeItem and
 * setEmptyBulkListView. This fragment calls back into the activity for deletions, item details and
 * placing requests. Selection lives on each CartItem, where a flag of 0 means selected, and
 * mSelectedItemCount is kept alongside it to drive the title, the select-all checkbox, the quote
 * button and the delete button. When supplier availability checking is on, a Buy request first
 * calls the stock availability service, and fields carry the reply's counts and items to the
 * dialog or request that follows.
 */
package com.galbevia.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.CheckStockAvailablityResponse;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.DoubleUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.Utils;
import com.galbevia.android.BulkListActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.BulkRequestListAdapter;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the adapter's three row callbacks, so each row's delete, checkbox and click events
 * arrive at the methods below with the row's adapter position.
 */
public class BulkRequestFragment extends VdbBaseFragment implements BulkRequestListAdapter.OnDeleteClickListener,
        BulkRequestListAdapter.OnItemCheckBoxClickListener, BulkRequestListAdapter.OnItemClickListener {
    /**
     * Private visibility codes accepted by handleViewVisibility, which maps each one to the
     * matching View constant; they are not the View constants themselves.
     */
    private static final int VIEW_GONE = 1;
    private static final int VIEW_INVISIBLE = 2;
    private static final int VIEW_VISIBLE = 0;
    /**
     * The single selected item, kept so that a one-entry availability reply can place the request
     * for it.
     */
    private Item diamond;
    /**
     * The selected items for a multi-item request; the availability reply reads this list by
     * index, in the same order as the stock numbers sent.
     */
    private ArrayList<Item> diamondList;

    private boolean isCheckAvailablityStatus;

    /**
     * Set in onCreate from ParcelUtils for the current product type, then combined with the
     * product type string into showParcelUI.
     */
    boolean isDiamondParcel;

    boolean isLabgrownParcel;
    /**
     * True when the quote button applies to this product type and price mode and the signed user
     * has the quote feature; it also changes how addItemsToList sets the count after a list
     * change.
     */
    private boolean isQuoteRequest;
    /**
     * Host activity, held weakly and read through get() whenever the fragment hands work back to
     * it.
     */
    private WeakReference<BulkListActivity> mActivityRef;

    private List<CartItem> mBulkItemList;

    private BulkRequestListAdapter mBulkRequestListAdapter;

    private View mBulkRequestListMenu;
    private VdbButtonWidget mBuyButton;

    private VdbButtonWidget mCheckbox;

    private VdbButtonWidget mDeleteButton;

    private VdbTextWidget mEmptyBulkListTextWidget;

    private View mEmptyListContainer;

    private VdbButtonWidget mHoldButton;

    private View mInfoButtonContainer;

    private View mItemContainer;

    private VdbButtonWidget mMemoButton;

    private VdbTextWidget mMenuTitle;

    private InfoWidget mNumberOfItems;

    private View mParentContainer;

    private ProgressBar mProgressBar;
    private ProgressBar mProgressBarBulkRequest;

    private VdbButtonWidget mQuoteRequestbtn;

    private RecyclerView mRecyclerBulkList;

    private NestedScrollView mScrollView;
    /**
     * Number of items whose selection flag is 0. It is adjusted by hand on each toggle, removal
     * and reload rather than recounted, so every path that changes flags must also adjust it.
     */
    private int mSelectedItemCount = 0;

    private VdbButtonWidget mSearchButton;

    /**
     * Last non-empty raw total price string, returned by getTotalItemPrice.
     */
    private String mTotalItemPrice;

    private InfoWidget mTotalPrice;

    /**
     * True only for the parcel view of plain or lab-grown diamonds; passed to the adapter, and it
     * mirrors the test in goToParcelSearchPage.
     */
    private boolean showParcelUI;

    /**
     * Items reported "Available" during a multi-item availability check, gathered before the
     * dialog or request that uses them.
     */
    private ArrayList<Item> availableItemList = new ArrayList<>();
    /**
     * Each request button passes a fixed request type string; only "Buy" can trigger the supplier
     * availability check in placeItemRequest.
     */
    private View.OnClickListener memoClickListener = view -> placeItemRequest("Memo");
    private View.OnClickListener buyClickListener = view -> placeItemRequest("Buy");
    private View.OnClickListener holdClickListener = view -> placeItemRequest("Hold");
    private View.OnClickListener searchClickListener = view -> goToParcelSearchPage();
    private View.OnClickListener quoteClickListener = view -> placeItemRequest("Quote");
    private View.OnClickListener deleteClickListener = view -> onDeleteClicked();
    /**
     * Result of the latest getSelectedStockItems call.
     */
    ArrayList<Item> selectedStockItems = new ArrayList<>();
    /**
     * Stock numbers sent to the availability service. Each Buy attempt appends to it, most
     * outcomes clear it, and its size is compared with notAvailable to detect an all-unavailable
     * reply.
     */
    ArrayList<String> selectedBulkItems = new ArrayList<>();
    /**
     * Maps a stock number to its Item so that an available reply entry can be turned back into the
     * item to request.
     */
    private HashMap<String, Item> hashMap = new HashMap<>();
    private int notAvailable = 0;
    private int available = 0;

    /**
     * Runs after super.onCreate and derives the parcel flags from mProductTypeString. For example,
     * "diamond" with isDiamondParcel true gives showParcelUI true, while "diamond" with only
     * isLabgrownParcel true gives false.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDiamondParcel = ParcelUtils.Companion.getInstance(this.mProductTypeString).isDiamondParcel();
        this.isLabgrownParcel = ParcelUtils.Companion.getInstance(this.mProductTypeString).isLabgrownParcel();

        this.showParcelUI = (this.isDiamondParcel && TextUtils.equals(this.mProductTypeString, "diamond")) || (this.isLabgrownParcel && TextUtils.equals(this.mProductTypeString, "lab_grown_diamond"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a BulkListActivity; any other host fails here with
        // ClassCastException.
        mActivityRef = new WeakReference<>((BulkListActivity) getActivity());

        isQuoteRequest = Utils.showQuoteButton(mProductTypeString, mPriceMode) && SignedUser.enableQuoteFeature();
        View view = inflater.inflate(R.layout.fragment_bulk_request, container, false);

        // bindViews must run first, because the steps below read the widget fields it fills.
        bindViews(view);
        hidePriceKeys();
        setLocalizationData();

        mCheckbox.setOnClickListener(checkboxClickListener);

        mDeleteButton.setOnClickListener(deleteClickListener);

        // Select-all starts activated; addItemsToList leaves it unchanged, so it stays that way
        // until a row toggle or the checkbox itself updates it.
        mCheckbox.setActivated(true);

        // The list is created once and handed to the adapter. Later methods clear and refill this
        // instance and then notify the adapter; they never assign a new list.
        this.mBulkItemList = new ArrayList<>();

        this.mRecyclerBulkList.setLayoutManager(new LinearLayoutManager(getActivity()));

        this.mBulkRequestListAdapter = new BulkRequestListAdapter(this.showParcelUI, this.mBulkItemList, this, this, this, this.mProductTypeString, this.mColors, this.mPriceMode, this.isQuoteRequest);

        this.mRecyclerBulkList.setAdapter(this.mBulkRequestListAdapter);
        this.mSearchButton.setOnClickListener(this.searchClickListener);
        this.mQuoteRequestbtn.setOnClickListener(this.quoteClickListener);

        // Runs after the default listeners are set, because it may replace mMemoButton, mBuyButton
        // and mHoldButton with configured slot buttons or set them to null.
        customizeBMHbuttons(view);
        setCustomSettings();

        // With the quote feature on, the memo, buy and hold row is hidden and requests go through
        // the quote button instead.
        if (Utils.showQuoteButton(this.mProductTypeString, this.mPriceMode) && SignedUser.enableQuoteFeature())
            this.mInfoButtonContainer.setVisibility(View.GONE);
        return view;
    }

    /**
     * In parcel view, a home back action whose description contains "http" opens a new search in
     * MainActivity, but only while the jewelry builder is off. Any other parcel case returns
     * BACK_PRESSED_ACTION_PERFORMED to the caller and closes. Outside parcel view, the host
     * activity navigates to its main screen.
     */
    public void goToParcelSearchPage() {
        boolean isDiamondParcel = ParcelUtils.Companion.getInstance(this.mProductTypeString).isDiamondParcel();
        boolean isLabgrownParcel = ParcelUtils.Companion.getInstance(this.mProductTypeString).isLabgrownParcel();

        if ((isDiamondParcel && TextUtils.equals(this.mProductTypeString, "diamond")) || (isLabgrownParcel && TextUtils.equals(this.mProductTypeString, "lab_grown_diamond"))) {
            CustomMenu.SearchItem searchItem = this.mCustomMenu.getHomeBackButtonAction();

            if (searchItem != null) {
                if (!CustomSettings.getCustomApp().isJewelryBuilderEnabled() && !TextUtils.isEmpty(searchItem.getDescription()) && searchItem.getDescription().contains("http"))
                    startActivity(getBulkPageIntent(searchItem, getContext()));
                else {
                    getActivity().setResult(Constants.BACK_PRESSED_ACTION_PERFORMED);
                    getActivity().finish();
                }
            } else {
                getActivity().setResult(Constants.BACK_PRESSED_ACTION_PERFORMED);
                getActivity().finish();
            }
        } else {

            this.mActivityRef.get().goToMainActivity();
        }
    }

    /**
     * Builds a MainActivity intent that starts a new task and clears the activities above
     * MainActivity. Its extras ask MainActivity to skip its default menu selection and run a new
     * search for the current product type.
     */
    public Intent getBulkPageIntent(CustomMenu.SearchItem searchItem, Context context) {
        Intent intent = new Intent(context, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("skip_default_menu_selection", true);
        intent.putExtra("pending_action_type", "action_view");
        intent.putExtra("pending_action_name", "new_search");
        intent.putExtra("product_type", this.mProductTypeString);
        return intent;
    }

    /**
     * Hides the total price row when the customization key for this product type and price mode
     * says so.
     */
    private void hidePriceKeys() {
        boolean hidePrice = Utils.hideKey(this.mProductTypeString, "Hide Total Price BR", this.mPriceMode);
        this.mTotalPrice.setVisibility(hidePrice ? View.GONE : View.VISIBLE);
    }

    private void setLocalizationData() {
        this.mEmptyBulkListTextWidget.setText(getLocalizedString("empty_bulk_list"));

        this.mSearchButton.setBtnText(getLocalizedString("search"));

        // Row labels come from customization values per product type and price mode rather than
        // fixed strings.
        String numberOfItems = Utils.getBulkRequestCustomizedValue(this.mProductTypeString, "Number Of Items BR", this.mPriceMode);
        String totalPrice = Utils.getBulkRequestCustomizedValue(this.mProductTypeString, "Total Price BR", this.mPriceMode);
        this.mNumberOfItems.setKeyText(numberOfItems);
        this.mTotalPrice.setKeyText(totalPrice);
    }

    private void setCustomSettings() {
        this.mBulkRequestListMenu.setBackgroundColor(this.mColors.drop_menu_active_bg_color);
        this.mMenuTitle.setTextColor(this.mColors.drop_menu_active_font_color);
    }

    /**
     * The quote button starts invisible; setSelectedItemTitle later shows it or removes it. The
     * checkbox, delete button and title are looked up inside the menu view, not the whole layout.
     */
    private void bindViews(View view) {
        this.mQuoteRequestbtn = (VdbButtonWidget) view.findViewById(R.id.quote_request);
        this.mQuoteRequestbtn.setVisibility(View.INVISIBLE);
        this.mMemoButton = (VdbButtonWidget) view.findViewById(R.id.memo_action_button);
        this.mBuyButton = (VdbButtonWidget) view.findViewById(R.id.buy_action_button);
        this.mHoldButton = (VdbButtonWidget) view.findViewById(R.id.hold_action_button);
        this.mInfoButtonContainer = view.findViewById(R.id.info_buttons_container);
        this.mSearchButton = (VdbButtonWidget) view.findViewById(R.id.search_action_button);
        this.mNumberOfItems = (InfoWidget) view.findViewById(R.id.num_of_items);
        this.mTotalPrice = (InfoWidget) view.findViewById(R.id.total_price);

        this.mScrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);
        this.mParentContainer = view.findViewById(R.id.main_container);
        this.mEmptyListContainer = view.findViewById(R.id.message_container);
        this.mItemContainer = view.findViewById(R.id.item_container);
        this.mBulkRequestListMenu = view.findViewById(R.id.bulk_request_list_menu);
        this.mRecyclerBulkList = (RecyclerView) view.findViewById(R.id.recycler_bulk_request_items);
        this.mCheckbox = (VdbButtonWidget) this.mBulkRequestListMenu.findViewById(R.id.checkbox_button);
        this.mDeleteButton = (VdbButtonWidget) this.mBulkRequestListMenu.findViewById(R.id.delete_button);
        this.mMenuTitle = (VdbTextWidget) this.mBulkRequestListMenu.findViewById(R.id.menu_title);
        this.mEmptyBulkListTextWidget = (VdbTextWidget) view.findViewById(R.id.empty_bulk_list_text_widget);
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.request_progress_bar_bulk);
    }

    private void customizeBMHbuttons(View view) {
        // Purchase agents in orange mode get a single memo-style button with their own label, and
        // the configured buttons are skipped.
        if (SignedUser.isPurchaseAgentAndOrangeMode(this.mPriceMode)) {
            initializeRequestButton(view, getLocalizedString(StringUtils.getMemoStringForPurchasingAgent(this.mPriceMode)));

            return;
        }

        // With no configured buttons, or none left after filtering by price mode, the whole button
        // row is hidden.
        if (this.mCustomMenu.bulkRequestButtons == null) {

            if (this.mInfoButtonContainer != null)
                handleViewVisibility(this.mInfoButtonContainer, VIEW_GONE);
            return;
        }
        ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filterItemsOnPriceMode(this.mCustomMenu.bulkRequestButtons.getMenuItems(), this.mPriceMode);

        if (menuItems.size() == 0) {

            if (this.mInfoButtonContainer != null) {
                handleViewVisibility(this.mInfoButtonContainer, VIEW_GONE);
            }
            return;
        }
        // Cleared so that a request type missing from the menu leaves its field null; the null
        // checks in setEmptyBulkListView and addItemsToList rely on this.
        this.mMemoButton = null;
        this.mBuyButton = null;
        this.mHoldButton = null;
        // Fills the three slots tagged circle_button_0 to circle_button_2 in menu order. Example:
        // for items "Buy BRB" and "Memo BRB", slot 0 becomes the buy button and slot 1 the memo
        // button. The missing third item throws IndexOutOfBoundsException, which hides slot 2.
        for (int j = 0; j <= 2; j++) {
            VdbButtonWidget neutralRequestButton = (VdbButtonWidget) view.findViewWithTag("circle_button_" + j);
            try {
                String str = menuItems.get(j).getName();
                // c stays 65535 for any other name; such a slot gets no icon, text or listener but
                // is still made visible below.
                char c = 65535;
                switch (str.hashCode()) {
                    case -574891476:
                        if (str.equals("Memo BRB")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -452694223:
                        if (str.equals("Hold BRB")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1908076856:
                        if (str.equals("Buy BRB")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                // A c of 0 configures memo, 1 buy and 2 hold; each gets its icon, long name,
                // button type, create() call and click listener.
                if (c != 0) {
                    if (c != 1) {
                        if (c == 2) {
                            neutralRequestButton.setBtnImageResource(R.drawable.ic_hold_icon);
                            neutralRequestButton.setBtnText(menuItems.get(j).getLongName());
                            this.mHoldButton = neutralRequestButton;
                            this.mHoldButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_HOLD);
                            this.mHoldButton.create();
                            this.mHoldButton.setClickListener(this.holdClickListener);
                        }
                    } else {
                        neutralRequestButton.setBtnImageResource(R.drawable.ic_buy_icon);
                        neutralRequestButton.setBtnText(menuItems.get(j).getLongName());
                        this.mBuyButton = neutralRequestButton;
                        this.mBuyButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_BUY);
                        this.mBuyButton.create();
                        this.mBuyButton.setClickListener(this.buyClickListener);
                    }
                } else {
                    neutralRequestButton.setBtnImageResource(R.drawable.ic_memo_icon);
                    neutralRequestButton.setBtnText(menuItems.get(j).getLongName());
                    this.mMemoButton = neutralRequestButton;
                    this.mMemoButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
                    this.mMemoButton.create();
                    this.mMemoButton.setClickListener(this.memoClickListener);
                }

                handleViewVisibility(neutralRequestButton, VIEW_VISIBLE);
            } catch (IndexOutOfBoundsException e) {

                handleViewVisibility(neutralRequestButton, VIEW_GONE);
            }
        }
    }

    /**
     * Sets up slot 0 as the memo button with the given label and shows the button row. If the
     * quote feature is on, the row is hidden again right after.
     */
    private void initializeRequestButton(View view, String str) {
        VdbButtonWidget neutralRequestButton = (VdbButtonWidget) view.findViewWithTag("circle_button_0");
        neutralRequestButton.setBtnImageResource(R.drawable.ic_memo_icon);
        neutralRequestButton.setBtnText(str);
        this.mMemoButton = neutralRequestButton;
        this.mMemoButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_BMH_MEMO);
        this.mMemoButton.create();
        this.mMemoButton.setClickListener(this.memoClickListener);

        this.mMemoButton.setVisibility(View.VISIBLE);

        if (this.mInfoButtonContainer != null)
            this.mInfoButtonContainer.setVisibility(View.VISIBLE);
        if (Utils.showQuoteButton(this.mProductTypeString, this.mPriceMode) && SignedUser.enableQuoteFeature()) {
            this.mInfoButtonContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Unknown codes fall to the default case and leave the visibility unchanged.
     */
    private void handleViewVisibility(View view, int visibilityType) {
        switch (visibilityType) {
            case VIEW_GONE:
                view.setVisibility(View.GONE);
                return;
            case VIEW_INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                return;
            case VIEW_VISIBLE:
                view.setVisibility(View.VISIBLE);
                return;
            default:
        }
    }

    /**
     * Loading is requested only after the views exist, because the fragment's update methods, such
     * as addItemsToList, write to those views.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivityRef.get().getBulkListItems(true);
    }


    /**
     * Resets the screen to the empty state: the count goes to zero, the request buttons are
     * disabled, the list and menu are hidden, and the backing list is emptied before the adapter
     * is told.
     */
    public void setEmptyBulkListView() {
        this.mSelectedItemCount = 0;

        if (this.mMemoButton != null)
            this.mMemoButton.setEnabled(false);

        if (this.mBuyButton != null)
            this.mBuyButton.setEnabled(false);

        if (this.mHoldButton != null)
            this.mHoldButton.setEnabled(false);

        handleViewVisibility(this.mItemContainer, VIEW_GONE);
        handleViewVisibility(this.mBulkRequestListMenu, VIEW_GONE);
        handleViewVisibility(this.mQuoteRequestbtn, VIEW_GONE);
        this.mBulkItemList.clear();
        this.mBulkRequestListAdapter.notifyDataSetChanged();
        // Fill viewport plus a height of -1, which is MATCH_PARENT, let the empty-message
        // container take the full height.
        this.mScrollView.setFillViewport(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mParentContainer.getLayoutParams();
        params.height = -1;
        this.mParentContainer.setLayoutParams(params);
        handleViewVisibility(this.mEmptyListContainer, VIEW_VISIBLE);
    }


    public void onResume() {
        super.onResume();

        // isBulkListModified is a static flag on BulkListActivity, so a change made elsewhere
        // triggers a reload here; addItemsToList clears the flag.
        if (BulkListActivity.isBulkListModified)
            mActivityRef.get().getBulkListItems(true);

        // Drops availability state left from an earlier check, so the counters in
        // checkAvailabilityStatusBulkList start from zero on the next request.
        if (availableItemList.size() != 0 || selectedBulkItems.size() != 0) {
            available = 0;
            notAvailable = 0;
            availableItemList.clear();
            selectedBulkItems.clear();
        }
    }


    /**
     * Forwards the row position to the host, which performs the deletion.
     */
    public void onDeleteButtonClicked(int position) {
        if (position >= 0 && position <= this.mBulkItemList.size()) {
            this.mActivityRef.get().deleteBulkRequestItem(position);
        }
    }


    /**
     * Toggles one row. A flag of 0 means selected, so a selected row is set to 1 and the count
     * drops; otherwise it is set to 0 and the count rises. The row's visible checkbox is updated
     * directly through its view holder.
     */
    public void onCheckBoxClicked(int position) {
        if (position >= 0 && position <= this.mBulkItemList.size()) {
            CartItem cartItem = this.mBulkItemList.get(position);
            if (cartItem.isSelected() == 0) {
                cartItem.setSelected(1);
                this.mSelectedItemCount--;
                ((BulkRequestListAdapter.ViewHolder) this.mRecyclerBulkList.findViewHolderForAdapterPosition(position)).mCheckBoxButton.setSelected(false);
            } else {
                this.mSelectedItemCount++;
                cartItem.setSelected(0);
                ((BulkRequestListAdapter.ViewHolder) this.mRecyclerBulkList.findViewHolderForAdapterPosition(position)).mCheckBoxButton.setSelected(true);
            }
            setSelectedItemTitle();
            // Select-all is active only when every row is selected. With 3 rows and a count of 3
            // it turns on; with 2 of 3 it turns off; with an empty list it stays off.
            this.mCheckbox.setActivated(this.mSelectedItemCount > 0 && this.mBulkItemList.size() == this.mSelectedItemCount);
            enableDeleteButton(this.mSelectedItemCount > 0);
        }
    }

    /**
     * The delete button gets a click listener only while it is enabled, so taps do nothing when
     * nothing is selected. Every call also reapplies a text size of 12 to the info rows and fixed
     * sizes of 36 and 20 dp to the delete button and checkbox.
     */
    private void enableDeleteButton(boolean isEnabled) {
        this.mDeleteButton.setEnabled(isEnabled);
        this.mDeleteButton.setOnClickListener(isEnabled ? this.deleteClickListener : null);

        this.mNumberOfItems.setValueTextSize(12.0f);
        this.mNumberOfItems.setKeyTextSize(12.0f);
        this.mTotalPrice.setValueTextSize(12.0f);
        this.mTotalPrice.setKeyTextSize(12.0f);

        this.mDeleteButton.setButtonSize(ViewUtils.parseDpValues(36), ViewUtils.parseDpValues(36));
        this.mCheckbox.setButtonSize(ViewUtils.parseDpValues(20), ViewUtils.parseDpValues(20));
    }

    public List<CartItem> getItemsList() {
        return this.mBulkItemList;
    }

    /**
     * Replaces the shown items. After a modification flagged by BulkListActivity, the flag is
     * cleared and the item flags are kept as delivered. In that case the count is the list size in
     * quote mode when isAllItemsSelected is true, and 0 otherwise. In the other case every item is
     * marked by isAllItemsSelected and the count matches it, so 4 items with true give a count of
     * 4 and all flags 0.
     */
    public void addItemsToList(List<CartItem> bulkRequestItemsList, boolean isAllItemsSelected) {
        this.mBulkItemList.clear();

        if (BulkListActivity.isBulkListModified) {
            BulkListActivity.isBulkListModified = false;
            if (this.isQuoteRequest) {
                this.mSelectedItemCount = isAllItemsSelected ? bulkRequestItemsList.size() : 0;
            } else
                this.mSelectedItemCount = 0;
        } else {
            this.mSelectedItemCount = isAllItemsSelected ? bulkRequestItemsList.size() : 0;
            setItemsSelected(bulkRequestItemsList, isAllItemsSelected);
        }
        this.mBulkItemList.addAll(bulkRequestItemsList);
        setSelectedItemTitle();
        this.mBulkRequestListAdapter.notifyDataSetChanged();

        // Only the first item's vendor decides whether memo is offered, and reading it needs at
        // least one item in the list. When memo is refused, the button is disabled, loses its
        // listener and shows the memo_not_accepted label.
        if (!this.mBulkItemList.get(0).getItem().getVendor_accepts_memo() && this.mMemoButton != null) {
            this.mMemoButton.setEnabled(false);
            this.mMemoButton.setClickable(false);
            this.mMemoButton.setMemoButtonDisabled();
            this.mMemoButton.setOnClickListener(null);
            this.mMemoButton.setCenterButtonText(this.mMemoButton, getLocalizedString("memo_not_accepted"), 12.0f);
            this.mMemoButton.setButtonTypographyStyle(Constants.SMALL_LABEL_12M);
        }
        enableDeleteButton(this.mSelectedItemCount > 0);
    }

    /**
     * Writes 0, meaning selected, to every item when isAllItemsSelected is true, and 1 otherwise.
     */
    private void setItemsSelected(List<CartItem> list, boolean isAllItemsSelected) {
        for (CartItem bulkrequest_item : list)
            bulkrequest_item.setSelected(isAllItemsSelected ^ true ? 1 : 0);
    }

    /**
     * A selected row lowers the count before it is removed, while its flag can still be read. The
     * change notification passes the new list size as its payload.
     */
    public void removeItem(int position) {
        if (this.mBulkItemList.get(position).isSelected() == 0) {
            this.mSelectedItemCount--;
            setSelectedItemTitle();
        }
        this.mBulkItemList.remove(position);
        this.mBulkRequestListAdapter.notifyItemRemoved(position);
        this.mBulkRequestListAdapter.notifyItemChanged(position, Integer.valueOf(this.mBulkItemList.size()));
        enableDeleteButton(this.mSelectedItemCount > 0);
    }

    /**
     * Shows the list and menu, then fills the item count and total price from the cart summary.
     */
    public void setBulkListFragmentView(CartItemsResult.CartItemsResponse cartItemsResponse) {
        handleViewVisibility(this.mItemContainer, VIEW_VISIBLE);
        handleViewVisibility(this.mBulkRequestListMenu, VIEW_VISIBLE);
        setSelectedItemTitle();
        this.mNumberOfItems.setValueText(String.valueOf(cartItemsResponse.getTotalCartItems()));
        this.mTotalItemPrice = cartItemsResponse.getTotalCartPrice();
        setTotalPrice(this.mTotalItemPrice);
    }

    public void setItemCount(int totalCartItems) {
        this.mNumberOfItems.setValueText(String.valueOf(totalCartItems));
    }

    /**
     * A null or empty price leaves the previous value shown and stored. Otherwise the string is
     * parsed to a double and formatted as currency for this price mode and product type.
     */
    public void setTotalPrice(String totalItemPrice) {
        if (!TextUtils.isEmpty(totalItemPrice)) {
            this.mTotalItemPrice = totalItemPrice;
            this.mTotalPrice.setValueText(StringUtils.getCurrencyFormattedValue(Double.valueOf(DoubleUtils.Companion.getDoubleValue(totalItemPrice)), this.mPriceMode, this.mProductTypeString));
        }
    }

    public String getTotalItemPrice() {
        return this.mTotalItemPrice;
    }


    /**
     * Hands the tapped row's CartItem to the host to open its details.
     */
    public void onItemClicked(int position) {
        if (position >= 0 && position <= this.mBulkItemList.size()) {
            this.mActivityRef.get().moveToItemDetails(this.mBulkItemList.get(position));
        }
    }

    /**
     * When checkPublicUser is true, the user is sent to login instead. Otherwise the selection
     * decides the path: none shows a prompt, one goes to placeSingleItemRequest, and several go to
     * placeMultipleItemRequest. A Buy with supplier availability checking on first asks the
     * availability service, and checkAvailabilityStatusBulkList places the request from the reply.
     */
    private void placeItemRequest(String itemRequestType) {
        if (checkPublicUser()) {

            if (getActivity() != null)
                ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
            return;
        }
        this.selectedStockItems = getSelectedStockItems();
        int selectedStockItems = this.selectedStockItems.size();
        if (selectedStockItems == 0) {
            this.mActivityRef.get().showNoItemSelectedPopUp();
        } else if (selectedStockItems == 1) {
            this.diamond = this.selectedStockItems.get(0);

            if (SignedUser.checkAvailabilityStatusWithSupplier() && TextUtils.equals(itemRequestType, "Buy")) {
                // selectedBulkItems is appended to, not replaced; the reply handling or onResume
                // empties it.
                this.selectedBulkItems.add(this.selectedStockItems.get(0).getStock_num());
                checkBulkListAvailabilityStatus(this.selectedBulkItems, itemRequestType);
            } else {
                this.mActivityRef.get().placeSingleItemRequest(this.diamond, itemRequestType);
            }
        } else {
            // diamondList and hashMap hold the same Item objects, so the reply handling can look
            // items up by stock number.
            this.diamondList = getDeepCopyList(this.selectedStockItems);
            if (SignedUser.checkAvailabilityStatusWithSupplier() && TextUtils.equals(itemRequestType, "Buy")) {
                for (int i = 0; i < this.diamondList.size(); i++) {
                    this.selectedBulkItems.add((this.diamondList.get(i)).getStock_num());
                    this.hashMap.put((this.diamondList.get(i)).getStock_num(), this.diamondList.get(i));
                }
                checkBulkListAvailabilityStatus(this.selectedBulkItems, itemRequestType);
            } else {
                this.mActivityRef.get().placeMultipleItemRequest(itemRequestType, this.diamondList);
            }
        }
    }

    /**
     * Collects the Item of each selected row. Before adding it, the row's additional attributes
     * (when present) and cart id are copied onto that Item, so the Item object held by the
     * CartItem is changed in place.
     */
    public ArrayList<Item> getSelectedStockItems() {
        ArrayList<Item> itemsList = new ArrayList<>();
        for (CartItem cartItem : this.mBulkItemList) {
            // isSelected() == 0 marks a selected item
            if (cartItem.isSelected() == 0) {
                Item item = cartItem.getItem();
                if (cartItem.getAdditionalAttributes() != null) {
                    item.setAdditionalAttributes(cartItem.getAdditionalAttributes());
                }
                item.setStockCartId(cartItem.getId());
                itemsList.add(item);
            }
        }
        return itemsList;
    }

    /**
     * Gathers the cart ids of the selected rows and hands them to the host for one bulk deletion;
     * with nothing selected the id list is empty.
     */
    public void onDeleteClicked() {
        ArrayList<Integer> cartItemIds = new ArrayList<>();
        for (CartItem cartItem : this.mBulkItemList) {
            if (cartItem.isSelected() == 0) {
                cartItemIds.add(Integer.valueOf(cartItem.getId()));
            }
        }
        this.mActivityRef.get().deleteMultipleItems(cartItemIds);
    }

    /**
     * With a count of 3, the title is the list_of_items text followed by "(3 ", the selected text
     * and ")"; with 0 it is the label alone. The quote button's visibility and title are refreshed
     * here too, so every count change updates them.
     */
    public void setSelectedItemTitle() {
        String format;
        String listOfItems = getLocalizedString("list_of_items");
        if (this.mSelectedItemCount > 0) {
            format = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s (%s %s)", listOfItems, Integer.valueOf(this.mSelectedItemCount), getLocalizedString("selected"));
        } else {
            format = listOfItems;
        }
        this.mMenuTitle.setText(format);
        if (Utils.showQuoteButton(this.mProductTypeString, this.mPriceMode) && SignedUser.enableQuoteFeature()) {
            this.mQuoteRequestbtn.setVisibility(View.VISIBLE);
            setButtonTitle();
        } else {
            this.mQuoteRequestbtn.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same pattern for the quote button: with 2 selected, it shows the customized quote
     * text followed by " (2)".
     */
    public void setButtonTitle() {
        String formattedSelectedItem;
        String quoteText = Utils.getQuoteButtonCustomizedValue(this.mProductTypeString, "Send a Quote BRQ", this.mPriceMode);
        if (mSelectedItemCount > 0) {
            formattedSelectedItem = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s (%s)", quoteText, mSelectedItemCount);
        } else {
            formattedSelectedItem = quoteText;
        }
        this.mQuoteRequestbtn.setBtnText(formattedSelectedItem);
        if (Utils.showQuoteButton(this.mProductTypeString, this.mPriceMode) && SignedUser.enableQuoteFeature()) {
            this.mQuoteRequestbtn.setVisibility(View.VISIBLE);
        } else {
            this.mQuoteRequestbtn.setVisibility(View.GONE);
        }
    }


    /**
     * Select-all path: sets every row's flag (0 when isSelected is true) and its checkbox view,
     * then sets the count to the list size or 0. With a null or empty list, only the title and
     * delete button are refreshed, and the delete button is still enabled when isSelected is true.
     */
    public void onCheckBoxClicked(boolean isSelected) {
        if (this.mBulkItemList != null && !this.mBulkItemList.isEmpty()) {
            for (int i = 0; i < this.mBulkItemList.size(); i++) {
                this.mBulkItemList.get(i).setSelected(isSelected ^ true ? 1 : 0);
                ((BulkRequestListAdapter.ViewHolder) this.mRecyclerBulkList.findViewHolderForAdapterPosition(i)).mCheckBoxButton.setSelected(isSelected);
            }
            this.mSelectedItemCount = isSelected ? this.mBulkItemList.size() : 0;
        }
        setSelectedItemTitle();
        enableDeleteButton(isSelected);
    }

    /**
     * Shows the progress bar while the service checks the stock numbers; the bar is hidden after
     * any response, successful or not, and on failure. Only a successful reply with a body reaches
     * checkAvailabilityStatusBulkList.
     */
    public void checkBulkListAvailabilityStatus(final List<String> selectedStockNumber, final String itemRequestType) {
        this.mProgressBar.setVisibility(View.VISIBLE);
        Api.getService().checkStockAvailablity(selectedStockNumber).enqueue(new VDBCallback<CheckStockAvailablityResponse>(getActivity()) {

            public void onResponse(Call<CheckStockAvailablityResponse> call, Response<CheckStockAvailablityResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    CheckStockAvailablityResponse checkStockAvailityRresponse = response.body();
                    if (checkStockAvailityRresponse != null) {
                        BulkRequestFragment.this.checkAvailabilityStatusBulkList(checkStockAvailityRresponse.getStock_availablity(), itemRequestType);
                    }
                }
                BulkRequestFragment.this.mProgressBar.setVisibility(View.GONE);
            }


            public void onFailure(Call<CheckStockAvailablityResponse> call, Throwable t) {
                super.onFailure(call, t);
                BulkRequestFragment.this.mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null list does nothing. A one-entry reply is treated as the single-item case: the request
     * for diamond is placed when the status is "Available", and a notice is shown otherwise.
     * Either way, selectedBulkItems is emptied.
     */
    public void checkAvailabilityStatusBulkList(List<CheckStockAvailablityResponse.StockAvailablity> stockAvailablityList, final String itemRequestType) {
        if (stockAvailablityList != null)
            if (stockAvailablityList.size() == 1) {
                if (TextUtils.equals(stockAvailablityList.get(0).getStatus(), "Available")) {
                    this.mActivityRef.get().placeSingleItemRequest(this.diamond, itemRequestType);
                    this.selectedBulkItems.clear();
                    this.available = 0;
                } else {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.content(getLocalizedString("single_available_item_check")).positiveText(getLocalizedString("ok")).onPositive((dialog, which) -> dialog.dismiss());
                    builder.show();
                    this.selectedBulkItems.clear();
                }
            } else {

                // available and notAvailable are fields that add up across calls. They are reset
                // in onResume, in the all-unavailable branch below, after a partial result and
                // after a full send. Any
                // status other than the two matched here counts toward neither.
                for (int i = 0; i < stockAvailablityList.size(); i++) {
                    String status = stockAvailablityList.get(i).getStatus();
                    if (TextUtils.equals(status, "Not Available")) {
                        this.notAvailable++;
                        continue;
                    }
                    if (TextUtils.equals(status, "Available")) {

                        stockAvailablityList.get(i).getStoneNo();
                        // The reply entry at index i is matched with diamondList at the same
                        // index, so the reply is taken to list stock numbers in the order they
                        // were sent.
                        Item item = this.hashMap.get(this.diamondList.get(i).getStock_num());
                        this.availableItemList.add(item);
                        this.available++;
                    }
                }
                // Every sent stock number is unavailable. For example, with 3 sent and 3 "Not
                // Available", the no_available_item_check notice is shown and all availability
                // state is reset before returning.
                if (this.selectedBulkItems.size() == this.notAvailable) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.content(getLocalizedString("no_available_item_check")).positiveText(getLocalizedString("ok")).onPositive((dialog, which) -> dialog.dismiss());
                    builder.show();

                    if (this.availableItemList.size() != 0 || this.selectedBulkItems.size() != 0) {
                        this.available = 0;
                        this.notAvailable = 0;
                        this.availableItemList.clear();
                        this.selectedBulkItems.clear();
                    }

                    return;
                }
                if (this.selectedBulkItems.size() == this.notAvailable) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.content(getLocalizedString("single_available_item_check")).positiveText(getLocalizedString("ok")).onPositive((dialog, which) -> dialog.dismiss());
                    builder.show();
                } else if (stockAvailablityList.size() != this.available) {
                    // A snapshot is needed because the lists are cleared right after the dialog is
                    // shown, before the user can tap yes.
                    final ArrayList<Item> itemsToPlace = new ArrayList<>(this.availableItemList);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.content(getLocalizedString("bulk_available_item_check"))
                            .positiveText(getLocalizedString("yes"))
                            .negativeText(getLocalizedString("no"))
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                BulkRequestFragment.this.mActivityRef.get().placeMultipleItemRequest(itemRequestType, itemsToPlace);
                            });
                    builder.show();
                    this.available = 0;
                    this.notAvailable = 0;
                    this.availableItemList.clear();
                    this.selectedBulkItems.clear();
                } else {
                    // All entries are available, so the whole diamondList is requested without
                    // asking.
                    this.mActivityRef.get().placeMultipleItemRequest(itemRequestType, this.diamondList);
                    this.available = 0;
                }
            }
    }

    /**
     * Flips the select-all state first, then applies the new state to every row.
     */
    private View.OnClickListener checkboxClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            BulkRequestFragment.this.mCheckbox.setActivated(!BulkRequestFragment.this.mCheckbox.isActivated());
            BulkRequestFragment.this.onCheckBoxClicked(BulkRequestFragment.this.mCheckbox.isActivated());
        }
    };
}
