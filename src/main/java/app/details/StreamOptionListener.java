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
import app.dialogs.MediaDialogPresenter.MediaDialogCallback;

/**
 * Opens the quality option at index. Mode 0 sends it to web cast with the stream source. Other
 * modes send it to the player with the first stream of the media's first server group.
 */
public final class StreamOptionListener implements View.OnClickListener {
    public final Object media;
    public final Dialog dialog;
    public final MediaDialogCallback dialogState;
    public final ArrayList list;
    public final int index;
    public final int mode;

    /**
     * dialogState must be a StreamDialogState for mode 0 and a MediaHolderCallback otherwise, or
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
                AdController adController = ((StreamDialogState) this.dialogState).host.outer;
                AppUtils.openStreamInWebCast(adController.context, ((QualityOption) this.list.get(this.index)).url, (StreamSource) this.media, adController.settingsManager);
                this.dialog.hide();
                return;
            default:
                DetailsFragment.DetailsItemHolder detailsItemHolder = ((MediaHolderCallback) this.dialogState).holder;
                // Throws if the media has no server groups or its first group has no streams.
                AppUtils.openStreamInPlayer(detailsItemHolder.outer.context, ((QualityOption) this.list.get(this.index)).url, (StreamSource) ((ServerGroup) ((Media) this.media).getServerGroups().get(0)).getStreams().get(0));
                this.dialog.hide();
                return;
        }
    }
}
