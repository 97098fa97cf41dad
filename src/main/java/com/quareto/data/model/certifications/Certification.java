package com.quareto.data.model.certifications;

import com.google.gson.annotations.SerializedName;

/**
 * An age rating of a title in one country, as the server sends it ("US", "PG-13", its meaning).
 */
public class Certification {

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
}
