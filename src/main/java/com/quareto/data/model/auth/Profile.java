package com.quareto.data.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * One profile of the signed-in account (the active one is kept by AuthManager).
 */
public class Profile {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
