/*
 * Shows a dialog that lists hold durations as tappable rows and passes the tapped label to a
 * registered listener before closing. onCreateView binds the cancel button and builds the labels
 * from the hold-hour menu and product type inherited from the base dialog (mCustomMenu,
 * mProductTypeString, mColors). When that menu or its items are absent, it uses a fixed list of 6
 * to 72 hours instead. The labels go to a TimePickerAdapter, and setDateListener should be called
 * before a row is tapped, since a tap with no listener only dismisses.
 */
package com.galbevia.android.controllers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;
import com.galbevia.android.R;
import com.galbevia.android.adapters.TimePickerAdapter;
import com.galbevia.android.fragments.VdbBaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatePickerFragment extends VdbBaseDialogFragment {

    /**
     * Null until setDateListener is called, so the row click checks it before use.
     */
    private OnTimeSelected mListener;
    RecyclerView mRecycler;
    
    VdbButtonWidget mCancelButton;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_picker, container);
        // bindViews must run before setListeners and setLocalizationData, because both dereference
        // mCancelButton.
        bindViews(view);
        setListeners();
        setLocalizationData();

        mRecycler = view.findViewById(R.id.recycler_time_picker);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(linearLayoutManager);

        // If an exception is thrown inside the try before items is reassigned, the picker ends up
        // with no rows.
        String[] items = new String[0];
        List<String> list = new ArrayList<>();
        String hour = LanguageTranslationManager.getInstance().getTranslatedValue("hours");

        // The menu list is used only when the hold-hour section exists; otherwise the fixed hour
        // list below is shown.
        if(mCustomMenu.productHoldHour != null){
            List<CustomMenu.MenuItem> menuItems = mCustomMenu.productHoldHour.getMenuItems();

            try {
                if(menuItems != null) {
                    for (int i = 0; i < menuItems.size(); i++) {
                        String productTypeName = menuItems.get(i).getName();
                        // A product type matches only the menu item named after it plus " hh". If
                        // several items match, the last one wins. If none match, list stays empty
                        // and the picker shows no rows.
                        if ((TextUtils.equals(mProductTypeString, "diamond") && TextUtils.equals(productTypeName, "diamond hh")) ||
                                (TextUtils.equals(mProductTypeString, "gemstone") && TextUtils.equals(productTypeName, "gemstone hh")) ||
                                (TextUtils.equals(mProductTypeString, "jewelry") && TextUtils.equals(productTypeName, "jewelry hh") ||
                                        (TextUtils.equals(mProductTypeString, "lab_grown_diamond") && TextUtils.equals(productTypeName, "lab_grown_diamond hh")))) {
                            //Hold hours for the selected product type, as a comma-separated list
                            list = Arrays.asList(menuItems.get(i).getDescription().split(","));

                        }
                    }

                    // Entries that fail to parse are left out of the final array.
                    items = new String[list.size()];

                    // items is indexed by position in list, so a skipped entry leaves a null slot
                    // at its index instead of shifting later entries.
                    for (int i = 0; i < list.size(); i++) {
                        // Each entry must be a plain integer once surrounding spaces are removed.
                        // A non-numeric entry is skipped.
                        String entry = list.get(i).trim();
                        int time;
                        try {
                            time = Integer.parseInt(entry);
                        } catch (NumberFormatException e) {
                            continue;
                        }

                        // Values above 72 are shown as whole days by integer division, dropping
                        // any remainder: "96" gives 4 days and "100" also gives 4 days. Values of
                        // 72 or less keep the trimmed text in hours, so " 48" becomes "48"
                        // followed by the hours word.
                        if (time > 72) {
                            int days = time / 24;
                            items[i] = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s"
                                    , days
                                    , LanguageTranslationManager.getInstance().getTranslatedValue("days"));
                        } else {
                            items[i] = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", entry, hour);
                        }
                    }
                    // Removes the null slots left by skipped entries, so "12,abc,24" produces two
                    // rows.
                    List<String> parsedItems = new ArrayList<>();
                    for (String item : items) {
                        if (item != null) {
                            parsedItems.add(item);
                        }
                    }
                    items = parsedItems.toArray(new String[0]);
                } else {
                    // The section exists but has no item list, so the same fixed set used when the
                    // section is missing is shown: 6, 12, 24, 36, 48, 60 and 72 hours.
                    items = new String[]{String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 6, hour),
                            String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 12, hour),
                            String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 24, hour),
                            String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 36, hour),
                            String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 48, hour),
                            String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 60, hour),
                            String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 72, hour)};
                }
            } catch (Exception e) {
                // A failure is only logged; items keeps whatever it held when the exception was
                // thrown.
                e.printStackTrace();
            }
        }
        else {
            items = new String[]{String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 6, hour),
                    String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 12, hour),
                    String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 24, hour),
                    String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 36, hour),
                    String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 48, hour),
                    String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 60, hour),
                    String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s %s", 72, hour)};

        }




        // A tap passes the row's displayed label (for example "4 days"), not a number, then closes
        // the dialog whether or not a listener is set.
        TimePickerAdapter timePickerAdapter = new TimePickerAdapter(items, item -> {
            if(mListener != null){
                mListener.timeSelected(item);
            }
            dismiss();
        }, mColors);

        mRecycler.setAdapter(timePickerAdapter);
        return view;
    }

    private void bindViews(View view) {
        mRecycler = view.findViewById(R.id.recycler_time_picker);
        mCancelButton = view.findViewById(R.id.cancel_action);
    }


    private void setLocalizationData() {
        mCancelButton.setBtnText(LanguageTranslationManager.getInstance().getTranslatedValue("cancel"));
    }


    private void setListeners() {
        // Cancel closes the dialog without calling the listener.
        mCancelButton.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setDateListener(OnTimeSelected listener){
        this.mListener = listener;
    }

    /**
     * timeSelected receives the formatted label text exactly as shown in the row.
     */
    public interface OnTimeSelected{
        void timeSelected(String time);
    }
}
