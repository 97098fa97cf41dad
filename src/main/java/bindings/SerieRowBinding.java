/*
 * Binds one episode row: inflate() inflates serie_row and passes the result to bind(), which runs
 * the protected constructor that looks up the eight row views by id. Because the constructor is
 * protected, outside callers go through bind or inflate.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of res/layout/serie_row.xml, written by hand: one episode row of the series screen, its
 * still, name, overview, resume progress and menu button.
 */
public class SerieRowBinding extends ViewDataBinding {
    public final LinearLayout episodeLayout;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final TextView episodeOverview;
    public final LinearLayout resumeLayout;
    public final ProgressBar resumeProgressBar;
    public final TextView resumeTimeText;
    public final Button episodeMore;

    protected SerieRowBinding(View root) {
        super(root);
        episodeLayout = root.findViewById(R.id.episode_layout);
        episodeImage = root.findViewById(R.id.episode_image);
        episodeTitle = root.findViewById(R.id.episode_title);
        episodeOverview = root.findViewById(R.id.episode_overview);
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        resumeTimeText = root.findViewById(R.id.resume_time_text);
        episodeMore = root.findViewById(R.id.episode_more);
    }

    public static SerieRowBinding bind(View root) {
        return new SerieRowBinding(root);
    }

    /**
     * attach is passed straight to LayoutInflater.inflate. When it is true and parent is given,
     * inflate returns the parent rather than the row, so every lookup then runs against the
     * parent's tree.
     */
    public static SerieRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.serie_row, parent, attach));
    }
}
