package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quareto.R;

/**
 * The home screen's top bar (in res/layout/fragment_home.xml), written by hand: the signed-in
 * user's picture and its frame.
 */
public class HomeToolbarBinding {

    public final FrameLayout userImageLayout;
    public final ImageView userImage;

    protected HomeToolbarBinding(View root) {
        userImageLayout = root.findViewById(R.id.user_image_layout);
        userImage = root.findViewById(R.id.user_image);
    }

    public static HomeToolbarBinding bind(View root) {
        return new HomeToolbarBinding(root);
    }
}
