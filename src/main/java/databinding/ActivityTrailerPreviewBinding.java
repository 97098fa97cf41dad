/*
 * Resolves the trailer preview's eight views once by id. bind wraps a view inflated elsewhere, and
 * inflate builds activity_trailer_preview and hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of activity_trailer_preview.xml: the trailer preview's title, details and play button. */
public class ActivityTrailerPreviewBinding extends ViewDataBinding {
    /**
     * rootLayout is typed as plain View, so any view class declared at root_layout is accepted
     * without a cast failure.
     */
    public final View rootLayout;
    public final ImageView logoImage;
    public final TextView textTitle;
    public final TextView textGenres;
    public final RatingBar ratingBar;
    public final TextView textRating;
    public final TextView textOverview;
    public final Button playButton;

    protected ActivityTrailerPreviewBinding(View root) {
        super(root);
        rootLayout = root.findViewById(R.id.root_layout);
        logoImage = root.findViewById(R.id.logo_image);
        textTitle = root.findViewById(R.id.text_title);
        textGenres = root.findViewById(R.id.text_genres);
        ratingBar = root.findViewById(R.id.rating_bar);
        textRating = root.findViewById(R.id.text_rating);
        textOverview = root.findViewById(R.id.text_overview);
        playButton = root.findViewById(R.id.play_button);
    }

    public static ActivityTrailerPreviewBinding bind(View view) {
        return new ActivityTrailerPreviewBinding(view);
    }

    /**
     * With a null parent the inflated root is unattached and its layout params unresolved, so the
     * caller adds it, for example through setContentView(binding.getRoot()).
     */
    public static ActivityTrailerPreviewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_trailer_preview, null, false));
    }
}
