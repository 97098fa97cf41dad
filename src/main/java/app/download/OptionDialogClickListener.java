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
import managers.ApiService;
import presenter.MediaDialogPresenter;
import streams.StreamLink;
import streams.StreamSource;
import util.ReactiveUtils;

/**
 * Handles a choice in the stream-link picker. data holds StreamLink items, and the clicked index
 * picks one.
 */
public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
    public final MediaDialog owner;
    public final List data;
    public final StreamSource media;

    public OptionDialogClickListener(MediaDialog mediaDialog, List list, StreamSource streamSource) {
        this.owner = mediaDialog;
        this.data = list;
        this.media = streamSource;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        MediaDialog mediaDialog = this.owner;
        List result = this.data;
        // A link with noDownload 1 only shows an explanation dialog; nothing is opened or
        // downloaded.
        int status = ((StreamLink) result.get(position)).getNoDownload();
        Context mContext = mediaDialog.context;
        if (status == 1) {
            AppDialogs.showNoDownloadDialog(mContext, mContext.getString(R.string.about_no_stream_download));
        } else {
            ApiService service = mediaDialog.apiService;
            // Both download modes use the same order: external link, then resolve, then direct.
            // Mode 1 uses a different resolve listener and prepareCustomDownload instead of
            // prepareDownload.
            if (service.getSettings().getDownloadMode() == 1) {
                if (((StreamLink) result.get(position)).getExternal() == 1) {
                    // External links go to whatever app handles a VIEW intent for the URL, not to
                    // the in-app downloader.
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamLink) result.get(position)).getLink())));
                } else if (((StreamLink) result.get(position)).getNeedsResolving() == 1) {
                    // Each resolve replaces any earlier presenter on the dialog with a fresh one.
                    mediaDialog.presenter = new MediaDialogPresenter(mContext);
                    // adsProvider is set only when an extractor config exists and the service is
                    // not restricted. Otherwise the static value from an earlier call stays.
                    if (!(service.getSettings().getExtractorConfig() == null || ReactiveUtils.isRestricted(service))) {
                        MediaDialogPresenter.adsProvider = lz_2.f(service, mediaDialog.presenter);
                    }
                    String str = ApiConfig.serverUrl;
                    // baseUrl is static, so this sets it for every presenter, not just this one.
                    MediaDialogPresenter.baseUrl = str;
                    mediaDialog.presenter.listener = new DownloadPresenterListener(mediaDialog, this.media, result, position);
                    mediaDialog.presenter.load(((StreamLink) result.get(position)).getLink());
                } else {
                    mediaDialog.prepareCustomDownload(this.media, ((StreamLink) result.get(position)).getLink(), (StreamLink) result.get(position));
                }
            } else if (((StreamLink) result.get(position)).getExternal() == 1) {
                mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamLink) result.get(position)).getLink())));
            } else if (((StreamLink) result.get(position)).getNeedsResolving() == 1) {
                mediaDialog.presenter = new MediaDialogPresenter(mContext);
                if (!(service.getSettings().getExtractorConfig() == null || ReactiveUtils.isRestricted(service))) {
                    MediaDialogPresenter.adsProvider = lz_2.f(service, mediaDialog.presenter);
                }
                String str2 = ApiConfig.serverUrl;
                MediaDialogPresenter.baseUrl = str2;
                // Same flow as the mode-1 resolve branch, but with the fallback listener.
                mediaDialog.presenter.listener = new DownloadPresenterFallbackListener(mediaDialog, this.media, result, position);
                mediaDialog.presenter.load(((StreamLink) result.get(position)).getLink());
            } else {
                mediaDialog.prepareDownload(this.media, ((StreamLink) result.get(position)).getLink(), (StreamLink) result.get(position));
            }
        }
    }
}
