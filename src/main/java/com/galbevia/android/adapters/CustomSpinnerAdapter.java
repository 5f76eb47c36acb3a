/*
 * Supplies dropdown rows that each show one name from the given list. Rows are identified only by
 * position, since getItem yields null and getItemId yields 0 for every row.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> locationNames;
    VdbColors vdbColors;
    LayoutInflater inflater;

    public CustomSpinnerAdapter(Context context, ArrayList<String> locationNames, VdbColors vdbColors) {
        this.context = context;
        this.locationNames = locationNames;
        this.vdbColors = vdbColors;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the row count follows later changes to it once the
        // adapter is notified.
        return locationNames.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates a fresh row on every call instead of reusing the passed view; with a null
        // parent, the layout's root params are not applied.
        view = inflater.inflate(R.layout.itemview_layout_dropdown, null);
        VdbTextWidget textViewSpinner = view.findViewById(R.id.textview_spinner);
        String textView = locationNames.get(position);
        textViewSpinner.setText(textView);
        return view;
    }
}
