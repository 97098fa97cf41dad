/*
 * Handles the single reply to a comment post. A reply shows a confirmation toast, clears the input
 * box, asks the activity's view model to reload comments and observes the comments LiveData
 * through an AnimeObserver bound to the comment list. An error only shows a failure toast.
 */
package app.details;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.ui.animes.AnimeDetailsActivity;

import app.api.CommentApi.CommentResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the result of posting a comment. Completion is ignored; an error shows a message, and a
 * failed post keeps the typed text in the input.
 */
public final class CommentSubmitObserver implements Observer<CommentResponse> {
    public final AnimeDetailsActivity activity;
    public final EditText commentInput;
    /**
     * onNext parses this with Integer.parseInt and passes the result to loadComments, so it must
     * be a decimal integer string; any other text makes parseInt throw NumberFormatException.
     */
    public final String commentText;
    public final RecyclerView commentList;

    public CommentSubmitObserver(AnimeDetailsActivity activity, EditText commentInput, String commentText, RecyclerView commentList) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.commentText = commentText;
        this.commentList = commentList;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) { /* No-op */ }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onNext(@NotNull CommentResponse response) {
        Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        activity.animeViewModel.loadComments(Integer.parseInt(commentText));
        // The activity is the lifecycle owner, so LiveData delivers updates only while the
        // activity is at least started and drops this observer when the activity is destroyed.
        activity.animeViewModel.comments.observe(activity, new AnimeObserver(0, this, commentList));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(activity, "Failed to add comment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() { /* No-op */ }
}
