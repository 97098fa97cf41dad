package cast;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener6;
import app.listeners2.ContentRepository;
import app.network.interceptors.MediaApi;
import androidx.paging.PagedList;

import com.quareto.data.model.languages.Languages;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's row of languages (items and context are set by the home screen's data
 * observer); tapping one opens the sheet of its titles (ActionClickListener6 kind 2), which
 * selectedGenre (the tapped language's id) drives.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    public Context context;
    public final MediaApi api;
    /** The id of the language whose titles the sheet shows. */
    public final MutableLiveData<String> selectedGenre = new MutableLiveData<>();
    /** The sheet's grid of titles. */
    public final ContentRepository repository = new ContentRepository();
    public final PagedList.Config config = new PagedList.Config.Builder().setPageSize(12).build();
    public List<Languages> items = new ArrayList<>();

    public CastAdapter(Context context, MediaApi api) {
        this.context = context;
        this.api = api;
    }


    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CastViewHolder(this, name);
    }

    @Override
    public void onBindViewHolder(@NonNull CastViewHolder holder, int position) {
        Languages languages = items.get(position);
        holder.name.setText(languages.getName());
        holder.itemView.setOnClickListener(new ActionClickListener6(holder, languages.getName(), languages, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of the row (the decompiled name of the outer instance). */
        public final CastAdapter this$0;
        public final TextView name;

        public CastViewHolder(CastAdapter adapter, TextView name) {
            super(name);
            this.this$0 = adapter;
            this.name = name;
        }
    }
}
