/*
 * Looks up each view of the edit-profile layout once, by id, when the binding is built, and keeps
 * it in a public final field for the screen to use directly. bind(root) is only a shortcut to the
 * constructor, and the root must already be inflated from that layout.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quareto.R;

/**
 * Binding of activity_edit_profile.xml, written by hand: the views the edit-profile screen uses.
 * saveButton is the update button and loader the progress bar (the save result shows one and
 * hides the other again).
 */
public class ActivityEditProfileBinding extends ViewDataBinding {

    public final ViewGroup rootLayout;
    public final ImageView profileImage;
    public final ImageView userAvatar;
    public final ImageView closeButton;
    public final Button avatarButton;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final Button updateButton;
    public final ProgressBar progressBar;

    /**
     * Builds a fresh binding on every call with nothing cached, so call it once per inflated root
     * and keep the result.
     */
    public static ActivityEditProfileBinding bind(View root) {
        return new ActivityEditProfileBinding(root);
    }

    public ActivityEditProfileBinding(View root) {
        super(root);
        // findViewById returns null when the root has no view with that id, so a layout missing
        // one of these ids leaves the matching field null instead of failing here.
        rootLayout = root.findViewById(R.id.root_layout);
        profileImage = root.findViewById(R.id.profile_image);
        userAvatar = root.findViewById(R.id.user_avatar);
        closeButton = root.findViewById(R.id.close_button);
        avatarButton = root.findViewById(R.id.avatar_button);
        nameLayout = root.findViewById(R.id.til_name);
        emailLayout = root.findViewById(R.id.til_email);
        passwordLayout = root.findViewById(R.id.til_password);
        updateButton = root.findViewById(R.id.update_button);
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
