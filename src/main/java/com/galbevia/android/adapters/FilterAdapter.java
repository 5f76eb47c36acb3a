/*
 * Shows the filters that can still be picked, one card per name, and lets the user move a name out
 * of this list with its add button. A tap removes the name from mFilters, passes it to the
 * OnItemAdded listener and animates the removal. addItem and removeItem let the owner put names
 * back or take them out. Card colours come from the VdbColors given to the constructor and are
 * applied once, when each holder is created.
 */
package com.galbevia.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private List<String> mFilters;
    private OnItemAdded mListener;
    private VdbColors vdbColors;

    public interface OnItemAdded {
        void itemSelected(String name);
    }

    public FilterAdapter(String[] filters, OnItemAdded listener, VdbColors vdbColors) {
        // Copies the array into an ArrayList because a list from Arrays.asList alone is
        // fixed-size, and the add and remove calls below would throw on it.
        mFilters = new ArrayList<>(Arrays.asList(filters));
        mListener = listener;
        this.vdbColors = vdbColors;
    }

    public void addItem(String filter) {
        // A name already in the list is ignored, so addItem never adds the same name twice.
        if (mFilters.contains(filter)) {
            return;
        }

        mFilters.add(filter);
        notifyItemInserted(mFilters.size() - 1);
    }

    public void removeItem(String filter) {
        // Removes the first equal name, if there is one. A name that is not present leaves the
        // list unchanged but still causes a full rebind.
        mFilters.remove(filter);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_card_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAdapter.ViewHolder viewHolder, int i) {
        viewHolder.setData(mFilters.get(i));
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mDescription;
        private VdbButtonWidget mAddButton;
        private String mFilterName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mDescription = itemView.findViewById(R.id.filter_desc);
            mAddButton = itemView.findViewById(R.id.add_filter);
            mDescription.setTextColor(vdbColors.menu_btn_font_color);
            itemView.setBackgroundColor(vdbColors.menu_btn_color);
            itemView.findViewById(R.id.separator).setBackgroundColor(vdbColors.menu_bg_color);
        }

        public void setData(String filterName) {
            mDescription.setText(filterName);
            mFilterName = filterName;

            mAddButton.setOnClickListener(v -> {
                // NO_POSITION means the holder is no longer tied to a row, for example while it is
                // being removed, so the tap is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // The row is removed by its current position rather than by name, and the listener
                // receives the name cached in setData.
                mFilters.remove(position);
                mListener.itemSelected(mFilterName);
                notifyItemRemoved(position);
            });
        }
    }
}
