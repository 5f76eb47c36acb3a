/*
 * Shows one stock-item request (buy, hold, memo, quote or one of their bulk forms) passed in
 * through an Intent. It picks the fragment and toolbar title from the item's request type, and the
 * menu action from its request type and view side. onCreate reads the item and the boolean extras.
 * Then setData copies the request type, view type and request id into fields before startFragment
 * and markAsRead use them, so that order matters. onCreateOptionsMenu also reads requestType.
 * markAsRead reports the request as read, and a successful reply sets mHasPerformedAction, which
 * onBackPressed turns into an OK result for top-level items.
 */
package com.galbevia.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockItemRequestRead;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Utils;
import com.galbevia.android.fragments.notification.MemoJewelryRequestFragment;
import com.galbevia.android.fragments.notification.MemoRequestFragment;
import com.galbevia.android.fragments.notification.RequestBaseFragment;
import com.galbevia.android.fragments.notification.RequestNotificationFragment;
import com.galbevia.android.fragments.notification.RetailBuyRequestFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Response;

public class DiamondRequestActivity extends VdbBaseActivity {
    public static final int REQUEST_CODE_BULK_STATUS = 290;
    public static final int REQUEST_CODE_MODIFY = 210;
    public static final String TAG = "DiamondRequestActivity";
    /**
     * Read from the call_from_review extra, which none of the three factories below set, so it is
     * true only when a caller adds that extra itself.
     */
    private boolean callFromReviewScreen;
    /**
     * Like singleItemRequest and totalOfferPriceApplied, only forwarded to
     * RequestNotificationFragment; onBackPressed decides on parent_id, not on this flag.
     */
    private boolean childItemOfBulkRequest;
    private String deeplink;
    /**
     * Set only by createRbrIntent; for the memo request types it forces the retail-buy fragment
     * even when the item itself is not flagged as a retail buy request.
     */
    private boolean isRbr;
    /**
     * Becomes true only after markAsRead gets a successful response while the screen is not
     * finishing.
     */
    private boolean mHasPerformedAction;
    @BindView(R.id.main_progress)
    View mMainProgress;
    /**
     * requestId, requestType and viewType are filled from the item in setData; before that they
     * hold 0 and null.
     */
    private int requestId;
    private String requestType;
    private boolean singleItemRequest;
    private StockRequest.StockItem stockItem;
    private boolean totalOfferPriceApplied;
    /**
     * seller_view selects the seller read payload in markAsRead and can turn the buy action into a
     * share button; any other value is treated as the buyer side.
     */
    private String viewType;

    /**
     * Base launcher: product values plus the item under the REQUEST_STOCK_ITEM key; every boolean
     * extra is left unset and so reads back as false in onCreate.
     */
    public static Intent createIntent(Context context, StockRequest.StockItem stockItem, String productType,
                                      int priceMode) {
        Intent intent = new Intent(context, DiamondRequestActivity.class);
        ViewUtils.setProductValues(intent, productType, priceMode);
        intent.putExtra("com.galbevia.android.REQUEST_STOCK_ITEM", stockItem);
        return intent;
    }

    /**
     * Adds single_item_request=true and the caller's two flags on top of the same two steps
     * createIntent performs.
     */
    public static Intent createSingleRequestIntent(Context context, StockRequest.StockItem stockItem,
                                                   String productType, int priceMode,
                                                   boolean totalOfferPriceApplied, boolean childItemOfBulkRequest) {
        Intent intent = new Intent(context, DiamondRequestActivity.class);
        ViewUtils.setProductValues(intent, productType, priceMode);
        intent.putExtra("com.galbevia.android.REQUEST_STOCK_ITEM", stockItem);
        intent.putExtra("single_item_request", true);
        intent.putExtra("total_offer_price_applied", totalOfferPriceApplied);
        intent.putExtra("child_item_of_bulk_request", childItemOfBulkRequest);
        return intent;
    }

