package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of row_substitle.xml: one link in the player's server list (app.ads.SubtitleAdapter),
 * its "language - server" title and the badge of a featured link.
 */
public class SubtitleRowBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView badge;

    protected SubtitleRowBinding(View root) {
        super(root);
        this.title = root.findViewById(R.id.title);
        this.badge = root.findViewById(R.id.badge);
    }

    public static SubtitleRowBinding bind(View view) {
        return new SubtitleRowBinding(view);
    }
}
