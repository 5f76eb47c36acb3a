/*
 * Shows the results of a diamond, lab-grown diamond, gemstone or jewelry search as a grid or list,
 * loading 24 items per page from the API and inserting ads the server sends among them. Search
 * parameters arrive as JSON in the fragment arguments in onCreate. During onCreateView the grid or
 * list button is clicked in code, which resets the shared mSearchResult list and calls searchMore;
 * searchMore picks the certificate, gem, jewelry or diamond request, and each successful response
 * appends items, updates the toolbar count and re-arms the InfiniteScrollListener that asks for
 * the next page. The same mSearchResult list is handed to whichever adapter is current, so every
 * change to it must be followed by an adapter notification. Row clicks arrive in
 * onResultItemClick, which records the clicked item and position in fields that the options sheet
 * and the cart, share and favorite callbacks read later, while checked rows collect in
 * selectedItems for the bulk-action sheet and the totals info section.
 */
package com.galbevia.android.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.VdbShowcaseDrawer;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sylelia.android.data.AdStructure;
import com.sylelia.android.data.BulkAction;
import com.sylelia.android.data.BulkActionResult;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.ClassUtils;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FavoriteCount;
import com.sylelia.android.data.FavoriteResponse;
import com.sylelia.android.data.FilterCustomization;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ItemDisplayConfiguration;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.ProductPrice;
import com.sylelia.android.data.SavedSearches;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.ShareData;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.CartActivity;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.JewelryConfigurationActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.GridSearchResultAdapter;
import com.galbevia.android.adapters.ListGemsSearchResultAdapter;
import com.galbevia.android.adapters.ListJewelrySearchResultAdapter;
import com.galbevia.android.adapters.ListSearchResultAdapter;
import com.galbevia.android.adapters.PriceModeListener;
import com.galbevia.android.controllers.CartManager;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.SavedSearchManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.BulkRequestUpdateEvent;
import com.galbevia.android.events.FavoriteItemEvent;
import com.galbevia.android.events.NewSearchEvent;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelrySettingFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.ProxyRetrofitQueryMap;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.repositories.LocalRepository;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.AdBannerUtils;
import com.galbevia.android.utils.AssociativeGroupLogoUtils;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.CollectionsUtils;
import com.galbevia.android.utils.FacebookAnalyticsUtil;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.TimerTooltipUtils;
import com.galbevia.android.utils.TrackerUtils;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.SearchLabViewModel;
import com.galbevia.android.viewModels.SearchResultViewModel;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own listener for several callbacks: filter counts from the filter panel, result-row
 * clicks from the adapters, clicks in the select-all checkbox and options sheet, share-type
 * choices from the share sheet, and link taps in the no-result widget.
 */
