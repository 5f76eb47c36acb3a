/*
 * Supplies one lettered group of exhibitors to a sectioned RecyclerView adapter. The section is
 * built with an item layout and a header layout. The library asks getContentItemsTotal for the row
 * count, calls getItemViewHolder and onBindItemViewHolder for each row, and calls
 * getHeaderViewHolder for the title. One ExhibitorViewHolder class serves both layouts: its views
 * are optional, so each step checks for null and touches only the views the inflated layout holds.
 * Row clicks pass the exhibitor last bound to that holder on to OnItemListener, and all colours
 * come from the section's VdbColors.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.VdbColors;
import com.sylelia.android.data.VdbExhibitorResponse.VdbExhibitor;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;

public class VdbExhibitorSection extends Section {
    VdbColors vdbColors;
    String sectionTitle;
    /**
     * Stored by reference, so changes made to the caller's list show up in the counts and rows
     * this section reports.
     */
    ArrayList<VdbExhibitor> vdbExhibitors;
    private OnItemListener itemListener;

    public VdbExhibitorSection(@NonNull ArrayList<VdbExhibitor> vdbExhibitorList, char title, OnItemListener itemClickListener, VdbColors vdbColors) {
        super(SectionParameters.builder().itemResourceId(R.layout.layout_item_exhibitor)
                .headerResourceId(R.layout.layout_item_exhibitor_section)
                .build());
        this.vdbExhibitors = vdbExhibitorList;
        // The header shows the single character passed in, so 'A' becomes the title "A".
        this.sectionTitle = String.valueOf(title);
        this.itemListener = itemClickListener;
        this.vdbColors = vdbColors;
    }

    @Override
    public int getContentItemsTotal() {
        return vdbExhibitors.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Item holders get the listener here, but their exhibitor is only set later in
        // onBindItemViewHolder.
        return new ExhibitorViewHolder(view, itemListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ExhibitorViewHolder) holder).setVdbExhibitor(vdbExhibitors.get(position));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // The header holder also takes the listener, but it is never given an exhibitor, so its
        // onClick does nothing.
        ExhibitorViewHolder holder = new ExhibitorViewHolder(view, itemListener);
        holder.setSectionTitle(this.sectionTitle);
        return holder;
    }

    public interface OnItemListener {
        void onClick(VdbExhibitor vdbExhibitor);
    }

    /**
     * The class is non-static, so each holder reads the enclosing section's vdbColors when it
     * styles itself.
     */
    public class ExhibitorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.text_widget_location)
        VdbTextWidget locationTextWidget;

        @Nullable
        @BindView(R.id.supplier_name)
        VdbTextWidget supplierTextWidget;

        @Nullable
        @BindView(R.id.section_title)
        VdbTextWidget sectionTitleTextWidget;

        @Nullable
        @BindView(R.id.image_view_arrow)
        ImageView arrowImage;

        @Nullable
        @BindView(R.id.supplier_container)
        ConstraintLayout supplierContainer;

        /**
         * The exhibitor last passed to setVdbExhibitor; it stays null for header holders.
         */
        VdbExhibitor vdbExhibitor;

        OnItemListener itemListener;

        public ExhibitorViewHolder(View itemView, OnItemListener itemListener) {
            super(itemView);
            // Binding must come before setCustomSettings, which reads the bound fields; without
            // binding, every field would be null and no styling would be applied.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.itemListener = itemListener;
            setCustomSettings();
        }

        @SuppressWarnings("deprecation")
        private void setCustomSettings() {
            if (sectionTitleTextWidget != null) {
                sectionTitleTextWidget.setBackgroundColor(vdbColors.main_bg_highlight);
            }
            if (arrowImage != null) {
                // mutate gives this view its own drawable state, so the colour filter does not
                // spread to other views that load the same arrow resource.
                Drawable backArrowDrawable = arrowImage.getDrawable().mutate();
                // MULTIPLY scales the arrow's pixels by the label colour, which tints the arrow
                // while keeping its shape and transparency.
                backArrowDrawable.setColorFilter(vdbColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY);
                arrowImage.setImageDrawable(backArrowDrawable);
            }
            if (supplierContainer != null) {
                supplierContainer.setBackgroundColor(vdbColors.main_bg_color);
            }

        }

        @Override
        public void onClick(View view) {
            // Header holders, and rows bound with null, reach this point with no exhibitor and
            // ignore the click.
            if (itemListener != null && vdbExhibitor != null) {
                itemListener.onClick(vdbExhibitor);
            }
        }

        public void setVdbExhibitor(VdbExhibitor vdbExhibitor) {
            this.vdbExhibitor = vdbExhibitor;
            // The exhibitor is stored before this check, so a row with an empty name still reports
            // clicks, but its text views keep whatever an earlier bind put there.
            if (vdbExhibitor == null || TextUtils.isEmpty(vdbExhibitor.name)) {
                return;
            }
            if (supplierTextWidget != null) {
                supplierTextWidget.setText(vdbExhibitor.name);
            }
            if (locationTextWidget != null) {
                // A city of "Lyon" and a country of "France" is shown as "Lyon, France", formatted
                // with the app's current locale.
                locationTextWidget.setText(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s, %s", vdbExhibitor.city, vdbExhibitor.country));
            }

            // This sets the same listener the constructor already set, once again on every bind.
            itemView.setOnClickListener(this);
        }

        public void setSectionTitle(String title) {
            if (sectionTitleTextWidget != null) {
                sectionTitleTextWidget.setText(title);
            }
        }
    }

}
