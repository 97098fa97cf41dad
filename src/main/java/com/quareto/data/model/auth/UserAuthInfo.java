package com.quareto.data.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account as the server returns it (profile, role and subscription).
 * premium is 1 only when the server says the user has a plan.
 */
public class UserAuthInfo {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("role")
    private String role;
    @SerializedName("type")
    private String type;
    @SerializedName("premuim")
    private Integer premium;
    @SerializedName("expired_in")
    private String expiryDate;
    @SerializedName("pack_name")
    private String planName;
    @SerializedName("verified")
    private Integer verified;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("message")
    private String message;
    /** The devices registered to the account (sent by api/user/devices only). */
    @SerializedName("devices")
    private java.util.List<Device> devices;

    /** The profiles added to the account (the server sends them with the user's info). */
    @SerializedName("profiles")
    private java.util.List<app.model.ProfileItem> profiles;

    /** The session's access token, filled in by AuthManager from the stored sign-in (not sent by the server). */
    private transient String accessToken;

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    /** getAccessToken under the name the featured row and the review dialog use. */
    public String getToken() { return accessToken; }

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUsername() { return username; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getRole() { return role; }
    public String getType() { return type; }
    public Integer getPremium() { return premium; }
    public String getExpiryDate() { return expiryDate; }
    public String getPlanName() { return planName; }
    public Integer getVerified() { return verified; }
    public String getAccountId() { return accountId; }
    public String getMessage() { return message; }
    public java.util.List<Device> getDevices() { return devices; }
    /** The account's profiles (empty when it has none). */
    public java.util.List<app.model.ProfileItem> getProfiles() { return profiles != null ? profiles : new java.util.ArrayList<>(); }

    /** One device registered to the account. */
    public static class Device {
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("model")
        private String model;
        @SerializedName("serial_number")
        private String serialNumber;

        public Integer getId() { return id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getModel() { return model; }
        public void setModel(String model) { this.model = model; }
        public String getSerialNumber() { return serialNumber; }
        public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    }
}
