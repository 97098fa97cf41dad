package models;

import com.google.gson.annotations.SerializedName;

/**
 * A plain server acknowledgement: a status code and a message.
 */
public class ApiResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
}
