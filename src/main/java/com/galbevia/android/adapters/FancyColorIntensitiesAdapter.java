/*
 * Shows intensity options as rectangular selectable buttons built in code. Each bound button shows
 * an item's long name and appears selected when the item's short name is in the selected list
 * passed in. A tap only reports the adapter position to OnIntensityClickListener, which owns any
 * change to that list. The list is held by reference, so the caller updates it and then notifies
 * the adapter for the buttons to follow.
 */
package com.galbevia.android.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

import java.util.List;

public class FancyColorIntensitiesAdapter extends RecyclerView.Adapter<FancyColorIntensitiesAdapter.ViewHolder> {
    private OnIntensityClickListener mOnIntensityClickListener;
    private List<CustomMenu.MenuItem> mIntensityList;
    private List<String> mSelectedIntensities;
    /**
     * Button width; onCreateViewHolder derives the height from it.
     */
    private int mSize;

    public FancyColorIntensitiesAdapter(final int size, final List<CustomMenu.MenuItem> intensityList, List<String> selectedIntensities,
                                        OnIntensityClickListener onIntensityClickListener) {
        mSize = size;
        mOnIntensityClickListener = onIntensityClickListener;
        mIntensityList = intensityList;
        mSelectedIntensities = selectedIntensities;
    }

    public interface OnIntensityClickListener {
        void onIntensityClicked(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VdbButtonWidget fancyColorButton;

        public ViewHolder(View view, OnIntensityClickListener onIntensityClickListener) {
            super(view);
            // findViewWithTag also matches the view itself, which here is the button created in
            // onCreateViewHolder.
            fancyColorButton = view.findViewWithTag("Intensity");
            fancyColorButton.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION for a row that is being removed,
            // and the listener receives it unchanged.
            mOnIntensityClickListener.onIntensityClicked(getAdapterPosition());
        }

        public void setData(CustomMenu.MenuItem item) {
            String shortName = item.getShortName();
            String longName = item.getLongName();
            fancyColorButton.setButtonText(longName);
            // Selection is matched by short name, while the label shows the long name.
            fancyColorButton.setSelected(mSelectedIntensities.contains(shortName));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The height is 60% of the width, rounded; a size of 100 gives 60.
        int height = Math.round(mSize * 0.6f);
        VdbButtonWidget vdbButtonWidget = new VdbButtonWidget(parent.getContext()).setButtonLayout(R.layout.vdb_dial_button_widget)
                .setButtonSize(mSize, height)
                .setButtonTypographyStyle(Constants.BODY_M)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                .showShadow(true)
                .showHalo(true).showGradientBackground(true).create();

        // The tag lets the ViewHolder find this button.
        vdbButtonWidget.setTag("Intensity");

        return new ViewHolder(vdbButtonWidget, mOnIntensityClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mIntensityList.get(position));
    }

    @Override
    public int getItemCount() {
        return mIntensityList.size();
    }
}
