/*
 * Shows a read-only summary of one stock item above a comments field and a place-request button,
 * and builds the memo request the hosting activity sends. onCreateView reads the item from the
 * arguments and picks one of three paths from the activity's jewelry and gemstone flags. The
 * jewelry path fills the jewelry header and detail container. The gemstone path and the remaining
 * path fill the shared header and a two-column table built from the custom menu's detail items.
 * The chosen menu section also sets the collapse header's title. getStockItemRequest reads the
 * comment field and the item, so the view must exist before it is called.
 */
package com.galbevia.android.fragments.bmh;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.StockItemRequest;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.utils.RetailBuyRequestUtils;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class RetailBuyFragment extends BMHBaseFragment {
	View rootView;
	private Item mItem;
	public View headerLayout;
	public JewelryDetailsCustomLayout mDetailContainer;
	public VdbCustomInfoLayout mCommonDetailContainer;
	public VdbCollapseMenu detailHeader;
	public VdbCustomLinearLayout parentDetailContainer;
	public View heartAndArrowContainer;
	public VdbTextWidget mHeartAndArrowTextWidget;
	/**
	 * Detail values keyed by each menu item's short name; the table shows each item's long name as
	 * the visible key.
	 */
	public HashMap<String, String> detailViewMap;
	public VdbInputField inputFieldComments;
	public InfoWidget mTreatmentNotes;
	public VdbButtonWidget mPlaceRequest;
	private ScrollView parentScrollview;

	private WeakReference<MemoDiamondActivity> mActivityRef;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.retail_buy_fragment, container, false);
		// Weak reference so the click handler does not keep the activity alive.
		mActivityRef = new WeakReference<>((MemoDiamondActivity) getActivity());
		bindViews(rootView);
		setListeners();
		setLocalizationData();
		setTypographyStyles();
		setHasOptionsMenu(true);
		Bundle bundle = getArguments();
		// The item arrives as a parcelable under the "diamond" key for every product type.
		mItem = bundle.getParcelable("diamond");
		CustomMenu.SearchItem searchItem;
		setTitle(getLocalizedString("request"));
		if (getActivity() != null) {

			// The jewelry flag is checked before the gemstone flag, so if both were set the
			// jewelry path wins.
			if (((VdbBaseActivity) getActivity()).mIsJew) {
				searchItem = mCustomMenu.jewelryDetailHeader;
				// The jewelry path collapses its own detail container, while the other paths
				// collapse the shared parent container.
				detailHeader.setCollapsableView(mDetailContainer);
				if (mItem != null) {
					ViewUtils.setJeweleryHeaderDetailsForRetail(headerLayout, mItem, null,
							getActivity(), null, true, mProductTypeString, mColors, mPriceMode,
							deepLinkManager, mCompositeDisposable, false);
					ViewUtils.setJewelryDetails(mDetailContainer, mItem);
				}
			} else if (((VdbBaseActivity) getActivity()).mIsGem) {
				searchItem = mCustomMenu.detailHeader;
				detailHeader.setCollapsableView(parentDetailContainer);
				if (mItem != null) {
					ViewUtils.setHeaderDetailsForRetail(headerLayout, true, mItem, null,
							getActivity(), null, true, mProductTypeString, mColors, mPriceMode,
							deepLinkManager, mCompositeDisposable);
					setGemstoneData();
				}
			} else {
				searchItem = mCustomMenu.detailHeader;
				detailHeader.setCollapsableView(parentDetailContainer);
				if (mItem != null) {
					ViewUtils.setHeaderDetailsForRetail(headerLayout, false, mItem, null,
							getActivity(), null, true, mProductTypeString, mColors, mPriceMode,
							deepLinkManager, mCompositeDisposable);
					setLabgrownData();
				}

				((VdbBaseActivity) getActivity()).setToolbarIconsVisibility(false, false, false);
			}
			// The header stays disabled, so the collapse menu works as a fixed title rather than a
			// toggle.
			detailHeader.setEnabled(false);
			if (mItem != null) {
				// The title combines the chosen menu section, the bare stock number and the price
				// mode.
				detailHeader.setMenuTitle(RetailBuyRequestUtils.getCollapseMenuTitle(searchItem,
						mItem.getOnlyStockNumber(), mPriceMode));

			}
		}

		// Same keyboard handling as the memo screen: scroll to the bottom on open when the
		// comments field is focused, and reset its padding on close.
		KeyboardVisibilityEvent.setEventListener(
				getActivity(), getViewLifecycleOwner(),
				isOpen -> {
					if (isOpen) {
						if (inputFieldComments.hasFocus()) {
							parentScrollview.post(new Runnable() {
								@Override
								public void run() {
									parentScrollview.fullScroll(ScrollView.FOCUS_DOWN);
								}
							});
						}
					} else {
						inputFieldComments.addEditFieldPadding(0);
					}
				});

		return rootView;
	}

	private void setLocalizationData() {
		mPlaceRequest.setBtnText(getLocalizedString("place_request"));
		inputFieldComments.setInputFieldHeaderText(getLocalizedString("comments"));
		inputFieldComments.setSecondaryText(getLocalizedString("tap_to_add_comment"));
	}

	private void setListeners() {
		mPlaceRequest.setOnClickListener(v -> mActivityRef.get().placeRequest());
	}

	@Override
	protected void setTitle(String title) {
		// Does nothing when the fragment is detached or hosted by another activity type.
		if ((getActivity() != null) && getActivity() instanceof VdbBaseActivity) {
			((VdbBaseActivity) getActivity()).setupToolbar(title);
		}
	}

	private void setTypographyStyles() {
		inputFieldComments.setInputFieldHeaderTypographyStyle(Constants.BODY_14R);
		inputFieldComments.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R);
		inputFieldComments.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R);

	}

	private void bindViews(View rootView) {
		parentScrollview = (ScrollView) rootView.findViewById(R.id.parent_scrollview);
		inputFieldComments = (VdbInputField) rootView.findViewById(R.id.input_field_comments);
		mDetailContainer = (JewelryDetailsCustomLayout) rootView
				.findViewById(R.id.jewelry_detail_container);
		mCommonDetailContainer = (VdbCustomInfoLayout) rootView
				.findViewById(R.id.common_detail_container);
		parentDetailContainer = (VdbCustomLinearLayout) rootView
				.findViewById(R.id.parentDetailContainer);
		heartAndArrowContainer = rootView.findViewById(R.id.heart_and_arrow_container);
		mHeartAndArrowTextWidget = (VdbTextWidget) rootView
				.findViewById(R.id.heart_and_arrow_text_widget);
		headerLayout = rootView.findViewById(R.id.jewelery_header_layout);
		detailHeader = (VdbCollapseMenu) rootView.findViewById(R.id.detailsMenu);
		mTreatmentNotes = (InfoWidget) rootView.findViewById(R.id.treatment_notes);
		mPlaceRequest = (VdbButtonWidget) rootView.findViewById(R.id.place_request);
	}

	private void setLabgrownData() {
		ArrayList<CustomMenu.MenuItem> diamondList = new ArrayList<>();
		// Without detailsInfoView the list stays empty and the table gets no rows.
		if (mCustomMenu.detailsInfoView != null) {
			diamondList.addAll(mCustomMenu.detailsInfoView.getMenuItems());
		}
		detailViewMap = ViewUtils.getDiamondDetailsInfoMap(mItem, mPriceMode, mProductTypeString);
		// Keeps items that match the price mode and the names in the details_view_menu_items
		// array.
		ArrayList<CustomMenu.MenuItem> filtered = DataUtils.filterMenuItems(diamondList, mPriceMode,
				getResources().getStringArray(R.array.details_view_menu_items));

		// Iterator.remove is used because removing from the list inside a for-each loop would
		// throw ConcurrentModificationException. The stock row is left out, and the stock number
		// already appears in the collapse menu title.
		Iterator<CustomMenu.MenuItem> iter = filtered.iterator();
		while (iter.hasNext()) {
			CustomMenu.MenuItem m = iter.next();
			if (m.getName().equals("Stock D")) {
				iter.remove();
			}
		}
		// LinkedHashMap keeps the filtered menu order as the row order. A name missing from
		// detailViewMap puts a null value under its long name.
		LinkedHashMap<String, String> detailMap = new LinkedHashMap<>();
		for (CustomMenu.MenuItem item : filtered) {
			detailMap.put(item.getLongName(), detailViewMap.get(item.getName()));
		}

		populateDataForDetailView(filtered, detailMap);
	}

	private void populateDataForDetailView(ArrayList<CustomMenu.MenuItem> filtered,
									LinkedHashMap<String, String> detailMap) {
		mCommonDetailContainer.setKeyWidth(ViewUtils.parseDpValues(DetailsInfoFragment.KEY_WIDTH));
		mCommonDetailContainer.setStretchAllColumns(true);
		// Two columns, with the row count taken from ViewUtils.getRows on the filtered items and
		// 5dp cell padding.
		mCommonDetailContainer.setTableMatrix(ViewUtils.getRows(filtered), 2,
				DetailsInfoFragment.NO_LAYOUT);
		mCommonDetailContainer.setCellPadding(ViewUtils.parseDpValues(5),
				ViewUtils.parseDpValues(5), 0, 0);
		mCommonDetailContainer.populateVertically(detailMap);
		// Runs after every table fill, so the gemstone path also passes through it.
		setHeartAndArrowFeatureVisibility();
	}

	private void setHeartAndArrowFeatureVisibility() {
		// Returns early when the layout has no such view.
		if (heartAndArrowContainer == null) {
			return;
		}

		// Only diamond or lab-grown product types can show the badge, and only when the item's
		// value equals exactly "Hearts and Arrows". TextUtils.equals treats null as unequal to
		// that text.
		if (!misProductTypeDiamond && !isProductTypeLabGrown) {
			heartAndArrowContainer.setVisibility(View.GONE);
		} else {
			if (TextUtils.equals(mItem.getMHeartAndArrow(), "Hearts and Arrows")) {
				heartAndArrowContainer.setVisibility(View.VISIBLE);
				mHeartAndArrowTextWidget
						.setText(getLocalizedString("hearts_and_arrows_in_single_line"));
			} else {
				heartAndArrowContainer.setVisibility(View.GONE);
			}
		}
	}

	private void setGemstoneData() {
		ArrayList<CustomMenu.MenuItem> gemstoneList = new ArrayList<>();
		if (mCustomMenu.detailsInfoView != null) {
			gemstoneList.addAll(mCustomMenu.detailsInfoView.getMenuItems());
		}
		// An empty menu list skips the whole table, leaving it unfilled.
		if (gemstoneList.size() > 0) {
			detailViewMap = ViewUtils.getGemstoneDetailsInfoMap(mItem, mProductTypeString);
			ArrayList<CustomMenu.MenuItem> filtered = DataUtils
					.filterItemsOnPriceMode(gemstoneList, mPriceMode);
			LinkedHashMap<String, String> detailMap = new LinkedHashMap<>();
			Iterator<CustomMenu.MenuItem> iter = filtered.iterator();
			while (iter.hasNext()) {
				CustomMenu.MenuItem menu = iter.next();
				// Treatment notes move out of the table into their own widget, which is made
				// visible only when that menu item is present. The stock row is dropped, as on the
				// lab-grown path.
				if (menu.getName().equals("TreatmentNotes D")) {
					iter.remove();
					setTreatmentNotesVisibility(menu);
				} else if (menu.getName().equals("Stock D")) {
					iter.remove();
				}
			}
			for (CustomMenu.MenuItem item : filtered) {
				detailMap.put(item.getLongName(), detailViewMap.get(item.getName()));
			}
			populateDataForDetailView(filtered, detailMap);
		}

	}

	private void setTreatmentNotesVisibility(final CustomMenu.MenuItem item) {
		mTreatmentNotes.setKeyText(item.getLongName());
		mTreatmentNotes.disableMarquee(true);
		mTreatmentNotes.setValueText(mItem.getTreatment_notes());
		mTreatmentNotes.setVisibility(View.VISIBLE);
	}

	@Override
	public StockItemRequest getStockItemRequest() {
		StockItemRequest request = new StockItemRequest();
		// The type is "jewelry_memo" whichever path built the screen. Unlike the memo screen, no
		// config or personalization attributes are attached.
		request.request_type = "jewelry_memo";
		request.stock_item_id = mItem.getId();
		request.comments = inputFieldComments.getText().toString();
		request.price_mode = mPriceMode;
		request.location_id = mItem.getNewLocationId();
		return request;
	}

}
