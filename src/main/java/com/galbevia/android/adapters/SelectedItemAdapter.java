/*
 * Lists selected strings as removable rows in a RecyclerView, one row for each string in the list
 * passed in. Each row shows the text and a delete button tinted from the supplied colors. Pressing
 * delete hands the row's position and displayed text to OnDeletedItemWithPositionListener. The
 * adapter removes nothing itself, so a row stays until the listener changes the list and notifies
 * the adapter.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.listeners.OnDeletedItemWithPositionListener;

import java.util.List;

public class SelectedItemAdapter extends RecyclerView.Adapter<SelectedItemAdapter.ViewHolder> {
    private List<String> mItems;
    private VdbColors vdbColors;
    private OnDeletedItemWithPositionListener mSelectedListener;

    public SelectedItemAdapter(List<String> items, OnDeletedItemWithPositionListener selectedListener, VdbColors vdbColors) {
        this.mItems = items;
        this.mSelectedListener = selectedListener;
        this.vdbColors = vdbColors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_location_brand_selected_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.setItem(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View mDeleteButton;
        private View selectedItemBackground;
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            mDeleteButton = view.findViewById(R.id.delete_button);
            selectedItemBackground = view.findViewById(R.id.selected_item_background);
            mDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and can be NO_POSITION. textView is
                    // assigned just below in the constructor, before any click can arrive.
                    mSelectedListener.onDeleteItem(getAdapterPosition(), textView.getText().toString());
                }
            });
            textView = (TextView) view.findViewById(R.id.company_name);
            //this button is needs to be set with a filter because it has 2 different colors
            ((ImageButton) mDeleteButton).getDrawable().setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
            // Layouts that have a selected_item_background switch to the "on" palette. The
            // background, delete icon and text are recoloured, replacing the icon filter set just
            // above; other layouts keep the plain icon tint.
            if (null != selectedItemBackground) {
                // mutate() keeps the overlay color on this row's background only.
                selectedItemBackground.getBackground().mutate().setColorFilter(
                        new PorterDuffColorFilter(vdbColors.option_btn_on_color,
                                PorterDuff.Mode.SRC_OVER));
                ((ImageButton) mDeleteButton).getDrawable().setColorFilter(vdbColors.option_btn_on_icon_color, PorterDuff.Mode.MULTIPLY);
                textView.setTextColor(vdbColors.option_btn_on_font_color);
            }

        }

        public void setItem(String item) {
            textView.setText(item);
        }
    }
}
