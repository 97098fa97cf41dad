/*
 * On a successful post, it shows a toast, clears the input and subscribes the same
 * CommentsLoadObserver to a fresh getEpisodeComments request. The dialog's list is therefore
 * refilled by the observer that first filled it. An error only shows its message.
 */
package app.episodes;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;

import app.api.CommentApi;
import app.download.CommentsLoadObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The answer to an episode's comment posted from its comments dialog (CommentClickListener): the
 * input is cleared and the episode's comments load again into the dialog (sender).
 */
public final class CommentPostObserver implements Observer<CommentApi.CommentResponse> {
    public final CommentsLoadObserver sender;
    public final EditText input;
    public final Integer episodeId;
    public final RecyclerView list;

    public CommentPostObserver(CommentsLoadObserver sender, EditText input, Integer episodeId, RecyclerView list) {
        this.sender = sender;
        this.input = input;
        this.episodeId = episodeId;
        this.list = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommentApi.CommentResponse answer) {
        Toast.makeText(sender.controller.context, R.string.comment_sent, Toast.LENGTH_SHORT).show();
        // The input is cleared only on success, so after a failed post the typed text stays for
        // another try.
        input.setText(null);
        // The request runs on the io scheduler and its answer arrives on the main thread. The
        // token is read from the current settings at this moment, not when the comment was sent.
        sender.controller.mediaRepository.api.getEpisodeComments(episodeId, sender.controller.apiService.getSettings().token)
                .subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread())
                .subscribe(sender);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(sender.controller.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
