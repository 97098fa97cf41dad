/*
 * Fills an episode's comment section from a loaded comment list and wires the send button. On
 * success it gives the comments to the fragment's shared commentsAdapter and attaches that adapter
 * to the list. It shows the empty view only when the adapter has no items, writes the count, and
 * installs a CommentSubmitListener in mode 0 on the send button. On failure it shows the empty
 * view and a toast but still installs the same listener, so a comment can be posted even when
 * loading failed.
 */
package app.details;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.analytics.AnalyticsTracker;

import ke.CommentListResponse;

import com.quareto.data.model.comments.Comment;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.repository.MediaRepository;

import org.jetbrains.annotations.NotNull;

public final class CommentsObserver2 implements Observer<CommentListResponse> {
    public final AdController.AdHost host;
    public final RecyclerView commentList;
    public final LinearLayout emptyView;
    public final TextView commentCount;
    public final FloatingActionButton sendButton;
    public final EditText commentInput;
    public final Integer episodeId;

    public CommentsObserver2(AdController.AdHost host,
                     RecyclerView commentList, LinearLayout emptyView,
                     TextView commentCount, FloatingActionButton sendButton,
                     EditText commentInput, Integer episodeId) {
        this.host = host;
        this.commentList = commentList;
        this.emptyView = emptyView;
        this.commentCount = commentCount;
        this.sendButton = sendButton;
        this.commentInput = commentInput;
        this.episodeId  = episodeId;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(CommentListResponse commentResponse) {
        AdController.AdHost vh = this.host;
        AnalyticsTracker adapter = vh.fragment.commentsAdapter;
        List<Comment> comments = commentResponse.getComments();
        AdController episodeListFragment = vh.fragment;
        Context context = episodeListFragment.context;
        MediaRepository repository = episodeListFragment.repository;
        // The adapter is held by the fragment rather than by this observer, so each call updates
        // that same instance.
        adapter.setComments(comments, context, episodeListFragment.authManager, repository);

        AnalyticsTracker adapter1 = vh.fragment.commentsAdapter;
        RecyclerView commentList1 = this.commentList;
        commentList1.setAdapter(adapter1);

        int itemCount = vh.fragment.commentsAdapter.getItemCount();
        LinearLayout emptyView1 = this.emptyView;
        // Uses the adapter's count after setComments, so the empty view follows what the adapter
        // reports rather than the raw list.
        if (itemCount == 0) {
            emptyView1.setVisibility(View.VISIBLE);
        } else {
            emptyView1.setVisibility(View.GONE);
        }

        // The count comes from the response list with a fixed plural: 0 gives "0 Comments" and 1
        // gives "1 Comments".
        String count = commentResponse.getComments().size() + " Comments";
        TextView commentCount1 = this.commentCount;
        commentCount1.setText(count);
        // Each response sets a new listener, replacing the previous one on the button.
        CommentSubmitListener l1 = new CommentSubmitListener(
            this, this.commentInput, this.episodeId, this.commentList, 0
        );
        FloatingActionButton sendButton1 = this.sendButton;
        sendButton1.setOnClickListener(l1);
    }

    @Override
    public void onError(Throwable e) {
        this.emptyView.setVisibility(View.VISIBLE);
        Toast.makeText(this.host.fragment.context, "Could not load comments", Toast.LENGTH_SHORT).show();
        this.sendButton.setOnClickListener(new CommentSubmitListener(
            this, this.commentInput, this.episodeId, this.commentList, 0
        ));
    }

    @Override
    public void onComplete() {

    }
}
