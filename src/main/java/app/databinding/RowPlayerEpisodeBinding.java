/*
 * Wraps an inflated row_player_episode view, whose root is itself the row's LinearLayout, and
 * finds the episode name, the resume progress bar and the time-left text by id. bind wraps a view
 * that is already inflated, while inflate goes through ViewDataBinding.inflateInternal with the
 * layout and the binding component.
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
 * Binding of row_player_episode.xml: one episode in the player's episode list, with how far the
 * user got into it.
 */
public class RowPlayerEpisodeBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView episodeName;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;

    protected RowPlayerEpisodeBinding(View root) {
        super(root);
        // The cast throws ClassCastException when the layout's root is not a LinearLayout.
        this.rootLayout = (LinearLayout) root;
        this.episodeName = root.findViewById(R.id.episode_name);
        this.resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        this.timeRemaining = root.findViewById(R.id.time_remaining);
    }

    public static RowPlayerEpisodeBinding bind(View view) {
        return new RowPlayerEpisodeBinding(view);
    }

    public static RowPlayerEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent, Object bindingComponent) {
        // The binding returned is cast to this class, so a binding of another type for this layout
        // would throw.
        return (RowPlayerEpisodeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.row_player_episode, parent, attachToParent, bindingComponent);
    }
}
