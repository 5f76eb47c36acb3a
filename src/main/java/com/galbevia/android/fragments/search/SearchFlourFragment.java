/*
 * Lets the user pick a fluorescence range from a bar of buttons and shows the labels of the first
 * and last selected entries in a from/to pair of text views. The menu items come from the search
 * wheel customization for "Fluor W" and the current product type, filtered by price mode and a
 * resource array. Two maps are built from them so that a short name can be turned into a display
 * description. The buttons are added only after layout, when the bar height is known, and the
 * stored selection is restored then. Each selection change writes the list into the shared
 * searchParams and tells the parent listener.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.R;
import com.galbevia.android.controllers.CustomButtonBar;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchFlourFragment extends SearchFragmentBase {

    private TextView mFromEditText;
    private TextView mToEditText;
    private CustomButtonBar mButtonBar;
    List<CustomMenu.MenuItem> fluorescenceTableMenuItems = new ArrayList<CustomMenu.MenuItem>();
    private View mSelectionBarContainer;
    HashMap<String, String> labelMap = new HashMap<>();
    HashMap<String, String> tableMap = new HashMap<>();
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    /**
     * Puts the product type in the arguments bundle so onCreate can read it back, including when
     * the framework recreates the fragment.
     */
    public static SearchFragmentBase NewFragmentInstance(String productTypeString) {
        SearchFlourFragment fragment = new SearchFlourFragment();
        Bundle args = new Bundle();
        args.putString("product_type", productTypeString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String productType = arguments.getString("product_type");
            // A null or empty type is ignored, which leaves the product type that
            // updateProductType would otherwise have replaced.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
		
        fireBaseAnalyticsUtil=new FireBaseAnalyticsUtil();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_search_flour, container, false);
	fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchFlourFragment");
        mSelectionBarContainer = rootView.findViewById(R.id.selection_bar_container);
        mFromEditText = rootView.findViewById(R.id.interval_from_tv);
        mToEditText = (TextView) rootView.findViewById(R.id.interval_to_tv);
        mButtonBar = (CustomButtonBar) rootView.findViewById(R.id.flour_buttons_bar);
        mButtonBar.setShowHighlightedRange(true);
        mButtonBar.setSelectedButtonsParamsCriteria(true);

        // The list is fetched for the current mProductTypeString, so onCreate must already have
        // applied the product type argument.
        fluorescenceTableMenuItems = CustomSettings.getSearchWheelCustomization().getMenuItems("Fluor W", mProductTypeString);
        fluorescenceTableMenuItems = ViewUtils.filterMenuItems(fluorescenceTableMenuItems, mPriceMode, getResources().getStringArray(R.array.fluorescence_menu_items));
        // tableMap maps short name to name and labelMap maps name to description; if a key
        // repeats, the later item overwrites the earlier one.
        for (CustomMenu.MenuItem menuItem : fluorescenceTableMenuItems) {
            tableMap.put(menuItem.getShortName(), menuItem.getName());
            labelMap.put(menuItem.getName(), menuItem.getDescription());
        }
        // The container height is only known once the view has been laid out
        rootView.post(() -> {
            int barHeight = ViewUtils.parsePxToDp(mSelectionBarContainer.getHeight());
            // Each button is capped at a fifth of the bar height, converted back through
            // parseDpValues.
            float maxButtonHeight = ViewUtils.parseDpValues(barHeight) / 5.0F;
            mButtonBar.setMaxButtonHeight(maxButtonHeight);
            mButtonBar.setBarHeight(barHeight);
            mButtonBar.addButtons((ArrayList<CustomMenu.MenuItem>) fluorescenceTableMenuItems);
            // The restore runs inside the posted block because setSelectedButtons needs the
            // buttons that addButtons has just created.
            initValues();
        });

        // With a selection of ["A", "B", "C"], "from" shows A's label and "to" shows C's label;
        // with a single entry, both show it; with none, both are cleared.
        mButtonBar.setListener(list -> {
            // The list reference from the bar is stored directly in the shared params, not copied
            // here.
            searchParams.fluorescences = list;
            if (list.size() == 0) {
				mFromEditText.setText("");
				mToEditText.setText("");
			}  else if (list.size() == 1) {

				mFromEditText.setText(getLabel(list, 0));
				mToEditText.setText(getLabel(list, 0));
			}
            else {
                mFromEditText.setText(getLabel(list, 0));
				mToEditText.setText(getLabel(list, list.size()-1));
            }
			updateParent();
		});
		return rootView;
	}

	private void initValues() {
        if (searchParams.fluorescences != null) {
            mButtonBar.setSelectedButtons(searchParams.fluorescences);
        }
	}

	/**
	 * Resolves short name to name to description through the two maps; if a NullPointerException
	 * is thrown along the way, the raw list entry is returned instead.
	 */
	public String getLabel(List<String> list, int fluorescence_pos) {
		try {
			return labelMap.get(tableMap.get(list.get(fluorescence_pos)));
		} catch (NullPointerException e) {
			return list.get(fluorescence_pos);
		}
	}

}
