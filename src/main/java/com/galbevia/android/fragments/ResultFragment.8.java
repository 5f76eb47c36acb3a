package com.galbevia.android.fragments;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FavoriteResponse;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.CartManager;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.BulkRequestUpdateEvent;
import com.galbevia.android.events.FavoriteItemEvent;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.AdBannerUtils;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.CollectionsUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ResultFragment extends VdbBaseFragment
        implements FilterListFragment.FiltersCountListener, FilterListFragment.FilterCountUpdateListener,
        OnResultItemClickListener, View.OnClickListener, OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {
    List<Item> selectedItems = new ArrayList<>();
    private final List<Item> mSearchResult = new ArrayList<>();
    Menu optionMenu = null;
    MenuInflater optionMenuInflater = null;
    private BottomSheetDialog optionsBottomSheetDialog;
    private int mTotalDiamonds;
    private int mCurrentPage;
    private boolean enterSecondFlow = false;
    private int diamondPosition;
    VdbTextWidget bulkActionBadge;
    private TextView mActivityToolBarTitle;
    private boolean isJewelryBuilderEnabled = false;
    private Fragment parentFragment = null;
    private Call call;
    private boolean isBulkEnabled;
    private RecyclerView.Adapter mAdapter;
    int secondFlowCount = 0;
    private Item item;
    private boolean isCartOptionVisible;

    public void processLink(Uri uri) {
        try {
            // Every scheme is opened; a missing scheme is silently ignored.
            switch (Objects.requireNonNull(uri.getScheme())) {
                case "https":
                case "http":
                default:
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    AdBannerUtils.ACTIVITY_TYPE = "";
                    // Reports success to the caller with a "redirection" flag after the external
                    // view has been started.
                    Intent intentData = new Intent();
                    intentData.putExtra("redirection", true);
                    getActivity().setResult(Activity.RESULT_OK, intentData);
                    break;
            }
        } catch (NullPointerException ignored) {
        }
    }

    private void addRemoveFavorites(@NonNull final View view) {

        // The current flag decides direction: a favorite is removed, otherwise it is added through
        // the endpoint for the product type.
        if (item.isFavorite()) {
            this.showProgressDialog(getLocalizedString("removing_favorite"));
            Api.getService().deleteFavorite(item.getId(), CollectionsUtils.getType())
                    .enqueue(new VDBCallback<FavoriteResponse>(getActivity()) {
                        @Override
                        public void onResponse(@NonNull Call<FavoriteResponse> call, @NonNull Response<FavoriteResponse> response) {
                            super.onResponse(call, response);
                            // The clicked view is made clickable again on every reply, and on
                            // failure in onFavoriteResponseFailure, so it can be tapped once more.
                            view.setClickable(true);
                            ResultFragment.this.hideProgressDialog();
                            ResultFragment.this.item.setFavorite(false);
                            updateFavoriteDiamonds(false, response, view);
                        }

                        @Override
                        public void onFailure(@NonNull Call<FavoriteResponse> call, @NonNull Throwable t) {
                            super.onFailure(call, t);
                            onFavoriteResponseFailure(view, t);
                        }
                    });
        } else {
            ResultFragment.this.showProgressDialog(ResultFragment.this.getLocalizedString("adding_favorites"));
            Call<FavoriteResponse> call;
            if (isProductTypeGemStone) {
                call = Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", item.getId()));
            } else if (isProductTypeJewelry) {
                call = Api.getService().favoriteJewelry(CollectionsUtils.getCollectionParams("jewelry", item.getId()));
            } else {
                // Any product that is neither gemstone nor jewelry goes to the diamond endpoint,
                // tagged as natural or lab-grown.
                call = Api.getService().favoriteDiamond(CollectionsUtils.getCollectionParams(misProductTypeDiamond ? "diamond" : "lab_grown_diamond", item.getId()));
            }
            call.enqueue(new VDBCallback<FavoriteResponse>(getActivity()) {
                @Override
                public void onResponse(@NonNull Call<FavoriteResponse> call, @NonNull Response<FavoriteResponse> response) {
                    super.onResponse(call, response);
                    view.setClickable(true);
                    ResultFragment.this.hideProgressDialog();
                    ResultFragment.this.item.setFavorite(true);
                    updateFavoriteDiamonds(true, response, view);
                }

                @Override
                public void onFailure(@NonNull Call<FavoriteResponse> call, @NonNull Throwable t) {
                    super.onFailure(call, t);
                    onFavoriteResponseFailure(view, t);
                }
            });
        }
    }

    private void onFavoriteResponseFailure(View view, Throwable t) {
        view.setClickable(true);
        ResultFragment.this.hideProgressDialog();
        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void updateFavoriteDiamonds(boolean isAddOperation, Response<FavoriteResponse> response, final View view) {
        FragmentActivity activity = getActivity();
        // Network callbacks can come back after the activity is gone, so the counter, adapter and
        // toasts are touched only while it is alive and the response succeeded.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (response.isSuccessful()) {
                if (isAddOperation) {
                    ((VdbBaseActivity) getActivity()).favoriteCounterUpdateEvent();
                }
                int favCount = response.body().getFavoritesCount();
                mAdapter.notifyDataSetChanged();
                String toastMessage;
                if (isAddOperation) {
                    onFavoriteClicked(diamondPosition, favCount, true, view);
                    toastMessage = getLocalizedString("item_favorite_added");
                    Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show();
                } else {
                    // Removal passes no view to onFavoriteClicked, while adding passes the clicked
                    // one.
                    onFavoriteClicked(diamondPosition, favCount, false, null);
                    toastMessage = getLocalizedString("item_favorite_removed");
                    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void addToCartApiCall(@NonNull final View view) {
        // The call can arrive after the activity is finishing, and dismissing the sheet or
        // starting a request then would act on a dead window.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        optionsBottomSheetDialog.dismiss();
        // An item already in the cart is not added again; the sheet is still dismissed.
        if (!item.isInCart()) {
            // Jewelry always goes to the retail cart, as does any price mode where the order cart
            // is disabled.
            if (TextUtils.equals(mProductTypeString, "jewelry") || !SignedUser.isOrderCardEnabled(mPriceMode)) {
                addToCart(item.getId(), "retail_order", view);
            } else {
                addToCart(item.getId(), "order_cart", view);
            }
        }
    }

    private void deleteFromCart(int itemId, @NonNull final View view) {
        ResultFragment.this.showProgressDialog(getLocalizedString("removing_item_from_bulk_list"));
        Api.getService().deleteCartItem(itemId).enqueue(new VDBCallback<CartItemsResult>(getActivity()) {
            @Override
            public void onResponse(@NonNull Call<CartItemsResult> call, @NonNull Response<CartItemsResult> response) {
                super.onResponse(call, response);
                ResultFragment.this.hideProgressDialog();
                if (response.isSuccessful()) {
                    // "request" with isAdd false sends this through the removal branch of
                    // onSuccessResponse.
                    onSuccessResponse(view, response.body().response, "request", false);
                    optionsBottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartItemsResult> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                view.setClickable(true);
                ResultFragment.this.hideProgressDialog();
                optionsBottomSheetDialog.dismiss();
            }
        });
    }

    private void showDialog(String message) {
        new MaterialDialog.Builder(requireActivity())
                .content(message)
                .positiveText(getLocalizedString("ok"))
                .positiveColorRes(R.color.default_purple_color)
                .show();
    }

    private void addToCart(final int itemId, @NonNull final String cartType, @NonNull final View view) {
        // "add_to_order_cart" adds without a progress dialog; every other type shows one, with its
        // own text for "retail_order".
        if (!TextUtils.equals(cartType, "add_to_order_cart")) {
            String rxBulkMessage = getLocalizedString("adding_item_to_bulk_list");
            ResultFragment.this.showProgressDialog(TextUtils.equals(cartType, "retail_order") ? getLocalizedString("adding_item_to_cart") : rxBulkMessage);
        }
        // Maps the product type to the server's stock_type: "jewelry" gives Jewelry, "gemstone"
        // gives Gemstone, "lab_grown_diamond" gives LabGrownDiamond, and anything else gives
        // Diamond.
        String itemType = TextUtils.equals(mProductTypeString, "jewelry") ? "Jewelry" : (TextUtils.equals(mProductTypeString, "gemstone")) ? "Gemstone" :
                TextUtils.equals(mProductTypeString, "lab_grown_diamond") ? "LabGrownDiamond" : "Diamond";
        // A LinkedHashMap keeps the form fields in insertion order; the bracketed keys nest them
        // under stock_items_cart.
        HashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("stock_items_cart[stock_item_id]", itemId);
        linkedHashMap.put("stock_items_cart[cart_type]", cartType);
        linkedHashMap.put("stock_items_cart[stock_type]", itemType);
        linkedHashMap.put("stock_items_cart[price_mode]", mPriceMode);
        CartManager cartManager = CartManager.getInstance();
        CartManager.addToCartCallback callback = new CartManager.addToCartCallback() {
            @Override
            public void successfullyAddedToCart(CartItemsResult cartItemsResult) {
                ResultFragment.this.hideProgressDialog();
                CartItemsResult.CartItemsResponse response = cartItemsResult.response;
                onSuccessResponse(view, response, cartType, true);
                optionsBottomSheetDialog.dismiss();
            }

            @Override
            public void operationGotFailed() {
                view.setClickable(true);
                ResultFragment.this.hideProgressDialog();
                optionsBottomSheetDialog.dismiss();
            }
        };
        cartManager.addItemToCart(linkedHashMap, callback, getActivity(), item, mProductTypeString);
    }

    private void onSuccessResponse(View view, CartItemsResult.CartItemsResponse response, String cartType, boolean isAdd) {
        // A null response does nothing, including not making the view clickable again. A non-zero
        // errorCode shows the server's error message and leaves the row unchanged.
        if (response != null) {
            view.setClickable(true);
            int errorCode = response.errorCode;
            String message = response.getMessage();
            if (errorCode == 0) {
                if (isAdd) {
                    switch (cartType) {
                        case "request":
                            updateCount();
                            ResultFragment.this.onBulkButtonClicked(diamondPosition, true);
                            break;
                        case "add_to_order_cart":
                            updateCount();
                            onAddToCart(diamondPosition, true, "order_cart");
                            break;
                        case "retail_order":
                            updateCount();
                            onAddToCart(diamondPosition, true, "retail_order");
                            break;
                        default:
                            break;
                    }
                } else {
                    // On removal, the server's message is replaced by the local text, and the
                    // shared cart count is lowered to match the increment in updateCount.
                    message = getLocalizedString("item_removed_bulk_list");
                    CartDataProvider.cartCount--;
                    ResultFragment.this.onBulkButtonClicked(diamondPosition, false);
                }
                mAdapter.notifyItemChanged(diamondPosition);
            } else {
                message = response.getErrorMessage();
            }
            if (!TextUtils.isEmpty(message)) {
                // Order-cart results appear in a modal dialog; every other cart type uses a toast.
                // An empty message shows nothing.
                if (TextUtils.equals(cartType, "add_to_order_cart")) {
                    showDialog(message);
                } else {
                    showToast(message);
                }
            }
        }
    }

    /**
     * Marks the item as in the cart and raises the shared count; the removal path lowers it again.
     */
    private void updateCount() {
        CartDataProvider.cartCount++;
        item.setInCart(true);
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemSelected(String shareType) {
        // Only the four exact share keys are acted on; null and unknown keys are ignored.
        if (shareType == null)
            return;
        switch (shareType) {
            case "share via native link with price":
                shareMultipleItemsViaNativeShare(selectedItems, true);
                break;
            case "share via native link without price":
                shareMultipleItemsViaNativeShare(selectedItems, false);
                break;
            case "share via email with price":
                shareMultipleItemsViaEmail(selectedItems, true);
                break;
            case "share via email without price":
                shareMultipleItemsViaEmail(selectedItems, false);
                break;
        }
    }

    @Override
    public String getToolBarTitle() {
        // With zero results the generic title is used, not a count of 0.
        return mTotalDiamonds == 0 ? getLocalizedString("search_results") : getToolbarTitle(mTotalDiamonds);
    }

    public Intent getHomePageIntent(CustomMenu.SearchItem menuItem, Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with NEW_TASK brings the existing MainActivity forward and closes everything
        // above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("skip_default_menu_selection", true);
        intent.putExtra("pending_action_type", "action_view");
        intent.putExtra("pending_action_name", "new_search");
        intent.putExtra("home_page_url", menuItem.getDescription());
        intent.putExtra("product_type", mProductTypeString);
        return intent;
    }

    private void updateCountOnToolbar(int count) {
        // Inside the jewelry builder, the toolbar belongs to whichever fragment is on top, so this
        // result screen writes its count only while it is that top fragment.
        if (isJewelryBuilderEnabled && parentFragment instanceof JewelryBuilderParentFragment && !(((JewelryBuilderParentFragment) parentFragment).topFragment() instanceof ResultFragment)) {
            return;
        }
        if (this.isVisible()) {
            if (enterSecondFlow && isFragmentRecreatedJewBuilder) {
                secondFlowCount = count;
                // The lambda reads secondFlowCount when it runs, not when it is posted, so several
                // updates inside the 1500 ms window all end up showing the last count stored.
                mActivityToolBarTitle.postDelayed(() -> mActivityToolBarTitle.setText(getToolbarTitle(secondFlowCount)), 1500);
            } else
                mActivityToolBarTitle.setText(getToolbarTitle(count));
        }
    }

    @Override
    @Subscribe
    public void onEvent(BulkRequestUpdateEvent event) {
        if (event != null && event.isEventExecuted() && TextUtils.equals(event.getProductType(), mProductTypeString)) {
            int itemId = event.getItemId();
            for (final Item item : mSearchResult) {
                if (item.getId() == itemId) {
                    int position = mSearchResult.indexOf(item);
                    item.setInCart(event.isAddedToBulkList());
                    // set() replaces an element without changing the list's size, so calling it
                    // inside the for-each loop does not trigger a ConcurrentModificationException.
                    mSearchResult.set(position, item);
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(FavoriteItemEvent event) {
        if (event != null && event.isEventExecuted() && TextUtils.equals(event.getProductType(), mProductTypeString)) {
            int itemId = event.getItemId();
            for (final Item item : mSearchResult) {
                if (item.getId() == itemId) {
                    int position = mSearchResult.indexOf(item);
                    // Same matching rule as the bulk-request event: only events that have
                    // executed, for this product type, and every result with the event's item id.
                    item.set_favorite(event.isAddedToFavorite());
                    mSearchResult.set(position, item);
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    private void launchLoginActivity() {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
        }
    }

    @Override
    public void onPublicLinkClicked(String link) {
        if (URLUtil.isValidUrl(link)) {
            // A valid URL is resolved through its "link" query parameter. If the deep link is
            // shown in a web view, this screen is popped; otherwise the full outer link is opened
            // externally.
            deepLinkManager.processDeepLink(Uri.parse(Uri.parse(link).getQueryParameter("link")), (VdbBaseActivity) getActivity(), (toShowUrlInWebView, data) -> {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (toShowUrlInWebView) {
                    getActivity().onBackPressed();
                } else {
                    processLink(Uri.parse(link));
                }
            }, mCompositeDisposable);
        } else {
            // Anything that is not a valid URL is treated as a mail-style address and offered to
            // apps that handle ACTION_SENDTO.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(link));
            getActivity().startActivity(Intent.createChooser(emailIntent, "Send feedback"));
        }
    }

    @Override
    public void refreshUIAfterLogin() {
        // Login can change pricing, bulk and cart rights, so results are cleared and reloaded from
        // page 1, and the flags and bottom sheet are rebuilt from the new user.
        isFragmentRecreatedJewBuilder = true;
        mSearchResult.clear();
        // The adapter is told the list is empty before paging restarts, so it never holds
        // positions from the old results.
        mAdapter.notifyDataSetChanged();
        mCurrentPage = 1;
        searchMore(1);
        isBulkEnabled = SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode);
        isCartOptionVisible = checkCartVisibility();
        initBottomSheet();
        // The options menu is rebuilt only when this fragment owns the toolbar.
        if (isJewelryBuilderEnabled && parentFragment instanceof JewelryBuilderParentFragment
                && ((JewelryBuilderParentFragment) parentFragment).topFragment() instanceof ResultFragment) {
            onCreateOptionsMenu(optionMenu, optionMenuInflater);
        }
    }

    static class CollectionAdapter implements JsonSerializer<List<?>> {
        @Override
        public JsonElement serialize(List<?> src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // Null and empty lists both serialize to null, so with Gson's default settings the
            // field is left out of the JSON instead of being written as [].
            if (src == null || src.isEmpty())
                return null;
            JsonArray array = new JsonArray();
            for (Object child : src) {
                JsonElement element = context.serialize(child);
                array.add(element);
            }
            return array;
        }
    }

    class BulkActionHolder implements View.OnClickListener {
        @BindView(R.id.txt_email_excel_pdf)
        TextView emailExcelPdf;
        @BindView(R.id.txt_share)
        TextView txtShare;
        @BindView(R.id.txt_add_to_bulk_request)
        TextView addToBulkRequest;
        @BindView(R.id.txt_add_to_favorites)
        TextView addToFavorites;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.view4)
        View view4;
        @BindView(R.id.txt_items_selected)
        TextView itemSelected;

        public void setSelectedItems() {
            CharSequence text = bulkActionBadge.getText();
            // An empty badge is shown as 0, e.g. a badge of "3" gives "3" followed by the
            // localized items-selected text.
            itemSelected.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", TextUtils.isEmpty(text) ? "0" : text, getLocalizedString("items_selected")));
        }

        public void setBulkActionVisibility() {
            CustomMenu.SearchItem bulkActionItem = mCustomMenu.getSearchItem(mCustomMenu.getBulkActionOptions(), "BulkActionsOptions", mProductTypeString);
            if (bulkActionItem != null) {
                ArrayList<CustomMenu.MenuItem> menuItems = bulkActionItem.getMenuItems();
                if (!CustomSettings.isCustomApplication(getContext())) {
                    // The Email Excel/PDF action exists only in custom applications; removing
                    // through the iterator avoids a ConcurrentModificationException while looping.
                    for (Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator(); iterator.hasNext(); ) {
                        CustomMenu.MenuItem menuItem = iterator.next();
                        if (TextUtils.equals(menuItem.getName(), "Email Excel/PDF BA")) {
                            iterator.remove();
                        }
                    }
                }
                ArrayList<CustomMenu.MenuItem> filteredList = DataUtils.filterMenuItems(menuItems, mPriceMode, getResources().getStringArray(R.array.bulk_action_options));
                // The selected-items label is hidden when no bulk action survives filtering for
                // the price mode.
                if (filteredList.size() == 0) {
                    itemSelected.setVisibility(View.GONE);
                } else {
                    itemSelected.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < filteredList.size(); i++) {
                    CustomMenu.MenuItem item = filteredList.get(i);
                    if (TextUtils.equals(item.getName(), "Add to Bulk Request BA")) {
                        // When the bulk-request feature is off, this entry is skipped but keeps
                        // its index, so its slot is left unconfigured rather than taken by the
                        // next item.
                        if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
                            configureItems(i, item);
                        }
                    } else {
                        configureItems(i, item);
                    }
                }
            }
        }

        private void configureItems(int index, CustomMenu.MenuItem item) {
            // The slot is chosen by position in the filtered list, not by name, so a field name
            // like addToBulkRequest says nothing about which action it shows. The tag set here
            // carries the real action name for onClick. Indexes above 3 have no slot and are
            // dropped.
            switch (index) {
                case 0:
                    view.setVisibility(View.VISIBLE);
                    addToBulkRequest.setText(item.getLongName());
                    addToBulkRequest.setTag(item.getName());
                    addToBulkRequest.setOnClickListener(this);
                    addToBulkRequest.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    view2.setVisibility(View.VISIBLE);
                    addToFavorites.setText(item.getLongName());
                    addToFavorites.setTag(item.getName());
                    addToFavorites.setOnClickListener(this);
                    addToFavorites.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    view3.setVisibility(View.VISIBLE);
                    emailExcelPdf.setText(item.getLongName());
                    emailExcelPdf.setTag(item.getName());
                    emailExcelPdf.setOnClickListener(this);
                    emailExcelPdf.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    view4.setVisibility(View.VISIBLE);
                    txtShare.setText(item.getLongName());
                    txtShare.setTag(item.getName());
                    txtShare.setOnClickListener(this);
                    txtShare.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Views without a String tag and unknown tags do nothing.
            if (tag instanceof String) {
                switch ((String) tag) {
                    case "Share BA":
                        actionPerformed("share_items");
                        break;
                    case "Add to Favorites BA":
                        actionPerformed("add_favorites");
                        break;
                    case "Email Excel/PDF BA":
                        actionPerformed("email_items");
                        break;
                    case "Add to Bulk Request BA":
                        actionPerformed("bulk_request");
                        break;
                }
            }
        }
    }
}