    /**
     * Reuses createIntent and adds is_rbr, which only changes the fragment choice for the memo
     * request types.
     */
    public static Intent createRbrIntent(Context context, StockRequest.StockItem stockItem, String productType,
                                         int priceMode) {
        Intent intent = createIntent(context, stockItem, productType, priceMode);
        intent.putExtra("is_rbr", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_diamond_request);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The key must match the one the factories use, or the item reads as null and the screen
        // closes below.
        this.stockItem = intent.getParcelableExtra("com.galbevia.android.REQUEST_STOCK_ITEM");
        this.callFromReviewScreen = intent.getBooleanExtra("call_from_review", false);
        this.isRbr = intent.getBooleanExtra("is_rbr", false);
        this.singleItemRequest = intent.getBooleanExtra("single_item_request", false);
        this.childItemOfBulkRequest = intent.getBooleanExtra("child_item_of_bulk_request", false);
        this.totalOfferPriceApplied = intent.getBooleanExtra("total_offer_price_applied", false);
        StockRequest.StockItem item = this.stockItem;
        // With no item there is nothing to show. The screen toasts, logs
        // a non-fatal to Crashlytics and closes before setData runs.
        if (item == null) {
            Toast.makeText(this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Item null"));
            finish();
            return;
        }
        // Runs after all extras are read because startFragment forwards the flags to the fragment
        // it creates.
        setData(item);
    }

    private void startFragment(StockRequest.StockItem item) {
        // An empty or null request type leaves the container empty and never calls setupToolbar.
        if (!TextUtils.isEmpty(this.requestType)) {
            // Kept only by the default branch and by the memo cases when item is null; every other
            // branch replaces it.
            RequestBaseFragment requestBaseFragment = MemoRequestFragment.newInstance(item);
            switch (this.requestType) {
                case "bulk_quote_lab_grown_diamond":
                case "bulk_quote_gemstone":
                case "bulk_hold_gemstone":
                case "hold_diamond":
                case "bulk_hold_jewelry":
                case "buy_diamond":
                case "bulk_buy_gemstone":
                case "buy_lab_grown_diamond":
                case "hold_jewelry":
                case "buy_jewelry":
                case "buy_gemstone":
                case "hold_gemstone":
                case "bulk_buy_diamond":
                case "hold_lab_grown_diamond":
                case "bulk_jewelry_memo":
                case "bulk_diamond_memo":
                case "bulk_buy_lab_grown_diamond":
                case "bulk_buy_jewelry":
                case "bulk_quote_diamond":
                case "bulk_lab_grown_diamond_memo":
                case "bulk_quote_jewelry":
                case "bulk_hold_diamond":
                case "bulk_hold_lab_grown_diamond":
                case "bulk_gemstone_memo":
                    // The bulk types and the single buy and hold types share one fragment; only
                    // the toolbar title differs between them.
                    requestBaseFragment = RequestNotificationFragment.newInstance(item, this.singleItemRequest, this.totalOfferPriceApplied, this.childItemOfBulkRequest);
                    // Purchase-agent items get the generic request title instead of a
                    // type-specific one.
                    if (this.stockItem.isPurchaseAgent()) {
                        setupToolbar(getLocalizedString("request"));
                        break;
                    } else {
                        // The title goes to the first substring that matches, tested in the order
                        // quote, hold, memo. For example, bulk_hold_diamond has no "quote" and so
                        // gets hold_request, while bulk_diamond_memo falls through to
                        // memo_request. Remaining buy types use the parcel buy label when the
                        // diamond category is loose_parcel, else buy_request.
                        setupToolbar(this.requestType.contains("quote") ? getLocalizedString("quote") : this.requestType.contains("hold") ? getLocalizedString("hold_request") : this.requestType.contains("memo") ? getLocalizedString("memo_request") : TextUtils.equals(item.getItem().getDiamondCategory(), "loose_parcel") ? Utils.getParcelCustomizedValue(this.mProductTypeString, "BuyRequest", this.mPriceMode) : getLocalizedString("buy_request"));
                        break;
                    }
                case "gemstone_memo":
                case "lab_grown_diamond_memo":
                case "jewelry_memo":
                case "diamond_memo":
                    // Retail buy is checked before purchase agent, so an item flagged as both, or
                    // any memo item opened with is_rbr, gets RetailBuyRequestFragment.
                    if (item != null) {
                        if (item.isRetailBuyRequest() || this.isRbr) {
                            requestBaseFragment = RetailBuyRequestFragment.newInstance(item);
                            setupToolbar(getLocalizedString("request"));
                            break;
                        } else if (item.isPurchaseAgent()) {
                            // For purchase agents, custom applications get
                            // RequestNotificationFragment; otherwise jewelry_memo gets
                            // MemoJewelryRequestFragment and the other memo types
                            // MemoRequestFragment.
                            requestBaseFragment = !CustomSettings.isCustomApplication(this) ? TextUtils.equals(this.requestType, "jewelry_memo") ? MemoJewelryRequestFragment.newInstance(item) : MemoRequestFragment.newInstance(item) : RequestNotificationFragment.newInstance(item, this.singleItemRequest, this.totalOfferPriceApplied, this.childItemOfBulkRequest);
                            setupToolbar(getLocalizedString("request"));
                            break;
                        } else {
                            requestBaseFragment = RequestNotificationFragment.newInstance(item, this.singleItemRequest, this.totalOfferPriceApplied, this.childItemOfBulkRequest);
                            setupToolbar(getLocalizedString("memo_request"));
                            break;
                        }
                    }
                    break;
                // Unlisted types keep the MemoRequestFragment created above and get the memo
                // title.
                default:
                    setupToolbar(getLocalizedString("memo_request"));
                    break;
            }
            // Only fill an empty container: when the activity is recreated, onCreate runs again and
            // the restored fragment, with its state, is kept instead of being swapped out.
            if (getSupportFragmentManager().findFragmentById(R.id.request_fragment_container) == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.request_fragment_container, requestBaseFragment).commit();
            }
        }
    }

