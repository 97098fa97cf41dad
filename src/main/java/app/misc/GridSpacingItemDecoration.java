/*
 * Adds spacing around the items of a grid RecyclerView so that gaps between columns and at both
 * outer edges come out equal. Each item's column is its adapter position modulo the span count,
 * and the spacing is divided across the columns so that neighbouring left and right offsets add up
 * to one spacing.
 */
package app.misc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        // Fixed to true by the only constructor, so getItemOffsets takes its first branch.
        this.includeEdge = true;
    }

    @Override
    public final void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 12: column 0 gets left 12 and right 4, column 1 gets
            // left 8 and right 8, column 2 gets left 4 and right 12, so each inner gap is 4 + 8 =
            // 12, equal to the outer edges.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            // Only items in the first row get top spacing; every item gets bottom spacing, so rows
            // end up one spacing apart with a spacing above the first row.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }

            outRect.bottom = this.spacing;
        } else {
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
