package com.quareto.ui.users;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.managers.AuthManager;
import app.model.ProfileItem;
import app.ui.browse.ActionClickListener;

import com.applovin.impl.gy_2;
import com.quareto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's profiles to choose from: one row a profile's name. Choosing one asks the server
 * for the account as that profile (ActionClickListener kind 3), then ProfileObserver makes it the
 * active profile. In the view model's edit mode a row opens the profile's rename and delete dialog
 * instead.
 */
public class ProfileSectionState extends RecyclerView.Adapter<ProfileSectionState.Holder> {

    public final Context context;
    public final repository.AnimeRepository animeRepository;
    public final AuthManager authManager;
    public final List<ProfileItem> items = new ArrayList<>();
    /** The profiles' view model whose edit mode the rows follow (none: rows only choose). */
    public app.profiles.NavSettings viewModel;

    public ProfileSectionState(Context context, repository.AnimeRepository animeRepository, AuthManager authManager) {
        this.context = context;
        this.animeRepository = animeRepository;
        this.authManager = authManager;
    }

    /** Makes the rows follow the view model's edit mode. */
    public void setViewModel(app.profiles.NavSettings viewModel) {
        this.viewModel = viewModel;
        viewModel.editMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyDataSetChanged();
            }
        });
    }

    public void setProfiles(List<ProfileItem> profiles) {
        items.clear();
        if (profiles != null) {
            items.addAll(profiles);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(this, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProfileItem item = items.get(position);
        holder.item = item;
        holder.name.setText(item.getName());
        if (viewModel != null && Boolean.TRUE.equals(viewModel.editMode.get())) {
            holder.name.setOnClickListener(v -> showEditDialog(item));
        } else {
            holder.name.setOnClickListener(new ActionClickListener(3, holder, item));
        }
    }

    /** A profile's dialog in edit mode: rename it to the name typed, or delete it. */
    private void showEditDialog(ProfileItem item) {
        Dialog dialog = new Dialog(context);
        gy_2.c(dialog, 1, R.layout.dialog_edit_profile_item, true);
        EditText name = dialog.findViewById(R.id.et_profile_name);
        name.setText(item.getName());
        dialog.findViewById(R.id.bt_rename).setOnClickListener(v -> {
            viewModel.renameProfile(item.getId(), name.getText().toString());
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_delete).setOnClickListener(v -> {
            viewModel.deleteProfile(item.getId());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** What the section's state is handed to (app.callbacks.CallbackAdapter is one). */
    public interface StateCallback {
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ProfileSectionState profileState;
        public final TextView name;
        /** The profile this row shows. */
        public ProfileItem item;

        public Holder(ProfileSectionState profileState, TextView name) {
            super(name);
            this.profileState = profileState;
            this.name = name;
        }
    }
}
