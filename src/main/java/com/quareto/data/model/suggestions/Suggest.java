package com.quareto.data.model.suggestions;

import com.google.gson.annotations.SerializedName;

/**
 * A title suggestion sent from the home screen, as the server stored it.
 */
public class Suggest {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("message")
    private String message;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
