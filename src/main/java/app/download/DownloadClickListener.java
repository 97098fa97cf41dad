/*
 * Click handler for the web-cast row of the player sheet built by StreamDialogClickListener. It
 * passes the chosen quality's URL, together with each source from the link provider, to
 * AppUtils.streamSourceInWebCast, and then hides the sheet.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;

public final class DownloadClickListener implements View.OnClickListener {
    public final QualityListCallback presenter;
    public final CommentListResponse linkProvider;
    public final ArrayList links;
    /**
     * Index of the chosen entry in links, as tapped in the quality dialog.
     */
    public final int position;
    public final Dialog dialog;

    public DownloadClickListener(QualityListCallback presenter, CommentListResponse linkProvider, ArrayList links, int position, Dialog dialog) {
        this.presenter = presenter;
        this.linkProvider = linkProvider;
        this.links = links;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The URL is the same on every pass and only the StreamSource changes. With no sources,
        // nothing is called and the dialog stays visible.
        for (final StreamSource streamSource : linkProvider.getSources()) {
            AppUtils.streamSourceInWebCast(presenter.owner.activity, ((QualityOption) links.get(position)).url, streamSource, presenter.owner.activity.settingsManager);
            dialog.hide();
        }

    }
}
