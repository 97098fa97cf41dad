package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

/**
 * The MX Player row of a continue-watching row's player sheet, with the first quality. Mode 0:
 * the movie's sheet (QualityCallback), payload the Media. Mode 1: the chosen source's sheet
 * (QualityChoiceCallback), payload the stream response, whose first source plays.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final MediaDialogPresenter.MediaDialogCallback holder;
    public final ArrayList<QualityOption> list;
    public final Object payload;
    public final Dialog dialog;
    public final int mode;

    public ActionClickListener2(MediaDialogPresenter.MediaDialogCallback holder, ArrayList<QualityOption> list, Object payload, Dialog dialog, int mode) {
        this.holder = holder;
        this.list = list;
        this.payload = payload;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        String url = list.get(0).url;
        if (mode == 0) {
            Context context = ((QualityCallback) holder).outer.loader.outer.context;
            AppUtils.streamMediaInMxPlayer(context, url, (Media) payload);
        } else {
            Context context = ((QualityChoiceCallback) holder).parentLink.loader.outer.context;
            AppUtils.streamSourceInMxPlayer(context, url, (StreamSource) ((CommentListResponse) payload).getSources().get(0));
        }
        dialog.hide();
    }
}
