/*
 * Receives a resume record from a reactive stream and shows how far the current user got in the
 * item bound to a stream loader's row. On a match it shows the progress bar and the formatted
 * remaining time. On a mismatch, a missing position or an error, it only hides the remaining-time
 * text.
 */
package app.listeners;

import android.annotation.SuppressLint;

import app.databinding.ItemVideoEpisodeBinding;
import app.misc.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.quareto.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

public final class ResumeSubscriber implements Observer {
    public final MovieStreamController.StreamLoader outer;

    public ResumeSubscriber(MovieStreamController.StreamLoader outer) {
        this.outer = outer;
    }

    @Override
    @SuppressLint("TimberArgCount")
    public final void onNext(@NotNull Object o) {
        Resume resume = (Resume) o;
        Integer resumePosition = resume.getResumePosition();
        MovieStreamController.StreamLoader streamLoader = this.outer;
        // The null check on the user id runs before intValue() unboxes it below.
        if (resumePosition != null && streamLoader.outer.authManager.getUserInfo().getId() != null) {
            MovieStreamController movieStreamController = streamLoader.outer;
            // Progress is only shown for the current user on this device
            if (movieStreamController.authManager.getUserInfo().getId().intValue() == resume.getUserResumeId()
                    && resume.getDeviceId().equals(AppUtils.getDeviceId(movieStreamController.context))) {
                // The 100.0 makes the arithmetic double, so 1800 of 7200 gives 25.0 and the cast
                // sets progress 25; fractions are truncated, so 33.3 becomes 33.
                double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                ItemVideoEpisodeBinding binding = streamLoader.binding;
                binding.progressLayout.setVisibility(0);
                binding.progressBar.setProgress((int) progress);
                binding.timeRemaining.setText(AppUtils.formatDuration(
                        com.criteo.publisher.r0_2.b(resume, resume.getMovieDuration().intValue()), true));
                return;
            }
        }
        streamLoader.binding.timeRemaining.setVisibility(8);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable th) {
        // Errors leave the progress bar untouched and hide only the time text.
        this.outer.binding.timeRemaining.setVisibility(8);
    }
}
