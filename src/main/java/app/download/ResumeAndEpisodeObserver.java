/*
 * One LiveData observer class serves two screens, chosen by type. With type 0 it receives a Resume
 * and shows or hides the resume bar on an episode row; any other type receives a
 * CommentListResponse and refills the series activity's comment list. owner and target change
 * meaning with type: a row holder and its StreamSource for 0, the activity and its RecyclerView
 * otherwise, so a wrong pairing fails with ClassCastException.
 */
package app.download;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import bindings.SerieRowBinding;
import com.criteo.publisher.r0_2;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import ke.CommentListResponse;
import app.streams.StreamSource;

public final class ResumeAndEpisodeObserver implements Observer {
    // 0: resume progress of an episode row; otherwise: comments list
    public final int type;
    public final Object owner;
    public final Object target;

    public ResumeAndEpisodeObserver(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            Resume resume = (Resume) obj;
            EpisodeAdapter.StreamCallback holder = (EpisodeAdapter.StreamCallback) this.owner;
            SerieRowBinding serieRow = holder.binding;
            if (resume != null) {
                boolean showEpisodeProgress = resume.getEpisodeId() != null && resume.getResumePosition() != null;
                // Progress shows only when the resume record names this row's episode id, compared
                // as text, and was saved on this device; records for other episodes or devices
                // hide the bar.
                if (showEpisodeProgress && resume.getEpisodeId().equals(String.valueOf(((StreamSource) this.target).getId())) && AppUtils.getDeviceId(holder.owner.context).equals(resume.getDeviceId())) {
                    serieRow.resumeLayout.setVisibility(0);
                    // The percentage watched is truncated: position 1800 of duration 3600 gives
                    // 50.
                    int percentage = (int) (((((double) resume.getResumePosition().intValue()) * 100.0d) / ((double) resume.getMovieDuration().intValue())));
                    serieRow.resumeProgressBar.setVisibility(0);
                    serieRow.resumeProgressBar.setProgress(percentage);
                    // The time text is built from the resume and its duration through r0_2.b, then
                    // formatted by AppUtils.formatDuration.
                    String text = AppUtils.formatDuration(r0_2.b(resume, resume.getMovieDuration()), true);
                    serieRow.resumeTimeText.setText(text);
                    return;
                }
                // Hides the row the same way as the null case: layout, bar and text gone, and
                // progress reset to 0.
                serieRow.resumeLayout.setVisibility(8);
                serieRow.resumeProgressBar.setProgress(0);
                serieRow.resumeProgressBar.setVisibility(8);
                serieRow.resumeTimeText.setVisibility(8);
                return;
            }
            serieRow.resumeLayout.setVisibility(8);
            serieRow.resumeProgressBar.setProgress(0);
            serieRow.resumeProgressBar.setVisibility(8);
            serieRow.resumeTimeText.setVisibility(8);
            return;
        }
        CommentListResponse commentListResponse = (CommentListResponse) obj;
        SerieDetailsActivity activity = (SerieDetailsActivity) this.owner;
        activity.commentsAdapter.setComments(commentListResponse.getComments(), activity, activity.tokenManager, activity.mediaRepository);
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The scroll target is the last index of the adapter that is currently attached.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        RecyclerView commentView = recyclerView;
        commentView.setAdapter(activity.commentsAdapter);
        activity.commentsAdapter.notifyDataSetChanged();
    }
}
