package com.quareto.data.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * A saved playback position: which title (tmdb id, or the episode id for an episode), how far in
 * and out of how long, and which user, profile and device saved it.
 */
public class Resume {
    @SerializedName("id")
    private Integer id;
    @SerializedName("tmdb")
    private String tmdb;
    @SerializedName("user_resume_id")
    private Integer userId;
    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("resumeWindow")
    private Integer resumeWindow;
    @SerializedName("resumePosition")
    private Integer resumePosition;
    @SerializedName("movieDuration")
    private Integer movieDuration;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }

    /** The media's tmdb id; for an episode, the episode's id. */
    public String getTmdb() { return tmdb; }
    public void setTmdb(String tmdb) { this.tmdb = tmdb; }
    public String getTmdbId() { return tmdb; }
    public String getMediaId() { return tmdb; }
    public String getEpisodeId() { return tmdb; }

    public Integer getUserId() { return userId; }
    public Integer getUserResumeId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }

    public String getProfileId() { return profileId; }
    public void setProfileId(String profileId) { this.profileId = profileId; }

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public Integer getResumeWindow() { return resumeWindow; }
    public void setResumeWindow(Integer resumeWindow) { this.resumeWindow = resumeWindow; }

    /** Milliseconds played. */
    public Integer getResumePosition() { return resumePosition; }
    public Integer getPosition() { return resumePosition; }
    public Integer getCurrentTime() { return resumePosition; }
    public void setResumePosition(Integer resumePosition) { this.resumePosition = resumePosition; }

    /** Whole length in milliseconds. */
    public Integer getMovieDuration() { return movieDuration; }
    public Integer getDuration() { return movieDuration; }
    public void setMovieDuration(Integer movieDuration) { this.movieDuration = movieDuration; }
}
