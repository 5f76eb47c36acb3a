/*
 * Models one advertisement entry whose JSON keys come from the Gson SerializedName annotations and
 * which can be passed between Android components as a Parcelable. Both constructors set the item
 * view type to 1, so getItemViewType reports the same value however the object was made. Data
 * leaves through writeToParcel and comes back through CREATOR and the Parcel constructor, so those
 * two must stay in step field by field.
 */
package com.sylelia.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "CanBeFinal"})
public class AdStructure extends Item implements Parcelable {

    //region member variables

    private final transient int itemViewType;

    @SerializedName("media_url_url")
    private String mediaUrl;

    @SerializedName("media_type")
    private String mediaType;

    @SerializedName("media_purpose")
    private String mediaPurpose;

    @SerializedName("banner_desc")
    private String bannerDescription;

    @SerializedName("media_redirect_link")
    private String mediaRedirectLink;

    @SerializedName("sequence_number")
    private int sequenceNumber;

    @SerializedName("promotion_index")
    private int promotionIndex;

    @SerializedName("product_type")
    private String productType;

    @SerializedName("platform")
    private String platform;

    @SerializedName("overlay_text")
    private String overlayText;

    @SerializedName("status")
    private String status;

    // Without a SerializedName, Gson uses the field name itself as the JSON key.
    public Campaign campaign;
    //endregion

    //region operational
    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    // A non-static inner class, so building one in code needs an enclosing AdStructure instance.
    // Its public field names act unchanged as JSON keys.
    public class Campaign {
        public long impression_count;
        public String name;
        public int daily_rate_limit;
        public int id;

        Campaign() {
        }
    }
    //endregion

    //region constructor
    public AdStructure() {
        itemViewType = 1;
    }

    // Reads in exactly the order writeToParcel writes: five strings, one int, then three strings.
    // Moving one read or write on either side shifts every later value into the wrong field.
    public AdStructure(Parcel in) {
        this.itemViewType = 1;
        mediaUrl = in.readString();
        mediaType = in.readString();
        mediaPurpose = in.readString();
        bannerDescription = in.readString();
        mediaRedirectLink = in.readString();
        sequenceNumber = in.readInt();
        productType = in.readString();
        platform = in.readString();
        overlayText = in.readString();
    }
    //endregion

    //region parcelable
    public static final Creator<AdStructure> CREATOR = new Creator<AdStructure>() {
        @Override
        public AdStructure createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values that writeToParcel
            // produced.
            return new AdStructure(in);
        }

        @Override
        public AdStructure[] newArray(int size) {
            return new AdStructure[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mediaUrl);
        parcel.writeString(mediaType);
        parcel.writeString(mediaPurpose);
        parcel.writeString(bannerDescription);
        parcel.writeString(mediaRedirectLink);
        parcel.writeInt(sequenceNumber);
        parcel.writeString(productType);
        parcel.writeString(platform);
        parcel.writeString(overlayText);
    }

    //endregion


    //region getters

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public String getMediaPurpose() {
        return this.mediaPurpose;
    }

    public String getBannerDescription() {
        return this.bannerDescription;
    }

    public String getMediaRedirectLink() {
        return this.mediaRedirectLink;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public int getPromotionIndex() {
        return this.promotionIndex;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getOverlayText() {
        return this.overlayText;
    }

    public String getStatus() {
        return this.status;
    }
    //endregion
}
