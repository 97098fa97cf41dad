package app.listeners2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.download.StreamDialogController;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;

/**
 * The player sheet's MX Player row for a resolved quality (index among items) of a series episode
 * row's episode (extra); holder is the row's resolver callback. kind is the caller's row kind (2).
 */
public final class MxPlayerQualityClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Dialog dialog;
    public final Object extra;
    public final ArrayList items;
    public final MediaDialogPresenter.MediaDialogCallback holder;

    public MxPlayerQualityClickListener(int index, int kind, Dialog dialog, Object extra, ArrayList items, MediaDialogPresenter.MediaDialogCallback holder) {
        this.index = index;
        this.kind = kind;
        this.dialog = dialog;
        this.extra = extra;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        StreamDialogController controller = (StreamDialogController) holder;
        AppUtils.streamSourceInMxPlayer(controller.callback.adapter.context, ((QualityOption) items.get(index)).url, (StreamSource) extra);
        dialog.hide();
    }
}
