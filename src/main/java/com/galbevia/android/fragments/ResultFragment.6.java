package com.galbevia.android.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FavoriteCount;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ItemDisplayConfiguration;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.ProductPrice;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.ShareData;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.JewelryConfigurationActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelrySettingFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.ProxyRetrofitQueryMap;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This fragment is the results screen. It shows search results or a no-result view, keeps the
 * favorites badge current, shares items, and opens detail pages either as crumbs or as activities.
 */
public class ResultFragment extends VdbBaseFragment
        implements FilterListFragment.FiltersCountListener, FilterListFragment.FilterCountUpdateListener, OnResultItemClickListener, View.OnClickListener, OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {

    private Call call;
    private RecyclerView.Adapter mAdapter;
    private AppCompatTextView mBadge;
    private int mFavoriteCount;
    private MenuItem mFavorite;
    private int mCurrentPage;
    private boolean isJewelryBuilderEnabled;
    NoResultItemWidget mNoResult;

    private SearchParams mSearchParams;
    private ViewGroup mDecorView;

    private final List<Item> mSearchResult = new ArrayList<>();

    // saving parent sku and internal sku
    private String sku, internal_sku;
    private Item item;
    private boolean is_pair_results = false;
    private final List<ItemDisplayConfiguration> displayConfigurationList = new ArrayList<>();


    private boolean enterSecondFlow;
    private boolean jewelryTypeEarring;
    private boolean fromMatchingPairImageClick;
    /**
     * Extras on this Intent are read when opening details, for example "pair_diamond_id".
     */
    Intent data = new Intent();

    //we will select all the styles for the same category by default
    private ProxyRetrofitQueryMap getJewelryStyles() {
        ProxyRetrofitQueryMap queryMap = new ProxyRetrofitQueryMap(new HashMap<>());
        for (JewelryType type : mSearchParams.selectedJewelryTypesv2) {
            // The key looks like "jewelry[jewelry_styles][rings][]" for a type whose searchKey is
            // "rings". An empty value stands for the whole type, and a list carries only the
            // chosen subtypes. Types with nothing selected add no key.
            String mapKey = "jewelry[jewelry_styles][" + type.searchKey + "][]";
            if (type.subtypes != null && !type.subtypes.isEmpty()) {
                if (type.isSelected) {
                    //all subtypes selected
                    queryMap.put(mapKey, "");
                } else if (type.isAnySelected()) {
                    //some subtypes selected
                    ArrayList<String> selectedList = new ArrayList<>();
                    for (JewelryType subtype : type.subtypes) {
                        if (subtype.isAnySelected()) {
                            selectedList.add(subtype.searchKey);
                        }
                    }
                    queryMap.put(mapKey, selectedList);
                }
            } else if (type.isAnySelected()) {
                //no sub types - so all are selected
                queryMap.put(mapKey, "");
            }
        }

        //the last back stack entry may hold either a JewelryType or a deserialized LinkedTreeMap
        try {
            // The back-stack entry must have more than one level, and index 1 of the last entry
            // holds the type being browsed. If nothing inside that type is selected, the whole
            // type is sent with an empty value so the results still cover the category being
            // viewed.
            ArrayList<ArrayList<Object>> jewelryTypebBackStack = mSearchParams.jewelryTypebBackStack;
            if (jewelryTypebBackStack != null && jewelryTypebBackStack.size() > 1) {
                Object obj = jewelryTypebBackStack.get(jewelryTypebBackStack.size() - 1).get(1);
                if (obj instanceof JewelryType) {
                    JewelryType lastJewelryType = (JewelryType) obj;
                    if (!lastJewelryType.isAnySelected()) {
                        queryMap.put("jewelry[jewelry_styles][" + lastJewelryType.searchKey + "][]", "");
                    }
                } else if (obj instanceof LinkedTreeMap) {
                    @SuppressWarnings("unchecked")
                    Object lastJewelryTypeStringsList = ((LinkedTreeMap) obj).get("sub_types");
                    boolean hasSelectedSubType = false;
                    if (lastJewelryTypeStringsList instanceof ArrayList) {
                        @SuppressWarnings("unchecked")
                        ArrayList<LinkedTreeMap> subTypes = (ArrayList<LinkedTreeMap>) lastJewelryTypeStringsList;
                        // The first subtype whose "isSelected" is true ends the search. Entries
                        // without a Boolean flag are skipped and count as unselected.
                        for (LinkedTreeMap subtypeMap : subTypes) {
                            Object isSelectedObject = subtypeMap.get("isSelected");
                            if (isSelectedObject instanceof Boolean) {
                                hasSelectedSubType = (Boolean) isSelectedObject;
                                if (hasSelectedSubType) {
                                    break;
                                }
                            }
                        }
                    }
                    if (!hasSelectedSubType) {
                        queryMap.put("jewelry[jewelry_styles][" + ((LinkedTreeMap) obj).get("search_key") + "][]", "");
                    }
                }
            }
        } catch (ClassCastException ignore) {
        }
        return queryMap;
    }

    private void showResultError() {
        // The no-result view is set up only while the activity is alive, because setupNoResultView
        // reads resources through getActivity().
        if (getActivity() != null && !getActivity().isFinishing())
            setupNoResultView();
    }

    public void setupNoResultView() {
        mNoResult.setVisibility(View.VISIBLE);
        CustomMenu.SearchItem menuItems = mCustomMenu.resultList;
        ArrayList<CustomMenu.MenuItem> noResultMenuItems = new ArrayList<>();
        if (menuItems != null) {
            // The first filtered server menu item supplies the no-result title and description.
            // When there is no menu, or nothing survives the filter, local strings are used
            // instead.
            noResultMenuItems = DataUtils.filterMenuItems(
                    menuItems.getMenuItems(), mPriceMode,
                    getActivity().getResources().getStringArray(R.array.no_result_view_menu_items));
            if (noResultMenuItems.size() > 0) {
                mNoResult.setTitle(noResultMenuItems.get(0).getLongName());
                if (noResultMenuItems.get(0).getDescription() != null) {
                    mNoResult.setDescriptionText((VdbTextWidget) mNoResult.getTitleDescription(),
                            noResultMenuItems.get(0).getDescription(), this);
                } else {
                    // When there is no description, its view is hidden so no stale text remains.
                    mNoResult.getTitleDescription().setVisibility(View.GONE);
                }
            } else {
                setupLocalNoResult();
            }
        } else {
            setupLocalNoResult();
        }
    }

    public void setupLocalNoResult() {
        mNoResult.setTitle(getResources().getString(R.string.no_search_result_found));
        mNoResult.setDescriptionText((VdbTextWidget) mNoResult.getTitleDescription(),
                getResources().getString(R.string.no_search_result_description), this);
    }

    public void onShareButtonClicked(Item item) {
        if (CartConfigurationUtils.configuredItemWithDynamicPrice(item)) {
            // sku and internal_sku come from fetchTotalPrice. Until that response arrives they are
            // null, and getJewelryShareLink then leaves those keys out.
            getJewelryShareLink(item.getId(), sku, internal_sku, Double.toString(item.getTotal_sales_price()), displayConfigurationList, new HashMap<>());
        } else {
            if (mProgressDialog != null) {
                ((VdbBaseActivity) requireActivity()).onShareClicked(item, mProgressDialog.getProgressBar());
            } else {
                ((VdbBaseActivity) requireActivity()).onShareClicked(item, null);
            }
        }
    }

    public void getJewelryShareLink(int itemId, String parentSku, String parentInternalSku, String totalPrice, List<ItemDisplayConfiguration> configOptions, HashMap<String, String> personalization) {
        JsonObject postParams = new JsonObject();
        postParams.addProperty("stock_item_id", itemId);
        postParams.addProperty("priceMode", mPriceMode);
        postParams.addProperty("stock_item_type", mProductTypeString);
        postParams.addProperty("share_via", "native");
        setConfigurationObject("[config]", configOptions, postParams, true);
        if (!TextUtils.isEmpty(parentSku)) {
            postParams.addProperty("[config][sku]", parentSku);
        }
        if (!TextUtils.isEmpty(parentInternalSku)) {
            postParams.addProperty("[config][internal_sku]", parentInternalSku);
        }
        if (!TextUtils.isEmpty(totalPrice)) {
            postParams.addProperty("[config][total_price]", totalPrice);
        }
        setConfigurationObject("[personalization]", personalization, postParams);
        showProgress();
        Api.getService().getShareLink(postParams).enqueue(new VDBCallback<ShareData>(requireContext()) {
            @Override
            public void onResponse(Call<ShareData> call, Response<ShareData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    String url = response.body().link;
                    String subject = response.body().title;
                    if (!TextUtils.isEmpty(url)) {
                        String fullMessage = subject + " \n" + url;
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, fullMessage);
                        startActivity(Intent.createChooser(shareIntent, getLocalizedString("share_using")));
                        hideProgress();
                        return;
                    }
                }
                // A missing body or an empty link is routed through onFailure, so the failure
                // handling and hideProgress run from one place. The success path returns early so
                // onFailure is not called.
                onFailure(call, new Throwable());
            }

            @Override
            public void onFailure(Call<ShareData> call, Throwable t) {
                super.onFailure(call, t);
                hideProgress();

            }
        });
    }

    private void setConfigurationObject(String key, HashMap<String, String> configOptions, JsonObject jsonObject) {
        if (configOptions != null && configOptions.size() > 0)
            for (Map.Entry<String, String> entry : configOptions.entrySet()) {
                String type = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value))
                    jsonObject.addProperty(String.format(key + "[%s]", type), value);
            }
    }

    /**
     * Here configOptions must not be null. With addBlank true, every option type is sent, with ""
     * when nothing is selected, so the server receives the full option set.
     */
    private void setConfigurationObject(String key, List<ItemDisplayConfiguration> configOptions, JsonObject jsonObject, boolean addBlank) {
        for (ItemDisplayConfiguration option : configOptions) {
            String value = option.getSelectedValue();
            String type = option.getType();
            if (addBlank && TextUtils.isEmpty(value))
                jsonObject.addProperty(String.format(key + "[%s]", type), "");
            else if (!TextUtils.isEmpty(value))
                jsonObject.addProperty(String.format(key + "[%s]", type), value);
        }
    }

    private void fetchTotalPrice(Item item) {
        showProgress();
        HashMap<String, Object> priceFields = new HashMap<>();
        priceFields.put("stock_item_id", item.getId());
        priceFields.put("price_mode", mPriceMode);
        Api.getService().getProductPrice(priceFields).enqueue(new VDBCallback<ProductPrice>(requireContext()) {
            @Override
            public void onResponse(Call<ProductPrice> call, Response<ProductPrice> response) {
                super.onResponse(call, response);
                hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    ProductPrice.ResponseClass responseClass = response.body().getResponse();
                    if (responseClass != null) {
                        ProductPrice.HeaderClass headerClass = responseClass.getHeader();
                        // On a non-200 status, sku and internal_sku keep their previous values.
                        if (headerClass.getStatus() == 200) {
                            ProductPrice.BodyClass productPriceDetails = responseClass.getBodyClass();
                            if (productPriceDetails != null) {
                                sku = productPriceDetails.getSku();
                                internal_sku = productPriceDetails.getInternalSku();
                            }
                        } else {
                            TextUtils.isEmpty(headerClass.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductPrice> call, Throwable t) {
                super.onFailure(call, t);
                hideProgress();
            }
        });
    }


    public void onDiamondClicked(Item item, int index) {
        Bundle data = new Bundle();
        data.putInt("diamond_id", item.getId());
        data.putParcelable("search_param", mSearchParams);
        data.putInt("diamond_index", index);
        data.putInt("search_page", mCurrentPage);
        // The local Bundle shadows the field, so this.data is needed to reach the Intent field.
        // The pair id is 0 when that extra is absent.
        data.putInt("pair_diamond_id", this.data.getIntExtra("pair_diamond_id", 0));
        data.putString("product_type", mProductTypeString);
        if (mSearchParams != null && mSearchParams.labs != null) {
            data.putStringArrayList("diamond_labs", new ArrayList<>(mSearchParams.labs));
        }
        data.putBoolean("enter_second_flow", enterSecondFlow);
        if (item.getJewelry_style() != null && (item.getJewelry_style().toLowerCase().contains("earring"))) {
            // This method only ever sets the flag to true, so after one earring click it stays
            // true for later clicks on this fragment.
            jewelryTypeEarring = true;
        }
        data.putBoolean("jewelry_type_earring", jewelryTypeEarring);
        data.putBoolean("from_matching_image_click", fromMatchingPairImageClick);
        if (isJewelryBuilderEnabled) {
            if (TextUtils.equals(mProductTypeString, "jewelry")) {
                VdbBaseFragment f;
                if (item.customDesignConfigurationAllowed()) {
                    f = new JewelryConfiguratorPDPFragment();
                } else {
                    f = JewelrySettingFragment.newInstance();
                }
                f.setArguments(data);
                FragmentActivity fragmentActivity = getActivity();
                // The detail fragment is shown only when the host is MainActivity. Under any other
                // host it is created and dropped.
                if (fragmentActivity instanceof MainActivity) {
                    ((MainActivity) fragmentActivity).addNewCrumb(f, mProductTypeString);
                }
            } else {
                VdbBaseFragment f;
                if (TextUtils.equals(mProductTypeString, "gemstone")) {
                    f = new GemstoneProductDetailsFragmentV1();
                } else {
                    f = new DiamondProductDetailsFragmentV1();
                }
                f.setArguments(data);
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof MainActivity) {
                    ((MainActivity) fragmentActivity).addNewCrumb(f, mProductTypeString);
                }
            }
        } else {
            Intent intent;
            // The new detail page takes precedence over the configurable and plain detail
            // activities, which is why this branch returns.
            if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString)) {
                intent = ProductDetailsViewUtils.getInstance().getDetailPageIntent(mProductTypeString, data, item, getActivity());
                intentActivityResultLauncher.launch(intent);
                return;
            }
            // Unlike the DiamondDetailsActivity path, this intent carries no "diamond_labs" or
            // "sameLaunch" extras.
            if (CartConfigurationUtils.isConfigurable(mPriceMode, mProductTypeString, item.isCustomizable())) {
                intent = new Intent(getContext(), JewelryConfigurationActivity.class);
                ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                intent.putExtra("diamond_id", item.getId());
                intent.putExtra("diamond_index", index);
                intent.putExtra("search_param", mSearchParams);
                intent.putExtra("search_page", mCurrentPage);
                intentActivityResultLauncher.launch(intent);
            } else {
                intent = new Intent(requireContext(), DiamondDetailsActivity.class);
                ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                intent.putExtra("diamond_id", item.getId());
                intent.putExtra("search_param", mSearchParams);
                intent.putExtra("diamond_index", index);
                intent.putExtra("search_page", mCurrentPage);
                if (mSearchParams != null && mSearchParams.labs != null) {
                    intent.putStringArrayListExtra("diamond_labs", new ArrayList<>(mSearchParams.labs));
                }
                intent.putExtra("sameLaunch", true);
                intentActivityResultLauncher.launch(intent);
            }
        }
    }

    private void modifyDiscountLogic(List<String> mSortList) {
        // swaps the direction of the discount percentage sort
        if (mSortList.contains("discount_percent DESC")) {
            // Removing and re-adding moves the sort entry to the end of the list, so it also
            // becomes the last sort key. List.remove(Object) removes only the first match.
            mSortList.remove("discount_percent DESC");
            mSortList.add("discount_percent ASC");
        } else if (mSortList.contains("discount_percent ASC")) {
            mSortList.remove("discount_percent ASC");
            mSortList.add("discount_percent DESC");
        }
    }

    public void updateBulkResponse(Intent intent) {
        if (intent != null) {
            ArrayList<Integer> cartItemIds = intent.getIntegerArrayListExtra("CART_ITEM_LIST");
            if (mSearchResult.size() > 0 && cartItemIds != null) {
                for (Item item : mSearchResult) {
                    // Items whose id is missing from the cart list are set to not-in-cart, so the
                    // list replaces the previous flags rather than adding to them. An empty result
                    // or a missing extra leaves everything unchanged.
                    item.setInCart(cartItemIds.contains(item.getId()));
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onFavoriteClicked(int functionType, int totalFavoriteCount, boolean showAnimation, View actionView) {
        if (showAnimation && actionView != null) {
            // The animation runs only when asked for and when a source view is given. The badge
            // text is updated in either case.
            animateFavoriteView(actionView);
        }
        setBadgeText(totalFavoriteCount);
    }

    private void fetchUnifiedTotalFavorites() {
        // "mix" requests one count across product types. The badge is hidden when the count is
        // zero or the call fails.
        Api.getService().getUnifiedTotalFavorites("mix").enqueue(new VDBCallback<FavoriteCount>(getContext()) {
            @Override
            public void onResponse(Call<FavoriteCount> call, Response<FavoriteCount> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    FavoriteCount badge = response.body();
                    if (null != badge) {
                        mFavoriteCount = badge.data.count;
                        if (null != mBadge) {
                            if (mFavoriteCount > 0) {
                                mBadge.setVisibility(View.VISIBLE);
                                setBadgeText(mFavoriteCount);
                            } else {
                                mBadge.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FavoriteCount> call, Throwable t) {
                if (null != mBadge) {
                    mBadge.setVisibility(View.GONE);
                }
                super.onFailure(call, t);
            }
        });
    }

    private void fetchTotalFavorites() {
        Call<FavoriteCount> favoriteCallback;

        if (isProductTypeGemStone) {
            favoriteCallback = Api.getService().getTotalGemFavorites();
        } else if (isProductTypeJewelry) {
            favoriteCallback = Api.getService().getTotalJewFavorites();
        } else {
            Map<String, Object> filters = new HashMap<>();
            // Only lab-grown diamonds add a filter. Plain diamonds send an empty filter map.
            if (isProductTypeLabGrown)
                filters.put("lab_grown", true);
            favoriteCallback = Api.getService().getTotalFavorites(filters);
        }

        favoriteCallback.enqueue(new VDBCallback<FavoriteCount>(getActivity()) {
            @Override
            public void onResponse(Call<FavoriteCount> call, Response<FavoriteCount> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mFavoriteCount = response.body().data.count;
                    // A count of zero or more updates the text but does not change badge
                    // visibility.
                    if (null != mBadge && mFavoriteCount >= 0) {
                        setBadgeText(mFavoriteCount);
                    }
                } else if (null != mBadge) {
                    mBadge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FavoriteCount> call, Throwable t) {
                super.onFailure(call, t);
                if (null != mBadge) {
                    mBadge.setVisibility(View.GONE);
                }
            }
        });
    }

    private void animateFavoriteView(final View view) {

        if (getActivity() == null || getActivity().isFinishing()) return;

        final ImageView clone = new ImageView(getContext());
        final int[] locations = new int[2];
        final int[] destination = new int[2];
        int width = view.getWidth();

        view.getLocationOnScreen(locations);

        clone.setX(locations[0]);
        clone.setY(locations[1]);
        // The clone is square, sized by the source width, and is placed on the decor view at the
        // source's screen position so it can fly over the toolbar.
        clone.setLayoutParams(new FrameLayout.LayoutParams(width, width));
        Drawable drawable;
        // The source view must be a VdbButtonWidget or an ImageView, since any other view fails
        // the cast.
        if (view instanceof VdbButtonWidget) {
            drawable = ((VdbButtonWidget) view).getButtonImage();
        } else {
            drawable = ((ImageView) view).getDrawable();
        }
        clone.setImageDrawable(drawable);
        mDecorView.addView(clone);

        // mFavorite must have an action view, because its screen position is the target of the
        // flight.
        mFavorite.getActionView().getLocationOnScreen(destination);

        AnimatorSet animation = new AnimatorSet();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(clone, "translationY", clone.getY(), pxFromDp(16));
        animation.playTogether(
                ObjectAnimator.ofFloat(clone, "translationX", clone.getX(), destination[0] - width / 2 + pxFromDp(8)),
                translationY,
                ObjectAnimator.ofFloat(clone, "scaleX", 1f, 0.2f),
                ObjectAnimator.ofFloat(clone, "scaleY", 1f, 0.2f),
                ObjectAnimator.ofFloat(clone, "alpha", 1f, 0.2f));

        // Over 400 ms the clone moves toward the favorites icon, shrinks to 20% and fades to 20%
        // opacity.
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(400);
        animation.start();

        view.refreshDrawableState();

        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The clone is removed only on end, so each favorite click adds one short-lived
                // view to the decor.
                mDecorView.removeView(clone);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private int pxFromDp(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The result is truncated toward zero. For example, 16 dp at density 2.625 gives 42 px,
        // and 8 dp at density 1.5 gives 12 px.
        return (int) (dp * metrics.density);
    }

    public String getToolbarTitle(int total) {
        String toolbarTitle;

        // "#,###" shows whole numbers with the current locale's grouping separator, so 12345
        // appears as "12,345" in English.
        final DecimalFormat formatter = new DecimalFormat("#,###");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils.getInstance().getCurrentLocale());
        symbols.setDecimalSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        toolbarTitle = formatter.format(total);

        // The "pair results" label is used only for natural or lab-grown diamonds in pair mode.
        // Every other case uses "results".
        if ((misProductTypeDiamond || isProductTypeLabGrown) && is_pair_results) {
            toolbarTitle = toolbarTitle + " " + getLocalizedString("pair_results");
        } else {
            toolbarTitle = toolbarTitle + " " + getLocalizedString("results");
        }

        return toolbarTitle;
    }
}
