/*
 * Holds the views of item_video_episode, found once by id: the row, the poster, the progress area
 * with its bar, and the time-left text. inflate inflates the layout and passes the result to bind,
 * and bind wraps a view that is already inflated. A view id missing from the layout leaves its
 * field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of item_video_episode.xml: a continue-watching row's poster, progress and time left.
 */
public class ItemVideoEpisodeBinding extends ViewDataBinding {
    /** The row itself (a cast started from the row is anchored on it). */
    public final LinearLayout rootLayout;
    /** The title's poster. */
    public final com.quareto.util.GridItemImageView imageView;
    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final TextView timeRemaining;

    protected ItemVideoEpisodeBinding(View root) {
        // Hands the root to ViewDataBinding, whose getRoot then returns it.
        super(root);
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.imageView = root.findViewById(R.id.image_view);
        this.progressLayout = root.findViewById(R.id.progress_layout);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.timeRemaining = root.findViewById(R.id.time_remaining);
    }

    public static ItemVideoEpisodeBinding bind(View root) {
        return new ItemVideoEpisodeBinding(root);
    }

    public static ItemVideoEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach goes to the inflater as is; with false the returned view is the row itself, which
        // bind then searches.
        return bind(inflater.inflate(R.layout.item_video_episode, parent, attach));
    }
}
