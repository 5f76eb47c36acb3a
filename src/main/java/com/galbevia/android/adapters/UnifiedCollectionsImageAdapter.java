/*
 * Shows a mixed list of favorites in a RecyclerView. Each FavoriteGeneric becomes either a header
 * row (product definition) or an item row (product details info), depending on its view-type
 * string. Item rows show a scrolling title, an availability dot, a Glide-loaded image, a selection
 * check box and a delete button, and pass check-box, delete and row taps to the listeners given to
 * the constructor. Row selection is read from the caller's mSelectedItems list, which this adapter
 * never adds to or removes from. Most widget styling is queued with post, so it runs on a later
 * main-thread pass rather than inside the bind call itself.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.galbevia.android.utils.CollectionsUtils;
import com.galbevia.android.utils.DrawableUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UnifiedCollectionsImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PriceModeListener {
    /**
     * Kept by reference, not copied, and indexed directly by position, so any change the caller
     * makes to this list must be followed by the matching RecyclerView notify call.
     */
    private List<FavoriteGeneric> mDataset;
    private Activity mActivity;
    /**
     * May be null; both places that call it check for null first.
     */
    selectDiamondListener selectDiamondListener;
    private OnItemRemoveFromCollectionListener onItemRemoveListener;
    /**
     * Membership is decided by List.contains, so it depends on how Item implements equals.
     */
    private ArrayList<Item> mSelectedItems;
    /**
     * These four flags are set once, in the constructor; when a flag is true, setDot hides the dot
     * for that product type.
     */
    private boolean hideIndicatorDiamond = false;
    private boolean hideIndicatorGemstone = false;
    private boolean hideIndicatorJewelry = false;
    private boolean hideIndicatorLabGrown = false;
    private VdbColors vdbColors;
    private int priceMode;
    /**
     * getItemViewType returns 0 for any view-type string other than the two these constants stand
     * for.
     */
    public static final int PRODUCT_DETAILS_INFO_VIEW_TYPE = 2;
    public static final int PRODUCT_DEFINITION_VIEW_TYPE = 1;

    public OnUnifiedItemClickListener onItemClickListener;

    /**
     * Every field is assigned before initializeIndicatorVisibility runs, because that method reads
     * priceMode.
     */
    public UnifiedCollectionsImageAdapter(List<FavoriteGeneric> mDataset, Activity mActivity, OnUnifiedItemClickListener onItemClickListener, OnItemRemoveFromCollectionListener onItemRemoveFromCollectionListener, VdbColors vdbColors, int priceMode, selectDiamondListener selectDiamondListener, ArrayList<Item> mSelectedItems) {
        this.mDataset = mDataset;
        this.mActivity = mActivity;
        this.onItemRemoveListener = onItemRemoveFromCollectionListener;
        this.mSelectedItems = mSelectedItems;
        this.onItemClickListener = onItemClickListener;
        this.vdbColors = vdbColors;
        this.priceMode = priceMode;
        this.selectDiamondListener = selectDiamondListener;
        initializeIndicatorVisibility();
    }

    /**
     * Reads one custom menu for each product key; only the "lab_grown_diamond" key is looked up,
     * so the other lab-grown spellings reach setDot's default branch.
     */
    private void initializeIndicatorVisibility() {
        hideIndicatorDiamond =
                ViewUtils.getHideTypeItemVisibility(
                        CustomSettings.getCustomMenu("diamond")
                                .getHideAvailabilityIndicator(), priceMode
                );

        hideIndicatorGemstone =
                ViewUtils.getHideTypeItemVisibility(
                        CustomSettings.getCustomMenu("gemstone")
                                .getHideAvailabilityIndicator(), priceMode
                );

        hideIndicatorJewelry =
                ViewUtils.getHideTypeItemVisibility(
                        CustomSettings.getCustomMenu("jewelry")
                                .getHideAvailabilityIndicator(), priceMode
                );

        hideIndicatorLabGrown = ViewUtils.getHideTypeItemVisibility(
                CustomSettings.getCustomMenu("lab_grown_diamond").getHideAvailabilityIndicator(), priceMode
        );
    }

    /**
     * Compares strings on each call, so a null view type from an item throws a
     * NullPointerException here.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataset.get(position).getViewType().equals("product_definition")) {
            return PRODUCT_DEFINITION_VIEW_TYPE;
        } else if (mDataset.get(position).getViewType().equals("product_details_info")) {
            return PRODUCT_DETAILS_INFO_VIEW_TYPE;
        }else
            return 0;
    }

    /**
     * Type 0 falls into the else branch and gets a ProductDefinitionViewHolder, but
     * onBindViewHolder binds nothing into a type-0 row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == PRODUCT_DETAILS_INFO_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.unified_collection_image_layout, parent, false);
            // The highlight background is applied once per inflated item view, not on every bind.
            setCustomSettings(view);
            return new ProductDetailsViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_definition_layout, parent, false);
            return new ProductDefinitionViewHolder(view);
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder created for the same view
     * type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == PRODUCT_DEFINITION_VIEW_TYPE) {
            ((ProductDefinitionViewHolder) holder).setData(mDataset.get(position).getProductDefinition());
        } else if (getItemViewType(position) == PRODUCT_DETAILS_INFO_VIEW_TYPE) {
            ((ProductDetailsViewHolder) holder).setData(mDataset.get(position).getProductDetailsInfo(), position);
        }
    }

    private void setCustomSettings(View view) {
        view.findViewById(R.id.diamond_item).setBackgroundColor(vdbColors.global_main_bg_highlight);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Only stores the new mode. Rows already shown keep their old titles until they are bound
     * again, and the indicator-hiding flags are not recomputed.
     */
    @Override
    public void onPriceModeChanged(int priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * Holds one item row. Both the row container and the delete button use this holder's onClick;
     * the check box has its own lambda.
     */
    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mDiamondDescription;
        public ImageView mDot;
        public ImageView mDeleteButton;
        public ImageView mBackground;
        private View mProgress;
        private VdbButtonWidget mCheckBox;

        public ProductDetailsViewHolder(View view) {
            super(view);
            mDiamondDescription = view.findViewById(R.id.collections_diamond_desc);
            mBackground = view.findViewById(R.id.collections_diamond_image);
            // The image scale type comes from SignedUser when the holder is created, so it is not
            // changed when the holder is rebound.
            mBackground.setScaleType(SignedUser.getImageScaleType());
            mDot = view.findViewById(R.id.availability_dot);
            mDeleteButton = view.findViewById(R.id.delete_from_collection_button);
            mProgress = view.findViewById(R.id.image_progress);
            mCheckBox = view.findViewById(R.id.loved_check_box);
            view.findViewById(R.id.parent_layout).setOnClickListener(this);
            setupCheckBox();

            /*Marquee code*/
            mDiamondDescription.setSingleLine(true);
            // Marquee scrolling needs single-line text, a selected view and MARQUEE ellipsizing; a
            // repeat limit of -1 keeps it scrolling without end.
            mDiamondDescription.setMarqueeRepeatLimit(-1);
            mDiamondDescription.setSelected(true);
            mDiamondDescription.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            mDeleteButton.setOnClickListener(this);
        }

        /**
         * Flips the check box first, then writes the new state to the bound favorite item, tells
         * the listener and recolours the image border. If the binding position is -1, the list
         * lookup throws IndexOutOfBoundsException, which is swallowed after the check box has
         * already flipped.
         */
        private void setupCheckBox() {
            mCheckBox.setOnClickListener(view -> {
                mCheckBox.setSelected(!mCheckBox.isSelected());
                try {
                    FavoriteGeneric item = mDataset.get(getBindingAdapterPosition());
                    final UnifiedFavorite.UnifiedFavoriteItem diamond = item.getProductDetailsInfo().getUnifiedFavoriteItem();
                    diamond.setSelected(mCheckBox.isSelected());
                    if (selectDiamondListener != null) {
                        selectDiamondListener.onDiamondSelected(diamond.getItem(), mCheckBox.isSelected());
                    }
                    // mutate gives this view its own drawable state, so changing the stroke does
                    // not alter other views that share the same background resource; the stroke
                    // width is 5 pixels.
                    GradientDrawable drawable = (GradientDrawable) mBackground.getBackground().mutate();
                    drawable.setStroke(5, CollectionsUtils.getStrokeColorForParentContainer(vdbColors,
                            item.getProductDetailsInfo().getProductType(), mCheckBox.isSelected()));
                    mBackground.setBackground(drawable);
                } catch (NullPointerException | IndexOutOfBoundsException ignore) {

                }
            });
        }

        /**
         * Tints the delete icon straight away, then queues the rest of the binding with post. The
         * posted block re-reads nothing from the list; it uses the diamond and position captured
         * at bind time.
         */
        public void setData(final ProductDetailsInfo diamond, final int position) {
            if (diamond != null) {
                try {
                    CustomSettings.setDrawableColorFilter(
                            mDeleteButton.getDrawable(),
                            CustomSettings.getMainBgIconColor(diamond.getProductType()),
                            PorterDuff.Mode.MULTIPLY
                    );
                    final UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem = diamond.getUnifiedFavoriteItem();
                    Item item = unifiedFavoriteItem.getItem();

                    // Button type is set and colours are reset before create, so the check box is
                    // rebuilt for this row's product type.
                    mCheckBox.post(() -> {
                        mCheckBox.setButtonType(CollectionsUtils.buttonType(diamond.getProductType()));
                        mCheckBox.resetColors();
                        mCheckBox.create();
                        setProductInfo(unifiedFavoriteItem, position, diamond.getProductType());
                        if (item != null) {
                            // The shown selection comes from mSelectedItems, not from the selected
                            // flag that the check-box handler stores on the favorite item.
                            mCheckBox.setSelected(listContainDiamond(item));

                            GradientDrawable drawable = (GradientDrawable) mBackground.getBackground().mutate();
                            drawable.setStroke(5, CollectionsUtils.getStrokeColorForParentContainer(
                                    vdbColors, diamond.getProductType(), listContainDiamond(item)));
                            mBackground.setBackground(drawable);

                            // Availability code, which setDot maps to a colour: 0 is red, 1 is
                            // green, 2 is amber.
                            int dotState = item.isAvailable();
                            //this checks for available product for gemstone and updates the indicator state
                            if (TextUtils.equals(diamond.getProductType(), "gemstone")) {
                                dotState = item.isAvailable();
                            }

                            setDot(dotState, diamond.getProductType());
                            // The fallback drawable is chosen from both the video and image URLs
                            // and is used by Glide if the image fails to load.
                            Drawable errorPlaceholder = DrawableUtils.getInstance().getErrorPlaceHolder(
                                    mActivity,
                                    item.getVideo_url(),
                                    item.getImage_url(),
                                    vdbColors);
                            showDiamondsImage(item.getImage_url(), errorPlaceholder);
                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException ignore) {

                }
            }
        }

        /**
         * Called twice per bind, once for the check box and once for the border colour.
         */
        private boolean listContainDiamond(Item item) {
            return mSelectedItems.contains(item);
        }

        /**
         * Returns early when the favorite has no Item. A product type not listed in the switch
         * leaves the text unchanged, so a recycled holder keeps the previous row's title.
         */
        public void setProductInfo(UnifiedFavorite.UnifiedFavoriteItem item, int position, String productType) {
            if (item.getItem() == null) {
                return;
            }

            switch (productType) {
                case "jewelry":
                    mDiamondDescription.setText(item.getItem().getShortTitle(priceMode));
                    break;
                case "diamond":
                case "lab_grown_diamond":
                case "lab_grown":
                case "lab_grown_diamonds":
                    // Loose-parcel diamonds always get their title built with mode 0, whatever the
                    // current priceMode is.
                    if (TextUtils.equals(item.getItem().getDiamondCategory(), "loose_parcel")) {
                        mDiamondDescription.setText(item.getItem().getLongShapeTitle(0));
                    } else {
                        mDiamondDescription.setText(item.getItem().getLongShapeTitle(priceMode));
                    }
                    break;
                case "gemstone":
                    mDiamondDescription.setText(item.getItem().getGemTitle(priceMode));
                    break;
            }
        }

        /**
         * Picks the hide flag for the product type, sets the dot colour, then sets visibility. For
         * example, "lab_grown" or "lab_grown_diamonds" takes the default branch, so its dot is
         * always shown. A code other than 0, 1 or 2 leaves the previous image on the recycled
         * view.
         */
        public void setDot(final int dot, String productType) {
            boolean isDotVisible;
            switch (productType) {
                case "jewelry":
                    isDotVisible = hideIndicatorJewelry;
                    break;
                case "lab_grown_diamond":
                    isDotVisible = hideIndicatorLabGrown;
                    break;
                case "diamond":
                    isDotVisible = hideIndicatorDiamond;
                    break;
                case "gemstone":
                    isDotVisible = hideIndicatorGemstone;
                    break;
                default:
                    isDotVisible = false;
                    break;
            }
            if (dot == 0) {
                mDot.setImageResource(R.drawable.red_dot);
            } else if (dot == 1) {
                mDot.setImageResource(R.drawable.green_dot);
            } else if (dot == 2) {
                mDot.setImageResource(R.drawable.amber_dot);
            }

            if (isDotVisible) mDot.setVisibility(View.GONE);
            else {
                mDot.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Skips loading when the activity is finishing. Both listener methods return false, so
         * Glide still shows the loaded image or the error drawable itself.
         */
        private void showDiamondsImage(String image_url, Drawable placeholder) {
            if (!mActivity.isFinishing()) {
                try {
                    GlideApp.with(mActivity)
                            .load(image_url)
                            .placeholder(R.drawable.spinner)
                            .apply(new RequestOptions().error(placeholder))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    if (mProgress != null) {
                                        mProgress.setVisibility(View.GONE);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (mProgress != null) {
                                        mProgress.setVisibility(View.GONE);
                                    }
                                    return false;
                                }
                            })
                            .into(mBackground);
                } catch (IllegalArgumentException e) {
                    Timber.tag(SendMailActivity.class.getName()).e(e, "Error loading image");
                    mBackground.setImageDrawable(placeholder);
                }
            }
            // Runs right after the request is started, whether or not the activity is finishing,
            // so the progress view is hidden without waiting for a listener callback.
            hideProgress();
        }

        private void hideProgress() {
            mProgress.setVisibility(View.GONE);
        }

        /**
         * Checks which view was tapped by its id, since one listener serves two views.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.delete_from_collection_button) {
                try {
                    // The removal listener gets the item's diamond_id and its adapter position,
                    // and the listener is then told the item is no longer selected. Lookup
                    // failures, including position -1, are swallowed.
                    final ProductDetailsInfo diamond = mDataset.get(getAdapterPosition()).getProductDetailsInfo();
                    onItemRemoveListener.onItemRemoved(diamond.getUnifiedFavoriteItem().diamond_id, getAdapterPosition());
                    if (selectDiamondListener != null)
                        selectDiamondListener.onDiamondSelected(diamond.getUnifiedFavoriteItem().getItem(), false);
                } catch (NullPointerException | IndexOutOfBoundsException ignore) {
                }
            } else if (id == R.id.parent_layout) {
                // A tap on a row being removed or not yet laid out (position -1) is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Only a NullPointerException is caught here; the NO_POSITION check above stops a
                // -1 index from reaching the list.
                try {
                    final ProductDetailsInfo diamond = mDataset.get(getAdapterPosition()).getProductDetailsInfo();
                    onItemClickListener.onUnifiedItemClicked(diamond);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds one header row, with a product icon button and a name label.
     */
    public class ProductDefinitionViewHolder extends RecyclerView.ViewHolder {
        VdbButtonWidget productImageWidget;
        VdbTextWidget productNameTextWidget;

        public ProductDefinitionViewHolder(@NonNull View itemView) {
            super(itemView);
            productImageWidget = itemView.findViewById(R.id.productImageWidget);
            productNameTextWidget = itemView.findViewById(R.id.productName);
        }

        /**
         * Uses the activity's mProductTypeString as the name only when the activity is a
         * VdbBaseActivity; otherwise the name passed on is null. Nothing is changed when the
         * product or its type is empty.
         */
        public void setData(ProductDefinition product) {
            if (product != null) {
                String productName = null;
                String productType = product.getProductType();
                if (mActivity instanceof VdbBaseActivity)
                    productName = ((VdbBaseActivity) mActivity).mProductTypeString;
                if (!TextUtils.isEmpty(productType)) {
                    productNameTextWidget.setText(Utils.getProductNameCustomizedValue(productName, product.getProductType()));
                    productImageWidget.post(() -> {
                        // An unlisted type leaves the button type and text colour unchanged, but
                        // the drawable, 25dp size, colour reset and create below still run.
                        switch (productType) {
                            case "jewelry":
                                productImageWidget.setButtonType(VdbButtonWidget.BUTTON_TYPE_JEWELRY);
                                productNameTextWidget.setTextColor(vdbColors.menu_switch_jew);
                                break;
                            case "diamond":
                                productImageWidget.setButtonType(VdbButtonWidget.BUTTON_TYPE_DIAMOND);
                                productNameTextWidget.setTextColor(vdbColors.menu_switch_diam);
                                break;
                            case "lab_grown_diamond":
                            case "lab_grown_diamonds":
                            case "lab_grown":
                                productImageWidget.setButtonType(VdbButtonWidget.BUTTON_TYPE_LAB_GROWN);
                                productNameTextWidget.setTextColor(vdbColors.menu_switch_lab);
                                break;
                            case "gemstone":
                                productImageWidget.setButtonType(VdbButtonWidget.BUTTON_TYPE_GEMSTONE);
                                productNameTextWidget.setTextColor(vdbColors.menu_switch_gem);
                                break;
                        }
                        // create is called after the button type, image, size and colour reset
                        // have all been set.
                        productImageWidget.setBtnImageDrawable(CollectionsUtils.getDrawableSource(productType));
                        productImageWidget.setImageSize(ViewUtils.parseDpValues(25));
                        productImageWidget.resetColors();
                        productImageWidget.create();
                    });
                }
            }
        }
    }

    /**
     * Called with true or false whenever an item row's selection changes, and with false after an
     * item is deleted.
     */
    public interface selectDiamondListener {
        void onDiamondSelected(Item diamond, boolean isSelected);
    }
}
