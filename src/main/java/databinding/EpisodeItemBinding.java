package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of res/layout/episode_item.xml, written by hand: one episode row of the anime screen, its
 * name, overview, resume progress (a bar and the time left) and menu button.
 */
public class EpisodeItemBinding extends ViewDataBinding {
    public final TextView episodeName;
    public final TextView episodeOverview;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView timeText;
    public final Button episodeMore;
    /** progressBar and timeText under the names the resume observer (ResumeProgressObserver2) reads. */
    public final ProgressBar resumeProgressBar;
    public final TextView resumeTimeText;

    protected EpisodeItemBinding(View root) {
        super(root);
        episodeName = root.findViewById(R.id.episode_name);
        episodeOverview = root.findViewById(R.id.episode_overview);
        progressContainer = root.findViewById(R.id.progress_container);
        progressBar = root.findViewById(R.id.progress_bar);
        timeText = root.findViewById(R.id.time_text);
        episodeMore = root.findViewById(R.id.episode_more);
        resumeProgressBar = progressBar;
        resumeTimeText = timeText;
    }

    public static EpisodeItemBinding bind(View root) {
        return new EpisodeItemBinding(root);
    }

    public static EpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.episode_item, parent, attach));
    }
}
