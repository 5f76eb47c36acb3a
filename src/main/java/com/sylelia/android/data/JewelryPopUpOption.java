package com.sylelia.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of the "add to jewelry" sheet. name identifies the choice, shortName is the search
 * parameter it opens, longName and description are shown.
 */
public class JewelryPopUpOption implements Parcelable {
    private String name;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("long_name")
    private String longName;

    private String description;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private JewelryPopUpOption(Parcel in) {
        name = in.readString();
        shortName = in.readString();
        longName = in.readString();
        description = in.readString();
    }

    public static final Creator<JewelryPopUpOption> CREATOR = new Creator<JewelryPopUpOption>() {
        @Override
        public JewelryPopUpOption createFromParcel(Parcel in) {
            return new JewelryPopUpOption(in);
        }

        @Override
        public JewelryPopUpOption[] newArray(int size) {
            return new JewelryPopUpOption[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(shortName);
        parcel.writeString(longName);
        parcel.writeString(description);
    }
}
