package app.details;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.ui.animes.AnimeDetailsActivity;

import ke.CommentListResponse;

/**
 * The anime's comments as the view model reloads them after a post (kind 0): the open comments
 * dialog's list shows them.
 */
public final class CommentsUpdateObserver implements Observer<CommentListResponse> {
    public final int kind;
    public final CommentSubmitObserver owner;
    public final RecyclerView list;

    public CommentsUpdateObserver(int kind, CommentSubmitObserver owner, RecyclerView list) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onChanged(CommentListResponse response) {
        AnimeDetailsActivity activity = owner.activity;
        activity.relatedAdapter.setComments(response.getComments(), activity, activity.consentInfo, activity.animeRepository);
        list.setAdapter(activity.relatedAdapter);
    }
}
