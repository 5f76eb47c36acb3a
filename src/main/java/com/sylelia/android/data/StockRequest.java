/*
 * Models a server response that lists stock item requests, and lets each request be copied between
 * Android components through a Parcel. Gson fills StockRequest from JSON: a message plus Data,
 * whose list holds StockItem entries that nest an Item, VendorInfo, seller and buyer locations,
 * ShareableLink, QuoteDetails and child StockItem lists. Each Parcelable class writes its fields
 * in writeToParcel and reads them back in its Parcel constructor in the same sequence, so a field
 * added, removed or moved in one must change the same way in the other. StockItem also has plain
 * accessors and helpers that format phone numbers for display.
 */
package com.sylelia.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Top-level response: message is the server text and data holds the request list; Gson leaves
 * either null when its key is absent from the JSON.
 */
public class StockRequest {
    public String message;
    public Data data;

    /**
     * Wraps the list found under the JSON key stock_item_requests; the list stays null if that key
     * is missing.
     */
    public static class Data {
        public List<StockItem> stock_item_requests;
    }

    /**
     * One stock item request as sent by the server, also parcelable so a screen can hand it to
     * another through a Parcel.
     */
    public static class StockItem implements Parcelable {
        @Expose
        public int id;
        public String subject;
        public String request_type;
        public String name;
        public String payment_type;
        public String pay_within;
        public String hold_hours;
        public String hold_date;
        public String offer_price_per_carat;
        public String offer_total_sales_price;
        public String offer_discount_percent;
        public boolean purchase_agent;
        public String created_at;
        public String updated_at;
        public String view_type;
        public String status;
        public String email_type;
        public int price_mode;
        public boolean read;
        public String comments;
        public int unread_messages_count;
        public String expired_on;
        public String time_remaining;
        public boolean show_rating_popup;
        public String notification_title;
        public String notification_detail;
        public String bmh_request_type;
        public int parent_id;
        public NewLocation seller_location;
        public NewLocation buyer_location;
        public NewLocation original_seller_location;
        public String deep_link;
        public String share_type;
        public String request_notification_msg;
        public ShareableLink shareable_link;
        public QuoteDetails quote_details;
        public int isSelected;
        public String secondary_request_type;
        public String stock_item_request_deep_link;
        public int quantity;

        /**
         * Gson fills this one field from whichever of diamond, lab_grown_diamond, item, gemstone
         * or jewelry appears, so the same field holds every product kind.
         */
        @SerializedName(alternate = {"lab_grown_diamond", "item", "gemstone", "jewelry"}, value = "diamond")
        public Item item;

        public VendorInfo vendor_info;

        /**
         * Keyed attributes of a jewelry builder item; LinkedHashMap keeps keys in arrival order.
         * The initializer matters to the Parcel constructor, because readMap fills an existing map
         * rather than creating one.
         */
        @SerializedName(value = "jewelry_builder_item")
        private LinkedHashMap<String, String> jewelryBuilderHashMap = new LinkedHashMap<>();

        /**
         * Child requests nested under this one; the Parcel constructor replaces this list with the
         * one it reads back.
         */
        @SerializedName(value = "children")
        ArrayList<StockItem> childrenList = new ArrayList<>();

        /**
         * Package-private and exposed read-only through getAdditionalAttributes.
         */
        @SerializedName(value = "additional_attributes")
        AdditionalAttribute additionalAttributes;

        @SerializedName(value = "configuration_details")
        public AdditionalAttribute configurationDetails;

