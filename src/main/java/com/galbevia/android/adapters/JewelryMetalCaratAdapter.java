/*
 * Lists the carat values of one JewelryMetal as toggle buttons labelled like "18k". A button is
 * activated when its value is in the selected-carats list passed to the constructor. A tap flips
 * the button's activated state and then hands the button to the CaratItemClickListener. In
 * JewelryMetalAdapter.ViewHolder that listener parses the label and adds or removes the value.
 * This adapter only reads mSelectedCarats when binding, so the list must be kept current for
 * rebound rows to show the right state.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.JewelryMetal;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.FontManager;
import com.galbevia.android.utils.ViewUtils;

import java.util.List;

public class JewelryMetalCaratAdapter extends RecyclerView.Adapter<JewelryMetalCaratAdapter.ViewHolder> {

    private Context mContext;
    private JewelryMetal mMetal;
    private List<Integer> mSelectedCarats;
    private CaratItemClickListener mListener;
    private VdbColors vdbColors;
    private Drawable metalBtnBgDrawable;
    private ColorStateList btnTextColors;

    public JewelryMetalCaratAdapter(Context context, JewelryMetal metal, List<Integer> carats, VdbColors vdbColors) {
        this.mContext = context;
        this.mMetal = metal;
        this.mSelectedCarats = carats;
        this.vdbColors = vdbColors;
        this.metalBtnBgDrawable = ViewUtils.getMetalBtnBg(this.vdbColors);
        this.btnTextColors = CustomSettings.getColorStates(this.vdbColors.metal_btn_off_font, Color.WHITE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jewelry_metal_sub_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Both the item count and each row's value come from mMetal.getCarats(). The selected list
        // only decides the activated state.
        int val = mMetal.getCarats().get(i);

        viewHolder.setData(val, i);

    }

    @Override
    public int getItemCount() {
        return mMetal.getCarats().size();
    }

    public void setMetalSubTypeClickListener(CaratItemClickListener caratItemClickListener) {
        this.mListener = caratItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Button mButton;
        private ImageView mButtonBg;
        private View mRootView;
        private ViewGroup.LayoutParams mDefaultParams;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootView = itemView;
            // These are the params produced by inflating against the parent. They are kept so
            // recycled rows below position 5 can be put back to the default layout.
            mDefaultParams = itemView.getLayoutParams();
            mButton = itemView.findViewById(R.id.sub_type_btn);
            mButtonBg = itemView.findViewById(R.id.sub_type_btn_bg);
            mButtonBg.setBackground(metalBtnBgDrawable);
            mButton.setTextColor(btnTextColors);

        }

        public void setData(int val, int pos) {

            // Rows at position 5 and later get a large_space top margin, so position 4 keeps the
            // default and position 5 is pushed down. Holders are recycled, so the else branch must
            // restore the default params. Without it, a margin from a later row would stick to an
            // earlier one.
            if(pos >= 5) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, (int)mContext.getResources().getDimension(R.dimen.large_space), 0, 0);
                mRootView.setLayoutParams(params);
            } else {
                mRootView.setLayoutParams(mDefaultParams);
            }

            mButton.setText(val+"k");
            mButton.setTypeface(FontManager.getInstance().getFont(2));
            mButton.setTextSize(14);

            // Looking the value up through getCarats() gives the same boxed carat that val holds,
            // so this matches the list's Integer entries.
            mButton.setActivated(mSelectedCarats.contains(mMetal.getCarats().get(pos)));

            mButton.setBackgroundResource(ViewUtils.getJewelryMetalDrawableRes(mMetal.shortName));

            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The state is flipped before the listener runs, because the listener reads
                    // isActivated() to decide between adding and removing the carat.
                    mButton.setActivated(!mButton.isActivated());

                    if (mListener != null) {
                        mListener.onCaratClicked(mButton);
                    }
                }
            });

        }
    }

    public interface CaratItemClickListener {
        void onCaratClicked(Button button);
    }
}
