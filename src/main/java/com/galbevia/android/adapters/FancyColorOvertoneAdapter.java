/*
 * Shows overtone options as rectangular selectable buttons built in code, with padding of 6 on
 * each side. Binding labels each button with an item's long name and marks it selected when the
 * item's short name is in the list passed as selectedOvertones. A tap only reports the adapter
 * position to OnOvertoneClickListener. That list is held by reference, so the caller changes it
 * and notifies the adapter to refresh the buttons.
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

public class FancyColorOvertoneAdapter extends RecyclerView.Adapter<FancyColorOvertoneAdapter.ViewHolder> {
    private OnOvertoneClickListener mOvertoneClickListener;
    private List<CustomMenu.MenuItem> mIntensityList;
    private List<String> mSelectedIntensities;
    private int mSize;

    public FancyColorOvertoneAdapter(final int size, final List<CustomMenu.MenuItem> intensityList, List<String> selectedOvertones,
                                     OnOvertoneClickListener onOvertoneClickListener) {
        mSize = size;
        mOvertoneClickListener = onOvertoneClickListener;
        mIntensityList = intensityList;
        mSelectedIntensities = selectedOvertones;
    }

    public interface OnOvertoneClickListener {
        void onOvertoneClicked(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VdbButtonWidget fancyColorButton;

        public ViewHolder(View view) {
            super(view);
            // Finds the button by the tag set in onCreateViewHolder; findViewWithTag also matches
            // the root view, which is the button itself.
            fancyColorButton = view.findViewWithTag("Overtone");
            fancyColorButton.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION for a row being removed; the listener
            // gets it unchanged.
            mOvertoneClickListener.onOvertoneClicked(getAdapterPosition());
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
        // The height is 60% of the width, rounded; a size of 90 gives 54.
        int height = Math.round(mSize * 0.6f);
        VdbButtonWidget vdbButtonWidget = new VdbButtonWidget(parent.getContext()).setButtonLayout(R.layout.vdb_dial_button_widget)
                .setButtonSize(mSize, height)
                .setButtonTypographyStyle(Constants.BODY_M)
                .setButtonPadding(6, 6, 6, 6)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                .showShadow(true)
                .showHalo(true).showGradientBackground(true).create();

        // The tag must match the one the ViewHolder searches for.
        vdbButtonWidget.setTag("Overtone");

        return new ViewHolder(vdbButtonWidget);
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
