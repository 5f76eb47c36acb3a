/*
 * Binds a list of stock request items to recycler rows, using a loose-parcel card or a bulk
 * request card for each item. The constructor resolves field labels and visibility flags once from
 * the product type and price mode. Each bind fills the shared arrayMap and offerMap with the
 * item's label-value pairs and hands them to the row widget. onBindViewHolder picks one of three
 * bind paths: jewelry builder requests, seller views of quote requests, or everything else. Clicks
 * on a row are passed on by view id, either to the item-selected listener or to the check box
 * listener.
 */
package com.galbevia.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DoubleUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbBmhBulkRequestInitiate;
import com.galbevia.android.controllers.VdbParcelNotificationWidget;
import com.galbevia.android.listeners.OnItemSelectedPositionListener;

import java.util.LinkedHashMap;
import java.util.List;

public class NotificationRequestListAdapter extends RecyclerView.Adapter<NotificationRequestListAdapter.ViewHolder> {

    /**
     * Label-to-value pairs for the row being bound. This map is shared by every holder and is
     * refilled on each bind, so it only holds data for the most recent bind.
     */
    private LinkedHashMap<String, String> arrayMap = new LinkedHashMap<>();
    /**
     * Label-to-value pairs for the offer on the row being bound. setOfferMap rebuilds it on every
     * bind, and it copies arrayMap when the item has no offered total.
     */
    private LinkedHashMap<String, String> offerMap = new LinkedHashMap<>();
    private List<StockRequest.StockItem> stockItems;
    private OnItemSelectedPositionListener onItemSelectedPositionListener;
    /**
     * When true, check boxes are disabled even for pending items on the non-parcel and seller
     * paths. For quote requests in the seller view, it also hides the detail section of non-parcel
     * rows.
     */
    private boolean mTotalOfferPriceApplied;
    private VdbColors vdbColors;
    /**
     * Compared against "seller_view", both to choose the seller offer bind path and to decide
     * whether check boxes are shown.
     */
    private String viewType;
    private boolean isQuoteRequest;
    private int priceMode;
    private String productType;
    private OnItemCheckBoxClickListener mOnItemCheckBoxClickListener;
    /**
     * Labels looked up by product type and price mode. An empty quantity, total carat or estimated
     * price label turns off the matching parcel field through the visibility flags set in the
     * constructor.
     */
    private String itemPriceKey, estimatedTotalPriceKey, pricePerCaratKey, totalCaratKey, discountKey, quantityKey;
    private boolean discountFieldVisibility, quantityFieldVisibility, totalCaratFieldVisibility, estimatedTotalPriceFieldVisibility,
    pricePerCaratFieldVisibility, priceFieldVisibility;
    private String secondaryRequestType, bmhRequestType;
    /**
     * Read in onClick to ignore every click. It must be kept in step with secondaryRequestType,
     * which is why both the constructor and setSecondaryRequestType assign it.
     */
    private boolean isJewelryBuilderRequestType;
    /**
     * When true, the check box is not shown in the seller view, whatever the item's status.
     */
    private boolean singleItemRequest;