    /**
     * Shows at most one action, tinted with the main background icon colour. Substrings are tested
     * in the order hold, memo, then quote or buy, so bulk_hold_gemstone counts as hold and
     * bulk_quote_jewelry as quote.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_request_buy, menu);
        if (this.requestType.contains("hold")) {
            // mutate() gives this menu its own drawable state, so the colour filter does not tint
            // other uses of the same icon resource.
            Drawable holdIcon = menu.findItem(R.id.action_hold).getIcon().mutate();
            holdIcon.setColorFilter(this.mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_hold).setIcon(holdIcon);
            menu.findItem(R.id.action_hold).setVisible(true);
        } else if (this.requestType.contains("memo")) {
            StockRequest.StockItem item = this.stockItem;
            if (item != null && item.isRetailBuyRequest()) {
                // Retail buy memo: with mIsJew the buy action is hidden and no action is shown;
                // with mIsDiamond buy is shown; otherwise memo is shown.
                if (this.mIsJew) {
                    menu.findItem(R.id.action_buy).setVisible(false);
                } else if (this.mIsDiamond) {
                    Drawable buyIcon = menu.findItem(R.id.action_buy).getIcon().mutate();
                    buyIcon.setColorFilter(this.mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
                    menu.findItem(R.id.action_buy).setIcon(buyIcon);
                    menu.findItem(R.id.action_buy).setVisible(true);
                } else {
                    Drawable memoIcon = menu.findItem(R.id.action_memo).getIcon().mutate();
                    memoIcon.setColorFilter(this.mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
                    menu.findItem(R.id.action_memo).setIcon(memoIcon);
                    menu.findItem(R.id.action_memo).setVisible(true);
                }
            } else {
                Drawable memoIcon = menu.findItem(R.id.action_memo).getIcon().mutate();
                memoIcon.setColorFilter(this.mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
                menu.findItem(R.id.action_memo).setIcon(memoIcon);
                menu.findItem(R.id.action_memo).setVisible(true);
            }
        } else {
            // Starts from the buy icon and switches to the quote icon for quote types, so one
            // tinted drawable serves either case.
            Drawable icon = menu.findItem(R.id.action_buy).getIcon().mutate();
            if (this.requestType.contains("quote")) {
                icon = menu.findItem(R.id.action_quote).getIcon().mutate();
            }
            icon.setColorFilter(this.mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
            // The share button replaces the plain icon only when all three hold: seller view,
            // SignedUser.enableSharedBuyRequest() is true, and the type is one of the four single
            // buy types. Bulk buy types keep the icon.
            if (!"seller_view".equals(this.viewType) || !SignedUser.enableSharedBuyRequest() || (!this.requestType.equals("buy_diamond") && !this.requestType.equals("buy_gemstone") && !this.requestType.equals("buy_jewelry") && !this.requestType.equals("buy_lab_grown_diamond"))) {
                menu.findItem(R.id.action_buy).setIcon(icon);
            } else {
                // With an action view set, taps reach the listener below rather than
                // onOptionsItemSelected.
                menu.findItem(R.id.action_buy).setActionView(R.layout.action_share);
                menu.findItem(R.id.action_buy).getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The shared text is the localized prompt, the product name for the item's
                        // stock type and the item's deep link, joined by single spaces.
                        DiamondRequestActivity.this.shareLink(DiamondRequestActivity.this.getLocalizedString("share_buy_request") + " " + Utils.getProductNameCustomizedValue(DiamondRequestActivity.this.mProductTypeString, DiamondRequestActivity.this.stockItem.getStockItemType()) + " " + DiamondRequestActivity.this.stockItem.stock_item_request_deep_link);
                    }
                });
            }
            if (this.requestType.contains("quote")) {
                menu.findItem(R.id.action_quote).setVisible(true);
            } else {
                menu.findItem(R.id.action_buy).setVisible(true);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sends a read flag for requestId: seller view sends SellerRequest with read=true, and every
     * other view sends BuyerRequest with read_by_buyer=true. setData calls it, so it runs on each
     * creation of the screen.
     */
    public void markAsRead() {
        JsonElement element;
        Gson gson = new GsonBuilder().create();
        if ("seller_view".equals(this.viewType)) {
            StockItemRequestRead.SellerRequest sellerRequest = new StockItemRequestRead.SellerRequest();
            sellerRequest.read = true;
            element = gson.toJsonTree(sellerRequest);
        } else {
            StockItemRequestRead.BuyerRequest buyerRequest = new StockItemRequestRead.BuyerRequest();
            buyerRequest.read_by_buyer = true;
            element = gson.toJsonTree(buyerRequest);
        }
        Api.getService().setItemRead(element, this.requestId, this.viewType, this.mPriceMode).enqueue(new VDBCallback<StockItemResponse>(this) {

            @Override
            public void onResponse(Call<StockItemResponse> call, Response<StockItemResponse> response) {
                super.onResponse(call, response);
                // The isFinishing check means a success that arrives after the screen closed
                // changes nothing, leaving mHasPerformedAction false.
                if (response.isSuccessful() && !DiamondRequestActivity.this.isFinishing()) {
                    DiamondRequestActivity.this.mHasPerformedAction = true;
                    // The notification counter is refreshed only here, after the server has
                    // confirmed the read.
                    DiamondRequestActivity.this.notificationCounterUpdateEvent();
                }
            }

            @Override
            public void onFailure(Call<StockItemResponse> call, Throwable throwable) {
                // Failure only goes to the shared callback handling; no local state changes, so no
                // OK result follows.
                super.onFailure(call, throwable);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow goes through onBackPressed so the same result rules apply.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Result rules. Opened from review: always OK, with call_from_review echoed
     * back. Top-level item (parent_id 0): OK only after markAsRead succeeded. Child of a bulk
     * request: OK only if the fragment reports an action on that single item. Otherwise no result
     * is set.
     */
    @Override
    public void onBackPressed() {
        // Checked first, so a review launch ignores both mHasPerformedAction and the fragment's
        // flag.
        if (this.callFromReviewScreen) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("call_from_review", true);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        } else if (this.stockItem.parent_id == 0) {
            if (this.mHasPerformedAction) {
                setResult(RESULT_OK);
            }
        } else {
            // Only a RequestBaseFragment carries the flag; an empty container or any other
            // fragment type leaves the result unset.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.request_fragment_container);
            if ((fragment instanceof RequestBaseFragment) && ((RequestBaseFragment) fragment).hasPerformedActionOnSingleRequestOfBulkItem) {
                setResult(RESULT_OK);
            }
        }
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        super.onBackPressed();
    }

    public void setProgressVisibility(int visibility) {
        this.mMainProgress.setVisibility(visibility);
    }

    private void setData(StockRequest.StockItem item) {
        // onCreate only calls this with a non-null item; with null, the three fields would keep
        // their defaults.
        if (item != null) {
            this.requestType = item.getRequestType();
            this.viewType = item.getViewType();
            this.requestId = item.getRequestId();
        }
        this.mMainProgress = findViewById(R.id.main_progress);
        // startFragment needs requestType and markAsRead needs requestId and viewType, so both
        // must run after the fields above are set.
        startFragment(item);
        markAsRead();
    }

    @Override
    public void hideProgressDialog() {
        this.mMainProgress.setVisibility(View.GONE);
    }

    public void showProgressDialog() {
        this.mMainProgress.setVisibility(View.VISIBLE);
    }
}
