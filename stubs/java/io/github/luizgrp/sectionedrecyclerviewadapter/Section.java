// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.Section (SectionedRecyclerViewAdapter library, not served by any registry).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One group of rows in a SectionedRecyclerViewAdapter: an optional header row followed by
 * getContentItemsTotal() item rows, each inflated from the layouts in its SectionParameters.
 */
public abstract class Section {

    final SectionParameters parameters;

    public Section(SectionParameters sectionParameters) {
        this.parameters = sectionParameters;
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    /** The number of rows this section takes in the adapter, header included. */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position is the item's index within this section, not counting the header. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException(
                "A section with a header layout must override getHeaderViewHolder");
    }
}
