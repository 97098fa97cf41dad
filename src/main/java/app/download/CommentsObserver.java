/*
 * Observes a comment-list response and refreshes a SerieDetailsActivity's comments UI. It hands
 * the comments to the activity's adapter and attaches that adapter to the list. It then shows the
 * empty view or hides it, writes the count, and wires the add-comment button. Each emission builds
 * a new button listener, so the latest call owns the click handler.
 */
package app.download;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ke.CommentListResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class CommentsObserver implements Observer {
    public final SerieDetailsActivity activity;
    public final RecyclerView commentsList;
    public final LinearLayout emptyView;
    public final TextView commentTotal;
    public final FloatingActionButton addCommentButton;
    public final EditText commentInput;
    public final String serieId;

    public CommentsObserver(SerieDetailsActivity activity, RecyclerView list,
                            LinearLayout emptyView, TextView commentTotal,
                            FloatingActionButton addCommentButton,
                            EditText commentInput,
                            String serieId) {
        this.activity = activity;
        this.commentsList = list;
        this.emptyView = emptyView;
        this.commentTotal = commentTotal;
        this.addCommentButton = addCommentButton;
        this.commentInput = commentInput;
        this.serieId = serieId;
    }

    /**
     * Runs on every emitted value; obj must be a CommentListResponse, or the cast throws
     * ClassCastException.
     */
    @Override public final void onChanged(Object obj) {
        final CommentListResponse comments = (CommentListResponse) obj;
        final SerieDetailsActivity activity = this.activity;
        // The adapter is a field of the activity, so every observer bound to that activity fills
        // the same instance.
        activity.commentsAdapter.setComments(comments.getComments(),
                activity,
                activity.authManager,
                activity.mediaRepository);
        this.commentsList.setAdapter(activity.commentsAdapter);
        // The empty state follows the adapter's count after setComments, not the response list.
        if (activity.commentsAdapter.getItemCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else this.emptyView.setVisibility(View.GONE);
        // For example, three comments give "3 " followed by the comments_size string.
        String text = comments.getComments().size() + " " + activity.getString(R.string.comments_size);
        this.commentTotal.setText(text);
        // Rebuilt on each emission with the current input field, serie id and list, replacing the
        // previous click listener.
        final ActionClickListener addCommentListener = new ActionClickListener(activity,
                commentInput, serieId, commentsList, 1);
        addCommentButton.setOnClickListener(addCommentListener);
    }

}
