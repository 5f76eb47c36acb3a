/*
 * Search step that shows quality grades as a grid of toggle buttons, three per row, and keeps the
 * picks in searchParams.quality_grade. onCreateView loads the "QualityGrade W" menu items for the
 * product type and filters them by price mode against the gemstone quality grade resource array.
 * It then calls initValues, which builds a short-name index and the row count and hands off to
 * initializeButtons. initializeButtons lays out the rows once the button bar has been measured.
 * Each button's tag holds its menu item, and a click toggles both the button's activated state and
 * the short name in mSelectedQuality.
 */
package com.galbevia.android.fragments.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.SearchWheelCustomization;
import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchQualityFragment extends SearchFragmentBase {

    HashMap<String, String> valueMap = new HashMap<>();
    /**
     * Menu items in display order. Item n goes to row n / 3, column n % 3.
     */
    ArrayList<CustomMenu.MenuItem> qualityItems = new ArrayList<>();

    /**
     * Maps each short name to its position in qualityItems, filled in initValues.
     */
    private Map<String, Integer> mIndices;
    private int numOfRows = 0;
    /**
     * The fixed column count, also used to split the bar width when sizing buttons.
     */
    private int numOfColumns = 3;
    private List<String> mSelectedQuality;
    private TableLayout buttonBar;

    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase fragment = new SearchQualityFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            String productType = bundle.getString("product_type");
            if(!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_quality, container, false);
        buttonBar = view.findViewById(R.id.quality_buttons_bar);
        SearchWheelCustomization customMenu = CustomSettings.getSearchWheelCustomization();
        List<CustomMenu.MenuItem> menuItems = customMenu.getMenuItems("QualityGrade W", mProductTypeString);
        menuItems = ViewUtils.filterMenuItems(menuItems, mPriceMode, getResources()
                .getStringArray(R.array.gemstone_quality_grade_menu_items));
        // Cleared first, so a repeated onCreateView on the same instance does not append the items
        // twice.
        qualityItems.clear();
        qualityItems.addAll(menuItems);
        initValues();
        return view;
    }

    private void initValues() {
        // When the parameters already hold a list, this aliases it, so clicks change
        // searchParams.quality_grade directly. Otherwise a new list is made and reaches the
        // parameters on the first click.
        mSelectedQuality = searchParams.quality_grade;
        if (mSelectedQuality == null) {
            mSelectedQuality = new ArrayList<>();
        }
        mIndices = new HashMap<>();
        for (int index = 0; index < qualityItems.size(); index++) {
            CustomMenu.MenuItem menuItem = qualityItems.get(index);
            // If two items share a short name, the later index wins.
            mIndices.put(menuItem.getShortName(), index);
        }
        // Rows are rounded up. For example, 7 items give 3 rows, and 6 items give 2.
        numOfRows = (qualityItems.size() + numOfColumns - 1) / numOfColumns;
        initializeButtons(qualityItems);
    }

    private void initializeButtons(List<CustomMenu.MenuItem> mItems) {
        // With no items, nothing is posted and the bar stays empty.
        if (mItems.size() == 0) return;

        // Button sizes depend on the measured bar width, so the rows are built after layout
        buttonBar.post(() -> {
            // The post can run after the fragment is detached or while the activity is finishing,
            // and in those cases no rows are built.
            if (!isAdded()) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null && activity.isFinishing()) {
                return;
            }

            // A 360 px bar where 12 dp comes to 12 px gives buttons 360 / 3 - 12 = 108 px wide and
            // (int) (0.4 × 108) = 43 px high.
            int buttonWidth = (buttonBar.getWidth() / numOfColumns) - ViewUtils.parseDpValues(12);
            int buttonHeight = (int) (0.4f * buttonWidth);

            for (int i = 0; i < numOfRows; i++) {
                TableRow row = new TableRow(getContext());
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(ViewUtils.parseDpValues(0), ViewUtils.parseDpValues(5),
                        ViewUtils.parseDpValues(0), ViewUtils.parseDpValues(5));
                row.setLayoutParams(layoutParams);
                setLineItemsValue(row, mItems, i, buttonWidth, buttonHeight);
                buttonBar.addView(row);
            }
        });
    }

    /**
     * Fills row i with buttons for items i*3 through i*3+2. A button is built for every column,
     * but it is added only when a non-null item exists at that position, so the last row can be
     * shorter.
     */
    private void setLineItemsValue(TableRow row, List<CustomMenu.MenuItem> mItems,
                                   int i, int buttonWidth, int buttonHeight) {
        for (int j = 0; j < numOfColumns; j++) {
            int itemPos = (i * numOfColumns) + j;
            VdbButtonWidget button = new VdbButtonWidget(getContext())
                    .setButtonLayout(R.layout.vdb_dial_button_widget)
                    .setButtonSize(buttonWidth, buttonHeight)
                    .setButtonTextSize(16f)
                    .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                    .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    .showHalo(true)
                    .showShadow(true)
                    .showGradientBackground(true)
                    .setClickListener(view -> {
                        // The activated state is the selection state. It is flipped first, so the
                        // new state decides whether the grade is added or removed.
                        view.setActivated(!view.isActivated());
                        CustomMenu.MenuItem menuItem = (CustomMenu.MenuItem) view.getTag();
                        if (menuItem != null) {
                            if (view.isActivated()) {
                                mSelectedQuality.add(menuItem.getShortName());
                            } else {
                                mSelectedQuality.remove(menuItem.getShortName());
                            }
                        }
                        // Assigned on every click, so a list newly created in initValues reaches
                        // the parameters.
                        searchParams.quality_grade = mSelectedQuality;
                        updateParent();
                    })
                    .create();
            if (itemPos < mItems.size()) {
                CustomMenu.MenuItem item = mItems.get(itemPos);
                if (item != null) {
                    String shortName = item.getShortName();
                    String btnText = item.getLongName();
                    // Only the text before the first comma is shown, so "Fine, AA" shows "Fine".
                    // The stored value is still the short name.
                    if(btnText.contains(",")) {
                        btnText = btnText.split(",")[0];
                    }
                    button.setBtnText(btnText);
                    button.setTag(item);
                    row.addView(button, j);
                    // Restores the activated look for grades already in the selection.
                    if (mSelectedQuality.contains(shortName)) {
                        button.setActivated(true);
                    }
                }
            }
        }
    }
}
