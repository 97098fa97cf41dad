package app.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.model.media.Resume;

import java.util.List;

/**
 * The home screen's continue-watching row: one title per watched entry (items are set from
 * outside, newest first), with how far it was watched (its resume record in historyDao); a tap
 * reopens the title's details screen.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ItemHolder> {

    public List<History> items;
    /** The resume records kept on the device. */
    public app.database.HistoryDao historyDao;

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ProgressBar progress;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.download_name);
            progress = itemView.findViewById(R.id.download_progress);
            itemView.findViewById(R.id.download_menu).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        History history = items.get(position);
        holder.title.setText(history.getTitle());
        Resume resume = historyDao == null ? null : historyDao.findById(Integer.parseInt(history.getId())).getValue();
        boolean started = resume != null && resume.getResumePosition() != null && resume.getMovieDuration() != null
                && resume.getMovieDuration() > 0;
        holder.progress.setProgress(started ? (int) (100L * resume.getResumePosition() / resume.getMovieDuration()) : 0);
        Class<?> screen = "1".equals(history.type) ? com.quareto.ui.seriedetails.SerieDetailsActivity.class
                : "anime".equals(history.type) ? com.quareto.ui.animes.AnimeDetailsActivity.class
                : com.quareto.ui.moviedetails.MovieDetailsActivity.class;
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), screen).putExtra("movie", history.media)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
