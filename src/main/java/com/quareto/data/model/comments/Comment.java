/*
 * Carries one comment on a title as Gson reads it from the server's JSON, with plain getters and
 * no setters or other logic.
 */
package com.quareto.data.model.comments;

import com.google.gson.annotations.SerializedName;

/**
 * One comment on a title: who wrote it, its text and when.
 */
public class Comment {

    @SerializedName("id")
    private Integer id;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("comment")
    private String comment;

    /**
     * Kept as the server's string, not parsed into a date.
     */
    @SerializedName("created_at")
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
