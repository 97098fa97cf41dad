/*
 * Implements an RxJava observer for the edit-profile screen's user request. onNext reads the
 * activity's current binding, sets the name and email fields and loads the avatar with Glide;
 * onError only logs.
 */
package subscribers;

import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.profile.EditProfileActivity;

import bindings.ActivityEditProfileBinding;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Fills the edit-profile form with the signed-in user's name, email and picture once the server
 * has answered. Nothing is filled if the screen is already gone or the request failed.
 */
public final class ProfileObserver implements Observer<UserAuthInfo> {
    public final EditProfileActivity activity;

    public ProfileObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull UserAuthInfo user) {
        ActivityEditProfileBinding binding = activity.binding;
        // A null binding or a finishing activity drops the answer instead of writing into views
        // that may be gone.
        if (binding == null || activity.isFinishing()) {
            return;
        }
        EditText name = binding.nameLayout.getEditText();
        // A field is set only when both its EditText and the user's value exist; otherwise it
        // keeps what it shows.
        if (name != null && user.getName() != null) {
            name.setText(user.getName());
        }
        EditText email = binding.emailLayout.getEditText();
        if (email != null && user.getEmail() != null) {
            email.setText(user.getEmail());
        }
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            // Glide ties this load to the application's lifecycle rather than the activity's, and
            // caches the circle-cropped image on disk.
            Glide.with(activity.getApplicationContext()).load(user.getAvatar()).circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.userAvatar);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The form keeps its current contents.
        logging.Logger2.logger.e("In onError()%s", e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
