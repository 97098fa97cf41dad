/*
 * Forwards each Resume emitted by an observed LiveData to the series details screen's applyResume,
 * paired with the History fixed at construction.
 */
package app.download;

import com.quareto.data.local.entity.History;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import androidx.lifecycle.Observer;

public final class ResumeObserver implements Observer {
    public final SerieDetailsActivity activity;
    public final History history;

    public ResumeObserver(SerieDetailsActivity serieDetailsActivity, History history) {
        this.activity = serieDetailsActivity;
        this.history = history;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = SerieDetailsActivity.REQUEST_CODE;
        // The emitted value is cast to Resume, so this observer suits only Resume sources.
        this.activity.applyResume(this.history, (Resume) obj);
    }
}
