package com.quareto.ui.users;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.managers.AuthManager;
import app.model.ProfileItem;
import app.ui.browse.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's profiles to choose from: one row a profile's name. Choosing one asks the server
 * for the account as that profile (ActionClickListener kind 3), then ProfileObserver makes it the
 * active profile.
 */
public class ProfileSectionState extends RecyclerView.Adapter<ProfileSectionState.Holder> {

    public final Context context;
    public final repository.AnimeRepository animeRepository;
    public final AuthManager authManager;
    public final List<ProfileItem> items = new ArrayList<>();

    public ProfileSectionState(Context context, repository.AnimeRepository animeRepository, AuthManager authManager) {
        this.context = context;
        this.animeRepository = animeRepository;
        this.authManager = authManager;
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
        holder.name.setOnClickListener(new ActionClickListener(3, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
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
