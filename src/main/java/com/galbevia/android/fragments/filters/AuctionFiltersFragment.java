/*
 * Hosts a filter screen for one auction: it embeds a child list fragment that shows the filters
 * and their subtypes, and it drives the header widgets (close, back, title, clear, select all,
 * view results) around it. The list fragment calls back through showFilterSubTypes and
 * updateFilterSelection, handing over the current selection map, which this fragment keeps in
 * selectedFiltersMap. Close reports the selection and the list fragment's filters to the
 * AuctionFiltersListener. The listener must be set through newInstance before any button is
 * pressed, because every close, back and clear path calls it.
 */
package com.galbevia.android.fragments.filters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sylelia.android.data.AuctionFilter;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class AuctionFiltersFragment extends VdbBaseFragment implements AuctionFiltersListFragment.AuctionFiltersListListener {

     /**
      * Selection state, keyed by filter name with the chosen subtypes as values; it is replaced by
      * reference on each updateFilterSelection and stays null until the first update.
      */
     public HashMap selectedFiltersMap;
     private AuctionFiltersListener auctionFiltersListener;
     /**
      * Read from the arguments in onCreateView; only a positive value creates the list fragment.
      */
     public int auctionId;

     private static final String sampleAuctionFilters = "{\"sampleFilters\":[{\"name\":\"Sort\",\"type\":\"radio\",\"icon\":\"\",\"subtypes\":[\"Recently Updated\",\"Highest Price\",\"Lowest Price\"]},{\"name\":\"Category\",\"type\":\"list\",\"icon\":\"\",\"subtypes\":[\"Jewelry\",\"Artwork\",\"Watches\",\"Collectables\",\"Signed Memoribalia\",\"Gift Cards\",\"Travel Packages\",\"Vacation Rentals\",\"Outdoor Activities\",\"Spa Packages\"]},{\"name\":\"Brand\",\"type\":\"list\",\"icon\":\"\",\"subtypes\":[\"VDB\",\"Sales\",\"WD\",\"Forever Diamonds\"]},{\"name\":\"Price\",\"type\":\"list\",\"icon\":\"\",\"subtypes\":[\"0-1000\",\"1001-5000\",\"5001-10000\",\"10001-20000\",\"20001-30000\",\"30001-40000\",\"40001-50000\",\"50001-60000\",\"60001-70000\",\"70001-80000\",\"80001-90000\",\"90001-100000\",\"100000+\"]}]}";

     FrameLayout fragmentContainer;
     VdbButtonWidget closeButton;
     VdbButtonWidget backButton;
     VdbButtonWidget buttonViewResults;
     VdbTextWidget clearTextWidget;
     VdbTextWidget selectAllWidget;
     VdbTextWidget filterTitleWidget;
     private AuctionFiltersListFragment auctionFiltersListFragment;

     /**
      * The listener is stored directly in a field, while the auction id goes into the arguments
      * Bundle under "auction_id".
      */
     public static AuctionFiltersFragment newInstance(AuctionFiltersFragment.AuctionFiltersListener mAuctionFiltersListener, int auctionId) {
          Bundle args = new Bundle();
          AuctionFiltersFragment auctionFiltersFragment = new AuctionFiltersFragment();
          auctionFiltersFragment.setAuctionFiltersListener(mAuctionFiltersListener);
          args.putInt("auction_id",auctionId);
          auctionFiltersFragment.setArguments(args);
          return auctionFiltersFragment;
     }

     private void setAuctionFiltersListener(AuctionFiltersListener auctionFiltersListener) {
          this.auctionFiltersListener = auctionFiltersListener;
     }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          final View view = inflater.inflate(R.layout.auction_filters_layout, container, false);

          // Views must be bound before setListeners, which attaches handlers to these widgets.
          bindViews(view);
          setListeners();

          if(getArguments()!=null){
               auctionId = getArguments().getInt("auction_id",0);
               // With the default of 0 no list fragment is created, so getFilters returns an empty
               // list and the back handler skips its refresh.
               if(auctionId>0){
                    auctionFiltersListFragment = AuctionFiltersListFragment.newInstance(this,auctionId);
                    addFragment();
               }
          }

          return view;
     }

     private void setListeners() {
          // Back runs first so the list returns to the top level and the counter is refreshed;
          // close then reports and applies the selection.
          buttonViewResults.setOnClickListener(view1 -> {
               backButton.performClick();
               closeButton.performClick();
          });

          closeButton.setOnClickListener(view1 -> {
               auctionFiltersListener.onClose();
              // A null or empty selection is reported as a pair of nulls, so the listener sees no
              // active filters rather than an empty map.
              if (selectedFiltersMap == null || selectedFiltersMap.size() ==0) {
                    auctionFiltersListener.setFilterCounter(null, null);
               } else {
                    auctionFiltersListener.setFilterCounter(selectedFiltersMap, getFilters());
               }
               // Unlike the counter call, applyFilters is always passed the map itself, even when
               // it is null or empty.
               auctionFiltersListener.applyFilters(selectedFiltersMap, getFilters());
          });

          // Undoes what showFilterSubTypes sets up: the header shows "filters", close replaces
          // back, and the list goes back to the filter names.
          backButton.setOnClickListener(view1 -> {
               clearTextWidget.setText(R.string.clear_all);
               filterTitleWidget.setText(R.string.filters);
               closeButton.setVisibility(View.VISIBLE);
               backButton.setVisibility(View.INVISIBLE);
               if (auctionFiltersListFragment != null) {
                    auctionFiltersListFragment.showFilters();
                    auctionFiltersListFragment.refreshFilterSelection();
               }
               selectAllWidget.setVisibility(View.INVISIBLE);
             // Clear all is shown only when some selection exists; otherwise its visibility is
             // left unchanged.
             if(selectedFiltersMap !=null && selectedFiltersMap.size() !=0){
                    clearTextWidget.setVisibility(View.VISIBLE);
                    auctionFiltersListener.setFilterCounter(selectedFiltersMap,auctionFiltersListFragment.filters);
               }         });

          clearTextWidget.setOnClickListener(clearAllFilters);
          selectAllWidget.setOnClickListener(selectAllFilters);

     }


     private void bindViews(View view) {
          closeButton = view.findViewById(R.id.ib_close);
          backButton = view.findViewById(R.id.ib_back);
          buttonViewResults = view.findViewById(R.id.button_view_results);
          clearTextWidget = view.findViewById(R.id.filter_clear);
          selectAllWidget = view.findViewById(R.id.filter_select_all);
          filterTitleWidget = view.findViewById(R.id.filter_title);
          fragmentContainer = view.findViewById(R.id.fragment_container);
     }

     /**
      * Pushed on the back stack under the list fragment's class name.
      */
     private void addFragment() {
          getChildFragmentManager().beginTransaction()
                  .add(R.id.fragment_container, auctionFiltersListFragment)
                  .addToBackStack(AuctionFiltersListFragment.class.getName())
                  .commit();
     }

     /**
      * Called by the list fragment when a filter is opened, switching the header to that filter's
      * subtype page.
      */
     @Override
     public void showFilterSubTypes(String filterName, String selectionType, String title) {
          closeButton.setVisibility(View.INVISIBLE);
          backButton.setVisibility(View.VISIBLE);
          clearTextWidget.setText(R.string.clear);
          filterTitleWidget.setText(title);
          // Clear is offered when this filter already has selections; otherwise Select All appears
          // only if the list fragment allows it for this selection type.
          if(selectedFiltersMap!=null && selectedFiltersMap.containsKey(filterName)){
               clearTextWidget.setVisibility(View.VISIBLE);
               selectAllWidget.setVisibility(View.INVISIBLE);
          }else{
               clearTextWidget.setVisibility(View.INVISIBLE);
               selectAllWidget.setVisibility(auctionFiltersListFragment.showSelectAllOption(selectionType) ? View.VISIBLE : View.INVISIBLE);
          }
     }

     /**
      * On a subtype page only that filter's key is removed; on the top level the whole map is
      * cleared. For example, with {Category, Brand} selected and Category open, only Brand
      * remains.
      */
     View.OnClickListener clearAllFilters = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
               // Stays null on the top level, and that null is what showSelectAllOption receives
               // below.
               String selectionType = null;
               if (auctionFiltersListFragment.isSubTypeVisible()) {
                    selectionType = auctionFiltersListFragment.getSelectionTypeFromSubType();
                    String parentKey = auctionFiltersListFragment.getParentKeyFromSubType();
                    selectedFiltersMap.remove(parentKey);
               } else {
                    selectedFiltersMap.clear();
               }
               auctionFiltersListFragment.refreshFilterSelection();
               clearTextWidget.setVisibility(View.INVISIBLE);
               selectAllWidget.setVisibility(auctionFiltersListFragment.showSelectAllOption(selectionType) ? View.VISIBLE : View.INVISIBLE);
               // The counter is updated after the removal, so it reflects the reduced selection.
               auctionFiltersListener.setFilterCounter(selectedFiltersMap, auctionFiltersListFragment.filters);
          }
     };

     /**
      * Selecting is delegated to the list fragment; here the header only swaps Select All for
      * Clear.
      */
     View.OnClickListener selectAllFilters = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
               auctionFiltersListFragment.selectAllSubtypes();
               selectAllWidget.setVisibility(View.INVISIBLE);
               clearTextWidget.setVisibility(View.VISIBLE);
          }
     };

     /**
      * The map is kept as the same object the list fragment passes, not a copy.
      */
     @Override
     public void updateFilterSelection(HashMap<String, ArrayList<String>> selectedFiltersMap, String filterType) {
          this.selectedFiltersMap = selectedFiltersMap;

          // Radio filters hide both Clear and Select All.
          if (TextUtils.equals(filterType, "radio")) {
               clearTextWidget.setVisibility(View.INVISIBLE);
               selectAllWidget.setVisibility(View.INVISIBLE);
          } else if (selectedFiltersMap == null || selectedFiltersMap.size() == 0) {
               clearTextWidget.setVisibility(View.INVISIBLE);
               selectAllWidget.setVisibility(auctionFiltersListFragment.showSelectAllOption(filterType) ? View.VISIBLE : View.INVISIBLE);
          } else {
               clearTextWidget.setVisibility(View.VISIBLE);
               selectAllWidget.setVisibility(View.INVISIBLE);
          }
     }

     /**
      * Implemented by the host screen; close calls onClose, then setFilterCounter, then
      * applyFilters, in that order.
      */
     public interface AuctionFiltersListener {
          void onClose();

          void applyFilters(HashMap selectedFiltersMap, ArrayList<AuctionFilter> filtersList);

          void setFilterCounter(HashMap selectedFiltersMap, ArrayList<AuctionFilter> filtersList);
     }

     /**
      * Returns the list fragment's own filters list, or a new empty list when no list fragment was
      * created.
      */
     public ArrayList<AuctionFilter> getFilters(){
          if(auctionFiltersListFragment==null){
               return new ArrayList<>();
          }else{
               return auctionFiltersListFragment.filters;
          }
     }
}
