package details;

import androidx.lifecycle.Observer;

import com.quareto.data.local.entity.Download;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

/**
 * The anime's entry in the device's downloads (kind 0), kept on the details screen as it changes:
 * null while the anime has not been downloaded.
 */
public final class DownloadsObserver implements Observer<Download> {
    public final AnimeDetailsActivity activity;
    public final Media media;
    public final int kind;

    public DownloadsObserver(AnimeDetailsActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onChanged(Download download) {
        activity.download = download;
    }
}
