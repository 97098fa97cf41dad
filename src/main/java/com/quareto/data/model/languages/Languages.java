/*
 * Holds one language parsed by Gson, whose code field is filled from the JSON key "lang"; the
 * three-argument constructor builds one by hand and the getters read the fields back.
 */
package com.quareto.data.model.languages;

import com.google.gson.annotations.SerializedName;

/** A language of the catalogue: its id, its name and its code. */
public class Languages {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("lang")
    private String code;

    public Languages() {
    }

    public Languages(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
