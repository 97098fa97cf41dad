/*
 * Sets the toolbar background from the scroll offset. Under 256 pixels the offset replaces the
 * color's alpha, from transparent at 0 upward. From 256 on, the parsed color is used unchanged.
 */
package app.misc;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

public final class ToolbarScrollTintListener implements ViewTreeObserver.OnScrollChangedListener {

    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    public ToolbarScrollTintListener(final NestedScrollView scrollView, final Toolbar toolbar) {
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public final void onScrollChanged() {
        int y = this.scrollView.getScrollY();
        int color = Color.parseColor("#E6070707");
        // Example: y 100 gives (color & 0x00FFFFFF) | 0x64000000, an alpha of 100. At y 255 the
        // alpha is 0xFF, more opaque than the 0xE6 used from 256 on.
        if (y < 256) {
            // The scroll offset becomes the alpha of the color
            toolbar.setBackgroundColor((color & 0x00ffffff) | ((y << 24) & 0xff000000));
        } else {
            toolbar.setBackgroundColor(color);
        }
    }
}
