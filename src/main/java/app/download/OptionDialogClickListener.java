/*
 * Handles the pick of one stream link from a download dialog list. Unless the link forbids
 * downloads, it is opened externally, resolved through a new MediaDialogPresenter whose
 * DownloadPresenterListener carries the source, list and index, or prepared directly by the
 * adapter.
 */
package app.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.applovin.impl.lz_2;
import com.quareto.R;

import java.util.List;

import app.misc.ApiConfig;
import app.misc.AppDialogs;
import api.ApiService;
import presenter.MediaDialogPresenter;
import app.streams.StreamLink;
import app.streams.StreamSource;
import utils.ReactiveUtils;

public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
    public final EpisodeAdapter owner;
    /**
     * A raw list of StreamLink entries; the clicked index must fall inside it, or get throws
     * IndexOutOfBoundsException.
     */
    public final List data;
    public final StreamSource media;

    public OptionDialogClickListener(EpisodeAdapter mediaDialog, List list, StreamSource streamSource) {
        this.owner = mediaDialog;
        this.data = list;
        this.media = streamSource;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        EpisodeAdapter mediaDialog = this.owner;
        List result = this.data;
        // Only a value of exactly 1 blocks the download; any other value goes on.
        int status = ((StreamLink) result.get(position)).getNoDownload();
        Context mContext = mediaDialog.context;
        if (status == 1) {
            AppDialogs.showNoDownloadDialog(mContext, mContext.getString(R.string.about_no_stream_download));
        } else {
            ApiService service = mediaDialog.apiService;
            // Both download modes use the same order: external link, then resolve, then direct.
            // Mode 1 uses prepareCustomDownload instead of prepareDownload (the resolve listener
            // picks the same by the mode).
            if (service.getSettings().getDownloadMode() == 1) {
                if (((StreamLink) result.get(position)).getExternal() == 1) {
                    // External links open through an ACTION_VIEW intent, so whatever app handles
                    // the URL takes over and nothing is downloaded here.
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamLink) result.get(position)).getLink())));
                } else if (((StreamLink) result.get(position)).getExtractable() == 1) {
                    // Each extractable pick replaces any earlier presenter stored on the adapter.
                    mediaDialog.mediaDialogPresenter = new MediaDialogPresenter(mContext);
                    // The resolver key is set only when the settings carry one and
                    // ReactiveUtils.isRestricted is false; otherwise the static resolverKey keeps
                    // its earlier value.
                    if (!(service.getSettings().getResolverKey() == null || ReactiveUtils.isRestricted(service))) {
                        MediaDialogPresenter.resolverKey = lz_2.f(service, mediaDialog.mediaDialogPresenter);
                    }
                    String str = ApiConfig.serverUrl;
                    // baseUrl and resolverKey are static, so they apply to every
                    // MediaDialogPresenter, not only this one.
                    MediaDialogPresenter.baseUrl = str;
                    mediaDialog.mediaDialogPresenter.listener = new DownloadPresenterListener(mediaDialog, this.media, result, position);
                    // The listener is assigned before resolve is called, so a result delivered
                    // during resolve still has a receiver.
                    mediaDialog.mediaDialogPresenter.resolve(((StreamLink) result.get(position)).getLink());
                } else {
                    mediaDialog.prepareCustomDownload(this.media, ((StreamLink) result.get(position)).getLink(), (StreamLink) result.get(position));
                }
            } else if (((StreamLink) result.get(position)).getExternal() == 1) {
                mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamLink) result.get(position)).getLink())));
            } else if (((StreamLink) result.get(position)).getExtractable() == 1) {
                mediaDialog.mediaDialogPresenter = new MediaDialogPresenter(mContext);
                if (!(service.getSettings().getResolverKey() == null || ReactiveUtils.isRestricted(service))) {
                    MediaDialogPresenter.resolverKey = lz_2.f(service, mediaDialog.mediaDialogPresenter);
                }
                String str2 = ApiConfig.serverUrl;
                MediaDialogPresenter.baseUrl = str2;
                // Same flow as the mode-1 resolve branch.
                mediaDialog.mediaDialogPresenter.listener = new DownloadPresenterListener(mediaDialog, this.media, result, position);
                mediaDialog.mediaDialogPresenter.resolve(((StreamLink) result.get(position)).getLink());
            } else {
                mediaDialog.prepareDownload(this.media, ((StreamLink) result.get(position)).getLink(), (StreamLink) result.get(position));
            }
        }
    }
}