public class ResultFragment extends VdbBaseFragment implements FilterListFragment.FiltersCountListener,
        FilterListFragment.FilterCountUpdateListener, OnResultItemClickListener, View.OnClickListener, OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {

    private static final String DISCOUNT_ASC = "discount_percent ASC";
    private static final String DISCOUNT_DESC = "discount_percent DESC";
    /**
     * Holds "-" when the selected stones call for no discount figure, and null otherwise;
     * getItemValue shows "-" for the discount whenever this equals "-".
     */
    private String avgDiscountFancy;
    VdbTextWidget bulkActionBadge;
    VdbButtonWidget bulkActionButton;
    /**
     * Rebuilt by every initBottomSheet call and bound to the freshly inflated bulk-action sheet,
     * so it must not be kept across those calls.
     */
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
    /**
     * A positive value restricts a diamond search to stones linked to this jewelry item, sent as
     * vdb[jewelry_item_ids][]; 0 (the argument default) sends nothing.
     */
    private int jewelryItemId;
    /**
     * Search key of a jewelry style, passed to alterJewelrySearchParams when the builder's
     * add-to-ring flow searches for a ring, pendant or earring studs.
     */
    private String jewelrySearchParam;
    private boolean jewelryTypeEarring;
    private boolean jewelry_builder_add_to_ring;
    private TextView mActivityToolBarTitle;
    private Drawable mAddToBulkButtonDrawable;
    private AppCompatTextView mBadge;
    private BottomSheetDialog mBottomSheetDialog;
    private MenuItem mBulkRequest;
    private AppCompatTextView mBulkRequestBadge;
    /**
     * One-based page number of the last requested page; reset to 1 by every reset and raised by
     * one each time the scroll listener fires.
     */
    private int mCurrentPage;
    private ViewGroup mDecorView;
    /**
     * Number of real items received so far, ads excluded; when it equals mTotalDiamonds the
     * diamond and gem fetches return without a request, which is what ends paging.
     */
    private int mDiamondsCounter;
    private MenuItem mFavorite;
    /**
     * Favorite total shown in the toolbar badge; set from the server and raised locally when a
     * bulk add-to-favorites succeeds.
     */
    private int mFavoriteCount;
    VdbButtonWidget mFilter;
    /**
     * Created the first time the filter panel opens and null until then; while null,
     * getSelectedFilters falls back to mPreviousSelectedFilters.
     */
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
    /**
     * Filter keys handed in through the "FilterList" argument; they seed the filter panel and
     * serve as the selected filters until that panel exists.
     */
    private ArrayList<String> mPreviousSelectedFilters;
    View mProgress;
    RecyclerView mRecyclerView;
    VdbButtonWidget mSaveSearchButton;
    /**
     * Replaced on every grid or list switch because it is built for one specific layout manager.
     */
    private InfiniteScrollListener mScrollListener;
    private SearchParams mSearchParams;
    private AppCompatTextView mShoppingCartBadge;
    View mToggleButtonContainer;
    /**
     * Total match count from the last response header; -1 after a reset so that it cannot equal
     * the zeroed counter and block the first page.
     */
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
    /**
     * Filter count last reported by the filter panel; a value above 0 keeps the filter button
     * activated when the panel opens.
     */
    private int selectedFilterCount;
    private VdbTextWidget shareButton;
    private ImageView shareImage;
    /**
     * Read from the arguments with a default of true. When false, the parameters are rebuilt
     * through SavedSearchManager, and the new-search button relaunches MainActivity instead of
     * returning a result.
     */
    private boolean showExitDialog;
    private boolean showLabgrownAlert;
    private ShowcaseView showcaseView;
    private String sku;
    private VdbTextWidget txtAddToCart;
    private UnifiedFavoritesViewModel unifiedFavoritesViewModel;
    private VdbTextWidget viewDetail;
    /**
     * Backing list shared by reference with every adapter; it holds search items and AdStructure
     * ads mixed together, so positions in it are adapter positions.
     */
    private final List<Item> mSearchResult = new ArrayList<>();
	//used in the first call in the grid search result
	private boolean firstCallOnGridView = true;

    ImageView listRefineButton;

    ImageView gridRefineButton;
    View filterContainer;
    VdbTextWidget filterDoneButton;

    VdbButtonWidget itemSelectionButton;
    /**
     * Most recent search request; cancelled before a new search starts, and its URL query is
     * reused when exporting the selection by email.
     */
    private Call call;
    /**
     * Last Intent returned by a details screen; onDiamondClicked reads pair_diamond_id from it, so
     * it starts as an empty Intent rather than null.
     */
    Intent data = new Intent();
    /**
     * Latest count to show in the jewelry builder's second flow; the delayed toolbar update reads
     * it when it runs, not the count at scheduling time.
     */
    int secondFlowCount = 0;
    /**
     * Kept so refreshUIAfterLogin can rebuild the options menu without waiting for the framework
     * to ask again.
     */
    Menu optionMenu = null;
    MenuInflater optionMenuInflater = null;
    /**
     * Receives the result of a result item's details screen and applies the returned changes to the list.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            // Registered at construction because activity result launchers must be registered
            // before the fragment is created; it handles every screen launched through
            // intentActivityResultLauncher.
            @Override
            public void onActivityResult(ActivityResult result) {
                // Cancelled screens and results without an Intent leave the list untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        data = result.getData();
                        // A details screen can ask for a full reload. The list is emptied in place
                        // and the adapter told before page 1 is requested, so stale rows are not
                        // shown alongside new ones.
                        if (data.getBooleanExtra("redo_search", false)) {
                            mSearchResult.clear();
                            // -1 can never equal the counter, so the fetch guard lets this page-1
                            // request through.
                            mTotalDiamonds = -1;
                            mDiamondsCounter = 0;
                            mCurrentPage = 1;
                            mAdapter.notifyDataSetChanged();
                            searchMore(mCurrentPage);
                        }
                        // Get diamond ID from data and update the Item object accordingly,
                        // Keep the flags updated without performing a new search
                        int id = data.getIntExtra("diamond_id", 0);
                        // 0 is the default when no diamond_id extra was returned, so nothing is
                        // matched in that case.
                        if (mSearchResult.size() > 0 && id > 0) {
                            try {
                                // Stops at the first item with that id; the changed flags are
                                // copied onto the row in place and only that row is redrawn.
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

                        // Afterwards every row's in-cart flag is reset from the CART_ITEM_LIST
                        // extra, when the returned Intent carries one.
                        updateBulkResponse(data);
                    }
                }
            }
        });

    /**
     * Held under the raw adapter type because the grid and the three list adapters are swapped in
     * at runtime; resetResults casts it to PriceModeListener, so every adapter used here must
     * implement that interface.
     */
    private RecyclerView.Adapter mAdapter;
    private SearchLabViewModel searchLabViewModel;
    /**
     * Taken from each diamond response and used by getToolbarTitle to pick the "pair_results"
     * label for diamond and lab-grown searches.
     */
    private boolean is_pair_results = false;
    /**
     * Position of the row last clicked; the options sheet and the cart and favorite callbacks
     * update the row at this position, whatever was clicked after the request started.
     */
    private int diamondPosition;
    /**
     * Passed on to details screens and the modify-search flow, and switches the new-search button
     * label to "modify_search".
     */
    private boolean enterSecondFlow;
    /**
     * Rows checked for bulk actions. It is cleared by initBottomSheet, by select-all and by a
     * filter change; setSelectedItems re-marks matching rows on each new page.
     */
    List<Item> selectedItems = new ArrayList<>();

    /**
     * Public users are sent to login while the activity is alive. Any other user gets the bulk
     * sheet with a fresh "items selected" label, whatever the number of checked rows.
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

    /**
     * Totals of the checked rows, filled in by getSelectedStonesInfo and read by getItemValue for
     * the info section; they keep their last values when nothing is checked.
     */
    private double totalPrice = 0.0;
    private double totalCarat = 0.0;
    private double avgPricePerCarat = 0.0;
    private double avgDiscount = 0.0;
    /**
     * Configuration options picked for the item last opened in the options sheet; sent with the
     * share link for items with dynamic prices.
     */
    private final List<ItemDisplayConfiguration> displayConfigurationList = new ArrayList<>();
    /**
     * Info-section entries allowed for the current price mode; when empty the info section stays
     * hidden even with rows checked.
     */
    private final ArrayList<CustomMenu.MenuItem> filteredMenuItems = new ArrayList<>();
    /**
     * Reused on each update; keys are menu long names, so refilling it overwrites values in their
     * first insertion order.
     */
    private final LinkedHashMap<String, String> arrayMap = new LinkedHashMap<>();
    /**
     * One shared instance, so the same object can be removed again when switching from grid to
     * list.
     */
    private final RecyclerView.ItemDecoration gridItemItemDecoration =
        new ViewUtils.GridItemItemDecoration((int) ViewUtils.parseDpValues(3.0F));

    /**
     * Decides which search parameter fields are left out when the parameters are serialized.
     */
    ExclusionStrategy strategy = new ExclusionStrategy() {
        // Returning true drops the field from saved-search JSON. The cleanJSON calls below also
        // strip empty entries from the nested JSON values as a side effect of serializing.
        @Override
        public boolean shouldSkipField(FieldAttributes attributes) {
            try {
                // Only SearchParams fields are judged; fields of any other class are always
                // written.
                if (attributes.getDeclaringClass() == SearchParams.class) {
                    switch (attributes.getName()) {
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
                            // Written only while the static Utils.is_METAL_W flag is set, whatever
                            // the field holds.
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
                        // Both keys are governed by the contents of suppliers, so companyNames is
                        // dropped whenever suppliers has nothing left after cleaning.
                        case "companyNames":
                            return !cleanJSON(mSearchParams.suppliers);
                        case "vendorLocations":
                            return !cleanJSON(mSearchParams.vendorLocations);
                        case "jewelry_styles":
                            return !Utils.is_TYPE_W;
                        case "jewelry_types":
                            return !Utils.is_TYPE_W;
                        case "mWatchType":
                            // A watch type of "off" is left out; any other value, null included,
                            // is written.
                            return TextUtils.equals(mSearchParams.mWatchType, "off");
                        case "MEASUREMENT":
                            return !mSearchParams.MEASUREMENT;
                        case "allowParcel":
                            return !mSearchParams.allowParcel;
                        case "noBgm":
                            return !mSearchParams.noBgm;
                        case "isAccessorySelected":
                            // An accessory flag that is set is written, whatever MEASUREMENT_HAS_VALUE holds.
                            if (!mSearchParams.isAccessorySelected) {
                                return true;
                            }
                            // Falls out of the switch to the final return false, so the flag is
                            // written.
                            break;
                        case "MEASUREMENT_HAS_VALUE":
                            return !mSearchParams.MEASUREMENT_HAS_VALUE;
                        case "isCw":
                            // Written only for jewelry searches that have isCw set.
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
                            // Diamond searches always write depth; otherwise depth is dropped for
                            // jewelry, or when either of the two static depth flags is unset.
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
                            // An id of 0 means the search has no server id yet.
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
                        // These fields are never written to saved searches.
                        case "engagementRings":
                            return true;
                        default:
                            // Any field not listed above is written unchanged.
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
            // No whole class is ever excluded.
            return false;
        }
    };

    /**
     * Three exits: without the exit dialog, MainActivity is restarted on top of a cleared stack
     * and this activity finishes; with the jewelry builder, MainActivity gets the current
     * parameters and a NewSearchEvent is posted; otherwise the activity finishes with
     * NEW_SEARCH_ACTION_PERFROMED and the product type.
     */
    final View.OnClickListener modifyButtonClickListener = view -> {
        if (!showExitDialog) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            // CLEAR_TOP drops any activities above an existing MainActivity instead of stacking a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
            return;
        }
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
            requireActivity().setResult(Constants.NEW_SEARCH_ACTION_PERFROMED, intent);
            requireActivity().finish();
        }
    };

    /**
     * Injection runs before the arguments are read because parsing the parameters uses injected
     * members such as searchPreferences and the price mode.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((VDBApplication) requireActivity().getApplication()).getAppComponent().inject(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            searchParamJson = getArguments().getString("search_param");
            showExitDialog = getArguments().getBoolean("show_exit_dialog", true);
            if (!showExitDialog) {
                // A saved search is rebuilt through SavedSearchManager with the product's custom
                // menu; otherwise the JSON is parsed straight into SearchParams, which yields null
                // when the JSON is malformed.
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
            jewelrySearchParam = getArguments().getString("jewelry_search_param", "");
            enterSecondFlow = getArguments().getBoolean("enter_second_flow", false);
            jewelryItemId = getArguments().getInt("jewelry_item_id", 0);
            jewelryTypeEarring = getArguments().getBoolean("jewelry_type_earring", false);
            fromMatchingPairImageClick = getArguments().getBoolean("from_matching_image_click", false);
            // A restored filter list seeds the filter panel and the fetches until the panel
            // exists.
            if (filterList != null) {
                setPreviousSelectedFilters(filterList);
            }
            String product_type = getArguments().getString("product_type");
            // An empty or missing product type leaves the type already set on the fragment.
            if (!TextUtils.isEmpty(product_type)) {
                updateProductType(product_type);
            }

            showLabgrownAlert = getArguments().getBoolean("show_labgrown_alert", false);
            // The lab-grown banner appears only if this argument is set and SignedUser also allows
            // it.
            if (showLabgrownAlert) {
                showLabgrownPopUp();
            }

        }
        // All three view models are scoped to this fragment, so they live as long as it does.
        searchLabViewModel = new ViewModelProvider(this).get(SearchLabViewModel.class);
        unifiedFavoritesViewModel = new ViewModelProvider(this).get(UnifiedFavoritesViewModel.class);
        searchResultViewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
        super.onCreate(savedInstanceState);
        // Read on every creation, so a change to the app's builder setting takes effect the next
        // time the fragment is created.
        isJewelryBuilderEnabled = CustomSettings.getCustomApp().isJewelryBuilderEnabled();
        enableProductUIV2 = SignedUser.enableProductUIV2();
        parentFragment = getParentFragment();
        setHasOptionsMenu(true);
        savedSearchManager = new SavedSearchManager();
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
        facebookAnalyticsUtil = new FacebookAnalyticsUtil();
    }

    /**
     * Needs both the user setting and a VdbBaseActivity host; otherwise nothing is shown.
     */
    private void showLabgrownPopUp() {
        if (SignedUser.showLabgrownPopUp()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof VdbBaseActivity) {
                ((VdbBaseActivity) activity).showAlertBanner(SignedUser.getLabgrownPopUpText());
            }
        }
    }

    private void setLabels() {
        // In the builder's second flow the button modifies the current search instead of starting
        // a new one.
        newSearchActionButton.setBtnText(getLocalizedString(enterSecondFlow ? "modify_search" : "new_search"));
        filterDoneButton.setText(getLocalizedString("done"));
        mItemSortMessageTextView.setText(getLocalizedString("items_with_pictures_try_sorting"));
        bulkActionButton.setBtnText(getLocalizedString("bulk_actions"));
    }

    private void setListeners() {
        newSearchActionButton.setOnClickListener(modifyButtonClickListener);
        bulkActionButton.setOnClickListener(bulkActionBtnClickListener);
    }

    /**
     * Looks up every view used later; the select-all checkbox is shown only with the advanced list
     * view and sends its clicks to onClick.
     */
    private void bindViews(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.result_recycler_view);
        mProgress = rootView.findViewById(R.id.search_result_progress);
        mFilter = rootView.findViewById(R.id.filter_button);
        mMainModifyMenu = rootView.findViewById(R.id.menu_container);
        gridRefineButton = rootView.findViewById(R.id.grid_button);
        listRefineButton = rootView.findViewById(R.id.list_button);
        mToggleButtonContainer = rootView.findViewById(R.id.toggle_buttons);
        mItemSortMessageTextView = rootView.findViewById(R.id.item_sort_message_text_view);
        filterDoneButton = rootView.findViewById(R.id.filter_done_button);
        filterContainer = rootView.findViewById(R.id.filter_container);
        mSaveSearchButton = rootView.findViewById(R.id.save_search_button);
        mInfoSection = rootView.findViewById(R.id.info_section);
        mLinearInfoSection = rootView.findViewById(R.id.linear_info_section);
        itemSelectionButton = rootView.findViewById(R.id.selection_checkbox);
        bulkActionBadge = rootView.findViewById(R.id.bulk_action_badge);
        bulkActionButton = rootView.findViewById(R.id.bulk_action_button);
        newSearchActionButton = rootView.findViewById(R.id.new_search_action_button);
        mNoResult = rootView.findViewById(R.id.no_result);

        itemSelectionButton.setVisibility(SignedUser.showAdvancedListView() ? View.VISIBLE : View.GONE);
        itemSelectionButton.setOnClickListener(this);
    }

    /**
     * Sets up the toolbar, views, layout managers and bottom sheets, then lets
     * setToggleButtonVisibility click the grid or list button, which triggers the first fetch for
     * most product types.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The toolbar belongs to the host activity, so the logo is hidden and the title shown
        // here, and reset later by the count updates.
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        mActivityToolBarTitle = toolbar.findViewById(R.id.toolbar_title);
        ImageView mToolbarLogo = toolbar.findViewById(R.id.toolbar_logo);

        mToolbarLogo.setVisibility(View.GONE);
        mActivityToolBarTitle.setVisibility(View.VISIBLE);
        mActivityToolBarTitle.setText(getLocalizedString("search_results"));

        View rootViewResultFragment = inflater.inflate(R.layout.result_layout, container, false);
        ViewGroup parent = rootViewResultFragment.findViewById(R.id.parent_relative);
        LayoutTransition transition = parent.getLayoutTransition();
        // Keeps the layout transition of this container from also animating the parents above it.
        transition.setAnimateParentHierarchy(false);
        // ButterKnife binds its annotated fields first, then bindViews looks up the remaining
        // views by id.
        ButterKnife.bind(this, rootViewResultFragment);
        bindViews(rootViewResultFragment);
        setListeners();
        setLabels();

        mFavoriteCount = 0;
        mDecorView = (ViewGroup) requireActivity().getWindow().getDecorView().getRootView();
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "ResultFragment");

        // Paging always starts at page 1 for a new view.
        mCurrentPage = 1;
        // Use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // The grid shows two columns; both managers are created once and swapped in by the layout
        // buttons.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mListLayoutManager = new LinearLayoutManager(getActivity());
        // Computed before initBottomSheet, which decides from it whether the add-to-cart row is
        // shown.
        isBulkEnabled = SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode);
        isCartOptionVisible = checkCartVisibility();

        // mutate() keeps the tint from changing the shared drawable used elsewhere.
        mAddToBulkButtonDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_to_bulk_request).mutate(), Color.BLACK);
        mItemAddedToBulkListDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_added_to_bulk_request).mutate(), Color.BLACK);

        // The order matters: the layout-button handlers installed here use the scroll listener
        // that initResultView creates, and setToggleButtonVisibility clicks those buttons, so it
        // must come last.
        setupRefineButtons();
        initResultView();
        initBottomSheet();
        setCustomSettings();
        setToggleButtonVisibility();

        // Page 1 for other product types is requested by the layout-button click in
        // setToggleButtonVisibility through resetResults; jewelry also requests it directly here.
        if (isProductTypeJewelry) {
            searchMore(mCurrentPage);
        }
        fireBaseAnalyticsUtil.setAction("search_action", "search");
        facebookAnalyticsUtil.logSearchEvent("search_action", "search", "0", "", true);

        // Consume the back key while the coach overlay is showing
        rootViewResultFragment.setOnKeyListener((v, keyCode, event) -> {
            boolean isShowing = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (showcaseView != null && showcaseView.isShowing()) {
                    isShowing = true;
                }
            }
            // Returning true consumes the back key only while the overlay is visible; otherwise
            // the key goes on as usual.
            return isShowing;
        });

        // The root must hold focus for the key listener to receive the back key.
        rootViewResultFragment.setFocusableInTouchMode(true);
        rootViewResultFragment.requestFocus();

        mSaveSearchButton.setOnClickListener(v -> {
            // Saving needs a signed-in account, so public users are sent to login.
            if(checkPublicUser()) {
                launchLoginActivity();
            } else {
                showSaveSearchDialog();
            }
        });

        CustomSettings.setMainBackground(rootViewResultFragment, mColors.main_bg_color, mColors.main_bg_color_bottom);

        mAddToBulkButtonDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_to_bulk_request).mutate(), Color.BLACK);
        mItemAddedToBulkListDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_added_to_bulk_request).mutate(), Color.BLACK);
        isBulkEnabled = SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode);
        return rootViewResultFragment;
    }

    /**
     * Jewelry follows its own cart-icon configuration; other products show the cart option if the
     * order cart or the shopping cart is enabled for the price mode.
     */
    private boolean checkCartVisibility() {
        return TextUtils.equals(mProductTypeString, "jewelry")
                ? CartConfigurationUtils.cartIconConfigured(mPriceMode, mProductTypeString)
                : (SignedUser.isOrderCardEnabled(mPriceMode) || SignedUser.showShoppingCartFeature(mPriceMode));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prepares the share sheet with the multiple-items question; performAction later
        // reconfigures it for collections.
        setUpBottomSheetForShare(this, getLocalizedString("share_multiple_item_question"));
    }

    /**
     * Called by the framework and again by refreshUIAfterLogin with the stored menu. The menu is
     * cleared first so a repeated call does not add duplicate items; each item uses a custom
     * action view, so the clicks are wired onto that view and its icon.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater bMenuInflater) {
        optionMenu = menu;
        optionMenuInflater = bMenuInflater;
        menu.clear();
        bMenuInflater.inflate(R.menu.menu_refresh, menu);
        mFavorite = menu.findItem(R.id.action_favorite);
        mFavorite.setActionView(R.layout.collection_badge_icon_layout);
        mBulkRequest = menu.findItem(R.id.action_bulk_request);
        // Bulk request appears only when the feature is enabled for this product type and price
        // mode.
        mBulkRequest.setVisible(SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode));
        mBulkRequest.setActionView(R.layout.bulk_request_badge_layout);
        cartMenuItem = menu.findItem(R.id.action_shopping_cart_request);
        // The cart entry appears for the shopping cart or for an order cart configured to sit in
        // the toolbar.
        cartMenuItem.setVisible(SignedUser.showShoppingCartFeature(mPriceMode) || SignedUser.showOrderCartIconInToolbar(mPriceMode));
        cartMenuItem.setActionView(R.layout.shopping_cart_request_badge_layout);

        if (mFavorite != null) {
            View actionView = mFavorite.getActionView();
            mBadge = actionView.findViewById(R.id.favorite_badge);
            VdbButtonWidget icon = actionView.findViewById(R.id.favorite_menu_icon);
            CustomSettings.setNotificationBadge(mBadge);

            icon.setOnClickListener(view-> onFavoriteButtonClicked());
            mFavorite.getActionView().setOnClickListener(v -> onFavoriteButtonClicked());
        }

        if (mBulkRequest != null) {
            View actionView = mBulkRequest.getActionView();
            mBulkRequestBadge = actionView.findViewById(R.id.bulk_request_badge);
            VdbButtonWidget icon = actionView.findViewById(R.id.bulk_request_icon);
            CustomSettings.setNotificationBadge(mBulkRequestBadge);

            updateBulkRequestCount();

            // Both the icon and its container open the bulk list, because either can receive the
            // tap.
            icon.setOnClickListener(v -> {
                if(checkPublicUser()) {
                    launchLoginActivity();
                } else {
                    ((VdbBaseActivity) requireActivity()).handleBulkItemRedirections(mSearchParams);
                }
            });
            actionView.setOnClickListener(v -> {
                if(checkPublicUser()) {
                    launchLoginActivity();
                } else {
                    ((VdbBaseActivity) requireActivity()).handleBulkItemRedirections(mSearchParams);
                }
            });
        }

        if (cartMenuItem != null) {
            mShoppingCartBadge = cartMenuItem.getActionView().findViewById(R.id.shopping_cart_badge);
            VdbButtonWidget icon = cartMenuItem.getActionView().findViewById(R.id.shopping_cart_icon);

            CustomSettings.setNotificationBadge(mShoppingCartBadge);
            updateShoppingCartCount();

            // Outside the builder the cart opens through the result launcher, so returned cart
            // changes reach the launcher callback and re-sync the rows.
            icon.setOnClickListener(v -> {
                if (checkPublicUser()) {
                    launchLoginActivity();
                } else  if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()){
                    ((VdbBaseActivity) requireActivity()).cartFlowForJewelryBuilder();
                } else {
                    Intent intent = new Intent(requireContext(), CartActivity.class);
                    intentActivityResultLauncher.launch(intent);
                }
            });

            cartMenuItem.getActionView().setOnClickListener(v -> {
                if (checkPublicUser()) {
                    launchLoginActivity();
                } else if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()){
                    ((VdbBaseActivity) requireActivity()).cartFlowForJewelryBuilder();
                } else {
                    Intent intent = new Intent(requireContext(), CartActivity.class);
                    intentActivityResultLauncher.launch(intent);
                }
            });
        }

        // When a cart or bulk item is visible the favorite view loses its right padding if either
        // badge shows, and gets 5 pixels of right padding otherwise.
        if ((mBulkRequest != null && mBulkRequest.isVisible()) || (cartMenuItem != null && cartMenuItem.isVisible())) {
            if (mFavorite != null) {
                if (mBulkRequestBadge.getVisibility() == View.VISIBLE || mShoppingCartBadge.getVisibility() == View.VISIBLE){
                    mFavorite.getActionView().setPadding(0, 0, 0, 0);
                } else {
                    mFavorite.getActionView().setPadding(0, 0, 5, 0);
                }
            }
        }
    }

    /**
     * All three badge methods read the same static CartDataProvider.cartCount; a count below 1
     * hides the badge.
     */
    private void updateBulkRequestCount(){
        if (mBulkRequestBadge != null) {
            mBulkRequestBadge.setText(String.valueOf(CartDataProvider.cartCount));
            if (CartDataProvider.cartCount < 1) {
                mBulkRequestBadge.setVisibility(View.GONE);
            } else {
                mBulkRequestBadge.setVisibility(View.VISIBLE);
            }
        }
    }
    private void updateShoppingCartCount(){
        if (mShoppingCartBadge != null) {
            // A public user's count is forced to 0 in the shared static, which also affects any
            // other screen reading it.
            if (checkPublicUser()) {
                CartDataProvider.cartCount = 0;
            }

            mShoppingCartBadge.setText(String.valueOf(CartDataProvider.cartCount));
            if (CartDataProvider.cartCount < 1) {
                mShoppingCartBadge.setVisibility(View.GONE);
            } else {
                mShoppingCartBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateOrderCartCount(){
        if (mShoppingCartBadge != null) {
            if (checkPublicUser()) {
                CartDataProvider.cartCount = 0;
            }

            mShoppingCartBadge.setText(String.valueOf(CartDataProvider.cartCount));
            if (CartDataProvider.cartCount < 1) {
                mShoppingCartBadge.setVisibility(View.GONE);
            } else {
                mShoppingCartBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * "request" updates the bulk badge, "retail_order" the shopping-cart badge, and any other
     * name, null included, the order-cart badge.
     */
    public void updateCartCount(String cartName) {
        if (TextUtils.equals(cartName, "request")) {
            updateBulkRequestCount();
        } else if (TextUtils.equals(cartName, "retail_order")) {
            updateShoppingCartCount();
        } else {
            updateOrderCartCount();
        }
    }

    /**
     * Runs on every return to the screen so favorite and cart counts changed elsewhere are picked
     * up; the unified count replaces the per-type count when that setting is on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()){
            ((VdbBaseActivity) getActivity()).hideToolbarIcons();
            if(SignedUser.showUnifiedFavorite()) {
                fetchUnifiedTotalFavorites();
            } else {
                fetchTotalFavorites();
            }
            updateBulkRequestCount();
            updateShoppingCartCount();
            updateOrderCartCount();
            callCompanyGroups();
        }

        // Any tooltip left open is closed when the screen resumes.
        AssociativeGroupLogoUtils.dismissTooltip();

        TimerTooltipUtils.removeCallbacksAndDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The coach overlay is shown once per user: the stored flag is cleared before showing it,
        // and it is skipped for images-only searches, green price mode, jewelry and recreated
        // builder screens.
        if (mSearchParams != null &&
                !mSearchParams.showItemsWithImagesOnly &&
                mPriceMode != PriceMode.GREEN &&
                SignedUser.showFeatureResultsCoachOverlay() &&
                userPreferences.getFirstTimeSearchResults(SignedUser.getUser().getUserId(), requireContext()) &&
                !isProductTypeJewelry && !isFragmentRecreatedJewBuilder) {
            userPreferences.setFirstTimeSearchResults(SignedUser.getUser().getUserId(), requireContext(), false);
            showOverlay();
        }
    }

    /**
     * Runs 50 ms later on the filter button's message queue and points the overlay at that button,
     * tinted with the active menu colour.
     */
    private void showOverlay() {
        mFilter.postDelayed(() -> {
            ViewTarget target = new ViewTarget(mFilter);
            showcaseView = new ShowcaseView.Builder(getActivity(), false, false)
                    .setTarget(target)
                    .setShowcaseDrawer(new VdbShowcaseDrawer(getResources(), requireContext().getTheme(), R.drawable.cling_bleached))
                    .setContentText(getLocalizedString("items_with_pictures_try_sorting"))
                    .setStyle(R.style.CouchOverlayThemeWhiteLabeled)
                    .setShowCaseRadius(ViewUtils.parseDpValues(30))
                    .setEndButtonText(getLocalizedString("okay_got_it"))
                    .build();
            showcaseView.showcaseDrawer.setShowcaseColour(mColors.menu_btn_active_color);
        }, 50);
    }

    /**
     * The server-configured view type decides the layout. Suppressed types hide the toggle and
     * force the other layout; the "show both" types show the toggle and restore the user's stored
     * choice. Each click switches adapters and triggers a page-1 fetch through resetResults. If
     * the stored preference matches none of its cases, nothing is clicked and no fetch starts
     * here.
     */
    private void setToggleButtonVisibility() {
        switch (SignedUser.getSearchResultViewType(mProductTypeString)) {
            case "suppress_grid_view":
                isBothSearchTypeVisible =  false;
                mToggleButtonContainer.setVisibility(View.GONE);
                listRefineButton.performClick();
                break;
            case "suppress_list_view":
                isBothSearchTypeVisible =  false;
                mToggleButtonContainer.setVisibility(View.GONE);
                gridRefineButton.performClick();
                break;
            case "show_both_default_as_list":
            case "show_both_default_as_grid":
            case "list":
            case "grid":
                isBothSearchTypeVisible =  true;
                mToggleButtonContainer.setVisibility(View.VISIBLE);
                switch (SearchPreferences.getUserPreferredSearchViewType(requireContext(), mProductTypeString)) {
                    case "list":
                    case "show_both_default_as_list":
                        listRefineButton.performClick();
                        break;
                    case "grid":
                    case "show_both_default_as_grid":
                        gridRefineButton.performClick();

                }
                break;
        }
    }

    /**
     * Restores only the toggle's visibility after the filter panel closes, without clicking
     * anything or fetching.
     */
    private void toggleButtonVisibility() {
        switch (SignedUser.getSearchResultViewType(mProductTypeString)) {
            case "suppress_grid_view":
            case "suppress_list_view":
                mToggleButtonContainer.setVisibility(View.GONE);
                break;
            case "show_both_default_as_list":
            case "show_both_default_as_grid":
            case "list":
            case "grid":
                mToggleButtonContainer.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Returns null when the JSON is malformed, after logging the host activity's class name and a
     * non-fatal exception to Crashlytics; the fetch methods then return without a request.
     */
    private SearchParams getSearchParamsFromString(String searchParams) {
        SearchParams parsedSearchParams = null;
        try {
            Type searchParamType = new TypeToken<SearchParams>() {
            }.getType();
            Gson gson = ClassUtils.getGsonWithoutExpose();
            parsedSearchParams = gson.fromJson(searchParams, searchParamType);
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().log(requireActivity().getClass().getName());
            FirebaseCrashlytics.getInstance().recordException(new Exception("JsonSyntaxException while casting search params"));
        }
        return parsedSearchParams;
    }

    /**
     * Starts in grid mode with the grid adapter over the shared list; the scroll listener requests
     * the next page through currentPageIncrement.
     */
    private void initResultView() {
        mLayoutManager = mGridLayoutManager;
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new GridSearchResultAdapter(mSearchResult, (VdbBaseActivity) requireActivity(), mProductTypeString, mColors, mPriceMode, this, mCustomMenu);
        setRecyclerViewItemDecoration(gridItemItemDecoration, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //load more
        mScrollListener = new InfiniteScrollListener((GridLayoutManager) mLayoutManager);
        mScrollListener.setListener(this::currentPageIncrement);
        mRecyclerView.addOnScrollListener(mScrollListener);

        initBottomSheet();

    }

    /**
     * Grid spacing is added for a grid manager and removed for any other, so switching back to
     * list leaves no gaps.
     */
    private void setRecyclerViewItemDecoration(RecyclerView.ItemDecoration gridItemItemDecoration, RecyclerView.LayoutManager mLayoutManager) {
        if (mLayoutManager instanceof GridLayoutManager) {
            mRecyclerView.addItemDecoration(gridItemItemDecoration);
        } else {
            mRecyclerView.removeItemDecoration(gridItemItemDecoration);
        }
    }

    /**
     * Rebuilds both bottom sheets from scratch and clears the selection and its badge. It runs
     * again after login, so the bulk options and cart row follow the current user's features.
     */
    private void initBottomSheet() {
        bulkActionBadge.setVisibility(View.GONE);

        selectedItems.clear();
        bulkActionHolder = new BulkActionHolder();
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        View bulkActionBottomSheetDialog = getLayoutInflater().inflate(R.layout.bulk_action_bottom_sheet_dialog, null);
        mBottomSheetDialog.setContentView(bulkActionBottomSheetDialog);
        ButterKnife.bind(bulkActionHolder, bulkActionBottomSheetDialog);
        bulkActionHolder.setBulkActionVisibility();

        optionsBottomSheetDialog = new BottomSheetDialog(requireContext());
        View rootView = getLayoutInflater().inflate(R.layout.option_bottom_sheet_dialog, null);

        viewDetail = rootView.findViewById(R.id.action_view_details);
        shareButton = rootView.findViewById(R.id.action_share);
        shareImage = rootView.findViewById(R.id.image_share);
        viewDetail.setText(getLocalizedString("view_details"));
        shareButton.setText(getLocalizedString("share"));

        imageAddToCart = rootView.findViewById(R.id.image_view_add_to_cart);
        txtAddToCart = rootView.findViewById(R.id.txt_add_to_cart);
        // The add-to-cart row shows when either bulk requests or a cart are available.
        if (isBulkEnabled || isCartOptionVisible) {
            imageAddToCart.setVisibility(View.VISIBLE);
            txtAddToCart.setVisibility(View.VISIBLE);
        } else {
            imageAddToCart.setVisibility(View.GONE);
            txtAddToCart.setVisibility(View.GONE);
        }

        optionsBottomSheetDialog.setContentView(rootView);
        //listeners
        txtAddToCart.setOnClickListener(this);
        viewDetail.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }

    /**
     * Applies the configured colours, starts with the grid button selected, and fills
     * filteredMenuItems before setInfoSectionDetails sizes the info table from it.
     */
    private void setCustomSettings() {
        CustomSettings.setNotificationBadge(bulkActionBadge);
        mInfoSection.setBackgroundColor(mColors.main_bg_highlight);
        mMainModifyMenu.setBackgroundColor(mColors.main_bg_highlight);
        // Each toggle icon gets a disabled and an active colour, blended with MULTIPLY.
        listRefineButton.setImageDrawable(CustomSettings.getDrawable(listRefineButton.getDrawable(), mColors.option_button_disable_color, mColors.option_btn_on_color, PorterDuff.Mode.MULTIPLY));
        gridRefineButton.setImageDrawable(CustomSettings.getDrawable(gridRefineButton.getDrawable(), mColors.option_button_disable_color, mColors.option_btn_on_color, PorterDuff.Mode.MULTIPLY));
        gridRefineButton.setSelected(true);
        if (mBulkRequest != null) {
            mBulkRequest.setVisible(isBulkEnabled);
        }
        if (cartMenuItem != null) {
            cartMenuItem.setVisible(SignedUser.showShoppingCartFeature(mPriceMode) || SignedUser.showOrderCartIconInToolbar(mPriceMode));
        }
        CustomMenu.SearchItem infoSection = mCustomMenu.infoSection;
        // Without an info section in the custom menu, filteredMenuItems keeps its earlier
        // contents, which are empty on first use.
        if (infoSection != null) {
            filteredMenuItems.clear();
            filteredMenuItems.addAll(ViewUtils.filterMenuItems(infoSection.getMenuItems(),
                    mPriceMode, getResources().getStringArray(R.array.info_section_items)));
        }
        setInfoSectionDetails();
        mLinearInfoSection.setBackgroundColor(mColors.main_bg_highlight);
        itemSelectionButton.setBackgroundColor(mColors.main_bg_highlight);
    }

    //region Update Price Mode

    public void resetResults(int priceMode) {
        // Detaches the scroll callback so no page is requested while the list is rebuilt; it is
        // reattached only when a fetch succeeds. The list is emptied and the counters set to -1
        // and 0 so the guard lets page 1 through. With no adapter yet the method returns after
        // clearing, without fetching.
        if (mScrollListener != null) {
            mScrollListener.setListener(null);
        }
        mPriceMode = priceMode;
        mSearchResult.clear();
        mTotalDiamonds = -1;
        mDiamondsCounter = 0;
        mCurrentPage = 1;
        if (mAdapter == null) {
            return;
        }
        // The list adapter also recomputes its visible fields and availability indicator for the
        // new price mode before every adapter is told of it.
        if (mAdapter instanceof ListSearchResultAdapter) {
            ((ListSearchResultAdapter) mAdapter).getFilteredMenuItems(mPriceMode, getActivity());
            ((ListSearchResultAdapter) mAdapter).getAvailabilityIndicatorVisibility(mPriceMode);
        }
        ((PriceModeListener) mAdapter).onPriceModeChanged(mPriceMode);
        mAdapter.notifyDataSetChanged();
        searchMore(mCurrentPage);
    }

    /**
     * Gemstones use the gemstone[...] prefix; every other product uses vdb[...].
     */
    private void appendCertNumberParam(String certNumber, Map<String, Object> searchParams) {
        if (isProductTypeGemStone) {
            searchParams.put("gemstone[cert_num]", certNumber);
        } else {
            searchParams.put("vdb[cert_num]", certNumber);
        }
    }

    /**
     * Searches by certificate number instead of by parameters, with the same paging and view type
     * as the normal fetches. Found items are appended through updateAdapter, and an empty page
     * whose total is 0 shows a "not found" toast; the progress indicator is hidden after any
     * response or failure.
     */
    private void searchItemByCert(final String certNumber, final int page) {
        final VdbBaseActivity vdbBaseActivity = (VdbBaseActivity) getActivity();

        showProgress();

        final List<Integer> groupdIDs = getPreferredGroupdsID();

        Map<String, Object> searchParams = new HashMap<>();
        // No preferred groups, or only group 0, sends the vdb_setting flag instead of group ids.
        if (groupdIDs.size() == 0 || (groupdIDs.size() == 1 && groupdIDs.contains(0))) {
            if (isProductTypeGemStone) {
                searchParams.put("gemstone[vdb_setting]", true);
            } else {
                searchParams.put("vdb[vdb_setting]", true);
            }
        } else {
            // Ids are joined with commas and the trailing comma is removed, so [3, 7] becomes
            // "3,7".
            StringBuilder ids = new StringBuilder();
            for (Integer groupdID : groupdIDs) {
                ids.append(groupdID).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);

            if (isProductTypeGemStone) {
                searchParams.put("gemstone[group_ids][]", ids.toString());
            } else {
                searchParams.put("vdb[group_ids][]", ids.toString());
            }
        }

        appendCertNumberParam(certNumber, searchParams);

        // Page size is fixed at 24, the same size addPromotions uses to place ads.
        if (isProductTypeGemStone) {
            searchParams.put("gemstone[results_view_type]", !gridRefineButton.isSelected() ? "list" : "grid");
            searchParams.put("gemstone[page_number]", page);
            searchParams.put("gemstone[page_size]", 24);
        } else {
            if (isProductTypeLabGrown) {
                searchParams.put("vdb[lab_grown]", true);
            }
            searchParams.put("vdb[results_view_type]", !gridRefineButton.isSelected() ? "list" : "grid");
            searchParams.put("vdb[page_number]", page);
            searchParams.put("vdb[page_size]", 24);
        }

        searchParams.put("priceMode", mPriceMode);
        if (isProductTypeGemStone) {
            Api.getService().searchGemByCert(searchParams).enqueue(new VDBCallback<VdbSearchResult>(getContext()) {
                @Override
                public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        final VdbSearchResult vdbSearchResult = response.body();
                        if (vdbSearchResult != null) {
                            final List<Item> items = vdbSearchResult.response.body.items;
                            // The toolbar shows the server's total even when this page is empty.
                            mActivityToolBarTitle.setText(getToolbarTitle(vdbSearchResult.response.header.total_diamonds_found));
                            if (items != null && !items.isEmpty()) {
                                updateAdapter(page, items, vdbSearchResult.response.body.getAdList());
                            } else {
                                if (vdbBaseActivity != null
                                        && !vdbBaseActivity.isFinishing() &&
                                        vdbSearchResult.response.header.total_diamonds_found == 0) {
                                    Toast.makeText(ResultFragment.this.getActivity(), getLocalizedString("gem_not_found"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                    super.onFailure(call, t);
                    hideProgress();
                }
            });
        } else {
            Api.getService().searchDiamondByCert(searchParams).enqueue(new VDBCallback<VdbSearchResult>(getContext()) {
                @Override
                public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        final VdbSearchResult vdbSearchResult = response.body();
                        if (vdbSearchResult != null) {
                            final List<Item> items = vdbSearchResult.response.body.items;
                            mActivityToolBarTitle.setText(getToolbarTitle(vdbSearchResult.response.header.total_diamonds_found));
                            if (items != null && !items.isEmpty()) {
                                updateAdapter(page, items, vdbSearchResult.response.body.getAdList());
                            } else {
                                if (vdbBaseActivity != null && !vdbBaseActivity.isFinishing() &&
                                        vdbSearchResult.response.header.total_diamonds_found == 0) {
                                    Toast.makeText(ResultFragment.this.getActivity(),
                                            getLocalizedString("diamond_not_found"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                    super.onFailure(call, t);
                    hideProgress();
                }
            });
        }
    }

    /**
     * Resets the scroll listener's state and detaches nothing until the new rows and ads are in,
     * then reattaches the page callback so the next scroll can load more.
     */
    private void updateAdapter(int page, List<Item> items, List<AdStructure> adList) {
        mScrollListener.reset();
        mSearchResult.addAll(items);
        addPromotions(page, adList);
        mAdapter.notifyDataSetChanged();
        mScrollListener.setListener(this::currentPageIncrement);
    }

    /**
     * An empty name is ignored and nothing is saved.
     */
    void showSaveSearchDialog() {
        final EditText edittext = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.edit_text_dialog, null)
                .findViewById(R.id.custom_edit_text);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity())
                .title(getLocalizedString("enter_saved_search_name"))
                .customView(edittext, false)
                .positiveText(getLocalizedString("ok"))
                .negativeText(getLocalizedString("cancel"))
                .positiveColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .negativeColor(ViewUtils.getButtonForegroundColor(requireContext()))
                .onPositive((dialog, which) -> {
                    final String searchName = edittext.getText().toString();
                    if (!TextUtils.isEmpty(searchName)) {
                        saveSearch(searchName);
                    }
                });
        builder.dividerColor(mColors.main_bg_highlight);
        builder.widgetColor(mColors.main_bg_highlight);
        builder.show();
    }

    /**
     * Serializes the parameters with the exclusion strategy, so unset fields and empty JSON
     * entries are left out (and stripped from the parameters themselves). The JSON is URL-encoded
     * as UTF-8 and sent with a product code: 2 gemstone, 3 jewelry, 4 lab-grown, 1 diamond.
     */
    private void saveSearch(String savedSearchname) {
        // The item type is set before serializing so the saved search records which product it
        // belongs to.
        mSearchParams.mItemType = mProductTypeInt;
        Gson gson = new GsonBuilder().setExclusionStrategies(strategy).create();
        String jsonStr = gson.toJson(mSearchParams);
        if (SignedUser.isCustomSearchMenu()) {
            // Custom search menus rewrite the jewelry types in the JSON before it is sent.
            jsonStr = savedSearchManager.saveNewJewelryTypes(jsonStr, mSearchParams);
        }
        try {
            final int productType;
            if (isProductTypeGemStone) {
                productType = 2;
            } else if (isProductTypeJewelry) {
                productType = 3;
            } else if (isProductTypeLabGrown) {
                productType = 4;
            } else {
                productType = 1;
            }
            Api.getService().saveSearch(savedSearchname, URLEncoder.encode(jsonStr, "UTF-8"), productType).enqueue(new VDBCallback<SavedSearches>(getActivity()) {
                @Override
                public void onResponse(Call<SavedSearches> call, Response<SavedSearches> response) {
                    super.onResponse(call, response);
                    // If the fragment is no longer attached the response is ignored.
                    if (ResultFragment.this.getContext() == null) {
                        return;
                    }
                    if (response.isSuccessful() && mSearchParams != null) {
                        // The server id is stored on the parameters and the button disabled after
                        // a successful save.
                        mSearchParams.serverId = Objects.requireNonNull(response.body()).saved_search.id;
                        mSaveSearchButton.setEnabled(false);
                        Toast.makeText(ResultFragment.this.requireContext(), getLocalizedString("saved_search_success"), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<SavedSearches> call, Throwable t) {
                    // Every failure shows the "search_already_created" message, whatever the
                    // cause.
                    if (ResultFragment.this.getActivity() != null && !ResultFragment.this.getActivity().isFinishing()) {
                        super.onFailure(call, t);
                        Toast.makeText(ResultFragment.this.getActivity(), getLocalizedString("search_already_created"), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // Recursively strips empty strings and emptied containers; returns whether anything is left. A
    // Java list (colours, suppliers, locations) is checked as it is, without stripping.
    public boolean cleanJSON(Object obj) throws JSONException {
        // Values of any type not handled below, including numbers, booleans and JSON null, count
        // as empty, so such keys are removed from a JSONObject.
        boolean toReturn = false;
        if (obj instanceof String) {
            toReturn = !((String) obj).equals("");
        } else if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            Iterator<String> keys = jsonObject.keys();
            // Keys are copied first so entries can be removed without disturbing the key iterator.
            ArrayList<String> keyList = new ArrayList<>();
            while (keys.hasNext()) {
                keyList.add(keys.next());
            }

            for (String key : keyList) {
                boolean value = cleanJSON(jsonObject.get(key));
                if (value) {
                    toReturn = true;
                } else {
                    // The object is edited in place, so the caller's value loses its empty
                    // entries.
                    jsonObject.remove(key);
                }
            }
        } else if (obj instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                boolean value = cleanJSON(jsonArray.get(i));
                if (value) {
                    toReturn = true;
                } else {
                    jsonArray.remove(i);
                    // Steps back because removal shifts the next element into index i; for ["",
                    // "a"] index 0 is removed, "a" is checked at index 0 and kept, and true is
                    // returned.
                    i--;
                }
            }
        } else if (obj instanceof List) {
            // Plain Java lists are only inspected: they count as non-empty if any element is, and
            // nothing is removed from them.
            for (Object item : (List<?>) obj) {
                if (cleanJSON(item))
                    toReturn = true;
            }
        }
        return toReturn;
    }

    /**
     * Both progress helpers tolerate a missing view, since network callbacks may arrive before or
     * after the view exists.
     */
    private void showProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

	/**
	 * Marks the filter button active when earlier filters, an images-only (non-jewelry) setting or
	 * an available-only setting apply, then installs the handlers for the filter panel and for the
	 * grid and list buttons.
	 */
	private void setupRefineButtons() {
		if (mSearchParams != null && (
				(mPreviousSelectedFilters != null && !mPreviousSelectedFilters.isEmpty())
						|| (mSearchParams.showItemsWithImagesOnly && !isProductTypeJewelry)
						|| mSearchParams.getShowOnlyAvailableItems())
		) {

			if (mPreviousSelectedFilters != null && !mPreviousSelectedFilters.isEmpty()) {
				selectedFilterCount = mPreviousSelectedFilters.size();
			}
			mFilter.setActivated(true);
		}

		// Closes the filter panel, restores the result views and lets checkFiltersApplied reload
		// if anything changed. The bulk button reappears only with the advanced list view, for
		// diamond or lab-grown searches in list mode.
		View.OnClickListener filterDoneClickListener = view -> {
			UIUtil.hideKeyboard(getActivity(), view);

			newSearchActionButton.setVisibility(View.VISIBLE);
			filterContainer.setVisibility(View.GONE);
			filterDoneButton.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			mFilter.setVisibility(View.VISIBLE);

			toggleButtonVisibility();
			checkFiltersApplied();

			bulkActionButton.setVisibility(SignedUser.showAdvancedListView() && ((misProductTypeDiamond||isProductTypeLabGrown) && listRefineButton.isSelected()) ? View.VISIBLE : View.GONE);
			bulkActionBadge.setVisibility(selectedItems.size() > 0 && listRefineButton.isSelected() ? View.VISIBLE : View.GONE);

			if (mSearchParams!=null && mSearchParams.getShowOnlyAvailableItems()) {
				fireBaseAnalyticsUtil.setAction("search_action", "show_available_items_only");
			}

		};

		filterDoneButton.setOnClickListener(filterDoneClickListener);

		// Toggles the filter panel. Closing works like the done button except that the filter
		// button's visibility is not touched; opening hides the results, toggles, info sections
		// and bulk controls.
		mFilter.setOnClickListener(view -> {
			if (filterContainer.getVisibility() == View.VISIBLE) {

				newSearchActionButton.setVisibility(View.VISIBLE);
				filterContainer.setVisibility(View.GONE);
				filterDoneButton.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.VISIBLE);

				toggleButtonVisibility();
				checkFiltersApplied();

				bulkActionButton.setVisibility(SignedUser.showAdvancedListView() && ((misProductTypeDiamond||isProductTypeLabGrown) && listRefineButton.isSelected()) ? View.VISIBLE : View.GONE);
				bulkActionBadge.setVisibility(selectedItems.size() > 0 && listRefineButton.isSelected() ? View.VISIBLE : View.GONE);

			} else {

				newSearchActionButton.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.GONE);
				mToggleButtonContainer.setVisibility(View.GONE);
				mInfoSection.setVisibility(View.GONE);
				mLinearInfoSection.setVisibility(View.GONE);
				filterContainer.setVisibility(View.VISIBLE);
				filterDoneButton.setVisibility(View.VISIBLE);

				// The panel fragment is created on first open; later opens reset its changed flag
				// so closing reloads only for changes made during this visit.
				if (mFiltersFragment == null) {
					updateChildFragment();
				} else {
					mFiltersFragment.setChangedPreviousSelectedFilters(false);
				}
				mFilter.setActivated(selectedFilterCount > 0
						|| (mSearchParams != null && mSearchParams.showItemsWithImagesOnly)
						|| (mSearchParams != null && mSearchParams.getShowOnlyAvailableItems())
				);

				bulkActionButton.setVisibility(View.GONE);
				bulkActionBadge.setVisibility(View.GONE);
			}
		});

		// Swaps in a new grid adapter over the same list, clears the old listener's callback, then
		// resets and refetches from page 1 before attaching the new listener. The user's choice is
		// stored only when both layouts are offered.
		gridRefineButton.setOnClickListener(view -> {
			listRefineButton.setSelected(false);
			view.setSelected(true);

			mLayoutManager = mGridLayoutManager;
			mRecyclerView.setLayoutManager(mLayoutManager);

			mAdapter = new GridSearchResultAdapter(mSearchResult, (VdbBaseActivity) getActivity(), mProductTypeString, mColors, mPriceMode, this, mCustomMenu);
			setRecyclerViewItemDecoration(gridItemItemDecoration, mLayoutManager);
			mRecyclerView.setAdapter(mAdapter);

			mScrollListener.setListener(null);
			mScrollListener = new InfiniteScrollListener((GridLayoutManager) mLayoutManager);

			resetResults(mPriceMode);
			mRecyclerView.addOnScrollListener(mScrollListener);
			if (isBothSearchTypeVisible) {
				SearchPreferences.setUserPreferredSearchViewType(requireContext(), "grid");
			}

			// Bulk actions and the selection totals are list-only, so they are hidden in grid
			// mode.
			bulkActionButton.setVisibility(View.GONE);
			bulkActionBadge.setVisibility(View.GONE);
			mInfoSection.setVisibility(View.GONE);
			mLinearInfoSection.setVisibility(View.GONE);

		});

		// Uses a list adapter chosen by product type, then resets and refetches from page 1 like
		// the grid handler.
		listRefineButton.setOnClickListener(view -> {
			gridRefineButton.setSelected(false);
			view.setSelected(true);
			mLayoutManager = mListLayoutManager;
			mRecyclerView.setLayoutManager(mLayoutManager);
			if (isProductTypeGemStone) {
				mAdapter = new ListGemsSearchResultAdapter(mSearchResult, getActivity(), mColors, mPriceMode, mCustomMenu, this);
			} else if (isProductTypeJewelry) {
				mAdapter = new ListJewelrySearchResultAdapter(mSearchResult, (VdbBaseActivity) getActivity(), mColors, mPriceMode, this, mCustomMenu);
			} else {
				mAdapter = new ListSearchResultAdapter(mSearchResult, (VdbBaseActivity) getActivity(), mProductTypeString, mColors, mPriceMode, this, mCustomMenu);
			}
			setRecyclerViewItemDecoration(gridItemItemDecoration, mLayoutManager);
			mRecyclerView.setAdapter(mAdapter);

			mScrollListener.setListener(null);
			mScrollListener = new InfiniteScrollListener((LinearLayoutManager) mLayoutManager);

			resetResults(mPriceMode);

			mRecyclerView.addOnScrollListener(mScrollListener);
			if (isBothSearchTypeVisible) {
				SearchPreferences.setUserPreferredSearchViewType(requireContext(), "list");
			}

			// The bulk button shows in list mode only with the advanced list view and a diamond or
			// lab-grown search; the badge and info sections follow the selection size.
			bulkActionButton.setVisibility(SignedUser.showAdvancedListView() && (misProductTypeDiamond||isProductTypeLabGrown) ? View.VISIBLE : View.GONE);
			bulkActionBadge.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
			mInfoSection.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
			mLinearInfoSection.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
		});

		// Loads the filter options for this product and price mode; with none configured the
		// filter button is hidden.
		FilterCustomization.getInstance(mProductTypeString, mPriceMode, getActivity());
		if (FilterCustomization.getFilterOptions().length == 0)
			mFilter.setVisibility(View.GONE);
	}

	/**
	 * Hosts a new filter panel in the filters container with this fragment as its count listener
	 * and the earlier filters preloaded; the commit is applied asynchronously.
	 */
	private void updateChildFragment() {
		FragmentManager childFragmentManager = getChildFragmentManager();
		mFiltersFragment = FilterListFragment.NewFragmentInstance(mProductTypeString, mSearchParams);
		mFiltersFragment.setFilterCountListener(this);
		mFiltersFragment.setFilterCountUpdateListener(this);
		if (mPreviousSelectedFilters != null && !mPreviousSelectedFilters.isEmpty()) {
			mFiltersFragment.setPreviousSelectedFilters(mPreviousSelectedFilters);
		}
		childFragmentManager.beginTransaction().replace(R.id.filters, mFiltersFragment).commit();
		mFiltersFragment.setChangedPreviousSelectedFilters(false);
	}

	/**
	 * Called by the scroll listener; it raises the page number before fetching it.
	 */
	private void currentPageIncrement() {
		mCurrentPage++;
		searchMore(mCurrentPage);
	}

	/**
	 * Values above 99 show as "99+" (150 shows "99+"); zero or less hides the badge. The update is
	 * posted to the badge's message queue.
	 */
	private void setBadgeText(int value) {
		if (mBadge == null) {
			return;
		}

		String displayText = String.valueOf(value);
		if (value > 99)
			displayText = "99+";

		final String finalDisplayText = displayText;
		mBadge.post(() -> {
			mBadge.setText(finalDisplayText);
			if (value > 0) {
				mBadge.setVisibility(View.VISIBLE);
			} else {
				mBadge.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Updates the filter button state after the filter list is closed and reloads the results
	 * when the selected filters changed.
	 */
	private void checkFiltersApplied() {
		// Relies on mFiltersFragment existing, which holds because both callers close a panel that
		// opening had created.
		boolean hasFiltersSelected = mFiltersFragment.hasFilterSelected();

		boolean hasFiltersUpdated = mFiltersFragment.getPreviousSelectedFilterChanged();
		/**
		 * This check is in two parts, first filter list has value and we have enabled the filter (@mFilter)
		 * button make filter active because this indicate that some site customization
		 * enabled.
		 * Second search param, checked some option is selected
		 */
		mFilter.setActivated(hasFiltersSelected && mFilter.getVisibility() == View.VISIBLE || (mSearchParams != null && (mSearchParams.showItemsWithImagesOnly || mSearchParams.getShowOnlyAvailableItems())));

		// Writes the current filters back into the host activity's Intent extras under
		// "FilterList", the key the arguments are read from.
		FragmentActivity parent = getActivity();
		if (parent instanceof VDBFragmentActivity) {
			Intent intent = parent.getIntent();
			Bundle bundle = intent.getExtras();
			if (bundle != null) {

				bundle.putStringArrayList("FilterList", (ArrayList<String>) getSelectedFilters());
				intent.putExtras(bundle);
			}
		}
		// Any selected filter reloads the results, even when the selection is unchanged, and the
		// bulk selection is dropped first.
		if (hasFiltersSelected || hasFiltersUpdated) {
			selectedItems.clear();
			bulkActionBadge.setVisibility(View.GONE);
			resetResults(mPriceMode);

		}
	}

	/**
	 * @param currentPage Current page which needs to be searched
	 */
	private void searchMore(int currentPage) {
		// A certificate search takes precedence over the product type and reads the number from
		// stored preferences; it passes mCurrentPage, which every caller sets equal to
		// currentPage.
		if (fromCert) {
			String cert_num = SearchPreferences.getCertNumber(requireContext());
			searchItemByCert(cert_num, mCurrentPage);
		} else if (isProductTypeGemStone) {
			fetchGems(currentPage);
		} else if (isProductTypeJewelry) {
			fetchJewelry(currentPage);
		} else {
			fetchDiamonds(currentPage);
		}
	}

	/**
	 * Builds the diamond query from the parameters and current view and sends it. On success it
	 * colours rows by pair, appends items and ads, updates counters and toolbar, and re-arms
	 * paging; a total of 0 shows the no-result view and disables the bulk button.
	 */
	private void fetchDiamonds(int currentPage) {
		// Stops when there are no parameters or when every item has arrived; with a total of 50,
		// pages of 24, 24 and 2 bring the counter to 50 and the next call returns here.
		if (mSearchParams == null || mDiamondsCounter == mTotalDiamonds)
			return;

		showProgress();

		List<Integer> groupIds = isProductTypeLabGrown ? SearchPreferences.getPreferredGroupsIdsLabGrownDiamond(requireContext(), true) : SearchPreferences.getPreferredGroupsIds(requireContext(), true);

		// Group 0 means the preferred-setting option: the flag is set on the parameters and no
		// group ids are sent.
		if (Objects.requireNonNull(groupIds).contains(0)) {
			mSearchParams.vdbSetting = true;
			groupIds.clear();
		}

		Map<String, Object> params = mSearchParams.getSimpleSearchParams(mPriceMode);

		if (!TextUtils.isEmpty(mSearchParams.cert_num)) {
			appendCertNumberParam(mSearchParams.cert_num, params);
		}

		// A copy, so the discount swap below does not change the filter panel's own list.
		List<String> filters = new ArrayList<>(getSelectedFilters());

		modifyDiscountLogic(filters);

		TrackerUtils.sendSearchParamsEvent(mSearchParams);

		List<Integer> groupIdsList = groupIds;
		List<String> vendorLocations = mSearchParams.getVendorLocations();
		List<String> suppliers = mSearchParams.getSuppliers();

		params.put("vdb[page_number]", currentPage);
		params.put("vdb[page_size]", 24);
		//if product name is lab grown diamond then set parameter lab_grown to true
		if (isProductTypeLabGrown) {
			params.put("vdb[lab_grown]", true);
		}
		params.put("vdb[results_view_type]", gridRefineButton.isSelected() ? "grid" : "list");
		if (mSearchParams != null && mSearchParams.showItemsWithImagesOnly)
			params.put("vdb[with_images]", true);

		if (mSearchParams != null) {
			params.put("vdb[with_available_items]", mSearchParams.getShowOnlyAvailableItems());
		}
		if (mSearchParams.allowParcel) {
			params.put("vdb[parcel]", mSearchParams.allowParcel);
		}

		// The option flags are sent only when their option lists are present.
		if (mSearchParams.three_vg_plus && mSearchParams.getCps3VGOptions() != null) {
			params.put("vdb[three_vg_plus][]", true);
		}

		if (mSearchParams.eight_x && mSearchParams.getCps8XOptions() != null) {
			params.put("vdb[eight_x][]", true);
		}

		if (jewelryItemId > 0) {
			ArrayList<Integer> ids = new ArrayList<>();
			ids.add(jewelryItemId);
			params.put("vdb[jewelry_item_ids][]", ids);

		}

		// Only the latest request may fill the list; the cancelled one reaches onFailure, where
		// progress is left visible for the new request.
		cancelExistingCall();
		ArrayList<String> shapes = modifyShapeLogic();
		call = Api.getService().searchDiamonds(params, shapes, mSearchParams.fancyColors1,
				mSearchParams.fancyColorsOvertones, mSearchParams.labs, mSearchParams.fluorescences, vendorLocations, suppliers, mSearchParams.enhancements, filters, groupIdsList, mSearchParams.pair,mSearchParams.heartAndArrow,mSearchParams.growth_type,mSearchParams.certifications
				,mSearchParams.getCps3VGOptions(),mSearchParams.getCpsOptions(),mSearchParams.getCps8XOptions(),
            mSearchParams.getArgyleParam(),mSearchParams.inclusion_pattern,
						mSearchParams.intensity_black_code,
						mSearchParams.inclusion_open,
						mSearchParams.tiers,
						new ProxyRetrofitQueryMap(mSearchParams.additionalAttributesMap));

		call.enqueue(new VDBCallback<VdbSearchResult>(getActivity()) {

			@Override
			public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
				super.onResponse(call, response);
				hideProgress();

				if (response.isSuccessful()) {
					VdbSearchResult.VdbResponse apiResponse = Objects.requireNonNull(response.body()).response;
					int errorCode = apiResponse.header.error_code;

					// Kept for sortingBannerVisibility, which shows it as a short banner.
					headerMessage = apiResponse.header.message;

					if (!listRefineButton.isSelected() && firstCallOnGridView && !isProductTypeGemStone) {
						sortingBannerVisibility();
					} else if (!TextUtils.isEmpty(headerMessage) && listRefineButton.isSelected()) {
						sortingBannerVisibility();
					}

					if (isProductTypeGemStone) {
						sortingBannerVisibility();
					}

					// A non-zero error code leaves the list, counters and paging untouched, and
					// the scroll callback stays detached.
					if (errorCode != 0) {
						return;
					}

					mTotalDiamonds = apiResponse.header.total_diamonds_found;
					if (mTotalDiamonds > 0) {
						List<Item> items = apiResponse.body.items;
						// Rows still in the bulk selection are marked selected again; the match
						// uses Item equality.
						items = setSelectedItems(items);
						mNoResult.setVisibility(View.GONE);
						is_pair_results = apiResponse.body.isPair_results();
						// Rows alternate between two colours, and a linked pair shares one. Trace
						// for A, B (paired to A), C: A gets the highlight, a match is found, so A
						// and the row after it are flagged and B takes A's colour; B keeps it
						// because the match was set; C then gets the clear colour.
						Boolean is_match = false;
						String is_previous = "none";
						//isPair condition
						for (int j = 0; j < items.size(); j++) {

							if (is_previous.equals("none")) {
								items.get(j).set_active_color("mainHighlightColor");
								is_previous = "mainHighlightColor";

							} else if (is_previous.equals("mainHighlightColor") && !is_match) {
								items.get(j).set_active_color("clearColor");
								is_previous = "clearColor";

							} else if (is_previous.equals("clearColor")&&!is_match) {
								items.get(j).set_active_color("mainHighlightColor");
								is_previous = "mainHighlightColor";

							}
							is_match=false;
							for (int k = j + 1; k < items.size(); k++) {
								if((items.get(j).getMPairInfo()!=null)&&(items.get(k).getMPairInfo()!=null))
									if (items.get(j).getMLinkedPair()) {
										if (items.get(j).getId() == items.get(k).getMPairInfo().getPair_id()) {

											is_match = true;

										}

									}

									// The match flag and colour go to the entry at j + 1, not to
									// the entry found at k.
									if (is_match) {
										items.get(j).setMatch(is_match);
										items.get(j + 1).setMatch(is_match);
										items.get(j + 1).set_active_color(items.get(j).is_active_color());
										break;
									}
							}
						}

						mSearchResult.addAll(items);
						int listSize = items.size();

						// Ads go in after the page's items are appended, so their page-relative
						// positions can be resolved.
						addPromotions(currentPage, apiResponse.body.getAdList());

						// New unselected rows arrived, so the select-all checkbox no longer
						// applies.
						if (itemSelectionButton.isSelected()) {
							itemSelectionButton.setSelected(false);
						}
						mScrollListener.reset();

						// Counts items only; ads inserted by addPromotions are not included.
						mDiamondsCounter += listSize;

						mAdapter.notifyDataSetChanged();
						updateCountOnToolbar(mTotalDiamonds);
						mScrollListener.setListener(() -> currentPageIncrement());
					} else {
						// No result and the activity alive: show the no-result view and make the
						// bulk button unusable.
						if (getActivity() != null && !getActivity().isFinishing()) {
							hideProgress();
							showResultError();
							bulkActionButton.setButtonDisabled();
							bulkActionButton.setClickable(false);
						}
					}

				} else {
					showResultError();
				}

			}

			@Override
			public void onFailure(Call<VdbSearchResult> call, Throwable t) {
				super.onFailure(call, t);
				// A cancellation means a newer request owns the progress indicator, so it is left
				// showing.
				if (!call.isCanceled()) {
					hideProgress();
				}

			}
		});
	}

    /**
     * Maps display shape names to the names the search API expects, such as "Sq Emerald" to
     * "asscher". The parameters keep their own list because a copy is edited; with no shapes it
     * returns null.
     */
    private ArrayList<String> modifyShapeLogic() {
        ArrayList<String> updatedShapes = null;
        if (mSearchParams.shapes != null && !mSearchParams.shapes.isEmpty()) {
            updatedShapes = new ArrayList<>(mSearchParams.shapes);
            for (int i = 0; i < updatedShapes.size(); i++) {
                if (TextUtils.equals(updatedShapes.get(i), "Cushion Modified")
                        || TextUtils.equals(updatedShapes.get(i), "Crushed Ice") ||
                        TextUtils.equals(updatedShapes.get(i), "Hybrid")) {
                    updatedShapes.set(i, "cush mod");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Cushion")
                        || TextUtils.equals(updatedShapes.get(i), "Cushion Brilliant")) {
                    updatedShapes.set(i, "cush brill");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Tap. Baguette")) {
                    updatedShapes.set(i, "tapered baguette");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Sq Emerald")) {
                    updatedShapes.set(i, "asscher");
                }
                if (TextUtils.equals(updatedShapes.get(i), "Triangle")) {
                    updatedShapes.set(i, "trilliant");
                }
            }
        }
        return updatedShapes;
    }

    /**
     * Each ad's index is relative to its page and must lie between 0 and 24; page 2 with index 5
     * goes to position 29. Positions beyond the list's end are skipped, and each insert shifts the
     * positions of later ads in the same batch.
     */
    private void addPromotions(int page, List<AdStructure> ads) {
        if (ads == null) {
            return;
        }

        for (AdStructure ad : ads) {
            int adLocation = ad.getPromotionIndex();
            if (adLocation < 0 || adLocation > 24) {
                continue;
            }
            // promotion index is relative to the page it came with
            adLocation = adLocation + ((page - 1) * 24);

            if (adLocation > mSearchResult.size()) {
                continue;
            }

            mSearchResult.add(adLocation, ad);
        }
    }

    /**
     * Marks the new rows that equal an already selected item, so selections survive paging; the
     * same list is returned.
     */
    private List<Item> setSelectedItems(List<Item> existingItems) {
        for (Item item : selectedItems) {
            if (existingItems.contains(item)) {
                int index = existingItems.indexOf(item);
                Item selectedItem = existingItems.get(index);
                selectedItem.setSelected(true);
            }
        }
        return existingItems;
    }

    /**
     * Cancelling a finished call has no effect, so calling this always is harmless to the running
     * request.
     */
    private void cancelExistingCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Fetches a page of gemstones the same way as diamonds, stopping once every item has arrived.
     * Group 0 sets the preferred-setting flag, but the report ids are still sent as they are.
     */
    private void fetchGems(final int page) {
        if (mSearchParams == null)
            return;
        if (mDiamondsCounter == mTotalDiamonds) {
            return;
        }

        showProgress();

        List<String> selectedFilters = getSelectedFilters();

        TrackerUtils.sendSearchParamsEvent(mSearchParams);

        List<String> vendorLocations = mSearchParams.getVendorLocations();
        List<String> suppliers = mSearchParams.getSuppliers();

        List<Integer> reportIds = SearchPreferences.getPreferredGroupsIdsGemstone(requireContext(), true);
        if (reportIds.contains(0)) { // VdbSetting
            mSearchParams.vdbSetting = true;
        }

        Map<String, Object> params = mSearchParams.getSimpleGemsParams(mPriceMode);

        if (!TextUtils.isEmpty(mSearchParams.cert_num)) {
            appendCertNumberParam(mSearchParams.cert_num, params);
        }

        // check for result view type
        String gemsResultsType = (gridRefineButton.isSelected()) ? "grid" : "list";
        // The view type goes with each request, so it must match the selected layout button.
        params.put("gemstone[results_view_type]", gemsResultsType);
        if (mSearchParams != null) {
            params.put("gemstone[with_images]", mSearchParams.showItemsWithImagesOnly);
            params.put("gemstone[with_available_items]", mSearchParams != null && mSearchParams.getShowOnlyAvailableItems());
        } else {
            params.put("gemstone[with_images]", false);
            params.put("gemstone[with_available_items]", false);
        }
        // add page #
        params.put("gemstone[page_number]", page);
        params.put("gemstone[page_size]", 24);
        cancelExistingCall();
        call = Api.getService().searchGems(params,
                mSearchParams.getShapes(), mSearchParams.getLabs(),
                mSearchParams.color, mSearchParams.gem_type,
                mSearchParams.pair, vendorLocations, suppliers,
                selectedFilters, mSearchParams.countriesOfOrigin,
                reportIds, mSearchParams.quality_grade,
                mSearchParams.treatment_list, new ProxyRetrofitQueryMap(mSearchParams.additionalAttributesMap));

        call.enqueue(new VDBCallback<VdbSearchResult>(getActivity()) {
            @Override
            public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                ResultFragment.this.hideProgress();

                if (!response.isSuccessful()) {
                    showResultError();
                    return;
                }
                // A successful response is expected to carry a body; a non-zero error code leaves
                // everything as it was.
                VdbSearchResult.VdbResponse vdbResponse = response.body().response;
                if (vdbResponse.header.error_code == 0) {
                    mTotalDiamonds = vdbResponse.header.total_diamonds_found;
                    if (mTotalDiamonds > 0) {
                        final List<Item> searchResult = vdbResponse.body.items;
                        mNoResult.setVisibility(View.GONE);
                        mSearchResult.addAll(searchResult);

                        addPromotions(page, vdbResponse.body.getAdList());

                        // The scroll state is reset and the page callback re-armed only after the
                        // new items are in the list.
                        mScrollListener.reset();

                        mDiamondsCounter += searchResult.size();

                        mAdapter.notifyDataSetChanged();

                        updateCountOnToolbar(mTotalDiamonds);

                        mScrollListener.setListener(ResultFragment.this::currentPageIncrement);
                    } else {
                        if ((ResultFragment.this.getActivity() != null) && !ResultFragment.this.getActivity().isFinishing()) {
                            ResultFragment.this.hideProgress();
                            showResultError();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                super.onFailure(call, t);
                if (!call.isCanceled()) {
                    ResultFragment.this.hideProgress();
                }
            }
        });
    }

    /**
     * Turns each metal key into a "jewelry[metals][][key][]" entry, so "gold" with [1, 2] becomes
     * that key with the list; a null or empty list sends an empty string, so the metal is still
     * requested.
     */
    private ProxyRetrofitQueryMap prepareMetalsParams(HashMap<String, ArrayList<Integer>> params) {
        ProxyRetrofitQueryMap queryMap = new ProxyRetrofitQueryMap(new HashMap<>());
        if (params != null) {
            for (String key : params.keySet()) {
                ArrayList<Integer> values = params.get(key);
                if (values != null) {
                    if (values.isEmpty()) {
                        queryMap.put("jewelry[metals][][" + key + "][]", "");
                    } else {
                        queryMap.put("jewelry[metals][][" + key + "][]", values);
                    }
                } else {
                    queryMap.put("jewelry[metals][][" + key + "][]", "");
                }
            }
        }
        return queryMap;
    }

    /**
     * Builds the jewelry query and sends it. Unlike the diamond and gem fetches there is no check
     * against the total here, so each call sends a request.
     */
    private void fetchJewelry(final int page) {
        if (mSearchParams == null)
            return;

        showProgress();

        Map<String, Object> jewelryParams = mSearchParams.getSimpleJewelryParams(mPriceMode);
        if (!TextUtils.isEmpty(mSearchParams.cert_num)) {
            appendCertNumberParam(mSearchParams.cert_num, jewelryParams);
        }

        jewelryParams.put("jewelry[page_number]", page);
        // add with available items when relevant
        jewelryParams.put("jewelry[with_available_items]", mSearchParams != null && mSearchParams.getShowOnlyAvailableItems());
        jewelryParams.put("jewelry[page_size]", 24);

        String jewelryResultsType = (gridRefineButton.isSelected()) ? "grid" : "list";
        jewelryParams.put("jewelry[results_view_type]", jewelryResultsType);

        // In the builder's add-to-ring flow, ring searches also send the mounted flag, and ring,
        // pendant or stud searches restrict the style to jewelrySearchParam.
        if (jewelry_builder_add_to_ring) {
            if (searchForRing) {
                jewelryParams.put("jewelry[is_mounted]", mSearchParams.isMounted);
            }

            if (searchForRing || searchForPendant || searchForEarringStuds) {
                alterJewelrySearchParams(jewelryParams, jewelrySearchParam);
            }

        }

        TrackerUtils.sendSearchParamsEvent(mSearchParams);

        // Set on the parameters on every fetch, so later serialization sees the supplier value.
        mSearchParams.locationFor = "supplier";

        List<String> brands = mSearchParams.getBrands();
        List<String> suppliers = mSearchParams.getSuppliers();
        List<String> vendorLocations = mSearchParams.getVendorLocations();
        // The location parameter goes out only when suppliers or vendor locations are chosen; its
        // value is the lowercased supplier string resource.
        if (suppliers != null && !suppliers.isEmpty() || vendorLocations != null && !vendorLocations.isEmpty()) {
            String supplier = requireContext().getResources().getString(R.string.supplier);
            jewelryParams.put("jewelry[location_for]", supplier.toLowerCase());
        }
        List<String> selectedFilters = getSelectedFilters();

        List<String> engagementRings = null;
        List<String> weddingBand = null;
        List<String> earrings = null;
        List<String> bracelets = null;
        List<String> necklaces = null;
        List<String> pearls = null;
        List<String> watches = null;
        List<String> accessories = null;
        List<String> fashionMen = null;
        List<String> fashionWomen = null;
        List<String> paramWatchSize = null;

        if (mSearchParams != null) {

            if (mSearchParams.engagementRings != null) {
                mSearchParams.setEngagementRings(mSearchParams.engagementRings);
            }
            if (mSearchParams.weddingBand != null) {
                mSearchParams.setWeddingBand(mSearchParams.weddingBand);
            }

            if (mSearchParams.earrings != null) {
                mSearchParams.setEarrings(mSearchParams.earrings);
            }

            if (mSearchParams.bracelets != null) {
                mSearchParams.setBracelets(mSearchParams.bracelets);
            }

            if (mSearchParams.necklaces != null) {
                mSearchParams.setNecklaces(mSearchParams.necklaces);
            }

            if (mSearchParams.pearls != null) {
                mSearchParams.setPearls(mSearchParams.pearls);
            }

            if (mSearchParams.watches != null) {
                mSearchParams.setWatches(mSearchParams.watches);
            }

            if (mSearchParams.jewelry_types != null) {
                if (mSearchParams.jewelry_types.size() > 0) {
                    mSearchParams.setJewelryTypes(mSearchParams.jewelry_types);
                }
            }

            // An empty-string category becomes a one-element list holding "", which is sent so the
            // category is searched with no subtype; a null or non-empty value leaves the local
            // null.
            if (TextUtils.equals(mSearchParams.accessories, "")) {
                accessories = new ArrayList<>();
                accessories.add("");
                mSearchParams.setAccessories(accessories);
            }

            if (TextUtils.equals(mSearchParams.fashion_men, "")) {
                fashionMen = new ArrayList<>();
                fashionMen.add("");
                mSearchParams.setFashionMen(fashionMen);
            }

            if (TextUtils.equals(mSearchParams.fashion_women, "")) {
                fashionWomen = new ArrayList<>();
                fashionWomen.add("");
                mSearchParams.setFashionWomen(fashionWomen);
            }

            // A subtype list holding only "" is written back into the parameters so the whole
            // category is searched.
            engagementRings = mSearchParams.getJewelrySubtype("Engagement Rings");
            if (engagementRings != null) {
                if (engagementRings.size() == 1 && TextUtils.equals(engagementRings.get(0), "")) {
                    mSearchParams.engagementRings = engagementRings;
                    mSearchParams.setEngagementRings(engagementRings);
                }
            }

            weddingBand = mSearchParams.getJewelrySubtype("Wedding Bands");
            if (weddingBand != null) {
                if (weddingBand.size() == 1 && TextUtils.equals(weddingBand.get(0), "")) {
                    mSearchParams.weddingBand = weddingBand;
                    mSearchParams.setWeddingBand(weddingBand);
                }
            }

            earrings = mSearchParams.getJewelrySubtype("Earrings");
            if (earrings != null) {
                if (earrings.size() == 1 && TextUtils.equals(earrings.get(0), "")) {
                    mSearchParams.earrings = earrings;
                    mSearchParams.setEarrings(earrings);
                }
            }

            bracelets = mSearchParams.getJewelrySubtype("Bracelets");
            if (bracelets != null) {
                if (bracelets.size() == 1 && TextUtils.equals(bracelets.get(0), "")) {
                    mSearchParams.bracelets = bracelets;
                    mSearchParams.setBracelets(bracelets);
                }
            }

            necklaces = mSearchParams.getJewelrySubtype("Necklaces");
            if (necklaces != null) {
                if (necklaces.size() == 1 && TextUtils.equals(necklaces.get(0), "")) {
                    mSearchParams.necklaces = necklaces;
                    mSearchParams.setNecklaces(necklaces);
                }
            }

            pearls = mSearchParams.getJewelrySubtype("Pearls");
            if (pearls != null) {
                if (pearls.size() == 1 && TextUtils.equals(pearls.get(0), "")) {
                    mSearchParams.pearls = pearls;
                    mSearchParams.setPearls(pearls);
                }
            }

            // With a watch subtype list, the watch size is [""] when the type is "off" and [type]
            // otherwise; an empty list leaves it null. With no subtype list but a watch type other
            // than "off", watches become [""] with that size.
            watches = mSearchParams.getJewelrySubtype("Watches");
            if (watches != null) {
                if (watches.size() == 1 && TextUtils.equals(watches.get(0), "")) {
                    if (TextUtils.equals(mSearchParams.mWatchType, "off")) {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add("");
                    } else {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add(mSearchParams.mWatchType);
                    }
                    mSearchParams.watches = watches;
                    mSearchParams.setWatches(watches);
                } else if (watches.size() > 0 && !TextUtils.equals(watches.get(0), "")) {
                    if (TextUtils.equals(mSearchParams.mWatchType, "off")) {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add("");
                    } else {
                        paramWatchSize = new ArrayList<>();
                        paramWatchSize.add(mSearchParams.mWatchType);
                    }
                }
                mSearchParams.setWatchSize(paramWatchSize);
            } else if (mSearchParams.mWatchType != null && !TextUtils.equals(mSearchParams.mWatchType, "off")) {
                paramWatchSize = new ArrayList<>();
                paramWatchSize.add(mSearchParams.mWatchType);
                watches = new ArrayList<>();
                watches.add("");
                mSearchParams.watches = watches;
                mSearchParams.setWatches(watches);
                mSearchParams.setWatchSize(paramWatchSize);
            } else {
                paramWatchSize = null;
            }

            // Recomputed on every fetch so the stored metal list follows the current metal
            // selection.
            mSearchParams.customizedMetalParams = savedSearchManager.prepareMetalParamList(mSearchParams.getMetalParams());
        }
        ProxyRetrofitQueryMap metalsParam = prepareMetalsParams(mSearchParams.getMetalParams());

        ProxyRetrofitQueryMap jewelryStylesMap = getJewelryStyles();

        cancelExistingCall();

        call = Api.getService().searchJewelry(jewelryParams,
                vendorLocations, suppliers, brands, metalsParam, engagementRings,
                weddingBand, earrings, bracelets, necklaces, pearls, watches,
                accessories, fashionMen, fashionWomen, paramWatchSize, selectedFilters,
                jewelryStylesMap, new ProxyRetrofitQueryMap(mSearchParams.additionalAttributesMap),
                mSearchParams.stockItemIds, true);

        call.enqueue(new VDBCallback<VdbSearchResult>(getActivity()) {
            @Override
            public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                ResultFragment.this.hideProgress();
                if (!response.isSuccessful()) {
                    showResultError();
                    return;
                }
                VdbSearchResult.VdbResponse vdbResponse = response.body().response;
                if (vdbResponse.header.error_code == 0) {
                    mTotalDiamonds = vdbResponse.header.total_diamonds_found;
                    if (mTotalDiamonds > 0) {
                        final List<Item> searchResult = vdbResponse.body.items;
                        mSearchResult.addAll(searchResult);
                        mNoResult.setVisibility(View.GONE);

                        addPromotions(page, vdbResponse.body.getAdList());

                        // Paging is re-armed here before the adapter is notified; the other
                        // fetches do it in the opposite order.
                        mScrollListener.reset();
                        mScrollListener.setListener(ResultFragment.this::currentPageIncrement);

                        mDiamondsCounter += searchResult.size();

                        mAdapter.notifyDataSetChanged();

                        updateCountOnToolbar(mTotalDiamonds);
                    } else {
                        if ((ResultFragment.this.getActivity() != null) && !ResultFragment.this.getActivity().isFinishing()) {
                            ResultFragment.this.hideProgress();
                            showResultError();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                super.onFailure(call, t);
                if (!call.isCanceled()) {
                    ResultFragment.this.hideProgress();
                }
            }
        });
    }

    /**
     * With a custom search menu, the stored jewelry type whose search key matches is marked
     * selected and becomes the only selected type; if several match, the last one wins. Otherwise
     * the style key is added directly with an empty value.
     */
    private void alterJewelrySearchParams(Map<String, Object> jewelryParams, String jewelrySearchParam) {
        if (SignedUser.isCustomSearchMenu()) {
            LocalRepository localRepository = new LocalRepository();

            ArrayList<JewelryType> allJewelryTypes = localRepository.getJewelryTypes();
            if (allJewelryTypes != null) {
                for (JewelryType type : allJewelryTypes) {
                    // match jewelry type search key
                    if (TextUtils.equals(type.searchKey, jewelrySearchParam)) {
                        ArrayList<JewelryType> wrapper = new ArrayList<>();
                        type.isSelected = true;
                        wrapper.add(type);
                        mSearchParams.selectedJewelryTypesv2 = wrapper;
                    }
                }
            }
        } else {
            jewelryParams.put(String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    "jewelry[jewelry_styles][%s][]", jewelrySearchParam), "");
        }
    }

    //we will select all the styles for the same category by default
    private ProxyRetrofitQueryMap getJewelryStyles() {
        // Assumes selectedJewelryTypesv2 is not null. A type marked selected sends "" (all
        // subtypes); a partly selected type sends the search keys of its selected subtypes; a type
        // without subtypes sends "" if anything in it is selected; an unselected type sends
        // nothing.
        ProxyRetrofitQueryMap queryMap = new ProxyRetrofitQueryMap(new HashMap<>());
        for (JewelryType type : mSearchParams.selectedJewelryTypesv2) {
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
            ArrayList<ArrayList<Object>> jewelryTypebBackStack = mSearchParams.jewelryTypebBackStack;
            // Only a back stack with more than one entry is checked, and index 1 of its last entry
            // holds the type. If nothing beneath that type is selected, the whole style is
            // requested with an empty value; a cast failure keeps the map as built so far.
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
                        for (LinkedTreeMap subtypeMap : subTypes) {
                            Object isSelectedObject = subtypeMap.get("isSelected");
                            if (isSelectedObject instanceof Boolean) {
                                // Stops at the first subtype marked true; a non-Boolean value is
                                // skipped.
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

    /**
     * Skipped once the activity is finishing, since the view may be going away.
     */
    private void showResultError() {
        if (getActivity() != null && !getActivity().isFinishing())
            setupNoResultView();
    }

    /**
     * Uses the first no-result entry of the custom menu allowed for this price mode, with its
     * description as tappable text; links in it come back through onPublicLinkClicked. Without
     * such an entry the local strings are used.
     */
    public void setupNoResultView() {
        mNoResult.setVisibility(View.VISIBLE);
        CustomMenu.SearchItem menuItems = mCustomMenu.resultList;
        ArrayList<CustomMenu.MenuItem> noResultMenuItems = new ArrayList<>();
        if (menuItems != null) {
            noResultMenuItems = DataUtils.filterMenuItems(
                    menuItems.getMenuItems(), mPriceMode,
                    getActivity().getResources().getStringArray(R.array.no_result_view_menu_items));
            if (noResultMenuItems.size() > 0) {
                mNoResult.setTitle(noResultMenuItems.get(0).getLongName());
                if (noResultMenuItems.get(0).getDescription() != null) {
                    mNoResult.setDescriptionText((VdbTextWidget) mNoResult.getTitleDescription(),
                            noResultMenuItems.get(0).getDescription(), this);
                } else {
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

    /**
     * Items with dynamic configured prices are shared through a generated link carrying the stored
     * SKUs, price and chosen configuration; any other item is shared through the activity, with
     * the progress bar when a progress dialog exists.
     */
    public void onShareButtonClicked(Item item) {
        if (CartConfigurationUtils.configuredItemWithDynamicPrice(item)) {
            getJewelryShareLink(item.getId(), sku, internal_sku, Double.toString(item.getTotal_sales_price()), displayConfigurationList, new HashMap<>());
        } else {
            if (mProgressDialog != null) {
                ((VdbBaseActivity) requireActivity()).onShareClicked(item, mProgressDialog.getProgressBar());
            } else {
                ((VdbBaseActivity) requireActivity()).onShareClicked(item, null);
            }
        }
    }

    /**
     * Builds the share request with keys such as "[config][metal]" for each configuration, plus
     * the SKUs and total price when set. On success the system chooser opens with the title and
     * link; a missing link is routed to onFailure, which hides the progress indicator.
     */
    public void getJewelryShareLink(int itemId, String parentSku, String parentInternalSku, String totalPrice, List<ItemDisplayConfiguration> configOptions, HashMap<String, String> personalization) {
        JsonObject postParams = new JsonObject();
        postParams.addProperty("stock_item_id", itemId);
        postParams.addProperty("priceMode", mPriceMode);
        postParams.addProperty("stock_item_type", mProductTypeString);
        postParams.addProperty("share_via", "native");
        // Configuration options are sent even when unset, as empty strings, while personalization
        // entries without a value are left out.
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
                // Any response without a link ends up here, so the progress indicator is always
                // cleared.
                onFailure(call, new Throwable());
            }

            @Override
            public void onFailure(Call<ShareData> call, Throwable t) {
                super.onFailure(call, t);
                hideProgress();

            }
        });
    }

    /**
     * Adds "key[type]" for each entry with a value; entries with an empty or null value are
     * skipped, and a null or empty map adds nothing.
     */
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
     * With addBlank, options without a selected value are still sent as empty strings; without it
     * they are skipped.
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

    /**
     * Fetches the item's SKU and internal SKU and stores them in fields for the share link; a
     * share started before this response arrives uses the values stored at that moment.
     */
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

    /**
     * Opens the item's detail screen. With the jewelry builder, a details fragment is pushed as a
     * crumb on MainActivity; otherwise an activity is started through the result launcher so
     * changes come back to the list. Jewelry with custom design opens the configurator, and
     * configurable items open JewelryConfigurationActivity.
     */
    public void onDiamondClicked(Item item, int index) {
        Bundle data = new Bundle();
        data.putInt("diamond_id", item.getId());
        data.putParcelable("search_param", mSearchParams);
        data.putInt("diamond_index", index);
        data.putInt("search_page", mCurrentPage);
        // The pair id comes from the last Intent returned by a details screen, 0 if there was
        // none.
        data.putInt("pair_diamond_id", this.data.getIntExtra("pair_diamond_id", 0));
        data.putString("product_type", mProductTypeString);
        if (mSearchParams != null && mSearchParams.labs != null) {
            data.putStringArrayList("diamond_labs", new ArrayList<>(mSearchParams.labs));
        }
        data.putBoolean("enter_second_flow", enterSecondFlow);
        // Once an earring style is clicked the flag stays true for later clicks too.
        if (item.getJewelry_style() != null && (item.getJewelry_style().toLowerCase().contains("earring"))) {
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
            // When the new detail page is enabled for this product it replaces both activity paths
            // below.
            if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(mProductTypeString)) {
                intent = ProductDetailsViewUtils.getInstance().getDetailPageIntent(mProductTypeString, data, item, getActivity());
                intentActivityResultLauncher.launch(intent);
                return;
            }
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

    /**
     * The discount sort key is removed and its opposite appended, so it moves to the end: ["price
     * ASC", "discount_percent DESC"] becomes ["price ASC", "discount_percent ASC"].
     */
    private void modifyDiscountLogic(List<String> mSortList) {
        // swaps the direction of the discount percentage sort
        if (mSortList.contains("discount_percent DESC")) {
            mSortList.remove("discount_percent DESC");
            mSortList.add("discount_percent ASC");
        } else if (mSortList.contains("discount_percent ASC")) {
            mSortList.remove("discount_percent ASC");
            mSortList.add("discount_percent DESC");
        }
    }

    /**
     * Every row's in-cart flag is replaced by membership in CART_ITEM_LIST, so rows missing from
     * the list lose the flag; without the extra nothing changes.
     */
    public void updateBulkResponse(Intent intent) {
        if (intent != null) {
            ArrayList<Integer> cartItemIds = intent.getIntegerArrayListExtra("CART_ITEM_LIST");
            if (mSearchResult.size() > 0 && cartItemIds != null) {
                for (Item item : mSearchResult) {
                    item.setInCart(cartItemIds.contains(item.getId()));
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The animation runs only when a source view is given; the badge always shows the server's
     * count.
     */
    private void onFavoriteClicked(int functionType, int totalFavoriteCount, boolean showAnimation, View actionView) {
        if (showAnimation && actionView != null) {
            animateFavoriteView(actionView);
        }
        setBadgeText(totalFavoriteCount);
    }

    private void fetchUnifiedTotalFavorites() {
        // "mix" asks for one count across all product types.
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

    /**
     * Picks the count request by product type; lab-grown diamonds share the diamond request with a
     * lab_grown filter.
     */
    private void fetchTotalFavorites() {
        Call<FavoriteCount> favoriteCallback;

        if (isProductTypeGemStone) {
            favoriteCallback = Api.getService().getTotalGemFavorites();
        } else if (isProductTypeJewelry) {
            favoriteCallback = Api.getService().getTotalJewFavorites();
        } else {
            Map<String, Object> filters = new HashMap<>();
            if (isProductTypeLabGrown)
                filters.put("lab_grown", true);
            favoriteCallback = Api.getService().getTotalFavorites(filters);
        }

        favoriteCallback.enqueue(new VDBCallback<FavoriteCount>(getActivity()) {
            @Override
            public void onResponse(Call<FavoriteCount> call, Response<FavoriteCount> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // A successful response is expected to carry a body; a count of 0 hides the
                    // badge through setBadgeText.
                    mFavoriteCount = response.body().data.count;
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

    /**
     * Flies a copy of the tapped icon to the favorites menu item: the copy is added to the
     * window's decor view at the icon's screen position, then moves, shrinks to 20% and fades over
     * 400 ms, and is removed when the animation ends.
     */
    private void animateFavoriteView(final View view) {

        // Nothing is animated once the activity is finishing, since the decor view may be gone.
        if (getActivity() == null || getActivity().isFinishing()) return;

        final ImageView clone = new ImageView(getContext());
        final int[] locations = new int[2];
        final int[] destination = new int[2];
        int width = view.getWidth();

        view.getLocationOnScreen(locations);

        clone.setX(locations[0]);
        clone.setY(locations[1]);
        clone.setLayoutParams(new FrameLayout.LayoutParams(width, width));
        Drawable drawable;
        if (view instanceof VdbButtonWidget) {
            drawable = ((VdbButtonWidget) view).getButtonImage();
        } else {
            drawable = ((ImageView) view).getDrawable();
        }
        clone.setImageDrawable(drawable);
        mDecorView.addView(clone);

        mFavorite.getActionView().getLocationOnScreen(destination);

        AnimatorSet animation = new AnimatorSet();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(clone, "translationY", clone.getY(), pxFromDp(16));
        // The horizontal target is the menu item's left edge minus half the icon width plus 8 dp;
        // at density 2 with the item at 1000 px and a 60 px icon that is 1000 - 30 + 16 = 986.
        animation.playTogether(
                ObjectAnimator.ofFloat(clone, "translationX", clone.getX(), destination[0] - width / 2 + pxFromDp(8)),
                translationY,
                ObjectAnimator.ofFloat(clone, "scaleX", 1f, 0.2f),
                ObjectAnimator.ofFloat(clone, "scaleY", 1f, 0.2f),
                ObjectAnimator.ofFloat(clone, "alpha", 1f, 0.2f));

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

    /**
     * Truncates toward zero, so 8 dp at density 2.625 gives 21 px.
     */
    private int pxFromDp(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    /**
     * Formats the count with grouping separators from the current locale, such as 12345 as
     * "12,345" in an English locale, then adds the pair label for diamond or lab-grown pair
     * results and the plain results label otherwise.
     */
    public String getToolbarTitle(int total) {
        String toolbarTitle;

        final DecimalFormat formatter = new DecimalFormat("#,###");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils.getInstance().getCurrentLocale());
        symbols.setDecimalSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        toolbarTitle = formatter.format(total);

        if ((misProductTypeDiamond || isProductTypeLabGrown) && is_pair_results) {
            toolbarTitle = toolbarTitle + " " + getLocalizedString("pair_results");
        } else {
            toolbarTitle = toolbarTitle + " " + getLocalizedString("results");
        }

        return toolbarTitle;
    }
    @Override
    public void filterCount(int count) {
        // The filter panel reports how many filters exist; with none the filter button is hidden.
        mFilter.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles the select-all checkbox and the three actions of the options sheet, which act on the
     * item last clicked in onResultItemClick.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checkbox used for global selection of list results.
            case R.id.selection_checkbox:
                // The selection is rebuilt from scratch, and only entries whose getItemViewType()
                // is 0 are touched.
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
                mAdapter.notifyDataSetChanged();
                updateBulkActionInfo();
                break;
            case R.id.txt_add_to_cart:
                if (checkPublicUser()) {
                    launchLoginActivity();
                    optionsBottomSheetDialog.dismiss();
                    return;
                }
                // With bulk requests enabled the action toggles the item in the bulk list;
                // otherwise it only adds to the cart chosen by addToCartApiCall.
                if (isBulkEnabled) {
                    optionsBottomSheetDialog.dismiss();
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
                // Sharing needs a signed-in account, so public users are sent to login.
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

    /**
     * The live panel's selection wins, then the filters passed in, then an empty list, so callers
     * never get null.
     */
    public List<String> getSelectedFilters() {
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

    /**
     * When the coach overlay does not apply, only a server message is shown, for 3 seconds.
     * Otherwise the server message or the default sorting hint is shown unless the product has
     * custom sorting, and the banner is hidden after 3 seconds.
     */
    private void sortingBannerVisibility() {
        if (mSearchParams == null || mSearchParams.showItemsWithImagesOnly || mPriceMode == PriceMode.GREEN || SignedUser.getUser() == null || !SignedUser.showFeatureResultsCoachOverlay() || isProductTypeJewelry) {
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
        mItemSortMessageTextView.postDelayed(() -> mItemSortMessageTextView.setVisibility(View.GONE), 3000);
    }

    /**
     * Returns the live object, so changes made by callers affect the next fetch.
     */
    public SearchParams getSearchParams() {
        return mSearchParams;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.mSearchParams = searchParams;
    }

    /**
     * Public users are sent to login and nothing else happens.
     */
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
            // Outside the builder the activity closes with a result telling its caller to open the
            // collection.
            requireActivity().setResult(Constants.COLLECTION_ACTION_PERFORMED);
            requireActivity().finish();
        }
    }

    private void setInfoSectionDetails() {
        mInfoSection.setStretchAllColumns(true);
        // One row with one column per allowed info entry.
        mInfoSection.setTableMatrix(1, filteredMenuItems.size(), R.layout.info_vertical_item);
    }

    /**
     * Email, favorites and share accept at most 50 selected rows (51 shows a toast), and email and
     * share also need a signed-in account; a bulk request has no limit and goes straight to
     * performAction.
     */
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

    /**
     * Needs at least one selected row. Sharing opens the share-type sheet, whose choice comes back
     * through onItemSelected; other actions are sent as one BulkAction with the selected ids, and
     * a successful response's message is shown and the local flags updated.
     */
    private void performAction(String action) {
        if (selectedItems.size() == 0) {
            Toast.makeText(getContext(), getLocalizedString("select_items_for_bulk_actions"), Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.equals(action, "share_items")) {
                setUpBottomSheetForShare(this, getLocalizedString("native_share_type_question_collection"));
                showBottomSharePopUp(selectedItems.size());
            } else {
                showProgress();
                BulkAction bulkAction = new BulkAction(action, mPriceMode, mProductTypeString, getItemIds());
                Api.getService().bulkActionPerformed(bulkAction).enqueue(new VDBCallback<BulkActionResult>(getContext()) {
                    @Override
                    public void onResponse(Call<BulkActionResult> call, Response<BulkActionResult> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            BulkActionResult bulkActionResult = response.body();
                            if (bulkActionResult != null) {
                                BulkActionResult.Response bulkActionResponse = bulkActionResult.getResponse();
                                BulkActionResult.Header headerResponse = bulkActionResponse.getHeader();
                                Toast.makeText(ResultFragment.this.getContext(), headerResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                ResultFragment.this.updateAdapterSelections(action, bulkActionResponse.getBody());
                            }
                        }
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

    /**
     * For a bulk request the per-item results set in-cart flags and the badge. For favorites, rows
     * not yet favorite are marked and counted, so three selected rows with one already favorite
     * add 2.
     */
    private void updateAdapterSelections(String action, BulkActionResult.Body body) {
        if (TextUtils.equals(action, "bulk_request")) {
            if (body != null) {
                JsonElement jsonResult = body.getResultData();
                if (jsonResult instanceof JsonArray) {
                    JsonArray resultData = (JsonArray) jsonResult;
                    filteredSelectedList(resultData);
                    updateBulkRequestCount();
                }
            }
        } else if (TextUtils.equals(action, "add_favorites")) {
            for (Item item : selectedItems) {
                if (mSearchResult.contains(item)) {
                    Item diamondItem = mSearchResult.get(mSearchResult.indexOf(item));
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

    /**
     * Each result entry must carry stock_item_id and added; every added id marks the selected row
     * as in cart and raises the shared cart count by one.
     */
    private void filteredSelectedList(JsonArray resultData) {
        for (int i = 0; i < resultData.size(); i++) {
            JsonObject jsonObject = resultData.get(i).getAsJsonObject();
            int stockItemId = jsonObject.get("stock_item_id").getAsInt();
            boolean isAdded = jsonObject.get("added").getAsBoolean();
            if (isAdded) {
                for (Item item : selectedItems) {
                    if (item.getId() == stockItemId) {
                        item.setInCart(true);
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

    /**
     * Opens the email export screen with the selected ids and the query of the last search request
     * as JSON, so the export reflects the same search.
     */
    private void moveToEmailPdfView() {
        Intent intent = new Intent(getContext(), VDBFragmentActivity.class);
        intent.putExtra("FRAGMENT_NAME", ShareExcelPdfFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("search_param_json", getApiRequestSearchParams());
        bundle.putIntegerArrayList("diamonds", getItemIds());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Without a request yet the export gets an empty JSON object.
     */
    private String getApiRequestSearchParams() {
        String params;
        if (call != null) {
            params = StringUtils.getJsonFromQuery(call.request().url().query()).toString();
        } else {
            params = new JsonObject().toString();
        }
        return params;
    }

    /**
     * Toggles one row's selection; any single toggle clears the select-all checkbox. Out-of-range
     * positions are ignored.
     */
    private void onItemSelected(int position) {
        if (position >= 0 && position < mSearchResult.size()) {
            Item item = mSearchResult.get(position);
            if (item.isSelected()) {
                item.setSelected(false);
                selectedItems.remove(item);
            } else {
                item.setSelected(true);
                selectedItems.add(item);
            }
            if (itemSelectionButton.isSelected()) {
                itemSelectionButton.setSelected(false);
            }
            mAdapter.notifyItemChanged(position);
            updateBulkActionInfo();
        }
    }

    /**
     * The bulk button is enabled as soon as one row is selected; the info sections show only with
     * a selection and at least one configured entry.
     */
    private void updateBulkActionInfo() {
        int pcs = selectedItems.size();
        if (pcs > 0) {
            bulkActionButton.setButtonEnabledBulkAction();
        }
        bulkActionBadge.setVisibility(pcs > 0 ? View.VISIBLE : View.GONE);
        bulkActionBadge.setText(String.valueOf(pcs));
        mInfoSection.setVisibility(pcs > 0 && filteredMenuItems.size() > 0 ? View.VISIBLE : View.GONE);
        mLinearInfoSection.setVisibility(pcs > 0 && filteredMenuItems.size() > 0 ? View.VISIBLE : View.GONE);
        mInfoSection.populateHorizontally(getInfoMap(),true);
    }

    /**
     * Recomputes the totals first, then fills one value per allowed entry keyed by its long name.
     */
    private LinkedHashMap<String, String> getInfoMap() {
        getSelectedStonesInfo();
        for (CustomMenu.MenuItem menuItem : filteredMenuItems) {
            arrayMap.put(menuItem.getLongName(), getItemValue(menuItem.getName()));
        }
        return arrayMap;
    }

    /**
     * Unlisted entries give null. The discount is left out only in a non-custom app that hides
     * lab-grown discounts for a lab-grown search; "-" replaces it when avgDiscountFancy says so.
     */
    private String getItemValue(String menuItem) {
        String itemValue = null;
          switch (menuItem) {
            case "Discount RL":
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

    /**
     * Averages are weighted by carat. Stones of 1.0 and 1.5 ct, sales prices 4000 and 5000, list
     * prices 5000 and 7500: 2.5 ct, total 9000, 3600 per carat, list 5000 per carat, discount
     * (3600 / 5000 - 1) * 100 = -28.
     */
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
        // With nothing selected the stored totals keep their earlier values. If the carats sum to
        // 0, the double divisions give infinity or NaN rather than throwing.
        if (selectedItems.size() > 0) {
            totalCarat = carat;
            totalPrice = salesPrice;
            avgPricePerCarat = salesPrice / carat;
            // The list price per carat is rounded to a whole number before the discount is
            // computed.
            int rapnetPricePerCarat = (int) Math.round(rapnetPrice / carat);
            if (ViewUtils.hideDiscountFieldForFancyColorDiamond(selectedItems)) {
                avgDiscountFancy = "-";
            } else {
                avgDiscount = (avgPricePerCarat / rapnetPricePerCarat - 1) * 100;
                avgDiscountFancy = null;
            }

        }
    }

    public String getValue(double value) {
        // Prices show without decimals when round-off is on and with two otherwise, after the
        // price mode's currency symbol.
        String val = SignedUser.showRoundOffPrices() ? Utils.noDecimalFormatter().format(value) : Utils.doubleDecimalFormatter().format(value);
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(mPriceMode), val);
    }

    public String getFormattedValue(double value) {
        // Two decimals by default, so 2.5 shows as "2.50"; the expo application prints the raw
        // value, "2.5".
        return String.format(LocaleUtils.getInstance().getCurrentLocale(),
                CustomSettings.isVDBExpoApplication() ? "%s" : "%.2f", value);
    }

    @Override
    public void onFilterCountUpdate(int selectedFilterCount) {
        this.selectedFilterCount = selectedFilterCount;
    }

    private void onBulkButtonClicked(int position, boolean addedToCart) {
        // Out-of-range positions are ignored, as a reset may have shortened the list since the
        // request began.
        if (position >= 0 && position < mSearchResult.size()) {
            mSearchResult.get(position).setInCart(addedToCart);
            updateBulkRequestCount();
        }
    }

    private void onAddToCart(int position, boolean addedToCart, String cartItemType) {
        if (position >= 0 && position < mSearchResult.size()) {
            mSearchResult.get(position).setInCart(addedToCart);
            // "retail_order" updates the shopping-cart badge and "order_cart" the order-cart
            // badge; other types change only the row's flag.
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
        // Records the row and position before dispatching, because the options sheet and the later
        // callbacks act on these fields. Unknown actions and out-of-range positions do nothing.
        if (position >= 0 && position < mSearchResult.size()) {
            diamondPosition = position;
            item = mSearchResult.get(position);
            switch (action) {
                default:
                    return;
                case "diamond_click_event":
                    onDiamondClicked(item, diamondPosition);
                    break;
                case "options_click_event":
                    // The sheet's cart row shows the bulk-list wording and icon when bulk requests
                    // are on, and the cart wording otherwise, depending on whether the item is
                    // already in.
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
                    // Items with dynamic configured prices cannot be added from here, so the cart
                    // row is hidden for them.
                    if (CartConfigurationUtils.configuredItemWithDynamicPrice(item)) {
                        txtAddToCart.setVisibility(View.GONE);
                        imageAddToCart.setVisibility(View.GONE);
                    } else {
                        if (isBulkEnabled || isCartOptionVisible) {
                            txtAddToCart.setVisibility(View.VISIBLE);
                            imageAddToCart.setVisibility(View.VISIBLE);
                        }
                    }
                    // Sharing from the options sheet is offered only in grid mode.
                    if (listRefineButton.isSelected()) {
                        shareButton.setVisibility(View.GONE);
                        shareImage.setVisibility(View.GONE);
                    } else {
                        shareButton.setVisibility(View.VISIBLE);
                        shareImage.setVisibility(View.VISIBLE);
                    }
                    if (CartConfigurationUtils.configuredItemWithStaticPrice(item) ||
                            CartConfigurationUtils.configuredItemWithDynamicPrice(item)) {
                        // For signed-in users, configured items get their SKUs fetched and their
                        // chosen options copied for a later share.
                        if (!checkPublicUser()) {
                            fetchTotalPrice(item);
                            List<ItemDisplayConfiguration> selectedDisplayConfig = ViewUtils.getJewelryConfiguredItems(item.getDisplayConfigurations());
                            displayConfigurationList.clear();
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

    /**
     * Records the redirect with the ad tracker, then follows the ad's link. A hierarchical link
     * with a "link" query parameter goes through the deep link manager, which either returns an
     * Intent to start or falls back to opening the link; any other link is opened directly.
     */
    private void onAdClicked(Item item) {
        if (item instanceof AdStructure) {
            AdStructure ad = (AdStructure) item;
            try {
                Uri deepLink = null;
                AdBannerUtils.trackAdEvent("redirection", requireContext(), "new_search",
                        ad, mProductTypeString, mPriceMode);
                if (!TextUtils.isEmpty(ad.getMediaRedirectLink())) {
                    Uri uri = Uri.parse(ad.getMediaRedirectLink());
                    if (uri.isHierarchical()) {
                        String redirectUrl = uri.getQueryParameter("link");
                        if (!TextUtils.isEmpty(redirectUrl)) {
                            deepLink = Uri.parse(redirectUrl);
                        }
                    }
                    // A deep link is used only when it parsed to a non-empty value.
                    if (null != deepLink && !deepLink.toString().isEmpty()) {
                        Uri redirectLink = deepLink;
                        deepLinkManager.processDeepLink(redirectLink, ViewUtils.getActivity(getActivity()),
                                (isItDeeplink, intent) -> {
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
                e.printStackTrace();
            }
        }
    }

    public void processLink(Uri uri) {
        try {
            // Every scheme is opened; a missing scheme is silently ignored.
            switch (Objects.requireNonNull(uri.getScheme())) {
                case "https":
                case "http":
                default:
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    AdBannerUtils.ACTIVITY_TYPE = "";
                    Intent intentData = new Intent();
                    intentData.putExtra("redirection", true);
                    getActivity().setResult(Activity.RESULT_OK, intentData);
                    break;
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Acts on the item last clicked: a favorite is removed, anything else added with the request
     * for its product type. The callbacks update whatever item the field holds when the response
     * arrives and make the tapped view clickable again.
     */
    private void addRemoveFavorites(@NonNull final View view) {

        if (item.isFavorite()) {
            this.showProgressDialog(getLocalizedString("removing_favorite"));
            Api.getService().deleteFavorite(item.getId(), CollectionsUtils.getType())
                    .enqueue(new VDBCallback<FavoriteResponse>(getActivity()) {
                        @Override
                        public void onResponse(@NonNull Call<FavoriteResponse> call, @NonNull Response<FavoriteResponse> response) {
                            super.onResponse(call, response);
                            view.setClickable(true);
                            ResultFragment.this.hideProgressDialog();
                            if (response.isSuccessful()) ResultFragment.this.item.setFavorite(false);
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
                call = Api.getService().favoriteDiamond(CollectionsUtils.getCollectionParams(misProductTypeDiamond ? "diamond" : "lab_grown_diamond", item.getId()));
            }
            call.enqueue(new VDBCallback<FavoriteResponse>(getActivity()) {
                @Override
                public void onResponse(@NonNull Call<FavoriteResponse> call, @NonNull Response<FavoriteResponse> response) {
                    super.onResponse(call, response);
                    view.setClickable(true);
                    ResultFragment.this.hideProgressDialog();
                    if (response.isSuccessful()) ResultFragment.this.item.setFavorite(true);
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

    /**
     * The toast shows the throwable's message.
     */
    private void onFavoriteResponseFailure(View view, Throwable t) {
        view.setClickable(true);
        ResultFragment.this.hideProgressDialog();
        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Works only while the activity is alive. After a successful add or remove, the adapter is
     * refreshed and the badge set to the server's count; adding also notifies the activity and
     * runs the fly animation.
     */
    private void updateFavoriteDiamonds(boolean isAddOperation, Response<FavoriteResponse> response, final View view) {
        FragmentActivity activity = getActivity();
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
                    onFavoriteClicked(diamondPosition, favCount, false, null);
                    toastMessage = getLocalizedString("item_favorite_removed");
                    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only items not yet in the cart are added; jewelry, or any product without the order cart,
     * goes to the retail cart and everything else to the order cart.
     */
    private void addToCartApiCall(@NonNull final View view) {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        optionsBottomSheetDialog.dismiss();
        if (!item.isInCart()) {
            if (TextUtils.equals(mProductTypeString, "jewelry") || !SignedUser.isOrderCardEnabled(mPriceMode)) {
                addToCart(item.getId(), "retail_order", view);
            } else {
                addToCart(item.getId(), "order_cart", view);
            }
        }
    }

    /**
     * On success onSuccessResponse handles it as a removal, which lowers the shared count and
     * clears the row's flag.
     */
    private void deleteFromCart(int itemId, @NonNull final View view) {
        ResultFragment.this.showProgressDialog(getLocalizedString("removing_item_from_bulk_list"));
        Api.getService().deleteCartItem(itemId).enqueue(new VDBCallback<CartItemsResult>(getActivity()) {
            @Override
            public void onResponse(@NonNull Call<CartItemsResult> call, @NonNull Response<CartItemsResult> response) {
                super.onResponse(call, response);
                ResultFragment.this.hideProgressDialog();
                if (response.isSuccessful()) {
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

    /**
     * Builds the cart request and lets CartManager send it. A progress dialog appears for every
     * cart type except "add_to_order_cart", with the cart message for "retail_order" and the bulk
     * message otherwise. Both callback paths dismiss the dialog and the options sheet.
     */
    private void addToCart(final int itemId, @NonNull final String cartType, @NonNull final View view) {
        if (!TextUtils.equals(cartType, "add_to_order_cart")) {
            String rxBulkMessage = getLocalizedString("adding_item_to_bulk_list");
            ResultFragment.this.showProgressDialog(TextUtils.equals(cartType, "retail_order") ? getLocalizedString("adding_item_to_cart") : rxBulkMessage);
        }
        // The stock type follows the product type; anything not jewelry, gemstone or lab-grown
        // counts as a diamond.
        String itemType = TextUtils.equals(mProductTypeString, "jewelry") ? "Jewelry" : (TextUtils.equals(mProductTypeString, "gemstone")) ? "Gemstone" :
                TextUtils.equals(mProductTypeString, "lab_grown_diamond") ? "LabGrownDiamond" : "Diamond";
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

    /**
     * A zero error code updates the count and the clicked row; an add raises the count for
     * "request", "add_to_order_cart" or "retail_order", and other cart types make no count or row
     * change. A removal lowers the count. The message shows as a dialog for "add_to_order_cart"
     * and as a toast otherwise.
     */
    private void onSuccessResponse(View view, CartItemsResult.CartItemsResponse response, String cartType, boolean isAdd) {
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
                    message = getLocalizedString("item_removed_bulk_list");
                    CartDataProvider.cartCount--;
                    ResultFragment.this.onBulkButtonClicked(diamondPosition, false);
                }
                mAdapter.notifyItemChanged(diamondPosition);
            } else {
                message = response.getErrorMessage();
            }
            if (!TextUtils.isEmpty(message)) {
                if (TextUtils.equals(cartType, "add_to_order_cart")) {
                    showDialog(message);
                } else {
                    showToast(message);
                }
            }
        }
    }

    /**
     * Marks the item last clicked, not necessarily the row that the request was for.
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
        // A null choice, such as a dismissed sheet, does nothing.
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
        // Zero gives the generic title; any other value, including the -1 set by a reset, is
        // formatted as a count.
        return mTotalDiamonds == 0 ? getLocalizedString("search_results") : getToolbarTitle(mTotalDiamonds);
    }

    public Intent getHomePageIntent(CustomMenu.SearchItem menuItem, Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extras make MainActivity open the menu item's description URL in the new-search
        // view instead of its default menu.
        intent.putExtra("skip_default_menu_selection", true);
        intent.putExtra("pending_action_type", "action_view");
        intent.putExtra("pending_action_name", "new_search");
        intent.putExtra("home_page_url", menuItem.getDescription());
        intent.putExtra("product_type", mProductTypeString);
        return intent;
    }

    private void updateCountOnToolbar(int count) {
        // Inside the jewelry builder only the fragment on top may change the shared toolbar title.
        if (isJewelryBuilderEnabled && parentFragment instanceof JewelryBuilderParentFragment && !(((JewelryBuilderParentFragment) parentFragment).topFragment() instanceof ResultFragment)) {
            return;
        }
        if (this.isVisible()) {
            // A recreated second-flow screen sets the title 1.5 seconds later, using the count
            // stored in secondFlowCount when the delay ends.
            if (enterSecondFlow && isFragmentRecreatedJewBuilder) {
                secondFlowCount = count;
                mActivityToolBarTitle.postDelayed(() -> mActivityToolBarTitle.setText(getToolbarTitle(secondFlowCount)), 1500);
            } else
                mActivityToolBarTitle.setText(getToolbarTitle(count));
        }
    }

    @Override
    @Subscribe
    public void onEvent(BulkRequestUpdateEvent event) {
        // Only executed events for this product type count; every row with the matching id is
        // updated, not just the first.
        if (event != null && event.isEventExecuted() && TextUtils.equals(event.getProductType(), mProductTypeString)) {
            int itemId = event.getItemId();
            for (final Item item : mSearchResult) {
                if (item.getId() == itemId) {
                    int position = mSearchResult.indexOf(item);
                    item.setInCart(event.isAddedToBulkList());
                    mSearchResult.set(position, item);
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(FavoriteItemEvent event) {
        // Same matching as the bulk-list event, applied to the favorite flag.
        if (event != null && event.isEventExecuted() && TextUtils.equals(event.getProductType(), mProductTypeString)) {
            int itemId = event.getItemId();
            for (final Item item : mSearchResult) {
                if (item.getId() == itemId) {
                    int position = mSearchResult.indexOf(item);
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
        // A valid URL without a "link" parameter is opened as is. With one, the deep link manager
        // decides: a web-view result closes this screen with a back press, anything else opens the
        // original link. Any other string is treated as an email address and sent to a chooser.
        if (URLUtil.isValidUrl(link)) {
            String deepLinkParam = Uri.parse(link).getQueryParameter("link");
            if (TextUtils.isEmpty(deepLinkParam)) {
                processLink(Uri.parse(link));
                return;
            }
            deepLinkManager.processDeepLink(Uri.parse(deepLinkParam), (VdbBaseActivity) getActivity(), (toShowUrlInWebView, data) -> {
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
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(link));
            getActivity().startActivity(Intent.createChooser(emailIntent, "Send feedback"));
        }
    }

    @Override
    public void refreshUIAfterLogin() {
        // Marks the fragment as recreated, empties the list and asks for page 1 again, then
        // recomputes the features that depend on the signed-in user and rebuilds the sheets, which
        // also clears the selection.
        isFragmentRecreatedJewBuilder = true;
        mSearchResult.clear();
        mAdapter.notifyDataSetChanged();
        mCurrentPage = 1;
        searchMore(1);
        isBulkEnabled = SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode);
        isCartOptionVisible = checkCartVisibility();
        initBottomSheet();
        // The options menu is rebuilt only when this fragment is on top of the builder's stack.
        if (isJewelryBuilderEnabled && parentFragment instanceof JewelryBuilderParentFragment
                && ((JewelryBuilderParentFragment) parentFragment).topFragment() instanceof ResultFragment) {
            onCreateOptionsMenu(optionMenu, optionMenuInflater);
        }
    }

    /**
     * A null or empty list serializes to null, so no array is built for it; otherwise each element
     * is serialized through the context into a JsonArray.
     */
    static class CollectionAdapter implements JsonSerializer<List<?>> {
        @Override
        public JsonElement serialize(List<?> src, Type typeOfSrc,
                                     JsonSerializationContext context) {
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

    /**
     * Holds the bulk-action sheet's views, bound by ButterKnife in initBottomSheet. Each slot
     * stores its menu name as a tag, and onClick maps that tag to an action.
     */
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
            // The count comes from the badge text, showing "0" when the badge is empty, for
            // example "3" plus the localized "items selected".
            CharSequence text = bulkActionBadge.getText();
            itemSelected.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", TextUtils.isEmpty(text) ? "0" : text, getLocalizedString("items_selected")));
        }

        /**
         * Non-custom apps lose the email option, the rest is filtered for the price mode, and the
         * selection label is hidden when nothing remains. Each option fills the slot at its
         * position in the filtered list; the bulk-request option is placed only when that feature
         * is on, and its slot then stays hidden.
         */
        public void setBulkActionVisibility() {
            CustomMenu.SearchItem bulkActionItem = mCustomMenu.getSearchItem(mCustomMenu.getBulkActionOptions(), "BulkActionsOptions", mProductTypeString);
            if (bulkActionItem != null) {
                ArrayList<CustomMenu.MenuItem> menuItems = bulkActionItem.getMenuItems();
                if (!CustomSettings.isCustomApplication(getContext())) {
                    for (Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator(); iterator.hasNext(); ) {
                        CustomMenu.MenuItem menuItem = iterator.next();
                        if (TextUtils.equals(menuItem.getName(), "Email Excel/PDF BA")) {
                            iterator.remove();
                        }
                    }
                }
                ArrayList<CustomMenu.MenuItem> filteredList = DataUtils.filterMenuItems(menuItems, mPriceMode, getResources().getStringArray(R.array.bulk_action_options));
                if (filteredList.size() == 0) {
                    itemSelected.setVisibility(View.GONE);
                } else {
                    itemSelected.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < filteredList.size(); i++) {
                    CustomMenu.MenuItem item = filteredList.get(i);
                    if (TextUtils.equals(item.getName(), "Add to Bulk Request BA")) {
                        if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
                            configureItems(i, item);
                        }
                    } else {
                        configureItems(i, item);
                    }
                }
            }
        }

        /**
         * Slots are picked by position, not by name, so a favorites option at position 0 fills the
         * first slot; its tag still carries its own name, which onClick uses. Positions above 3
         * are not shown.
         */
        private void configureItems(int index, CustomMenu.MenuItem item) {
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
            // Views without a String tag, and tags not listed, are ignored.
            Object tag = v.getTag();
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
