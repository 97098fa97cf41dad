/*
 * Holds one subscription plan parsed by Gson, with setters so it can also be filled by hand, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay in step: first a presence byte and the optional id, then six strings in field order.
 */
package com.quareto.data.model.plans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A subscription plan as the server lists it. The payment screens get it as the "payment" extra.
 */
public class Plan implements Parcelable {
    /**
     * Boxed, so a missing "id" key leaves it null rather than 0; both the Parcel code and
     * getPlanId handle that null.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("price")
    private String price;
    @SerializedName("currency")
    private String currency;
    @SerializedName("pack_duration")
    private String packDuration;
    @SerializedName("code")
    private String code;

    public Plan() {
    }

    protected Plan(Parcel in) {
        // A 0 byte means no id follows and any other byte means an int comes next. Example: id 42
        // is written as byte 1 and then 42, and is read back as 42.
        id = in.readByte() == 0 ? null : in.readInt();
        name = in.readString();
        description = in.readString();
        price = in.readString();
        currency = in.readString();
        packDuration = in.readString();
        code = in.readString();
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no null int, so a marker byte goes first; for a null id nothing else is
        // written in its place.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(price);
        dest.writeString(currency);
        dest.writeString(packDuration);
        dest.writeString(code);
    }

    /**
     * getId returns the boxed id as stored, while getPlanId turns 42 into "42" and returns null,
     * not "null", when no id is set.
     */
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }

    /** The plan's id as the payment endpoints take it. */
    public String getPlanId() { return id == null ? null : String.valueOf(id); }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    /** The price as a decimal string, e.g. "9.99". */
    public String getPrice() { return price; }
    /**
     * Another name for getPrice; both return the string unparsed, so any number formatting is left
     * to the caller.
     */
    public String getPlanPrice() { return price; }
    public void setPrice(String price) { this.price = price; }

    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getPackDuration() { return packDuration; }
    public void setPackDuration(String packDuration) { this.packDuration = packDuration; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
