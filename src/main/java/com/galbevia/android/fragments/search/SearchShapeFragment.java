/*
 * Shows the shape menu items as a selectable grid, plus an optional row of pair-filter buttons,
 * and writes the user's choices into searchParams.shapes and searchParams.pair, calling
 * updateParent after each change. onCreate reads the product type and the second-flow flag from
 * the arguments. onCreateView builds a Completable that filters the shape items on a computation
 * thread and then installs the adapter on the main thread. onViewCreated starts that Completable
 * through mCompositeDisposable and runs initPairSwitch 50 ms later. selectedShapeList is passed to
 * the adapter and, after a click, becomes searchParams.shapes itself.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.ConfiguratorOptionValue;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.JewelrySelector;
import com.galbevia.android.R;
import com.galbevia.android.adapters.SearchShapeAdapter;
import com.galbevia.android.controllers.AnimatedTable;
import com.galbevia.android.controllers.JewelryBuilderDataManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ShapePairFilterUtils;
import com.galbevia.android.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchShapeFragment extends SearchFragmentBase implements AnimatedTable.OnItemListener, SearchShapeAdapter.OnItemListener {

    /**
     * Holds shape short names rather than menu items, because one item can add several names when
     * its short name is comma-separated (see onClick).
     */
    private ArrayList<String> selectedShapeList = new ArrayList<>();
    /**
     * Cleared and refilled on the computation thread, then read by the adapter that is built on
     * the main thread once filtering completes.
     */
    private ArrayList<CustomMenu.MenuItem> shapesList = new ArrayList<>();

    private View rootView;
    SearchMainFragment parent;

    @BindView(R.id.button_2)
    VdbButtonWidget pairFilterButton2;
    @BindView(R.id.shapes_recycler_view)
    RecyclerView shapeRecyclerView;

    private LinearLayout matchPairLayout;

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * When true, the shape grid is cut down to the shapes selected in the jewelry builder
     * configuration, checked against both the old and the V2 configuration maps.
     */
    boolean enterSecondFlow;
    private Completable shapesObservable;
    /**
     * Set to true when a configuration allows exactly one shape, and handed to the adapter when it
     * is created.
     */
    boolean disableClickEvent;

    /**
     * The argument keys written here must match the keys onCreate reads back.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType, boolean enterSecondFlow) {
        SearchFragmentBase fragment = new SearchShapeFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        args.putBoolean("enter_second_flow", enterSecondFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to false when the key is absent, so the full filtered shape list is shown.
            enterSecondFlow = bundle.getBoolean("enter_second_flow", false);
            String productType = bundle.getString("product_type");
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.search_shape_fragment, container, false);
        ButterKnife.bind(this, rootView);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchShapeFragment");

        parent = (SearchMainFragment) getParentFragment();
        matchPairLayout = rootView.findViewById(R.id.bottom_button_container);
        // Runs before the adapter exists, so the adapter receives the already-selected shapes from
        // the current search.
        initSelectedItems();
        updateToolbarTitle();

        // Nothing runs until onViewCreated subscribes. The RecyclerView is touched only in
        // doOnComplete, which observeOn moves to the main thread after the filtering finishes.
        shapesObservable = Completable.fromRunnable(() -> {
            if (mCustomMenu.shape != null) {
                shapesList.clear();
                // Price-mode filtering comes first, and the configuration filters below remove
                // items from this result.
                ArrayList<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.shape.getMenuItems(), mPriceMode);

                if (enterSecondFlow) {
                    // Only selectors marked selected add their config value to the allowed list.
                    // An item stays only if its name is non-empty and its whole short name is an
                    // exact entry of that list. For example, if only "A" is selected, every item
                    // except the one with short name "A" is removed and clicks are disabled.
                    LinkedHashMap<String, ArrayList<JewelrySelector>> styleConfiguration = JewelryBuilderDataManager.getConfigurationMap();
                    if (styleConfiguration != null) {
                        ArrayList<JewelrySelector> selectors = styleConfiguration.get("stone_shape_selector");
                        ArrayList<String> allowedShapes = new ArrayList<>();
                        // A missing or empty selector list skips this filter entirely, leaving
                        // menuItems unchanged by this source.
                        if (selectors != null && !selectors.isEmpty()) {
                            for (JewelrySelector selector : selectors) {
                                if (selector.isSelected()) {
                                    allowedShapes.add(selector.getConfigValue());
                                }
                            }
                            if (allowedShapes.size() == 1) {
                                disableClickEvent = true;
                            }
                            Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator();
                            while (iterator.hasNext()) {
                                CustomMenu.MenuItem item = iterator.next();
                                if (TextUtils.isEmpty(item.getName()) || !allowedShapes.contains(item.getShortName())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    // Applied after the first filter, so when both maps carry a selection an item
                    // must pass both to stay in the list.
                    LinkedHashMap<String, List<ConfiguratorOptionValue>> selectedConfigMapV2 = JewelryBuilderDataManager.getSelectedConfigMapV2();
                    if (selectedConfigMapV2 != null) {
                        List<ConfiguratorOptionValue> selectors = selectedConfigMapV2.get("stone_shape_selector");
                        ArrayList<String> allowedShapes = new ArrayList<>();
                        if (selectors != null && !selectors.isEmpty()) {
                            for (ConfiguratorOptionValue option : selectors) {
                                if (option.getSelected()) {
                                    allowedShapes.add(option.getValue());
                                }
                            }
                            if (allowedShapes.size() == 1) {
                                disableClickEvent = true;
                            }
                            Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator();
                            while (iterator.hasNext()) {
                                CustomMenu.MenuItem item = iterator.next();
                                if (TextUtils.isEmpty(item.getName()) || !allowedShapes.contains(item.getShortName())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }

                shapesList.addAll(menuItems);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> shapeRecyclerView.setAdapter(new SearchShapeAdapter(shapesList, selectedShapeList, this, mColors, disableClickEvent)));
        shapeRecyclerView.setLayoutManager(ViewUtils.getFlexBoxLayoutManager(getContext(), 2));
        shapeRecyclerView.addItemDecoration(new ViewUtils.CustomItemDecoration(15));

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adding the subscription to mCompositeDisposable lets it be disposed with the base
        // class's other subscriptions.
        mCompositeDisposable.add(shapesObservable.subscribe());

        // Posting with a 50 ms delay runs initPairSwitch on the main thread after onViewCreated
        // has returned.
        view.postDelayed(() -> initPairSwitch(), 50);
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtils.showScrollAnimation(shapeRecyclerView);
    }

    /**
     * The identity check matters: if searchParams.shapes already is selectedShapeList, the clear()
     * would empty the source before addAll copies from it.
     */
    private void initSelectedItems() {
        if(searchParams.shapes != null && searchParams.shapes != selectedShapeList) {
            selectedShapeList.clear();
            selectedShapeList.addAll(searchParams.shapes);
        }
    }

    /**
     * The view's current selected state is taken as the new state. For short name "A,B", selecting
     * adds "A" and "B", and deselecting removes every occurrence of both.
     */
    @Override
    public void onClick(View view) {
        CustomMenu.MenuItem item = (CustomMenu.MenuItem) view.getTag();
        String shortLowercaseName = item.getShortName();
        String[] shortNames = shortLowercaseName.split(",");

        if (view.isSelected()) {
            Collections.addAll(selectedShapeList, shortNames);
        } else {
            selectedShapeList.removeAll(Arrays.asList(shortNames));
        }
        // Assigns the same list object, so later changes to selectedShapeList show through
        // searchParams.shapes, and initSelectedItems then skips its copy.
        searchParams.shapes = selectedShapeList;
        updateParent();
    }

    /**
     * Passing null clears the pair filter.
     */
    private void setPairParam(String pair) {
        searchParams.pair = pair;
        updateParent();
    }

    /**
     * updateParent runs even when there is no SearchMainFragment parent.
     */
    private void updateToolbarTitle()
    {
        parent = (SearchMainFragment) getParentFragment();
        if(parent != null){
            parent.updateToolBarTitle(CustomSettings.getSearchWheelCustomization().getLongTitle("Shape W"));
        }
        updateParent();
    }

    /**
     * When the pair row is gone, the recycler gets a bottom margin of ViewUtils.parseDpValues(30)
     * instead. This requires the recycler's layout params to be RelativeLayout params.
     */
    private void hideMatchPairLayout() {
        matchPairLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shapeRecyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, ViewUtils.parseDpValues(30));
        shapeRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * With at least 2 pair options after filtering, the row is shown. With fewer, or with no
     * option item at all, it is hidden. With exactly 2, button_2 is hidden. Option i goes to child
     * i, or to child i+1 when child i is hidden.
     */
    private void initPairSwitch() {
        CustomMenu.SearchItem searchItem = mCustomMenu.getShapePairOptionWeb();
        if (searchItem != null && !(searchItem.getMenuItems() == null || searchItem.getMenuItems().isEmpty())) {
            ArrayList<CustomMenu.MenuItem> list = DataUtils.filterMenuItemsWithoutAcceptedTerms(searchItem.getMenuItems(), mPriceMode);
            if (!list.isEmpty()) {
                if (list.size() >= 2) {
                    matchPairLayout.setVisibility(View.VISIBLE);
                } else {
                    hideMatchPairLayout();
                }
                if (list.size() == 2)
                    pairFilterButton2.setVisibility(View.GONE);
            } else {
                hideMatchPairLayout();
            }
            if (matchPairLayout.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < list.size(); i++) {
                    View view = matchPairLayout.getChildAt(i);
                    if (view instanceof VdbButtonWidget) {
                        VdbButtonWidget widget = ((VdbButtonWidget)view);
                        if (widget.getVisibility() == View.GONE) {
                            widget = (VdbButtonWidget) matchPairLayout.getChildAt(i + 1);
                        }
                        widget.setButtonTag(list.get(i).getShortName());
                        widget.setBtnImageDrawable(ShapePairFilterUtils.Companion.getInstance(mProductTypeString, mPriceMode).getFilterIcon(list.get(i).getShortName()));
                        widget.setImagePadding(ViewUtils.parseDpValues(2));
                        widget.initColorValues();
                        widget.drawButton();
                        // Preselects the button whose short name equals the pair already in the
                        // search parameters.
                        widget.setSelected(TextUtils.equals(searchParams.pair, list.get(i).getShortName()));
                        // Toggles this button, stores its tag as the pair (or null when
                        // deselected), then deselects every button whose tag differs from the
                        // stored name, so the row acts like a radio group.
                        widget.setOnClickListener(view1 -> {
                            view1.setSelected(!view1.isSelected());
                            // Stays empty when the tag is not a String, so selecting such a button
                            // stores "" as the pair.
                            String name = "";
                            if (view1 instanceof VdbButtonWidget) {
                                Object tag = ((VdbButtonWidget)view1).getButtonTag();
                                if (tag instanceof String) {
                                    name = String.valueOf(tag);
                                }
                            }

                            setPairParam(view1.isSelected() ? name : null);
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                View view2 = matchPairLayout.getChildAt(i1);
                                if (view2 instanceof VdbButtonWidget) {
                                    VdbButtonWidget vdbButtonWidget = ((VdbButtonWidget)view2);
                                    if (vdbButtonWidget.getVisibility() == View.GONE) {
                                        vdbButtonWidget = (VdbButtonWidget) matchPairLayout.getChildAt(i1 + 1);
                                    }

                                    Object tag = vdbButtonWidget.getButtonTag();
                                    if (tag instanceof String && !TextUtils.equals(name, String.valueOf(tag))) {
                                        vdbButtonWidget.setSelected(false);
                                    }

                                }
                            }
                        });
                    }
                }
            }
        } else {
            hideMatchPairLayout();
        }
    }
}
