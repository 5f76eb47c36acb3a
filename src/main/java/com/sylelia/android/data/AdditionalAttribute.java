/*
 * Holds extra order attributes that are mapped from JSON by the SerializedName keys and passed
 * between Android components as a Parcelable. Parceling nests three levels: the outer object
 * writes its JewelryBuilder, and that builder writes its AttributePersonalization. Each level's
 * Parcel constructor reads back its own fields in the order its writeToParcel wrote them. The
 * string maps are LinkedHashMaps, so entries keep insertion order. They are created at declaration
 * so the Parcel constructors can fill them in place.
 */
package com.sylelia.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@SuppressWarnings({"unused", "CanBeFinal", "CollectionAddAllCanBeReplacedWithConstructor"})
public class AdditionalAttribute implements Parcelable {

    //region member variables

    @SerializedName("jewelry_builder")
    public JewelryBuilder jewelryBuilder;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("locale")
    public String locale;

    // Travels through a parcel as a single byte, 1 for true and 0 for false. The constructor
    // treats any nonzero byte as true.
    @SerializedName("total_offer_price_applied")
    public boolean total_offer_price_applied = false;

    // Must already exist when the Parcel constructor runs, because readMap adds the parcelled
    // entries to the given map instead of returning a new one.
    @SerializedName("config")
    public LinkedHashMap<String, String> configMap = new LinkedHashMap<>();

    @SerializedName("personalization")
    public LinkedHashMap<String, String> personalizationMap = new LinkedHashMap<>();

    //endregion

    //region constructor

    protected AdditionalAttribute(Parcel parcel) {
        // Reads the builder, order id, locale, flag byte, config map and personalization map,
        // exactly in the order writeToParcel writes them. A null builder written by
        // writeParcelable reads back as null.
        jewelryBuilder = parcel.readParcelable(JewelryBuilder.class.getClassLoader());
        orderId = parcel.readString();
        locale = parcel.readString();
        total_offer_price_applied = parcel.readByte() != 0;
        // Both maps hold only strings, so the String class loader is enough for readMap.
        parcel.readMap(configMap, String.class.getClassLoader());
        parcel.readMap(personalizationMap, String.class.getClassLoader());
    }

    //endregion

    //region parcelable

    public static final Creator<AdditionalAttribute> CREATOR = new Creator<AdditionalAttribute>() {
        @Override
        public AdditionalAttribute createFromParcel(Parcel in) {
            return new AdditionalAttribute(in);
        }

        @Override
        public AdditionalAttribute[] newArray(int size) {
            return new AdditionalAttribute[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(jewelryBuilder, i);
        parcel.writeString(orderId);
        parcel.writeString(locale);
        parcel.writeByte((byte) (total_offer_price_applied ? 1 : 0));
        parcel.writeMap(configMap);
        parcel.writeMap(personalizationMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Jewelry selection state nested inside the attribute. Both sides parcel two ints, a list of
    // stock item ids, a nested personalization and a string map, in that order.
    public static class JewelryBuilder implements Parcelable {
        public int selected_jewelry_id;
        public int selected_primary_jewelry_id;
        public ArrayList<Integer> selected_stock_item_ids;
        public AttributePersonalization personalization;
        public LinkedHashMap<String, String> config = new LinkedHashMap<String, String>();

        public JewelryBuilder(Parcel in) {
            selected_jewelry_id = in.readInt();
            selected_primary_jewelry_id = in.readInt();
            // readArrayList builds a new list, or returns null when writeList was given null, so
            // this field can come back null.
            selected_stock_item_ids = in.readArrayList(Integer.class.getClassLoader());
            // Null when the writer passed null to writeParcelable.
            personalization = in.readParcelable(AttributePersonalization.class.getClassLoader());
            in.readMap(config, String.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(selected_jewelry_id);
            dest.writeInt(selected_primary_jewelry_id);
            dest.writeList(selected_stock_item_ids);
            dest.writeParcelable(personalization, flags);
            dest.writeMap(config);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<JewelryBuilder> CREATOR = new Creator<JewelryBuilder>() {
            @Override
            public JewelryBuilder createFromParcel(Parcel in) {
                return new JewelryBuilder(in);
            }

            @Override
            public JewelryBuilder[] newArray(int size) {
                return new JewelryBuilder[size];
            }
        };
    }

    //endregion

    public static class AttributePersonalization implements Parcelable {

        public String engrave_font;
        public String engrave_text;
        public String reference_po;
        public String special_instructions;

        /**
         * Reads font, text, reference and instructions in the same order writeToParcel writes
         * them. Each may be null, since writeString accepts null.
         */
        public AttributePersonalization(Parcel in) {
            engrave_font = in.readString();
            engrave_text = in.readString();
            reference_po = in.readString();
            special_instructions = in.readString();
        }

        public static final Creator<AttributePersonalization> CREATOR = new Creator<AttributePersonalization>() {
            @Override
            public AttributePersonalization createFromParcel(Parcel in) {
                return new AttributePersonalization(in);
            }

            @Override
            public AttributePersonalization[] newArray(int size) {
                return new AttributePersonalization[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(engrave_font);
            dest.writeString(engrave_text);
            dest.writeString(reference_po);
            dest.writeString(special_instructions);
        }
    }
}
