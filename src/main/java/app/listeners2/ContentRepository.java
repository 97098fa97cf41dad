package app.listeners2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's list of titles (the see-all lists): one row a title, showing its title, or its
 * name for series, anime and channels.
 */
public class ContentRepository extends RecyclerView.Adapter<ContentRepository.TitleHolder> {

    public final List<Media> items = new ArrayList<>();

    /** Shows the given titles in place of the ones shown. */
    public void submitList(List<Media> media) {
        items.clear();
        if (media != null) {
            items.addAll(media);
        }
        notifyDataSetChanged();
    }

    /** Shows the titles of a loaded list (app.paging.Plan2) in place of the ones shown. */
    @SuppressWarnings("unchecked")
    public void updatePlan(app.paging.Plan2 plan) {
        List<Media> media = new ArrayList<>();
        for (Object item : plan) {
            media.add((Media) item);
        }
        submitList(media);
    }

    /** updatePlan under the name the home screen's see-all grid (GridLayoutObserver) uses. */
    public void submitList(app.paging.Plan2 plan) {
        updatePlan(plan);
    }

    /** updatePlan under the name the network dialog's observer (ProgressObserver kind 1) uses. */
    public void setItems(app.paging.Plan2 plan) {
        updatePlan(plan);
    }

    /** updatePlan under the name the genre dialog's observer (SwitchingObserver kind 0) uses. */
    public void submitItems(app.paging.Plan2 plan) {
        updatePlan(plan);
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TitleHolder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        Media media = items.get(position);
        holder.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
