/*
 * Receives the movie's comment list and pushes it into the activity's analyticsTracker adapter,
 * then updates the empty placeholder, the count label and the send button. The fab is rebound on
 * each delivery with a CommentClickListener that carries this observer, so a later submit can
 * reach the same activity and views.
 */
package app.moviedetails.ads;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import app.listeners2.CommentClickListener;
import ke.CommentListResponse;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * The type Comments observer.
 */
public final class CommentsObserver implements Observer {
    public final MovieDetailsActivity activity;
    public final TextView countView;
    public final LinearLayout emptyView;
    public final FloatingActionButton fab;
    public final EditText input;
    public final String movieId;
    public final RecyclerView list;

    /**
     * Instantiates a new Comments observer.
     *
     * @param activity the activity
     * @param emptyView the empty view
     * @param countView the count view
     * @param fab the fab
     * @param input the input
     * @param movieId the movie id
     * @param recyclerView the recycler view
     */
    public CommentsObserver(final MovieDetailsActivity activity, final LinearLayout emptyView, final TextView countView, final FloatingActionButton fab, final EditText input, final String movieId, final RecyclerView recyclerView) {
        this.activity = activity;
        this.emptyView = emptyView;
        this.countView = countView;
        this.fab = fab;
        this.input = input;
        this.movieId = movieId;
        this.list = recyclerView;
    }

    /**
     * Nothing is kept from the subscription, so this observer never disposes it.
     */
    @Override
    public final void onSubscribe(@NotNull final io.reactivex.rxjava3.disposables.Disposable disposable) {/*Unused*/
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull final Object o) {
        CommentListResponse response = (CommentListResponse) o;
        // The adapter is given the user session and repository along with the comments, then told
        // to redraw everything at once.
        activity.analyticsTracker.setComments(response.getComments(), activity.getApplicationContext(),
                activity.userSession, activity.mediaRepository);
        activity.analyticsTracker.notifyDataSetChanged();

        // Visibility follows the adapter's item count after the reload, not the raw response size.
        if (activity.analyticsTracker.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // For three comments the label reads "3 " followed by the comments_size string.
        countView.setText(response.getComments().size() + " " + activity.getString(R.string.comments_size));
        // The trailing 1 is passed to CommentClickListener as its type.
        fab.setOnClickListener(new CommentClickListener(this, input, movieId, list, 1));
    }

    @Override
    public final void onError(@NotNull final Throwable e) {/*Unused*/
    }

    @Override
    public final void onComplete() {/*Unused*/
    }


}
