/*
 * Holds one age rating that Gson reads from the server's JSON, and carries it between screens as a
 * Parcelable. writeToParcel puts the three strings in a fixed order, and CREATOR reads them back
 * in that same order into a fresh instance.
 */
package com.quareto.data.model.certifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An age rating of a title in one country, as the server sends it ("US", "PG-13", its meaning).
 */
public class Certification implements Parcelable {

    /**
     * Each of the three fields stays null when its key is missing from the JSON.
     */
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("certification")
    private String certificationName;

    @SerializedName("meaning")
    private String meaning;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCertificationName() {
        return certificationName;
    }

    public String getMeaning() {
        return meaning;
    }

    public static final Creator<Certification> CREATOR = new Creator<Certification>() {
        @Override
        public Certification createFromParcel(Parcel in) {
            // The class declares no constructor, so the implicit no-arg one is used and the fields
            // are set directly, in the order writeToParcel wrote them.
            Certification certification = new Certification();
            certification.countryCode = in.readString();
            certification.certificationName = in.readString();
            certification.meaning = in.readString();
            return certification;
        }

        @Override
        public Certification[] newArray(int size) {
            return new Certification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(certificationName);
        dest.writeString(meaning);
    }
}
