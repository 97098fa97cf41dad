package splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseApplication;

import com.quareto.R;
import com.quareto.ui.streaming.ActionRouterOnClickListener;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The first-launch language list: one row per language code, showing the language in its own
 * name, the stored choice checked. Tapping a row applies and stores that language (the language
 * branch of ActionRouterOnClickListener), then recreates the screen in it.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /** The screen that shows the list; it is recreated when a language is chosen. */
    public final Activity activity;
    public List<String> languages = Collections.emptyList();
    public Context context;
    public SharedPreferences.Editor editor;

    public LanguageAdapter(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /** The code stored by an earlier choice, or null. */
    public String selectedLanguage() {
        return BaseApplication.preferences(activity).getString(BaseApplication.PREF_LANGUAGE, null);
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        String code = languages.get(position);
        holder.name.setText(displayName(code));
        holder.check.setChecked(code.equals(selectedLanguage()));
        holder.itemView.setOnClickListener(new ActionRouterOnClickListener(3, holder, code));
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.size();
    }

    /** "pt-rBR" gives "português (Brasil)": the language and country named in that language. */
    static String displayName(String code) {
        String[] parts = code.split("-r?", 2);
        Locale locale = parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(code);
        String name = locale.getDisplayName(locale);
        return name.isEmpty() ? code : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageAdapter adapter;
        public final TextView name;
        public final RadioButton check;

        public LanguageViewHolder(LanguageAdapter adapter, View row) {
            super(row);
            this.adapter = adapter;
            this.name = row.findViewById(R.id.language_name);
            this.check = row.findViewById(R.id.language_check);
        }
    }
}
