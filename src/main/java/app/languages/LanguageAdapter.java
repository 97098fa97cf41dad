package app.languages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.data.model.languages.Languages;

import java.util.List;

/**
 * The home screen's languages row: the names of the languages the catalogue holds. items and
 * activity are set from outside; a null list shows nothing.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    public List<Languages> items;
    public Context activity;

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class LanguageHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public LanguageHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.language_name);
            itemView.findViewById(R.id.language_check).setVisibility(View.GONE);
        }
    }
}
