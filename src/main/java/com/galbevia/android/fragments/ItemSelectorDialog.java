/*
 * Shows a list of strings in a dialog, filters it as the user types, and supports single or
 * multiple selection. Callers configure it through setters before it is shown: setItems fills
 * origItems, the full set, and displayItems, the list the adapter renders, while the listeners
 * receive picks. Each edit runs the text watcher, which either refilters origItems locally, with
 * entries that start with the query placed before those that only contain it, or hands the query
 * to an OnQueryInputListener and blocks touches until updateDisplayItems delivers results.
 * Multi-choice picks build up in selectedItems and are passed on when the dialog is dismissed.
 */
package com.galbevia.android.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.LanguageTranslationManager;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemSelectorDialog extends DialogFragment {

    private OnQueryInputListener queryInputListener;
    private OnMultipleItemSelectedListener onMultipleItemSelectedListener;
    private RecyclerView listRecyclerView;
    private ListRecyclerViewAdapter listRecyclerViewAdapter;
    /**
     * origItems is the unfiltered source for local search, and displayItems is what the adapter
     * reads, so displayItems must be changed before notifyDataSetChanged is called.
     */
    private ArrayList<String> origItems = new ArrayList<>();
    private ArrayList<String> displayItems = new ArrayList<>();
    /**
     * Toggled values are compared with equals, so duplicate strings in the item list share one
     * selection state.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();
    private VdbEditTextWidget searchEditText;
    private TextView noResultsTextView;
    private int optionItemLayoutResource;
    private String title;
    private TextView titleTextWidget;
    private VdbTextWidget toolbarTitleWidget;
    private ImageView closeButton;
    private ProgressBar optionsProgressBar;
    /**
     * Read in onCreateView, so enableSearch takes effect only when it is called before the view is
     * created.
     */
    private boolean displaySearchBox = true;
    private boolean enableMultiChoiceSelection;
    private MaterialDialog.ListCallbackSingleChoice listCallbackSingleChoice;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Picks local filtering or the remote query path; when updateDisplayItemsFromApi is on, the
     * watcher recomputes it on every edit.
     */
    private boolean sortItemsLocally = true;
    private boolean updateDisplayItemsFromApi;
    /**
     * Set from the displayAtStart argument of setItems; when true, empty search text shows an
     * empty list instead of every item.
     */
    private Boolean displayItemsOnlyOnQuery = false;

    public static ItemSelectorDialog newInstance(Bundle bundle) {
        ItemSelectorDialog dialog = new ItemSelectorDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void enableSearch(boolean enable) {
        displaySearchBox = enable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layoutView = inflater.inflate(R.layout.layout_search_list_dialog_fragment, container, false);
        listRecyclerView = layoutView.findViewById(R.id.list_recycler_view);
        titleTextWidget = layoutView.findViewById(R.id.title_text_widget);
        toolbarTitleWidget = layoutView.findViewById(R.id.toolbar_title);
        optionsProgressBar = layoutView.findViewById(R.id.list_progress_bar);
        closeButton = layoutView.findViewById(R.id.close_button);
        // The layout may lack a close button; tapping it dismisses, which runs onDismiss and,
        // through it, the listeners.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                dismiss();
            });
        }
        // The title has to be set with setTitle before the view is built; otherwise the title
        // widget keeps the visibility given in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleTextWidget.setText(title);
            titleTextWidget.setVisibility(View.VISIBLE);
        }
        searchEditText = layoutView.findViewById(R.id.search_edit_text);
        if (searchEditText != null) {
            searchEditText.setVisibility((!displaySearchBox ? View.GONE : View.VISIBLE));
            searchEditText.setHint(LanguageTranslationManager.getInstance().getTranslatedValue("search"));
        }
        noResultsTextView = layoutView.findViewById(R.id.no_results_text_view);
        noResultsTextView.setText(LanguageTranslationManager.getInstance().getTranslatedValue("no_result_found"));

        listRecyclerViewAdapter = new ListRecyclerViewAdapter();

        // The watcher is attached after the adapter exists, because afterTextChanged calls
        // notifyDataSetChanged on it.
        if (searchEditText != null) {
            searchEditText.addTextChangedListener(textWatcher);
        }

        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecyclerView.setAdapter(listRecyclerViewAdapter);

        return layoutView;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // displayItems is cleared on both paths; on the remote path it stays empty until
            // updateDisplayItems supplies results.
            displayItems.clear();
            // Example with remote updates on: typing "ab" makes sortItemsLocally false and sends
            // "ab" to onQueryInput; deleting back to "" makes it true, cancels the pending query
            // and shows the local list again.
            if (updateDisplayItemsFromApi) {
                sortItemsLocally = TextUtils.isEmpty(editable.toString());
            }
            if (sortItemsLocally) {
                // Going back to local filtering cancels any query in flight and removes the touch
                // block and progress bar that query set.
                if (queryInputListener != null) {
                    queryInputListener.cancelQuery();
                    setUIInteraction(true);
                }
                if (displayItemsOnlyOnQuery && editable.toString().equals("")) {
                    displayItems.clear();
                } else {
                    ArrayList<String> sortedList = getSortedList(editable.toString(), origItems);
                    displayItems.addAll(sortedList);
                }
                checkDataNotEmpty();
                listRecyclerViewAdapter.notifyDataSetChanged();
            } else if (queryInputListener != null) {
                // Touches on the whole activity window stay blocked and the progress bar stays
                // visible until updateDisplayItems re-enables them.
                setUIInteraction(false);
                queryInputListener.onQueryInput(editable.toString());
            }
        }
    };

    /**
     * Each bucket keeps the input order: query "an" over [Canada, Angola, Andorra, Peru] gives
     * [Angola, Andorra, Canada], and Peru matches neither and is dropped. An empty query is a
     * prefix of every entry, so the full list returns in order.
     */
    private ArrayList<String> getSortedList(String searchValue, ArrayList<String> true_options) {
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> startWithOptions = new ArrayList<>();
        ArrayList<String> containsOptions = new ArrayList<>();

        String searchStr = getNormalizeString(searchValue);

        for (String val : true_options) {
            String normalizedVal = getNormalizeString(val);
            // Both sides lose their marks, are lower-cased and are trimmed, so the query "Éc"
            // matches "École" as a prefix; the original, unnormalized value is what gets added.
            if (normalizedVal.toLowerCase().trim().startsWith(searchStr.toLowerCase().trim())) {
                startWithOptions.add(val);
            }
            else if (normalizedVal.toLowerCase().trim().contains(searchStr.toLowerCase().trim())
                    && !startWithOptions.contains(val)) {
                containsOptions.add(val);
            }
        }

        result.addAll(startWithOptions);
        result.addAll(containsOptions);
        return result;
    }

    private String getNormalizeString(String result) {
        // NFD splits an accented letter into its base letter plus combining marks, and the marks
        // are then dropped: "é" becomes "e". Letters of other scripts are kept as they are.
        return Normalizer.normalize(result, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * origItems gets a new list, while the items are added to whatever displayItems already holds.
     */
    public void setItems(String[] items) {
        origItems = new ArrayList<>(Arrays.asList(items));
        displayItems.addAll(origItems);
    }

    /**
     * With displayAtStart true, the list starts empty and refills only once search text is typed;
     * with false, every item shows at once.
     */
    public void setItems(List<String> items, boolean displayAtStart) {
        displayItemsOnlyOnQuery = displayAtStart;
        origItems.clear();
        origItems.addAll(items);
        displayItems.clear();
        if (!displayAtStart) {
            displayItems.addAll(origItems);
        }
    }

    public void setItemsCallbackSingleChoice(MaterialDialog.ListCallbackSingleChoice listCallbackSingleChoice) {
        this.listCallbackSingleChoice = listCallbackSingleChoice;
    }

    public void setItemsCallbackMultiChoice(OnMultipleItemSelectedListener onMultipleItemSelectedListener) {
        this.onMultipleItemSelectedListener = onMultipleItemSelectedListener;
    }

    public void setQueryInputListener(OnQueryInputListener queryInputListener) {
        this.queryInputListener = queryInputListener;
    }

    public void enableMultiChoiceSelection(boolean enableMultiChoiceSelection) {
        this.enableMultiChoiceSelection = enableMultiChoiceSelection;
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The dismiss listener runs before the multi-choice callback, which receives the live
     * selectedItems list. A pending query is then cancelled and the touch block is removed, so a
     * dismissal during a remote query does not leave the activity window unable to take touches.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            if (onDismissListener != null)
                onDismissListener.onDismiss(dialog);
            if (onMultipleItemSelectedListener != null) {
                onMultipleItemSelectedListener.onMultipleItemSelected(selectedItems);
            }
        } catch (NullPointerException ignored) {
        }
        if (queryInputListener != null) {
            queryInputListener.cancelQuery();
        }
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        super.onDismiss(dialog);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    static public interface OnQueryInputListener {
        void onQueryInput(String query);

        void cancelQuery();
    }

    static public interface OnMultipleItemSelectedListener {
        void onMultipleItemSelected(ArrayList<String> items);
    }

    public class ListRecyclerViewAdapter extends RecyclerView.Adapter<ListRecyclerViewAdapter.ItemViewHolder> {


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layoutView;
            // A layout set with setOptionItemLayout needs item_text_view and item_image_view,
            // which the holder looks up and uses.
            if (optionItemLayoutResource != 0) {
                layoutView = (ViewGroup) LayoutInflater.from(getContext()).inflate(optionItemLayoutResource, parent, false);
            } else {
                layoutView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.search_list_dialog_item, parent, false);
            }
            return new ItemViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            String el = displayItems.get(position);
            holder.itemTextView.setText(el);

            // Selection state is re-applied on every bind because a recycled holder may still show
            // another item's check mark.
            if (enableMultiChoiceSelection)
                holder.setItem(selectedItems.contains(el));

            // The value passed on is read back from the view's text, so it equals the displayed
            // string, and getAdapterPosition is an index into the filtered displayItems, not into
            // origItems.
            holder.itemTextView.setOnClickListener(v -> {
                String selectedString = ((TextView) v).getText().toString();
                if (listCallbackSingleChoice != null) {
                    listCallbackSingleChoice.onSelection(null, v, holder.getAdapterPosition(), selectedString);
                    // A single-choice pick closes the dialog; in multi-choice mode with no
                    // single-choice callback, the dialog stays open so that more items can be
                    // toggled.
                    getDialog().dismiss();
                }
                if (enableMultiChoiceSelection)
                    holder.selectItem(selectedString);
            });
        }

        @Override
        public int getItemCount() {
            return displayItems.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView itemTextView;
            ImageView itemImageView;


            ItemViewHolder(@NonNull ViewGroup itemView) {
                super(itemView);
                itemTextView = itemView.findViewById(R.id.item_text_view);
                itemImageView = itemView.findViewById(R.id.item_image_view);
            }

            /**
             * Toggles the value in selectedItems and then redraws every row, so every row showing
             * the same string updates together.
             */
            public void selectItem(String value) {
                if (selectedItems.contains(value))
                    selectedItems.remove(value);
                else
                    selectedItems.add(value);
                setItem(selectedItems.contains(value));
                listRecyclerViewAdapter.notifyDataSetChanged();
            }

            public void setItem(boolean selected) {
                itemImageView.setVisibility((selected ? View.VISIBLE : View.GONE));
                itemTextView.setActivated(selected);
            }
        }
    }


    public void setOptionItemLayout(int layout) {
        optionItemLayoutResource = layout;
    }

    /**
     * Copies the given values, so later changes to the caller's list do not affect the selection.
     */
    public void setSelectedItems(ArrayList<String> preSelectedItems) {
        selectedItems.clear();
        selectedItems.addAll(preSelectedItems);
    }

    public void updateDisplayItemsFromApi(boolean updateDisplayItemsFromApi) {
        this.updateDisplayItemsFromApi = updateDisplayItemsFromApi;
    }

    /**
     * Receives remote results: it replaces the shown list, toggles the empty message and removes
     * the touch block set when the query was sent. It needs the view to exist, since it uses the
     * adapter and the widgets.
     */
    public void updateDisplayItems(List<String> result) {
        displayItems.clear();
        displayItems.addAll(result);
        listRecyclerViewAdapter.notifyDataSetChanged();
        checkDataNotEmpty();
        setUIInteraction(true);

    }

    private void checkDataNotEmpty() {
        if (displayItems.size() == 0) {
            noResultsTextView.setVisibility(View.VISIBLE);

        } else {
            noResultsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the progress bar and lets the activity window take touches again; false shows the
     * bar and sets FLAG_NOT_TOUCHABLE on the whole window.
     */
    private void setUIInteraction(Boolean progressVisible) {
        if (progressVisible) {
            optionsProgressBar.setVisibility(View.GONE);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        } else {
            optionsProgressBar.setVisibility(View.VISIBLE);
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
