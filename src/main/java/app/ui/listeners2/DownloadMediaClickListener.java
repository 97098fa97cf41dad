/*
 * Click listener with two routes picked by actionType: 0 hands a DownloadItem to a download-list
 * callback, and any other value loads a Media's stream for a home poster row and opens it. The
 * item field holds either a DownloadItem or a Media, and target the matching callback or holder.
 */
package app.ui.listeners2;

import android.os.Parcelable;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;
import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;

import home.MovieOpenObserver;
import app.listeners2.GenericAdapter;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

public final class DownloadMediaClickListener implements View.OnClickListener {

    /**
     * Only 0 is checked; any other value takes the stream-opening route.
     */
    public final int actionType;
    public final Object target;
    /**
     * Cast to DownloadItem in case 0 and to Media otherwise; a mismatch throws ClassCastException.
     */
    public final Parcelable item;

    public DownloadMediaClickListener(Object target, Parcelable item, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (this.actionType) {
            case 0:
                DownloadListAdapter.DownloadItemCallback downloadItemCallback = (DownloadListAdapter.DownloadItemCallback) target;
                DownloadItem downloadItem = (DownloadItem) item;
                // A null callback makes the click do nothing.
                if (downloadItemCallback != null)
                    downloadItemCallback.onItemClicked(downloadItem);
                break;
            default:
                // Every actionType other than 0 lands here, so target must be a
                // GenericAdapter.PosterHolder (a home row's) and item a Media.
                GenericAdapter.PosterHolder h = (GenericAdapter.PosterHolder) target;                                                  GenericAdapter adapter = h.adapter;
                // Load the media off the main thread, then open it from the holder
                adapter.repository.api.getMediaStream(((Media) item).getId(), adapter.settingsManager.getSettings().getRequestKey())
                        .subscribeOn(AppSchedulers.io)
                        .observeOn(MainScheduler.get())
                        .subscribe(new MovieOpenObserver(h));
                // The stream request uses the Media id and the request key from current settings,
                // both read at click time.
                break;
        }
    }
}
