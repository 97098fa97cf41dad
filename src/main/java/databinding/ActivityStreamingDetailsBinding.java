/*
 * Holds the channel details screen's views, each found by id once when the binding is built. There
 * are two entry points. bind wraps a view inflated elsewhere, and inflate creates
 * activity_streaming_details itself and then passes it to bind, so both end in the same
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

/**
 * Binding of res/layout/activity_streaming_details.xml, written by hand: the views of the channel
 * details screen that the code reaches through the binding.
 */
public class ActivityStreamingDetailsBinding extends ViewDataBinding {

    public final ImageView favoriteIcon;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;
    public final TextView genreText;
    public final TextView viewsText;
    public final TextView premiumBadge;
    public final TextView emptyRelatedView;
    public final Button reportButton;
    public final Button playButton;
    /**
     * actionButton and mediaActionButton are ImageViews, unlike the Button fields, so they take
     * click listeners but not button text.
     */
    public final ImageView actionButton;
    public final ImageView mediaActionButton;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    /**
     * Three separate frames are looked up for ads: banner, general and native. Each is null if the
     * layout lacks its id.
     */
    public final FrameLayout bannerContainer;
    public final FrameLayout adContainer;
    public final FrameLayout nativeAdContainer;
    public final RecyclerView relatedRecyclerView;

    /**
     * A missing id leaves its field null, and a view of another class throws ClassCastException on
     * assignment. Either way the lookups are not repeated later.
     */
    protected ActivityStreamingDetailsBinding(View root) {
        super(root);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        overviewText = root.findViewById(R.id.overview_text);
        genreText = root.findViewById(R.id.genre_text);
        viewsText = root.findViewById(R.id.views_text);
        premiumBadge = root.findViewById(R.id.premium_badge);
        emptyRelatedView = root.findViewById(R.id.empty_related_view);
        reportButton = root.findViewById(R.id.report_button);
        playButton = root.findViewById(R.id.play_button);
        actionButton = root.findViewById(R.id.action_button);
        mediaActionButton = root.findViewById(R.id.media_action_button);
        progressBar = root.findViewById(R.id.progress_bar);
        contentLayout = root.findViewById(R.id.content_layout);
        bannerContainer = root.findViewById(R.id.banner_container);
        adContainer = root.findViewById(R.id.ad_container);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
        relatedRecyclerView = root.findViewById(R.id.related_recycler_view);
    }

    public static ActivityStreamingDetailsBinding bind(View view) {
        return new ActivityStreamingDetailsBinding(view);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's layout_ attributes have no
     * parent to resolve against. The caller must attach getRoot(), for example through
     * setContentView, before anything shows.
     */
    public static ActivityStreamingDetailsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_streaming_details, null, false));
    }
}
