package com.quareto.ui.users;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import app.managers.AuthManager;

import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.di.Injectable;
import com.quareto.ui.profile.EditProfileActivity;

import core.ActivityInitializer;

import javax.inject.Inject;

/**
 * The profiles screen that the home screen opens when the settings' profile mode is 1: it shows
 * the signed-in account's profile (name and email); a tap on it opens profile editing.
 */
public class UserProfiles extends AppCompatActivity implements Injectable {

    @Inject
    public ApiService networkHelper;
    @Inject
    public AuthManager authManager;
    /** The account's added profiles; the add button asks for another (ContextMenuClickListener). */
    public final ProfilesAdapter adapter = new ProfilesAdapter();
    public ProfilesViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profiles);
        TextView title = findViewById(R.id.profiles_title);
        title.setText(R.string.manage_profiles);
        TextView name = findViewById(R.id.profile_name);
        name.setOnClickListener(v -> startActivity(new Intent(this, EditProfileActivity.class)));
        android.content.SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ProfilesViewModel.class);
        viewModel.profiles.observe(this, adapter::submitList);
        viewModel.createProfileRequest.observe(this, requested -> {
            if (Boolean.TRUE.equals(requested)) {
                viewModel.createProfileRequest.setValue(false);
                viewModel.createProfile(preferences);
            }
        });
        viewModel.load(preferences);
        androidx.recyclerview.widget.RecyclerView list = findViewById(R.id.profiles_list);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.add_profile).setOnClickListener(new app.misc.ContextMenuClickListener(this, 5));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return, so an edited name shows.
        UserAuthInfo user = authManager.getUserInfo();
        ((TextView) findViewById(R.id.profile_name)).setText(user.getName());
        ((TextView) findViewById(R.id.profile_email)).setText(user.getEmail());
    }
}
