/*
 * Shows a searchable list of strings in a RecyclerView and marks each one that appears in the
 * selected list. mAllLocations is the full source and mFilteredLocation is the visible subset.
 * getFilter matches the query as a case-insensitive substring against the source and replaces the
 * visible subset with the matches. Row views come from StringViewHolder, which reports taps to
 * OnItemSelectedListener.
 */
package com.galbevia.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.listeners.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class StringFilterAdapter extends RecyclerView.Adapter<StringViewHolder> implements Filterable {
    private List<String> mAllLocations;
    private List<String> mFilteredLocation;
    private List<String> mSelected;
    private OnItemSelectedListener mSelectedListener;
    private VdbColors vdbColors;
    private Filter mFilter;

    public StringFilterAdapter(List<String> allLocations, List<String> selected, OnItemSelectedListener listener, VdbColors vdbColors) {
        mAllLocations = allLocations;
        mSelected = selected;
        mSelectedListener = listener;
        // This is a separate list, so clearing it during filtering leaves the source intact; at
        // first every string is visible.
        mFilteredLocation = new ArrayList<>();
        mFilteredLocation.addAll(mAllLocations);
        this.vdbColors = vdbColors;
    }

    /**
     * Only the source is replaced; the visible list keeps its old content until the filter runs
     * again.
     */
    public void setSourceList(List<String> sourceList) {
        mAllLocations = sourceList;
    }

    /**
     * The new list takes effect on the next bind, so rows already on screen keep their marks until
     * the adapter is notified.
     */
    public void setSelectedItemList(List<String> selectedList) {
        mSelected = selectedList;
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_item_layout, parent, false);
        return new StringViewHolder(view, vdbColors);
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        String location = mFilteredLocation.get(position);
        //evaluate if this item is on selected items
        boolean selectedItem = mSelected.contains(location);
        holder.setItem(location, selectedItem, mSelectedListener);

    }


    @Override
    public int getItemCount() {
        return mFilteredLocation.size();
    }

    @Override
    public Filter getFilter() {
        // The Filter is created once and reused for every later query.
        if (mFilter == null)
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence query) {
                    List<String> filteredList = new ArrayList<>();
                    for (int i = 0; i < mAllLocations.size(); i++) {

                        final String data = mAllLocations.get(i);
                        if (data.toLowerCase().contains(query.toString().toLowerCase())) {
                            filteredList.add(data);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // This runs back on the main thread: the visible list is refilled in place and
                    // the whole list is redrawn.
                    List<String> filteredResult = (List<String>) results.values;
                    mFilteredLocation.clear();
                    mFilteredLocation.addAll(filteredResult);
                    notifyDataSetChanged();
                }
            };
        return mFilter;
    }
}
