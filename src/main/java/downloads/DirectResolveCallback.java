/*
 * Receives the outcome of resolving one download list link: on success the link is downloaded at
 * its first quality through the row's holder, and on failure a short error toast shows.
 */
package downloads;

import android.widget.Toast;

import com.quareto.R;

import java.util.ArrayList;

import app.downloads.DownloadsListAdapter;
import app.media.MediaItem2;
import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

/** A resolvable link of the download list (download options off): its first quality is downloaded in the app. */
public class DirectResolveCallback implements MediaDialogPresenter.MediaDialogCallback {
    public final DownloadsListAdapter.ItemHolder holder;
    public final MediaItem2 link;

    public DirectResolveCallback(DownloadsListAdapter.ItemHolder holder, MediaItem2 link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        // qualities must hold at least one entry; hasMultiple is not read, so no choice of quality
        // is offered.
        holder.onDownloadClicked(link, qualities.get(0).url);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.adapter.context, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
