/*
 * Fades the details-screen toolbar background in as the scroll view moves, and shows the media
 * title once the scroll offset reaches 256 pixels.
 */
package app.moviedetails.ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final MovieDetailsActivity activity;
    public final Media media;

    public ToolbarScrollListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = activity.binding.scrollView.getScrollY();
        int drawable = Color.parseColor("#E6070707");
        if (scrollY < 256) {
            // Below 256, the scroll offset replaces the alpha byte through a bitwise AND. For
            // example, scrollY 0 gives alpha 0 (fully transparent), and scrollY 100 (0x64) gives
            // 0x64 & 0xE6 = 0x64. The bound keeps the shifted value inside the alpha byte.
            drawable = drawable & ((scrollY << 24) | 0x00FFFFFF);
            activity.binding.toolbarTitle.setText("");
            activity.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            // From 256 upward the colour is used unchanged and the title is shown.
            activity.binding.toolbarTitle.setText(media.getTitle());
            activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
        activity.binding.toolbar.setBackgroundColor(drawable);
    }
}
