// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter (SectionedRecyclerViewAdapter library, not served by any registry).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter that lays its sections out one after another and maps each adapter
 * position to a section's header or item. Every added section gets its own pair of view types
 * (header, item) that no later section reuses, so a holder is only ever bound by the section
 * that created it.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<Section> sections = new ArrayList<>();
    private final Map<Section, Integer> sectionViewTypes = new HashMap<>();
    private final Map<Integer, Section> sectionsByViewType = new HashMap<>();
    private int nextViewType = 0;

    public void addSection(Section section) {
        sections.add(section);
        sectionViewTypes.put(section, nextViewType);
        sectionsByViewType.put(nextViewType, section);
        nextViewType += 2;
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
        sectionsByViewType.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                int baseType = sectionViewTypes.get(section);
                return section.hasHeader() && position == start ? baseType + TYPE_HEADER : baseType + TYPE_ITEM;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int baseType = viewType - viewType % 2;
        Section section = sectionsByViewType.get(baseType);
        if (section == null) {
            throw new IllegalArgumentException("No section for view type " + viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType - baseType == TYPE_HEADER) {
            View view = inflater.inflate(section.parameters.headerResourceId, parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.parameters.itemResourceId, parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                int index = position - start;
                if (section.hasHeader()) {
                    if (index == 0) {
                        // The header's content is set when its holder is created.
                        return;
                    }
                    index--;
                }
                section.onBindItemViewHolder(holder, index);
                return;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
