/*
 * Shows location strings, each row having a delete button, using a layout resource chosen by the
 * caller. A delete tap reports the row's displayed text, not its position, to the
 * OnDeleteItemListener. The icon is tinted with main_bg_icon_color. When the layout has a
 * selected_item_background view, that background, the icon and the text switch to the
 * option_btn_on colors.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.listeners.OnDeleteItemListener;

import java.util.ConcurrentModificationException;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

    private List<String> mLocations;
    private OnDeleteItemListener mSelectedListener;
    private VdbColors vdbColors;
    private int mLayout;
    public LocationAdapter (List<String> locations, OnDeleteItemListener itemListener,VdbColors vdbColors ,int layout) {
        this.mLocations = locations;
        this.mSelectedListener = itemListener;
        this.vdbColors =vdbColors;
        this.mLayout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any layout passed in must contain delete_button and location_name.
        // selected_item_background is optional.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(mLayout, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The list is swapped without a notify call, so the caller must refresh the RecyclerView.
     */
    public void setList(List<String> locations) {
        this.mLocations = locations;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        String loc = mLocations.get(i);

        viewHolder.setItem(loc);
    }

    @Override
    public int getItemCount() {

        // If reading the size raises ConcurrentModificationException, the adapter reports zero
        // rows instead of failing.
        try {
            return mLocations.size();
        }
        catch (ConcurrentModificationException ex){
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ImageButton button = itemView.findViewById(R.id.delete_button);
            View rootLayout = itemView.findViewById(R.id.selected_item_background);
            // textView is read at click time. It is assigned just below, before any click can
            // arrive, so the delete reports whichever location is currently bound.
            button.setOnClickListener((View v) -> {

                mSelectedListener.onItemDeleted(textView.getText().toString());
            });

            textView = itemView.findViewById(R.id.location_name);
            button.getDrawable().setColorFilter(vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
            if (rootLayout != null) {
                // mutate() gives this view its own drawable state, so the filter does not spread
                // to other views using the same background resource. SRC_OVER lays the option
                // color over the background.
                rootLayout.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.SRC_OVER));
                // This replaces the main_bg_icon_color filter set just above when the
                // selected-style layout is used.
                button.getDrawable().setColorFilter(vdbColors.option_btn_on_icon_color, PorterDuff.Mode.MULTIPLY);
                textView.setTextColor(vdbColors.option_btn_on_font_color);
            }
        }

        public void setItem(String loc) {

            textView.setText(loc);
        }
    }
}
