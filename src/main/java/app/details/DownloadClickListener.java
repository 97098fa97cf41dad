/*
 * Download button handler that checks login, then the global download switch, then the source's
 * own download flag before opening the stream options. The first failing check shows a message and
 * stops, so a logged-out user sees the login toast even when downloads are disabled. All settings
 * and the auth state are read through the AdController that owns the AdHost.
 */
package app.details;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quareto.R;

import app.misc.AppDialogs;
import app.streams.StreamSource;

public final class DownloadClickListener implements View.OnClickListener {
    public final AdController.AdHost holder;
    public final StreamSource source;
    public final int index;

    public DownloadClickListener(AdController.AdHost adHost, StreamSource streamSource, int index) {
        this.holder = adHost;
        this.source = streamSource;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AdController.AdHost adHost = this.holder;
        AdController adController = adHost.outer;
        Context context = adController.context;
        if (adController.settingsManager.getSettings().getLoginRequired() == 1 && adController.authManager.getUserInfo().getAccessToken() == null) {
            Toast.makeText(context, R.string.you_must_be_logged_in_to_download_the_stream, 0).show();
        } else if (adController.settingsManager.getSettings().getEnableDownload() == 0) {
            AppDialogs.showNoDownloadDialog(context, context.getString(R.string.download_disabled));
        } else if (this.source.getDownloadEnabled() == 0) {
            Toast.makeText(context, R.string.download_is_currently_not_available_for_this_media, 0).show();
        } else {
            // Reached only when all three checks passed; index is forwarded unchanged.
            adHost.showStreamOptions(this.source, this.index);
        }
    }
}
