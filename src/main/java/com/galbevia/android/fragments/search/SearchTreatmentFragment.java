/*
 * Shows a treatment filter on a search screen in one of two modes, chosen by whether the
 * customized "Treatments W" menu yields any items after filtering. With items, it builds a grid of
 * toggle buttons, three per row, and keeps the chosen short names in a list sorted by menu
 * position, stored in searchParams.treatment_list. Without items, it shows a three-way yes/all/no
 * switch whose choice is stored uppercased in searchParams.treatment. Either kind of change ends
 * with updateParent(). The product type from the arguments is handed to updateProductType in
 * onCreate, which runs before onCreateView loads the menu items.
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
import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.R;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTreatmentFragment extends SearchFragmentBase {
    /**
     * numOfColumns stays 3 and drives both the row count and the item index math; the default of 4
     * rows is replaced in initValues whenever there are items.
     */
    private int numOfRows = 4, numOfColumns = 3;
    /**
     * Maps each localized switch label back to the value stored in the search params; the click
     * listener looks up the clicked button's text here.
     */
    HashMap<String, String> valueMap = new HashMap<>();
    MultiSwitch multiSwitch;
    VdbButtonWidget multiSwitch_bg;
    ArrayList<CustomMenu.MenuItem> treatmentItems = new ArrayList<>();
    /**
     * Holds selected short names, and is the same list object as searchParams.treatment_list when
     * that is non-null, so in-place edits reach the params directly.
     */
    private List<String> mSelectedTreatment;
    /**
     * Menu position of each short name, used only to sort the selection; with duplicate short
     * names the later position wins.
     */
    private Map<String, Integer> mIndices;
    private TableLayout buttonBar;

    /**
     * Puts the product type into the arguments bundle so onCreate can read it back, including
     * after the fragment is recreated.
     */
    public static SearchFragmentBase NewFragmentInstance(String product_type) {
        SearchFragmentBase fragment = new SearchTreatmentFragment();
        Bundle args = new Bundle();
        args.putString("product_type",product_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            String product_type = args.getString("product_type");
            // A missing or empty product type leaves the current one unchanged.
            if(!TextUtils.isEmpty(product_type)) {
                updateProductType(product_type);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_treatment, container, false);
        multiSwitch = view.findViewById(R.id.tri_state_button);
        multiSwitch_bg = view.findViewById(R.id.tri_state_button_bg);
        buttonBar = view.findViewById(R.id.treatment_buttons_bar);
        // Cleared first because onCreateView can run again on the same instance, and the items
        // would otherwise be appended twice.
        treatmentItems.clear();
        treatmentItems.addAll(ViewUtils.filterMenuItems(CustomSettings.getSearchWheelCustomization()
                .getMenuItems("Treatments W", mProductTypeString),mPriceMode,
                getResources().getStringArray(R.array.gemstone_treatment_menu_items)));
        initValues();
        return view;
    }

    private void initValues() {
        if(treatmentItems.size() > 0) {
            // Reuses the list already in the params so earlier selections show as active buttons.
            mSelectedTreatment = searchParams.treatment_list;
            if(mSelectedTreatment == null) {
                mSelectedTreatment = new ArrayList<>();
            }
            multiSwitch_bg.setVisibility(View.GONE);
            multiSwitch.setVisibility(View.GONE);
            mIndices = new HashMap<>();
            for(int i = 0; i < treatmentItems.size(); i++) {
                mIndices.put(treatmentItems.get(i).getShortName(), i);
            }
            // Enough rows for every item. For example, 7 items give (7 + 2) / 3 = 3 rows, or 9 slots.
            numOfRows = (treatmentItems.size() + numOfColumns - 1) / numOfColumns;
            initializeButtons(treatmentItems);
        } else {
            // No menu items: the grid is hidden and the tri-state switch is used instead.
            buttonBar.setVisibility(View.GONE);
            valueMap.put(getLocalizedString("yes"), "Yes");
            valueMap.put(getLocalizedString("no"), "No");
            valueMap.put(getLocalizedString("all"), "all");
            multiSwitch.setLeftViewLabel(getLocalizedString("yes"));
            multiSwitch.setCenterViewLabel(getLocalizedString("all"));
            multiSwitch.setRightViewLabel(getLocalizedString("no"));
            // The clicked button's text must be one of the three labels put in valueMap, since it
            // is turned back into a stored value here.
            multiSwitch.setListener(v -> {
                String key = ((VdbButtonWidget) v).getText().toString();
                // For example, the localized "yes" label maps to "Yes", which is stored as "YES";
                // "all" is stored as "ALL".
                searchParams.treatment = valueMap.get(key).toUpperCase();
                updateParent();
            });
            if (searchParams != null) {
                // Restores the stored treatment on the switch and reports the current state to the
                // parent at once.
                multiSwitch.selectButtonByName(searchParams.treatment, valueMap);
                updateParent();
            }
        }
    }

    /**
     * Nothing is built for an empty list; the work is posted so that buttonBar has been laid out
     * and its width is known.
     */
    private void initializeButtons(List<CustomMenu.MenuItem> trItems) {
        if(trItems.size() == 0) return;
        buttonBar.post(() -> {
            // The posted runnable can run after the fragment is detached or its activity is
            // finishing, so the grid is only built while it is still usable.
            if(isAdded() && (getActivity() == null || !getActivity().isFinishing())) {
                // For example, a 900 px bar gives 300 px per column, less 12 dp of spacing; the
                // height is 40% of that width, truncated, so a 264 px wide button is 105 px tall.
                int widthPerButton = (buttonBar.getWidth()/numOfColumns) - ViewUtils.parseDpValues(12);
                int heightPerButton = (int) (widthPerButton * 0.4F);
                for (int i = 0; i < numOfRows; i++) {
                    TableRow lineItem = new TableRow(getContext());
                    TableLayout.LayoutParams params =
                            new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(ViewUtils.parseDpValues(0), ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(0), ViewUtils.parseDpValues(5));
                    lineItem.setLayoutParams(params);
                    setLineItemsValue(lineItem, trItems, i, widthPerButton, heightPerButton);
                    buttonBar.addView(lineItem);
                }
            }
        });
    }

    /**
     * Fills row j: column i shows item j * 3 + i, so row 1, column 2 shows item 5. A button is
     * created for every slot but is added only when that index exists.
     */
    private void setLineItemsValue(TableRow lineItem, List<CustomMenu.MenuItem> trButtons,
                                   int j, int widthPerButton, int heightPerButton) {
        for (int i = 0; i < numOfColumns; i++) {
            int btIdx = (j * numOfColumns) + i;
            VdbButtonWidget button = new VdbButtonWidget(getContext())
                    .setButtonLayout(R.layout.vdb_dial_button_widget)
                    .setButtonSize(widthPerButton, heightPerButton)
                    .setButtonTypographyStyle(Constants.MINOR_M)
                    .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION).setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                    .showHalo(true).showShadow(true).showGradientBackground(true).setClickListener(view -> {
                        // Each click toggles the activated state, which is what marks a treatment
                        // as selected.
                        view.setActivated(!view.isActivated());
                        CustomMenu.MenuItem trButton = (CustomMenu.MenuItem) view.getTag();
                        if (trButton != null) {
                            // Removing before the conditional add keeps each short name in the
                            // list at most once.
                            mSelectedTreatment.remove(trButton.getShortName());
                            if (view.isActivated()) {
                                mSelectedTreatment.add(trButton.getShortName());
                            }
                        }
                        // Keep the selection in menu order
                        Collections.sort(mSelectedTreatment, (o1, o2) -> {
                            // Names missing from mIndices get -1 and sort before all known names;
                            // otherwise positions 2 and 0 give 2 - 0 > 0, so the item at position
                            // 0 comes first.
                            int index1 = -1, index2 = -1;
                            if(mIndices.containsKey(o1)) {
                                index1 = mIndices.get(o1);
                            }
                            if(mIndices.containsKey(o2)) {
                                index2 = mIndices.get(o2);
                            }

                            return (index1 - index2);
                        });
                        // The sorted list is written back to the params before the parent is told
                        // about the change.
                        searchParams.treatment_list = mSelectedTreatment;
                        updateParent();
                    }).create();
            // Trailing slots in the last row are skipped: with 7 items, row 2 maps its columns 1
            // and 2 to indices 7 and 8, which do not exist.
            if(btIdx < trButtons.size()) {
                CustomMenu.MenuItem item = trButtons.get(btIdx);
                if (item != null) {
                    String sText = item.getShortName();
                    String lText = item.getLongName();
                    // Only the text before the first comma is shown, so a long name "A, B" is
                    // labelled "A".
                    if (lText.contains(",")){
                        lText = lText.split(",")[0];
                    }
                    button.setBtnText(lText);
                    // The tag carries the menu item so the click listener can recover its short
                    // name.
                    button.setTag(item);
                    lineItem.addView(button, i);
                    // Buttons for treatments that are already selected start out activated.
                    if (mSelectedTreatment.contains(sText)) {
                        button.setActivated(true);
                    }
                }
            }
        }
    }
}
