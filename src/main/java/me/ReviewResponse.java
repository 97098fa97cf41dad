package me;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a posted rating or review: a status and a message.
 */
public class ReviewResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
