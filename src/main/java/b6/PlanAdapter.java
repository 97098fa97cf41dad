package b6;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.Media;

/**
 * Base of the in-player title lists: a list adapter of Media whose rows are diffed with the
 * callback given by the subclass.
 */
public abstract class PlanAdapter extends ListAdapter<Media, RecyclerView.ViewHolder> {

    protected PlanAdapter(DiffUtil.ItemCallback<Media> diffCallback) {
        super(diffCallback);
    }
}
