package app.listeners2;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.moviedetails.ads.CommentSubmitObserver;
import app.moviedetails.ads.CommentsObserver;

import com.quareto.R;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The send button of the movie details' comments dialog (kind 1): the typed comment is posted on
 * the movie, then CommentSubmitObserver reloads the list. An empty comment is not sent.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final CommentsObserver comments;
    public final EditText input;
    public final String movieId;
    public final RecyclerView list;
    public final int kind;

    public CommentClickListener(CommentsObserver comments, EditText input, String movieId, RecyclerView list, int kind) {
        this.comments = comments;
        this.input = input;
        this.movieId = movieId;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (input.getText().length() == 0) {
            Toast.makeText(comments.activity, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        comments.activity.mediaRepository.api.addMovieComment(movieId, input.getText().toString())
                .subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread())
                .subscribe(new CommentSubmitObserver(comments, input, movieId, list));
    }
}
