/*
 * Lists saved searches by title in a RecyclerView, one row for each entry of the list passed in.
 * Each row inflates a layout whose separator and icon are tinted from the supplied colors, and the
 * icon is picked by product type. Taps on the title area and on the options button go to
 * OnSavedSearchChangedListener with the row's current adapter position. The adapter itself never
 * changes the list.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.SavedSearches;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.CollectionsUtils;

import java.util.List;

public class SavedSearchAdapter extends RecyclerView.Adapter<SavedSearchAdapter.ViewHolder> {
    /**
     * This holds the caller's list by reference, so changes the caller makes show only once the
     * adapter is notified.
     */
    private List<SavedSearches.SavedSearch> mSavedSearches;
    private OnSavedSearchChangedListener mChangesListener;
    private VdbColors vdbColors;
    private String productType;

    public SavedSearchAdapter(List<SavedSearches.SavedSearch> data, OnSavedSearchChangedListener changesListener, String productType, VdbColors vdbColors) {
        this.mSavedSearches = data;
        this.mChangesListener = changesListener;
        this.productType = productType;
        this.vdbColors = vdbColors;

    }

    @Override
    public SavedSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_search_item_layout, parent, false);
        // The separator tint is applied once per created view rather than on every bind, because
        // it does not depend on the row.
        view.findViewById(R.id.separator).setBackgroundColor(vdbColors.main_bg_highlight);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedSearchAdapter.ViewHolder viewHolder, int position) {
        viewHolder.getTextView().setText(mSavedSearches.get(position).title);
    }

    @Override
    public int getItemCount() {
        return mSavedSearches.size();
    }

    public interface OnSavedSearchChangedListener {
        void onOpenSavedSearch(int position);
        void onOptionsDialog(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            // getBindingAdapterPosition is read at click time, so the callback gets the row's
            // current position even after items have moved. It can be RecyclerView.NO_POSITION
            // while a row is being removed.
            view.findViewById(R.id.title_layout).setOnClickListener((v) -> mChangesListener.onOpenSavedSearch(getBindingAdapterPosition()));
            VdbButtonWidget optionsButton = (VdbButtonWidget) view.findViewById(R.id.options_button);
            optionsButton.setOnClickListener((v) -> mChangesListener.onOptionsDialog(getBindingAdapterPosition()));
            textView = (TextView) view.findViewById(R.id.saved_search_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.saved_search_icon);
            imageView.setImageDrawable(CollectionsUtils.getDrawableSource(productType));
            // mutate() keeps this row's tint from spreading to other drawables that share the same
            // constant state.
            imageView.getDrawable().mutate().setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);


        }

        public TextView getTextView() {
            return textView;
        }
    }
}
