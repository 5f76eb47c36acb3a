/*
 * Shows an auction's filters as two stacked lists, only one visible at a time: the filter types
 * fetched from the API for the given auction, and, after a type row is tapped, that type's subtype
 * values. Choices live in selectedFilterMap, keyed by the lowercased filter name. Its value lists
 * are shared by reference with the subtype adapter, so toggling a row changes the map in place.
 * Each change is pushed to the listener. The public methods let the host go back to the type list,
 * select every subtype, or rebind both lists. Radio types hold one value and default to their
 * first subtype; other types hold any number.
 */
package com.galbevia.android.fragments.filters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionFilter;
import com.sylelia.android.data.AuctionFilterResponse;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.PriceUtils;
import com.galbevia.android.viewModels.AuctionFiltersViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AuctionFiltersListFragment extends VdbBaseFragment {
    private View mRootView;
    RecyclerView filterTypeRecyclerView;
    RecyclerView filterSubtypeRecyclerView;
    FilterTypeAdapter filterTypeAdapter;
    FilterSubtypeAdapter filterSubtypeAdapter;
    /**
     * Replaced by FilterTypeAdapter.setItems with the list from the API; both adapters index into
     * it by row position.
     */
    ArrayList<AuctionFilter> filters = new ArrayList<>();
    /**
     * Lowercased filter name to chosen subtype values. A key is removed rather than left with an
     * empty list, so an absent key means nothing chosen.
     */
    HashMap<String, ArrayList<String>> selectedFilterMap = new HashMap<>();
   AuctionFiltersViewModel auctionFiltersViewModel;
   AuctionFiltersListListener mListener;
   /**
    * Read from the "auction_id" argument in onCreateView and left at 0 when there are no
    * arguments.
    */
   int auctionId;

   /**
    * showFilterSubTypes fires when a type row is tapped. updateFilterSelection receives the live
    * selection map itself, with a null type when it is sent while binding type rows.
    */
   public interface AuctionFiltersListListener{
       void showFilterSubTypes(String filterKey, String type, String localizedName);
       void updateFilterSelection(HashMap<String, ArrayList<String>> filterMap, String type);
   }
   public static final String sampleAuctionFilters = "{\"sampleFilters\":[{\"name\":\"Sort\",\"type\":\"radio\",\"icon\":\"\",\"subtypes\":[\"Recently Updated\",\"Highest Price\",\"Lowest Price\"]},{\"name\":\"Category\",\"type\":\"list\",\"icon\":\"\",\"subtypes\":[\"Jewelry\",\"Artwork\",\"Watches\",\"Collectables\",\"Signed Memoribalia\",\"Gift Cards\",\"Travel Packages\",\"Vacation Rentals\",\"Outdoor Activities\",\"Spa Packages\"]},{\"name\":\"Brand\",\"type\":\"list\",\"icon\":\"\",\"subtypes\":[\"VDB\",\"Sales\",\"WD\",\"Forever Diamonds\"]},{\"name\":\"Price\",\"type\":\"list\",\"icon\":\"\",\"subtypes\":[\"0-1000\",\"1001-5000\",\"5001-10000\",\"10001-20000\",\"20001-30000\",\"30001-40000\",\"40001-50000\",\"50001-60000\",\"60001-70000\",\"70001-80000\",\"80001-90000\",\"90001-100000\",\"100000+\"]}]}";


    public void setmListener(AuctionFiltersListListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A listener already set through newInstance takes precedence. Otherwise the parent fragment
     * is tried, then the host context; if neither implements the interface, mListener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mListener == null) {
            if (getParentFragment() instanceof AuctionFiltersListListener) {
                mListener = (AuctionFiltersListListener) getParentFragment();
            } else if (context instanceof AuctionFiltersListListener) {
                mListener = (AuctionFiltersListListener) context;
            }
        }
    }
    /**
     * The listener goes straight onto the instance, while the auction id travels in the arguments
     * bundle.
     */
    public static AuctionFiltersListFragment newInstance(AuctionFiltersListListener listener, int auctionId){
        Bundle args = new Bundle();
        AuctionFiltersListFragment fragment = new AuctionFiltersListFragment();
        fragment.setmListener(listener);
        args.putInt("auction_id",auctionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.auction_filters_list_layout, container,false);
        bindViews(mRootView);
        auctionFiltersViewModel = new ViewModelProvider(this).get(AuctionFiltersViewModel.class);
        filterTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        filterSubtypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        filterTypeAdapter = new FilterTypeAdapter();
        filterSubtypeAdapter = new FilterSubtypeAdapter();
        if (getArguments() != null) {
            auctionId = getArguments().getInt("auction_id",0);
        }
        // The request is asynchronous. Adapters are attached only in a successful callback, so
        // both lists show nothing until then, and nothing at all after a failure or an
        // unsuccessful status.
        Api.getService().getAuctionFilters(auctionId).enqueue(new VDBCallback<AuctionFilterResponse>(getContext()){

            @Override
            public void onResponse(Call<AuctionFilterResponse> call, Response<AuctionFilterResponse> response) {
                super.onResponse(call, response);
                if(response.isSuccessful()){

                    // If the body or any link in the nested response chain is null, the
                    // NullPointerException is swallowed and neither list gets an adapter.
                    try{
                        ArrayList<AuctionFilter> filters = response.body().auctionItemResponse.responseBody.
                                response;
                        // The local variable shadows the field, but setItems writes the fragment's
                        // filters field, which the adapters read.
                        filterTypeAdapter.setItems(filters);
                        filterTypeRecyclerView.setAdapter(filterTypeAdapter);
                        filterSubtypeRecyclerView.setAdapter(filterSubtypeAdapter);
                    }
                    catch (NullPointerException e){

                    }


                }


            }

            @Override
            public void onFailure(Call<AuctionFilterResponse> call, Throwable e) {
                // Failure handling is left entirely to VDBCallback.
                super.onFailure(call, e);
            }
        });
        return mRootView;
    }

    private void bindViews(View view){
        filterTypeRecyclerView = view.findViewById(R.id.filter_type_recycler_view);
        filterSubtypeRecyclerView = view.findViewById(R.id.filter_subtype_recycler_view);
    }


    public class FilterTypeAdapter extends RecyclerView.Adapter<FilterTypeAdapter.ItemViewHolder>{
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.auction_filter_type_item,parent,false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Every type row bind pushes the whole current map to the listener, with a null type.
            mListener.updateFilterSelection(selectedFilterMap,null);
            holder.filterName.setText(filters.get(position).getName());
            // Default label when a non-radio type has nothing chosen.
            String selectedValue = getContext().getString(R.string.toggle_all);
            final String filterKey = filters.get(position).getName().toLowerCase();

            // A radio type shows its stored value, or its first subtype when the map has no entry
            // for it.
            if(filters.get(position).getType().equals("radio")){
                selectedValue = selectedFilterMap.containsKey(filterKey) && selectedFilterMap.get(filterKey).size() > 0 ? selectedFilterMap.get(filterKey).get(0) : filters.get(position).getSubtypes().get(0);
            }
            else{
                // With two Category values chosen, the label is R.string.selected formatted with
                // 2. With none, it keeps the toggle_all text.
                selectedValue = selectedFilterMap.containsKey(filterKey) && selectedFilterMap.get(filterKey).size() >= 1 ? getContext().getString(R.string.selected,selectedFilterMap.get(filterKey).size()) : selectedValue;
            }
            holder.selectedValueTextWidget.setText(selectedValue);
            // A tap hides the type list, shows the subtype list, notifies the listener, then loads
            // this type's subtypes and rebinds. The position is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                filterSubtypeRecyclerView.setVisibility(View.VISIBLE);
                filterTypeRecyclerView.setVisibility(View.GONE);
                mListener.showFilterSubTypes(filterKey,filters.get(position).getType(),
                        filters.get(position).getName());
                filterSubtypeAdapter.setItems(filters.get(position).getSubtypes(),filters.get(position).getType(),position,filterKey);
                filterSubtypeAdapter.notifyDataSetChanged();
            });

        }

        /**
         * The cast requires an ArrayList. The list is stored as given, not copied, and no notify
         * is issued here.
         */
        public void setItems(List<AuctionFilter> items){
            filters = (ArrayList<AuctionFilter>) items;
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        public void refreshFilterSelection(){

        }

         class ItemViewHolder extends RecyclerView.ViewHolder {


             VdbTextWidget filterName;
             VdbTextWidget selectedValueTextWidget;
             View lineSeparator;

             ItemViewHolder(ViewGroup itemView) {
                super(itemView);
                bindFilterView(itemView);
                 lineSeparator.setBackgroundColor(mColors.global_line_separator);
            }

            private void bindFilterView(ViewGroup view){
                filterName = view.findViewById(R.id.filter_name_text_widget);
                selectedValueTextWidget = view.findViewById(R.id.selected_value_text_widget);
                lineSeparator = view.findViewById(R.id.line_separator);
            }
        }
    }

    /**
     * Returns from the subtype list to the type list. No selection state is changed.
     */
    public void showFilters() {
            filterSubtypeRecyclerView.setVisibility(View.GONE);
            filterTypeRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Resyncs the subtype adapter's selectedItems from the map before rebinding both lists, so
     * outside edits to the map are shown.
     */
    public void refreshFilterSelection() {
        filterSubtypeAdapter.refreshFilterSelection();
        filterSubtypeAdapter.notifyDataSetChanged();
        filterTypeAdapter.refreshFilterSelection();
        filterTypeAdapter.notifyDataSetChanged();
    }
    /**
     * True only while subtypes are showing and the type is not radio. A select-all only makes
     * sense for multi-value types.
     */
    public boolean showSelectAllOption(String selectionType){
         return filterSubtypeRecyclerView.getVisibility()==View.VISIBLE && !TextUtils.equals(selectionType,"radio");
    }

    public boolean isSubTypeVisible() {
        return filterSubtypeRecyclerView.getVisibility()==View.VISIBLE;
    }

    /**
     * Returns the type of the subtype list last loaded, or null before any type row has been
     * tapped.
     */
    public String getSelectionTypeFromSubType() {
        return filterSubtypeAdapter.selectionType;
    }

    public void selectAllSubtypes() {
        filterSubtypeAdapter.selectAll();
    }
    public String getParentKeyFromSubType(){
        return filterSubtypeAdapter.parentKey;
    }

    /**
     * Holds the subtypes of one filter type at a time. parentKey ties its selection to an entry in
     * selectedFilterMap.
     */
    public class FilterSubtypeAdapter extends RecyclerView.Adapter<FilterSubtypeAdapter.ItemViewHolder>{
        List<String> items = new ArrayList<>();
        /**
         * Usually the same list object stored in selectedFilterMap under parentKey, so edits here
         * change the map directly.
         */
        ArrayList<String> selectedItems = new ArrayList<>();
        int parentPosition;
        public String parentKey;
        public String selectionType;

        /**
         * Resyncs selectedItems from the map for the new key. The caller must still call
         * notifyDataSetChanged, as the type row click does.
         */
        public void setItems(List<String> items, String type, int position, String parentKey) {
            this.items = items;
            this.parentKey = parentKey;
            this.selectionType = type;
            refreshFilterSelection();
        }


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.auction_filter_sub_type_item,parent,false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Under the "price" key, each range bound gets the auction currency symbol and
            // PriceUtils formatting.
            if(TextUtils.equals(parentKey,"price")){
                String price = items.get(position);
                String priceText = "";
                if (price.contains("-")) {
                    // For "1001-5000" this gives the symbol plus formatted 1001, then " - ", then
                    // the symbol plus formatted 5000.
                    String[] separatedPrices = price.split("-");
                    String firstPart = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s", SignedUser.getAuctionCurrencySymbol(),PriceUtils.getAuctionFormattedPrice(separatedPrices[0]));
                    String secondPart = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s",SignedUser.getAuctionCurrencySymbol(),PriceUtils.getAuctionFormattedPrice(separatedPrices[1]));
                    priceText =   String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s %s %s", firstPart, "-",secondPart);

                }
                else{
                    // For "100000+", plusPos is 6, so "100000" is formatted and "+" is appended
                    // unchanged after the symbol and number.
                    int plusPos = price.indexOf("+");
                    if (plusPos != -1) {
                        String firstPart = price.substring(0,plusPos);
                        String secondPart = price.substring(plusPos);
                        priceText = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s%s",SignedUser.getAuctionCurrencySymbol(),PriceUtils.getAuctionFormattedPrice(firstPart), secondPart );
                    }
                    else{
                        priceText = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s",SignedUser.getAuctionCurrencySymbol(),PriceUtils.getAuctionFormattedPrice(price));
                    }
                }
                if(!TextUtils.isEmpty(priceText)){
                    holder.filterValue.setText(priceText);
                }
            }
            else{
                holder.filterValue.setText(items.get(position));
            }

            /*Select first option*/
            if(selectionType.equals("radio")){
                if(selectedItems.size()==0){
                    selectedItems.add(items.get(0));
                }
                mListener.updateFilterSelection(selectedFilterMap,selectionType);
            }
            holder.imageSelected.setVisibility(selectedItems.contains(items.get(position)) ? View.VISIBLE : View.GONE);
            holder.imageSelected.setVisibility(selectedItems.contains(items.get(position)) ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(view -> {
                if(selectionType.equals("radio")){
                    // Safe to read index 0 because binding a radio row always leaves at least one
                    // selected item.
                    String selectedItem = selectedItems.get(0);
                    String newSelection = items.get(position);
                    /*If same item selected do nothing*/
                    if(!TextUtils.equals(selectedItem,newSelection)){
                        selectedItems.clear();
                        selectedItems.add(newSelection);
                        holder.imageSelected.setVisibility(View.VISIBLE);
                    }

                }
                else{
                    // Multi-value types toggle the tapped value in or out.
                    if(selectedItems.contains(items.get(position))){
                        selectedItems.remove(items.get(position));
                        holder.imageSelected.setVisibility(View.GONE);
                    }
                    else{
                        selectedItems.add(items.get(position));
                        holder.imageSelected.setVisibility(View.VISIBLE);
                    }
                }

                // An empty selection drops the key, so the type row falls back to toggle_all.
                // Otherwise the same list object is stored, keeping later edits in sync.
                if(selectedItems.size() == 0){
                    selectedFilterMap.remove(parentKey);
                }
                else{
                    selectedFilterMap.put(parentKey,selectedItems);
                }
                mListener.updateFilterSelection(selectedFilterMap,selectionType);
                // Rebinds every row, so icons for values that were cleared, such as the previous
                // radio choice, are hidden.
                notifyDataSetChanged();



            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A non-empty map entry is adopted by reference. An absent or empty entry yields a fresh
         * list that reaches the map only on the next click or selectAll.
         */
        public void refreshFilterSelection() {
           if(selectedFilterMap.containsKey(parentKey) && selectedFilterMap.get(parentKey).size()!=0){
               selectedItems  = selectedFilterMap.get(parentKey);
           }
           else{
               selectedItems = new ArrayList<>();
           }
        }

        /**
         * Clearing and refilling works on the shared list in place. The put covers the case where
         * selectedItems was a fresh list not yet in the map.
         */
        public void selectAll() {
            selectedItems.clear();
            selectedItems.addAll(items);
            selectedFilterMap.put(parentKey,selectedItems);
            mListener.updateFilterSelection(selectedFilterMap,selectionType);
            notifyDataSetChanged();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

             VdbTextWidget filterValue;
             ImageView imageSelected;
             View lineSeparator;

             /**
              * Colours come from mColors, so the tick icon and separator follow the configured
              * palette instead of the layout's defaults.
              */
             ItemViewHolder(ViewGroup itemView) {
                super(itemView);
                bindFilterView(itemView);
                imageSelected.setColorFilter(mColors.global_filter_header_bg_action_color);
                lineSeparator.setBackgroundColor(mColors.global_line_separator);
            }

            private void bindFilterView(ViewGroup view){
                filterValue = view.findViewById(R.id.filter_value_text_widget);
                imageSelected = view.findViewById(R.id.image_selected);
                lineSeparator = view.findViewById(R.id.line_separator);
            }
        }
    }
}