        @SerializedName(value = "offer_size")
        public String offerSize;
        /**
         * Rebuilds an item from a Parcel. Parcel values carry no names, so each read must match
         * the type and position of the matching write in writeToParcel; for example
         * total_listed_price is read right after deep_link because it is written right after
         * deep_link.
         */
        protected StockItem(Parcel in) {
            id = in.readInt();
            subject = in.readString();
            request_type = in.readString();
            payment_type = in.readString();
            pay_within = in.readString();
            hold_hours = in.readString();
            expired_on = in.readString();
            time_remaining = in.readString();
            name = in.readString();
            hold_date = in.readString();
            offer_price_per_carat = in.readString();
            offer_total_sales_price = in.readString();
            offer_discount_percent = in.readString();
            comments = in.readString();
            created_at = in.readString();
            updated_at = in.readString();
            view_type = in.readString();
            status = in.readString();
            email_type = in.readString();
            price_mode = in.readInt();
            // Booleans travel as one byte: any non-zero byte reads as true, matching the 1 or 0
            // that writeToParcel stores.
            read = in.readByte() != 0;
            unread_messages_count = in.readInt();
            // readParcelable returns null when null was written, so a missing nested object stays
            // null after the round trip.
            item = in.readParcelable(Item.class.getClassLoader());
            vendor_info = in.readParcelable(VendorInfo.class.getClassLoader());
            show_rating_popup = in.readByte() != 0;
            seller_location = in.readParcelable(NewLocation.class.getClassLoader());
            buyer_location = in.readParcelable(NewLocation.class.getClassLoader());
            original_seller_location = in.readParcelable(NewLocation.class.getClassLoader());
            purchase_agent = in.readByte() != 0;
            notification_title = in.readString();
            notification_detail = in.readString();
            bmh_request_type = in.readString();
            parent_id = in.readInt();
            deep_link = in.readString();
            // These private fields are declared further down but must still be read here, in the
            // slots where writeToParcel writes them.
            total_listed_price = in.readString();
            children_count = in.readInt();
            stock_item_type = in.readString();
            request_notification_msg = in.readString();
            share_type = in.readString();
            shareable_link = in.readParcelable(ShareableLink.class.getClassLoader());
            quote_details = in.readParcelable(QuoteDetails.class.getClassLoader());
            isSelected = in.readInt();
            // Adds the stored entries into the map created by the field initializer.
            in.readMap(jewelryBuilderHashMap, String.class.getClassLoader());
            // readArrayList returns a new list whose elements are rebuilt as StockItem through
            // CREATOR using this class loader.
            childrenList = in.readArrayList(StockItem.class.getClassLoader());
            additionalAttributes = in.readParcelable(AdditionalAttribute.class.getClassLoader());
            secondary_request_type = in.readString();
            stock_item_request_deep_link = in.readString();
            configurationDetails = in.readParcelable(AdditionalAttribute.class.getClassLoader());
            quantity = in.readInt();
            offerSize = in.readString();

        }

        /**
         * Writes the fields in exactly the order the Parcel constructor reads them; flags are
         * passed unchanged to each nested parcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(subject);
            dest.writeString(request_type);
            dest.writeString(payment_type);
            dest.writeString(pay_within);
            dest.writeString(hold_hours);
            dest.writeString(expired_on);
            dest.writeString(time_remaining);
            dest.writeString(name);
            dest.writeString(hold_date);
            dest.writeString(offer_price_per_carat);
            dest.writeString(offer_total_sales_price);
            dest.writeString(offer_discount_percent);
            dest.writeString(comments);
            dest.writeString(created_at);
            dest.writeString(updated_at);
            dest.writeString(view_type);
            dest.writeString(status);
            dest.writeString(email_type);
            dest.writeInt(price_mode);
            // Stored as 1 or 0 so the constructor can turn it back into a boolean by testing for
            // non-zero.
            dest.writeByte((byte) (read ? 1 : 0));
            dest.writeInt(unread_messages_count);
            dest.writeParcelable(item, flags);
            dest.writeParcelable(vendor_info, flags);
            dest.writeByte((byte) (show_rating_popup ? 1 : 0));
            dest.writeParcelable(seller_location, flags);
            dest.writeParcelable(buyer_location, flags);
            dest.writeParcelable(original_seller_location, flags);
            dest.writeByte((byte) (purchase_agent ? 1 : 0));
            dest.writeString(notification_title);
            dest.writeString(notification_detail);
            dest.writeString(bmh_request_type);
            dest.writeInt(parent_id);
            dest.writeString(deep_link);
            dest.writeString(total_listed_price);
            dest.writeInt(children_count);
            dest.writeString(stock_item_type);
            dest.writeString(request_notification_msg);
            dest.writeString(share_type);
            dest.writeParcelable(shareable_link, flags);
            dest.writeParcelable(quote_details, flags);
            dest.writeInt(isSelected);
            // writeMap and writeList tag each value with its type, which lets readMap and
            // readArrayList restore the strings and the StockItem children.
            dest.writeMap(jewelryBuilderHashMap);
            dest.writeList(childrenList);
            dest.writeParcelable(additionalAttributes, flags);
            dest.writeString(secondary_request_type);
            dest.writeString(stock_item_request_deep_link);
            dest.writeParcelable(configurationDetails, flags);
            dest.writeInt(quantity);
            dest.writeString(offerSize);

        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Used by the Parcel framework, including readArrayList for the children list, to rebuild
         * single items and arrays of them.
         */
        public static final Creator<StockItem> CREATOR = new Creator<StockItem>() {
            @Override
            public StockItem createFromParcel(Parcel in) {
                return new StockItem(in);
            }

            @Override
            public StockItem[] newArray(int size) {
                return new StockItem[size];
            }
        };

