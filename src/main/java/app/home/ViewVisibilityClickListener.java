/*
 * Four click actions picked by action, each casting the three held objects to its branch's types.
 * Action 0 swaps which views are visible. Action 1 opens an episode through a stream link
 * observer's parent holder. Action 2 starts a download from a downloads item holder. Any other
 * value opens the first link of a stream source. The three branches other than 0 then close the
 * dialog held as callback.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.download.EpisodeAdapter;
import app.downloads.DownloadsListAdapter;
import app.listeners2.FeaturedAdapter;
import app.listeners2.StreamLinkObserver;
import app.media.MediaItem2;
import app.misc.AppUtils;
import androidx.paging.PagedList;
import app.streams.StreamLink;
import app.streams.StreamSource;
import com.quareto.data.model.episode.LatestEpisodes;

public final class ViewVisibilityClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final Object target;
    public final Object item;
    public final KeyEvent.Callback callback;

    public ViewVisibilityClickListener(Object target, Object item, KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = target;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.callback;
        Object item = this.item;
        Object target = this.target;
        switch (this.action) {
            case 0:
                // The text becomes visible and both the button and the image button are hidden, so
                // the text takes their place.
                PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
                ((TextView) target).setVisibility(View.VISIBLE);
                ((Button) item).setVisibility(View.GONE);
                ((ImageButton) callback).setVisibility(View.GONE);
                return;
            case 1:
                StreamLinkObserver streamLinkObserver = (StreamLinkObserver) target;
                streamLinkObserver.getClass();
                LatestEpisodes latestEpisodes = (LatestEpisodes) item;
                String label = latestEpisodes.getLabel();
                // The episode's label is read before the call and passed along with the episode
                // itself, and the dialog is hidden only afterward.
                FeaturedAdapter.HolderInner.openEpisode(streamLinkObserver.parentHolder, latestEpisodes, label);
                ((Dialog) callback).hide();
                return;
            case 2:
                // This branch dismisses its dialog, whereas action 1 and the default only hide
                // theirs.
                DownloadsListAdapter.ItemHolder itemHolder = (DownloadsListAdapter.ItemHolder) target;
                itemHolder.getClass();
                MediaItem2 mediaItem = (MediaItem2) item;
                // The download link comes from the same media item that is passed, so both
                // arguments describe one item.
                itemHolder.onDownloadClicked(mediaItem, mediaItem.getLink());
                ((Dialog) callback).dismiss();
                return;
            default:
                Context context = ((EpisodeAdapter.StreamCallback) target).adapter.context;
                StreamSource streamSource = (StreamSource) item;
                // Only the first link is used; an empty link list throws IndexOutOfBoundsException
                // before the dialog is hidden.
                AppUtils.openSourceStream(context, ((StreamLink) streamSource.getLinks().get(0)).getLink(), streamSource, null);
                ((Dialog) callback).hide();
                return;
        }
    }
}
