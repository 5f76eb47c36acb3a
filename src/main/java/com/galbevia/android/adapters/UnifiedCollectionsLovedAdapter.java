/*
 * Displays a favorites list that mixes product-type header rows (ProductDefinition) with
 * individual item cards (ProductDetailsInfo) in one RecyclerView. Each entry's view-type string is
 * mapped to an int view type, which picks the layout and the holder class; binding hands each
 * holder its entry. The constructor resolves one icon and one availability-indicator flag per
 * product type, and every holder reads these shared values and the current price mode. Clicks on
 * either row kind go to the fragment through OnFavoriteClickedListener, with the holder's adapter
 * position and an event string that tells the fragment what was tapped.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FavoriteGeneric;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.ProductDefinition;
import com.sylelia.android.data.ProductDetailsInfo;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.UnifiedFavorite;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.SendMailActivity;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedLovedTabFragment;
import com.galbevia.android.listeners.OnFavoriteClickedListener;
import com.galbevia.android.utils.DrawableUtils;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.List;

import timber.log.Timber;

/**
 * As a PriceModeListener the adapter only stores the new mode; rows already drawn keep their old
 * price text until they are bound again.
 */
public class UnifiedCollectionsLovedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PriceModeListener {

    /**
     * Any other view-type string maps to 0, which gets the definition layout but is never bound.
     */
    public static final int PRODUCT_DEFINITION_VIEW_TYPE = 1;
    public static final int PRODUCT_DETAILS_INFO_VIEW_TYPE = 2;
    /**
     * Kept by reference, so changes to the caller's list show up here but still need a notify call
     * to refresh rows.
     */
    private List<FavoriteGeneric> mDataset;
    private int priceMode;
    private Activity mActivity;
    private OnFavoriteClickedListener onFavoriteClickedListener;
    private VdbColors vdbColors;
    /**
     * Computed once in the constructor from the price mode at that time; onPriceModeChanged does
     * not recompute them.
     */
    private boolean hideIndicatorDiamond;
    private boolean hideIndicatorGemstone;
    private boolean hideIndicatorJewelry;
    private boolean hideIndicatorLabGrown;
    /**
     * One instance per product type, shared by every header row of that type.
     */
    private Drawable diamondIcon;
    private Drawable gemstoneIcon;
    private Drawable jewelryIcon;
    private Drawable labGrownIcon;
    private Drawable drawable;

    /**
     * vdbColors and priceMode must be assigned before the two init calls, because initializeIcons
     * reads vdbColors and initializeIndicatorVisibility reads priceMode.
     */
    public UnifiedCollectionsLovedAdapter(List<FavoriteGeneric> myDataset, Activity activity, VdbColors vdbColors, int priceMode, UnifiedLovedTabFragment onFavoriteClickedListener) {
        mDataset = myDataset;
        mActivity = activity;
        this.vdbColors = vdbColors;
        this.priceMode = priceMode;
        this.onFavoriteClickedListener = onFavoriteClickedListener;
        initializeIcons();
        initializeIndicatorVisibility();
    }

    /**
     * Each icon comes from the ParcelUtils instance for its product type and is passed to
     * CustomSettings.getDrawable together with the menu's off-icon color.
     */
    private void initializeIcons() {
        diamondIcon = CustomSettings.getDrawable(ParcelUtils.Companion.getInstance("diamond").getDiamondProductIcon(), vdbColors.menu_button_product_off_icon);
        gemstoneIcon = CustomSettings.getDrawable(ParcelUtils.Companion.getInstance("gemstone").getGemstoneProductIcon(), vdbColors.menu_button_product_off_icon);
        jewelryIcon = CustomSettings.getDrawable(ParcelUtils.Companion.getInstance("jewelry").getJewelryProductIcon(), vdbColors.menu_button_product_off_icon);
        labGrownIcon = CustomSettings.getDrawable(ParcelUtils.Companion.getInstance("lab_grown_diamond").getLabgrownProductIcon(), vdbColors.menu_button_product_off_icon);
    }

