/*
 * Fills one row for each string in the array it is given. On a tap it gives the
 * OnItemSelectedListener the text the row shows, not its position. The text color is set once when
 * each holder is made.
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
import com.galbevia.android.listeners.OnItemSelectedListener;

/**
 * Lists the hold durations as labels, such as "12 hours", and reports the label tapped.
 */
public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.ViewHolder> {
    private String[] mItems;
    private OnItemSelectedListener mSelectedListener;
    private VdbColors vdbColors;

    /**
     * The array is kept, not copied, so a change made to it shows only once the adapter is
     * notified.
     */
    public TimePickerAdapter(String[] items, OnItemSelectedListener selectedListener, VdbColors vdbColors) {
        this.mItems = items;
        this.mSelectedListener = selectedListener;
        this.vdbColors = vdbColors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_picker_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.setItem(mItems[position]);
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimeText;

        public ViewHolder(View view) {
            super(view);
            mTimeText = view.findViewById(R.id.time_text);
            mTimeText.setTextColor(vdbColors.popup_bg_font_color);
            // The listener gets the label last bound to this recycled row, read from the TextView
            // when the tap happens.
            view.setOnClickListener(v -> mSelectedListener.onItemSelected(mTimeText.getText().toString()));
        }

        public void setItem(String item) {
            mTimeText.setText(item);
        }
    }
}
