package app.download;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CommentApi;

import com.quareto.R;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to posting a series comment: a toast, the input cleared, then the series' comments
 * loaded again so the list shows the new one. A failure shows the server's message.
 */
public final class CommentPostObserver implements Observer<CommentApi.CommentResponse> {
    public final SerieDetailsActivity activity;
    public final EditText input;
    public final String serieId;
    public final RecyclerView list;

    public CommentPostObserver(SerieDetailsActivity activity, EditText input, String serieId, RecyclerView list) {
        this.activity = activity;
        this.input = input;
        this.serieId = serieId;
        this.list = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommentApi.CommentResponse response) {
        Toast.makeText(activity, R.string.comment_sent, Toast.LENGTH_SHORT).show();
        input.setText(null);
        activity.commentsViewModel.loadComments(Integer.parseInt(serieId));
        list.scrollToPosition(0);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
