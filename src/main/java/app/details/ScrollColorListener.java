/*
 * Fades the details screen's toolbar background in as the scroll view moves, and shows the media's
 * name in the toolbar once the offset reaches 256 pixels.
 */
package app.details;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AnimeDetailsActivity activity;
    public final Media media;

    public ScrollColorListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        AnimeDetailsActivity ref = activity;
        int scrollY = ref.binding.scrollView.getScrollY();
        int color = Color.parseColor("#E6070707");

        // Below 256, the alpha byte becomes the bitwise AND of the color's own alpha and scrollY.
        // At scrollY 128 the mask is 0x80FFFFFF and the color becomes 0x80070707, and scrollY 0
        // gives a fully transparent toolbar. From 256 up, the full color is kept.
        if (scrollY < 256) {
            // Use the scroll offset as the toolbar's alpha
            color = color & (scrollY << 24 | 0x00FFFFFF);
            ref.binding.toolbarTitle.setText("");
            ref.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            ref.binding.toolbarTitle.setText(media.getName());
            ref.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }

        ref.binding.toolbar.setBackgroundColor(color);
    }
}
