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
        String[] names = new String[qualities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = qualities.get(i).quality;
        }
        new androidx.appcompat.app.AlertDialog.Builder(holder.adapter.context).setTitle(com.quareto.R.string.select_qualities)
                .setItems(names, (dialog, which) -> holder.onDownloadClicked(link, qualities.get(which).url)).show();
    }
}
