package app.watchlist;

import com.google.gson.annotations.SerializedName;

/**
 * A status answer from the server (watchlist changes, the access code check: "match").
 */
public class WatchlistResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
}
