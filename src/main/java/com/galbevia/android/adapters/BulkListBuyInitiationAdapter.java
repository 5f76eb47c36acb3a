/*
 * Shows a list of items as cards in a RecyclerView and adds an offer section to each card, with a
 * separate layout and styling when the adapter is built for a quote request. The constructor
 * resolves field keys and visibility flags once; for a quote request the discount flag comes from
 * a different Utils check. Each bind first fills the shared arrayMap with the item's regular
 * fields, then decides whether the offer section shows and fills offerMap. Filling offerMap can
 * copy arrayMap, so the regular fields must be filled first. Taps on the edit button report the
 * holder's current position.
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

import com.sylelia.android.data.Item;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbBmhBulkRequestInitiate;

import java.util.LinkedHashMap;
import java.util.List;

public class BulkListBuyInitiationAdapter extends RecyclerView.Adapter<BulkListBuyInitiationAdapter.ViewHolder> {

    private List<Item> diamondsList;
    private OnItemEditClickListener onItemEditClickListener;
    private LinkedHashMap<String, String> arrayMap = new LinkedHashMap<>();
    /**
     * Like arrayMap, one instance is shared by every holder; setOfferMap clears it on each bind
     * before refilling it.
     */
    private LinkedHashMap<String, String> offerMap = new LinkedHashMap<>();
    private String productType;
    private int priceMode;
    private String totalPriceKey;
    private String pricePerCaratKey;
    private String discountKey;
    private boolean discountFieldVisibility;
    private boolean pricePerCaratFieldVisibility;
    private boolean priceFieldVisibility;
    /**
     * Fixed for the adapter's lifetime; it picks the card layout, the discount visibility check
     * and the styling applied in ViewHolder's constructor.
     */
    private boolean isQuoteRequest;
    private VdbColors vdbColors;


    public interface OnItemEditClickListener {
        void onItemClicked(int position);
    }

    public BulkListBuyInitiationAdapter(Context context, List<Item> diamondsList, OnItemEditClickListener listener,
                                        String productType, VdbColors vdbColors, int priceMode, boolean isQuoteRequest) {
        this.diamondsList = diamondsList;
        this.onItemEditClickListener = listener;
        this.productType = productType;
        this.vdbColors = vdbColors;
        this.priceMode = priceMode;
        this.isQuoteRequest = isQuoteRequest;

        totalPriceKey = Utils.getBulkRequestCustomizedValue(productType, "Item Price BR", priceMode);
        pricePerCaratKey = Utils.getBulkRequestCustomizedValue(productType, "Price Per Carat BR", priceMode);
        discountKey = Utils.getBulkRequestCustomizedValue(productType, "Discount BR", priceMode);
        if (isQuoteRequest) {
            discountFieldVisibility = Utils.showQuoteDiscountField(productType, priceMode);
        } else {
            discountFieldVisibility = Utils.showDiscountField(productType, priceMode);
        }
        pricePerCaratFieldVisibility = Utils.showPricePerCaratField(productType, priceMode);
        priceFieldVisibility = Utils.showPriceField(productType, priceMode);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Quote requests use their own card layout; otherwise the same card layout as the other
        // bulk list adapter is used.
        int layoutId = R.layout.bulk_list_bmh_initiation_card_layout;

        if (isQuoteRequest) {
            layoutId = R.layout.bulk_list_quote_initiation_card_layout;
        }
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(vdbColors.main_bg_highlight);
        } else {
            holder.itemView.getBackground().clearColorFilter();
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        Item item = diamondsList.get(position);
        // setData must come before setOfferData, because setOfferMap may copy arrayMap and must
        // see this item's entries rather than the previous item's.
        holder.setData(item);
        holder.setOfferData(item);
    }

    @Override
    public int getItemCount() {
        return diamondsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private VdbBmhBulkRequestInitiate mVdbBmhBulkRequestInitiate;

        public ViewHolder(View itemView) {
            super(itemView);
            mVdbBmhBulkRequestInitiate = itemView.findViewById(R.id.bulk_list_item);
            mVdbBmhBulkRequestInitiate.getEditButton().setOnClickListener(this);

            // Styling depends only on isQuoteRequest, so it is applied once when the holder is
            // created instead of on every bind.
            if (isQuoteRequest) {
                mVdbBmhBulkRequestInitiate.setLabelSize(12f);
                mVdbBmhBulkRequestInitiate.setCommentStyle(115, 106);
                mVdbBmhBulkRequestInitiate.setOfferInfoStyle(106, 106);
                mVdbBmhBulkRequestInitiate.setCustomInfoStyle(106, 106);
            }
        }


        public void setData(Item item) {

            Utils.setItemArrayMap(productType, discountKey, pricePerCaratKey, totalPriceKey,
                    discountFieldVisibility, pricePerCaratFieldVisibility, priceMode, item, arrayMap, priceFieldVisibility);

            mVdbBmhBulkRequestInitiate.setDataRequestInitiate(item);
            mVdbBmhBulkRequestInitiate.setCustomInfoLayoutData(arrayMap);
        }

        public void setOfferData(Item item) {
            boolean showOfferLayout = getOfferLayoutVisibility(item);
            setOfferMap(item);
            mVdbBmhBulkRequestInitiate.setCustomInfoOfferLayoutData(offerMap, showOfferLayout);
        }

        /**
         * Shows the offer section only when offered prices exist and differ from the regular ones.
         * Example for a non-jewelry item: total 1000 against offered 950, per-carat 500 against
         * offered 475, gives true; if the offered total and rounded per-carat price both equal the
         * regular ones, it gives false.
         */
        boolean getOfferLayoutVisibility(Item item) {
            double offeredTotalPrice = item.getOfferedTotalSalesPrice();
            double offeredPricePerCarat = Math.round(item.getOfferedPricePerCarat());
            double pricePerCarat = Math.round(item.getPricePerCarat());
            // When the item has no sales total (zero), the plain total price is used for the
            // comparison.
            double totalPrice = item.getTotalSalesPrice() == 0 ? item.getTotalPrice() : item.getTotalSalesPrice();

            // Outside jewelry, both an offered total and an offered per-carat price must be
            // non-zero before the offer section can show.
            boolean isOffered = offeredPricePerCarat != 0 && offeredTotalPrice != 0;

            // jewelry has no price per crt. So consider itemOfferedPrice for rendering the offer view
            if (TextUtils.equals(productType, "jewelry")) {
                isOffered = offeredTotalPrice != 0;
            }

            boolean isIntegerValidationPassed;
            // With round-off prices or jewelry, totals are compared after rounding, so 100.4 and
            // 100.2 count as equal; otherwise both are formatted to two decimals in the current
            // locale, so 100.004 and 100.001 both become "100.00" and also count as equal.
            if (SignedUser.showRoundOffPrices() || TextUtils.equals(productType, "jewelry")) {
                isIntegerValidationPassed = Math.round(totalPrice) != Math.round(offeredTotalPrice);
            } else {
                String itemPrice = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.2f", totalPrice);
                String itemOfferedPrice = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.2f", offeredTotalPrice);
                isIntegerValidationPassed = !TextUtils.equals(itemPrice, itemOfferedPrice);
            }

            // compare the price per carat too, except for jewelry
            if (!TextUtils.equals(productType, "jewelry")) {
                // A difference in the rounded per-carat price alone is enough: for example 500.6
                // against 480.2 rounds to 501 against 480, which passes even when the totals
                // match.
                isIntegerValidationPassed = isIntegerValidationPassed || pricePerCarat != offeredPricePerCarat;
            }

            // The price difference only counts if offered values exist, as checked above.
            isOffered = isIntegerValidationPassed && isOffered;

            return isOffered;
        }

        private void setOfferMap(Item item) {

            // Clearing first matters because the map is shared and a recycled holder would
            // otherwise carry entries from the item it showed before.
            offerMap.clear();
            // With no offered per-carat price (outside jewelry, which has none), the offer section
            // repeats the regular fields from arrayMap.
            if (item.getOfferedPricePerCarat() == 0 && !TextUtils.equals(productType, "jewelry")) {
                offerMap.putAll(arrayMap);
            } else {
                Utils.setOfferedItemArrayMap(productType, discountKey, pricePerCaratKey, totalPriceKey,
                        discountFieldVisibility, pricePerCaratFieldVisibility, priceMode, item, offerMap, priceFieldVisibility);
            }
        }


        @Override
        public void onClick(View v) {
            onItemEditClickListener.onItemClicked(getBindingAdapterPosition());
        }
    }
}
