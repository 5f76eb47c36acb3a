/*
 * Shows fancy colours as round buttons. Each button carries an icon looked up by name from the
 * item's short name, the long name as its label, and a selected stroke when the short name is in
 * the selected list. A tap only reports the adapter position to OnFancyColorClickListener. The
 * caller changes the selected list, which is held by reference, and then notifies the adapter.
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

public class FancyColorsAdapter extends RecyclerView.Adapter<FancyColorsAdapter.ViewHolder> {
    private OnFancyColorClickListener mOnFancyColorClickListener;
    private List<CustomMenu.MenuItem> mFancyColorList;
    private List<String> mSelectedFancyColors;
    private int mSize;

    /**
     * A drawable name is this prefix plus the normalised short name.
     */
    private String mDrawablePrefix = "ic_fancy_color_";

    public FancyColorsAdapter(int size, List<CustomMenu.MenuItem> fancyColorList, List<String> selectedFancyColors, OnFancyColorClickListener fancyColorClickListener) {
        mSize = size;
        mOnFancyColorClickListener = fancyColorClickListener;
        mFancyColorList = fancyColorList;
        mSelectedFancyColors = selectedFancyColors;
    }

    public interface OnFancyColorClickListener {
        void onFancyColorClicked(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VdbButtonWidget fancyColorButton;

        public ViewHolder(View view, OnFancyColorClickListener fancyColorClickListener) {
            super(view);
            // findViewWithTag also matches the root view, which here is the button created in
            // onCreateViewHolder.
            fancyColorButton = view.findViewWithTag("Fancy Color");
            fancyColorButton.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION for a row being removed.
            mOnFancyColorClickListener.onFancyColorClicked(getAdapterPosition());
        }

        public void setData(CustomMenu.MenuItem item) {
            String shortName = item.getShortName();
            String longName = item.getLongName();

            // The character class covers the range from space to '/', plus '|', CR and LF, so
            // spaces, hyphens and slashes all become '_'; for example "Light Pink" becomes
            // "ic_fancy_color_light_pink".
            String drawableName = mDrawablePrefix + shortName.toLowerCase().replaceAll("[ -/|\r|\n]", "_");
            // getIdentifier returns 0 when no drawable has that name in the app package.
            int imageId = itemView.getContext().getResources().getIdentifier(drawableName, "drawable", itemView.getContext().getPackageName());

            fancyColorButton.setButtonText(longName);
            fancyColorButton.setImageResource(imageId);
            // Selection is matched by short name, the same key used for the icon.
            fancyColorButton.setSelected(mSelectedFancyColors.contains(shortName));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width and height are both mSize, so the oval is a circle; btn_diam_kite is the image
        // until setData replaces it.
        VdbButtonWidget vdbButtonWidget = new VdbButtonWidget(parent.getContext()).setButtonSize(mSize, mSize)
                .setButtonTypographyStyle(Constants.MINOR_M)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_FANCY_COLOR)
                .setButtonShape(VdbButtonWidget.SHAPE_OVAL)
                .showShadow(true)
                .showHalo(true).setImageResource(R.drawable.btn_diam_kite).showGradientBackground(true).setSelectedStateStrokeWidth(4).setSelectedStateStrokeVisibility(true).create();

        // The ViewHolder finds the button by this tag.
        vdbButtonWidget.setTag("Fancy Color");

        return new ViewHolder(vdbButtonWidget, mOnFancyColorClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mFancyColorList.get(position));
    }

    @Override
    public int getItemCount() {
        return mFancyColorList.size();
    }
}
