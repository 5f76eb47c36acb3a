/*
 * Shows shape menu items as round toggle buttons in a RecyclerView, each with a label and an icon
 * when a matching drawable resource exists. The constructor builds every icon up front into a map
 * keyed by short name. Binding looks the icon up and marks a button selected when its short name
 * is in the selected list. A click flips the button's selected state and passes the view, tagged
 * with its MenuItem, to OnItemListener; the selected list is not updated here.
 * SpacesItemDecoration adds a gap above each row.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.controllers.VdbButtonWidget;

import java.util.ArrayList;

public class SearchShapeAdapter extends RecyclerView.Adapter<SearchShapeAdapter.ShapeViewHolder> {
    ArrayList<CustomMenu.MenuItem> mShapesList;
    /**
     * This list is only read during binding and holds short names, which are compared against
     * MenuItem.getShortName().
     */
    ArrayList<String> mSelectedShapesList;
    private VdbColors vdbColors;
    private boolean disableClickEvent;

    private OnItemListener itemListener;

    //Ref to drawables;
    private static final String DRAWABLE_PREFIX = "btn_diam_";
    /**
     * Icon cache keyed by the full short name, before any comma split. Names with no matching
     * resource have no entry, so lookups for them return null.
     */
    private ArrayMap<String, Drawable> drawableArrayMap = new ArrayMap<>();

    public SearchShapeAdapter(ArrayList<CustomMenu.MenuItem> shapesList, ArrayList<String> selectedShapesList, OnItemListener listener, VdbColors vdbColors, boolean disableClickEvent) {
        this.mShapesList = shapesList;
        this.mSelectedShapesList = selectedShapesList;
        this.vdbColors = vdbColors;
        this.itemListener = listener;
        drawableArrayMap.clear();
        this.disableClickEvent = disableClickEvent;
        for (CustomMenu.MenuItem menuItem : mShapesList) {
            String shortName = menuItem.getShortName();
            // For a comma list such as "a,b", only "a" picks the resource name, while the map key
            // keeps the whole string.
            if(shortName.contains(",")) {
                String[] splitter = shortName.split(",");
                shortName = splitter[0];
            }
            // The name is lowercased, and spaces, characters from space through slash, pipes and
            // line breaks become underscores. For example, "Round-Cut" becomes btn_diam_round_cut.
            String drawableName = DRAWABLE_PREFIX + shortName.toLowerCase().replaceAll("[ -/|\r|\n]", "_");
            // getIdentifier returns 0 when no drawable of that name exists, and the check below
            // relies on that.
            int resId = IlluminexApplication.getContext().getResources().getIdentifier(drawableName, "drawable", IlluminexApplication.getContext().getPackageName());
            if(resId != 0) {
                // The drawable is built once here with the palette's off and on icon colors, then
                // shared across binds through the map.
                StateListDrawable stateListDrawable = CustomSettings.getDrawable(IlluminexApplication.getContext().getDrawable(resId), vdbColors.option_btn_off_icon_color, vdbColors.option_btn_on_icon_color, PorterDuff.Mode.SRC_IN);
                drawableArrayMap.put(menuItem.getShortName(), stateListDrawable);
            }
        }
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Button size comes from the parent's measured width. At 900 px, 900/3 = 300, then 300/6*4
        // = 200 px square. Integer division rounds down at each step, and an unmeasured parent
        // with width 0 gives size 0.
        int buttonWidth = parent.getMeasuredWidth() / 3;
        int buttonSize = buttonWidth / 6 * 4;

        VdbButtonWidget button = new VdbButtonWidget(parent.getContext()).setButtonSize(buttonSize, buttonSize);
        button.setButtonTypographyStyle(Constants.MINOR_M);
        button.setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION);
        button.setButtonShape(VdbButtonWidget.SHAPE_OVAL);
        button.showShadow(true);
        button.showHalo(true);
        button.showGradientBackground(true);
        VdbButtonWidget vdbButtonWidget = button.create();
        return new ShapeViewHolder(vdbButtonWidget);
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        final CustomMenu.MenuItem menuItem = mShapesList.get(position);
        if (menuItem != null) {
            String shortName = menuItem.getShortName();
            String longName = menuItem.getLongName();
            // A long name that matches the translated "other" label, ignoring case, is drawn as
            // centred text at size 14 through setCenterButtonText instead of taking the
            // label-and-icon path below.
            if(!TextUtils.isEmpty(longName) && TextUtils.equals(longName.toLowerCase(), LanguageTranslationManager.getInstance().getTranslatedValue("other").toLowerCase())) {
                holder.shapeButtonWidget.setCenterButtonText(holder.shapeButtonWidget, longName, 14);
            } else {
                holder.shapeButtonWidget.setButtonText(longName);
                holder.shapeButtonWidget.setButtonTypographyStyle(Constants.MINOR_M);
                holder.shapeButtonWidget.showButtonText();
                holder.shapeButtonWidget.setImagePadding(0);
                // This is null when no resource matched the short name.
                holder.shapeButtonWidget.setBtnImageDrawable(drawableArrayMap.get(shortName));
            }

            // The tag lets OnItemListener recover the MenuItem from the clicked view.
            holder.shapeButtonWidget.setTag(menuItem);
            // Selection is recomputed on every bind, so a recycled button does not keep a previous
            // row's state. A click toggle is lost on rebind unless the listener also updates
            // mSelectedShapesList.
            holder.shapeButtonWidget.setSelected(mSelectedShapesList.contains(shortName));

        }
    }

    @Override
    public int getItemCount() {
        return mShapesList.size();
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        VdbButtonWidget shapeButtonWidget;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            shapeButtonWidget = (VdbButtonWidget) itemView;
            // With clicks disabled, the buttons only display the selected list.
            if(!disableClickEvent)
                shapeButtonWidget.setOnClickListener(this);
            shapeButtonWidget.setButtonPadding(10, 10, 10, 10);
        }

        @Override
        public void onClick(View v) {
            // The state is toggled before notifying, so the listener can read the new state
            // through v.isSelected().
            v.setSelected(!v.isSelected());
            if(itemListener!= null)
                itemListener.onClick(v);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Only the top offset is set and there is no position check, so the first row also
            // gets a gap above it.
            outRect.top = space;
        }
    }

    public interface OnItemListener {
        void onClick(View v);
    }
}
