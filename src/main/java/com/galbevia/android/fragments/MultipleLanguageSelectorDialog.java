/*
 * Shows a full-screen dialog that lists languages in a RecyclerView and marks the row whose code
 * matches the preferred locale from the arguments. After newInstance, the caller must set the
 * colors, item layout, list and callback before the dialog is shown, because onCreateView, onStart
 * and each view holder read those fields. Tapping a row passes its language code to the
 * single-choice callback and then dismisses. The close button also dismisses, and onDismiss
 * forwards to an optional listener.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.LanguageInformation;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

import java.util.ArrayList;
import java.util.Objects;

public class MultipleLanguageSelectorDialog extends DialogFragment {

    private String toolbarTitle;
    /**
     * Compared with each item's code in onBindViewHolder. TextUtils.equals treats two nulls as
     * equal, so a null locale also marks any item whose code is null.
     */
    private String preferred_locale;
    private VdbTextWidget toolbarTitleWidget;
    private ProgressBar optionsProgressBar;
    private ImageView closeButton;
    private ListRecyclerViewAdapter listRecyclerViewAdapter;

    /**
     * Each row is inflated from this layout, which needs title_tv, label_tv, item_image_view and
     * separator views because ItemViewHolder looks up and colors all four.
     */
    private int optionItemLayoutResource;
    /**
     * setLanguageList copies entries into this list rather than keeping the caller's list, so
     * later changes to the caller's list don't reach the adapter.
     */
    private ArrayList<LanguageInformation> languageList = new ArrayList<>();
    private TextView noResultsTextView;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Must be set before the view is created, since setCustomSettings, onStart and every
     * ItemViewHolder constructor read colors from it.
     */
    private VdbColors vdbColors;


    /**
     * Receives the tapped row's adapter position and language code; with no callback set, taps
     * neither report nor dismiss.
     */
    private MaterialDialog.ListCallbackSingleChoice listCallbackSingleChoice;

    /**
     * Only "toolbar_title" and "preferred_locale" travel in the arguments bundle. Colors, the
     * list, the item layout and the callbacks are plain fields set afterwards, so a fragment the
     * system recreates comes back without them (onCreate closes it).
     */
    public static MultipleLanguageSelectorDialog newInstance(Bundle arguments) {

        MultipleLanguageSelectorDialog fragment = new MultipleLanguageSelectorDialog();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates has none of the plain fields, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss();
        Bundle arguments = getArguments();
        if (arguments != null) {
            toolbarTitle = arguments.getString("toolbar_title");
            preferred_locale = arguments.getString("preferred_locale");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            // The window fills the screen, and the gradient below runs top to bottom from
            // main_bg_color to main_bg_color_bottom.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Setting Background
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {vdbColors.main_bg_color, vdbColors.main_bg_color_bottom}));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multiple_currency_selection_dialog_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list_recycler_view);
        toolbarTitleWidget = view.findViewById(R.id.toolbar_title);
        optionsProgressBar = view.findViewById(R.id.list_progress_bar);
        closeButton = view.findViewById(R.id.close_button);

        if (closeButton != null) {
            closeButton.setOnClickListener(v -> dismiss());
        }

        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(toolbarTitle)) {
            toolbarTitleWidget.setText(toolbarTitle);
        }
        noResultsTextView = view.findViewById(R.id.no_results_text_view);
        listRecyclerViewAdapter = new ListRecyclerViewAdapter();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listRecyclerViewAdapter);

        // Runs after closeButton is looked up, because it replaces that button's drawable.
        setCustomSettings();

        return view;
    }

    /**
     * The adapter reads this list directly and no change notice is sent here, so rows show the
     * list's contents as of when they are bound.
     */
    public void setLanguageList(ArrayList<LanguageInformation> list) {
        languageList.clear();
        languageList.addAll(list);
    }


    public void setVdbColors(VdbColors vdbColors) {
        this.vdbColors = vdbColors;
    }

    public void setItemsCallbackSingleChoice(MaterialDialog.ListCallbackSingleChoice listCallbackSingleChoice) {
        this.listCallbackSingleChoice = listCallbackSingleChoice;
    }


    // Interface

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // A NullPointerException from the listener is swallowed so that super.onDismiss below
        // still runs.
        try {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        } catch (NullPointerException ignored) {
        }
        // The listener hears about the dismissal before the fragment's own dismissal handling.
        super.onDismiss(dialog);
    }
    public void setOptionItemLayout(int itemLayout) {
        this.optionItemLayoutResource = itemLayout;
    }



    // Settings

    public void setCustomSettings() {
        // Dialog Close icon colors
        Drawable drawable = CustomSettings.setDrawableColorFilter(closeButton.getDrawable(), vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY);
        closeButton.setImageDrawable(drawable);
    }

    /**
     * Holds no state of its own; it reads the fragment's list, layout, colors, locale and callback
     * whenever it creates or binds a row.
     */
    public class ListRecyclerViewAdapter extends RecyclerView.Adapter<ListRecyclerViewAdapter.ItemViewHolder> {


        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup optionItemLayout = null;

            // Rows come only from the layout passed to setOptionItemLayout.
            if (optionItemLayoutResource != 0) {
                optionItemLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(optionItemLayoutResource, parent, false);
            }

            return new ItemViewHolder(optionItemLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            LanguageInformation item = languageList.get(position);
            holder.mTitle.setText(item.getTitle());
            holder.mLabel.setText(item.getTranslatedTitle());

            // The click listener reads the bound item back from this tag.
            holder.itemView.setTag(item);

            // Selected Item
            if (TextUtils.equals(item.getCode(), preferred_locale)) {
                // For example, with preferred_locale "de" only the item with code "de" shows its
                // image. Setting GONE in the other branch clears an image left on a recycled row.
                holder.itemImageView.setVisibility(View.VISIBLE);
            } else {
                holder.itemImageView.setVisibility(View.GONE);
            }

            // Selection perform
            holder.itemView.setOnClickListener(v -> {
                // Check if there is a listener on the item click and perform the action if this is the case
                LanguageInformation languageInformation = (LanguageInformation) v.getTag();
                if(listCallbackSingleChoice != null) {
                    // No MaterialDialog exists here, so null is passed for it. The position is
                    // read from the holder at click time, and the language code goes in as the
                    // text argument.
                    listCallbackSingleChoice.onSelection(null, v, holder.getAdapterPosition(), languageInformation.getCode());
                    // Dismisses only after the callback has run.
                    Objects.requireNonNull(getDialog()).dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return languageList.size();
        }

        /**
         * Looks up its four views once and colors them at creation, so every later bind reuses
         * those colors.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            public VdbTextWidget mTitle;
            public VdbTextWidget mLabel;
            public ImageView itemImageView;
            public View separatorView;

            ItemViewHolder(ViewGroup view) {
                super(view);
                mTitle =  view.findViewById(R.id.title_tv);
                mLabel =  view.findViewById(R.id.label_tv);
                itemImageView = view.findViewById(R.id.item_image_view);
                separatorView = view.findViewById(R.id.separator);

                // Title and label get separate colors from vdbColors.
                mTitle.setTextColor(vdbColors.main_bg_font_color);
                mLabel.setTextColor(vdbColors.main_bg_font_label_color);

                // Theme the image
                Drawable drawable = CustomSettings.setDrawableColorFilter(itemImageView.getDrawable(),vdbColors.main_bg_icon_color,PorterDuff.Mode.MULTIPLY);
                itemImageView.setImageDrawable(drawable);

                separatorView.setBackgroundColor(vdbColors.main_bg_highlight);
            }

            public void setItem(boolean activated) {
                // Does the same visibility toggle as onBindViewHolder and also sets the activated
                // state on both text views.
                itemImageView.setVisibility(activated ? View.VISIBLE : View.GONE);
                mTitle.setActivated(activated);
                mLabel.setActivated(activated);
            }
        }
    }
}
