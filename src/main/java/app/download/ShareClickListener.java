/*
 * Click handler that opens a stream source in MX Player. It passes the first quality option's URL
 * and the source to AppUtils.streamSourceInMxPlayer, then hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import api.ApiService;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;

public final class ShareClickListener implements View.OnClickListener {
    public final QualitySelectListener presenter;
    public final ArrayList links;
    public final StreamSource episode;
    public final Dialog dialog;

    public ShareClickListener(QualitySelectListener presenter, ArrayList links, StreamSource episode, Dialog dialog) {
        this.presenter = presenter;
        this.links = links;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = presenter.owner.owner.context;
        // Always takes links.get(0), whichever quality was tapped earlier, so links must hold at
        // least one QualityOption.
        String videlink = (((QualityOption) links.get(0)).url);
        ApiService apiService1 = presenter.owner.owner.apiService;
        // The context comes from the presenter's owner chain, as in the other listeners that share
        // this presenter.
        AppUtils.streamSourceInMxPlayer(context, videlink, episode);

        // Hidden only after the player call returns.
        dialog.hide();

    }
}
