package downloads;

import java.util.ArrayList;

import app.downloads.DownloadsListAdapter;
import app.media.MediaItem2;
import app.quality.QualityOption;

/** A resolvable link of the download list (download options on): the quality picked is downloaded in the app. */
public final class OptionsResolveCallback extends DirectResolveCallback {

    public OptionsResolveCallback(DownloadsListAdapter.ItemHolder holder, MediaItem2 link) {
        super(holder, link);
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        app.listeners2.MovieStreamController.listQualities(holder.adapter.context, qualities, (dialog, which) -> holder.onDownloadClicked(link, qualities.get(which).url));
    }
}
