/*
 * Fills a grid of IconTableRowItemWidget cells, one per JewelryType, with each cell sized from the
 * parent's width. A cell is selected when its type reports any selection, or, for the watch type,
 * when searchParams holds an active watch type. The cell whose name matches the translated "other"
 * shows its name as centered button text; every other cell shows a title and an icon loaded with
 * the shared Glide options. Clicks go to the OnItemListener with the cell view, whose tag carries
 * the bound JewelryType.
 */
package com.galbevia.android.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.controllers.IconTableRowItemWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;

public class JewelryTypeAdapter extends RecyclerView.Adapter<JewelryTypeAdapter.JewelryTypeViewHolder> {

    private final OnItemListener itemListener;
    SearchPreferences searchPreferences;
    SearchParams searchParams;
    CustomMenu.SearchItem disableWhiteLabelingOnJewelryIcon;
    CustomMenu.Menu mCustomMenu;
    RequestOptions requestOptions;
    ArrayList<JewelryType> mJewelryTypesList;
    ArrayList<String> mSelectedJewelryTypes;
    int mPriceMode;


    public JewelryTypeAdapter(CustomMenu.SearchItem disableWhiteLabelingOnJewelryIcon,
            final ArrayList<JewelryType> jewelryTypes, final ArrayList<String> selectedJewelryTypes,
            OnItemListener itemListener, CustomMenu.Menu customMenu, SearchPreferences mSearchPreferences, int priceMode, SearchParams searchParams) {
        this.mJewelryTypesList = jewelryTypes;
        this.mSelectedJewelryTypes = selectedJewelryTypes;
        // These options are shared by every icon load. They fit the image inside its view and
        // cache it on disk with Glide's ALL strategy.
        this.requestOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);

        this.itemListener = itemListener;
        mCustomMenu = customMenu;
        searchPreferences = mSearchPreferences;
        this.disableWhiteLabelingOnJewelryIcon = disableWhiteLabelingOnJewelryIcon;
        this.mPriceMode = priceMode;
        this.searchParams = searchParams;
    }

    @Override
    public JewelryTypeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Integer division runs left to right, so a 1080 px parent gives 1080/3=360, 360/6=60,
        // 60*4=240. An unmeasured parent of width 0 makes every size 0.
        int rowWidth = parent.getMeasuredWidth() / 3 / 6 * 4;

        IconTableRowItemWidget view = new IconTableRowItemWidget(parent.getContext());
        view.setVdbButtonWidgetParams(rowWidth , rowWidth);
        view.updateLabelViewLayoutParams(rowWidth);

        // The icon is the square cell side minus 17 dp converted to pixels.
        int bitMapWidth = rowWidth - ViewUtils.parseDpValues(17);
        view.setImageSize(bitMapWidth);

        return new JewelryTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JewelryTypeViewHolder holder, final int position) {

        final IconTableRowItemWidget jewelryTypeButton = holder.getJewelryTypeButton();
        try {

            // This final copy is what the posted lambdas use, since position is not read again
            // when they run.
            final JewelryType boundJewelryType = mJewelryTypesList.get(position);
            jewelryTypeButton.setTag(mJewelryTypesList.get(position));
            jewelryTypeButton.setSelected(mJewelryTypesList.get(position).isAnySelected() || isWatchSelected(mJewelryTypesList.get(position)));

            // An empty name skips the "other" check and falls through to the title-and-icon
            // branch.
            if (!TextUtils.isEmpty(mJewelryTypesList.get(position).name) && TextUtils.equals(LanguageTranslationManager.getInstance().getTranslatedValue("other").toLowerCase(), mJewelryTypesList.get(position).name.toLowerCase())) {
                jewelryTypeButton.setTitle("");
                // The work runs later from the view's message queue. If the widget has no inner
                // button by then, the centered text is skipped.
                jewelryTypeButton.post(() -> {
                    VdbButtonWidget button = jewelryTypeButton.getVdbButtonWidget();
                    if (button == null) return;
                    button.setCenterButtonText(button, boundJewelryType.name, 14);
                });
            } else {
                jewelryTypeButton.setTitle(mJewelryTypesList.get(position).name);
                jewelryTypeButton.post(() -> {
                    VdbButtonWidget button = jewelryTypeButton.getVdbButtonWidget();
                    if (button != null) {
                        button.hideButtonText();
                        button.showButtonImage();
                    }

                    jewelryTypeButton.setImage(disableWhiteLabelingOnJewelryIcon, boundJewelryType.icon.png, requestOptions);
                });
            }
        } catch (ClassCastException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for searchKey "watch" with a non-null mWatchType other than "off". A value
     * of "mid" counts only when SignedUser.hideMidSizeWatch() is false: "mid" with hiding on gives
     * false, and "mid" with hiding off gives true.
     */
    private boolean isWatchSelected(JewelryType jewelryType) {

        if (jewelryType.searchKey.equals("watch") && searchParams.mWatchType != null &&
                !searchParams.mWatchType.equals("off") && (!SignedUser.hideMidSizeWatch() ||
                !searchParams.mWatchType.equals("mid"))) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mJewelryTypesList.size();
    }

    public ArrayList<JewelryType> getJewelryTypes() {
        return mJewelryTypesList;
    }

    /**
     * The list is replaced without notifying the RecyclerView, so the caller must refresh it.
     */
    public void setJewelryTypes(ArrayList<JewelryType> jewelryTypes) {
        this.mJewelryTypesList = jewelryTypes;
    }

    public interface OnItemListener {
        void onClick(View view);
    }

    public class JewelryTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final IconTableRowItemWidget jewelryTypeButton;

        public JewelryTypeViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes an IconTableRowItemWidget as
            // the item view.
            this.jewelryTypeButton = (IconTableRowItemWidget) itemView;
            jewelryTypeButton.setOnClickListener(this);
        }

        public IconTableRowItemWidget getJewelryTypeButton() {
            return jewelryTypeButton;
        }

        @Override
        public void onClick(View view) {
            if (itemListener != null) {
                itemListener.onClick(view);
            }
        }
    }
}
