/*
 * Starts playback of the chosen quality when an option is clicked, then hides the dialog. Mode 0
 * treats the item as a Media and plays it as a movie through the QualityCallback's loader. Any
 * other mode treats the item as a CommentListResponse and plays it as an episode through the
 * loader reached from QualityChoiceCallback's parentLink. The callback passed in must be the type
 * that matches the mode.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import ke.CommentListResponse;

public final class MediaOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final MediaDialogPresenter.MediaDialogCallback holder;
    public final Object               item;
    public final History              history;
    public final ArrayList            qualities;
    /**
     * Position in qualities of the chosen option; its url is the stream handed to playback.
     */
    public final int                  index;
    public final Dialog               dialog;

    public MediaOptionClickListener(MediaDialogPresenter.MediaDialogCallback callback, Object item, History history, ArrayList list, int index, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = callback;
        this.item = item;
        this.history = history;
        this.qualities = list;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // In mode 0 the holder must be a QualityCallback, whose outer LoadCallback
                // supplies the loader.
                QualityCallback qualitycallback = (QualityCallback) this.holder;
                MovieStreamController.StreamLoader.playMovie(qualitycallback.outer.loader, (Media) item, 0, history, ((QualityOption) qualities.get(index)).url);
                dialog.hide();
                break;
            default:
                QualityChoiceCallback qualitychoices = (QualityChoiceCallback) this.holder;
                MovieStreamController.StreamLoader.playEpisode(qualitychoices.parentLink.loader, (CommentListResponse) item, history, 0, ((QualityOption) qualities.get(index)).url);
                dialog.hide();
                break;
        }
    }
}
