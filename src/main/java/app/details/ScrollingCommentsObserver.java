/*
 * After a comment is posted, the observer receives the refreshed comment list and loads it into
 * the outer comments adapter reached through the CommentPostObserver. It then scrolls the post's
 * comment list to its last position and redraws the list. Subscription, error and completion
 * events do nothing.
 */
package app.details;

import org.jetbrains.annotations.NotNull;

import nq.j_2;
import oq.b_2;
import ke.CommentListResponse;

public final class ScrollingCommentsObserver implements j_2 {
    public final CommentPostObserver holder;

    public ScrollingCommentsObserver(CommentPostObserver holder) {
        this.holder = holder;
    }

    @Override
    public void a(@NotNull Object CommentListResponse) {

        CommentListResponse obj = (CommentListResponse) CommentListResponse;
        holder.owner.host.outer.commentsAdapter.setComments(obj.getComments() , holder.owner.host.outer.context, holder.owner.host.outer.mediaId, holder.owner.host.outer.repository);
        // Uses the item count of the adapter attached to commentList; with zero items the target
        // position is -1.
        holder.commentList.scrollToPosition(holder.commentList.getAdapter().getItemCount() - 1);

        holder.owner.host.outer.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void b(@NotNull b_2 d) {
    }

    @Override
    public void onError(Throwable e) {
    }
    @Override
    public void onComplete() {
    }
}
