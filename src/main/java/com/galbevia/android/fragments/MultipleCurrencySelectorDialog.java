/*
 * Shows a full-screen list of CurrencyInfo entries, reports the tapped entry's value through a
 * single-choice callback, and then closes. The caller passes the list, the colors and the callback
 * through setters, and the toolbar title and preferred currency through the arguments bundle read
 * in onCreate. Colors are needed before the view is built, since onCreateView, onStart and each
 * view holder read vdbColors. Rows whose value equals preferred_currency show the check image.
 */
package com.galbevia.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sylelia.android.data.CurrencyInfo;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

import java.util.ArrayList;

public class MultipleCurrencySelectorDialog extends DialogFragment {

    private RecyclerView listRecyclerView;
    private ListRecyclerViewAdapter listRecyclerViewAdapter;
    /**
     * Filled by copying in setCurrencyList; the adapter reads it by position.
     */
    private ArrayList<CurrencyInfo> currencyList = new ArrayList<>();
    private TextView noResultsTextView;
    private int optionItemLayoutResource;
    private String title;
    private TextView titleTextWidget;
    private VdbTextWidget toolbarTitleWidget;
    private ImageView closeButton;
    private ProgressBar optionsProgressBar;
    private MaterialDialog.ListCallbackSingleChoice listCallbackSingleChoice;
    private DialogInterface.OnDismissListener onDismissListener;
    private String toolbarTitle;
    /**
     * Compared with each entry's getValue, not its label, to decide which row shows the check
     * image.
     */
    private String preferred_currency;
    private VdbColors vdbColors;

    public static MultipleCurrencySelectorDialog newInstance(Bundle bundle) {
        MultipleCurrencySelectorDialog dialog = new MultipleCurrencySelectorDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore) without colors, list and callback,
        // the dialog closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss();

        // Reads the "toolbar_title" and "preferred_currency" keys; a missing key leaves that field
        // null, and then no toolbar text is set.
        Bundle b = getArguments();
        if (b != null) {
            toolbarTitle = b.getString("toolbar_title");
            preferred_currency = b.getString("preferred_currency");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Size and background are applied in onStart because by then the dialog's window exists;
        // the gradient runs from main_bg_color at the top to main_bg_color_bottom at the bottom.
        Dialog dialog=getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(
                    new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[] {vdbColors.main_bg_color, vdbColors.main_bg_color_bottom}));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layoutView = inflater.inflate(R.layout.multiple_currency_selection_dialog_fragment, container, false);
        listRecyclerView = layoutView.findViewById(R.id.list_recycler_view);
        titleTextWidget = layoutView.findViewById(R.id.title_text_widget);
        toolbarTitleWidget = layoutView.findViewById(R.id.toolbar_title);
        optionsProgressBar = layoutView.findViewById(R.id.list_progress_bar);
        closeButton = layoutView.findViewById(R.id.close_button);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                dismiss();
            });
        }
        if (!TextUtils.isEmpty(title)) {
            titleTextWidget.setText(title);
            titleTextWidget.setVisibility(View.VISIBLE);
        }
        // The toolbar text comes only from the arguments bundle; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(toolbarTitle)) {
            toolbarTitleWidget.setText(toolbarTitle);
        }

        noResultsTextView = layoutView.findViewById(R.id.no_results_text_view);
        listRecyclerViewAdapter = new ListRecyclerViewAdapter();
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecyclerView.setAdapter(listRecyclerViewAdapter);
        // Tints closeButton, so this call has to come after the lookup above, and the layout needs
        // a close button.
        setCustomSettings();
        return layoutView;
    }

    /**
     * Copies the entries into the existing list, and the adapter is not refreshed here, so the
     * list should be set before the view is shown.
     */
    public void setCurrencyList(ArrayList<CurrencyInfo> currencyList) {
        this.currencyList.clear();
        this.currencyList.addAll(currencyList);
    }

    public void setVdbColors(VdbColors vdbColors) {
        this.vdbColors=vdbColors;
    }

    public void setItemsCallbackSingleChoice(MaterialDialog.ListCallbackSingleChoice listCallbackSingleChoice) {
        this.listCallbackSingleChoice = listCallbackSingleChoice;
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The caller's listener runs before the fragment's own dismissal handling in super.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            if (onDismissListener != null)
                onDismissListener.onDismiss(dialog);
        } catch (NullPointerException ignored) {
        }
        super.onDismiss(dialog);
    }

    public class ListRecyclerViewAdapter extends RecyclerView.Adapter<ListRecyclerViewAdapter.ItemViewHolder> {


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layoutView;
            if (optionItemLayoutResource != 0) {
                layoutView = (ViewGroup) LayoutInflater.from(getContext()).inflate(optionItemLayoutResource, parent, false);
            } else {
                layoutView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.search_list_dialog_item, parent, false);
            }
            return new ItemViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            // The CurrencyInfo is stored as the view's tag so that the click handler can get it
            // back from the view alone; the label is shown, but the value is what gets reported.
            CurrencyInfo el = currencyList.get(position);
            holder.itemTextView.setText(el.getLabel());
            holder.itemTextView.setTag(el);

            // TextUtils.equals treats two nulls as equal, so an entry with a null value is marked
            // when no preferred currency was passed.
            if (TextUtils.equals(el.getValue(), preferred_currency))
                holder.itemImageView.setVisibility(View.VISIBLE);
            else
                holder.itemImageView.setVisibility(View.GONE);

            holder.itemTextView.setOnClickListener(v -> {
                String selectedString = ((CurrencyInfo) ((TextView) v).getTag()).getValue();
                // Without a single-choice callback a tap does nothing and the dialog stays open.
                if (listCallbackSingleChoice != null) {
                    listCallbackSingleChoice.onSelection(null, v, holder.getAdapterPosition(), selectedString);
                    getDialog().dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return currencyList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            View separatorView;
            TextView itemTextView;
            ImageView itemImageView;
            private Drawable itemImageViewDrawable;


            ItemViewHolder(@NonNull ViewGroup itemView) {
                super(itemView);
                itemTextView = itemView.findViewById(R.id.item_text_view);
                itemImageView = itemView.findViewById(R.id.item_image_view);
                separatorView = itemView.findViewById(R.id.separator);

                // Each new holder applies vdbColors to the text and separator and tints the check
                // image by multiplying it with the icon color.
                itemTextView.setTextColor(vdbColors.main_bg_font_color);
                itemImageViewDrawable = CustomSettings.setDrawableColorFilter(itemImageView.getDrawable(), vdbColors.main_bg_icon_color,
                        PorterDuff.Mode.MULTIPLY);
                itemImageView.setImageDrawable(itemImageViewDrawable);
                separatorView.setBackgroundColor(vdbColors.main_bg_highlight);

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
     * Multiplies the close icon with main_bg_icon_color, the same tint the row check images get.
     */
    public void setCustomSettings() {
        Drawable closeIcon = CustomSettings.setDrawableColorFilter(closeButton.getDrawable(), vdbColors.main_bg_icon_color,
                PorterDuff.Mode.MULTIPLY);
        closeButton.setImageDrawable(closeIcon);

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
