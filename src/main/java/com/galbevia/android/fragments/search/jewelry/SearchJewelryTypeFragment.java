/*
 * Drives the jewelry-type step of search. It shows a grid of jewelry types, and for types that
 * have subtypes it shows a second grid of those subtypes; the watches grid also has a
 * men/women/mid-size switch. Taps are written into the inherited searchParams: per-type subtype
 * lists, flags for the fashion and accessory types, a watch size, and the jewelry_types list that
 * marks which type cells carry an arrow. onCreateView builds the display lists, creates one
 * AnimatedTable and lets showLastScreen pick the first grid. onClick then either opens a subtype
 * grid or toggles a value. The toolbar back button, a local back-pressed broadcast and onPause
 * lead back to the type grid through leaveSubtypeMode.
 */
package com.galbevia.android.fragments.search.jewelry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.JewelryIconClass;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.AnimatedTable;
import com.galbevia.android.controllers.IconTableRowItemWidget;
import com.galbevia.android.controllers.JewelryBuilderDataManager;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.fragments.search.SearchMainFragment;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * onClick and isTableLayoutPopulated are the callbacks for the two AnimatedTable listener
 * interfaces; both are registered on the table in onCreateView.
 */
public class SearchJewelryTypeFragment extends SearchFragmentBase implements AnimatedTable.OnItemListener,
        AnimatedTable.TableLayoutPopulatedListener {

    private Toolbar mToolbar;

    private AnimatedTable animatedTable;
    /**
     * Holds the AnimatedTable, which is added in onCreateView. setAnimatedTable makes it visible
     * each time a grid is loaded.
     */
    FrameLayout defaultTableLayout;

    private SearchMainFragment parent;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * The activity toolbar's navigation icon as it was before this fragment changed it.
     * leaveSubtypeMode puts it back.
     */
    private Drawable mCurrentDrawerIcon;
    /**
     * A mutated, tinted copy of the back drawable. Mutating first keeps the colour filter from
     * reaching other users of the same drawable resource.
     */
    private Drawable drawableBackIcon;

    /**
     * Read from the arguments. When true and the stone product type is "gemstone", Earrings is
     * dropped from the type grid.
     */
    boolean enterSecondFlow;

    //type
    private ArrayList<CustomMenu.MenuItem> types = new ArrayList<>();
    /**
     * A clone of the menu's type list that is filtered and sorted here, so the list owned by the
     * menu is not changed.
     */
    private ArrayList<CustomMenu.MenuItem> mTypes = new ArrayList<>();

    //subtype
    private ArrayList<CustomMenu.MenuItem> engagement_rings = new ArrayList<>();
    private ArrayList<CustomMenu.MenuItem> wedding_bands = new ArrayList<>();
    private ArrayList<CustomMenu.MenuItem> earrings = new ArrayList<>();
    private ArrayList<CustomMenu.MenuItem> bracelets = new ArrayList<>();
    private ArrayList<CustomMenu.MenuItem> necklaces = new ArrayList<>();
    private ArrayList<CustomMenu.MenuItem> pearls = new ArrayList<>();
    private ArrayList<CustomMenu.MenuItem> watches = new ArrayList<>();

    /**
     * Display data for each grid, built from menu items in BY_ORDER order. Each list is filled
     * only while it is empty, so creating the view again does not add entries twice.
     */
    private ArrayList<JewelryIconClass> typesLabelJewelry = new ArrayList<>();
    private ArrayList<JewelryIconClass> engagementLabelJewelry = new ArrayList<>();
    private ArrayList<JewelryIconClass> weddingLabelJewelry = new ArrayList<>();
    private ArrayList<JewelryIconClass> earringLabelJewelry = new ArrayList<>();
    private ArrayList<JewelryIconClass> braceletLabelJewelry = new ArrayList<>();
    private ArrayList<JewelryIconClass> necklaceLabelJewelry = new ArrayList<>();
    private ArrayList<JewelryIconClass> pearlLabelJewelry = new ArrayList<>();
    private ArrayList<JewelryIconClass> watchLabelJewelry = new ArrayList<>();

    //SubtypeMode
    private boolean isSubtypeMode;
    /**
     * True only while the "Type" grid is shown; setAnimatedTable sets it. onClick uses it to
     * decide whether a tap picks a type or toggles a subtype.
     */
    private boolean onTypeScreen;
    /**
     * Maps a menu item's name to its long name. It titles the toolbar when a saved jewellery_type
     * reopens its subtype grid.
     */
    private HashMap<String, String> labelMap = new HashMap<>();

    //selected types
    private List<String> mSelectedEngagementRings, mSelectedWeddingBands, mSelectedEarrings, mSelectedBracelets,
            mSelectedPearls, mSelectedNecklaces, mSelectedWatches;

    // Broadcast Receiver
    private BackPressedReceiver mBackPressedReceiver;

    /**
     * The table whose cells initValues selects once the delayed post runs.
     */
    private AnimatedTable tableToBePopulated;
    private LinearLayout mountSwitchContainer;
    private VdbTextWidget mMountedTv;
    private VdbTextWidget mUnmountedTv;
    private VdbButtonWidget mMounted;
    private VdbButtonWidget mUnmounted;
    /**
     * The watch size switch. setAnimatedTable shows it only for the Watches grid.
     */
    MultiSwitch mTriStateWatchLayout;
    /**
     * The last title sent to the parent. onResume sends it again when it returns to subtype mode
     * inside the jewelry builder.
     */
    private String pendingToolbarTitle = "";

    /**
     * Stores the product type and the second-flow flag as fragment arguments, which onCreate reads
     * back. Arguments are kept when the system recreates the fragment.
     */
    @NonNull
    public static SearchFragmentBase NewFragmentInstance(@NonNull String productType, boolean enterSecondFlow) {
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        args.putBoolean("enter_second_flow", enterSecondFlow);
        SearchFragmentBase fragment = new SearchJewelryTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SearchJewelryTypeFragment() {
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);
        if(getActivity() == null){
            return;
        }
        Bundle data = getArguments();
        if (data != null) {
            enterSecondFlow = data.getBoolean("enter_second_flow");
            String productType = data.getString("product_type");
            // An empty or missing product type leaves whatever the base class holds unchanged.
            if(!TextUtils.isEmpty(productType)){
                updateProductType(productType);
            }
        }

        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchJewelryTypeFragment");
        // The type list is built on this thread. The subtype lists are filled by a background
        // task, which may still be running when this method returns.
        initializeJewelryTypes();
        initializeJewelerySubtypes();

        View rootView = inflater.inflate(R.layout.jewelery_type_fragment, container, false);
        bindViews(rootView);

        // The mount switch stays hidden on this screen.
        mountSwitchContainer.setVisibility(View.GONE);

        if (getActivity() == null) {
            return rootView;
        }


        // This toolbar belongs to the activity and other screens share it. Any navigation icon or
        // click listener set here has to be undone in leaveSubtypeMode.
        mToolbar = getActivity().findViewById(R.id.toolbar);
        initButtonsForWatches();

        // Captured before setCustomColorOnBackIcon and enterSubtypeMode can replace the icon.
        mCurrentDrawerIcon = mToolbar.getNavigationIcon();
        setCustomColorOnBackIcon();
        // register a receiver to update the ui back button
        IntentFilter filterRate = new IntentFilter("com.galbevia.back_pressed_action");
        // Unregistering any earlier receiver stops a recreated view from leaving two receivers
        // behind. Each of them would return to the type grid on the same broadcast.
        if (mBackPressedReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBackPressedReceiver);
        }
        mBackPressedReceiver = new BackPressedReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBackPressedReceiver, filterRate);

        // One table serves every grid. Columns are capped at three here, and each grid sets its
        // own count through setAnimatedTable.
        animatedTable = new AnimatedTable(getContext(), true);
        RelativeLayout.LayoutParams searchParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        searchParam.setMargins(0, 0, 0, 30);
        animatedTable.setLayoutParams(searchParam);

        animatedTable.setMaxNumberOfColumns(3);
        animatedTable.setGravity(RelativeLayout.CENTER_IN_PARENT);
        animatedTable.setItemListener(this);
        animatedTable.setTablePopulatedListener(this);
        // Records in the user preferences that the user has scrolled this table.
        animatedTable.setHasScrollListener(() -> userPreferences.setHasScrolledShapes(getActivity()));
        defaultTableLayout.addView(animatedTable);
        // The parent must be a SearchMainFragment; any other parent throws ClassCastException
        // here.
        parent = (SearchMainFragment) getParentFragment();
        showLastScreen();
        setLocalizationData();
        return rootView;
    }

    /**
     * Localizes the two mount labels through the inherited string lookup.
     */
    private void setLocalizationData() {
        mMountedTv.setText(getLocalizedString("mounted"));
        mUnmountedTv.setText(getLocalizedString("unmounted"));
    }

    private void bindViews(@NonNull View v) {
        mountSwitchContainer = v.findViewById(R.id.mount_switch_container);
        mMounted = v.findViewById(R.id.mount_checkbox);
        mUnmounted = v.findViewById(R.id.unmount_checkbox);
        mMountedTv = v.findViewById(R.id.mounted_tv);
        mUnmountedTv = v.findViewById(R.id.unmounted_tv);
        mTriStateWatchLayout = v.findViewById(R.id.tri_state_watch_type);
        defaultTableLayout = v.findViewById(R.id.defaultTableLayout);
    }

    /**
     * Loads the back arrow and tints it with the colour the host activity supplies, using MULTIPLY
     * mode. In an activity that is not a VdbBaseActivity the arrow stays untinted.
     */
    private void setCustomColorOnBackIcon() {
        if (getContext() == null) {
            return;
        }
        drawableBackIcon = getContext().getResources().getDrawable(R.drawable.btn_back);
        if (drawableBackIcon != null) {
            drawableBackIcon = drawableBackIcon.mutate();
            FragmentActivity activity = getActivity();
            if (activity instanceof VdbBaseActivity) {
                int buttonColor = ((VdbBaseActivity) activity).getBackButtonColor();
                drawableBackIcon.setColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        Fragment parentFragment = getParentFragment().getParentFragment();
        if(parentFragment != null && parentFragment instanceof JewelryBuilderParentFragment){
            if(isSubtypeMode){
                enterSubtypeMode();
                if(!TextUtils.isEmpty(pendingToolbarTitle)){
                    updateToolbarTitle(pendingToolbarTitle);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBackPressedReceiver);
        } catch(Exception ex){}
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(isSubtypeMode && ViewUtils.hasMultipleTypes(mCustomMenu)) {
            leaveSubtypeMode();
        }
        super.onPause();
    }

    /**
     * An empty type keeps the previous jewellery_type.
     */
    private void initializeParamsForType(String jewellery_type) {
        if (!TextUtils.isEmpty(jewellery_type)) {
            searchParams.jewellery_type = jewellery_type;
        }
    }

    /**
     * Toggles one subtype in the list for the current jewellery_type and stores that list in
     * searchParams. It then adds the type to jewelry_types or removes it, depending on whether any
     * subtype is still selected. For example, on Earrings with nothing selected, tapping subtype A
     * gives ["A"] and adds "Earrings". Tapping A again gives [] and removes "Earrings".
     */
    private void initializeParamsForSubtypes(String clickedSubtype) {

        String type = searchParams.jewellery_type;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "Engagement Rings": {

                    // The list is created on first use. After the next line, the field and the
                    // searchParams entry refer to the same list.
                    if (mSelectedEngagementRings == null) mSelectedEngagementRings = new ArrayList<>();
                    checkSelectedSubtypes(mSelectedEngagementRings, clickedSubtype);
                    searchParams.engagementRings = mSelectedEngagementRings;
                    setArrowIconVisibility(searchParams.engagementRings, "Engagement Rings");

                    break;
                }

                case "Wedding Bands": {

                    if (mSelectedWeddingBands == null) mSelectedWeddingBands = new ArrayList<>();
                    checkSelectedSubtypes(mSelectedWeddingBands, clickedSubtype);
                    searchParams.weddingBand = mSelectedWeddingBands;
                    setArrowIconVisibility(searchParams.weddingBand, "Wedding Bands");

                    break;
                }
                case "Earrings": {

                    if (mSelectedEarrings == null) mSelectedEarrings = new ArrayList<>();
                    checkSelectedSubtypes(mSelectedEarrings, clickedSubtype);
                    searchParams.earrings = mSelectedEarrings;
                    setArrowIconVisibility(searchParams.earrings, "Earrings");

                    break;
                }
                case "Bracelets": {

                    if (mSelectedBracelets == null) mSelectedBracelets = new ArrayList<>();
                    checkSelectedSubtypes(mSelectedBracelets, clickedSubtype);
                    searchParams.bracelets = mSelectedBracelets;
                    setArrowIconVisibility(searchParams.bracelets, "Bracelets");

                    break;
                }
                case "Necklaces": {

                    if (mSelectedNecklaces == null) mSelectedNecklaces = new ArrayList<>();
                    checkSelectedSubtypes(mSelectedNecklaces, clickedSubtype);
                    searchParams.necklaces = mSelectedNecklaces;
                    setArrowIconVisibility(searchParams.necklaces, "Necklaces");

                    break;
                }
                case "Pearls": {

                    if (mSelectedPearls == null) mSelectedPearls = new ArrayList<>();
                    checkSelectedSubtypes(mSelectedPearls, clickedSubtype);
                    searchParams.pearls = mSelectedPearls;
                    setArrowIconVisibility(searchParams.pearls, "Pearls");

                    break;
                }
                case "Watches": {

                    if (mSelectedWatches == null) mSelectedWatches = new ArrayList<>();
                    checkSelectedSubtypes(mSelectedWatches, clickedSubtype);
                    searchParams.watches = mSelectedWatches;
                    setArrowIconVisibility(searchParams.watches, "Watches");

                    break;
                }
                // Any type without subtypes, or one set from outside, changes nothing.
                default:
                    break;
            }
        }
    }

    /**
     * A non-empty list marks the type with an arrow. An empty list removes the mark.
     */
    private void setArrowIconVisibility(List<String> list, String type) {
        if(list.size() > 0) {
            setArrowVisibilityOnSubtypeSelection(type);
        }
        else {
            makeArrowInvisible(type);
        }
    }

    /**
     * Toggles membership: a present string is removed and an absent one is added. Because of this,
     * the same subtype is never added twice by this method.
     */
    private void checkSelectedSubtypes(List<String>mSelectedStrings, String str) {
        if (mSelectedStrings == null) {
            List<String> emptyList = new ArrayList<>();
            emptyList.add(str);
        } else {
            if (mSelectedStrings.contains(str)) {
                mSelectedStrings.remove(str);
                return;
            }
            mSelectedStrings.add(str);
        }
    }



    /**
     * Loads one grid into the shared table. The tag is either "Type" or a type name, and it
     * decides the visibility of the watch switch, the onTypeScreen flag, the watch styling and
     * whether the table scrolls. initValues then marks the cells already chosen.
     */
    private void setAnimatedTable(int number, ArrayList<JewelryIconClass> resData, String prefix, String tag) {
        defaultTableLayout.setVisibility(View.VISIBLE);
        if(tag.contentEquals("Watches")) {
            mTriStateWatchLayout.setVisibility(View.VISIBLE);
        }
        else {
            mTriStateWatchLayout.setVisibility(View.GONE);
        }
        this.onTypeScreen = tag.contentEquals("Type");
        // Rows left from the previous grid are removed before the new data is laid out.
        int childCount = animatedTable.mTable.getChildCount();
        if(childCount > 0) {
            animatedTable.mTable.removeViews(0, childCount);
        }
        animatedTable.setNumberOfColumns(number);
        animatedTable.setContentDataList(resData);
        animatedTable.setItemType(1);
        animatedTable.setDrawablePrefix(prefix);
        animatedTable.setWatchType(tag.equalsIgnoreCase("Watches"));
        // Watch grids turn scrolling off, and every other grid scrolls.
        animatedTable.setHasScroll(!tag.equalsIgnoreCase("Watches"));
        animatedTable.hideOtherText();
        animatedTable.initialize();
        this.initValues(animatedTable, tag);
    }

    /**
     * Titles the three size buttons. When the mid size is hidden, its button is removed and the
     * women button gets the right-end capsule. The switch then starts from the saved watch type.
     */
    private void initButtonsForWatches() {
        IconTableRowItemWidget mMenWatches, mWomenWatches, mMidSizeWatches;
        mMenWatches = (IconTableRowItemWidget) mTriStateWatchLayout.findViewById(R.id.button_men);
        mWomenWatches = (IconTableRowItemWidget) mTriStateWatchLayout.findViewById(R.id.button_women);
        mMidSizeWatches = (IconTableRowItemWidget) mTriStateWatchLayout.findViewById(R.id.button_mid_size);

        if(mMenWatches != null)
            mMenWatches.setTitle(getLocalizedString("men"));
        if(mWomenWatches != null)
            mWomenWatches.setTitle(getLocalizedString("women"));
        if(mMidSizeWatches != null)
            mMidSizeWatches.setTitle(getLocalizedString("mid_size"));


        if(SignedUser.hideMidSizeWatch()) {

            if(mMidSizeWatches != null)
                mTriStateWatchLayout.mContainer.removeView(mMidSizeWatches);
            if(mWomenWatches != null)
                mWomenWatches.showRightCapsule();
        }
        mTriStateWatchLayout.deselectAllButtons();
        // "off" is the value for no size chosen. Setting it here keeps the equals call in
        // setWatchTypeParams from running on null.
        if(searchParams.mWatchType == null) {
            searchParams.mWatchType = "off";
        }
        setParamsForWatches();
        // Each button id maps to the value stored in mWatchType: "men", "women" or "mid".
        mTriStateWatchLayout.setListener(view -> {
            switch (view.getId()) {
                case R.id.button_men:

                    setWatchTypeParams("men");

                    break;
                case R.id.button_women:

                    setWatchTypeParams("women");

                    break;
                case R.id.button_mid_size:

                    setWatchTypeParams("mid");

                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Tapping the size that is already chosen turns it off, and any other tap chooses that size.
     * For example, "men" followed by a tap on men gives "off", and "off" followed by a tap on
     * women gives "women".
     */
    private void setWatchTypeParams(String watchType) {
        if(searchParams.mWatchType.equals(watchType)) {
            searchParams.mWatchType = "off";
        }
        else {
            searchParams.mWatchType = watchType;
        }
        setParamsForWatches();
    }
    /**
     * Selects the button that matches mWatchType: index 0 for men, 1 for women, 2 for mid; any
     * other value clears the selection. A hidden mid size selects nothing.
     */
    private void setParamsForWatches() {
        if(searchParams.mWatchType != null) {
            switch (searchParams.mWatchType) {
                case "men":
                    mTriStateWatchLayout.selectButtonByIndex(0);
                    break;
                case "mid":
                    if(!SignedUser.hideMidSizeWatch())
                        mTriStateWatchLayout.selectButtonByIndex(2);
                    break;
                case "women":
                    mTriStateWatchLayout.selectButtonByIndex(1);
                    break;
                default:
                    mTriStateWatchLayout.deselectAllButtons();
                    break;
            }
        }
        // First "Watches" is added to jewelry_types when a size is chosen. Then it is removed when
        // the size is "off" and no watch subtype is selected. This order leaves the arrow showing
        // exactly when either a size or a subtype is chosen.
        setArrowVisibilityOnSubtypeSelection("watch_size");
        makeArrowInvisible("watch_size");
    }

    /**
     * Reports subtype mode to the listener. The back icon and its click handler are set only when
     * the menu has a types entry whose item count is not exactly one.
     */
    private void enterSubtypeMode() {
        isSubtypeMode = true;
        if (mJewSubtypeModeListener != null) {
            mJewSubtypeModeListener.subtypeModeSelected(true);
        }

        if (mCustomMenu.types != null && mCustomMenu.types.getMenuItems().size() != 1) {
            setToolbarBackIcon();
            // A tap on the back icon returns to the type grid and clears jewellery_type.
            mToolbar.setNavigationOnClickListener(v -> {
                if (getActivity() != null)
                    isSubtypeMode = false;
                leaveSubtypeMode();
                initializeTypeScreen();
            });
        }
    }

    /**
     * Restores the drawer icon and drawer behaviour through MainActivity, so the host activity
     * must be a MainActivity. It loads the type grid and reports that subtype mode has ended. It
     * does not clear isSubtypeMode; callers that need the flag cleared do it themselves.
     */
    private void leaveSubtypeMode() {
        if (getActivity() != null) {
            mToolbar.setNavigationIcon(mCurrentDrawerIcon);
            ((MainActivity) getActivity()).initDrawerListener();
            ((MainActivity) getActivity()).updateHamburgerColor();
            setAnimatedTable(getColumnSize("Type"), getArrayResource("Type"), getDrawablePrefix("Type"), "Type");
            if (mJewSubtypeModeListener != null) {
                mJewSubtypeModeListener.subtypeModeSelected(false);
            }
        }
    }


    @Override
    public void onClick(View v) {

        // The table is expected to tag each cell view with its JewelryIconClass. The parameter
        // name drives the logic, and the label becomes the toolbar title.
        JewelryIconClass jewelleryIconlClass = (JewelryIconClass) v.getTag();
        String jewellery_type = jewelleryIconlClass.getParameter_name();
        String screenName = jewelleryIconlClass.getLabel_name();
        if (onTypeScreen) {
            initializeParamsForType(jewellery_type);

            // Fashion and accessory types open no grid of their own, so the title stays the
            // generic type title.
            if(jewellery_type.equals("Accessories") || jewellery_type.equals("Fashion Men") || jewellery_type.equals("Fashion Women")) {
                updateToolbarTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Type W"));
            }
            else {
                updateToolbarTitle(screenName);
            }
            switch (jewellery_type) {
                case "Fashion Men":
                    // The empty string marks a selected fashion type and null marks an unselected
                    // one; initializeSubtypes rebuilds the flag from this value. For example, a
                    // first tap sets the flag and "" and adds the arrow, and a second tap clears
                    // both and removes it.
                    if (searchParams.isFashionMenSelected) {
                        searchParams.isFashionMenSelected = false;
                        searchParams.fashion_men = null;
                        makeArrowInvisible("Fashion Men");
                    } else {
                        searchParams.isFashionMenSelected = true;
                        searchParams.fashion_men = "";
                        setArrowVisibilityOnSubtypeSelection("Fashion Men");
                    }
                    break;

                // Types that have subtypes open their own grid and enter subtype mode.
                case "Engagement Rings":
                case "Wedding Bands":
                case "Watches":
                case "Pearls":
                case "Necklaces":
                case "Bracelets":
                case "Earrings":

                    if(jewellery_type.contentEquals("Watches")) {
                        mTriStateWatchLayout.setVisibility(View.VISIBLE);
                    }

                    setAnimatedTable(getColumnSize(jewellery_type), getArrayResource(jewellery_type), getDrawablePrefix(jewellery_type), jewellery_type);
                    enterSubtypeMode();

                    break;

                case "Fashion Women":
                    if (searchParams.isFashionWomenSelected) {
                        searchParams.isFashionWomenSelected = false;
                        searchParams.fashion_women = null;
                        makeArrowInvisible("Fashion Women");
                    } else {
                        searchParams.isFashionWomenSelected = true;
                        searchParams.fashion_women = "";
                        setArrowVisibilityOnSubtypeSelection("Fashion Women");
                    }
                    break;

                case "Accessories":

                    // Toggles accessories with the same "" and null marking that the fashion types
                    // use.
                    if (searchParams.isAccessorySelected) {
                        searchParams.isAccessorySelected = false;
                        searchParams.accessories = null;
                        makeArrowInvisible("Accessories");
                    } else {
                        searchParams.isAccessorySelected = true;
                        searchParams.accessories = "";
                        setArrowVisibilityOnSubtypeSelection("Accessories");
                    }

                default:
                    break;
            }
        } else {
            // On a subtype grid, every tap toggles that subtype under the current jewellery_type.
            initializeParamsForSubtypes(jewellery_type);
        }
    }

    /**
     * Clears jewellery_type, so the type is no longer remembered for the next view, then titles
     * the toolbar and loads the type grid.
     */
    private void initializeTypeScreen() {

        searchParams.jewellery_type =  null;
        updateToolbarTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Type W"));
        this.setAnimatedTable(getColumnSize("Type"), getArrayResource("Type"), getDrawablePrefix("Type"), "Type");

    }

    /**
     * Shares the searchParams subtype lists instead of copying them, so later toggles also change
     * searchParams. The three flags are rebuilt from the stored values: "" means selected, and
     * null or any other value means not selected.
     */
    private void initializeSubtypes() {

        this.mSelectedEngagementRings = searchParams.engagementRings;
        this.mSelectedWeddingBands = searchParams.weddingBand;
        this.mSelectedBracelets = searchParams.bracelets;
        this.mSelectedNecklaces = searchParams.necklaces;
        this.mSelectedPearls = searchParams.pearls;
        this.mSelectedEarrings = searchParams.earrings;
        this.mSelectedWatches = searchParams.watches;

        searchParams.isAccessorySelected = TextUtils.equals(searchParams.accessories,"");
        searchParams.isFashionMenSelected = TextUtils.equals(searchParams.fashion_men,"");
        searchParams.isFashionWomenSelected = TextUtils.equals(searchParams.fashion_women,"");
    }

    /**
     * Chooses which cells to mark. For the type grid it rebuilds jewelry_types from the subtype
     * state. For a subtype grid it takes the stored list, or a new empty list that is not written
     * back until the first tap. The selection runs from a post after a delay, and updateParent is
     * called last.
     */
    private void initValues(AnimatedTable animatedTable, String jewellery_type) {

        this.tableToBePopulated = animatedTable;
        List<String> selItems = new ArrayList<>();
        switch (jewellery_type) {
            case "Type":

                // jewelry_types is assigned a new list, so the cell selection and searchParams
                // hold separate lists.
                selItems.addAll(getTypesOnBasisOfSelectedSubtypes());
                searchParams.jewelry_types = selItems;

                break;

            case "Engagement Rings":

                if (searchParams.engagementRings == null) {
                    this.mSelectedEngagementRings = new ArrayList<>();
                } else {
                    this.mSelectedEngagementRings = searchParams.engagementRings;
                }
                selItems.addAll(mSelectedEngagementRings);

                break;

            case "Wedding Bands":

                if (searchParams.weddingBand == null) {
                    this.mSelectedWeddingBands = new ArrayList<>();
                } else {
                    this.mSelectedWeddingBands = searchParams.weddingBand;
                }
                selItems.addAll(mSelectedWeddingBands);

                break;

            case "Watches":

                if (searchParams.watches == null) {
                    this.mSelectedWatches = new ArrayList<>();
                } else {
                    this.mSelectedWatches = searchParams.watches;
                }
                selItems.addAll(mSelectedWatches);
                break;

            case "Pearls":

                if (searchParams.pearls == null) {
                    this.mSelectedPearls = new ArrayList<>();
                } else {
                    this.mSelectedPearls = searchParams.pearls;
                }
                selItems.addAll(mSelectedPearls);
                break;

            case "Earrings":

                if (searchParams.earrings == null) {
                    this.mSelectedEarrings = new ArrayList<>();
                } else {
                    this.mSelectedEarrings = searchParams.earrings;
                }
                selItems.addAll(mSelectedEarrings);
                break;

            case "Bracelets":


                if (searchParams.bracelets == null) {
                    this.mSelectedBracelets = new ArrayList<>();
                } else {
                    this.mSelectedBracelets = searchParams.bracelets;
                }
                selItems.addAll(mSelectedBracelets);

                break;

            case "Necklaces":

                if (searchParams.necklaces == null) {
                    this.mSelectedNecklaces = new ArrayList<>();
                } else {
                    this.mSelectedNecklaces = searchParams.necklaces;
                }
                selItems.addAll(mSelectedNecklaces);
                break;
            default:
                break;
        }
        // select the items shortly after the table has been populated
        tableToBePopulated.postDelayed(() -> tableToBePopulated.selectItems(selItems), 50);
        updateParent();
    }

    /**
     * Brings jewelry_types up to date with the current flags and subtype lists. It edits the
     * searchParams list in place when one exists and adds each name only once. For example, with
     * no watch subtypes and mWatchType "women", "Watches" is added. With mWatchType "off", it is
     * removed.
     */
    private List<String> getTypesOnBasisOfSelectedSubtypes() {
        List<String> types = new ArrayList<>();
        if(searchParams.jewelry_types != null) {
            types = searchParams.jewelry_types;
        }
        if (searchParams.isAccessorySelected) {
            if (!types.contains("Accessories")) {
                types.add("Accessories");
            }
        } else {
            types.remove("Accessories");
        }

        if (searchParams.isFashionMenSelected) {
            if (!types.contains("Fashion Men")) {
                types.add("Fashion Men");
            }
        } else {
            types.remove("Fashion Men");
        }

        if (searchParams.isFashionWomenSelected) {
            if (!types.contains("Fashion Women")) {
                types.add("Fashion Women");
            }
        } else {
            types.remove("Fashion Women");
        }

        if (mSelectedEngagementRings != null && mSelectedEngagementRings.size() > 0) {
            if (!types.contains("Engagement Rings")) {
                types.add("Engagement Rings");
            }
        } else {
            types.remove("Engagement Rings");
        }

        if (mSelectedWeddingBands != null && mSelectedWeddingBands.size() > 0) {
            if (!types.contains("Wedding Bands")) {
                types.add("Wedding Bands");
            }
        } else {
            types.remove("Wedding Bands");
        }

        if (mSelectedEarrings != null && mSelectedEarrings.size() > 0) {
            if (!types.contains("Earrings")) {
                types.add("Earrings");
            }
        } else {
            types.remove("Earrings");
        }

        if (mSelectedBracelets != null && mSelectedBracelets.size() > 0) {
            if (!types.contains("Bracelets")) {
                types.add("Bracelets");
            }
        } else {
            types.remove("Bracelets");
        }
        if (mSelectedNecklaces != null && mSelectedNecklaces.size() > 0) {
            if (!types.contains("Necklaces")) {
                types.add("Necklaces");
            }
        } else {
            types.remove("Necklaces");
        }
        if (mSelectedPearls != null && mSelectedPearls.size() > 0) {
            if (!types.contains("Pearls")) {
                types.add("Pearls");
            }
        } else {
            types.remove("Pearls");
        }
        if (mSelectedWatches != null && mSelectedWatches.size() > 0) {
            // A watch list that holds only an empty string is cleared. In that case "Watches" is
            // neither added nor removed.
            if(mSelectedWatches.size() == 1 && TextUtils.equals(mSelectedWatches.get(0), "")) {
                mSelectedWatches.clear();
            }
            else if (!types.contains("Watches")) {
                types.add("Watches");
            }
        }
        else{
            // With no watch subtypes, only the size decides. "off", or "mid" while mid size is
            // hidden, removes Watches, and any other value keeps it.
            if(TextUtils.equals(searchParams.mWatchType, "off") || (SignedUser.hideMidSizeWatch() && TextUtils.equals(searchParams.mWatchType, "mid"))) {
                types.remove("Watches");
            }
            else if(!types.contains("Watches")) {
                types.add("Watches");
            }
        }
        return types;
    }

    /**
     * Column count per grid: 2 for watches, 3 for every other known grid, and 0 for an unknown
     * name.
     */
    private int getColumnSize(String jewellery_type) {
        switch (jewellery_type) {
            case "Type":
            case "Wedding Bands":
            case "Engagement Rings":
            case "Necklaces":
            case "Bracelets":
            case "Earrings":
            case "Pearls":
                return 3;
            case "Watches":
                return 2;
            default:
                break;
        }
        return 0;
    }

    /**
     * Returns the display list for a grid, or null for an unknown name.
     */
    private ArrayList<JewelryIconClass> getArrayResource(String jewellery_type) {
        switch (jewellery_type) {
            case "Type":
                return typesLabelJewelry;
            case "Engagement Rings":
                return engagementLabelJewelry;
            case "Wedding Bands":
                return weddingLabelJewelry;
            case "Earrings":
                return earringLabelJewelry;
            case "Bracelets":
                return braceletLabelJewelry;
            case "Necklaces":
                return necklaceLabelJewelry;
            case "Pearls":
                return pearlLabelJewelry;
            case "Watches":
                return watchLabelJewelry;
            default:
                break;
        }
        return null;
    }

    /**
     * The prefix the table uses to find cell icons. Watches depend on the theme, and an unknown
     * name gives "".
     */
    private String getDrawablePrefix(String jewellery_type) {
        switch (jewellery_type) {
            case "Type":
                return "ic_jewelry_";
            case "Engagement Rings":
                return "ic_engagement_mount_";
            case "Wedding Bands":
                return "ic_wedding_";
            case "Necklaces":
                return "ic_necklace_";
            case "Bracelets":
                return "ic_bracelets_";
            case "Earrings":
                return "ic_earring_";
            case "Pearls":
                return "ic_pearl_";
            case "Watches":
                return getWatchImagesPrefix();
            default:
                break;
        }
        return "";
    }

    /**
     * Picks the first grid. If showMainScreen is "yes" and there are several types, the type grid
     * opens and the saved type is forgotten. Without a saved type, or when it has no subtypes, the
     * type grid opens. Otherwise the saved type's subtype grid reopens in subtype mode.
     */
    private void showLastScreen() {
        if(TextUtils.equals(showMainScreen, "yes") && ViewUtils.hasMultipleTypes(mCustomMenu)) {
            searchParams.jewellery_type = null;
            setTypeTitle();
        }
        else if(searchParams.jewellery_type == null || hasNoSubtypes()) {
            setTypeTitle();
        }
        else {
            String jewellery_type = searchParams.jewellery_type;
            // The title is null when the saved type is not in the menu.
            updateToolbarTitle(labelMap.get(jewellery_type));
            setAnimatedTable(getColumnSize(jewellery_type), getArrayResource(jewellery_type), getDrawablePrefix(jewellery_type), jewellery_type);
            enterSubtypeMode();
        }
    }

    /**
     * Titles the toolbar for the type grid. When leaving subtype mode, leaveSubtypeMode loads the
     * grid; otherwise it is loaded directly.
     */
    private void setTypeTitle() {

        updateToolbarTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Type W"));
        if (isSubtypeMode){
            if(getActivity() != null)
                isSubtypeMode = false;
            leaveSubtypeMode();
        } else {
            setAnimatedTable(getColumnSize("Type"), getArrayResource("Type"), getDrawablePrefix("Type"), "Type");
        }
    }

    /**
     * Adds a type to jewelry_types when it should carry an arrow. Fashion and accessory types are
     * added only while their flag is set. Types with subtypes are always added. "watch_size" adds
     * Watches unless the size is "off". The list is created when it is null, and the parent is
     * told in every case.
     */
    private void setArrowVisibilityOnSubtypeSelection(String jewellery_type) {
        if (searchParams.jewelry_types == null) {
            searchParams.jewelry_types = new ArrayList<>();
        }
        switch (jewellery_type) {
            case "Accessories":
                if (searchParams.isAccessorySelected) {
                    this.arrowVisibilityParamUpdate(searchParams, jewellery_type);
                }
                break;
            case "Fashion Men":
                if (searchParams.isFashionMenSelected) {
                    this.arrowVisibilityParamUpdate(searchParams, jewellery_type);
                }
                break;
            case "Fashion Women":
                if (searchParams.isFashionWomenSelected) {
                    this.arrowVisibilityParamUpdate(searchParams, jewellery_type);
                }
                break;
            case "Watches":
            case "Engagement Rings":
            case "Wedding Bands":
            case "Earrings":
            case "Pearls":
            case "Bracelets":
            case "Necklaces":
                this.arrowVisibilityParamUpdate(searchParams, jewellery_type);
                break;

            case "watch_size":
                if(!TextUtils.equals(searchParams.mWatchType, "off")) {
                    this.arrowVisibilityParamUpdate(searchParams, "Watches");
                }
            default:
                break;
        }
        updateParent();
    }

    /**
     * Adds the key only if it is missing, which keeps jewelry_types free of duplicates.
     */
    private void arrowVisibilityParamUpdate(SearchParams searchParams, String key) {
        if (!searchParams.jewelry_types.contains(key)) {
            searchParams.jewelry_types.add(key);
        }
    }

    /**
     * Removes a type's arrow from jewelry_types. Fashion and accessory types are removed only
     * while their flag is cleared. Watches is removed only when no size is chosen. "watch_size"
     * removes Watches when the size is "off" and no watch subtype is selected. The parent is told
     * in every case.
     */
    private void makeArrowInvisible(String key) {

        switch (key) {

            case "Fashion Men":

                if (searchParams.jewelry_types != null) {
                    if (!searchParams.isFashionMenSelected) {
                        searchParams.jewelry_types.remove(key);
                    }
                }
                break;

            case "Fashion Women":

                if (searchParams.jewelry_types != null) {
                    if (!searchParams.isFashionWomenSelected) {
                        searchParams.jewelry_types.remove(key);
                    }
                }
                break;

            case "Accessories":

                if (searchParams.jewelry_types != null) {
                    if (!searchParams.isAccessorySelected) {
                        searchParams.jewelry_types.remove(key);
                    }
                }
                break;

            case "Engagement Rings":
            case "Wedding Bands":
            case "Earrings":
            case "Bracelets":
            case "Necklaces":
            case "Pearls":
                if(searchParams.jewelry_types != null) {
                    searchParams.jewelry_types.remove(key);
                }
                break;

            case "Watches":
                if(searchParams.jewelry_types != null) {
                    if(searchParams.mWatchType == null || searchParams.mWatchType.equals("off")) {
                        searchParams.jewelry_types.remove(key);
                    }
                }
                break;
            case "watch_size":
                if(searchParams.mWatchType != null && searchParams.mWatchType.equals("off")) {
                    if(mSelectedWatches != null && mSelectedWatches.size() == 0) {
                        searchParams.jewelry_types.remove("Watches");
                    }
                    else if(mSelectedWatches == null) {
                        searchParams.jewelry_types.remove("Watches");
                    }
                }
                break;
            default:
                break;
        }
        updateParent();
    }

    /**
     * Does nothing until the parent is set. Otherwise it saves the title for onResume and forwards
     * it.
     */
    private void updateToolbarTitle(String title) {
        if(this.parent != null) {
            pendingToolbarTitle = title;
            parent.updateToolBarTitle(title);
        }
    }
    /**
     * Falls back to the untinted back resource when the tinted copy could not be made.
     */
    private void setToolbarBackIcon() {
        if (drawableBackIcon != null)  {
            mToolbar.setNavigationIcon(drawableBackIcon);
        } else {
            mToolbar.setNavigationIcon(R.drawable.btn_back);
        }
    }

    /**
     * A custom theme for the signed-in user or a custom app gives "ic_watch_"; every other case
     * gives "ic_watch_default_".
     */
    private String getWatchImagesPrefix() {
        if ((SignedUser.getUser() != null && SignedUser.getUser().showCustomTheme()) || CustomSettings.isCustomApplication(getContext())) {
            return "ic_watch_";
        }
        return "ic_watch_default_";
    }

    @Override
    public void isTableLayoutPopulated() {
        if(!isSubtypeMode && isVisible()) {
            setSingleTypeSelected();
        }
    }

    /**
     * When the menu has a single type and nothing is chosen yet, this taps the first cell of the
     * first row. That opens its subtype grid at once. initValues has already set jewelry_types for
     * the type grid.
     */
    private void setSingleTypeSelected() {
        if(mCustomMenu.types != null) {
            if(!searchParams.jewelry_types.isEmpty() || searchParams.jewellery_type != null) {
                return;
            }
            CustomMenu.SearchItem types = mCustomMenu.types;
            if (types.getMenuItems() != null && types.getMenuItems().size() == 1) {
                IconTableRowItemWidget mTypeSingle = (IconTableRowItemWidget) ((TableRow) animatedTable.getTableLayout().getChildAt(0)).getChildAt(0);
                mTypeSingle.callOnClick();
            }
        }
    }
    /**
     * initialize subtypes of each category
     */
    private void initializeJewelerySubtypes() {

        // Builds the icon lists on a background executor and sorts them by CustomMenu.BY_ORDER.
        // initializeSubtypes runs first, on the calling thread.
        initializeSubtypes();
        // Each list is filled only while it is empty. Because the lists are filled off the main
        // thread, a subtype grid opened early may find its list still empty.
        AsyncTask.execute(() -> {
            if(mCustomMenu.engagementRings != null && engagementLabelJewelry.isEmpty()) {
                engagement_rings = mCustomMenu.engagementRings.getMenuItems();
                Collections.sort(engagement_rings, CustomMenu.BY_ORDER);
                for(CustomMenu.MenuItem mItem: engagement_rings) {
                    engagementLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                }
            }
            if(mCustomMenu.weddingBands != null && weddingLabelJewelry.isEmpty()) {
                wedding_bands = mCustomMenu.weddingBands.getMenuItems();
                Collections.sort(wedding_bands, CustomMenu.BY_ORDER);
                for(CustomMenu.MenuItem mItem: wedding_bands) {
                    weddingLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                }
            }
            if(mCustomMenu.earrings != null && earringLabelJewelry.isEmpty()) {
                earrings = mCustomMenu.earrings.getMenuItems();
                Collections.sort(earrings, CustomMenu.BY_ORDER);
                for(CustomMenu.MenuItem mItem: earrings) {
                    earringLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                }
            }
            if(mCustomMenu.bracelets != null && braceletLabelJewelry.isEmpty()) {
                bracelets = mCustomMenu.bracelets.getMenuItems();
                Collections.sort(bracelets, CustomMenu.BY_ORDER);
                for(CustomMenu.MenuItem mItem: bracelets) {
                    braceletLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                }
            }
            if(mCustomMenu.necklaces != null && necklaceLabelJewelry.isEmpty()) {
                necklaces = mCustomMenu.necklaces.getMenuItems();
                Collections.sort(necklaces, CustomMenu.BY_ORDER);
                for(CustomMenu.MenuItem mItem: necklaces) {
                    necklaceLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                }
            }
            if(mCustomMenu.pearls != null && pearlLabelJewelry.isEmpty()) {
                pearls = mCustomMenu.pearls.getMenuItems();
                Collections.sort(pearls, CustomMenu.BY_ORDER);
                for(CustomMenu.MenuItem mItem: pearls) {
                    pearlLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                }
            }
            if(mCustomMenu.watches != null && watchLabelJewelry.isEmpty()) {
                watches = mCustomMenu.watches.getMenuItems();
                Collections.sort(watches, CustomMenu.BY_ORDER);
                for(CustomMenu.MenuItem mItem: watches) {
                    watchLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                }
            }

        });

    }

    /*
     * initialize parent jewelery types and labels
     */
    private void initializeJewelryTypes() {
        // Runs once, while typesLabelJewelry is empty. The cast requires the menu to return an
        // ArrayList, and the clone is a shallow copy that can be filtered without changing the
        // menu.
        if (mCustomMenu.types != null && typesLabelJewelry.isEmpty()) {
            types = mCustomMenu.types.getMenuItems();
            if(types != null) {
                mTypes = (ArrayList<CustomMenu.MenuItem>) types.clone();
                // In the second flow with a gemstone stone product, Earrings is removed by name
                // before sorting.
                if (enterSecondFlow && TextUtils.equals(JewelryBuilderDataManager.getStoneProductType(), "gemstone")) {
                    Iterator<CustomMenu.MenuItem> iter = mTypes.iterator();
                    while (iter.hasNext()) {
                        if (TextUtils.equals(iter.next().getName(), "Earrings")) {
                            iter.remove();
                        }
                    }
                }
                Collections.sort(mTypes, CustomMenu.BY_ORDER);
                for (CustomMenu.MenuItem mItem : mTypes) {
                    typesLabelJewelry.add(new JewelryIconClass(mItem.getShortName(), mItem.getLongName()));
                    // Keyed by name, while the table shows short and long names. This is what
                    // showLastScreen needs to title a reopened subtype grid.
                    labelMap.put(mItem.getName(), mItem.getLongName());
                }
            }
        }
    }

    /**
     * Only accessories and the two fashion types have no subtype grid. The caller must make sure
     * jewellery_type is not null.
     */
    private boolean hasNoSubtypes() {
        return searchParams.jewellery_type.equals("Accessories") || searchParams.jewellery_type.equals("Fashion Men") || searchParams.jewellery_type.equals("Fashion Women");
    }

    // Receives the back-pressed broadcast and returns to the type screen.
    private class BackPressedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while the fragment is detached is ignored, because leaving
            // subtype mode needs the activity and the toolbar.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            isSubtypeMode = false;
            leaveSubtypeMode();
            initializeTypeScreen();
        }
    }

    /**
     * Set from outside before the view is created. A value of "yes" makes showLastScreen open the
     * type grid when there are several types.
     */
    public String showMainScreen;
}
