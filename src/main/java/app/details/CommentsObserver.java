/*
 * A stream observer that, on each emitted comment list, replaces the comments in the outer adapter
 * of its AdController.AdHost and redraws the whole list. Subscription, error and completion events
 * do nothing.
 */
package app.details;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import nq.j_2;
import oq.b_2;
import ke.CommentListResponse;

@SuppressLint("NotifyDataSetChanged")
public final class CommentsObserver implements j_2 {
    public final AdController.AdHost holder;

    public CommentsObserver(AdController.AdHost holder) {
        this.holder = holder;
    }
    @Override
    public void b(@NotNull b_2 d2) {
    }

    @Override
    public void a(@NotNull Object commentListResponse) {
        CommentListResponse newCache = (CommentListResponse)commentListResponse;
        holder.outer.commentsAdapter.setComments(newCache.getComments() , holder.outer.context, holder.outer.mediaId, holder.outer.repository);
        // A full data-set refresh, which is why the class carries the NotifyDataSetChanged lint
        // suppression.
        holder.outer.commentsAdapter.notifyDataSetChanged();
    }
    @Override
    public void onError(Throwable e) {
    }
    @Override
    public void onComplete() {}
}
