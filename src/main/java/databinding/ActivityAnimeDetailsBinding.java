package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/** Binding of res/layout/activity_anime_details.xml, written by hand: the related titles' row. */
public class ActivityAnimeDetailsBinding extends ViewDataBinding {

    public final RecyclerView relatedRecyclerView;
    public final TextView noRelatedFound;
    /** Adds the anime to (or shows it in) the watchlist. */
    public final android.widget.ImageView favoriteButton;
    /** The episodes of the season picked in the spinner. */
    public final RecyclerView recyclerViewEpisodes;
    /** The continue-watching row: title, progress, time left and its play button. */
    public final android.widget.LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final android.widget.ProgressBar resumeProgressBar;
    public final TextView timeRemaining;
    public final View resumePlay;
    /** Holds the native ad. */
    public final android.widget.FrameLayout adContainer;

    protected ActivityAnimeDetailsBinding(View root) {
        super(root);
        relatedRecyclerView = root.findViewById(R.id.related_recycler_view);
        noRelatedFound = root.findViewById(R.id.no_related_found);
        favoriteButton = root.findViewById(R.id.favorite_button);
        recyclerViewEpisodes = root.findViewById(R.id.recycler_view_episodes);
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeTitle = root.findViewById(R.id.resume_title);
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        timeRemaining = root.findViewById(R.id.time_remaining);
        resumePlay = root.findViewById(R.id.resume_play);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static ActivityAnimeDetailsBinding bind(View root) {
        return new ActivityAnimeDetailsBinding(root);
    }

    public static ActivityAnimeDetailsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_anime_details, null, false));
    }
}
