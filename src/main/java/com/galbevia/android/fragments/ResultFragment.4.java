package com.galbevia.android.fragments;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sylelia.android.data.FilterCustomization;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.GridSearchResultAdapter;
import com.galbevia.android.adapters.ListGemsSearchResultAdapter;
import com.galbevia.android.adapters.ListJewelrySearchResultAdapter;
import com.galbevia.android.adapters.ListSearchResultAdapter;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.ProxyRetrofitQueryMap;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.TrackerUtils;
import com.galbevia.android.utils.ViewUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ResultFragment extends VdbBaseFragment implements FilterListFragment.FiltersCountListener, FilterListFragment.FilterCountUpdateListener, OnResultItemClickListener, View.OnClickListener, OnItemSelectedListener, NoResultItemWidget.onLinkClickListener {

	private final List<Item> mSearchResult = new ArrayList<>();
	//used in the first call in the grid search result
	private boolean firstCallOnGridView = true;
	private boolean is_pair_results = false;
	private FilterListFragment mFiltersFragment;
	private LinearLayoutManager mListLayoutManager;
	private GridLayoutManager mGridLayoutManager;
	private RecyclerView.LayoutManager mLayoutManager;
	private RecyclerView.Adapter mAdapter;
	List<Item> selectedItems = new ArrayList<>();
	private int selectedFilterCount;
	private int mCurrentPage;
	private InfiniteScrollListener mScrollListener;
	private int mTotalDiamonds;
	private int mDiamondsCounter;
	private AppCompatTextView mBadge;

	private int jewelryItemId;
	private SearchParams mSearchParams;
	private ArrayList<String> mPreviousSelectedFilters;

	private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
	private boolean isBothSearchTypeVisible;

	private Call call;
	private boolean fromCert;
	private String headerMessage;
	View mToggleButtonContainer;
	VdbCustomInfoLayout mInfoSection;
	LinearLayout mLinearInfoSection;
	ImageView gridRefineButton;
	ImageView listRefineButton;
	NoResultItemWidget mNoResult;
	VdbButtonWidget mFilter;
	RecyclerView mRecyclerView;
	VdbButtonWidget itemSelectionButton;
	VdbButtonWidget bulkActionButton;
	VdbButtonWidget newSearchActionButton;
	VdbTextWidget bulkActionBadge;
	View filterContainer;
	VdbTextWidget filterDoneButton;

	/**
	 * A 3 dp spacing decoration is shared by the grid and list layouts.
	 */
	private final RecyclerView.ItemDecoration gridItemItemDecoration =
			new ViewUtils.GridItemItemDecoration((int) ViewUtils.parseDpValues(3));


	private void setupRefineButtons() {
		if (mSearchParams != null && (
				(mPreviousSelectedFilters != null && !mPreviousSelectedFilters.isEmpty())
						|| (mSearchParams.showItemsWithImagesOnly && !isProductTypeJewelry)
						|| mSearchParams.getShowOnlyAvailableItems())
		) {

			// selectedFilterCount is only raised from previously selected filters, never cleared
			// here. An image-only or available-only search activates the button even with no
			// filters.
			if (mPreviousSelectedFilters != null && !mPreviousSelectedFilters.isEmpty()) {
				selectedFilterCount = mPreviousSelectedFilters.size();
			}
			mFilter.setActivated(true);
		}

		View.OnClickListener filterDoneClickListener = view -> {
			UIUtil.hideKeyboard(getActivity(), view);

			newSearchActionButton.setVisibility(View.VISIBLE);
			filterContainer.setVisibility(View.GONE);
			filterDoneButton.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			mFilter.setVisibility(View.VISIBLE);

			toggleButtonVisibility();
			checkFiltersApplied();

			// Bulk actions are shown only for advanced-list users on diamond or lab-grown searches
			// in list view.
			bulkActionButton.setVisibility(SignedUser.showAdvancedListView() && ((misProductTypeDiamond||isProductTypeLabGrown) && listRefineButton.isSelected()) ? View.VISIBLE : View.GONE);
			bulkActionBadge.setVisibility(selectedItems.size() > 0 && listRefineButton.isSelected() ? View.VISIBLE : View.GONE);

			if (mSearchParams!=null && mSearchParams.getShowOnlyAvailableItems()) {
				fireBaseAnalyticsUtil.setAction("search_action", "show_available_items_only");
			}

		};

		filterDoneButton.setOnClickListener(filterDoneClickListener);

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

				// The filter list is created the first time it is opened and reused afterwards.
				// The change flag is cleared on every opening, so only edits made while it is open
				// count as updates.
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

		gridRefineButton.setOnClickListener(view -> {
			listRefineButton.setSelected(false);
			view.setSelected(true);

			mLayoutManager = mGridLayoutManager;
			mRecyclerView.setLayoutManager(mLayoutManager);

			mAdapter = new GridSearchResultAdapter(mSearchResult, (VdbBaseActivity) getActivity(), mProductTypeString, mColors, mPriceMode, this, mCustomMenu);
			setRecyclerViewItemDecoration(gridItemItemDecoration, mLayoutManager);
			mRecyclerView.setAdapter(mAdapter);

			// Detaching the old listener's callback keeps it from loading pages. The new listener
			// gets no callback here; paging resumes once a fetch response, such as the one in
			// fetchDiamonds, sets one.
			mScrollListener.setListener(null);
			mScrollListener = new InfiniteScrollListener((GridLayoutManager) mLayoutManager);

			resetResults(mPriceMode);
			mRecyclerView.addOnScrollListener(mScrollListener);
			// The preferred view type is saved only when the user can choose between grid and
			// list.
			if (isBothSearchTypeVisible) {
				SearchPreferences.setUserPreferredSearchViewType(requireContext(), "grid");
			}

			bulkActionButton.setVisibility(View.GONE);
			bulkActionBadge.setVisibility(View.GONE);
			mInfoSection.setVisibility(View.GONE);
			mLinearInfoSection.setVisibility(View.GONE);

		});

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

			bulkActionButton.setVisibility(SignedUser.showAdvancedListView() && (misProductTypeDiamond||isProductTypeLabGrown) ? View.VISIBLE : View.GONE);
			bulkActionBadge.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
			mInfoSection.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
			mLinearInfoSection.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
		});

		FilterCustomization.getInstance(mProductTypeString, mPriceMode, getActivity());
		// The filter button is hidden when the site defines no filter options.
		if (FilterCustomization.getFilterOptions().length == 0)
			mFilter.setVisibility(View.GONE);
	}

	private void updateChildFragment() {
		FragmentManager childFragmentManager = getChildFragmentManager();
		mFiltersFragment = FilterListFragment.NewFragmentInstance(mProductTypeString, mSearchParams);
		mFiltersFragment.setFilterCountListener(this);
		mFiltersFragment.setFilterCountUpdateListener(this);
		if (mPreviousSelectedFilters != null && !mPreviousSelectedFilters.isEmpty()) {
			mFiltersFragment.setPreviousSelectedFilters(mPreviousSelectedFilters);
		}
		// The previous filters are passed only when non-empty, so a new filter list starts empty
		// otherwise.
		childFragmentManager.beginTransaction().replace(R.id.filters, mFiltersFragment).commit();
		mFiltersFragment.setChangedPreviousSelectedFilters(false);
	}

	private void currentPageIncrement() {
		mCurrentPage++;
		searchMore(mCurrentPage);
	}


	/**
	 * Values above 99 display as "99+", and zero or negative values hide the badge. The update is
	 * posted to the view, so it can be called from network callbacks.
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
		boolean hasFiltersSelected = mFiltersFragment.hasFilterSelected();

		boolean hasFiltersUpdated = mFiltersFragment.getPreviousSelectedFilterChanged();
		/**
		 * This check is in two parts, first filter list has value and we have enabled the filter (@mFilter)
		 * button make filter active because this indicate that some site customization
		 * enabled.
		 * Second search param, checked some option is selected
		 */
		mFilter.setActivated(hasFiltersSelected && mFilter.getVisibility() == View.VISIBLE || (mSearchParams != null && (mSearchParams.showItemsWithImagesOnly || mSearchParams.getShowOnlyAvailableItems())));

		FragmentActivity parent = getActivity();
		if (parent instanceof VDBFragmentActivity) {
			// getExtras returns a copy, so the updated list has to be written back with putExtras.
			// When the intent has no extras, nothing is stored.
			Intent intent = parent.getIntent();
			Bundle bundle = intent.getExtras();
			if (bundle != null) {

				bundle.putStringArrayList("FilterList", (ArrayList<String>) getSelectedFilters());
				intent.putExtras(bundle);
			}
		}
		// Results reload whenever any filter is selected, even if the selection is unchanged. The
		// item selection is dropped because the reloaded list may no longer contain those items.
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
	 * Paging stops once the running count of received items equals the server's total. With both
	 * at zero no request is sent, so the counters must differ before the first page can load.
	 */
	private void fetchDiamonds(int currentPage) {
		if (mSearchParams == null || mDiamondsCounter == mTotalDiamonds)
			return;

		showProgress();

		List<Integer> groupIds = isProductTypeLabGrown ? SearchPreferences.getPreferredGroupsIdsLabGrownDiamond(requireContext(), true) : SearchPreferences.getPreferredGroupsIds(requireContext(), true);

		// A group id of 0 switches the search to the vdbSetting mode and sends an empty group list
		// instead. A null list throws here rather than being treated as empty.
		if (Objects.requireNonNull(groupIds).contains(0)) {
			mSearchParams.vdbSetting = true;
			groupIds.clear();
		}

		Map<String, Object> params = mSearchParams.getSimpleSearchParams(mPriceMode);

		if (!TextUtils.isEmpty(mSearchParams.cert_num)) {
			appendCertNumberParam(mSearchParams.cert_num, params);
		}

		List<String> filters = getSelectedFilters();

		modifyDiscountLogic(filters);


		TrackerUtils.sendSearchParamsEvent(mSearchParams);

		List<Integer> groupIdsList = groupIds;
		List<String> vendorLocations = mSearchParams.getVendorLocations();
		List<String> suppliers = mSearchParams.getSuppliers();

		params.put("vdb[page_number]", currentPage);
		// Each page requests 24 items; page_number comes from mCurrentPage, which
		// currentPageIncrement advances.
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

		// The three_vg_plus and eight_x flags are sent only when their option lists are non-null.
		if (mSearchParams.three_vg_plus && mSearchParams.getCps3VGOptions() != null) {
			params.put("vdb[three_vg_plus][]", true);
		}

		if (mSearchParams.eight_x && mSearchParams.getCps8XOptions() != null) {
			params.put("vdb[eight_x][]", true);
		}

		// A positive jewelryItemId is sent as a one-element id list; zero or negative sends
		// nothing.
		if (jewelryItemId > 0) {
			ArrayList<Integer> ids = new ArrayList<>();
			ids.add(jewelryItemId);
			params.put("vdb[jewelry_item_ids][]", ids);

		}

		// Cancels the previous request so that a late page from an older search cannot be appended
		// to the new results.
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
					// A successful response with no body throws here.
					VdbSearchResult.VdbResponse apiResponse = Objects.requireNonNull(response.body()).response;
					int errorCode = apiResponse.header.error_code;

					headerMessage = apiResponse.header.message;


					// The banner is updated before the error code is checked, so it changes even
					// when the response carries an error. Gem searches always update it; grid only
					// on the first call; list only when a header message is present.
					if (!listRefineButton.isSelected() && firstCallOnGridView && !isProductTypeGemStone) {
						sortingBannerVisibility();
					} else if (!TextUtils.isEmpty(headerMessage) && listRefineButton.isSelected()) {
						sortingBannerVisibility();
					}

					if (isProductTypeGemStone) {
						sortingBannerVisibility();
					}

					// A non-zero error code leaves the list and the counters untouched and shows
					// no error view. The progress indicator has already been hidden.
					if (errorCode != 0) {
						return;
					}


					mTotalDiamonds = apiResponse.header.total_diamonds_found;
					if (mTotalDiamonds > 0) {
						List<Item> items = apiResponse.body.items;
						items = setSelectedItems(items);
						mNoResult.setVisibility(View.GONE);
						is_pair_results = apiResponse.body.isPair_results();
						// is_match carries over from the previous row's inner loop. When that row
						// found its pair, none of the branches below recolour this row, so it
						// keeps the colour copied from its partner. Example with rows 0 and 1
						// paired: 0 main, 1 main (copied), 2 clear, 3 main.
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
							// The later row k is only used to detect the link. The colour is
							// copied to row j + 1, so a linked partner is expected to follow
							// directly. j + 1 always exists here, because k > j.
							for (int k = j + 1; k < items.size(); k++) {
								if((items.get(j).getMPairInfo()!=null)&&(items.get(k).getMPairInfo()!=null))
									if (items.get(j).getMLinkedPair()) {
										if (items.get(j).getId() == items.get(k).getMPairInfo().getPair_id()) {

											is_match = true;

										}

									}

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

						// Promotions are added after the items, but only listSize feeds
						// mDiamondsCounter. Ads therefore never count toward the server total that
						// ends paging.
						addPromotions(currentPage, apiResponse.body.getAdList());

						// The selection button's state is cleared whenever a page arrives.
						if (itemSelectionButton.isSelected()) {
							itemSelectionButton.setSelected(false);
						}
						// The scroll callback is attached again only after a page has been
						// appended, so the next page cannot be requested while this one is still
						// loading.
						mScrollListener.reset();

						mDiamondsCounter += listSize;

						mAdapter.notifyDataSetChanged();
						updateCountOnToolbar(mTotalDiamonds);
						mScrollListener.setListener(() -> currentPageIncrement());
					} else {
						// The no-result view is shown only while the activity is alive; it also
						// disables the bulk action button.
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
				// A cancelled call was replaced by a newer request that already showed progress.
				// Hiding it here would hide the newer request's indicator.
				if (!call.isCanceled()) {
					hideProgress();
				}

			}
		});
	}


}
