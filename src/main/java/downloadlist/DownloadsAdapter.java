package downloadlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.Download;

import java.util.ArrayList;
import java.util.List;

import app.repository.MediaRepository;

/**
 * The download list: one row per title, showing its title. download is the title being added; the
 * add step (ConfigFetchHandler2, run off the main thread) saves it through mediaRepository.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.Holder> {

    public final MediaRepository mediaRepository;
    public Download download;
    public final List<Download> items = new ArrayList<>();

    public DownloadsAdapter(MediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
    }

    /** Shows the saved downloads. */
    public void setItems(List<Download> downloads) {
        items.clear();
        items.addAll(downloads);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
