/*
 * Receives the result of posting a comment on an episode. On success it shows a toast and clears
 * the input. It then fetches the episode's comments again with the saved token, on the io
 * scheduler with results on the main thread, handing them to a ScrollingCommentsObserver that gets
 * this observer. On failure it only shows a toast, so the typed text stays in the input.
 */
package app.details;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CommentApi.CommentResponse;

import schedulers.AppSchedulers;

import mainthread.MainScheduler;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.repository.MediaRepository;

import org.jetbrains.annotations.NotNull;

public final class CommentPostObserver implements Observer<CommentResponse> {
    public final CommentsObserver2 owner;
    public final EditText commentInput;
    public final Integer episodeId;
    public final RecyclerView commentList;

    public CommentPostObserver(CommentsObserver2 owner,
                        EditText commentInput, Integer episodeId, RecyclerView commentList) {
        this.owner = owner;
        this.commentInput = commentInput;
        this.episodeId = episodeId;
        this.commentList = commentList;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
    @Override
    public void onNext(CommentResponse commentResponse) {
        CommentsObserver2 owner1 = this.owner;
        Toast.makeText(owner1.host.fragment.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        this.commentInput.setText("");

        // Reload the comment list so the new comment shows up
        AdController.AdHost host = owner1.host;
        MediaRepository fetcher = host.fragment.repository;
        // Unboxing the Integer throws NullPointerException if the observer was built with a null
        // episode id.
        int episodeId = this.episodeId;
        String token = host.fragment.settingsManager.getSettings().token;
        // The reload is not held by any disposable here, since onSubscribe ignores the Disposable
        // it receives.
        fetcher.api.getEpisodeComments(episodeId, token).subscribeOn(AppSchedulers.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(new ScrollingCommentsObserver(this));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this.owner.host.fragment.context, "Failed to add comment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
