package com.quareto.ui.users;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The profiles screen's list of the account's added profiles: one row a profile's name. */
public class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileHolder> {

    public final List<String> names = new ArrayList<>();

    /** Shows the given profile names in place of the ones shown. */
    public void submitList(List<String> profiles) {
        names.clear();
        names.addAll(profiles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ProfileHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static final class ProfileHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ProfileHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
