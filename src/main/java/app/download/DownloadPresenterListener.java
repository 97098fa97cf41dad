package app.download;

import android.widget.Toast;



import java.util.ArrayList;
import java.util.List;

import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;

/**
 * What the resolver found behind the episode link picked for a download (OptionDialogClickListener):
 * several qualities open a picker, one goes on at once, to the download-way dialog
 * (prepareCustomDownload in download mode 1, else prepareDownload).
 */
public final class DownloadPresenterListener implements MediaDialogPresenter.MediaDialogCallback {
    public final EpisodeAdapter owner;
    public final StreamSource episode;
    public final List links;
    public final int position;

    public DownloadPresenterListener(EpisodeAdapter owner, StreamSource episode, List links, int position) {
        this.owner = owner;
        this.episode = episode;
        this.links = links;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        if (!hasMultiple) {
            prepare(qualities.get(0).url);
            return;
        }
        app.listeners2.MovieStreamController.listQualities(owner.context, qualities, (dialog, which) -> prepare(qualities.get(which).url));
    }

    private void prepare(String url) {
        StreamLink link = (StreamLink) links.get(position);
        if (owner.apiService.getSettings().getDownloadMode() == 1) {
            owner.prepareCustomDownload(episode, url, link);
        } else {
            owner.prepareDownload(episode, url, link);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
