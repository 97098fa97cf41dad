/*
 * Shows or hides the resume progress views for one episode when a Resume value arrives through
 * LiveData. The views are shown only when the value exists, has a media id and a position, names
 * this episode and belongs to the current user. Any failed check falls through to a reset that
 * sets the progress to 0 and hides the bar, its container, the time text and the resume container.
 */
package app.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.misc.AppUtils;

import com.criteo.publisher.r0_2;
import com.quareto.data.model.media.Resume;

import app.streams.StreamSource;

public final class ResumeProgressObserver implements Observer<Resume> {
    public final AdController.AdHost host;
    public final StreamSource episode;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView progressText;
    public final LinearLayout resumeContainer;

    public ResumeProgressObserver(AdController.AdHost host,
                           StreamSource episode, ProgressBar progressBar,
                           LinearLayout progressContainer, TextView progressText,
                           LinearLayout resumeContainer) {
        this.host = host;
        this.episode = episode;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.resumeContainer = resumeContainer;
    }
    @Override
    public void onChanged(Resume r) {
        // Throws NullPointerException when host is null, before any view is changed.
        this.host.getClass();
        ProgressBar progressBar1 = this.progressBar;
        LinearLayout progressContainer1 = this.progressContainer;
        TextView progressText1 = this.progressText;
        LinearLayout resumeContainer1 = this.resumeContainer;
        // Show progress only for this episode and the current user
        if (r != null) {
            String mediaId = r.getMediaId();
            if (mediaId != null) {
                if (r.getPosition() != null) {
                    String mediaId1 = r.getMediaId();
                    int id = this.episode.getId();
                    // The episode's int id is turned into text for the comparison; id 42 matches
                    // "42" but not "042".
                    if (mediaId1.equals(String.valueOf(id))) {
                        String userId = AppUtils.getUserId(this.host.fragment.context);
                        // The user ids are compared as text. A null user id on the Resume simply
                        // fails the match.
                        if (userId.equals(String.valueOf(r.getUserId()))) {
                            // Multiplying by 100.0 first keeps the math in double. Example:
                            // position 300 and duration 1200 give 30000.0 / 1200 = 25.0, so the
                            // bar shows 25. A null duration throws NullPointerException. A zero
                            // duration gives Infinity or NaN, which the int cast turns into
                            // Integer.MAX_VALUE or 0.
                            double position = r.getPosition().intValue() * 100.0;
                            double percent = position / r.getDuration().intValue();
                            progressBar1.setVisibility(View.VISIBLE);
                            progressContainer1.setVisibility(View.VISIBLE);
                            progressBar1.setProgress((int) percent);
                            var duration = r0_2.b(r, r.getDuration().intValue());
                            progressText1.setText(AppUtils.formatDuration(duration, true));
                            progressText1.setVisibility(View.VISIBLE);
                            resumeContainer1.setVisibility(View.VISIBLE);
                            // Returning here skips the reset below.
                            return;
                        }
                    }
                }
            }
        }
        progressBar1.setProgress(0);
        progressBar1.setVisibility(View.GONE);
        progressContainer1.setVisibility(View.GONE);
        progressText1.setVisibility(View.GONE);
        resumeContainer1.setVisibility(View.GONE);
    }
}