    /**
     * Each flag combines that product type's custom-menu hide-availability setting with the
     * current price mode through ViewUtils.
     */
    private void initializeIndicatorVisibility() {
        hideIndicatorDiamond = ViewUtils.getHideTypeItemVisibility(CustomSettings.getCustomMenu("diamond").getHideAvailabilityIndicator(), priceMode);
        hideIndicatorGemstone = ViewUtils.getHideTypeItemVisibility(CustomSettings.getCustomMenu("gemstone").getHideAvailabilityIndicator(), priceMode);
        hideIndicatorJewelry = ViewUtils.getHideTypeItemVisibility(CustomSettings.getCustomMenu("jewelry").getHideAvailabilityIndicator(), priceMode);
        hideIndicatorLabGrown = ViewUtils.getHideTypeItemVisibility(CustomSettings.getCustomMenu("lab_grown_diamond").getHideAvailabilityIndicator(), priceMode);
    }

    @Override
    public int getItemViewType(int position) {
        // A null view-type string throws a NullPointerException here, since equals is called on
        // it.
        if (mDataset.get(position).getViewType().equals("product_definition")) {
            return PRODUCT_DEFINITION_VIEW_TYPE;
        } else if (mDataset.get(position).getViewType().equals("product_details_info")) {
            return PRODUCT_DETAILS_INFO_VIEW_TYPE;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        View view;

        // Only item cards get the card layout and the highlight background; every other type,
        // including 0, gets the header layout.
        if (viewType == PRODUCT_DETAILS_INFO_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.unified_collections_loved_card_layout, parent, false);
            setCustomSettings(view);
            viewHolder = new ProductDetailsViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_definition_favorite_layout, parent, false);
            viewHolder = new ProductDefinitionViewHolder(view);
        }
        // Holders marked non-recyclable are not rebound to other positions, so the state set later
        // by posted lambdas and image loads stays with the row it was meant for.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Type-0 rows fall through both branches and keep their inflated defaults.
        if (getItemViewType(position) == PRODUCT_DEFINITION_VIEW_TYPE) {
            ((ProductDefinitionViewHolder) holder).setData(mDataset.get(position).getProductDefinition());
        } else if (getItemViewType(position) == PRODUCT_DETAILS_INFO_VIEW_TYPE) {
            ((ProductDetailsViewHolder) holder).setData(mDataset.get(position).getProductDetailsInfo(), position);
        }
    }

    private void setCustomSettings(View view) {
        view.setBackgroundColor(vdbColors.global_main_bg_highlight);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Rows bound after this call read the new value in setProductInfo; the indicator flags stay as
     * they were.
     */
    @Override
    public void onPriceModeChanged(int priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * Header row for one product type, showing a tinted name, a selected/total count and a group
     * checkbox whose style depends on the type.
     */
    public class ProductDefinitionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public VdbButtonWidget productCheckBox;
        ProductDefinition mProductDefinition;
        private ImageView productImage;
        private VdbTextWidget productNameTextWidget, productSelectionCount;

        public ProductDefinitionViewHolder(View view) {
            super(view);
            productCheckBox = view.findViewById(R.id.check_box);
            productImage = view.findViewById(R.id.product_image);
            productNameTextWidget = view.findViewById(R.id.product_name);
            productSelectionCount = view.findViewById(R.id.product_selection_count);

            productCheckBox.setOnClickListener(this);
        }

        /**
         * Rebuilds only the count text, for example 3 selected of 8 gives "3/8" with digits in the
         * current locale; it does nothing before the first setData.
         */
        public void updateCount() {
            if (mProductDefinition != null) {
                int selectedItemCount = mProductDefinition.getSelectedItemCount();
                String countText = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%d/%d", selectedItemCount, mProductDefinition.getItemCount());
                productSelectionCount.setText(countText);
            }
        }

        /**
         * A null definition leaves the row unchanged. An empty product type still stores the
         * definition, so updateCount works, but draws nothing.
         */
        public void setData(ProductDefinition productDefinition) {
            if (productDefinition != null) {
                mProductDefinition = productDefinition;

                final String productType = mProductDefinition.getProductType();

                String mProductTypeString = null;

                // Outside a VdbBaseActivity the customized-name lookup gets null for the
                // product-type string.
                if (mActivity instanceof VdbBaseActivity) {
                    mProductTypeString = ((VdbBaseActivity) mActivity).mProductTypeString;
                }
                if (!TextUtils.isEmpty(productType)) {

                    productCheckBox.setSelected(mProductDefinition.isSelected());
                    productNameTextWidget.setText(Utils.getProductNameCustomizedValue(mProductTypeString, mProductDefinition.getProductType()));
                    productNameTextWidget.setTextColor(CustomSettings.getProductOffIconColor(productType));
                    productSelectionCount.setTextColor(CustomSettings.getProductOffIconColor(productType));
                    productCheckBox.changeProductTypeColors(productType);

                    int selectedItemCount = mProductDefinition.getSelectedItemCount();
                    String countText = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%d/%d", selectedItemCount, mProductDefinition.getItemCount());
                    productSelectionCount.setText(countText);
                    // The posted block runs after the current frame's work, so the button type,
                    // icon and background are applied once the views exist. A product type
                    // matching no case keeps the layout's defaults, but the checkbox is still
                    // reset and created.
                    productCheckBox.post(() -> {
                        switch (productType) {
                            case "diamond":
                                productCheckBox.setButtonType(VdbButtonWidget.HEADER_CHECKBOX_FAVORITE_DIAMOND);
                                productImage.setImageDrawable(diamondIcon);
                                itemView.setBackgroundColor(vdbColors.menu_switch_diam);
                                break;
                            case "gemstone":
                                productCheckBox.setButtonType(VdbButtonWidget.HEADER_CHECKBOX_FAVORITE_GEMSTONE);
                                productImage.setImageDrawable(gemstoneIcon);
                                itemView.setBackgroundColor(vdbColors.menu_switch_gem);
                                break;
                            case "jewelry":
                                productCheckBox.setButtonType(VdbButtonWidget.HEADER_CHECKBOX_FAVORITE_JEWELRY);
                                productImage.setImageDrawable(jewelryIcon);
                                itemView.setBackgroundColor(vdbColors.menu_switch_jew);
                                break;
                            case "lab_grown":
                            case "lab_grown_diamonds":
                            case "lab_grown_diamond":
                                productCheckBox.setButtonType(VdbButtonWidget.HEADER_CHECKBOX_FAVORITE_LAB_GROWN);
                                productImage.setImageDrawable(labGrownIcon);
                                itemView.setBackgroundColor(vdbColors.menu_switch_lab);
                                break;
                        }
                        // The button type is set inside the switch first, so resetColors and
                        // create work with the type chosen above.
                        productCheckBox.resetColors();
                        productCheckBox.create();
                    });
                }
            }
        }


        @Override
        public void onClick(View view) {
            // getBindingAdapterPosition can return RecyclerView.NO_POSITION (-1) when the row is
            // no longer bound, and that value is passed on as is.
            onFavoriteClickedListener.onFavoriteSelected(getBindingAdapterPosition(), "product_definition");
        }
    }

    /**
     * Card for a single favorited item: image, availability dot, scrolling description, price and
     * a selection checkbox.
     */
    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mDiamondDescription;
        public TextView mDiamondPrice;
        public ImageView mBackground;
        public ImageView mDot;
        public VdbButtonWidget mCheckbox;

        /**
         * The checkbox and the whole item view share this holder as their click listener, and
         * onClick tells them apart by view id.
         */
        public ProductDetailsViewHolder(View v) {
            super(v);
            mDiamondDescription = v.findViewById(R.id.collections_diamond_desc);
            mDiamondPrice = v.findViewById(R.id.collections_diamond_price);
            mBackground = v.findViewById(R.id.collections_diamond_image);
            mBackground.setScaleType(SignedUser.getImageScaleType());
            mDot = v.findViewById(R.id.availability_dot);
            mCheckbox = v.findViewById(R.id.loved_check_box);
            mCheckbox.setOnClickListener(this);
            View item = v.findViewById(R.id.diamond_item);
            item.setOnClickListener(this);

            //marquee text
            mDiamondDescription.setSingleLine(true);
            // A repeat limit of -1 scrolls forever, and TextView only runs a marquee while the
            // view is selected, hence setSelected(true).
            mDiamondDescription.setMarqueeRepeatLimit(-1);
            mDiamondDescription.setSelected(true);
            mDiamondDescription.setEllipsize(TextUtils.TruncateAt.MARQUEE);


        }

        public void setData(ProductDetailsInfo productData, int position) {

            if (productData != null) {
                try {
                    // The lambda runs later on the UI thread and draws the row bound now, not what
                    // mDataset holds at position by then (the list may have shrunk or changed). The
                    // catch around it only covers the post call itself.
                    mCheckbox.post(() -> {
                        UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem = productData.getUnifiedFavoriteItem();

                        setProductInfo(unifiedFavoriteItem, productData.getProductType());

                        // With no underlying item the dot and image are skipped, but the checkbox
                        // below is still redrawn and its selection applied.
                        Item diamond = unifiedFavoriteItem.getItem();
                        if (diamond != null) {

                            int availability = diamond.isAvailable();

                            setDot(TextUtils.equals(productData.getProductType(), "gemstone") ? diamond.isAvailable() : availability,productData.getProductType());

                            // The error drawable is built from the item's video and image URLs and
                            // is shown only if the image load fails.
                            Drawable placeHolder = DrawableUtils.getInstance().getErrorPlaceHolder(mActivity, diamond.getVideo_url(), diamond.getImageUrl(), vdbColors);
                            showDiamondsImage(diamond.getImage_url(), placeHolder);
                        }
                        // setProductInfo has already set the button type, so the colors are reset
                        // and re-initialized for that type before drawButton, and selection is
                        // applied last.
                        mCheckbox.resetColors();
                        mCheckbox.initColorValues();
                        mCheckbox.drawButton();
                        mCheckbox.setSelected(unifiedFavoriteItem.isSelected());
                    });
                } catch (NullPointerException | IndexOutOfBoundsException ex) {
                    return;
                }
            }

        }

        /**
         * The price is read from the priceMode field when the posted block runs, not when the row
         * was bound.
         */
        public void setProductInfo(UnifiedFavorite.UnifiedFavoriteItem item, String productType) {

            if (item.getItem() == null) {
                return;
            }

            // The price is blank in GREEN mode, when the total sales price is 0, or for a
            // loose_parcel item; for example, a loose parcel priced 500 still shows no price.
            if (priceMode == PriceMode.GREEN || item.getItem().getTotalSalesPrice() == 0 || TextUtils.equals(item.getItem().getDiamondCategory(), "loose_parcel")) {
                mDiamondPrice.setText(null);
            } else {
                // The boolean tells getSalesPrice whether the item is jewelry.
                mDiamondPrice.setText(item.getItem().getSalesPrice(priceMode, TextUtils.equals(productType, "jewelry")));
            }

            // A product type matching no case leaves the description and button type as they were.
            switch (productType) {
                case "diamond":
                    mDiamondDescription.setText(item.getItem().getLongShapeShortColorTitleWithNoPrice());
                    mCheckbox.setButtonType(VdbButtonWidget.CELL_CHECKBOX_FAVORITE_DIAMOND);
                    break;
                case "gemstone":
                    mDiamondDescription.setText(item.getItem().getGemTitleWithNoPrice());
                    mCheckbox.setButtonType(VdbButtonWidget.CELL_CHECKBOX_FAVORITE_GEMSTONE);
                    break;
                case "lab_grown_diamonds":
                case "lab_grown":
                case "lab_grown_diamond":
                    mDiamondDescription.setText(item.getItem().getLongShapeShortColorTitleWithNoPrice());
                    mCheckbox.setButtonType(VdbButtonWidget.CELL_CHECKBOX_FAVORITE_LAB_GROWN);
                    break;
                case "jewelry":
                    mDiamondDescription.setText(item.getItem().getShortTitle());
                    mCheckbox.setButtonType(VdbButtonWidget.CELL_CHECKBOX_FAVORITE_JEWELRY);
                    break;
            }

        }

        /**
         * Any product type not listed in the switch leaves hideDot false, so the dot stays
         * visible.
         */
        public void setDot(int availability, String productType) {
            boolean hideDot = false;

            switch (productType){
                case "diamond":
                    hideDot = hideIndicatorDiamond;
                    break;
                case "gemstone":
                    hideDot = hideIndicatorGemstone;
                    break;
                case "jewelry":
                    hideDot = hideIndicatorJewelry;
                    break;
                case "lab_grown_diamond":
                    hideDot = hideIndicatorLabGrown;
                    break;
            }

            // Values other than 0, 1 or 2 leave whatever image the dot already shows.
            if (availability == 0) {
                mDot.setImageResource(R.drawable.red_dot);
            } else if (availability == 1) {
                mDot.setImageResource(R.drawable.green_dot);
            } else if (availability == 2) {
                mDot.setImageResource(R.drawable.amber_dot);
            }

            if (hideDot) {
                mDot.setVisibility(View.GONE);
            } else {
                mDot.setVisibility(View.VISIBLE);
            }
        }

        private void showDiamondsImage(String url, Drawable placeHolder) {

            // Glide rejects a destroyed activity with an IllegalArgumentException; the check
            // avoids starting loads while the activity is finishing, and the catch covers the
            // remaining cases.
            if (!mActivity.isFinishing()) {
                try {
                    // The spinner shows while loading, and placeHolder replaces it if the request
                    // fails.
                    GlideApp.with(mActivity)
                            .load(url)
                            .placeholder(R.drawable.spinner)
                            .apply(new RequestOptions().error(placeHolder))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false in both callbacks lets Glide put the error
                                    // drawable or the loaded image into the target itself; the
                                    // listener only sets the background color.
                                    mBackground.setBackgroundColor(vdbColors.image_bg_color);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    mBackground.setBackgroundColor(vdbColors.image_bg_color);
                                    return false;
                                }
                            })
                            .into(mBackground);
                } catch (IllegalArgumentException e) {
                    // On a rejected load the placeholder is set directly, so the card still shows
                    // an image.
                    Timber.tag(SendMailActivity.class.getName()).e(e, "Error loading image");
                    mBackground.setBackgroundColor(vdbColors.image_bg_color);
                    mBackground.setImageDrawable(placeHolder);
                }
            }
        }

        @Override
        public void onClick(View v) {

            // Every click that is not on the checkbox, in practice the item container, counts as
            // opening the item.
            if (v.getId() != R.id.loved_check_box) {
                onItemClicked();
            } else {
                onCheckBoxClicked();
            }
        }

        private void onCheckBoxClicked() {
            try {
                // A NullPointerException or IndexOutOfBoundsException from the listener is dropped
                // without logging.
                onFavoriteClickedListener.onFavoriteSelected(getBindingAdapterPosition(), "selection_checkbox_event");
            } catch (NullPointerException | IndexOutOfBoundsException ex) {
                return;
            }

        }

        private void onItemClicked() {
            try {
                // Only a NullPointerException is caught here; an IndexOutOfBoundsException from
                // the listener propagates, unlike in onCheckBoxClicked.
                onFavoriteClickedListener.onFavoriteSelected(getBindingAdapterPosition(), "diamond_click_event");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }
}
