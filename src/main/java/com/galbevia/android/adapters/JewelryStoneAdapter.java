/*
 * Shows stone Items as rows, each with its long title and a translated "view" button. Tapping the
 * button passes that row's Item to the onViewSelectedListener. The row count depends on
 * isExpandView: expanded shows every item, collapsed shows mDefaultResult rows.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.util.ArrayList;

public class JewelryStoneAdapter extends RecyclerView.Adapter<JewelryStoneAdapter.ItemViewHolder> {

    Context context;
    ArrayList<Item> stoneDetails;
    VdbBaseFragment.onViewSelectedListener selectedListener;
    boolean isExpandView;
    Integer mDefaultResult;
    String mViewText;
    VdbColors mColors;

    public JewelryStoneAdapter(Context context, ArrayList<Item> stoneDetails, VdbBaseFragment.onViewSelectedListener selectedListener, boolean isExpandView, int defaultResult, VdbColors vdbColors) {

        this.context = context;
        this.selectedListener = selectedListener;
        this.stoneDetails = stoneDetails;
        this.isExpandView = isExpandView;
        this.mDefaultResult = defaultResult;
        this.mColors = vdbColors;
        // The label is translated once and reused for every row.
        mViewText = LanguageTranslationManager.getInstance().getTranslatedValue("view");

    }

    @Override
    public JewelryStoneAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.jewelry_stone_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JewelryStoneAdapter.ItemViewHolder itemViewHolder, int pos) {
        itemViewHolder.stoneName.setText(stoneDetails.get(pos).getLongTitle());
        itemViewHolder.mProductDetailBtn.setBtnText(mViewText);
        // The tag carries the bound Item, so code holding only the button can find its stone.
        itemViewHolder.mProductDetailBtn.setTag(stoneDetails.get(pos));
        itemViewHolder.mProductDetailBtn.setOnClickListener((View view) -> {

            // pos is captured when the row is bound, and the list is read at click time. Moving
            // items without rebinding would select the item now at that index.
            selectedListener.onViewSelected(stoneDetails.get(pos));

        });
    }

    /**
     * Only the flag changes here. The caller has to refresh the RecyclerView for the new count to
     * show.
     */
    public void setItemsExpansion(boolean isViewExpand) {
        this.isExpandView = isViewExpand;
    }

    @Override
    public int getItemCount() {
        // The collapsed count is returned as is. It must not exceed stoneDetails.size(), or
        // onBindViewHolder's get(pos) goes out of bounds.
        return isExpandView ? stoneDetails.size() : mDefaultResult;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        VdbTextWidget stoneName;
        VdbButtonWidget mProductDetailBtn;

        ItemViewHolder(ViewGroup view) {
            super(view);

            bindFilterView(view);

        }

        private void bindFilterView(ViewGroup view) {

            stoneName = view.findViewById(R.id.stone_name_text_widget);
            mProductDetailBtn = view.findViewById(R.id.goto_product_detail_btn);


        }

    }

}
