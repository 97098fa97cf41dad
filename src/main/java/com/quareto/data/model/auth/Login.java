package com.quareto.data.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The token that signing in or registering returns.
 */
public class Login {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() { return accessToken; }
    /** getAccessToken under the name the movie screen's stream button uses. */
    public String getToken() { return accessToken; }
    /** The signed-in session's access token under the name the player's movie list checks; null when signed out. */
    public String getCurrentUser() { return accessToken; }
    public String getTokenType() { return tokenType; }
    public long getExpiresIn() { return expiresIn; }
}
