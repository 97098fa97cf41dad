package app.analytics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.MediaRepository;

import com.quareto.data.model.comments.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments list of a title (the comments dialog): one row a comment with its date. A long
 * press on a row hands the comment to listener (which deletes the user's own comment).
 */
public class AnalyticsTracker extends RecyclerView.Adapter<AnalyticsTracker.CommentHolder> {

    /** What a long press on a comment does. */
    public interface Listener {
        void onCommentLongPressed(Comment comment);
    }

    public final List<Comment> comments = new ArrayList<>();
    public Listener listener;
    public Context context;
    /** The screen's session (token manager or user info) and repository, kept with the list. */
    public Object session;
    public MediaRepository mediaRepository;

    /** Shows the given comments in place of the ones shown. */
    public void setComments(List<Comment> list, Context context, Object session, MediaRepository mediaRepository) {
        this.context = context;
        this.session = session;
        this.mediaRepository = mediaRepository;
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommentHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.text.setText(comment.getComment() + "\n" + comment.getCreatedAt());
        holder.text.setOnLongClickListener(v -> {
            if (listener == null) {
                return false;
            }
            listener.onCommentLongPressed(comment);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static final class CommentHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CommentHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