    /**
     * The keys and visibility flags are computed once here, so a later change to the price mode or
     * product type is not reflected in existing rows. The discount visibility comes from a
     * quote-specific rule when isQuoteRequest is true.
     */
    public NotificationRequestListAdapter(Context context, List<StockRequest.StockItem> stockItems, OnItemSelectedPositionListener onItemSelectedPositionListener, VdbColors vdbColors, int priceMode, String productType, String bmhRequestType, String secondaryRequestType, OnItemCheckBoxClickListener onItemCheckBoxClickListener, boolean isQuoteRequest, String viewType, boolean mTotalOfferPriceApplied, boolean singleItemRequest) {
        this.stockItems = stockItems;
        this.onItemSelectedPositionListener = onItemSelectedPositionListener;
        this.mTotalOfferPriceApplied = mTotalOfferPriceApplied;
        this.vdbColors = vdbColors;
        this.viewType = viewType;
        this.isQuoteRequest = isQuoteRequest;
        this.priceMode = priceMode;
        this.productType = productType;
        this.mOnItemCheckBoxClickListener = onItemCheckBoxClickListener;
        this.itemPriceKey = Utils.getBulkRequestCustomizedValue(this.productType, "Item Price BR", this.priceMode);
        this.estimatedTotalPriceKey = Utils.getBulkRequestCustomizedValue(this.productType, "Estimated Price BR", this.priceMode);
        this.pricePerCaratKey = Utils.getBulkRequestCustomizedValue(this.productType, "Price Per Carat BR", this.priceMode);
        this.totalCaratKey = Utils.getBulkRequestCustomizedValue(this.productType, "Total Carat BR", this.priceMode);
        this.discountKey = Utils.getBulkRequestCustomizedValue(this.productType, "Discount BR", this.priceMode);
        this.quantityKey = Utils.getBulkRequestCustomizedValue(this.productType, "Quantity BR", this.priceMode);
        if(isQuoteRequest) {
            this.discountFieldVisibility = Utils.showQuoteDiscountField(this.productType, this.priceMode);
        } else {
            this.discountFieldVisibility = Utils.showDiscountField(this.productType, this.priceMode);
        }
        this.quantityFieldVisibility = !TextUtils.isEmpty(this.quantityKey);
        this.totalCaratFieldVisibility = !TextUtils.isEmpty(this.totalCaratKey);
        this.estimatedTotalPriceFieldVisibility = !TextUtils.isEmpty(this.estimatedTotalPriceKey);
        this.pricePerCaratFieldVisibility = Utils.showPricePerCaratField(this.productType, this.priceMode);
        this.priceFieldVisibility = Utils.showPriceField(this.productType, this.priceMode);
        this.secondaryRequestType = secondaryRequestType;
        this.bmhRequestType = bmhRequestType;
        // Computed here and again in setSecondaryRequestType.
        this.isJewelryBuilderRequestType = TextUtils.equals(secondaryRequestType, "jewelry_builder");
        this.singleItemRequest = singleItemRequest;
    }

    @NonNull
    @Override
    public NotificationRequestListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen per item from getItemViewType. The ViewHolder constructor picks its
        // widget from the type of view the inflated layout holds.
        boolean isLooseParcel = viewType == 1;

        // Order of precedence is jewelry builder, then quote, then the plain request layout. A
        // loose parcel item overrides all three.
        int jewelryBuilderRequestCardLayoutId =
        TextUtils.equals(this.secondaryRequestType, "jewelry_builder") ?
                R.layout.list_item_jewelry_builder_buy_request : isQuoteRequest ? R.layout.bulk_quote_request_card_layout : R.layout.bulk_bmh_request_card_layout;

