package app.model;

import com.google.gson.annotations.SerializedName;

/** One profile of the account as the profiles list shows it: its id, name and avatar. */
public class ProfileItem {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    public ProfileItem() {
    }

    public ProfileItem(int id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
