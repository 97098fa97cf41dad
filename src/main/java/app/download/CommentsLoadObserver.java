/*
 * Fills an episode's comments dialog each time a comment list arrives: the response goes into the
 * episode adapter's shared commentsAdapter, which is attached to the dialog's list, and that
 * adapter's item count then drives the empty view and the total label. Each delivery also rebinds
 * the send button to a new CommentClickListener that carries this observer, so a posted comment
 * can start another load through it. Errors only show a toast with the exception's message.
 */
package app.download;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import ke.CommentListResponse;

/**
 * An episode's comments dialog as its comments arrive: the list (the episode list's
 * commentsAdapter), the empty view and the total; its send button posts the typed comment on the
 * episode (CommentClickListener), then the comments load again.
 */
public final class CommentsLoadObserver implements Observer<CommentListResponse> {
    /**
     * Supplies the shared commentsAdapter, plus the context, token manager and media repository
     * the adapter is given along with the comments.
     */
    public final EpisodeAdapter controller;
    public final RecyclerView commentsList;
    public final LinearLayout emptyView;
    public final TextView commentsTotal;
    public final FloatingActionButton addComment;
    public final EditText commentMessage;
    public final Integer episodeId;

    public CommentsLoadObserver(EpisodeAdapter controller, RecyclerView commentsList, LinearLayout emptyView,
                                TextView commentsTotal, FloatingActionButton addComment, EditText commentMessage,
                                Integer episodeId) {
        this.controller = controller;
        this.commentsList = commentsList;
        this.emptyView = emptyView;
        this.commentsTotal = commentsTotal;
        this.addComment = addComment;
        this.commentMessage = commentMessage;
        this.episodeId = episodeId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommentListResponse response) {
        controller.commentsAdapter.setComments(response.getComments(), controller.context, controller.tokenManager,
                controller.mediaRepository);
        commentsList.setAdapter(controller.commentsAdapter);
        // Counted from the adapter after setComments, so the label and the empty view follow what
        // the list actually holds: for example, three comments hide the empty view and the label
        // reads 3 followed by the comments_size text, while zero shows the empty view.
        int count = controller.commentsAdapter.getItemCount();
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        commentsTotal.setText(count + " " + controller.context.getString(R.string.comments_size));
        // setOnClickListener replaces any earlier listener, so repeated loads never stack several
        // send actions on the button.
        addComment.setOnClickListener(new app.listeners.CommentClickListener(this, commentMessage, episodeId, commentsList, 2));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(controller.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
