/*
 * Binds a list of JewelryMetal entries into RecyclerView rows. A row shows either a metal button
 * with a label, or a single centered button when the long name matches the translated "other".
 * Selection lives in two places: each row's activated flag, and a per-metal carat list looked up
 * in metalParams by metal name. The ViewHolder also receives carat taps from
 * JewelryMetalCaratAdapter and edits that same list. Every click path reports the metal, holder,
 * row view and current carat list to the MetalItemClickListener. setMetalParams must be called
 * before any row is bound, because setData reads metalParams directly.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.JewelryMetal;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.FontManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JewelryMetalAdapter extends RecyclerView.Adapter<JewelryMetalAdapter.ViewHolder> {

    private Context mContext;
    private List<JewelryMetal> mMetalTypes;
    private MetalItemClickListener mListener;
    /**
     * Maps a metal's name to its selected carats. Any entry, even an empty list, binds the row as
     * activated. Holders keep the list they get from here, so carat adds and removes change the
     * map's own list.
     */
    private HashMap<String, ArrayList<Integer>> metalParams;
    /**
     * These two flags belong to the adapter, not to a row. They are written through any holder's
     * setters and read by every row's click handler.
     */
    private int mLastItemSelected;
    private boolean isCaratPopUpVisible;
    private VdbColors vdbColors;
    private ColorStateList btnTextColors;
    private Drawable metalBtnBgDrawable;

    public JewelryMetalAdapter(Context context, List<JewelryMetal> metals, VdbColors vdbColors) {
        this.mContext = context;
        this.mMetalTypes = metals;
        this.vdbColors = vdbColors;
        // The text colors and background drawable are built once here and shared by every row.
        this.btnTextColors = CustomSettings.getColorStates(this.vdbColors.metal_btn_off_font, Color.WHITE);
        this.metalBtnBgDrawable = ViewUtils.getMetalBtnBg(this.vdbColors);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jewelry_metal_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        JewelryMetal metal = mMetalTypes.get(position);

        viewHolder.setData(metal);

    }

    @Override
    public int getItemCount() {
        return mMetalTypes.size();
    }

    public interface MetalItemClickListener {
        void onMetalItemClicked(JewelryMetal metal, ViewHolder viewHolder, View view, ArrayList<Integer> carats );
    }

    public void setMetalItemClickListener(MetalItemClickListener listener) {
        this.mListener = listener;
    }

    public void setMetalParams(HashMap<String, ArrayList<Integer>> params) {
        this.metalParams = params;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements JewelryMetalCaratAdapter.CaratItemClickListener {

        private JewelryMetal mMetal;
        private ViewHolder mInstance = this;
        private ArrayList<Integer> mSelectedCarats;
        private VdbTextWidget mLabel;
        private Button mBtn;
        private View mRootView;
        private ImageView metalBtnBg;
        private View metalBtnView;
        private VdbButtonWidget otherMetalBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mRootView = itemView;

            mBtn = itemView.findViewById(R.id.metal_btn);
            mLabel = itemView.findViewById(R.id.metal_label);
            metalBtnBg = itemView.findViewById(R.id.metal_btn_bg);
            otherMetalBtn = itemView.findViewById(R.id.metal_other);
            metalBtnView = itemView.findViewById(R.id.metal_btn_frame);
            mSelectedCarats = new ArrayList<>();

            // These colors do not depend on the bound metal, so they are set once per holder
            // rather than on every bind.
            mLabel.setTextColor(vdbColors.main_bg_font_color);
            metalBtnBg.setImageDrawable(metalBtnBgDrawable);
            mBtn.setTextColor(btnTextColors);
        }

        public void setData(JewelryMetal metal) {

            mMetal = metal;

            // The comparison ignores case on both sides. For example, a long name "Other" matches
            // a translated "other", so the centered otherMetalBtn is shown and the regular button
            // frame is hidden.
            if (TextUtils.equals(mMetal.getLongName().toLowerCase(),LanguageTranslationManager.getInstance().getTranslatedValue("other").toLowerCase())){
                mLabel.setText("");
                otherMetalBtn.setCenterButtonText(otherMetalBtn, mMetal.getLongName(), 14);
                otherMetalBtn.setVisibility(View.VISIBLE);
                metalBtnView.setVisibility(View.GONE);
            }
            else {
                mLabel.setText(mMetal.getLongName());
                otherMetalBtn.setVisibility(View.GONE);
                metalBtnView.setVisibility(View.VISIBLE);
            }
            mBtn.setText(mMetal.shortName);
            mBtn.setTypeface(FontManager.getInstance().getFont(2));
            mBtn.setTextSize(14);
            mBtn.setBackgroundResource(ViewUtils.getJewelryMetalDrawableRes(mMetal.shortName));

            // The lookup key is getName(), not the long or short name. A missing key means the
            // metal is unselected. In that case a new empty list is used, which is not stored in
            // the map.
            mSelectedCarats = metalParams.get(mMetal.getName());
            if (mSelectedCarats == null) {
                mSelectedCarats = new ArrayList<>();
                itemView.setActivated(false);
            }
            else {
                itemView.setActivated(true);
            }
            // For a metal with carats, a tap on an inactive row activates it. On an active row, a
            // tap deactivates it when no carat is chosen. It also deactivates the row and clears
            // its carats when this row was the last selected and the carat pop-up is showing.
            // Otherwise the state is unchanged. Metals without carats simply toggle.
            mBtn.setOnClickListener((View v) -> {

                if (mMetal.hasCarats()) {
                    if (!itemView.isActivated()) {
                        itemView.setActivated(true);
                    } else {

                        if (mSelectedCarats.isEmpty()) {
                            itemView.setActivated(false);
                        } else if (mLastItemSelected == getAdapterPosition() && isCaratPopUpVisible) {
                            mSelectedCarats.clear();
                            itemView.setActivated(false);

                        }
                    }
                }
                else {
                    itemView.setActivated(!itemView.isActivated());
                }

                if (mListener != null) {
                    mListener.onMetalItemClicked(mMetal, mInstance, itemView, mSelectedCarats);
                }

            });

            // The "other" button toggles the row regardless of carats and sends the same carat
            // list.
            otherMetalBtn.setOnClickListener((View v) -> {
                itemView.setActivated(!itemView.isActivated());

                if (mListener != null) {
                    mListener.onMetalItemClicked(mMetal, mInstance, itemView, mSelectedCarats);
                }
            });


        }

        public View getView() {
            return mRootView;
        }


        @Override
        public void onCaratClicked(Button caratBtn) {

            // The carat is recovered from the label by stripping "k", so "18k" becomes 18. This
            // relies on JewelryMetalCaratAdapter writing labels as value+"k". The button's
            // activated state was already flipped before this call, so it reflects the new choice.
            int carat = Integer.valueOf(caratBtn.getText().toString().replace("k",""));
            if (caratBtn.isActivated()) {
                mSelectedCarats.add(carat);
            }
            else {
                // Boxing makes this remove the value 18 rather than the element at index 18.
                mSelectedCarats.remove(Integer.valueOf(carat));
            }
            if (mListener != null) {
                mListener.onMetalItemClicked(mMetal, mInstance, itemView, mSelectedCarats);
            }

        }

        /**
         * This sets the adapter-wide flag, so it affects the click logic of every row.
         */
        public void setPopUpVisibility(boolean isVisible) {
            isCaratPopUpVisible = isVisible;
        }

        public void setLastItemSelected(int position) {
            mLastItemSelected = position;
        }
    }
}
