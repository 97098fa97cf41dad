package listeners;

import android.content.Intent;
import android.view.View;

import com.quareto.ui.profile.EditProfileActivity;

/**
 * Click listener of the edit-profile screen. kind 4: the avatar button, which opens the system
 * image picker (through PicturePickActivity, which answers the picture as a file); its result comes
 * back in EditProfileActivity.onActivityResult.
 */
public final class ProfileClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ProfileClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                EditProfileActivity activity = (EditProfileActivity) owner;
                activity.startActivityForResult(new Intent(activity, PicturePickActivity.class),
                        EditProfileActivity.REQUEST_CODE);
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
