package com.quareto.ui.users;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The profiles screen's view model: the account's added profiles, kept in the app's preferences
 * (one name a line under "profiles"), and the request to create one (createProfileRequest, set to
 * true by the add button once the profile limit allows it).
 */
public class ProfilesViewModel extends ViewModel {

    public static final String PREF_PROFILES = "profiles";

    public final MutableLiveData<Boolean> createProfileRequest = new MutableLiveData<>(false);
    public final MutableLiveData<List<String>> profiles = new MutableLiveData<>(new ArrayList<>());

    /** Reads the stored profiles into profiles. */
    public void load(SharedPreferences preferences) {
        String stored = preferences.getString(PREF_PROFILES, "");
        profiles.setValue(stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n"))));
    }

    /** Adds a profile named "Profile N" (N its number) and stores the list. */
    public void createProfile(SharedPreferences preferences) {
        List<String> names = new ArrayList<>(profiles.getValue());
        names.add("Profile " + (names.size() + 1));
        preferences.edit().putString(PREF_PROFILES, String.join("\n", names)).apply();
        profiles.setValue(names);
    }
}
