// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters (SectionedRecyclerViewAdapter library, not served by any registry).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * The layouts a Section inflates: one for its items and, optionally, one for its header.
 */
public final class SectionParameters {

    @LayoutRes
    final int itemResourceId;
    @Nullable
    @LayoutRes
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
