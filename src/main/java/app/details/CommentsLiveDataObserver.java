/*
 * Each time the comment list LiveData emits, the observer loads the comments into the activity's
 * relatedAdapter and reattaches that adapter to the recycler. It then shows or hides the
 * empty-state view, writes the count, and binds the send button to a new MultiActionListener of
 * kind 0 that carries the input field, the media id and the recycler.
 */
package app.details;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;
import com.quareto.ui.animes.AnimeDetailsActivity;

import ke.CommentListResponse;

public final class CommentsLiveDataObserver implements androidx.lifecycle.Observer {
    public final AnimeDetailsActivity activity;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton fab;
    public final EditText input;
    public final String mediaId;

    public CommentsLiveDataObserver(AnimeDetailsActivity activity, RecyclerView recycler, LinearLayout emptyView, TextView countText, FloatingActionButton fab, EditText input, String mediaId) {
        this.activity      = activity;
        this.recycler      = recycler;
        this.emptyView     = emptyView;
        this.countText     = countText;
        this.fab           = fab;
        this.input         = input;
        this.mediaId       = mediaId;
    }

    @Override
    public void onChanged(Object o) {
        CommentListResponse comments = (CommentListResponse)o;
        this.activity.relatedAdapter.setComments(comments.getComments(), this.activity ,this.activity.consentInfo, this.activity.animeRepository);
        recycler.setAdapter(this.activity.relatedAdapter);
        // The empty view is shown only when the adapter reports zero items after setComments.
        if (this.activity.relatedAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The count text is the raw list size, a space, then the comments_size string; for
        // example, 3 comments gives "3 " followed by that string.
        String comNumber = comments.getComments().size()+" "+this.activity.getString(R.string.comments_size);
        countText.setText(comNumber);
        // A new listener replaces the previous one on every emission, built each time from the
        // same fields.
        MultiActionListener listener = new MultiActionListener(this.activity ,input, mediaId, this.recycler , 0);
        fab.setOnClickListener(listener);
    }
}
