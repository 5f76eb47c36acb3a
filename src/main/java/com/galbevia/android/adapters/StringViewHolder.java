/*
 * Holds one row of the string list: a label, a check icon, and a container whose background, text
 * and icon colors follow the activated state. setItem resets the row, activates it when the string
 * is selected, and installs a click handler that toggles activation and reports the string.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.listeners.OnItemSelectedListener;

public class StringViewHolder extends RecyclerView.ViewHolder {
    private VdbColors vdbColors;

    private TextView textView;
    private ImageView checkedIcon;
    private View layout;

    public StringViewHolder(View view, VdbColors vdbColors) {
        super(view);
        this.vdbColors = vdbColors;
        this.layout = view.findViewById(R.id.container);
        this.textView = (TextView) view.findViewById(R.id.company_name);
        checkedIcon = (ImageView) view.findViewById(R.id.checked_icon);

        // newDrawable gives this row its own background, so tinting it does not affect other rows
        // that share the layout's drawable.
        StateListDrawable layoutBackground = CustomSettings.getDrawable(layout.getBackground().getConstantState()
                        .newDrawable(), vdbColors.drop_menu_static_bg_color,
                vdbColors.drop_menu_active_bg_color, PorterDuff.Mode.SRC_OVER);
        layout.setBackground(layoutBackground);
        textView.setTextColor(CustomSettings.getColorStates(vdbColors.drop_menu_static_font_color, vdbColors.drop_menu_active_font_color));
        this.checkedIcon.setImageDrawable(CustomSettings.getDrawable(this.checkedIcon.getDrawable().mutate(), vdbColors.drop_menu_static_icon_color, vdbColors.drop_menu_active_icon_color, PorterDuff.Mode.MULTIPLY));
    }

    public void setItem(String location, boolean selected, OnItemSelectedListener selectedListener) {
        textView.setText(location);
        // The row is reset first because holders are recycled; otherwise a row left activated by a
        // previous string would still look selected.
        textView.setActivated(false);
        layout.setActivated(false);
        checkedIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        //evaluate if this item is on selected items
        if (selected)
            selectItem(layout, textView);
        layout.setOnClickListener(v -> {
            // The click toggles rather than sets, so a second tap clears the mark, while the
            // listener receives the same string on every tap.
            selectItem(v, textView);
            selectedListener.onItemSelected(location);
        });
    }


    public void selectItem(View root, TextView title) {
        // The new state is taken from this holder's own textView, and then the root, the title and
        // the icon are all set from that one value.
        final boolean newState = !textView.isActivated();
        root.setActivated(newState);
        title.setActivated(newState);
        checkedIcon.setVisibility(newState ? View.VISIBLE : View.GONE);

    }
}
