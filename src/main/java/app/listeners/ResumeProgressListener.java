/*
 * Observes a Resume record for a stream item and shows how far it has been watched. The progress
 * row appears only when the record has a resume position and belongs to the logged-in user on this
 * device. Otherwise, and on error, the remaining-time text is hidden. Subscription and completion
 * callbacks take no action.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.criteo.publisher.r0_2;
import com.quareto.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import app.misc.AppUtils;

public final class ResumeProgressListener implements nq.j_2 {
    public final MovieStreamController.StreamLoader owner;

    public ResumeProgressListener(MovieStreamController.StreamLoader owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("TimberArgCount")
    public final void a(@NotNull Object t) {
        Resume resume = (Resume) t;
        MovieStreamController.StreamLoader loader = this.owner;
        // All checks must pass: a non-null record and position, a non-null user id equal to the
        // record's user id, and a device id equal to this device's id.
        if (resume != null && resume.getResumePosition() != null
                && loader.outer.authManager.getUserInfo().getId() != null &&
                loader.outer.authManager.getUserInfo().getId().intValue() == resume.getUserId() &&
                resume.getDeviceId().equals(AppUtils.getDeviceId(loader.outer.context))) {
            // The math is done in double. Example: position 1800 of duration 7200 gives 25.0, and
            // the bar is set to 25 after the int cast truncates it.
            double percentage = resume.getResumePosition().intValue() * 100.0d / resume.getMovieDuration().intValue();
            loader.binding.progressLayout.setVisibility(View.VISIBLE);
            loader.binding.progressBar.setProgress((int) percentage);
            loader.binding.timeRemaining.setText(AppUtils.formatDuration(r0_2.b(resume, resume.getMovieDuration().intValue()), true));
        } else {
            loader.binding.timeRemaining.setVisibility(View.GONE);
        }
    }

    @Override
    public final void b(@NotNull oq.b_2 d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable th) {
        this.owner.binding.timeRemaining.setVisibility(View.GONE);
    }
}
