/*
 * Shows a searchable list of companies in a RecyclerView, binding each row through
 * StringViewHolder with the company's label, whether that label is chosen, and the selection
 * listener. The full list stays in mAllSuppliers and the shown rows live in mFilteredSuppliers,
 * which the constructor fills with every company. The Filter from getFilter ranks matches with
 * getResults, and publishResults swaps the shown rows and redraws. refresh empties both lists.
 */
package com.galbevia.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.Company;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.listeners.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<StringViewHolder> implements Filterable {
    /**
     * Stored as passed in, not copied, so refresh also empties the caller's list.
     */
    private List<Company> mAllSuppliers;
    private List<Company> mFilteredSuppliers;
    private List<Company> filteredCompanyListWithStartingConstraint = new ArrayList<>();
    private List<Company> filteredCompanyListWithIncludingConstraint = new ArrayList<>();
    private List<Company> filteredCompanyList = new ArrayList<>();
    /**
     * Labels of chosen suppliers; a row is marked chosen when its label is in here, so two
     * companies with the same label share that state.
     */
    private List<String> mSelected;
    private OnItemSelectedListener mSelectedListener;
    private VdbColors vdbColors;
    private Filter mFilter;

    public SupplierAdapter(List<Company> mAllSuppliers, List<String> mSelected, OnItemSelectedListener listener, VdbColors vdbColors) {
        this.mAllSuppliers = mAllSuppliers;
        this.mSelected = mSelected;
        this.mSelectedListener = listener;
        this.vdbColors = vdbColors;
        mFilteredSuppliers = new ArrayList<>();
        // A separate copy, so publishResults can clear and refill the shown rows without touching
        // mAllSuppliers.
        mFilteredSuppliers.addAll(mAllSuppliers);
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supplier_item_layout, parent, false);
        return new StringViewHolder(v, vdbColors);
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        Company supplier = mFilteredSuppliers.get(position);
        // A null company or label skips setItem, so the holder keeps whatever it was last bound
        // to.
        if (supplier != null && supplier.getLabel() != null)
            holder.setItem(supplier.getLabel(), mSelected.contains(supplier.getLabel()), mSelectedListener);
    }

    @Override
    public int getItemCount() {
        return mFilteredSuppliers.size();
    }

    @Override
    public Filter getFilter() {
        // Built once on first request and reused afterwards.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // For example, "  Acme " becomes "acme". A blank constraint becomes "", which
                    // every label starts with, so all companies come back in their original order.
                    String filter = constraint.toString().toLowerCase().trim();
                    List<Company> results = getResults(mAllSuppliers, filter);
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = results;
                    filterResults.count = results.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // A null result list is treated as empty, which clears every row.
                    List<Company> result = (List<Company>) results.values;
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    mFilteredSuppliers.clear();
                    mFilteredSuppliers.addAll(result);
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    // Matches starting with the filter come first, then those merely containing it
    private List<Company> getResults(List<Company> items, String filter) {
        // These three lists are new for every call, so a later run never touches a list that is
        // still being published. publishResults copies the returned list's contents rather than
        // keeping it.
        List<Company> filteredCompanyList = new ArrayList<>();
        List<Company> filteredCompanyListWithIncludingConstraint = new ArrayList<>();
        List<Company> filteredCompanyListWithStartingConstraint = new ArrayList<>();

        for (Company value : items) {
            // Labels are lowercased and trimmed the same way as the filter, so the match ignores
            // case and outer spaces.
            String lowerCase = value.getLabel().toLowerCase().trim();
            // With filter "ac", "Acme" goes to the starting list, "Black Co" to the containing
            // list, and "Zeta" is dropped, giving Acme then Black Co.
            if (lowerCase.startsWith(filter)) {
                filteredCompanyListWithStartingConstraint.add(value);
            } else if (lowerCase.contains(filter)) {
                filteredCompanyListWithIncludingConstraint.add(value);
            }
        }
        filteredCompanyList.addAll(filteredCompanyListWithStartingConstraint);
        filteredCompanyList.addAll(filteredCompanyListWithIncludingConstraint);
        return filteredCompanyList;
    }

    public void refresh() {
        mAllSuppliers.clear();
        mFilteredSuppliers.clear();
        notifyDataSetChanged();
    }
}
