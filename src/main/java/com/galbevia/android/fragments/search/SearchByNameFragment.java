/*
 * Abstract base for name-search screens: typing in an input field filters a list through the
 * subclass's filterItems, and chosen names collect in a two-column grid. onItemSelected toggles a
 * name in mSelectedItems, and onDeleteItem removes one and refreshes both adapters. mSelectedItems
 * and mAdapter are not assigned in this class. mSelectedItems must be set before onViewCreated,
 * because the selected-items adapter receives it there. Closing the keyboard clears the field's
 * focus, and the text watcher filters only while the field is focused.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevia.android.R;
import com.galbevia.android.adapters.SelectedItemAdapter;
import com.galbevia.android.adapters.StringFilterAdapter;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.listeners.OnDeletedItemWithPositionListener;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public abstract class SearchByNameFragment extends SearchFragmentBase implements OnDeletedItemWithPositionListener, OnItemSelectedListener {

    protected View mSelectedItemsView;
    protected ProgressBar mProgressBar;
    protected View mContainer;
    protected RecyclerView mItemsRecyclerView;
    /**
     * Adapter for the filtered list; it may be null, and onDeleteItem checks for that.
     */
    protected StringFilterAdapter mAdapter;
    protected RecyclerView.Adapter mSelectedItemsAdapter;
    /**
     * Names the user has chosen, shared with SelectedItemAdapter and changed in place by the
     * selection and delete callbacks.
     */
    protected List<String> mSelectedItems;

    protected VdbInputField editText;
    protected FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.search_by_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSelectedItemsView = view.findViewById(R.id.selected_names_container);
        editText = view.findViewById(R.id.search_input_field);
        // Focus is requested before the watcher is attached, so typing filters at once; the
        // watcher ignores changes made while the field is unfocused.
        editText.requestFocus();
        setTextWatcher(editText);

        mContainer = view.findViewById(R.id.recycler_view_container);

        mItemsRecyclerView = view.findViewById(R.id.filter_recycler_view);
        mItemsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mItemsRecyclerView.setLayoutManager(linearLayoutManager);

        RecyclerView mSelectedRecyclerView = view.findViewById(R.id.selected_recycler_view);
        mSelectedRecyclerView.setHasFixedSize(true);
        // Selected names are laid out two per row.
        mSelectedRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        mSelectedItemsAdapter = new SelectedItemAdapter(mSelectedItems, this, mColors);
        mSelectedRecyclerView.setAdapter(mSelectedItemsAdapter);

        mProgressBar = view.findViewById(R.id.progress);

        // Tied to the view lifecycle owner so the listener goes away with the view; only the
        // closing event is handled.
        KeyboardVisibilityEvent.setEventListener(getActivity(), getViewLifecycleOwner(), isOpen -> {
            if (!isOpen) { //keyboard closed
                removeFocus();
            }
        });

    }

    private void setTextWatcher(final VdbInputField editText) {
        editText.addTextWatchers(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The focus check keeps text set while the field is unfocused from starting a
                // filter.
                if (editText.hasFocus()) {
                    filterItems(editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }


    /**
     * Subclasses run the search for the typed text and update mAdapter and the progress views.
     */
    protected abstract void filterItems(String constraint);

    @Override
    public void onItemSelected(String item) {
        // Selecting an already chosen name removes it, so a second tap undoes the first and no
        // duplicates are stored.
        if (mSelectedItems.contains(item)) {
            mSelectedItems.remove(item);
        } else {
            mSelectedItems.add(item);
        }
        // A full refresh is used because the position of an added or removed name is not known
        // here.
        mSelectedItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteItem(int position, String item) {
        mSelectedItems.remove(item);
        // The adapter supplies the position, so only that cell is animated out.
        mSelectedItemsAdapter.notifyItemRemoved(position);
        if (mAdapter != null) {
            // Refreshes the filter list so the deleted name's row no longer shows it as selected.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void removeFocus() {
        if (editText.isFocused()) {
            editText.clearFocus();
        }
    }

}
