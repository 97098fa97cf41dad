/*
 * Fades the toolbar background in as the scroll view moves. Below 256 pixels of scroll, the alpha
 * byte comes from the offset; from 256 on, the full parsed color is used.
 */
package app.misc;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    public ToolbarScrollListener(final NestedScrollView scrollView, final Toolbar toolbar) {
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public final void onScrollChanged() {
        final int scrollY = scrollView.getScrollY();
        final Toolbar toolbar = this.toolbar;
        int color = Color.parseColor("#E6070707");
        // Example: scrollY 100 gives the mask 0x64FFFFFF. ANDed with the color, the alpha is 0x64
        // & 0xE6 = 0x64, and the color channels are unchanged. The color's own alpha bits also
        // mask, so scrollY 255 yields an alpha of 0xE6.
        if (scrollY < 256) {
            // The alpha byte of the color is masked with the scroll offset
            final int newColor = color & ((scrollY << 24) | 0x00ffffff);
            toolbar.setBackgroundColor(newColor);
        } else {
            toolbar.setBackgroundColor(color);
        }
    }
}
