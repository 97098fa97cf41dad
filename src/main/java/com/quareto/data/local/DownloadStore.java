package com.quareto.data.local;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.quareto.data.local.entity.Download;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles of the download list, kept as JSON in the app's preferences under "download_<id>".
 */
public class DownloadStore {

    static final String PREFIX = "download_";

    public final SharedPreferences preferences;

    public DownloadStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Keeps the download, in place of an earlier one of the same id. */
    public void save(Download download) {
        preferences.edit().putString(PREFIX + download.id, new Gson().toJson(download)).apply();
    }

    /** The download with this id, or null when the list has none. */
    public LiveData<Download> getById(int id) {
        String json = preferences.getString(PREFIX + id, null);
        return new MutableLiveData<>(json == null ? null : new Gson().fromJson(json, Download.class));
    }

    /** Every kept download. */
    public List<Download> getAll() {
        List<Download> all = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(PREFIX)) {
                all.add(new Gson().fromJson(preferences.getString(key, null), Download.class));
            }
        }
        return all;
    }
}
