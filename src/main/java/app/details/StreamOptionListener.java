/*
 * Click handler for the web cast option. It looks up the QualityOption at index, sends its url
 * with a stream source to an AppUtils playback helper, and then hides the dialog. Mode 0 treats
 * media as the StreamSource and casts through AdController. Any other mode treats media as a Media
 * and plays the first episode of its first season through openSourceStream.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners2.DetailsFragment;
import app.listeners2.DetailsFragment.DetailsItemHolder.MediaHolderCallback;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter.MediaDialogCallback;

public final class StreamOptionListener implements View.OnClickListener {
    public final Object media;
    public final Dialog dialog;
    public final MediaDialogCallback dialogState;
    public final ArrayList list;
    public final int index;
    public final int mode;

    /**
     * dialogState must be a QualitySelectListener for mode 0 and a MediaHolderCallback otherwise, or
     * the cast in onClick fails.
     */
    public StreamOptionListener(int index, int mode, Dialog dialog, Object extra, ArrayList list, MediaDialogCallback dialogState) {
        this.mode = mode;
        this.dialogState = dialogState;
        this.list = list;
        this.index = index;
        this.media = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AdController adController = ((QualitySelectListener) this.dialogState).host.outer;
                // The context and the settings both come from the AdController behind the dialog
                // state's host.
                AppUtils.streamSourceInWebCast(adController.context, ((QualityOption) this.list.get(this.index)).url, (StreamSource) this.media, adController.settingsManager);
                this.dialog.hide();
                return;
            default:
                DetailsFragment.DetailsItemHolder detailsItemHolder = ((MediaHolderCallback) this.dialogState).holder;
                // The two get(0) calls mean that a Media with no seasons, or a first season with
                // no episodes, throws before the dialog hides.
                AppUtils.openSourceStream(detailsItemHolder.outer.context, ((QualityOption) this.list.get(this.index)).url, (StreamSource) ((ServerGroup) ((Media) this.media).getSeasons().get(0)).getEpisodes().get(0), detailsItemHolder.outer.settingsManager);
                this.dialog.hide();
                return;
        }
    }
}
