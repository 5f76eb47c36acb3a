/*
 * Shows the user's request-type cart for the current product type and price mode inside one
 * BulkRequestFragment, and carries the fragment's actions back to the server and on to other
 * screens. getBulkListItems fetches the list and hands it to the fragment. A single delete patches
 * the fragment's count and total locally through refreshView, while a multi-delete reloads the
 * whole list. Both delete paths lower the shared CartDataProvider.cartCount and set isItemDeleted.
 * onBackPressed returns that flag and the remaining item ids as the activity result, and also
 * posts the ids on the EventBus.
 */
package com.galbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.Utils;
import com.galbevia.android.controllers.BulkRequestManager;
import com.galbevia.android.events.BulkListUpdateEvent;
import com.galbevia.android.fragments.BulkRequestFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.BulkViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class BulkListActivity extends VdbBaseActivity {

    /**
     * Static, so it outlives any one instance; this class only ever clears it, on create and
     * whenever a load comes back empty or fails.
     */
    public static boolean isBulkListModified;

    /**
     * Created in onCreate; the load, delete and back handlers all read its items list, so they
     * rely on the fragment being attached.
     */
    public BulkRequestFragment mFragment;
    public View mProgress;
    /**
     * Reused for every list load, which is why getBulkListItems clears it first.
     */
    private HashMap<String, Object> queryMap = new HashMap<>();
    /**
     * Set after any successful single or multi delete and returned under "Item Deleted" when the
     * screen closes.
     */
    private boolean isItemDeleted;
    private SearchParams searchParams;
    private Boolean isJewelryBuilderEnabled;
    private Boolean enableProductUIV2;
    /**
     * True only when the quote button applies to this product type and price mode and the quote
     * feature is on; it picks the toolbar title and makes single-item requests also fill
     * BulkRequestManager.
     */
    private Boolean isQuoteRequest;
    private BulkViewModel bulkViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bulkViewModel = new ViewModelProvider(this).get(BulkViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_list);
        isJewelryBuilderEnabled = CustomSettings.getCustomApp().isJewelryBuilderEnabled();
        enableProductUIV2 = SignedUser.enableProductUIV2();
        isQuoteRequest = Utils.showQuoteButton(mProductTypeString,mPriceMode) && SignedUser.enableQuoteFeature();
        // The title is a customised string looked up by product type and price mode, using the
        // quote-list key in quote mode and the bulk-list key otherwise.
        setupToolbar(isQuoteRequest ? Utils.getBulkRequestCustomizedValue(mProductTypeString, "Product Quote List Custom Title BR", mPriceMode) : Utils.getBulkRequestCustomizedValue(mProductTypeString, "Product Bulk List Custom Title BR", mPriceMode));
        isBulkListModified = false;
        // The extra may be absent, so searchParams can be null; placeSingleItemRequest falls back
        // to an empty supplier list in that case.
        searchParams = (SearchParams) getIntent().getParcelableExtra("search_param");
        mProgress = findViewById(R.id.progress);
        mFragment = new BulkRequestFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace rather than add, so a recreated activity swaps in the new fragment instead of
        // stacking a second one in the container.
        ft.replace(R.id.fragment_container, mFragment);
        ft.commit();
    }

    /**
     * The flag is passed straight to the fragment's addItemsToList; after a multi-delete it is
     * called with false.
     */
    public void getBulkListItems(boolean individualItemToBeSelectedByDefault) {
        mProgress.setVisibility(View.VISIBLE);
        // The first true flag wins in the order jewelry, gemstone, lab-grown, with Diamond as the
        // default; for example, mIsJew and mIsGem both true gives "Jewelry".
        String stockType = "Diamond";
        if (mIsJew) {
            stockType = "Jewelry";
        } else if (mIsGem) {
            stockType = "Gemstone";
        } else if (mIsLabGrown) {
            stockType = "LabGrownDiamond";
        }
        queryMap.clear();
        queryMap.put("stock_type", stockType);
        queryMap.put("cart_type", "request");
        queryMap.put("price_mode", mPriceMode);
        Api.getService().getCartItems(queryMap).enqueue(new VDBCallback<CartItemsResult>(BulkListActivity.this) {
            @Override
            public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                super.onResponse(call, response);
                // The spinner is hidden before the finishing check, so it is cleared even when the
                // result is then ignored.
                mProgress.setVisibility(View.GONE);
                // The activity is closing, so the fragment is not touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (response.isSuccessful()) {
                    CartItemsResult itemsResult = response.body();
                    if (itemsResult != null) {
                        CartItemsResult.CartItemsResponse cartItemsResponse = itemsResult.response;
                        // Error code 0 means success; any other code only shows the server's
                        // message and leaves the list as it was.
                        if (cartItemsResponse.errorCode == 0) {
                            List<CartItem> itemList = cartItemsResponse.getItems();
                            // An empty list shows the empty view, while a non-empty one first
                            // fills the header from the response and then adds the rows.
                            if (itemList.isEmpty()) {
                                isBulkListModified = false;
                                mFragment.setEmptyBulkListView();
                            } else {
                                mFragment.setBulkListFragmentView(cartItemsResponse);
                                mFragment.addItemsToList(itemList, individualItemToBeSelectedByDefault);
                            }
                        } else {
                            Toast.makeText(BulkListActivity.this, cartItemsResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<CartItemsResult> call, Throwable error) {
                super.onFailure(call, error);
                mProgress.setVisibility(View.GONE);
                // A failed load only hides the spinner and clears the modified flag; rows already
                // shown stay.
                isBulkListModified = false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing is deleted until the user confirms in the dialog.
     */
    public void deleteMultipleItems(List<Integer> selectedItemIds) {
        showDeleteMultipleItemConfirmationPopUp(selectedItemIds);
    }

    public void deleteBulkRequestItem(int position) {
        showDeleteItemConfirmationPopUp(position);
    }

    private void showDeleteItemConfirmationPopUp(int position) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(getLocalizedString("confirm_delete_item"))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("cancel"))
                .onPositive((dialog, which) -> {
                    deleteItem(position);
                    dialog.dismiss();
                });
        builder.show();
    }

    private void showDeleteMultipleItemConfirmationPopUp(List<Integer> selectedItemIds) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // The number of selected ids is formatted into the localised message in the current
        // locale, so three ids give a message containing 3.
        builder.content(String.format(LocaleUtils.getInstance().getCurrentLocale(), getLocalizedString("confirm_delete_multiple_items"), selectedItemIds.size()))
                .positiveText(getLocalizedString("remove"))
                .negativeText(getLocalizedString("cancel_and_go_back"))
                .onPositive((dialog, which) -> {
                    deleteMultipleBulkRequestItems(selectedItemIds);
                    dialog.dismiss();
                });
        builder.show();
    }

    /**
     * Informational dialog telling the user to select an item, with a single dismiss button.
     */
    public void showNoItemSelectedPopUp() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(getLocalizedString("select_single_item"))
                .negativeText(getLocalizedString("okay"))
                .onPositive((dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Skips the delete for a negative position or a null or empty list.
     */
    private void deleteItem(int position) {
        List<CartItem> itemsList = mFragment.getItemsList();
        if (position >= 0 && itemsList != null && !itemsList.isEmpty()) {
            // The server call uses the cart entry's stockItemId, not the id of the nested Item.
            deleteBulkRequestItemFromList(itemsList.get(position).stockItemId, position);
        }
    }

    /**
     * On success, the count drops by one and the fragment is patched in place instead of reloaded,
     * so position must still point at the same row when the response arrives.
     */
    public void deleteBulkRequestItemFromList(int itemId, int position) {
        mProgress.setVisibility(View.VISIBLE);
        Api.getService().deleteCartItem(itemId)
                .enqueue(new VDBCallback<CartItemsResult>(BulkListActivity.this) {
                    @Override
                    public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                        super.onResponse(call, response);
                        mProgress.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            CartItemsResult itemsResult = response.body();
                            if (itemsResult != null) {
                                CartItemsResult.CartItemsResponse cartItemsResponse = itemsResult.response;
                                if (cartItemsResponse.errorCode == 0) {
                                    // Shared count kept in step with the server without a fresh
                                    // fetch.
                                    CartDataProvider.cartCount--;
                                    // refreshView reads the row at position before removing it, so
                                    // it must run while the fragment's list still holds the
                                    // deleted item.
                                    refreshView(position);
                                    isItemDeleted = true;
                                } else {
                                    Toast.makeText(BulkListActivity.this, cartItemsResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CartItemsResult> call, Throwable error) {
                        super.onFailure(call, error);
                        mProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Builds the same stock-type query as getBulkListItems, but in a local map so the field used
     * for loads is untouched.
     */
    public void deleteMultipleBulkRequestItems(List<Integer> itemIds) {
        mProgress.setVisibility(View.VISIBLE);
        String stockType = "Diamond";
        if (mIsJew) {
            stockType = "Jewelry";
        } else if (mIsGem) {
            stockType = "Gemstone";
        } else if (mIsLabGrown) {
            stockType = "LabGrownDiamond";
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("stock_type", stockType);
        queryMap.put("cart_type", "request");
        queryMap.put("price_mode", mPriceMode);
        Api.getService().deleteMultipleCartItem(queryMap, itemIds)
                .enqueue(new VDBCallback<CartItemsResult>(BulkListActivity.this) {
                    @Override
                    public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                        super.onResponse(call, response);
                        mProgress.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            CartItemsResult itemsResult = response.body();
                            if (itemsResult != null) {
                                CartItemsResult.CartItemsResponse cartItemsResponse = itemsResult.response;
                                if (cartItemsResponse.errorCode == 0) {
                                    // The count is lowered by the number of ids sent, not by
                                    // anything the server reports; three ids lower it by 3.
                                    CartDataProvider.cartCount -= itemIds.size();
                                    // Reloads the whole list rather than patching rows, with no
                                    // row selected by default.
                                    getBulkListItems(false);
                                    isItemDeleted = true;
                                } else {
                                    Toast.makeText(BulkListActivity.this, cartItemsResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CartItemsResult> call, Throwable error) {
                        super.onFailure(call, error);
                        mProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Works out the new header after one row is removed. Example: a formatted total of 1500.0, a
     * sales price of 0 and a total price of 400 give 1100.0; a list of 5 rows gives a count of 4.
     */
    private void refreshView(int position) {
        int itemCount;
        double totalPrice;
        double individualItemPrice = 0.0;
        double updatedTotalPrice;
        BulkRequestFragment fragment = mFragment;
        // The fragment's total is normalised through FloatUtils before the item's price is
        // subtracted.
        totalPrice = FloatUtils.getFormattedFloatValue(fragment.getTotalItemPrice());
        List<CartItem> cartItemList = fragment.getItemsList();
        Item item = cartItemList.get(position).getItem();
        // Sales price takes precedence over the regular total price when set
        if (item.getTotalSalesPrice() != 0) {
            individualItemPrice = item.getTotalSalesPrice();
        } else {
            individualItemPrice = item.getTotalPrice();
        }
        updatedTotalPrice = totalPrice - individualItemPrice;
        // Computed from the size before removeItem, so it already reflects the deletion.
        itemCount = cartItemList.size() - 1;
        fragment.setItemCount(itemCount);
        // String.valueOf on a double keeps the decimal form, for example "1100.0".
        fragment.setTotalPrice(String.valueOf(updatedTotalPrice));
        fragment.removeItem(position);
        // Removing the last row switches the fragment to its empty view.
        if (itemCount == 0) {
            fragment.setEmptyBulkListView();
        }

    }

    /**
     * Three routes: the jewelry builder reopens MainActivity with the item; otherwise the new
     * detail page is used if it is enabled for the entry's stock type, and the older diamond
     * details screen is used if it is not.
     */
    public void moveToItemDetails(CartItem singleCartItem) {
        Item item = singleCartItem.getItem();
        if (isJewelryBuilderEnabled) {
            Intent intent = new Intent(this, MainActivity.class);
            // Together these flags bring an existing MainActivity forward and clear the screens
            // above it, rather than starting another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("product_type", mProductTypeString);
            intent.putExtra("item_id", item.getId());
            intent.putExtra("item", item);
            startActivity(intent);
        } else {
            if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(singleCartItem.mStockType)) {
                Bundle bundle = new Bundle();
                // A configured entry is marked as a custom design with an empty display
                // configuration, and its config and personalisation maps are passed along when
                // present; this assumes getAdditionalAttributes is non-null whenever configuration
                // details exist.
                if (singleCartItem.getConfigurationDetails() != null) {
                    bundle.putBoolean("from_notification_page", true);
                    item.setCustomDesignConfiguration(true);
                    item.setDisplayConfigurationV2(new ArrayList<>());
                    if (singleCartItem.getAdditionalAttributes().configMap != null) {
                        bundle.putSerializable("config_data", singleCartItem.getAdditionalAttributes().configMap);
                    }
                    if (singleCartItem.getAdditionalAttributes().personalizationMap != null) {
                        bundle.putSerializable("personalization_data", singleCartItem.getAdditionalAttributes().personalizationMap);
                    }
                }

                Intent intent = ProductDetailsViewUtils.getInstance().getDetailPageIntent(singleCartItem.mStockType, bundle, item, this);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, DiamondDetailsActivity.class);
                ViewUtils.setProductValues(intent,mProductTypeString,mPriceMode);
                intent.putExtra("diamond_id", item.getId());
                intent.putExtra("search_param", searchParams);
                // Toolbar icons are turned off for the details screen when it is opened from this
                // list.
                intent.putExtra("diamond_show_tool_bar_icons", false);
                startActivity(intent);
            }
        }
    }

    public void placeSingleItemRequest(Item currentItem, String requestType) {
        Intent intent = null;
        // Quote reuses the Buy screen and tells it the request type through an extra; any other
        // unknown type leaves intent null and nothing starts.
        switch (requestType) {
            case "Buy":
                intent = new Intent(this, BuyDiamondActivity.class);
                break;
            case "Memo":
                intent = new Intent(this, MemoDiamondActivity.class);
                break;
            case "Hold":
                intent = new Intent(this, HoldDiamondActivity.class);
                break;
            case "Quote":
                intent = new Intent(this, BuyDiamondActivity.class);
                intent.putExtra("com.galbevia.android.REQUEST_VIEW_TYPE",requestType);
                break;
        }
        if (intent != null) {
            ViewUtils.setProductValues(intent,mProductTypeString,mPriceMode);
            List<NewLocation> newLocations = currentItem.getLocations();
            // The item's location is chosen from its own locations and the search's suppliers, or
            // from an empty supplier list when no search parameters came in.
            currentItem.setNewLocation(ViewUtils.getStoneNewLocation(newLocations, currentItem, false, null, searchParams == null ? new ArrayList<>() : searchParams.getSuppliers()));
            intent.putExtra("diamond", currentItem);
            // In quote mode the single item is also stored in BulkRequestManager as a one-element
            // list.
            if(isQuoteRequest){
                ArrayList<Item> selectedItems = new ArrayList<>();
                selectedItems.add(currentItem);
                BulkRequestManager.setSelectedItems(selectedItems);
            }
            startActivity(intent);
        }
    }

    public void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        ViewUtils.setProductValues(intent,mProductTypeString,mPriceMode);
        // Clears the screens above an existing MainActivity and brings it forward; the extras ask
        // it to open a new search instead of its default menu.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("skip_default_menu_selection", true);
        intent.putExtra("pending_action_type", "action_view");
        intent.putExtra("pending_action_name", "new_search");
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the single-item path, the selected items travel only through BulkRequestManager and
     * are not put in the intent; the bulk flag tells the target screen to read them there.
     */
    public void placeMultipleItemRequest(String requestType, ArrayList<Item> selectedItems) {
        Intent intent = null;
        switch (requestType) {
            case "Buy":
                intent = new Intent(this, BuyDiamondActivity.class);
                break;
            case "Memo":
                intent = new Intent(this, MemoDiamondActivity.class);
                break;
            case "Hold":
                intent = new Intent(this, HoldDiamondActivity.class);
                break;
            case "Quote":
                intent = new Intent(this, BuyDiamondActivity.class);
                intent.putExtra("com.galbevia.android.REQUEST_VIEW_TYPE",requestType);
                break;
        }
        if (intent != null) {
            BulkRequestManager.setSelectedItems(selectedItems);
            ViewUtils.setProductValues(intent,mProductTypeString,mPriceMode);
            intent.putExtra("bulk_item_request", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        List<CartItem> itemsList = mFragment.getItemsList();
        ArrayList<Integer> list = new ArrayList<>();
        // Collects the nested Item ids, not the cart entries' stockItemIds; this assumes the
        // fragment's list is non-null.
        for (CartItem item : itemsList) {
            list.add(item.getItem().getId());
        }
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("CART_ITEM_LIST", list);
        // Listeners in other screens get the remaining ids through the event as well as through
        // the result intent.
        EventBus.getDefault().post(new BulkListUpdateEvent(true, true, list,mProductTypeString));
        intent.putExtra("Item Deleted", isItemDeleted);
        setResult(RESULT_OK, intent);
        // Finishes directly after setting the result, without calling super.onBackPressed().
        finish();
    }
}
