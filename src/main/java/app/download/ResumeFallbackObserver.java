/*
 * Checks each Resume emission to see whether the saved position belongs to this episode and this
 * device. If so, it fills the progress bar and the remaining-time text. Every emission sets both
 * layouts, so a later non-matching value hides a block shown earlier.
 */
package app.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.misc.AppUtils;
import app.streams.StreamSource;

import com.criteo.publisher.r0_2;
import com.quareto.data.model.media.Resume;

/**
 * The episode's saved position in its mini play dialog: where this device saved a position of the
 * episode, the resume block shows with the progress and the time left; otherwise it stays hidden.
 */
public final class ResumeFallbackObserver implements Observer<Resume> {
    public final EpisodeAdapter.StreamCallback owner;
    public final StreamSource episode;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView timeRemaining;
    public final LinearLayout resumeLayout;

    public ResumeFallbackObserver(EpisodeAdapter.StreamCallback owner, StreamSource episode, ProgressBar progressBar,
                                  LinearLayout progressLayout, TextView timeRemaining, LinearLayout resumeLayout) {
        this.owner = owner;
        this.episode = episode;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.timeRemaining = timeRemaining;
        this.resumeLayout = resumeLayout;
    }

    @Override
    public void onChanged(Resume resume) {
        // Both blocks are hidden when: the position or duration is missing; the duration is zero,
        // which would divide by zero below; the record is for another episode (ids are compared as
        // strings); or it was saved under another device id.
        if (resume == null || resume.getResumePosition() == null || resume.getMovieDuration() == null
                || resume.getMovieDuration() == 0
                || !String.valueOf(episode.getId()).equals(resume.getEpisodeId())
                || !AppUtils.getDeviceId(owner.controller.context).equals(resume.getDeviceId())) {
            resumeLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            return;
        }
        resumeLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        // Percent watched, truncated to an int. For example, position 1500 of duration 6000 gives
        // 25.
        progressBar.setProgress((int) (resume.getResumePosition() * 100.0 / resume.getMovieDuration()));
        timeRemaining.setText(AppUtils.formatDuration(r0_2.b(resume, resume.getMovieDuration()), true));
    }
}