        public AdditionalAttribute getAdditionalAttributes() {
            return additionalAttributes;
        }

        public String getStockItemType() {
            return stock_item_type;
        }
        /**
         * Gson accepts either stock_type or stock_item_type for this field; in the Parcel it sits
         * after children_count.
         */
        @SerializedName(alternate = "stock_item_type", value = "stock_type")
        private String stock_item_type;

        public String getTotalListedPrice() {
            return total_listed_price;
        }
        /**
         * With no annotation, Gson maps this from the JSON key that equals the field name; the
         * same holds for children_count.
         */
        private String total_listed_price;

        public int getNumOfChildren() {
            return children_count;
        }
        private int children_count;

        public NewLocation getSellerLocation() {
            return seller_location;
        }

        public void setSellerLocation(NewLocation seller_location) {
            this.seller_location = seller_location;
        }

        public NewLocation getBuyerLocation() {
            return buyer_location;
        }

        public void setBuyerLocation(NewLocation buyer_location) {
            this.buyer_location = buyer_location;
        }

        /**
         * Decided by the bmh_request_type string, not by the purchase_agent flag; TextUtils.equals
         * returns false when the type is null.
         */
        public boolean isPurchaseAgent() {
            return TextUtils.equals(bmh_request_type, "purchasing_agent");
        }

        /**
         * Also keyed on bmh_request_type, so at most one of isPurchaseAgent and isRetailBuyRequest
         * is true for an item.
         */
        public boolean isRetailBuyRequest() {
            return TextUtils.equals(bmh_request_type, "retail_buy_request");
        }

        public Item getItem() {
            return item;
        }

        public void setItem(Item item) {
            this.item = item;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getComments() {
            return comments;
        }

        public String getRequestType() {
            return request_type;
        }

        public String getSecondaryRequestType() {
            return secondary_request_type;
        }

        public String paymentType() {
            return payment_type;
        }

        public String payWithinDays() {
            return pay_within;
        }

        public String getTotalOfferedPrice() {
            return offer_total_sales_price;
        }

        public String getOfferedPricePerCarat() {
            return offer_price_per_carat;
        }

        public String getOfferedDiscount() {
            return offer_discount_percent;
        }

        public String getHoldHours() {
            return hold_hours;
        }

        public String getViewType() {
            return this.view_type;
        }

        public String getStatus() {
            return this.status;
        }

        public int getRequestId() {
            return this.id;
        }

        public int getUnreadMessageCount() {
            return this.unread_messages_count;
        }

        public String getCreatedAt() {
            return this.created_at;
        }

        public String getTimeRemaining()
        {
            return this.time_remaining;
        }

        public String getUpdatedAt() {
            return this.updated_at;
        }

        public String getExpiredTime() {
            return this.expired_on;
        }

        /**
         * Formats a location's office phone: with country code 1 and phone 5550100 it returns "+1
         * 5550100", without a code just 5550100, and without a phone an empty string even if a
         * code is set. mLocation must not be null; the method reads no state of this item.
         */
        public String getOfficeNumber(NewLocation mLocation) {
            return !TextUtils.isEmpty(mLocation.getofficePhone()) ?
                    !TextUtils.isEmpty(mLocation.getContactPhoneCountryCode()) ? "+" + mLocation.getContactPhoneCountryCode() + " " + mLocation.getofficePhone() : mLocation.getofficePhone() : "";
        }

        /**
         * Same rule as getOfficeNumber, applied to the mobile phone and its own mobile country
         * code.
         */
        public String getMobileNumber(NewLocation mLocation) {
            return !TextUtils.isEmpty(mLocation.getMobilePhone()) ?
                    !TextUtils.isEmpty(mLocation.getMobilePhoneCountryCode()) ? "+" + mLocation.getMobilePhoneCountryCode() + " " + mLocation.getMobilePhone() : mLocation.getMobilePhone() : "";
        }

        /**
         * Same formatting for a Buyer's phoneNumber and phone_number_country_code; mBuyer must not
         * be null.
         */
        public String getBuyerOfficeNumber(Buyer mBuyer) {
            return !TextUtils.isEmpty(mBuyer.phoneNumber) ?
                    !TextUtils.isEmpty(mBuyer.phone_number_country_code) ? "+" + mBuyer.phone_number_country_code + " " + mBuyer.phoneNumber : mBuyer.phoneNumber : "";
        }

        /**
         * Same formatting for the Buyer's mobilePhone and mobile_phone_country_code.
         */
        public String getBuyerMobileNumber(Buyer mBuyer) {
            return !TextUtils.isEmpty(mBuyer.mobilePhone) ?
                    !TextUtils.isEmpty(mBuyer.mobile_phone_country_code) ? "+" + mBuyer.mobile_phone_country_code + " " + mBuyer.mobilePhone : mBuyer.mobilePhone : "";
        }
        /**
         * Returns the stored map itself, not a copy, so changes made by a caller change this item.
         */
        public HashMap<String, String> getJewelryBuilderHashMap() {
            return jewelryBuilderHashMap;
        }
        /**
         * Returns the live children list; after Gson or Parcel creation it holds whatever was
         * read.
         */
        public ArrayList<StockItem> getChildrenList() {
            return childrenList;
        }
    }

