/*
 * Fades the details toolbar in as the page scrolls, and shows the media name as the title once the
 * scroll offset reaches 256.
 */
package app.download;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class ScrollTitleListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SerieDetailsActivity activity;
    public final Media media;

    public ScrollTitleListener(SerieDetailsActivity serieDetailsActivity, Media media) {
        this.activity = serieDetailsActivity;
        this.media = media;
    }

    @Override
    public final void onScrollChanged() {
        SerieDetailsActivity serieDetailsActivity = this.activity;
        int scrollY = serieDetailsActivity.binding.scrollView.getScrollY();
        int parseColor = Color.parseColor("#E6070707");
        if (scrollY < 256) {
            // Below 256 the scroll offset masks the alpha byte: at scrollY 100 the alpha becomes
            // 0xE6 & 0x64 = 0x64, at 0 the toolbar is fully transparent, and from 256 on the
            // colour keeps its own alpha.
            parseColor &= (scrollY << 24) | 16777215;
            serieDetailsActivity.binding.titleText.setText("");
            serieDetailsActivity.binding.titleText.setVisibility(8);
        } else {
            serieDetailsActivity.binding.titleText.setText(this.media.getName());
            serieDetailsActivity.binding.titleText.setVisibility(0);
        }
        serieDetailsActivity.binding.toolbar.setBackgroundColor(parseColor);
    }
}
