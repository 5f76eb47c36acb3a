/*
 * Builds a grid of toggle buttons, one per clarity menu item, three to a row in menu order, and
 * keeps searchParams.clarities in step with the buttons that are on. onCreate reads the product
 * type from the arguments. onCreateView loads and sorts the items, picks up any earlier selection,
 * maps each short name to its grid position and works out the row count. It then posts the button
 * build until the bar has a measured width. Each click toggles one button, rewrites the selection
 * in menu order, stores it in searchParams and calls updateParent.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchClarityFragment extends SearchFragmentBase {

    /**
     * Holds the same list object as searchParams.clarities when that list is non-null, so edits
     * here change that list directly.
     */
    private List<String> mSelectedClarities;
    private TableLayout buttonBar;
    /**
     * Maps a short name to its position in the sorted items; if two items share a short name, the
     * later position wins.
     */
    private Map<String, Integer> mIndices;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    ArrayList<CustomMenu.MenuItem> clarityItems = new ArrayList<>();
    /**
     * The starting row count of 4 is replaced in onCreateView by a value computed from the item
     * count.
     */
    private int numOfRows = 4,numOfColumns=3;

    public SearchClarityFragment() {
    }

    /**
     * The product type goes under the "product_type" key, which onCreate reads back.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase f = new SearchClarityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_type", productType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productType = bundle.getString("product_type");
            if (!TextUtils.isEmpty(productType))
                updateProductType(productType);
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(
                R.layout.fragment_search_clarity, container, false);
        //Analytics Event
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(),"SearchClarityFragment");
        buttonBar = rootView.findViewById(R.id.clarity_buttons_bar);
        // With no Clarity menu, clarityItems stays empty and initializeButtons returns without
        // building anything.
        if (mCustomMenu.Clarity != null) {
            clarityItems = mCustomMenu.Clarity.getMenuItems();
            // This order sets both the grid layout and the positions stored in mIndices, which
            // later decide how the selection is sorted.
            Collections.sort(clarityItems, CustomMenu.BY_ORDER);
        }
        initValues();

        mIndices = new HashMap<>();
        for (int i = 0; i < clarityItems.size(); i++) {
            String title = clarityItems.get(i).getShortName();
            mIndices.put(title, i);
        }
        // Example: 8 items give (8 + 2) / 3 = 3 rows; slots past the last item get no button.
        numOfRows = (clarityItems.size() + numOfColumns - 1)/numOfColumns;
        initializeButtons(clarityItems);
        return rootView;
    }

    private void initializeButtons(List<CustomMenu.MenuItem> items) {
        if (items.size() == 0)
            return;

        // The work is posted so it runs after layout, when getWidth is known; it stops if the
        // fragment is detached or its activity is finishing by then.
        buttonBar.post(() -> {
            if(!isAdded() || (getActivity()!=null && getActivity().isFinishing()))
                return;

            // For example, a 900 px bar with a 15 px gap from parseDpValues(5) gives 900 / 3 - 15
            // = 285 px wide and (int)(285 * 0.6) = 171 px high buttons.
            int buttonWidth = (buttonBar.getWidth() / numOfColumns) - ViewUtils.parseDpValues(5);
            int buttonHeight = (int) (buttonWidth * 0.6f);

            for (int i = 0; i < numOfRows; i++) {
                TableRow line = new TableRow(getContext());
                TableLayout.LayoutParams params =
                        new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                // The bottom margin spaces the rows apart.
                params.setMargins(0, 0, 0, ViewUtils.parseDpValues(5));
                line.setLayoutParams(params);
                setLineItemsValue(line, items, i, buttonWidth, buttonHeight);
                buttonBar.addView(line);
            }
        });

    }

    /**
     * Reusing the stored list lets clarities chosen earlier show as active when the buttons are
     * built.
     */
    private void initValues() {
        mSelectedClarities = searchParams.clarities;
        if (mSelectedClarities == null) {
            mSelectedClarities = new ArrayList<>();
        }
    }

    private void setLineItemsValue(TableRow parent, List<CustomMenu.MenuItem> items, int row, int width, int height) {

        // A button is created for every column, but only slots with an item are added. For
        // example, row 2, column 1 gives index 2 * 3 + 1 = 7.
        for (int i = 0; i < numOfColumns; i++) {
            VdbButtonWidget button = new VdbButtonWidget(getContext())
                    .setButtonLayout(R.layout.vdb_dial_button_widget)
                    .setButtonSize(width, height)
                    .setButtonTypographyStyle(Constants.BODY_M)
                    .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                    .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    .showHalo(true)
                    .showShadow(true)
                    .showGradientBackground(true)
                    .setClickListener(v -> {
                        // The toggle runs first, so isActivated below already shows the new state;
                        // removing before adding keeps each short name in the list at most once.
                        v.setActivated(!v.isActivated());
                        CustomMenu.MenuItem item = (CustomMenu.MenuItem) v.getTag();
                        if (item != null) {
                            mSelectedClarities.remove(item.getShortName());
                            if (v.isActivated())
                                mSelectedClarities.add(item.getShortName());
                        }
                        // Sorts by grid position. Names missing from mIndices count as -1, so they
                        // sort before every known clarity.
                        Collections.sort(mSelectedClarities, (clarity1, clarity2) -> {
                            int i1 = -1, i2 = -1;
                            if (mIndices.containsKey(clarity1))
                                i1 = mIndices.get(clarity1);
                            if (mIndices.containsKey(clarity2))
                                i2 = mIndices.get(clarity2);
                            return i1 - i2;
                        });
                        // This assignment is needed when initValues made a fresh list, because
                        // that list is not yet held by searchParams.
                        searchParams.clarities = mSelectedClarities;
                        updateParent();
                    })
                    .create();

            int index = (row * numOfColumns) + i;

            if (index < items.size()) {
                CustomMenu.MenuItem item = items.get(index);
                if (item != null) {
                    String clarityShortName = item.getShortName();
                    String clarityLongName = item.getLongName();
                    // Only the text before the first comma is shown. For example, "X, Y" becomes
                    // "X".
                    if (clarityLongName.contains(",")) {
                        clarityLongName = clarityLongName.split(",")[0];
                    }
                    button.setBtnText(clarityLongName);
                    button.setTag(item);

                    parent.addView(button, i);

                    // Restores the active state for clarities that were already selected.
                    if (mSelectedClarities.contains(clarityShortName)) {
                        button.setActivated(true);
                    }
                }
            }
        }
    }
}
