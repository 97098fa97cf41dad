/*
 * Holds final references to the series details screen's views, each resolved by id once when the
 * binding is built around an already inflated root. Nothing here inflates, observes or updates
 * anything. Callers set text, images and listeners through the public fields and decide what
 * shows.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/**
 * Binding of res/layout/activity_serie_details.xml, written by hand: the views of the series
 * details screen that the code reaches through the binding.
 */
public class ActivitySerieDetailsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final ImageView backgroundImage;
    public final ImageView posterImage;
    /**
     * Title, year, genre, overview and rating each have their own TextView, and textRating is
     * separate from ratingBar, so the number and the stars are updated independently.
     */
    public final TextView textSerieTitle;
    public final TextView textReleaseYear;
    public final TextView textGenre;
    public final TextView textOverview;
    public final TextView textRating;
    public final RatingBar ratingBar;
    public final TextView premiumBadge;
    public final Button buttonRate;
    public final LinearLayout favoriteButton;
    public final ImageView favoriteIcon;
    public final Button trailerButton;
    public final Button buttonShare;
    public final Button buttonComments;
    public final Button buttonReport;
    /** The resume row: the last episode watched, and its play button. */
    public final LinearLayout historyContainer;
    /**
     * Declared with its full class name because FrameLayout is not among the imports.
     */
    public final android.widget.FrameLayout adContainer;
    public final TextView resumeText;
    /** The resume row's kept position, as a part of the episode. */
    public final android.widget.ProgressBar historyProgress;
    public final Button playButton;
    public final Spinner seasonsSpinner;
    /** The episode order button and its icon. */
    public final LinearLayout toggleButton;
    public final ImageView toggleIcon;
    public final RecyclerView recyclerViewEpisodes;
    /**
     * The back button and the scrolled title are their own fields, backButton and titleText, and
     * are not reached through this Toolbar.
     */
    public final Toolbar toolbar;
    public final Button backButton;
    /** The toolbar's title, shown once the page has scrolled. */
    public final TextView titleText;

    /**
     * Each findViewById runs once here, so the fields keep the views present at construction and a
     * view later swapped into the hierarchy is not picked up. An id absent from root leaves its
     * field null instead of failing, while a view of the wrong class throws ClassCastException on
     * assignment.
     */
    protected ActivitySerieDetailsBinding(View root) {
        super(root);
        rootLayout = root.findViewById(R.id.root_layout);
        scrollView = root.findViewById(R.id.scroll_view);
        backgroundImage = root.findViewById(R.id.background_image);
        posterImage = root.findViewById(R.id.poster_image);
        textSerieTitle = root.findViewById(R.id.text_serie_title);
        textReleaseYear = root.findViewById(R.id.text_release_year);
        textGenre = root.findViewById(R.id.text_genre);
        textOverview = root.findViewById(R.id.text_overview);
        textRating = root.findViewById(R.id.text_rating);
        ratingBar = root.findViewById(R.id.rating_bar);
        premiumBadge = root.findViewById(R.id.premium_badge);
        buttonRate = root.findViewById(R.id.button_rate);
        favoriteButton = root.findViewById(R.id.favorite_button);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        trailerButton = root.findViewById(R.id.trailer_button);
        buttonShare = root.findViewById(R.id.button_share);
        buttonComments = root.findViewById(R.id.button_comments);
        buttonReport = root.findViewById(R.id.button_report);
        historyContainer = root.findViewById(R.id.history_container);
        adContainer = root.findViewById(R.id.ad_container);
        resumeText = root.findViewById(R.id.resume_text);
        historyProgress = root.findViewById(R.id.history_progress);
        playButton = root.findViewById(R.id.play_button);
        seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        toggleButton = root.findViewById(R.id.toggle_button);
        toggleIcon = root.findViewById(R.id.toggle_icon);
        recyclerViewEpisodes = root.findViewById(R.id.recycler_view_episodes);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
    }

    /**
     * Builds a new binding on every call and repeats all thirty lookups. It does not inflate, so
     * root must already hold this layout, and keeping one instance per root avoids redoing the
     * lookups.
     */
    public static ActivitySerieDetailsBinding bind(View root) {
        return new ActivitySerieDetailsBinding(root);
    }
}
