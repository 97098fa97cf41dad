/*
 * Builds the in-app browser's settings screen in code: two click-only entries, one keyed for
 * deleting cookies and one for clearing the cache, whose clicks go to DelegatingCallback and
 * ActionHandler with this fragment. onCreatePreferences fills the screen before the view exists,
 * and onViewCreated then sets coordinatorLayout, so it is set before any entry can be clicked.
 */
package com.quareto.ui.downloadmanager.ui.settings.sections;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.quareto.R;

import app.callbacks.ActionHandler;
import app.callbacks.DelegatingCallback;

/**
 * The in-app browser's settings: deleting the browser's cookies, clearing its web storage (the
 * cache). Messages show as snackbars on coordinatorLayout (the activity's coordinator layout, or
 * this fragment's view without one).
 */
public class BrowserSettingsFragment extends PreferenceFragmentCompat {
    /** The request code of this settings section. */
    public static final int REQUEST_CODE = 3;

    public View coordinatorLayout;

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        // No preference XML backs this screen, so rootKey is ignored.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        Preference deleteCookies = new Preference(requireContext());
        deleteCookies.setKey(getString(R.string.pref_key_browser_delete_cookies));
        deleteCookies.setTitle(R.string.pref_browser_delete_cookies);
        deleteCookies.setOnPreferenceClickListener(new DelegatingCallback(this, 0));
        screen.addPreference(deleteCookies);
        Preference clearCache = new Preference(requireContext());
        clearCache.setKey(getString(R.string.pref_key_browser_clear_cache));
        clearCache.setTitle(R.string.pref_browser_clear_cache);
        clearCache.setOnPreferenceClickListener(new ActionHandler(this));
        screen.addPreference(clearCache);
        setPreferenceScreen(screen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The coordinator is looked up in the activity rather than in this fragment's view; if the
        // activity has none, the fragment's own view is used instead.
        View coordinator = requireActivity().findViewById(R.id.coordinator_layout);
        coordinatorLayout = coordinator != null ? coordinator : view;
    }
}
