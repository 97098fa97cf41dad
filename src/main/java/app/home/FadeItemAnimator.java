/*
 * Extends the default RecyclerView item animator with a cross-fade on item changes. animateChange
 * fades the old view out and the new view in over the change duration, but only when the matching
 * holder info is a FadeHolderInfo. It then always hands the change to DefaultItemAnimator.
 * obtainHolderInfo supplies plain ItemHolderInfo objects.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.x40;

public final class FadeItemAnimator extends DefaultItemAnimator {
    /**
     * Marker subtype with no fields; animateChange checks for it to decide whether to fade.
     */
    public final static class FadeHolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
    }

    @Override
    public final boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder,
                           @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                           @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // Both fades use the same change duration, so they run in step.
        long j = getChangeDuration();
        // Fade the old item out and the new item in
        if (preInfo != null && (preInfo instanceof FadeHolderInfo)) {
            oldHolder.itemView.animate().alpha(0.0f).setDuration(j).withEndAction(new x40(2, this, oldHolder));
        }

        if (postInfo != null && (postInfo instanceof FadeItemAnimator.FadeHolderInfo)) {
            FadeItemAnimator.FadeHolderInfo fadeInfo = (FadeItemAnimator.FadeHolderInfo) postInfo;
            // The new view starts fully transparent, so the fade-in begins from invisible.
            newHolder.itemView.setAlpha(0.0f);
            newHolder.itemView.animate().alpha(1.0f).setDuration(j).withEndAction(new x40(1, this, newHolder));
        }

        // The super call's return value tells RecyclerView whether runPendingAnimations must be
        // called later.
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    @NonNull
    @Override
    public final RecyclerView.ItemAnimator.ItemHolderInfo obtainHolderInfo() {
        return new RecyclerView.ItemAnimator.ItemHolderInfo();
    }
}
