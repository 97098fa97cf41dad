/*
 * Holds typed references to the movie details screen's views, each found by id once in the
 * constructor and kept in a final field. inflate builds the layout with no parent and passes its
 * root to bind, which only calls the constructor, so both paths end in the same lookups. A missing
 * id leaves its field null, and a view of the wrong class makes construction fail.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quareto.R;

/**
 * Binding of res/layout/activity_movie_detail.xml, written by hand: the views of the movie details
 * screen that the code reaches through the binding.
 */
public class ActivityMovieDetailBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final ImageView posterImage;
    public final TextView textMovieTitle;
    public final TextView textOverview;
    public final TextView textGenre;
    public final TextView textReleaseYear;
    public final RecyclerView recyclerRelated;
    public final TextView textViews;
    public final TextView textRating;
    public final RatingBar ratingBar;
    /**
     * premiumBadge is an ImageView found by its own id; the binding sets no visibility, so its
     * state is whatever the layout declares until other code changes it.
     */
    public final ImageView premiumBadge;
    public final LinearLayout certificationContainer;
    public final TextView textCertification;
    public final View certificationDivider;
    public final Button buttonPlay;
    public final Button resumeButton;
    /**
     * Favourite and download are each split into a LinearLayout field and an ImageView field, so a
     * change of icon goes through favoriteIcon or downloadIcon, not through the LinearLayout
     * fields.
     */
    public final LinearLayout favoriteButton;
    public final ImageView favoriteIcon;
    public final LinearLayout downloadButton;
    public final ImageView downloadIcon;
    public final Button trailerButton;
    public final Button buttonShare;
    public final Button buttonReport;
    public final Button buttonReviews;
    public final Button buttonMore;
    public final RecyclerView recyclerCast;
    public final LinearLayout commentsLayout;
    public final TextView commentsCount;
    /**
     * Three ad containers are bound here, without the max native container that the anime details
     * binding has.
     */
    public final FrameLayout nativeAdContainer;
    public final FrameLayout adContainer;
    public final FrameLayout bannerContainer;
    public final NestedScrollView scrollView;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * backButton is a Button found by its own id, separate from the toolbar field.
     */
    public final Button backButton;
    public final TextView toolbarTitle;
    public final CoordinatorLayout rootLayout;

    protected ActivityMovieDetailBinding(View root) {
        super(root);
        backgroundImage = root.findViewById(R.id.background_image);
        posterImage = root.findViewById(R.id.poster_image);
        textMovieTitle = root.findViewById(R.id.text_movie_title);
        textOverview = root.findViewById(R.id.text_overview);
        textGenre = root.findViewById(R.id.text_genre);
        textReleaseYear = root.findViewById(R.id.text_release_year);
        recyclerRelated = root.findViewById(R.id.recycler_related);
        textViews = root.findViewById(R.id.text_views);
        textRating = root.findViewById(R.id.text_rating);
        ratingBar = root.findViewById(R.id.rating_bar);
        premiumBadge = root.findViewById(R.id.premium_badge);
        certificationContainer = root.findViewById(R.id.certification_container);
        textCertification = root.findViewById(R.id.text_certification);
        certificationDivider = root.findViewById(R.id.certification_divider);
        buttonPlay = root.findViewById(R.id.button_play);
        resumeButton = root.findViewById(R.id.resume_button);
        favoriteButton = root.findViewById(R.id.favorite_button);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        downloadButton = root.findViewById(R.id.download_button);
        downloadIcon = root.findViewById(R.id.download_icon);
        trailerButton = root.findViewById(R.id.trailer_button);
        buttonShare = root.findViewById(R.id.button_share);
        buttonReport = root.findViewById(R.id.button_report);
        buttonReviews = root.findViewById(R.id.button_reviews);
        buttonMore = root.findViewById(R.id.button_more);
        recyclerCast = root.findViewById(R.id.recycler_cast);
        commentsLayout = root.findViewById(R.id.comments_layout);
        commentsCount = root.findViewById(R.id.comments_count);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
        adContainer = root.findViewById(R.id.ad_container);
        bannerContainer = root.findViewById(R.id.banner_container);
        scrollView = root.findViewById(R.id.scroll_view);
        appBar = root.findViewById(R.id.app_bar);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.back_button);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        // rootLayout is looked up by id rather than cast from root: View.findViewById also matches
        // root itself, so this works whether root_layout is the inflated root or a view inside it,
        // and it is null if neither has that id.
        rootLayout = root.findViewById(R.id.root_layout);
    }

    public static ActivityMovieDetailBinding bind(View view) {
        return new ActivityMovieDetailBinding(view);
    }

    public static ActivityMovieDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout's root is returned unattached, and its layout_ attributes
        // produce no LayoutParams until it is added to a parent.
        return bind(inflater.inflate(R.layout.activity_movie_detail, null, false));
    }
}
