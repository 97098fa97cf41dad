package app.moviedetails.ads;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ke.CommentListResponse;

/**
 * The movie's comments as the view model reloads them after a post: the open comments dialog
 * (the CommentsObserver that posted) shows them again.
 */
public final class CommentListObserver implements Observer<CommentListResponse> {
    public final CommentSubmitObserver owner;
    public final RecyclerView list;

    public CommentListObserver(CommentSubmitObserver owner, RecyclerView list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onChanged(CommentListResponse response) {
        owner.observer.onNext(response);
    }
}
