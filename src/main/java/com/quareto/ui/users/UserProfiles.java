package com.quareto.ui.users;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import app.managers.AuthManager;
import app.profiles.NavSettings;

import com.applovin.impl.gy_2;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.di.Injectable;
import com.quareto.ui.profile.EditProfileActivity;

import core.ActivityInitializer;

import javax.inject.Inject;

/**
 * The profiles screen that the home screen opens when the settings' profile mode is 1: the
 * account itself (a tap edits it), its profiles from the server (a tap watches as that profile),
 * the add button (up to the settings' profile limit: ContextMenuClickListener kind 5, then a name)
 * and the edit button (OptionClickListener kind 1), whose edit mode lets a tap rename or delete a
 * profile.
 */
public class UserProfiles extends AppCompatActivity implements Injectable {

    @Inject
    public ApiService networkHelper;
    @Inject
    public AuthManager authManager;
    @Inject
    public repository.AnimeRepository animeRepository;
    /** The account's profiles. */
    public ProfileSectionState adapter;
    public NavSettings viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profiles);
        TextView title = findViewById(R.id.profiles_title);
        viewModel.title.set(getString(R.string.manage_profiles));
        title.setText(viewModel.title.get());
        viewModel.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                title.setText(viewModel.title.get());
            }
        });
        findViewById(R.id.profile_name).setOnClickListener(v -> startActivity(new Intent(this, EditProfileActivity.class)));
        adapter = new ProfileSectionState(this, animeRepository, authManager);
        adapter.setViewModel(viewModel);
        RecyclerView list = findViewById(R.id.profiles_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel.profiles.observe(this, adapter::setProfiles);
        viewModel.error.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        viewModel.createProfileRequest.observe(this, requested -> {
            if (Boolean.TRUE.equals(requested)) {
                viewModel.createProfileRequest.setValue(false);
                showAddDialog();
            }
        });
        findViewById(R.id.add_profile).setOnClickListener(new app.misc.ContextMenuClickListener(this, 5));
        findViewById(R.id.edit_profiles).setOnClickListener(new app.listeners3.OptionClickListener(this, 1));
    }

    /** Asks for the new profile's name; the server adds it. */
    private void showAddDialog() {
        Dialog dialog = new Dialog(this);
        gy_2.c(dialog, 1, R.layout.dialog_edit_profile_item, true);
        EditText name = dialog.findViewById(R.id.et_profile_name);
        dialog.findViewById(R.id.bt_delete).setVisibility(android.view.View.GONE);
        ((TextView) dialog.findViewById(R.id.bt_rename)).setText(R.string.add_profile);
        dialog.findViewById(R.id.bt_rename).setOnClickListener(v -> {
            viewModel.addProfile(name.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return, so an edited name shows.
        UserAuthInfo user = authManager.getUserInfo();
        ((TextView) findViewById(R.id.profile_name)).setText(user.getName());
        ((TextView) findViewById(R.id.profile_email)).setText(user.getEmail());
        viewModel.load();
    }
}