    /**
     * Vendor contact details; in the Parcel the four strings come first, then jbtDetail.
     */
    public static class VendorInfo implements Parcelable {
        public String company_name;
        public String street_address;
        public String email;
        public String contact_phone;

        @SerializedName(value = "jbt_detail")
        public JbtDetail jbtDetail;

        protected VendorInfo(Parcel in) {
            company_name = in.readString();
            street_address = in.readString();
            email = in.readString();
            contact_phone = in.readString();
            jbtDetail = in.readParcelable(JbtDetail.class.getClassLoader());

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(company_name);
            dest.writeString(street_address);
            dest.writeString(email);
            dest.writeString(contact_phone);
            dest.writeParcelable(jbtDetail, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        public static final Creator<VendorInfo> CREATOR = new Creator<VendorInfo>() {
            @Override
            public VendorInfo createFromParcel(Parcel in) {
                return new VendorInfo(in);
            }

            @Override
            public VendorInfo[] newArray(int size) {
                return new VendorInfo[size];
            }
        };
    }

    public static class ShareableLink implements Parcelable{
        public String title;
        public String link;

        /**
         * link is read and written before title, the reverse of declaration order, and both sides
         * must keep that order.
         */
        protected ShareableLink(Parcel in) {
            link = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShareableLink> CREATOR = new Creator<ShareableLink>() {
            @Override
            public ShareableLink createFromParcel(Parcel in) {
                return new ShareableLink(in);
            }

            @Override
            public ShareableLink[] newArray(int size) {
                return new ShareableLink[size];
            }
        };
    }

    /**
     * Recipient of a shared quote; in the Parcel the four strings come first, then the two flags
     * as single bytes.
     */
    public static class QuoteDetails implements Parcelable{
        public String   recipient_name;
        public String   recipient_email;
        public String   recipient_phone_number;
        public String   recipient_phone_country_code;
        public boolean  is_user_registered;
        public boolean  total_offer_price_applied;

        protected QuoteDetails(Parcel in) {
            recipient_name = in.readString();
            recipient_email = in.readString();
            recipient_phone_number = in.readString();
            recipient_phone_country_code = in.readString();
            is_user_registered = in.readByte() != 0;
            total_offer_price_applied = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(recipient_name);
            dest.writeString(recipient_email);
            dest.writeString(recipient_phone_number);
            dest.writeString(recipient_phone_country_code);
            dest.writeByte((byte) (is_user_registered ? 1 : 0));
            dest.writeByte((byte) (total_offer_price_applied ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the Parcel framework, for example readParcelable in StockItem, rebuild quote
         * details and arrays of them.
         */
        public static final Creator<QuoteDetails> CREATOR = new Creator<QuoteDetails>() {
            @Override
            public QuoteDetails createFromParcel(Parcel in) {
                return new QuoteDetails(in);
            }

            @Override
            public QuoteDetails[] newArray(int size) {
                return new QuoteDetails[size];
            }
        };
    }
}
