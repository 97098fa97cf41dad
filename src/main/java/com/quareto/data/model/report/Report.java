package com.quareto.data.model.report;

import com.google.gson.annotations.SerializedName;

/** A report the server kept about a title: its id, the title's name and the user's message. */
public class Report {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("message")
    private String message;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getMessage() { return message; }
}
