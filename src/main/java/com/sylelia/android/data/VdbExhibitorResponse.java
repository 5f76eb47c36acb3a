/*
 * Models a list of exhibitors returned under suppliers, each of which is a VdbExhibitor that can
 * be flattened into an Android Parcel and rebuilt from one. The private Parcel constructor and
 * writeToParcel form a matched pair: they must handle the same fields, in the same order and with
 * the same types, or later values shift into the wrong fields. Product follows the same pattern
 * for its type and count pair.
 */
package com.sylelia.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VdbExhibitorResponse {
    public ArrayList<VdbExhibitor> suppliers;

    public static class VdbExhibitor implements Parcelable {
        public int id;
        public String name;
        public String city;
        public String country;
        public String company_profile;
        public String logo_url;
        public boolean video_call_availability_status;
        public ArrayList<AuctionItem.Media> media;
        public ArrayList<Product> products;
        public ArrayList<NewLocation> contact;
        public String video_call_availability_from;
        public String video_call_availability_to;
        public String video_call_availability_timezone;
        public String recipient_email;

        /**
         * Reads fields back in exactly the order writeToParcel writes them, so any added or
         * reordered field must change both methods together.
         */
        private VdbExhibitor(Parcel in) {
            id = in.readInt();
            name = in.readString();
            city = in.readString();
            country = in.readString();
            company_profile = in.readString();
            logo_url = in.readString();
            // The flag travels as a byte, 1 or 0, and any nonzero byte reads as true.
            video_call_availability_status = in.readByte() != 0;
            // The class loader lets Parcel find element classes while unmarshalling, and a list
            // written as null by writeList comes back as null here.
            media = in.readArrayList(AuctionItem.Media.class.getClassLoader());
            products = in.readArrayList(Product.class.getClassLoader());
            contact = in.readArrayList(NewLocation.class.getClassLoader());
            video_call_availability_from = in.readString();
            video_call_availability_to = in.readString();
            video_call_availability_timezone = in.readString();
            recipient_email = in.readString();
        }

        /**
         * Android finds this field by name to rebuild exhibitors, and newArray returns an array of
         * the given size filled with nulls.
         */
        public static final Creator<VdbExhibitor> CREATOR = new Creator<VdbExhibitor>() {
            @Override
            public VdbExhibitor createFromParcel(Parcel in) {
                return new VdbExhibitor(in);
            }

            @Override
            public VdbExhibitor[] newArray(int size) {
                return new VdbExhibitor[size];
            }
        };

        /**
         * Returning 0 means no special contents such as file descriptors are flagged.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(name);
            parcel.writeString(city);
            parcel.writeString(country);
            parcel.writeString(company_profile);
            parcel.writeString(logo_url);
            parcel.writeByte((byte) (video_call_availability_status ? 1 : 0));
            parcel.writeList(media);
            parcel.writeList(products);
            parcel.writeList(contact);
            parcel.writeString(video_call_availability_from);
            parcel.writeString(video_call_availability_to);
            parcel.writeString(video_call_availability_timezone);
            parcel.writeString(recipient_email);
        }

        /**
         * One type and count pair, parceled as a string then an int, with the constructor reading
         * them in that order.
         */
        public static class Product implements Parcelable {
            public String type;
            public int count;

            private Product(Parcel in) {
                type = in.readString();
                count = in.readInt();
            }

            public static final Creator<Product> CREATOR = new Creator<Product>() {
                @Override
                public Product createFromParcel(Parcel in) {
                    return new Product(in);
                }

                @Override
                public Product[] newArray(int size) {
                    return new Product[size];
                }
            };

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(type);
                parcel.writeInt(count);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

    }
}
