/*
 * Applies a Resume from an RxJava stream to the episode row's binding. When the value names this
 * episode and belongs to the current user, it fills the progress bar and the time text; otherwise
 * it resets the bar to 0 and hides both views. Errors and completion are ignored, so a failed load
 * leaves the views as they were.
 */
package app.details;

import android.annotation.SuppressLint;
import android.view.View;

import app.misc.AppUtils;

import com.criteo.publisher.r0_2;
import com.quareto.data.model.media.Resume;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import app.streams.StreamSource;

public final class ResumeProgressUpdater implements Observer<Resume> {
    public final AdController.AdHost host;
    public final StreamSource episode;

    public ResumeProgressUpdater(AdController.AdHost host, StreamSource episode) {
        this.host = host;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public void onNext(@NotNull Resume r) {
        String mediaId = r.getMediaId();
        AdController.AdHost host = this.host;
        // Show progress only for this episode and the current user
        if (mediaId != null && r.getPosition() != null) {
            String mediaId1 = r.getMediaId();
            int episodeId = this.episode.getId();
            // The media id must equal this episode's id as text, for example "42" for id 42.
            if (mediaId1.equals(String.valueOf(episodeId))) {
                String userId = AppUtils.getUserId(host.fragment.context);
                if (userId.equals(String.valueOf(r.getUserId()))) {
                    // Example: position 90 and duration 360 give 9000.0 / 360 = 25.0, shown as 25.
                    // A null duration throws NullPointerException when it is unboxed.
                    double position1 = r.getPosition() * 100.0;
                    double percent = position1 / (double) r.getDuration();
                    host.binding.progressBar.setVisibility(View.VISIBLE);
                    host.binding.progressBar.setProgress((int) percent);
                    var duration = r0_2.b(r, r.getDuration());
                    host.binding.timeText.setText(AppUtils.formatDuration(duration, true));
                    host.binding.timeText.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        host.binding.progressBar.setProgress(0);
        host.binding.progressBar.setVisibility(View.GONE);
        host.binding.timeText.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
