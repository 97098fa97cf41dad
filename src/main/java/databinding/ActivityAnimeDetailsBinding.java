/*
 * Holds direct references to the anime details screen's views, each looked up by id once when the
 * binding is built. inflate creates the layout's view tree with no parent and hands its root to
 * bind, which only runs the constructor. A caller that already has the inflated view can call bind
 * directly. Every field is final and set only in the constructor, so the binding reflects the tree
 * it was built on and has to be rebuilt if that tree is replaced.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.quareto.R;

/** Binding of res/layout/activity_anime_details.xml, written by hand: the anime details screen's views. */
public class ActivityAnimeDetailsBinding extends ViewDataBinding {

    /**
     * The related titles list and the text for when it is empty; like every field here, either is
     * null if the inflated layout lacks its id, because findViewById returns null rather than
     * throwing.
     */
    public final RecyclerView relatedRecyclerView;
    public final TextView noRelatedFound;
    /** Adds the anime to (or shows it in) the favourites; favoriteIcon and favoriteImage are the same view. */
    public final ImageView favoriteButton;
    /** The episodes of the season picked in the spinner. */
    public final RecyclerView recyclerViewEpisodes;
    /** The continue-watching row: title, progress, time left and its play button. */
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;
    public final View resumePlay;
    /**
     * Four separate ad hosts, each found by its own id; the binding only finds them, and nothing
     * here chooses which one is used.
     */
    public final FrameLayout adContainer;
    public final FrameLayout bannerContainer;
    public final FrameLayout nativeAdContainer;
    public final FrameLayout maxNativeAdContainer;
    public final ImageView backdropImage;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView seasonsText;
    public final TextView yearText;
    public final TextView overviewText;
    public final TextView ratingText;
    public final TextView genreText;
    public final TextView viewsText;
    public final TextView ratingValueText;
    /**
     * seasonsSpinner is typed as the chivorn SmartMaterialSpinner, so the layout must declare that
     * widget class at seasons_spinner or the constructor's assignment fails.
     */
    public final SmartMaterialSpinner seasonsSpinner;
    public final RatingBar ratingBar;
    /**
     * The certification text, its layout and its divider are found separately, so showing or
     * hiding the certification needs each of the three handled.
     */
    public final TextView certificationText;
    public final LinearLayout certificationLayout;
    public final View certificationDivider;
    public final TextView typeBadge;
    /** The comments row (its button and count). */
    public final LinearLayout commentsButton;
    public final TextView commentsCount;
    /**
     * Six buttons whose names do not tie them to an action; all are typed Button, so the ids they
     * use must point at Button widgets or subclasses of it.
     */
    public final Button searchButton;
    public final Button menuButton;
    public final Button secondaryButton;
    public final Button primaryButton;
    public final Button optionsButton;
    public final Button moreButton;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final AppBarLayout appBar;
    public final TextView toolbarTitle;
    public final RecyclerView recyclerCast;

    protected ActivityAnimeDetailsBinding(View root) {
        // findViewById is generic, so each assignment below casts to the field's type; a layout
        // whose view at an id has another class fails here with ClassCastException, when the
        // binding is built, rather than later when the field is used.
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
        bannerContainer = root.findViewById(R.id.banner_container);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
        maxNativeAdContainer = root.findViewById(R.id.max_native_ad_container);
        backdropImage = root.findViewById(R.id.backdrop_image);
        coverImage = root.findViewById(R.id.cover_image);
        titleText = root.findViewById(R.id.title_text);
        seasonsText = root.findViewById(R.id.seasons_text);
        yearText = root.findViewById(R.id.year_text);
        overviewText = root.findViewById(R.id.overview_text);
        ratingText = root.findViewById(R.id.rating_text);
        genreText = root.findViewById(R.id.genre_text);
        viewsText = root.findViewById(R.id.views_text);
        ratingValueText = root.findViewById(R.id.rating_value_text);
        seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        ratingBar = root.findViewById(R.id.rating_bar);
        certificationText = root.findViewById(R.id.certification_text);
        certificationLayout = root.findViewById(R.id.certification_layout);
        certificationDivider = root.findViewById(R.id.certification_divider);
        typeBadge = root.findViewById(R.id.type_badge);
        commentsButton = root.findViewById(R.id.comments_button);
        commentsCount = root.findViewById(R.id.comments_count);
        searchButton = root.findViewById(R.id.search_button);
        menuButton = root.findViewById(R.id.menu_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        primaryButton = root.findViewById(R.id.primary_button);
        optionsButton = root.findViewById(R.id.options_button);
        moreButton = root.findViewById(R.id.more_button);
        scrollView = root.findViewById(R.id.scroll_view);
        toolbar = root.findViewById(R.id.toolbar);
        appBar = root.findViewById(R.id.app_bar);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        recyclerCast = root.findViewById(R.id.recycler_cast);
    }

    public static ActivityAnimeDetailsBinding bind(View root) {
        return new ActivityAnimeDetailsBinding(root);
    }

    public static ActivityAnimeDetailsBinding inflate(LayoutInflater inflater) {
        // Passing null as parent with attachToRoot false returns the unattached root of the
        // layout; layout_ attributes on that root produce no LayoutParams, since there is no
        // parent to make them.
        return bind(inflater.inflate(R.layout.activity_anime_details, null, false));
    }
}
