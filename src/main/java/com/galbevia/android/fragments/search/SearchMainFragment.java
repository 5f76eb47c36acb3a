/*
 * Runs a search screen built around a circular dial of category buttons, where each category has
 * its own child search fragment. Tapping a dial button, or the More or Tier button, puts the
 * matching child fragment into the pager container, and the search button passes the shared
 * SearchParams to a listener that runs the search. onCreate reads the arguments and picks a
 * default anchor category. onCreateView builds an RxJava Completable that loads the dial titles
 * and remaps the anchor off the main thread; onViewCreated subscribes to it, and once the dial
 * reports its layout is ready, the anchor's fragment is shown. Child fragments report edits
 * through paramChanged, which refreshes the per-button arrow markers and copies each result into
 * static Utils flags. A NewSearchEvent for the same product type resets the params unless the
 * second flow is active, then returns to the anchor.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.Utils;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.events.NewSearchEvent;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment;
import com.galbevia.android.fragments.search.jewelry.SearchBrandsFragment;
import com.galbevia.android.fragments.search.jewelry.SearchJewelryTypeFragment;
import com.galbevia.android.fragments.search.jewelry.SearchJewelryTypeFragment2;
import com.galbevia.android.fragments.search.jewelry.SearchMetalFragment;
import com.galbevia.android.listeners.ViewPopulatedListener;
import com.galbevia.android.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click handler for its own buttons, the parameter-change listener for every child
 * search fragment that registers it, and the populated-layout listener of the dial.
 */
