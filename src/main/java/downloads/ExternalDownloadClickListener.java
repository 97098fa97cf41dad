/*
 * A tap opens the row's link with ACTION_VIEW, limited to one package; when no activity of that
 * package can take it, that package's store page opens through a market link, both from the
 * holder's adapter context.
 */
package downloads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.downloads.DownloadsListAdapter;
import app.media.MediaItem2;

/** The download options' 1DM row (kind 0): the link goes to the 1DM download manager, else its store page opens. */
public final class ExternalDownloadClickListener implements View.OnClickListener {
    public final DownloadsListAdapter.ItemHolder holder;
    public final MediaItem2 link;
    public final int kind;

    public ExternalDownloadClickListener(DownloadsListAdapter.ItemHolder holder, MediaItem2 link, int kind) {
        this.holder = holder;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // One id serves as both the intent's target package and the store page's id.
        String oneDm = "idm.internet.download.manager";
        try {
            // Because setPackage skips the chooser, a missing app throws
            // ActivityNotFoundException.
            holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())).setPackage(oneDm));
        } catch (ActivityNotFoundException e) {
            holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + oneDm)));
        }
    }
}
