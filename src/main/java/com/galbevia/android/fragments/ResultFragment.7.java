package com.galbevia.android.fragments;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelia.android.data.AdStructure;
import com.sylelia.android.data.BulkAction;
import com.sylelia.android.data.BulkActionResult;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ItemDisplayConfiguration;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.Utils;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.AdBannerUtils;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.ViewUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ResultFragment extends VdbBaseFragment implements
        FilterListFragment.FiltersCountListener,
        FilterListFragment.FilterCountUpdateListener,
        OnResultItemClickListener, View.OnClickListener,
        OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {

    private final List<Item> mSearchResult = new ArrayList<>();
    TextView mItemSortMessageTextView;
    private BottomSheetDialog mBottomSheetDialog;
    private RecyclerView.Adapter mAdapter;
    ImageView listRefineButton;
    private boolean isBulkEnabled = false;
    private boolean isCartOptionVisible;
    VdbButtonWidget bulkActionButton;
    VdbTextWidget bulkActionBadge;
    VdbButtonWidget itemSelectionButton;
    VdbButtonWidget mFilter;
    LinearLayout mLinearInfoSection;
    List<Item> selectedItems = new ArrayList<>();
    private double totalPrice = 0.0;
    private double totalCarat = 0.0;
    private double avgPricePerCarat = 0.0;
    private double avgDiscount = 0.0;
    private FilterListFragment mFiltersFragment;
    private SearchParams mSearchParams;
    VdbCustomInfoLayout mInfoSection;
    private Call call;
    private Item item;
    private int diamondPosition;
    private String headerMessage;
    private BottomSheetDialog optionsBottomSheetDialog;
    private VdbTextWidget shareButton;
    private ImageView shareImage;
    private ImageView imageAddToCart;
    private VdbTextWidget txtAddToCart;
    private Drawable mItemAddedToBulkListDrawable;
    private Drawable mAddToBulkButtonDrawable;
    private final List<ItemDisplayConfiguration> displayConfigurationList = new ArrayList<>();
    private String avgDiscountFancy;
    private ArrayList<String> mPreviousSelectedFilters;
    private int mFavoriteCount;
    private int selectedFilterCount;
    private final ArrayList<CustomMenu.MenuItem> filteredMenuItems = new ArrayList<>();
    private final LinkedHashMap<String,String> arrayMap = new LinkedHashMap<>();
    @Override
    public void filterCount(int count) {
        // The filter button is hidden while no filters are selected.
        mFilter.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checkbox used for global selection of list results.
            case R.id.selection_checkbox:
                // Cleared first so select-all never adds an item twice; deselect-all leaves the
                // selection empty.
                selectedItems.clear();
                boolean selectAll;
                // Toggle state of selection
                if (itemSelectionButton.isSelected()) {
                    selectAll = false;
                    itemSelectionButton.setSelected(false);
                } else {
                    selectAll = true;
                    itemSelectionButton.setSelected(true);
                }
                for (int i = 0; i < mSearchResult.size(); i++) {
                    // Only rows of view type 0 take part. Other row types in the same list are
                    // neither selected nor counted.
                    if (mSearchResult.get(i).getItemViewType() == 0) {
                        Item item = mSearchResult.get(i);
                        item.setSelected(selectAll);
                        if (selectAll) {
                            selectedItems.add(item);
                        } else {
                            selectedItems.remove(item);
                        }
                    }
                }
                // Every row may have changed, so the whole list is rebound.
                mAdapter.notifyDataSetChanged();
                updateBulkActionInfo();
                break;
            case R.id.txt_add_to_cart:
                if (checkPublicUser()) {
                    launchLoginActivity();
                    optionsBottomSheetDialog.dismiss();
                    return;
                }
                // In bulk mode the button toggles the item's bulk request membership; otherwise
                // the regular cart call is used.
                if (isBulkEnabled) {
                    optionsBottomSheetDialog.dismiss();
                    // this.item is the row whose options sheet was last opened in
                    // onResultItemClick.
                    if (this.item.isInCart()) {
                        // remove from bulk request
                        deleteFromCart(this.item.getId(), view);
                    } else {
                        // Add to bulk request
                        addToCart(this.item.getId(), "request", view);
                    }
                } else {
                    addToCartApiCall(view);
                }
                break;
            case R.id.action_view_details:
                onDiamondClicked(this.item, this.diamondPosition);
                optionsBottomSheetDialog.dismiss();
                break;
            case R.id.action_share:
                if (checkPublicUser()) {
                    launchLoginActivity();
                    optionsBottomSheetDialog.dismiss();
                    return;
                }
                optionsBottomSheetDialog.dismiss();
                onShareButtonClicked(this.item);
                break;
            default:
                break;
        }
    }

    public List<String> getSelectedFilters() {
        // The live filter fragment comes first, then filters restored from before, then an empty
        // list.
        if (mFiltersFragment != null) {
            return mFiltersFragment.getSelectedFilters();
        } else if(mPreviousSelectedFilters != null) {
            return mPreviousSelectedFilters;
        }
        return new ArrayList<>();
    }

    public void setPreviousSelectedFilters(ArrayList<String> selectedFilters) {
        mPreviousSelectedFilters = selectedFilters;
    }

    private void sortingBannerVisibility() {
        // On this path only a non-empty header message is shown, and only for 3 seconds. The
        // sorting hint is skipped.
        if (mSearchParams == null || mSearchParams.showItemsWithImagesOnly || mPriceMode == 0 || SignedUser.getUser() == null || !SignedUser.showFeatureResultsCoachOverlay() || isProductTypeJewelry) {
            if (!TextUtils.isEmpty(headerMessage)) {
                mItemSortMessageTextView.setVisibility(View.VISIBLE);
                mItemSortMessageTextView.setText(headerMessage);
                mItemSortMessageTextView.postDelayed(() -> mItemSortMessageTextView.setVisibility(View.GONE), 3000);
            }
            return;
        }

        if (!SignedUser.hasCustomSorting(mProductTypeString)) {
            if (!TextUtils.isEmpty(headerMessage)) {
                mItemSortMessageTextView.setText(headerMessage);
            } else {
                mItemSortMessageTextView.setText(getLocalizedString("items_with_pictures_try_sorting"));
            }
            mItemSortMessageTextView.setVisibility(View.VISIBLE);
        } else {
            mItemSortMessageTextView.setVisibility(View.GONE);
        }
        // Whichever branch ran, the message hides itself after 3000 ms.
        mItemSortMessageTextView.postDelayed(() -> mItemSortMessageTextView.setVisibility(View.GONE), 3000);
    }

    public SearchParams getSearchParams() {
        return mSearchParams;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.mSearchParams = searchParams;
    }

    private void onFavoriteButtonClicked() {
        if (checkPublicUser()) {
            if (getActivity() instanceof VdbBaseActivity) {
                ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
            }
            return;
        }
        // With the jewelry builder the main activity handles the collection action
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onCollectionActionPerformed();
            }
        } else {
            // The caller receives result code 200 before this activity finishes.
            requireActivity().setResult(200);
            requireActivity().finish();
        }
    }

    private void setInfoSectionDetails() {
        mInfoSection.setStretchAllColumns(true);
        // One row, with one column per menu item.
        mInfoSection.setTableMatrix(1, filteredMenuItems.size(), R.layout.info_vertical_item);
    }

    private void actionPerformed(String action) {
        mBottomSheetDialog.dismiss();
        switch (action) {
            case "email_items":
                if (SignedUser.isPublicUser()) {
                    launchLoginActivity();
                } else if(selectedItems.size() > 50) {
                    Toast.makeText(getContext(), getLocalizedString("select_50_item_bulk_action_label"), Toast.LENGTH_SHORT).show();
                } else {
                    moveToEmailPdfView();
                }
                break;
            case "add_favorites":
                if(selectedItems.size() > 50) {
                    Toast.makeText(getContext(), getLocalizedString("select_50_item_bulk_action_label"), Toast.LENGTH_SHORT).show();
                } else {
                    // Favourites skip the public user check that email and share perform.
                    showLocalizedLabel(action);
                }
                break;
            case "share_items":
                if (SignedUser.isPublicUser()) {
                    launchLoginActivity();
                } else if(selectedItems.size() > 50) {
                    Toast.makeText(getContext(), getLocalizedString("select_50_item_bulk_action_label"), Toast.LENGTH_SHORT).show();
                } else {
                    showLocalizedLabel(action);
                }
                break;
            case "bulk_request":
                performAction(action);
                break;
        }
    }

    private void showLocalizedLabel(String action) {
        performAction(action);
    }

    private void performAction(String action) {
        // An empty selection never reaches the share sheet or the server.
        if (selectedItems.size() == 0) {
            Toast.makeText(getContext(), getLocalizedString("select_items_for_bulk_actions"), Toast.LENGTH_SHORT).show();
        } else {
            // Share is handled on the device through the share sheet; every other action goes to
            // the bulk API.
            if (TextUtils.equals(action, "share_items")) {
                setUpBottomSheetForShare(this, getLocalizedString("native_share_type_question_collection"));
                showBottomSharePopUp(selectedItems.size());
            } else {
                showProgress();
                // Ids are taken from the selection at the moment the request is sent.
                BulkAction bulkAction = new BulkAction(action, mPriceMode, mProductTypeString, getItemIds());
                Api.getService().bulkActionPerformed(bulkAction).enqueue(new VDBCallback<BulkActionResult>(getContext()) {
                    @Override
                    public void onResponse(Call<BulkActionResult> call, Response<BulkActionResult> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            BulkActionResult bulkActionResult = response.body();
                            // With an empty body, only the progress indicator is hidden.
                            if (bulkActionResult != null) {
                                BulkActionResult.Response bulkActionResponse = bulkActionResult.getResponse();
                                BulkActionResult.Header headerResponse = bulkActionResponse.getHeader();
                                Toast.makeText(ResultFragment.this.getContext(), headerResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                ResultFragment.this.updateAdapterSelections(action, bulkActionResponse.getBody());
                            }
                        }
                        // Progress is hidden for both successful and error responses.
                        ResultFragment.this.hideProgress();
                    }

                    @Override
                    public void onFailure(Call<BulkActionResult> call, Throwable t) {
                        super.onFailure(call, t);
                        ResultFragment.this.hideProgress();
                    }
                });
            }
        }
    }

    private void updateAdapterSelections(String action, BulkActionResult.Body body) {
        if (TextUtils.equals(action, "bulk_request")) {
            if (body != null) {
                JsonElement jsonResult = body.getResultData();
                // Only an array result updates cart state; any other shape leaves counts
                // unchanged.
                if (jsonResult instanceof JsonArray) {
                    JsonArray resultData = (JsonArray) jsonResult;
                    filteredSelectedList(resultData);
                    updateBulkRequestCount();
                }
            }
        } else if (TextUtils.equals(action, "add_favorites")) {
            for (Item item : selectedItems) {
                if (mSearchResult.contains(item)) {
                    // The instance held in the result list is updated, found through the item's
                    // equality.
                    Item diamondItem = mSearchResult.get(mSearchResult.indexOf(item));
                    // Only items not already favourites raise the count, so repeated actions do
                    // not inflate it.
                    if (!diamondItem.is_favorite()) {
                        // updating here to avoid duplicate count
                        diamondItem.setFavorite(true);
                        mFavoriteCount += 1;
                    }
                }
            }
            setBadgeText(mFavoriteCount);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void filteredSelectedList(JsonArray resultData) {
        for (int i = 0; i < resultData.size(); i++) {
            JsonObject jsonObject = resultData.get(i).getAsJsonObject();
            // Each entry is expected to carry stock_item_id and added.
            int stockItemId = jsonObject.get("stock_item_id").getAsInt();
            boolean isAdded = jsonObject.get("added").getAsBoolean();
            if (isAdded) {
                for (Item item : selectedItems) {
                    if (item.getId() == stockItemId) {
                        item.setInCart(true);
                        // The shared cart count rises once per selected item that the server
                        // reports as added.
                        CartDataProvider.cartCount += 1;
                    }
                }
            }
        }
    }

    private ArrayList<Integer> getItemIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Item item : selectedItems) {
            ids.add(item.getId());
        }
        return ids;
    }

    private void moveToEmailPdfView() {
        Intent intent = new Intent(getContext(), VDBFragmentActivity.class);
        intent.putExtra("FRAGMENT_NAME", ShareExcelPdfFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("search_param_json", getApiRequestSearchParams());
        bundle.putIntegerArrayList("diamonds", getItemIds());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private String getApiRequestSearchParams() {
        String params;
        if (call != null) {
            // The parameters come from the query string of the last search request, or an empty
            // JSON object when no request exists.
            params = StringUtils.getJsonFromQuery(call.request().url().query()).toString();
        } else {
            params = new JsonObject().toString();
        }
        return params;
    }

    private void onItemSelected(int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < mSearchResult.size()) {
            Item item = mSearchResult.get(position);
            if (item.isSelected()) {
                item.setSelected(false);
                selectedItems.remove(item);
            } else {
                item.setSelected(true);
                selectedItems.add(item);
            }
            // Any single toggle clears the select-all state.
            if (itemSelectionButton.isSelected()) {
                itemSelectionButton.setSelected(false);
            }
            // Only the toggled row is rebound.
            mAdapter.notifyItemChanged(position);
            updateBulkActionInfo();
        }
    }

    private void updateBulkActionInfo() {
        int pcs = selectedItems.size();
        if (pcs > 0) {
            // The button is enabled here but never disabled when the selection drops to zero.
            bulkActionButton.setButtonEnabledBulkAction();
        }
        bulkActionBadge.setVisibility(pcs > 0 ? View.VISIBLE : View.GONE);
        bulkActionBadge.setText(String.valueOf(pcs));
        // The info section shows only when something is selected and there is at least one menu
        // item to show.
        mInfoSection.setVisibility(pcs > 0 && filteredMenuItems.size() > 0 ? View.VISIBLE : View.GONE);
        mLinearInfoSection.setVisibility(pcs > 0 && filteredMenuItems.size() > 0 ? View.VISIBLE : View.GONE);
        mInfoSection.populateHorizontally(getInfoMap(),true);
    }

    private LinkedHashMap<String, String> getInfoMap() {
        // Totals must be recomputed before the values are read below.
        getSelectedStonesInfo();
        for (CustomMenu.MenuItem menuItem : filteredMenuItems) {
            // Keys are long names in menu order, so repeated calls replace values in place.
            arrayMap.put(menuItem.getLongName(), getItemValue(menuItem.getName()));
        }
        return arrayMap;
    }

    private String getItemValue(String menuItem) {
        String itemValue = null;
          switch (menuItem) {
            case "Discount RL":
                // The discount is left null only when all of these hold: not a custom app,
                // lab-grown discounts hidden for the user, and the product type is
                // lab_grown_diamond.
                if (CustomSettings.isCustomApplication(getActivity()) || !SignedUser.hideLabGrownDiscountPercentage() || !TextUtils.equals(mProductTypeString, "lab_grown_diamond")) {
                    itemValue = TextUtils.equals(avgDiscountFancy, "-") ? "-" : getFormattedValue(avgDiscount) + " %";
                }
                break;
            case "Total Price RL":
                itemValue = getValue(totalPrice);
                break;
            case "Price Per Carat RL":
                itemValue = getValue(avgPricePerCarat);
                break;
            case "PCS RL":
                itemValue = String.valueOf(selectedItems.size());
                break;
            case "Total Carat RL" :
                itemValue = getFormattedValue(totalCarat);
                break;
            default:
                break;
        }
        return itemValue;
    }

    private void getSelectedStonesInfo() {
        double carat = 0.0;
        double discount = 0;
        double salesPrice = 0.0;
        double rapnetPrice = 0.0;
        for (Item item : selectedItems) {
            carat = carat + item.getSize();
            if(!TextUtils.isEmpty(item.getDiscount_percent())) {
                discount = item.getDiscountPercentValue();
            }
            double pricePerCarat = item.getPricePerCarat();
            salesPrice = salesPrice + item.getTotalSalesPrice();
            rapnetPrice = rapnetPrice + item.getRapnetPrice();
        }
        // With nothing selected the totals keep their last values. updateBulkActionInfo hides the
        // info section in that case.
        if (selectedItems.size() > 0) {
            totalCarat = carat;
            totalPrice = salesPrice;
            // This is total price over total carat, weighted by stone size and not a mean of
            // per-item prices. For example, 1 ct at 5000 plus 0.5 ct at 1000 gives 6000 / 1.5 =
            // 4000.
            avgPricePerCarat = salesPrice / carat;
            // The Rapnet price per carat is rounded to a whole number before the discount
            // division, so the discount uses the rounded figure.
            int rapnetPricePerCarat = (int) Math.round(rapnetPrice / carat);
            // For fancy colour selections "-" is stored as a marker and avgDiscount is left
            // untouched. getItemValue checks the marker before using the number.
            if (ViewUtils.hideDiscountFieldForFancyColorDiamond(selectedItems)) {
                avgDiscountFancy = "-";
            } else {
                // Average discount compares the weighted price per carat with the Rapnet price per
                // carat. For example, 9000 in sales over 2 ct gives 4500/ct, and Rapnet 10000 over
                // 2 ct gives 5000/ct, so (4500 / 5000 - 1) * 100 = -10 %.
                avgDiscount = (avgPricePerCarat / rapnetPricePerCarat - 1) * 100;
                avgDiscountFancy = null;
            }

        }
    }

    public String getValue(double value) {
        // Rounding follows the user setting, and the currency symbol for the current price mode is
        // prefixed.
        String val = SignedUser.showRoundOffPrices() ? Utils.noDecimalFormatter().format(value) : Utils.doubleDecimalFormatter().format(value);
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(mPriceMode), val);
    }

    public String getFormattedValue(double value) {
        return String.format(LocaleUtils.getInstance().getCurrentLocale(),
                CustomSettings.isVDBExpoApplication() ? "%s" : "%.2f", value);
    }

    @Override
    public void onFilterCountUpdate(int selectedFilterCount) {
        this.selectedFilterCount = selectedFilterCount;
    }

    private void onBulkButtonClicked(int position, boolean addedToCart) {
        if (position >= 0 && position < mSearchResult.size()) {
            mSearchResult.get(position).setInCart(addedToCart);
            updateBulkRequestCount();
        }
    }

    private void onAddToCart(int position, boolean addedToCart, String cartItemType) {
        if (position >= 0 && position < mSearchResult.size()) {
            mSearchResult.get(position).setInCart(addedToCart);
            // Unknown cart types update only the item flag, with no count refresh.
            switch (cartItemType) {
                default:
                    break;
                case "retail_order":
                    updateShoppingCartCount();
                    break;
                case "order_cart":
                    updateOrderCartCount();
                    break;
            }
        }
    }

    // Separate onClick method to handle item click
    @Override
    public void onResultItemClick(int position, String action, View view) {
        // The position and item are kept for the options sheet actions handled in onClick.
        if (position >= 0 && position < mSearchResult.size()) {
            diamondPosition = position;
            item = mSearchResult.get(position);
            switch (action) {
                default:
                    // An unknown action only leaves the remembered item and position behind.
                    return;
                case "diamond_click_event":
                    onDiamondClicked(item, diamondPosition);
                    break;
                case "options_click_event":
                    if (isBulkEnabled) {
                        String actionBulkRequest = getLocalizedString(item.isInCart() ? "remove_from_bulk_request" : "add_to_bulk_request");
                        txtAddToCart.setText(actionBulkRequest);
                        imageAddToCart.setImageDrawable(item.getIn_cart() ? mItemAddedToBulkListDrawable
                                : mAddToBulkButtonDrawable);
                    } else {
                        txtAddToCart.setText(getLocalizedString(item.isInCart() ? "added_to_cart" : "add_to_cart"));
                        imageAddToCart.setImageResource(item.isInCart() ? R.drawable.ic_added_to_cart_black
                                : R.drawable.ic_cart_add_black);
                    }
                    // Items with dynamic prices never offer the cart option in the sheet.
                    if (CartConfigurationUtils.configuredItemWithDynamicPrice(item)) {
                        txtAddToCart.setVisibility(View.GONE);
                        imageAddToCart.setVisibility(View.GONE);
                    } else {
                        // If neither bulk mode nor the cart option applies, visibility stays as it
                        // was.
                        if (isBulkEnabled || isCartOptionVisible) {
                            txtAddToCart.setVisibility(View.VISIBLE);
                            imageAddToCart.setVisibility(View.VISIBLE);
                        }
                    }
                    // Share is hidden while the refine button is selected.
                    if (listRefineButton.isSelected()) {
                        shareButton.setVisibility(View.GONE);
                        shareImage.setVisibility(View.GONE);
                    } else {
                        shareButton.setVisibility(View.VISIBLE);
                        shareImage.setVisibility(View.VISIBLE);
                    }
                    if (CartConfigurationUtils.configuredItemWithStaticPrice(item) ||
                            CartConfigurationUtils.configuredItemWithDynamicPrice(item)) {
                        if (!checkPublicUser()) {
                            fetchTotalPrice(item);
                            List<ItemDisplayConfiguration> selectedDisplayConfig = ViewUtils.getJewelryConfiguredItems(item.getDisplayConfigurations());
                            displayConfigurationList.addAll(selectedDisplayConfig);
                        }
                    }
                    optionsBottomSheetDialog.show();
                    break;
                case "selection_checkbox_event":
                    onItemSelected(position);
                    break;
                case "favorite_click_event":
                    if (checkPublicUser()) {
                        launchLoginActivity();
                    } else {
                        addRemoveFavorites(view);
                    }
                    break;
                case "ad_click_event":
                    if (checkPublicUser()) {
                        launchLoginActivity();
                    } else {
                        // send ad tracking data to server
                        onAdClicked(item);
                    }
            }
        }
    }

    private void onAdClicked(Item item) {
        if (item instanceof AdStructure) {
            AdStructure ad = (AdStructure) item;
            try {
                Uri deepLink = null;
                AdBannerUtils.trackAdEvent("redirection", requireContext(), "new_search",
                        ad, mProductTypeString, mPriceMode);
                if (!TextUtils.isEmpty(ad.getMediaRedirectLink())) {
                    Uri uri = Uri.parse(ad.getMediaRedirectLink());
                    // getQueryParameter throws on opaque URIs, so only hierarchical ones are
                    // inspected.
                    if (uri.isHierarchical()) {
                        // A "link" query parameter holds the real target. Without one, the ad URI
                        // itself is opened.
                        String redirectUrl = uri.getQueryParameter("link");
                        if (!TextUtils.isEmpty(redirectUrl)) {
                            deepLink = Uri.parse(redirectUrl);
                        }
                    }
                    if (null != deepLink && !deepLink.toString().isEmpty()) {
                        Uri redirectLink = deepLink;
                        deepLinkManager.processDeepLink(redirectLink, ViewUtils.getActivity(getActivity()),
                                (isItDeeplink, intent) -> {
                                    // If the link resolves to a deep link, the returned intent is
                                    // started; otherwise it is opened through processLink.
                                    if (isItDeeplink) {
                                        //processDeepLink will return intent which is to be started by us
                                        startActivity(intent);
                                        return;
                                    }
                                    processLink(redirectLink);
                                }, mCompositeDisposable, null, false);
                    } else {
                        processLink(uri);
                    }
                }
            } catch (ActivityNotFoundException e) {
                // When no activity can handle the link, nothing is opened and the click is
                // otherwise ignored.
                e.printStackTrace();
            }
        }
    }
}
