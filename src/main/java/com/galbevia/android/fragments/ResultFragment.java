package com.galbevia.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ItemDisplayConfiguration;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.Utils;
import com.galbevia.android.MainActivity;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.SavedSearchManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.NewSearchEvent;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.utils.FacebookAnalyticsUtil;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.SearchLabViewModel;
import com.galbevia.android.viewModels.SearchResultViewModel;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.Call;

public class ResultFragment extends VdbBaseFragment implements FilterListFragment.FiltersCountListener,
        FilterListFragment.FilterCountUpdateListener, OnResultItemClickListener, View.OnClickListener, OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {

    /**
     * These are sort clauses on the discount percentage, ascending and descending.
     */
    private static final String DISCOUNT_ASC = "discount_percent ASC";
    private static final String DISCOUNT_DESC = "discount_percent DESC";
    private String avgDiscountFancy;
    VdbTextWidget bulkActionBadge;
    VdbButtonWidget bulkActionButton;
    private BulkActionHolder bulkActionHolder;
    private MenuItem cartMenuItem;
    private boolean enableProductUIV2;
    private FacebookAnalyticsUtil facebookAnalyticsUtil;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    private boolean fromCert;
    private boolean fromMatchingPairImageClick;
    private String headerMessage;
    private ImageView imageAddToCart;
    private String internal_sku;
    private boolean isBothSearchTypeVisible;
    private boolean isBulkEnabled;
    private boolean isCartOptionVisible;
    private boolean isJewelryBuilderEnabled;
    private Item item;
    private int jewelryItemId;
    private String jewelrySearchParam;
    private boolean jewelryTypeEarring;
    private boolean jewelry_builder_add_to_ring;
    private TextView mActivityToolBarTitle;
    private Drawable mAddToBulkButtonDrawable;
    private AppCompatTextView mBadge;
    private BottomSheetDialog mBottomSheetDialog;
    private MenuItem mBulkRequest;
    private AppCompatTextView mBulkRequestBadge;
    private int mCurrentPage;
    private ViewGroup mDecorView;
    private int mDiamondsCounter;
    private MenuItem mFavorite;
    private int mFavoriteCount;
    VdbButtonWidget mFilter;
    private FilterListFragment mFiltersFragment;
    private GridLayoutManager mGridLayoutManager;
    VdbCustomInfoLayout mInfoSection;
    private Drawable mItemAddedToBulkListDrawable;
    TextView mItemSortMessageTextView;
    private RecyclerView.LayoutManager mLayoutManager;
    LinearLayout mLinearInfoSection;
    private LinearLayoutManager mListLayoutManager;
    View mMainModifyMenu;
    NoResultItemWidget mNoResult;
    private ArrayList<String> mPreviousSelectedFilters;
    View mProgress;
    RecyclerView mRecyclerView;
    VdbButtonWidget mSaveSearchButton;
    private InfiniteScrollListener mScrollListener;
    private SearchParams mSearchParams;
    private AppCompatTextView mShoppingCartBadge;
    View mToggleButtonContainer;
    private int mTotalDiamonds;
    VdbButtonWidget newSearchActionButton;
    private BottomSheetDialog optionsBottomSheetDialog;
    private Fragment parentFragment;
    private SavedSearchManager savedSearchManager;
    private boolean searchForEarringStuds;
    private boolean searchForPendant;
    private boolean searchForRing;
    private String searchParamJson;
    private SearchResultViewModel searchResultViewModel;
    private int selectedFilterCount;
    private VdbTextWidget shareButton;
    private ImageView shareImage;
    private boolean showExitDialog;
    private boolean showLabgrownAlert;
    private ShowcaseView showcaseView;
    private String sku;
    private VdbTextWidget txtAddToCart;
    private UnifiedFavoritesViewModel unifiedFavoritesViewModel;
    private VdbTextWidget viewDetail;
    /**
     * This list is final, so reloads clear it in place and never replace it.
     */
    private final List<Item> mSearchResult = new ArrayList<>();
    private boolean firstCallOnGridView = true;

    ImageView listRefineButton;

    ImageView gridRefineButton;
    View filterContainer;
    VdbTextWidget filterDoneButton;

    VdbButtonWidget itemSelectionButton;
    private Call call;
    /**
     * This starts as an empty Intent and is replaced by each returned result that carries data.
     */
    Intent data = new Intent();
    int secondFlowCount = 0;
    Menu optionMenu = null;
    MenuInflater optionMenuInflater = null;
    /**
     * Receives the result of a result item's details screen and applies the returned changes to the list.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a successful return with an Intent changes anything; cancelled or empty
                // results leave the list and the menu as they are.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        data = result.getData();
                        // A details screen can ask for a full reload. The list is emptied in place
                        // and the adapter told before page 0 is requested, so stale rows are not
                        // shown alongside new ones.
                        if (data.getBooleanExtra("redo_search", false)) {
                            mSearchResult.clear();
                            mAdapter.notifyDataSetChanged();
                            searchMore(0);
                        }
                        // Get diamond ID from data and update the Item object accordingly,
                        // Keep the flags updated without performing a new search
                        int id = data.getIntExtra("diamond_id", 0);
                        if (mSearchResult.size() > 0 && id > 0) {
                            try {
                                // Only the first item with a matching id is updated. Its position
                                // is looked up so that just that row is redrawn instead of the
                                // whole list.
                                for (Item mItem : mSearchResult) {
                                    if (mItem.getId() == id) {
                                        int index = mSearchResult.indexOf(mItem);
                                        mItem.setFavorite(data.getBooleanExtra("is_diamond_favorite", false));
                                        mItem.setCert_url(data.getStringExtra("diamond_cert_url"));
                                        mItem.setInCart(data.getBooleanExtra("is_diamond_in_bulk_list", false));
                                        mAdapter.notifyItemChanged(index);
                                        break;
                                    }
                                }
                            } catch (IndexOutOfBoundsException ignored) {

                            }
                        }
                        // Trigger invalidateOptionsMenu() to trigger call to onPrepareOptionsMenu()
                        requireActivity().invalidateOptionsMenu();

                        // This runs for every successful result that carries data, whether or not
                        // a matching row was found.
                        updateBulkResponse(data);
                    }
                }
            }
        });

    private RecyclerView.Adapter mAdapter;
    private SearchLabViewModel searchLabViewModel;
    private boolean is_pair_results = false;
    private int diamondPosition;
    private boolean enterSecondFlow;
    List<Item> selectedItems = new ArrayList<>();

    /**
     * Public users are sent to login, but only while the host activity is alive and is a
     * VdbBaseActivity. Signed-in users get the bulk sheet, with the selection pushed to the holder
     * before it is shown.
     */
    View.OnClickListener bulkActionBtnClickListener = view -> {
        if (checkPublicUser()) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                if (getActivity() instanceof VdbBaseActivity) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
                return;
            }
        } else if (selectedItems.size() > 0) {
            bulkActionHolder.setSelectedItems();
            mBottomSheetDialog.show();
        } else {
            bulkActionHolder.setSelectedItems();
            mBottomSheetDialog.show();
        }
    };

    private double totalPrice = 0.0;
    private double totalCarat = 0.0;
    private double avgPricePerCarat = 0.0;
    private double avgDiscount = 0.0;
    private final List<ItemDisplayConfiguration> displayConfigurationList = new ArrayList<>();
    private final ArrayList<CustomMenu.MenuItem> filteredMenuItems = new ArrayList<>();
    /**
     * Insertion order is preserved when entries are iterated.
     */
    private final LinkedHashMap<String, String> arrayMap = new LinkedHashMap<>();
    /**
     * The spacing is 3 dp converted to pixels and truncated to an int; for example, 3 dp at
     * density 2.0 gives 6 px.
     */
    private final RecyclerView.ItemDecoration gridItemItemDecoration =
        new ViewUtils.GridItemItemDecoration((int) ViewUtils.parseDpValues(3.0F));

    /**
     * Decides which search parameter fields are left out when the parameters are serialized.
     */
    ExclusionStrategy strategy = new ExclusionStrategy() {
        // Returning true leaves the field out of the serialized parameters. Fields of other
        // classes, and names not listed below, are always kept.
        @Override
        public boolean shouldSkipField(FieldAttributes attributes) {
            // If cleanJSON throws, the exception is logged and the field is kept.
            try {
                if (attributes.getDeclaringClass() == SearchParams.class) {
                    switch (attributes.getName()) {
                        // List and map fields are written only when cleanJSON accepts their
                        // current value.
                        case "argyleParam":
                            return !cleanJSON(mSearchParams.argyleParam);
                        case "argyleMap":
                            return !cleanJSON(mSearchParams.argyleMap);
                        case "additionalAttributesMap":
                            return !cleanJSON(mSearchParams.additionalAttributesMap);
                        case "color":
                            return !cleanJSON(mSearchParams.color);
                        case "cps_three_x_options":
                            return !cleanJSON(mSearchParams.cps_three_x_options);
                        case "cps_eight_x_options":
                            return !cleanJSON(mSearchParams.cps_eight_x_options);
                        case "customizedMetalParams":
                            // Some fields are gated by global flags in Utils rather than by the
                            // field's own value.
                            return !Utils.is_METAL_W;
                        case "fancyColors1":
                            return !cleanJSON(mSearchParams.fancyColors1);
                        case "fancyColors2":
                            return !cleanJSON(mSearchParams.fancyColors2);
                        case "fancyColorsOvertones":
                            return !cleanJSON(mSearchParams.fancyColorsOvertones);
                        case "growth_type":
                            return !cleanJSON(mSearchParams.growth_type);
                        case "jewelryStyles":
                            return !Utils.is_TYPE_W;
                        case "jewelryTypebBackStack":
                            return !cleanJSON(mSearchParams.jewelryTypebBackStack);
                        case "metalParams":
                            return !cleanJSON(mSearchParams.metalParams);
                        case "selectedJewelryTypesv2":
                            return !cleanJSON(mSearchParams.selectedJewelryTypesv2);
                        case "suppliers":
                        // "companyNames" is judged by the suppliers value, so both are kept or
                        // dropped together.
                        case "companyNames":
                            return !cleanJSON(mSearchParams.suppliers);
                        case "vendorLocations":
                            return !cleanJSON(mSearchParams.vendorLocations);
                        case "jewelry_styles":
                            return !Utils.is_TYPE_W;
                        case "jewelry_types":
                            return !Utils.is_TYPE_W;
                        case "mWatchType":
                            // This drops the field only when it equals "off" exactly.
                            // TextUtils.equals is null-safe, so a null watch type is still kept.
                            return TextUtils.equals(mSearchParams.mWatchType, "off");
                        case "MEASUREMENT":
                            return !mSearchParams.MEASUREMENT;
                        case "allowParcel":
                            return !mSearchParams.allowParcel;
                        case "noBgm":
                            return !mSearchParams.noBgm;
                        case "isAccessorySelected":
                            // This case falls through on purpose. An accessory flag that is set is
                            // written only if MEASUREMENT_HAS_VALUE is also set.
                            if (!mSearchParams.isAccessorySelected) {
                                return true;
                            }
                            // falls through to the measurement check
                        case "MEASUREMENT_HAS_VALUE":
                            return !mSearchParams.MEASUREMENT_HAS_VALUE;
                        case "isCw":
                            // This is kept only for jewelry searches with isCw set.
                            return !isProductTypeJewelry || !mSearchParams.isCw;
                        case "isFashionMenSelected":
                            return !mSearchParams.isFashionMenSelected;
                        case "isFashionWomenSelected":
                            return !mSearchParams.isFashionWomenSelected;
                        case "isForSearch":
                            return !mSearchParams.isForSearch;
                        case "isMounted":
                            return !mSearchParams.isMounted;
                        case "isUnmounted":
                            return !mSearchParams.isUnmounted;
                        case "eyeClean":
                            return !mSearchParams.eyeClean;
                        case "threeX":
                            return !mSearchParams.threeX;
                        case "three_vg_plus":
                            return !mSearchParams.three_vg_plus;
                        case "vdbSetting":
                            return !mSearchParams.vdbSetting;
                        case "meas_depth_from":
                            return !Utils.is_meas_depth_from;
                        case "meas_depth_to":
                            return !Utils.is_meas_depth_to;
                        case "meas_length_from":
                            return !Utils.is_meas_length_from;
                        case "meas_length_to":
                            return !Utils.is_meas_length_to;
                        case "meas_ratio_from":
                            return !Utils.is_meas_ratio_from;
                        case "meas_ratio_to":
                            return !Utils.is_meas_ratio_to;
                        case "meas_width_from":
                            return !Utils.is_meas_width_from;
                        case "meas_width_to":
                            return !Utils.is_meas_width_to;
                        case "minCarat":
                        case "maxCarat":
                            return !Utils.is_Carat;
                        case "minDepth":
                        case "maxDepth":
                            // Diamond searches always keep depth and table. Other product types
                            // drop them for jewelry or when the Utils flags are off.
                            if (misProductTypeDiamond) {
                                return false;
                            }
                            return isProductTypeJewelry || !Utils.is_Depth || !Utils.is_min_maxDepth;
                        case "minTable":
                        case "maxTable":
                            if (misProductTypeDiamond) {
                                return false;
                            }
                            return isProductTypeJewelry || !Utils.is_min_maxTable;
                        case "minBudget":
                        case "maxBudget":
                        case "minPricePerCarat":
                        case "maxPricePerCarat":
                            return !Utils.is_Budget;
                        case "treatment":
                            return !Utils.is_Treatment;
                        case "id":
                            // An id of 0 is treated as unset and omitted.
                            return mSearchParams.id == 0;
                        case "MAX_HEIGHT":
                        case "MAX_LENGTH":
                        case "MAX_RATIO":
                        case "MAX_WIDTH":
                        case "MIN_HEIGHT":
                        case "MIN_LENGTH":
                        case "MIN_RATIO":
                        case "MIN_WIDTH":
                        case "availableMetals":
                        case "pageNumber":
                        case "pageSize":
                        case "cps_three_vg_options":
                        case "engagementRings":
                            // These fields are never written, whatever their value.
                            return true;
                        default:
                            return false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No class is excluded as a whole; all filtering is per field.
            return false;
        }
    };

    private final View.OnClickListener modifyButtonClickListener = view -> {
        // Without the exit dialog, modify restarts MainActivity with CLEAR_TOP on a new task and
        // closes this screen.
        if (!showExitDialog) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
            return;
        }
        // The jewelry builder hands the current parameters to MainActivity and broadcasts a new
        // search. Nothing happens if the host is not a MainActivity.
        if (isJewelryBuilderEnabled) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onModifyActionPerformed(mSearchParams, mProductTypeString, enterSecondFlow,
                    jewelryTypeEarring, fromMatchingPairImageClick);
                EventBus.getDefault().post(new NewSearchEvent(mProductTypeString, enterSecondFlow));
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("product_type", mProductTypeString);
            // Otherwise the caller gets result code 203 with the product type and this screen
            // closes.
            requireActivity().setResult(203, intent);
            requireActivity().finish();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((VDBApplication) requireActivity().getApplication()).getAppComponent().inject(this);


        // The fields below are set only when arguments exist. Without them the search parameters
        // stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchParamJson = getArguments().getString("search_param");
            // The exit dialog defaults to shown when the argument is absent.
            showExitDialog = getArguments().getBoolean("show_exit_dialog", true);
            // Without the exit dialog, parameters are rebuilt through SavedSearchManager against
            // the custom menu for the current product type. Otherwise the JSON is parsed directly.
            if (!showExitDialog) {
                mSearchParams = new SavedSearchManager().getResultSearchParams(searchParamJson,
                    CustomSettings.getCustomMenu(mProductTypeString),
                    searchPreferences, mPriceMode, mProductTypeString, getActivity());
            } else {
                mSearchParams = getSearchParamsFromString(searchParamJson);
            }
            fromCert = getArguments().getBoolean("search_by_cert_number", false);
            ArrayList<String> filterList = getArguments().getStringArrayList("FilterList");
            jewelry_builder_add_to_ring = getArguments().getBoolean("jewelry_builder_add_to_ring", false);
            searchForPendant = getArguments().getBoolean("search_for_pendant", false);
            searchForRing = getArguments().getBoolean("search_for_ring", false);
            searchForEarringStuds = getArguments().getBoolean("search_for_earring_stud", false);
            // This defaults to an empty string rather than null.
            jewelrySearchParam = getArguments().getString("jewelry_search_param", "");
            enterSecondFlow = getArguments().getBoolean("enter_second_flow", false);
            jewelryItemId = getArguments().getInt("jewelry_item_id", 0);
            jewelryTypeEarring = getArguments().getBoolean("jewelry_type_earring", false);
            fromMatchingPairImageClick = getArguments().getBoolean("from_matching_image_click", false);
            if (filterList != null) {
                setPreviousSelectedFilters(filterList);
            }
            String product_type = getArguments().getString("product_type");
            // An empty or missing product type leaves the current one unchanged.
            if (!TextUtils.isEmpty(product_type)) {
                updateProductType(product_type);
            }

            showLabgrownAlert = getArguments().getBoolean("show_labgrown_alert", false);
            // The banner shows during creation only if both this argument and the signed user
            // allow it.
            if (showLabgrownAlert) {
                showLabgrownPopUp();
            }

        }
        // These view models are scoped to this fragment and survive configuration changes with it.
        searchLabViewModel = new ViewModelProvider(this).get(SearchLabViewModel.class);
        unifiedFavoritesViewModel = new ViewModelProvider(this).get(UnifiedFavoritesViewModel.class);
        searchResultViewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
        // super.onCreate runs after the arguments are read and the view models exist.
        super.onCreate(savedInstanceState);
        isJewelryBuilderEnabled = CustomSettings.getCustomApp().isJewelryBuilderEnabled();
        enableProductUIV2 = SignedUser.enableProductUIV2();
        parentFragment = getParentFragment();
        // This is required for the fragment's menu callbacks, including the badge refresh above,
        // to be called.
        setHasOptionsMenu(true);
        savedSearchManager = new SavedSearchManager();
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
        facebookAnalyticsUtil = new FacebookAnalyticsUtil();
    }

    private void showLabgrownPopUp() {
        // The banner needs a VdbBaseActivity host; any other host skips it silently.
        if (SignedUser.showLabgrownPopUp()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).showAlertBanner(SignedUser.getLabgrownPopUpText());
            }
        }
    }
}