        // View type 1 comes only from getItemViewType, for an item whose category is
        // "loose_parcel".
        int cardLayoutId = isLooseParcel ? R.layout.notification_parcel_request_card_layout : jewelryBuilderRequestCardLayoutId;
        View view = LayoutInflater.from(parent.getContext()).inflate(cardLayoutId, parent, false);
        return new NotificationRequestListAdapter.ViewHolder(view);
    }

    /**
     * A holder built for a parcel layout holds only vdbParcelNotificationWidget, and any other
     * holder holds only mVdbBmhBulkRequestInitiate. Each bind method therefore checks the item's
     * category again to reach the widget that is not null.
     */
    @Override
    public void onBindViewHolder(@NonNull NotificationRequestListAdapter.ViewHolder holder, int position) {
            // Rows are striped: positions 0, 2, 4 get the highlight color. Holders are recycled,
            // so the else branch resets a highlight left over from an earlier even-position bind.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(vdbColors.main_bg_highlight);
            } else {
                holder.itemView.getBackground().clearColorFilter();
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

        // On the default path, setData must run before setOfferData, because setOfferMap copies
        // arrayMap when the offered total is zero.
        StockRequest.StockItem item = stockItems.get(position);
        if(TextUtils.equals(this.secondaryRequestType, "jewelry_builder")) {
            holder.setJewelryBuilderData(item);
        } else if (isQuoteRequest && TextUtils.equals(viewType, "seller_view")) {
            holder.setSellerOfferData(item);
            holder.redirectIconVisibility(item);
        } else {
            holder.setData(item);
            holder.setOfferData(item);
            holder.redirectIconVisibility(item);
        }
    }

    @Override
    public int getItemCount() {
        return stockItems.size();
    }

    /**
     * Returns 1 only when the item is present and its category is "loose_parcel". A null item or
     * any other category gives 0, which selects the request card layouts.
     */
    @Override
    public int getItemViewType(int position) {
        StockRequest.StockItem stockItem = stockItems.get(position);
        return stockItem.item != null && TextUtils.equals(stockItem.item.getDiamondCategory(), "loose_parcel") ? 1 : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VdbParcelNotificationWidget vdbParcelNotificationWidget;
        private VdbBmhBulkRequestInitiate mVdbBmhBulkRequestInitiate;

        /**
         * Each view that can be tapped is wired to this holder's onClick. The check box, the
         * constraint layout and the offer info layout are wired only when the inflated layout
         * contains them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // All candidate layouts use the id bulk_list_item, so the widget's class, not the id,
            // tells the two holder kinds apart.
            boolean isLooseParcel = itemView.findViewById(R.id.bulk_list_item) instanceof VdbParcelNotificationWidget;

            if(isLooseParcel) {
                this.vdbParcelNotificationWidget = itemView.findViewById(R.id.bulk_list_item);
                this.vdbParcelNotificationWidget.getItemTitle().setOnClickListener(this);
                this.vdbParcelNotificationWidget.getArrowImage().setOnClickListener(this);
                if(this.vdbParcelNotificationWidget.getCheckBox() != null) {
                    this.vdbParcelNotificationWidget.getCheckBox().setOnClickListener(this);
                }
                if(this.vdbParcelNotificationWidget.getConstraintLayout() != null) {
                    this.vdbParcelNotificationWidget.getConstraintLayout().setOnClickListener(this);
                }
            } else {
                this.mVdbBmhBulkRequestInitiate = itemView.findViewById(R.id.bulk_list_item);
                this.mVdbBmhBulkRequestInitiate.getItemTitle().setOnClickListener(this);
                this.mVdbBmhBulkRequestInitiate.getArrowImage().setOnClickListener(this);
                if(this.mVdbBmhBulkRequestInitiate.getCheckBox() != null) {
                    this.mVdbBmhBulkRequestInitiate.getCheckBox().setOnClickListener(this);
                }
                this.mVdbBmhBulkRequestInitiate.getInfoLayout().setOnClickListener(this);
                if(this.mVdbBmhBulkRequestInitiate.getConstraintLayout() != null) {
                    this.mVdbBmhBulkRequestInitiate.getConstraintLayout().setOnClickListener(this);
                }
                if(this.mVdbBmhBulkRequestInitiate.getOfferInfoLayout() != null) {
                    this.mVdbBmhBulkRequestInitiate.getOfferInfoLayout().setOnClickListener(this);
                }
                // Quote cards use their own label size and comment and info styles, and only
                // non-parcel holders get them.
                if(isQuoteRequest) {
                    this.mVdbBmhBulkRequestInitiate.setLabelSize(12f);
                    this.mVdbBmhBulkRequestInitiate.setCommentStyle(115, 106);
                    this.mVdbBmhBulkRequestInitiate.setOfferInfoStyle(106, 106);
                    this.mVdbBmhBulkRequestInitiate.setCustomInfoStyle(106, 106);
                }
            }
        }

        /**
         * Builds the seller's view of one quote item. arrayMap is filled first from the item, and
         * offerMap is rebuilt only when the offered total sales price is a non-empty string. In
         * that case the offer pairs replace the item pairs in the custom info layout.
         */
        public void setSellerOfferData(StockRequest.StockItem offerItem) {
            boolean offerLayoutVisibility = false;
            boolean isLooseParcel = TextUtils.equals(offerItem.getItem().getDiamondCategory(), "loose_parcel");
            Utils.setItemArrayMap(productType, discountKey, pricePerCaratKey, itemPriceKey,
                    discountFieldVisibility, pricePerCaratFieldVisibility, priceMode, offerItem.getItem(), arrayMap, priceFieldVisibility);
            if(!TextUtils.isEmpty(offerItem.offer_total_sales_price)) {
                setOfferMap(offerItem);
                offerLayoutVisibility = true;
            }
            // For a parcel, the parcel fields are written into arrayMap after setOfferMap has run.
            // That changes only the item pairs, not offerMap.
            if(isLooseParcel) {
                Utils.setItemParcelArrayMap(offerItem, quantityKey, totalCaratKey, estimatedTotalPriceKey, quantityFieldVisibility,
                        totalCaratFieldVisibility, arrayMap, estimatedTotalPriceFieldVisibility, priceMode);
                this.vdbParcelNotificationWidget.setData(offerItem, stockItems.size() > 1, singleItemRequest);
                // The check box is enabled only for a pending item while no total offer price has
                // been applied. In every other case it is disabled, so it cannot be toggled.
                if(TextUtils.equals(offerItem.status, "pending") && !mTotalOfferPriceApplied) {
                    if(this.vdbParcelNotificationWidget.getCheckBox() != null) {
                        this.vdbParcelNotificationWidget.getCheckBox().setEnabled(true);
                    }
                } else {
                    if(this.vdbParcelNotificationWidget.getCheckBox() != null) {
                        this.vdbParcelNotificationWidget.getCheckBox().setEnabled(false);
                    }
                }
                if(this.vdbParcelNotificationWidget.getCheckBox() != null) {
                    // A selection value of 0 marks the item as selected. markCheckbox uses the
                    // same convention.
                    this.vdbParcelNotificationWidget.getCheckBox().setSelected(offerItem.getIsSelected() == 0);
                }
                // The first argument is true only for a request with exactly one item that is not
                // a quote.
                this.vdbParcelNotificationWidget.setRequestStatusData(!isQuoteRequest && stockItems.size() == 1, offerItem.status);
                this.vdbParcelNotificationWidget.setStockItemData(offerItem);
            } else {
                this.mVdbBmhBulkRequestInitiate.setData(offerItem, stockItems.size() > 1, singleItemRequest);
                if(TextUtils.equals(offerItem.status, "pending") && !mTotalOfferPriceApplied) {
                    if(this.mVdbBmhBulkRequestInitiate.getCheckBox() != null) {
                        this.mVdbBmhBulkRequestInitiate.getCheckBox().setEnabled(true);
                    }
                } else {
                    if(this.mVdbBmhBulkRequestInitiate.getCheckBox() != null) {
                        this.mVdbBmhBulkRequestInitiate.getCheckBox().setEnabled(false);
                    }
                    if(isQuoteRequest && mTotalOfferPriceApplied) {
                        this.mVdbBmhBulkRequestInitiate.setHideDetailSection(true);
                    }
                }
                if(this.mVdbBmhBulkRequestInitiate.getCheckBox() != null) {
                    this.mVdbBmhBulkRequestInitiate.getCheckBox().setSelected(offerItem.getIsSelected() == 0);
                }
                this.mVdbBmhBulkRequestInitiate.setRequestStatusData(!isQuoteRequest && stockItems.size() == 1, offerItem.status);
                this.mVdbBmhBulkRequestInitiate.setCustomInfoLayoutData(offerLayoutVisibility ? offerMap : arrayMap);
                // With jewelry builder enabled, a single-item list hides the icon.
                // redirectIconVisibility, which runs after this on the seller path, can then set
                // the icon again.
                if(CustomSettings.getCustomApp().isJewelryBuilderEnabled() && stockItems.size() == 1) {
                    this.mVdbBmhBulkRequestInitiate.makeIconVisible(false);
                }
            }
        }

        /**
         * Fills arrayMap for the item and shows it on the matching widget. A parcel fills arrayMap
         * with parcel fields, and other items with price, per-carat and discount fields.
         */
        public void setData(StockRequest.StockItem item) {
            boolean isLooseParcel = TextUtils.equals(item.getItem().getDiamondCategory(), "loose_parcel");
            if(isLooseParcel) {
                Utils.setItemParcelArrayMap(item, quantityKey, totalCaratKey, estimatedTotalPriceKey, quantityFieldVisibility,
                        totalCaratFieldVisibility, arrayMap, estimatedTotalPriceFieldVisibility, priceMode);
                this.vdbParcelNotificationWidget.setData(item, stockItems.size() > 1, singleItemRequest);
                if(this.vdbParcelNotificationWidget.getCheckBox() != null) {
                    // For parcels, only the status is checked here, so a pending parcel stays
                    // enabled even after a total offer price is applied.
                    if(TextUtils.equals(item.status, "pending")) {
                        this.vdbParcelNotificationWidget.getCheckBox().setEnabled(true);
                    } else {
                        this.vdbParcelNotificationWidget.getCheckBox().setEnabled(false);
                    }
                    this.vdbParcelNotificationWidget.getCheckBox().setSelected(item.getIsSelected() == 0);
                    // The parcel check box is shown only to a seller viewing a multi-item request.
                    // Otherwise it is hidden.
                    if(TextUtils.equals(viewType, "seller_view") && !singleItemRequest) {
                        this.vdbParcelNotificationWidget.showCheckBoxButton(true);
                    } else {
                        this.vdbParcelNotificationWidget.showCheckBoxButton(false);
                    }
                }
                this.vdbParcelNotificationWidget.setRequestStatusData(!isQuoteRequest && stockItems.size() == 1, item.status);
                this.vdbParcelNotificationWidget.setStockItemData(item);
            } else {
                Utils.setItemArrayMap(productType, discountKey, pricePerCaratKey, itemPriceKey,
                        discountFieldVisibility, pricePerCaratFieldVisibility, priceMode, item.getItem(), arrayMap, priceFieldVisibility);
                this.mVdbBmhBulkRequestInitiate.setData(item, stockItems.size() > 1, singleItemRequest);
                if (this.mVdbBmhBulkRequestInitiate.getCheckBox() != null) {
                    if (TextUtils.equals(item.status, "pending") && !mTotalOfferPriceApplied) {
                        this.mVdbBmhBulkRequestInitiate.getCheckBox().setEnabled(true);
                    } else {
                        this.mVdbBmhBulkRequestInitiate.getCheckBox().setEnabled(false);
                    }
                    this.mVdbBmhBulkRequestInitiate.getCheckBox().setSelected(item.getIsSelected() == 0);
                    // Unlike the parcel branch, nothing here hides the check box outside the
                    // seller view. It keeps whatever visibility the widget already had.
                    if (TextUtils.equals(viewType, "seller_view") && !singleItemRequest) {
                        this.mVdbBmhBulkRequestInitiate.showCheckBoxButton(true);
                    }
                }
                this.mVdbBmhBulkRequestInitiate.setRequestStatusData(!isQuoteRequest && stockItems.size() == 1, item.status);
                this.mVdbBmhBulkRequestInitiate.setCustomInfoLayoutData(arrayMap);
                if(CustomSettings.getCustomApp().isJewelryBuilderEnabled() && stockItems.size() == 1) {
                    this.mVdbBmhBulkRequestInitiate.makeIconVisible(false);
                }
            }
        }

        /**
         * Rebuilds offerMap for every item, but only non-parcel rows show it. Whether the offer
         * section is shown is decided by getOfferLayoutVisibility.
         */
        public void setOfferData(StockRequest.StockItem item) {
            boolean isLooseParcel = TextUtils.equals(item.getItem().getDiamondCategory(), "loose_parcel");
            boolean offerLayoutVisibility = getOfferLayoutVisibility(item);
            setOfferMap(item);
            if(!isLooseParcel) {
                this.mVdbBmhBulkRequestInitiate.setCustomInfoOfferLayoutData(offerMap, offerLayoutVisibility);
            }
        }

        /**
         * Returns true only when the offer differs from the listed price and the offer values are
         * non-zero. This check applies only when bmhRequestType is null, empty, or contains "buy"
         * or "quote". For other request types the result is always false.
         */
        boolean getOfferLayoutVisibility(StockRequest.StockItem offerItem) {
            boolean offerLayoutVisibility = false;
            if(TextUtils.isEmpty(NotificationRequestListAdapter.this.bmhRequestType) || (NotificationRequestListAdapter.this.bmhRequestType.contains("buy") || NotificationRequestListAdapter.this.bmhRequestType.contains("quote"))) {
                Item item = offerItem.getItem();
                // Both per-carat values are rounded to whole numbers before they are compared. For
                // example, 1520.4 and 1519.6 both become 1520 and count as equal.
                double offerPricePerCaratValue = Math.round(DoubleUtils.Companion.getDoubleValue(offerItem.getOfferedPricePerCarat()));
                double offerTotalValue = DoubleUtils.Companion.getDoubleValue(offerItem.getTotalOfferedPrice());
                double pricePerCaratValue = Math.round(item.getPricePerCarat());
                // If the total sales price is exactly 0, the total price is used instead as the
                // listed total.
                double totalValue = item.getTotalSalesPrice();
                if(totalValue == 0) {
                    totalValue = item.getTotalPrice();
                }
                // Non-jewelry offers need both a per-carat value and a total that are non-zero.
                // Jewelry needs only a non-zero total, since the per-carat value is not checked
                // for it.
                boolean pricePerCaratMatched = offerPricePerCaratValue != 0 && offerTotalValue != 0;
                if (TextUtils.equals(NotificationRequestListAdapter.this.productType, "jewelry")) {
                    pricePerCaratMatched = offerTotalValue != 0;
                }

                // Without round-off, totals are compared as two-decimal strings in the current
                // locale. For example, 1234.5 and 1234.499 both format as "1234.50" and count as
                // equal. With round-off, Math.round gives 1235 and 1234, which differ.
                if(!SignedUser.showRoundOffPrices() && !TextUtils.equals(NotificationRequestListAdapter.this.productType, "jewelry")) {
                    offerLayoutVisibility = !TextUtils.equals(String.format(LocaleUtils.getInstance().getCurrentLocale(),"%.2f", totalValue),
                            String.format(LocaleUtils.getInstance().getCurrentLocale(),"%.2f", offerTotalValue)) || pricePerCaratValue != offerPricePerCaratValue;
                } else {
                    offerLayoutVisibility = Math.round(totalValue) != Math.round(offerTotalValue) || pricePerCaratValue != offerPricePerCaratValue;
                }
                // This is a gate. For example, an offered total of 0 hides the offer section even
                // when the prices differ.
                offerLayoutVisibility = offerLayoutVisibility && pricePerCaratMatched;
            }
            return offerLayoutVisibility;
        }

        /**
         * offerMap is cleared before it is filled, so no pairs from a previous row remain.
         * arrayMap must already hold this item's pairs for the zero-total branch to copy the right
         * data.
         */
        private void setOfferMap(StockRequest.StockItem offerItem) {
            offerMap.clear();
            double offerTotalValue = DoubleUtils.Companion.getDoubleValue(offerItem.getTotalOfferedPrice());
            if (offerTotalValue == 0) {
                offerMap.putAll(arrayMap);
            } else {
                Utils.setOfferedItemArrayMap(productType, discountKey, pricePerCaratKey, itemPriceKey, discountFieldVisibility,
                        pricePerCaratFieldVisibility, priceMode, offerItem, offerMap, priceFieldVisibility);
            }
        }

        /**
         * A selectedCheckBox value of 0 checks the box, and any other value unchecks it. The
         * item's category picks which widget to update.
         */
        public void markCheckbox(int selectedCheckBox, StockRequest.StockItem item) {
            boolean isLooseParcel = TextUtils.equals(item.getItem().getDiamondCategory(), "loose_parcel");
            if(isLooseParcel) {
                this.vdbParcelNotificationWidget.markCheckboxChecked(selectedCheckBox == 0);
            } else {
                this.mVdbBmhBulkRequestInitiate.markCheckboxChecked(selectedCheckBox == 0);
            }
        }

        @Override
        public void onClick(View v) {
            // Rows in jewelry builder requests ignore every click.
            if(isJewelryBuilderRequestType)
                return;
            // Title, item view, redirection icon and both info layouts all report a selection.
            // Only the check box goes to the check box listener. getBindingAdapterPosition gives
            // RecyclerView.NO_POSITION for a holder that is not bound, and that value is passed on
            // as it is.
            switch (v.getId()) {
                case R.id.title:
                case R.id.bulk_request_item_view:
                    onItemSelectedPositionListener.onItemSelected(getBindingAdapterPosition());
                    break;
                case R.id.redirection_icon:
                    onItemSelectedPositionListener.onItemSelected(getBindingAdapterPosition());
                    break;
                case R.id.checkbox_button:
                    mOnItemCheckBoxClickListener.onCheckBoxClicked(getBindingAdapterPosition());
                    break;
                case R.id.custom_info_layout:
                case R.id.offer_custom_info_layout:
                    onItemSelectedPositionListener.onItemSelected(getBindingAdapterPosition());
                    break;
            }
        }

        /**
         * The builder map is applied only when it is present and not empty. The custom settings
         * and the hidden icon are applied every time, so a row without builder data still gets the
         * builder styling.
         */
        public void setJewelryBuilderData(StockRequest.StockItem item) {
            // The cast assumes the item returns a LinkedHashMap, which keeps the label order the
            // builder data was stored in. Any other map type would throw ClassCastException here.
            LinkedHashMap<String, String> map = (LinkedHashMap<String, String>) item.getJewelryBuilderHashMap();
            if(map != null && !map.isEmpty()) {
                this.mVdbBmhBulkRequestInitiate.setJewelryBuilderData(map);
            }
            this.mVdbBmhBulkRequestInitiate.setCustomSettingsForJewelryBuilder();
            this.mVdbBmhBulkRequestInitiate.makeIconVisible(false);
        }

        /**
         * Changes the icon only when jewelry builder is enabled. The icon is shown only for an
         * item that has a non-empty configuration or personalization map in a list of more than
         * one item. Every other case hides it.
         */
        public void redirectIconVisibility(StockRequest.StockItem item) {
            boolean isLooseParcel = TextUtils.equals(item.getItem().getDiamondCategory(), "loose_parcel");
            if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
                if((item.configurationDetails != null && ((item.configurationDetails.configMap != null && !item.configurationDetails.configMap.isEmpty()) || (item.configurationDetails.personalizationMap != null && !item.configurationDetails.personalizationMap.isEmpty())))) {
                    if(stockItems.size() == 1) {
                        if(isLooseParcel) {
                            this.vdbParcelNotificationWidget.makeIconVisible(false);
                        } else {
                            this.mVdbBmhBulkRequestInitiate.makeIconVisible(false);
                        }
                    } else {
                        if(isLooseParcel) {
                            this.vdbParcelNotificationWidget.makeIconVisible(true);
                        } else {
                            this.mVdbBmhBulkRequestInitiate.makeIconVisible(true);
                        }
                    }
                } else {
                    if(isLooseParcel) {
                        this.vdbParcelNotificationWidget.makeIconVisible(false);
                    } else {
                        this.mVdbBmhBulkRequestInitiate.makeIconVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Receives the adapter position of a row whose check box was clicked, as returned by
     * getBindingAdapterPosition.
     */
    public interface OnItemCheckBoxClickListener {
        void onCheckBoxClicked(int position);
    }

    /**
     * Only rows bound after this call use the new value. Rows already on screen keep their state
     * until they are bound again.
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Both the layout choice in onCreateViewHolder and the bind path read this value. So only
     * holders created or bound after the call use it, and the click guard changes immediately.
     */
    public void setSecondaryRequestType(String secondaryRequestType) {
        this.secondaryRequestType = secondaryRequestType;
        this.isJewelryBuilderRequestType = TextUtils.equals(secondaryRequestType, "jewelry_builder");
    }
}