public class SearchMainFragment extends VdbBaseFragment implements View.OnClickListener,
        SearchFragmentBase.OnSearchParamChanged, ViewPopulatedListener {
    /**
     * Given in dp and turned into pixels by pxFromDp, so at a display density of 2.0 the search
     * icon moves up by 25 * 2 = 50 px.
     */
    private static final int SEARCH_ICON_TRANSLATION_HEIGHT = 25;
    CircleDial mCircleDial;
    View mFragmentPager;
    VdbButtonWidget moreButton;
    VdbButtonWidget tierButton;
    VdbButtonWidget searchButton;
    RelativeLayout mButtonsContainer;
    private SearchRequestedListener mSearchRequestedListener;
    /**
     * Title of the category whose fragment is current. It starts as a short default ("Shape" or
     * "Type"), the loader or onResume may pass it through getAnchor, and selectFragment overwrites
     * it with each title it opens. The dial click listener compares against it to ignore a tap on
     * the category already shown.
     */
    private String mAnchor;
    private ImageView mActivityToolBarLogo;
    private TextView mActivityToolBarTitle;
    /**
     * hideButtons enables the pager only while this is true; onCreateView sets it true and then,
     * through setButtonsInitialPosition, false again.
     */
    private boolean mIsButtonShow;
    private View mSearchIcon;
    /**
     * Read from the arguments and handed to the dial and to most child fragment factories. In
     * onEvent it also decides whether the existing params survive a new search.
     */
    private boolean enterSecondFlow;
    /**
     * The child fragment last created for the pager. The search, More and Tier listeners check its
     * concrete type to run a certificate search or show a range alert first, and
     * getJewelryTypeFragment uses it to choose showMainScreen.
     */
    public SearchFragmentBase mCurrentSearchFragment;
    /**
     * One shared params object; the same reference goes to the dial and to the search listener, so
     * replacing it (as onEvent does) needs a new setSearchParams call on the dial.
     */
    public SearchParams searchParams;
    private ShowcaseView showcaseView;
    /**
     * Loaded from the wheel customization. An empty array hides the button, entry 0 is its label,
     * and entry 1, when non-null, becomes the toolbar title on click.
     */
    private String[] moreButtonData;
    private String[] tierButtonData;
    /**
     * Long titles shown on the dial. verifyArrows treats each array index as the dial button index
     * it passes to changeArrowVisibility.
     */
    private String[] circleButtons;
    /**
     * Built in onCreateView but started only by the subscribe in onViewCreated, so nothing loads
     * before the view exists.
     */
    private Completable circleDialLoader;
    private boolean jewelryTypeEarring;
    /**
     * Set when the loader completes. When true, a Hearts and Arrows choice also counts toward the
     * More and Tier activated state in moreButtonStatus.
     */
    private boolean hasHeartArrowOptionInMoreView;
    private boolean fromMatchingPairImageClick;
    /**
     * Set from outside, usually through setListeners(MainActivity), and handed to the gem Type
     * fragment when it is created.
     */
    private GemTypeColorModeSelected mColorModeListener;
    /**
     * Handed to both jewelry type fragment variants in getJewelryTypeFragment.
     */
    private JewSubtypeModeSelected mJewSubtypeModeListener;

    /**
     * The bundle keys written here are the ones onCreate reads back, so a renamed key on either
     * side silently falls back to the read defaults (false or null).
     */
    public static SearchMainFragment getInstance(SearchParams params, String productType,
                                                 boolean enterSecondFlow, boolean jewelryTypeEarring, boolean fromMatchingImageClick) {

        final SearchMainFragment fragment = new SearchMainFragment();

        final Bundle arguments = new Bundle();
        arguments.putParcelable("search_param", params);
        arguments.putString("product_type", productType);
        arguments.putBoolean("enter_second_flow", enterSecondFlow);
        arguments.putBoolean("jewelry_type_earring", jewelryTypeEarring);
        arguments.putBoolean("from_matching_image_click", fromMatchingImageClick);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments every flag keeps its default and searchParams stays null until
        // getSearchParams builds a fresh one in onCreateView.
        final Bundle args = getArguments();
        if (args != null) {
            searchParams = args.getParcelable("search_param");
            enterSecondFlow = args.getBoolean("enter_second_flow", false);
            fromMatchingPairImageClick = args.getBoolean("from_matching_image_click", false);
            jewelryTypeEarring = args.getBoolean("jewelry_type_earring", false);
            String productType = args.getString("product_type");
            // Runs only for a non-empty type and before the anchor choice below, because that
            // choice reads the inherited product-type flags.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }

        // Default category: "Type" for gemstones and jewelry, "Shape" for everything else. The
        // lab-grown branch gives the same value as the default. The loader later passes this
        // through getAnchor, which may replace it.
        mAnchor = "Shape";
        if (isProductTypeGemStone) {
            mAnchor = "Type";
        } else if (isProductTypeJewelry) {
            mAnchor = "Type";
        } else if (isProductTypeLabGrown) {
            mAnchor = "Shape";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Lets the fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);

        // Called for its side effect: it builds params with lab and stone presets when none came
        // in the arguments, so the dial below never receives null.
        getSearchParams();

        final View view = inflater.inflate(R.layout.fragment_search_main, container, false);
        bindViews(view);
        setListeners();

        // Only the label comes from localization; the click behaviour is wired by setListeners
        // just above.
        searchButton.setBtnText(getLocalizedString("search"));
        mCircleDial.enterInSecondFlow(enterSecondFlow);
        mCircleDial.setSearchParams(searchParams);
        mCircleDial.setSearchMainFragment(this);
        // Overwritten at once by setButtonsInitialPosition at the end of this method, which sets
        // it back to false.
        mIsButtonShow = true;

        // Inner view of the search button; setButtonsInitialPosition moves this view rather than
        // the whole widget.
        mSearchIcon = searchButton.getButtonView();
        // Registers this fragment so the dial can call isLayoutPopulated once its buttons are laid
        // out.
        mCircleDial.setViewPopulatedListener(this);

        // The runnable reads the customization on a computation thread, and all view work waits
        // for doOnComplete on the main thread. Both button lists and the anchor are therefore set
        // before the dial gets them.
        circleDialLoader = Completable.fromRunnable(() -> {
            circleButtons = CustomSettings.getSearchWheelCustomization()
                    .getButtons(mCustomMenu, mProductTypeString, mPriceMode);
            mAnchor = CustomSettings.getSearchWheelCustomization().getAnchor(mAnchor);

        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Makes the activity window accept touches again once the dial data is in
                    // place.
                    requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Read here, after loading, so moreButtonStatus sees the setting for the
                    // current price mode and product type.
                    hasHeartArrowOptionInMoreView = CustomSettings.getSearchWheelCustomization()
                            .heartSwitchAvailable(mPriceMode, mProductTypeString);
                    // Installed before setMenuButtons so the first taps on the new buttons already
                    // reach selectSearchCategoryButton. A tap whose name equals mAnchor is
                    // dropped, so the current category is not rebuilt.
                    mCircleDial.setButtonClickedListener(new CircleDial.OnButtonClicked() {
                        @Override
                        public void imageButtonClicked(int index, boolean selected) {

                        }

                        @Override
                        public void clicked(String name, boolean selected) {
                            if (!TextUtils.equals(name, mAnchor)) {
                                selectSearchCategoryButton(name);
                            }
                        }
                    });
                    // Gives the dial the loaded titles. Their order fixes the indexes that
                    // verifyArrows uses later.
                    mCircleDial.setMenuButtons(circleButtons);
                    // Both visibilities need the customization already loaded, which is why they
                    // run in the completion callback and not in onCreateView.
                    setMoreButtonVisibility();
                    setTierButtonVisibility();
                });

        // The toolbar belongs to the host activity and must contain toolbar_title and
        // toolbar_logo. Both views are kept for updateToolBarTitle and the More and Tier
        // listeners.
        Toolbar mToolBar = requireActivity().findViewById(R.id.toolbar);
        mActivityToolBarTitle = mToolBar.findViewById(R.id.toolbar_title);
        mActivityToolBarLogo = mToolBar.findViewById(R.id.toolbar_logo);

        // Runs once per view creation; because it subtracts from the icon's current Y, a second
        // call would shift it a further 25 dp.
        setButtonsInitialPosition();

        return view;

    }

    /**
     * Every id here must exist in fragment_search_main; setListeners and the loader use these
     * fields without null checks.
     */
    private void bindViews(View view) {
        mCircleDial = view.findViewById(R.id.circle_dial);
        mButtonsContainer = view.findViewById(R.id.search_buttons_container);
        moreButton = view.findViewById(R.id.more_button);
        tierButton = view.findViewById(R.id.tier_button);
        searchButton = view.findViewById(R.id.main_search_button);
        mFragmentPager = view.findViewById(R.id.fragment_pager);
    }

    /**
     * Wires the three buttons to the listener fields declared further down. The overload that
     * takes a MainActivity does something different.
     */
    private void setListeners() {
        moreButton.setOnClickListener(moreButtonClickListener);
        tierButton.setOnClickListener(tierButtonClickListener);
        searchButton.setOnClickListener(searchButtonClickListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription goes into the inherited mCompositeDisposable, so its lifetime is tied
        // to that container.
        mCompositeDisposable.add(circleDialLoader.subscribe());
    }

    /**
     * An empty array hides the button and clears its label; otherwise entry 0 becomes the label,
     * e.g. {"More", "More options"} shows "More".
     */
    private void setMoreButtonVisibility() {
        moreButtonData = CustomSettings.getSearchWheelCustomization().getMoreButtonVisibility();
        moreButton.setVisibility(moreButtonData.length == 0 ? View.GONE : View.VISIBLE);
        moreButton.setBtnText(moreButtonData.length == 0 ? "" : moreButtonData[0]);
    }

    /**
     * Same rule as the More button: empty hides it, otherwise entry 0 is the label and entry 1 is
     * kept for the toolbar title on click.
     */
    private void setTierButtonVisibility() {
        tierButtonData = CustomSettings.getSearchWheelCustomization().getTierButtonVisibility();
        tierButton.setVisibility(tierButtonData.length == 0 ? View.GONE : View.VISIBLE);
        tierButton.setBtnText(tierButtonData.length == 0 ? "" : tierButtonData[0]);
    }

    /**
     * Builds a showcase overlay that highlights more_button with a hint and a 50 dp radius. The
     * stock end button is replaced by a hidden, disabled one, so touching outside is the way to
     * close it. The result is kept in showcaseView so the More and Tier listeners can hide it.
     */
    private void showOverlay() {
        final Button myButton = new Button(getContext());
        myButton.setText("");
        myButton.setEnabled(false);
        myButton.setVisibility(View.GONE);

        final ViewTarget target = new ViewTarget(R.id.more_button, requireActivity());
        showcaseView = new ShowcaseView.Builder(getActivity(), false, false)
                .setTarget(target)
                .setContentText(getString(R.string.tap_for_more_search_options))
                .setStyle(R.style.CouchOverlayTheme)
                .setShowCaseRadius(ViewUtils.parseDpValues(50))
                .replaceEndButton(myButton)
                .hideOnTouchOutside()
                .build();
    }

    /**
     * For each dial title, the checks below compare it with the long title of every known category
     * key. On a match they work out whether that category holds non-default selections, store the
     * answer in a static Utils flag and turn the arrow at that index on or off. A title can match
     * more than one check, and the last call for an index decides. It returns early when there are
     * no params or the fragment is detached.
     */
    private void verifyArrows() {
        if (searchParams == null || !isAdded()) {
            return;
        }

        // Read once before the loop so every button sees the same lists.
        final List<String> shapes = searchParams.getShapes();
        final List<String> labs = searchParams.getLabs();
        final List<String> locations = searchParams.getVendorLocations();
        final List<String> suppliers = searchParams.getSuppliers();
        final List<String> brands = searchParams.getBrands();
        final HashMap<String, ArrayList<Integer>> metals = searchParams.getMetalParams();

        for (int i = 0; i < circleButtons.length; i++) {
            // Reset for each button; the Shape and Type checks both use these locals for the
            // gemstone pair rules.
            boolean shapePairShowing = false;
            boolean pairEnabled = false;
            boolean makeVisible = false;

            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Argyle W"), circleButtons[i])) {
                // The marker is on only when argyleMap holds at least one entry.
                Utils.is_ARGYLE_W = searchParams.argyleMap != null && !searchParams.argyleMap.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_ARGYLE_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Treatments W"), circleButtons[i])) {
                // For gemstones this is a non-empty treatment other than the localized "all"; for
                // diamond and lab-grown it is any enhancement; otherwise false.
                Utils.is_Treatment = getTreatmentVisibility();
                mCircleDial.changeArrowVisibility(i, Utils.is_Treatment);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Budget W"), circleButtons[i])) {
                // On when the active price range differs from its defaults, as worked out in
                // checkPriceVisibility.
                Utils.is_Budget = checkPriceVisibility();
                mCircleDial.changeArrowVisibility(i, Utils.is_Budget);
            }
            // This check can only turn the arrow on; with an empty stoneFilter it leaves the arrow
            // as any earlier call set it.
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Stone W"), circleButtons[i])
                    && !TextUtils.isEmpty(searchParams.stoneFilter)) {
                mCircleDial.changeArrowVisibility(i, true);
            }
            // Gemstones with the pair section shown light the arrow only when shapes are chosen,
            // so a pair alone does not count. For example, pair set with empty shapes gives
            // pairEnabled true and makeVisible false, and the arrow stays off even though
            // is_SHAPE_W is true. Other product types light it for either a pair or any shape.
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Shape W"), circleButtons[i])) {
                if (isProductTypeGemStone) {
                    if (SignedUser.showPairSectionOnTypeScreen()) {
                        makeVisible = searchParams.shapes != null && !searchParams.shapes.isEmpty();
                        pairEnabled = true;
                        shapePairShowing = true;
                    }
                    Utils.is_SHAPE_W = searchParams.pair != null ||
                            (searchParams.shapes != null && !searchParams.shapes.isEmpty());
                    // Reads as: when the pair section is on and no shape is chosen, force false;
                    // otherwise use is_SHAPE_W.
                    mCircleDial.changeArrowVisibility(i, pairEnabled && !makeVisible ? false : Utils.is_SHAPE_W);
                } else {
                    // Uses the list from getShapes() taken before the loop, whereas the gemstone
                    // branch reads the shapes field directly.
                    Utils.is_SHAPE_W = searchParams.pair != null ||
                            (shapes != null && !shapes.isEmpty());
                    mCircleDial.changeArrowVisibility(i, Utils.is_SHAPE_W);
                }
            }
            // This check runs after the Treatments check above for the same index, so for a
            // Treatments button it keeps that result and also counts the treatment list.
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Treatments W"), circleButtons[i])) {
                mCircleDial.changeArrowVisibility(i, Utils.is_Treatment
                        || (searchParams.treatment_list != null && !searchParams.treatment_list.isEmpty()));
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("QualityGrade W"), circleButtons[i])) {
                // On for any non-empty quality grade list.
                mCircleDial.changeArrowVisibility(i, searchParams.quality_grade != null && !searchParams.quality_grade.isEmpty());
            }

            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Carat W"), circleButtons[i])) {
                // The defaults are 0 and 1000 carats. A minimum of 0.5 turns the arrow on; 0 to
                // 1000 leaves it off. These are exact float comparisons.
                Utils.is_Carat = searchParams.minCarat != 0.0f || searchParams.maxCarat != 1000.0f;
                mCircleDial.changeArrowVisibility(i, Utils.is_Carat);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Color W"), circleButtons[i])) {
                // Which colour lists count depends on the colour switch setting; see
                // getArrowVisibilityOnColor.
                Utils.is_COLOR_W = getArrowVisibilityOnColor();
                mCircleDial.changeArrowVisibility(i, Utils.is_COLOR_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Clarity W"), circleButtons[i])) {
                Utils.is_CLARITY_W = searchParams.clarities != null && !searchParams.clarities.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_CLARITY_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Cps W"), circleButtons[i])) {
                // Polish, cut grade and symmetry share one button, so a choice in any of the three
                // lights it.
                Utils.is_CPS_W = (searchParams.polishes != null && !searchParams.polishes.isEmpty())
                        || (searchParams.cutGrades != null && !searchParams.cutGrades.isEmpty())
                        || (searchParams.symmetries != null && !searchParams.symmetries.isEmpty());
                mCircleDial.changeArrowVisibility(i, Utils.is_CPS_W);
            }

            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Lab W"), circleButtons[i])) {
                Utils.is_LAB_W = labs != null && !labs.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_LAB_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("DepthTable W"), circleButtons[i])) {
                // Both depth and table default to 0 to 100 here; moving any one of the four
                // bounds, e.g. maxTable to 65, turns the arrow on.
                Utils.is_Depth = searchParams.minDepth != 0.0f || searchParams.maxDepth != 100.0f || searchParams.minTable != 0.0f || searchParams.maxTable != 100.0f;
                mCircleDial.changeArrowVisibility(i, Utils.is_Depth);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Location W"), circleButtons[i])) {
                // On when any vendor location is selected.
                Utils.is_LOCATION_W = getArrowVisibilityOnLocation();
                mCircleDial.changeArrowVisibility(i, Utils.is_LOCATION_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Supplier W"), circleButtons[i])) {
                // Same null-or-empty rule as the other lists; "Loc/Sup W" further down combines
                // this list with locations.
                Utils.is_SUPPLIER_W = suppliers != null && !suppliers.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_SUPPLIER_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Fluor W"), circleButtons[i])) {
                Utils.is_FLUOR_W = searchParams.fluorescences != null && !searchParams.fluorescences.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_FLUOR_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Brands W"), circleButtons[i])) {
                // Brands and metals are checked for both null and empty; an empty metal map counts
                // as unset.
                Utils.is_BRANDS_W = brands != null && !brands.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_BRANDS_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Metal W"), circleButtons[i])) {
                Utils.is_METAL_W = metals != null && !metals.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_METAL_W);
            }
            // For jewelry with a custom menu, the v2 type list must exist and either hold an entry
            // or have a watch type other than "off". A null v2 list keeps the arrow off whatever
            // the watch type. Other jewelry uses jewelry_types. For gemstones with the pair
            // section shown, a set pair also lights the arrow, e.g. empty gem_type with a pair
            // gives true.
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Type W"), circleButtons[i])) {
                if (isProductTypeJewelry) {
                    if (SignedUser.isCustomSearchMenu()) {
                        Utils.is_TYPE_W = searchParams.selectedJewelryTypesv2 != null &&
                                (searchParams.selectedJewelryTypesv2.size() > 0 ||
                                        (searchParams.mWatchType != null && !searchParams.mWatchType.equals("off")));
                        mCircleDial.changeArrowVisibility(i, Utils.is_TYPE_W);
                    } else {
                        Utils.is_TYPE_W = searchParams.jewelry_types != null && searchParams.jewelry_types.size() > 0;
                        mCircleDial.changeArrowVisibility(i, Utils.is_TYPE_W);
                    }

                } else {
                    if (isProductTypeGemStone) {
                        if (SignedUser.showPairSectionOnTypeScreen()) {
                            shapePairShowing = true;
                            pairEnabled = searchParams.pair != null;
                        }
                    }
                    Utils.is_TYPE_W = searchParams.gem_type != null && !searchParams.gem_type.isEmpty();
                    makeVisible = Utils.is_TYPE_W || (shapePairShowing && pairEnabled);
                    mCircleDial.changeArrowVisibility(i, makeVisible);
                }
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Measurements W"), circleButtons[i])) {
                // The measurement ranges have their own per-product bounds; see
                // changeArrowVisibilityForMeasurement.
                changeArrowVisibilityForMeasurement(i);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Origin W"), circleButtons[i])) {
                Utils.is_ORIGIN_W = searchParams.countriesOfOrigin != null && !searchParams.countriesOfOrigin.isEmpty();
                mCircleDial.changeArrowVisibility(i, Utils.is_ORIGIN_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("H&A W"), circleButtons[i])) {
                // Needs the exact text "Hearts and Arrows"; any other value, including null,
                // counts as unset.
                Utils.is_HEART_ARROWS_W = TextUtils.equals(searchParams.heartAndArrow, "Hearts and Arrows");
                mCircleDial.changeArrowVisibility(i, Utils.is_HEART_ARROWS_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("FancyColor W"), circleButtons[i])) {
                // Any of the three fancy colour lists, including overtones alone, lights the
                // arrow.
                Utils.is_FANCY_COLOR_W = (searchParams.fancyColors1 != null && !searchParams.fancyColors1.isEmpty())
                        || (searchParams.fancyColors2 != null && !searchParams.fancyColors2.isEmpty())
                        || (searchParams.fancyColorsOvertones != null && !searchParams.fancyColorsOvertones.isEmpty());
                mCircleDial.changeArrowVisibility(i, Utils.is_FANCY_COLOR_W);
            }
            // More and Tier share one rule, so both flags get moreButtonStatus and both calls set
            // the same value on the same index. moreButtonStatus also refreshes the depth and
            // table flags in Utils.
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("More W"), circleButtons[i])
                    || TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Tier w"), circleButtons[i])) {
                Utils.is_MORE_W = moreButtonStatus();
                Utils.is_TIER_M_W = moreButtonStatus();
                mCircleDial.changeArrowVisibility(i, Utils.is_MORE_W);
                mCircleDial.changeArrowVisibility(i, Utils.is_TIER_M_W);
            }
            if (TextUtils.equals(CustomSettings.getSearchWheelCustomization().getLongTitle("Loc/Sup W"), circleButtons[i])) {
                // On when either suppliers or vendor locations hold an entry.
                Utils.is_LOCATION_SUPPLIER_W = (suppliers != null && !suppliers.isEmpty()) || (locations != null && !locations.isEmpty());
                mCircleDial.changeArrowVisibility(i, Utils.is_LOCATION_SUPPLIER_W);
            }
        }
    }

    /**
     * Calls getVendorLocations twice; the result is true only for a non-null, non-empty list.
     */
    private boolean getArrowVisibilityOnLocation() {
        return searchParams.getVendorLocations() != null && !searchParams.getVendorLocations().isEmpty();
    }

    /**
     * Gemstones keep a single treatment string, where empty or the localized "all" means no
     * filter. Diamonds and lab-grown keep an enhancements list. Any other product type never shows
     * this arrow.
     */
    private boolean getTreatmentVisibility() {
        if (isProductTypeGemStone) {
            return !(TextUtils.isEmpty(searchParams.treatment) || TextUtils.equals(searchParams.treatment, getString(R.string.all)));
        } else if (misProductTypeDiamond || isProductTypeLabGrown) {
            return searchParams.enhancements != null && !searchParams.enhancements.isEmpty();
        }
        return false;
    }

    /**
     * For diamonds and lab-grown stones, each range is compared with user-specific bounds from
     * SignedUser, parsed by FloatUtils. A "from" above its minimum or a "to" below its maximum
     * counts as set. Other products use fixed bounds of 0 and 100; for example, length 0 to 100
     * with width_to 8 sets is_meas_width_to, so the arrow turns on.
     */
    private void changeArrowVisibilityForMeasurement(int i) {
        if (misProductTypeDiamond || isProductTypeLabGrown) {
            // Writes all eight static flags even when the arrow ends up off, so other readers of
            // Utils see the current state.
            Utils.is_meas_length_from = searchParams.meas_length_from > FloatUtils.getFloatValue(SignedUser.getMinimumLengthValue());
            Utils.is_meas_length_to = searchParams.meas_length_to < FloatUtils.getFloatValue(SignedUser.getMaximumLengthValue());
            Utils.is_meas_width_from = searchParams.meas_width_from > FloatUtils.getFloatValue(SignedUser.getMinimumWidthValue());
            Utils.is_meas_width_to = searchParams.meas_width_to < FloatUtils.getFloatValue(SignedUser.getMaximumWidthValue());
            Utils.is_meas_depth_from = searchParams.meas_depth_from > FloatUtils.getFloatValue(SignedUser.getMinimumHeightValue());
            Utils.is_meas_depth_to = searchParams.meas_depth_to < FloatUtils.getFloatValue(SignedUser.getMaximumHeightValue());
            Utils.is_meas_ratio_from = searchParams.meas_ratio_from > FloatUtils.getFloatValue(SignedUser.getMinimumRatioValue());
            Utils.is_meas_ratio_to = searchParams.meas_ratio_to < FloatUtils.getFloatValue(SignedUser.getMaximumRatioValue());
            if (Utils.is_meas_length_from || Utils.is_meas_length_to ||
                    Utils.is_meas_width_from || Utils.is_meas_width_to ||
                    Utils.is_meas_depth_from || Utils.is_meas_depth_to ||
                    Utils.is_meas_ratio_from || Utils.is_meas_ratio_to) {
                mCircleDial.changeArrowVisibility(i, true);
            } else {
                mCircleDial.changeArrowVisibility(i, false);
            }
        } else {
            // Fixed bounds of 0 and 100 for the remaining product types; a value exactly on a
            // bound counts as unset.
            Utils.is_meas_length_from = searchParams.meas_length_from > 0;
            Utils.is_meas_length_to = searchParams.meas_length_to < 100;
            Utils.is_meas_width_from = searchParams.meas_width_from > 0;
            Utils.is_meas_width_to = searchParams.meas_width_to < 100;
            Utils.is_meas_depth_from = searchParams.meas_depth_from > 0;
            Utils.is_meas_depth_to = searchParams.meas_depth_to < 100;
            Utils.is_meas_ratio_from = searchParams.meas_ratio_from > 0;
            Utils.is_meas_ratio_to = searchParams.meas_ratio_to < 100;
            if (Utils.is_meas_length_from || Utils.is_meas_length_to ||
                    Utils.is_meas_width_from || Utils.is_meas_width_to ||
                    Utils.is_meas_depth_from || Utils.is_meas_depth_to ||
                    Utils.is_meas_ratio_from || Utils.is_meas_ratio_to) {
                mCircleDial.changeArrowVisibility(i, true);
            } else {
                mCircleDial.changeArrowVisibility(i, false);
            }
        }
    }

    /**
     * totalOrPricePerCarat chooses which pair of fields to test, and both default to 0 up to
     * 10000000000. For example, total mode with maxBudget 5000 returns true. Any other mode string
     * returns false.
     */
    private boolean checkPriceVisibility() {
        if (TextUtils.equals("total_sales_price", searchParams.totalOrPricePerCarat)) {
            return !(searchParams.minBudget == 0 && searchParams.maxBudget == 10000000000.0f);
        } else if (TextUtils.equals("price_per_carat", searchParams.totalOrPricePerCarat)) {
            return !(searchParams.minPricePerCarat == 0.0f && searchParams.maxPricePerCarat == 10000000000.0f);
        }

        return false;
    }

    /**
     * Clears the shown flag and lifts the search icon by SEARCH_ICON_TRANSLATION_HEIGHT in pixels
     * from wherever it is at call time.
     */
    private void setButtonsInitialPosition() {
        mIsButtonShow = false;

        mSearchIcon.setY(mSearchIcon.getY() - pxFromDp(SEARCH_ICON_TRANSLATION_HEIGHT));
    }

    /**
     * Called before every fragment swap, so the arrows are refreshed even when the early return
     * below is taken.
     */
    private void hideButtons() {
        verifyArrows();

        if (!mIsButtonShow) {
            return;
        }

        mIsButtonShow = false;
        mFragmentPager.setEnabled(true);

    }

    /**
     * The cast truncates, e.g. 25 dp at density 1.5 gives 37 px, not 38.
     */
    private int pxFromDp(float dp) {

        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * A null message becomes empty text, and the logo is hidden in favour of the title either way.
     */
    public void updateToolBarTitle(String message) {
        if (message == null) {
            message = "";
        }

        mActivityToolBarTitle.setText(message);
        mActivityToolBarLogo.setVisibility(View.GONE);
        mActivityToolBarTitle.setVisibility(View.VISIBLE);
    }

    /**
     * A resource id of zero or less leaves the current text unchanged but still swaps the logo for
     * the title.
     */
    void updateToolBarTitle(int resId) {
        if (resId > 0) {
            mActivityToolBarTitle.setText(resId);
        }

        mActivityToolBarLogo.setVisibility(View.GONE);
        mActivityToolBarTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar title comes from the customization's description of the same title, so the
     * fragment and the title always change together.
     */
    private void selectSearchCategoryButton(String customMenuLongTitle) {
        selectFragment(customMenuLongTitle);

        final String title = getFragmentTitleID(customMenuLongTitle);
        updateToolBarTitle(title);
    }

    /**
     * Chooses the factory by product type string. An unknown type skips the factories, and an
     * unknown title makes the factory return null, in which case nothing is replaced.
     * commitAllowingStateLoss lets the swap happen even after state was saved, at the cost of the
     * transaction not being restored. mAnchor is updated even when no fragment is shown. Some
     * child fragments receive this method as their listener, so they can switch categories.
     */
    private void selectFragment(String customMenuLongTitle) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        hideButtons();

        switch (mProductTypeString) {
            case "gemstone":
                mCurrentSearchFragment = getGemFragment(customMenuLongTitle);
                break;
            case "jewelry":
                mCurrentSearchFragment = getJewFragment(customMenuLongTitle);
                break;
            case "diamond":
            case "lab_grown_diamond":
                mCurrentSearchFragment = getDiamondFragment(customMenuLongTitle);
                break;
            default:
                break;
        }

        if (mCurrentSearchFragment != null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_pager, mCurrentSearchFragment)
                    .commitAllowingStateLoss();
        }

        mAnchor = customMenuLongTitle;
    }

    /**
     * Gemstone-only variant of selectFragment, used as the listener of the gem Shape and Type
     * fragments. It skips the product-type switch and leaves mAnchor unchanged.
     */
    private void selectGemFragment(String customMenuLongTitle) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        hideButtons();

        mCurrentSearchFragment = getGemFragment(customMenuLongTitle);

        if (mCurrentSearchFragment != null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_pager, mCurrentSearchFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Returns the customization's description text for the title, not a resource id; callers show
     * it as the toolbar title.
     */
    private String getFragmentTitleID(String customMenuLongTitle) {
        return CustomSettings.getSearchWheelCustomization().getDescription(customMenuLongTitle);
    }

    /**
     * Maps diamond and lab-grown titles to fresh child fragments. The three location and supplier
     * titles share one fragment; "More W" and "Tier w" create the same fragment class; the short
     * "Depth" and "Table" keys are accepted next to the long ones. Any other title returns null.
     */
    private SearchFragmentBase getDiamondFragment(String buttonName) {
        SearchFragmentBase fr = null;

        switch (buttonName) {
            case "Shape W":
                fr = SearchShapeFragment.NewFragmentInstance(mProductTypeString,
                        enterSecondFlow);
                fr.setParamListener(this);
                break;
            case "Location W":
            case "Supplier W":
            case "Loc/Sup W":
                fr = SearchLocationSupplierFragment.Companion.
                        NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Cps W":
                fr = SearchCPSFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Color W":
                fr = SearchColorMainFragment.NewFragmentInstance(mProductTypeString);
                break;
            case "Carat W":
                fr = SearchCaratFragment.Companion.NewFragmentInstance(mProductTypeString,
                        enterSecondFlow);
                fr.setParamListener(this);
                break;
            case "Fluor W":
                fr = SearchFlourFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Lab W":
                fr = SearchLabFragment.NewFragmentInstance(mProductTypeString,
                        enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick);
                fr.setParamListener(this);
                break;
            case "Treatments W":
                fr = SearchTreatmentsFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "DepthTable W":
            case "Depth":
                fr = SearchDepthFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                // Depth, H&A, FancyColor and Table fragments get selectFragment as their listener,
                // so they can open another category themselves.
                fr.setListener(this::selectFragment);
                break;
            case "H&A W":
                fr = SearchHeartAndArrowsFragment.NewFragmentInstance(mProductTypeString);
                fr.setListener(this::selectFragment);
                fr.setParamListener(this);
                break;
            case "FancyColor W":
                fr = SearchFancyColorMainFragment.getInstance(true, mProductTypeString);
                fr.setListener(this::selectFragment);
                fr.setParamListener(this);
                break;
            case "Argyle W":
                fr = SearchArgyleFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "More W":
                fr = SearchMoreFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Tier w":
                fr = SearchMoreFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Budget W":
                fr = SearchBudgetFragment.Companion.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Measurements W":
                fr = SearchRatioMeasurementFragment.NewFragmentInstance(mProductTypeString, enterSecondFlow);
                fr.setParamListener(this);
                break;
            case "Clarity W":
                fr = SearchClarityFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Table":
                fr = SearchTableFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                fr.setListener(this::selectFragment);
                break;
            default:
                break;
        }
        return fr;
    }

    /**
     * Gemstone mapping. Shape and Type get selectGemFragment instead of selectFragment, and
     * treatments use SearchTreatmentFragment rather than the diamond SearchTreatmentsFragment. Any
     * other title returns null.
     */
    private SearchFragmentBase getGemFragment(String buttonName) {
        SearchFragmentBase fr = null;

        switch (buttonName) {
            case "Shape W":
                fr = SearchGemShapeFragment.NewFragmentInstance(mProductTypeString, enterSecondFlow);
                fr.setParamListener(this);
                fr.setListener(this::selectGemFragment);
                break;
            case "Measurements W":
                fr = SearchMeasurementFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Type W":
                fr = SearchGemTypeFragment.NewFragmentInstance(mProductTypeString);
                // The colour mode listener may still be null if no setter or setListeners call ran
                // before this category was opened.
                fr.setColorModeListener(mColorModeListener);
                fr.setParamListener(this);
                fr.setListener(this::selectGemFragment);
                break;
            case "Carat W":
                fr = SearchCaratFragment.Companion.NewFragmentInstance(mProductTypeString, enterSecondFlow);
                fr.setParamListener(this);
                break;
            case "QualityGrade W":
                fr = SearchQualityFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Location W":
            case "Supplier W":
            case "Loc/Sup W":
                fr = SearchLocationSupplierFragment.Companion.
                        NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Origin W":
                fr = SearchOriginFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Treatments W":
                fr = SearchTreatmentFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Budget W":
                fr = SearchBudgetFragment.Companion.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Lab W":
                fr = SearchGemsLabFragment.NewFragmentInstance(mProductTypeString, enterSecondFlow,
                        jewelryTypeEarring, fromMatchingPairImageClick);
                fr.setParamListener(this);
                break;
            default:
                break;
        }
        return fr;
    }

    /**
     * Jewelry mapping. The type fragment comes from getJewelryTypeFragment, which already
     * registers this fragment as param listener before the repeat call below. Any other title
     * returns null.
     */
    private SearchFragmentBase getJewFragment(String buttonName) {
        SearchFragmentBase fr = null;

        switch (buttonName) {
            case "Type W":
                fr = getJewelryTypeFragment();
                fr.setParamListener(this);
                break;
            case "Metal W":
                fr = SearchMetalFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Carat W":
                fr = SearchCaratFragment.Companion.NewFragmentInstance(mProductTypeString,
                        enterSecondFlow);
                fr.setParamListener(this);
                break;
            case "Budget W":
                fr = SearchBudgetFragment.Companion.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Location W":
            case "Supplier W":
            case "Loc/Sup W":
                fr = SearchLocationSupplierFragment.Companion.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Stone W":
                fr = SearchStoneTypeFragment.newFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            case "Brands W":
                fr = SearchBrandsFragment.NewFragmentInstance(mProductTypeString);
                fr.setParamListener(this);
                break;
            default:
                break;
        }

        return fr;
    }

    /**
     * A custom search menu picks the v2 type fragment. showMainScreen becomes "yes" when the
     * current child is already that same class, i.e. the type category was re-opened, and "no"
     * when some other child is current. When no child exists yet, it is left at whatever the new
     * fragment holds.
     */
    private SearchFragmentBase getJewelryTypeFragment() {
        SearchFragmentBase fr;
        if (SignedUser.isCustomSearchMenu()) {
            fr = SearchJewelryTypeFragment2.NewFragmentInstance(mProductTypeString, enterSecondFlow);

            if (mCurrentSearchFragment instanceof SearchJewelryTypeFragment2) {
                ((SearchJewelryTypeFragment2) fr).showMainScreen = "yes";
            } else if (mCurrentSearchFragment != null) {
                ((SearchJewelryTypeFragment2) fr).showMainScreen = "no";
            }
        } else {
            fr = SearchJewelryTypeFragment.NewFragmentInstance(mProductTypeString, enterSecondFlow);
            if (mCurrentSearchFragment instanceof SearchJewelryTypeFragment) {
                ((SearchJewelryTypeFragment) fr).showMainScreen = "yes";
            } else if (mCurrentSearchFragment != null) {
                ((SearchJewelryTypeFragment) fr).showMainScreen = "no";
            }
        }

        fr.setJewSubtypeModeListener(mJewSubtypeModeListener);
        fr.setParamListener(this);

        return fr;
    }

    /**
     * When hosted by the jewelry builder parent and the customization's current product type
     * differs from this fragment's, the dial titles, toolbar title and anchor are reloaded on the
     * main thread. callCompanyGroups runs on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((VdbBaseActivity) requireActivity()).setToolbarIconsVisibility(true, true, true);

        if (getParentFragment() != null && getParentFragment() instanceof JewelryBuilderParentFragment &&
                !TextUtils.equals(CustomSettings.getSearchWheelCustomization().getCurrentProductType(), mProductTypeString)) {
            circleButtons = CustomSettings.getSearchWheelCustomization().
                    getButtons(mCustomMenu, mProductTypeString, mPriceMode);
            ((VdbBaseActivity) requireActivity()).setToolbarTitle(getToolBarTitle());
            mAnchor = CustomSettings.getSearchWheelCustomization().getAnchor(mAnchor);
        }
        callCompanyGroups();
    }

    /**
     * Set the listener to know when we have to request for search
     *
     * @param listener Object we are going to notify
     */
    public void setSearchRequestedListener(SearchRequestedListener listener) {
        mSearchRequestedListener = listener;
    }

    /**
     * Kept for the next gem Type fragment; a fragment already created keeps the listener it was
     * given.
     */
    public void setGemTypeColorModeSelected(GemTypeColorModeSelected listener) {
        mColorModeListener = listener;
    }

    public void setJewSubtypeModeListener(JewSubtypeModeSelected listener) {
        mJewSubtypeModeListener = listener;
    }


    /**
     * Turns clicks on these ids into performClick on the matching widget, so the same listener
     * fields below do the work.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_action_button:
                searchButton.performClick();
                break;
            case R.id.more_button:
                moreButton.performClick();
                break;
            case R.id.tier_button:
                tierButton.performClick();
                break;
        }
    }

    /**
     * Order matters: a typed certificate number on a lab fragment runs a certificate search and
     * stops. A carat or measurement range alert stops the search only when the matching fragment
     * is on screen; otherwise the search goes ahead. The listener is then taken from MainActivity
     * if unset, and on a first-time press the showcase overlay can take the place of the search.
     */
    private View.OnClickListener searchButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mCurrentSearchFragment instanceof SearchLabFragment) {
                String starCode = ((SearchLabFragment) mCurrentSearchFragment).getCertText();
                if (!TextUtils.isEmpty(starCode)) {
                    ((SearchLabFragment) mCurrentSearchFragment).searchDiamondByCert(starCode);
                    return;
                }
            }

            if (mCurrentSearchFragment instanceof SearchGemsLabFragment) {
                String starCode = ((SearchGemsLabFragment) mCurrentSearchFragment).getGemCertText();
                if (!TextUtils.isEmpty(starCode)) {
                    ((SearchGemsLabFragment) mCurrentSearchFragment).searchGemByCert(starCode);
                    return;
                }
            }

            // showCaratRangeAlert decides whether the range is invalid; the alert itself belongs
            // to the carat fragment, so other screens cannot show it here.
            if (ViewUtils.showCaratRangeAlert(enterSecondFlow, searchParams)) {
                if (mCurrentSearchFragment instanceof SearchCaratFragment) {
                    ((SearchCaratFragment) mCurrentSearchFragment).showRangeErrorAlert();
                    return;
                }
            }

            if (ViewUtils.showMeasurementLengthWidthAlert(enterSecondFlow, searchParams)) {
                if (mCurrentSearchFragment instanceof SearchRatioMeasurementFragment) {
                    ((SearchRatioMeasurementFragment) mCurrentSearchFragment).showMeasurementRangeAlert();
                    return;
                }
            }

            // Fills the listener from the host lazily, for the case where no caller set it before
            // the first search.
            if (mSearchRequestedListener == null) {
                final FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;
                    setListeners(mainActivity);
                }
            }

            // Only diamond and lab-grown searches take part in the first-press hint, and the
            // stored flag is cleared only when the More button is visible. For a non-custom app
            // that press shows the overlay and does not search; the next press searches normally.
            if (userPreferences.getFirstTimeSearchPress(requireContext()) && (misProductTypeDiamond || isProductTypeLabGrown)) {
                if (moreButton.getVisibility() == View.VISIBLE) {
                    boolean isCustom = CustomSettings.isCustomApplication(requireContext());
                    userPreferences.setFirstTimeSearchPress(requireContext(), false);

                    if (isCustom) {
                        mSearchRequestedListener.onSearchRequested(searchParams, mProductTypeString, enterSecondFlow,
                                jewelryTypeEarring, fromMatchingPairImageClick);
                    } else {
                        showOverlay();
                    }
                } else {
                    //when more button not available
                    mSearchRequestedListener.onSearchRequested(searchParams, mProductTypeString, enterSecondFlow,
                            jewelryTypeEarring, fromMatchingPairImageClick);
                }
            } else {
                mSearchRequestedListener.onSearchRequested(searchParams, mProductTypeString, enterSecondFlow,
                        jewelryTypeEarring, fromMatchingPairImageClick);
            }

            // Runs after the search was requested, whichever branch above requested it.
            if (checkPublicUser()) {
                ViewUtils.skipMenuSelectionForPublicUsers(requireActivity());
            }
        }
    };

    /**
     * Runs the same range checks as the search button, then treats the press like a category
     * choice: it clears the first-press flag so the overlay never appears later, hides any
     * overlay, sets the toolbar title, deselects every dial button and opens "Tier w". For
     * diamonds that title maps to SearchMoreFragment; the gem and jewelry maps have no entry for
     * it.
     */
    private View.OnClickListener tierButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ViewUtils.showCaratRangeAlert(enterSecondFlow, searchParams)) {
                if (mCurrentSearchFragment instanceof SearchCaratFragment) {
                    ((SearchCaratFragment) mCurrentSearchFragment).showRangeErrorAlert();
                    return;
                }
            }
            if (ViewUtils.showMeasurementLengthWidthAlert(enterSecondFlow, searchParams)) {
                if (mCurrentSearchFragment instanceof SearchRatioMeasurementFragment) {
                    ((SearchRatioMeasurementFragment) mCurrentSearchFragment).showMeasurementRangeAlert();
                    return;
                }
            }
            //get rid of initial
            if (userPreferences.getFirstTimeSearchPress(getContext())) {
                userPreferences.setFirstTimeSearchPress(getContext(), false);
            }

            // showcaseView is assigned only in showOverlay, so the caught exception covers the
            // case where the overlay was never built.
            try {
                showcaseView.hide();
            } catch (NullPointerException ignore) {
            }

            // Loads the data here if the loader has not finished yet.
            if (tierButtonData == null) {
                tierButtonData = CustomSettings.getSearchWheelCustomization().getTierButtonVisibility();
            }
            if (tierButtonData[1] != null) {
                mActivityToolBarTitle.setText(tierButtonData[1]);
            }
            // Tier is not a dial button, so no dial button stays highlighted.
            mCircleDial.deactivateAllButtons();
            selectFragment("Tier w");
        }
    };

    /**
     * Same flow as the Tier listener, but it reads moreButtonData and opens "More W", which only
     * the diamond map knows.
     */
    private View.OnClickListener moreButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ViewUtils.showCaratRangeAlert(enterSecondFlow, searchParams)) {
                if (mCurrentSearchFragment instanceof SearchCaratFragment) {
                    ((SearchCaratFragment) mCurrentSearchFragment).showRangeErrorAlert();
                    return;
                }
            }
            if (ViewUtils.showMeasurementLengthWidthAlert(enterSecondFlow, searchParams)) {
                if (mCurrentSearchFragment instanceof SearchRatioMeasurementFragment) {
                    ((SearchRatioMeasurementFragment) mCurrentSearchFragment).showMeasurementRangeAlert();
                    return;
                }
            }
            //get rid of initial
            if (userPreferences.getFirstTimeSearchPress(getContext())) {
                userPreferences.setFirstTimeSearchPress(getContext(), false);
            }

            try {
                showcaseView.hide();
            } catch (NullPointerException ignore) {
            }

            if (moreButtonData == null) {
                moreButtonData = CustomSettings.getSearchWheelCustomization().getMoreButtonVisibility();
            }
            if (moreButtonData[1] != null) {
                mActivityToolBarTitle.setText(moreButtonData[1]);
            }
            mCircleDial.deactivateAllButtons();
            selectFragment("More W");
        }
    };

    /**
     * Called by child fragments after an edit. verifyArrows has its own null guard; the check here
     * protects moreButtonStatus, which reads searchParams directly. More and Tier always get the
     * same activated state.
     */
    @Override
    public void paramChanged() {
        verifyArrows();

        if (searchParams != null) {
            moreButton.setActivated(moreButtonStatus());
            tierButton.setActivated(moreButtonStatus());
        }
    }

    /**
     * True when any advanced filter is set, e.g. noBgm alone. Unlike the DepthTable arrow, which
     * uses 0 to 100, depth and table are compared with user-specific defaults from SignedUser, and
     * those two results are also written to Utils. It needs a non-null searchParams.
     */
    public boolean moreButtonStatus() {
        Utils.is_min_maxDepth = searchParams.minDepth != FloatUtils.getFloatValue(SignedUser.getMinimumDepthPercentValue())
                || searchParams.maxDepth != FloatUtils.getFloatValue(SignedUser.getMaximumDepthPercentValue());
        Utils.is_min_maxTable = searchParams.minTable != FloatUtils.getFloatValue(SignedUser.getMinimumTablePercentValue())
                || searchParams.maxTable != FloatUtils.getFloatValue(SignedUser.getMaximumTablePercentValue());

        return (searchParams.inclusion_pattern != null && !searchParams.inclusion_pattern.isEmpty())
                || (searchParams.intensity_black_code != null && !searchParams.intensity_black_code.isEmpty())
                || (searchParams.inclusion_open != null && !searchParams.inclusion_open.isEmpty())
                || (searchParams.growth_type != null && !searchParams.growth_type.isEmpty())
                || (searchParams.enhancements != null && !searchParams.enhancements.isEmpty())
                || (searchParams.noBgm)
                || (searchParams.certifications != null && !searchParams.certifications.isEmpty())
                || (searchParams.tiers != null && !searchParams.tiers.isEmpty())
                || (searchParams.eyeClean)
                || (hasHeartArrowOptionInMoreView && TextUtils.equals(searchParams.heartAndArrow, "Hearts and Arrows"))
                || Utils.is_min_maxDepth || Utils.is_min_maxTable;
    }

    /**
     * Ignored while detached or without a view. It only stores the mode; the dial titles and
     * params are not rebuilt here.
     */
    public void onPriceModeChanged(int priceMode) {
        if (getActivity() == null || !isAdded() || getView() == null) {
            return;
        }
        mPriceMode = priceMode;
    }

    /**
     * The activity is used for all three callback roles, so MainActivity must implement every
     * interface.
     */
    public void setListeners(MainActivity activity) {
        setSearchRequestedListener(activity);
        setGemTypeColorModeSelected(activity);
        setJewSubtypeModeListener(activity);
    }

    /**
     * Runs once the dial has laid out its buttons: it refreshes the arrows, plays the opening
     * animation, highlights the anchor's long title and opens its fragment with the matching
     * toolbar title.
     */
    @Override
    public void isLayoutPopulated() {
        verifyArrows();
        mCircleDial.showInitAnim();
        mCircleDial.selectButton(CustomSettings.getSearchWheelCustomization().getLongTitle(mAnchor));
        selectSearchCategoryButton(mAnchor);
    }

    /**
     * When the menu has a hideColorSwitch entry and getItemVisibility returns true for the current
     * price mode, only simpleColors count. Otherwise a choice in any of the four colour lists
     * lights the arrow.
     */
    private boolean getArrowVisibilityOnColor() {
        if (mCustomMenu.hideColorSwitch != null && ViewUtils.getItemVisibility(mCustomMenu.hideColorSwitch, mPriceMode)) {
            return  ((searchParams.simpleColors != null && searchParams.simpleColors.size() > 0));
        } else {
            return searchParams.simpleColors != null && searchParams.simpleColors.size() > 0 ||
                    searchParams.fancyColors1 != null && searchParams.fancyColors1.size() > 0 ||
                    searchParams.fancyColors2 != null && searchParams.fancyColors2.size() > 0 ||
                    searchParams.fancyColorsOvertones != null && searchParams.fancyColorsOvertones.size() > 0;
        }
    }

    /**
     * Builds the params at most once, applying the lab and stone presets, and returns the same
     * instance afterwards; onEvent is the place that replaces it.
     */
    public SearchParams getSearchParams() {
        if (searchParams == null) {
            searchParams = new SearchParams((mCustomMenu), searchPreferences, mPriceMode, mProductTypeString);
            setLabPreSelected();
            setStoneTypePreSelected();
        }
        return searchParams;
    }

    //set lab preselected
    private void setLabPreSelected() {
        // A lab is preselected only when exactly one remains after price-mode filtering. With zero
        // or several labs, the labs list is left as built.
        if (mCustomMenu.Lab != null) {
            ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.Lab.getMenuItems(), mPriceMode);
            if (menuItems.size() == 1){
                List<String> lab = new ArrayList<>();
                lab.add(menuItems.get(0).getName());
                searchParams.labs = lab;
            }
        }
    }

    /**
     * Takes the first stone filter that survives price-mode filtering, and only if its short name
     * is non-empty; otherwise stoneFilter is left as built.
     */
    private void setStoneTypePreSelected() {
        if (mCustomMenu.getStoneFilter() != null) {
            ArrayList<CustomMenu.MenuItem> stoneFilters = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.getStoneFilter().getMenuItems(), mPriceMode);
            if (stoneFilters.size() > 0) {
                CustomMenu.MenuItem item = stoneFilters.get(0);
                if (!TextUtils.isEmpty(item.getShortName())) {
                    searchParams.stoneFilter = item.getShortName();
                }
            }
        }
    }

    /**
     * Uses the description of the current anchor, so after a category switch it follows the last
     * title opened.
     */
    @Override
    public String getToolBarTitle() {
        return getFragmentTitleID(mAnchor);
    }

    /**
     * Events for another product type are ignored. Outside the second flow, fresh params with
     * presets replace the old ones; in the second flow they are kept, but the dial still returns
     * to the default anchor.
     */
    @Subscribe
    @Override
    public void onEvent(NewSearchEvent event) {
        if (event == null) {
            return;
        }
        String productType = event.getProductType();
        // Unboxed by the check below, so the event must supply a value.
        Boolean enterSecondFlow = event.isInSecondFlow();
        //start a fresh search for the same product type unless continuing in the second flow
        if (TextUtils.equals(productType, mProductTypeString)) {
            if (!enterSecondFlow) {
                searchParams = new SearchParams(mCustomMenu, searchPreferences,
                        mPriceMode, mProductTypeString);
                setLabPreSelected();
                setStoneTypePreSelected();
                // The dial holds its own reference to the params, so without this call it would
                // keep reading the old object.
                mCircleDial.setSearchParams(searchParams);
            }
            // Same default as in onCreate, passed through getAnchor here right away, since the
            // loader has already run.
            mAnchor = "Shape";
            if (isProductTypeGemStone) {
                mAnchor = "Type";
            } else if (isProductTypeJewelry) {
                mAnchor = "Type";
            } else if (isProductTypeLabGrown) {
                mAnchor = "Shape";
            }
            mAnchor = CustomSettings.getSearchWheelCustomization().getAnchor(mAnchor);

            // Clears every highlight before the anchor's button is selected again below.
            mCircleDial.deactivateAllButtons();
            verifyArrows();

            mCircleDial.selectButton(CustomSettings.getSearchWheelCustomization().getLongTitle(mAnchor));
            selectSearchCategoryButton(mAnchor);
        }
    }

    /*
     * Interface defining the callback for client classes.
     */
    public interface SearchRequestedListener {
        /**
         * Called by the search button with the shared params and the flags taken from the
         * arguments.
         */
        void onSearchRequested(SearchParams params, String productType, boolean enterSecondFlow,
                               boolean jewelryTypeEarring, boolean fromMatchingImageClick);

        void onSearchByCertRequested(SearchParams params, String productType, boolean enterSecondFlow,
                                     boolean jewelryTypeEarring, boolean fromMatchingImageClick);

        void onModifySearchRequested(SearchParams params, String productType, boolean enterSecondFlow,
                                     boolean jewelryTypeEarring, boolean fromMatchingImageClick);
    }

    public interface GemTypeColorModeSelected {
        /**
         * Handed to the gem Type fragment through setColorModeListener; the argument carries the
         * fragment's colour mode state.
         */
        void colorModeSelected(boolean selected);
    }

    public interface JewSubtypeModeSelected {
        /**
         * Handed to the jewelry type fragments; the argument says whether the subtype mode is
         * active.
         */
        void subtypeModeSelected(boolean inSubtypeMode);
    }
}
