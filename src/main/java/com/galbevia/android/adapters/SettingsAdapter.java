/*
 * Shows settings rows in a RecyclerView backed by a list of SettingsData, each row with a title, a
 * label and a redirection icon. Row colors are applied once when a view is created. Binding only
 * sets the text and decides whether the icon shows. A tap sends the row's type identifier to
 * OnSettingsClickListener.
 */
package com.galbevia.android.adapters;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.LanguageInformation;
import com.sylelia.android.data.SettingsData;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {

    List<SettingsData> mDataSet;
    VdbColors vdbColors;
    OnSettingsClickListener mListener;

    public SettingsAdapter(List<SettingsData> settingsData, VdbColors vdbColors, OnSettingsClickListener listener) {
        this.mDataSet = settingsData;
        this.vdbColors = vdbColors;
        this.mListener = listener;
    }

    @Override
    public SettingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_layout, parent, false);

        // The colors depend only on the palette, so they are applied to each new view once rather
        // than on every bind.
        setCustomSettings(view);

        return new SettingsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingsAdapter.ViewHolder holder, int position) {
        if (position >= 0 && position <= mDataSet.size()) {
            holder.setData(mDataSet.get(position));

        }
    }

    private void setCustomSettings(View view) {
        ImageView redirectionIcon = (ImageView) view.findViewById(R.id.redirection_icon);
        // This reads the layout's default icon, tints it with the palette's icon color and sets
        // the result back.
        redirectionIcon.setImageDrawable(CustomSettings.setDrawableColorFilter(redirectionIcon.getDrawable(), vdbColors.main_bg_icon_color, PorterDuff.Mode.MULTIPLY));
        view.setBackgroundColor(vdbColors.main_bg_highlight);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        VdbTextWidget mTitle;
        VdbTextWidget mLabel;
        ImageView mRedirectionIcon;

        ViewHolder(View view) {
            super(view);
            mTitle = (VdbTextWidget) view.findViewById(R.id.title_tv);
            mLabel = (VdbTextWidget) view.findViewById(R.id.label_tv);
            mRedirectionIcon = (ImageView) view.findViewById(R.id.redirection_icon);
            view.setOnClickListener(this);
        }

        /**
         * Icon visibility depends on the language count only for the language row; other rows show it.
         */
        public void setData(SettingsData data) {
            mTitle.setText(data.getTitle());
            mLabel.setText(data.getLabel());

            // Hide the redirection icon when there is at most one language to choose from
            if (TextUtils.equals(data.getTypeIdentifier(), "Language SO")) {
                // A null list counts as having no choice, so the icon stays hidden. INVISIBLE
                // rather than GONE keeps the icon's space, so the row layout does not shift.
                ArrayList<LanguageInformation> supportedLanguage = CustomSettings.getCustomApp().getSupportedLanguage();
                if (supportedLanguage == null || supportedLanguage.size() <= 1) {
                    mRedirectionIcon.setVisibility(View.INVISIBLE);
                } else {
                    mRedirectionIcon.setVisibility(View.VISIBLE);
                }
            } else {
                // Visibility is set explicitly because a recycled holder may come from the
                // language row, where the icon was hidden.
                mRedirectionIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time. NO_POSITION is ignored, so mDataSet.get is never
            // called with -1.
            int position = getBindingAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION)
                mListener.onSettingsOptionClick(mDataSet.get(position).getTypeIdentifier());
        }
    }

    public interface OnSettingsClickListener {
        void onSettingsOptionClick(String typeIdentifier);
    }
}
