/*
 * Turns a flat list of exhibitors into alphabetical sections, one VdbExhibitorSection per first
 * letter, for the sectioned RecyclerView adapter. setExhibitors sorts the list and walks it once,
 * starting a new section whenever the upper-cased first letter changes. It then refreshes the
 * whole view.
 */
package com.galbevia.android.adapters;

import com.sylelia.android.data.VdbColors;
import com.sylelia.android.data.VdbExhibitorResponse;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ExhibitorsAdapter extends SectionedRecyclerViewAdapter {
    VdbExhibitorSection.OnItemListener itemListener;
    VdbColors vdbColors;

    public ExhibitorsAdapter(VdbExhibitorSection.OnItemListener itemListener, VdbColors vdbColors) {
        this.itemListener = itemListener;
        this.vdbColors = vdbColors;
    }

    public void setExhibitors(ArrayList<VdbExhibitorResponse.VdbExhibitor> exhibitors) {
        // An empty list returns early and keeps the sections already shown.
        if (exhibitors.size() == 0) {
            return;
        }

        removeAllSections();

        // Sorts the caller's list in place. Every name must be non-null and non-empty, because
        // charAt(0) is read below.
        Collections.sort(exhibitors, new ExhibitorComparator());
        ArrayList<VdbExhibitorResponse.VdbExhibitor> list = new ArrayList<>();
        char currentAlphabet = exhibitors.get(0).name.toUpperCase().charAt(0);
        VdbExhibitorSection section = new VdbExhibitorSection(list, currentAlphabet, itemListener, vdbColors);
        list.add(exhibitors.get(0));

        // Example: "apple", "Avon" and "bee" sort in that order and give section A with two
        // exhibitors and section B with one.
        for (int i = 1; i < exhibitors.size(); i++) {
            char newCharacter = exhibitors.get(i).name.toUpperCase().charAt(0);

            if (newCharacter != currentAlphabet) {
                addSection(section);
                list = new ArrayList<>();
                currentAlphabet = exhibitors.get(i).name.toUpperCase().charAt(0);
                section = new VdbExhibitorSection(list, currentAlphabet, itemListener, vdbColors);
            }
            list.add(exhibitors.get(i));
        }

        // The last section is added after the loop, because inside it sections are added only on a
        // letter change.
        addSection(section);

        notifyDataSetChanged();
    }

    class ExhibitorComparator implements Comparator<VdbExhibitorResponse.VdbExhibitor> {
        @Override
        public int compare(VdbExhibitorResponse.VdbExhibitor exhibitor1, VdbExhibitorResponse.VdbExhibitor exhibitor2) {
            // Compares upper-cased names, so sorting ignores case and agrees with the grouping
            // key.
            return exhibitor1.name.toUpperCase().compareTo(exhibitor2.name.toUpperCase());
        }
    }
}
