package app.download;

import com.quareto.data.local.entity.History;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The position the server keeps for the series screen's resume row (HistoryObserver's remote
 * lookup): shown on the row; without a record (an error answer) the row shows none.
 */
public final class ResumeRemoteObserver implements Observer<Resume> {
    public final SerieDetailsActivity activity;
    public final History history;

    public ResumeRemoteObserver(SerieDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Resume resume) {
        activity.applyResume(history, resume);
    }

    @Override
    public void onError(Throwable e) {
        activity.applyResume(history, null);
    }

    @Override
    public void onComplete() {
    }
}
