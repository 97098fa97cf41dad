/*
 * Updates one row's resume progress from a Resume result. The bar and remaining time are shown
 * only when the resume has a TMDB id and a position, that id equals the stream source's id as
 * text, and the resume's device id matches this device. Otherwise the bar is reset to 0 and both
 * views are hidden.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.View;

import app.misc.AppUtils;
import com.quareto.data.model.media.Resume;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.streams.StreamSource;

import org.jetbrains.annotations.NotNull;

public final class ResumeProgressObserver2 implements Observer {
    public final AdController2.ServerPickListener holder;
    public final StreamSource playerInfo;

    public ResumeProgressObserver2(AdController2.ServerPickListener viewHolder, StreamSource playerInfo) {
        this.holder = viewHolder;
        this.playerInfo = playerInfo;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    @SuppressLint("TimberArgCount")
    public final void onNext(@NotNull Object it) {
        Resume resume = (Resume) it;
        if (resume.getTmdb() != null && resume.getResumePosition() != null && resume.getTmdb().equals(String.valueOf(this.playerInfo.getId()))
                && AppUtils.getDeviceId(holder.controller.context).equals(resume.getDeviceId())) {
            // The watched share of the duration as a percentage, truncated to int for the bar:
            // position 1800 of duration 3600 gives 50.0, shown as 50.
            double per = ((double) resume.getResumePosition() * 100) / (double) resume.getMovieDuration();
            holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            holder.binding.resumeProgressBar.setProgress((int) per);
            // The remaining-time text is formatted from the value that r0_2.b computes from the
            // resume and its duration.
            holder.binding.timeRemaining.setText(AppUtils.formatDuration(com.criteo.publisher.r0_2.b(resume, resume.getMovieDuration()), true));
        } else {
            holder.binding.resumeProgressBar.setProgress(0);
            holder.binding.resumeProgressBar.setVisibility(View.GONE);
            holder.binding.timeRemaining.setVisibility(View.GONE);
        }
    }

    /**
     * Errors and completion are ignored, so the row keeps the state it last showed.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
