package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of res/layout/activity_streaming_details.xml, written by hand: the views of the channel
 * details screen that the code reaches through the binding.
 */
public class ActivityStreamingDetailsBinding extends ViewDataBinding {

    public final ImageView favoriteIcon;

    protected ActivityStreamingDetailsBinding(View root) {
        super(root);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
    }

    public static ActivityStreamingDetailsBinding bind(View view) {
        return new ActivityStreamingDetailsBinding(view);
    }

    public static ActivityStreamingDetailsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_streaming_details, null, false));
    }
}
