/*
 * Click handler that resumes playback from a saved History entry at the first quality in list,
 * then hides the dialog. Action 0 walks from a QualityCallback through its LoadCallback to the
 * stream loader and plays a Media movie. Any other action walks from a QualityChoiceCallback
 * through its SourceCallback to the loader and plays an episode from a CommentListResponse.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

public final class HistoryClickListener implements View.OnClickListener
{

    public final int action;
    public final MediaDialogPresenter.MediaDialogCallback source;
    public final Object target;
    public final History history;
    public final ArrayList list;
    public final Dialog dialog;

    public HistoryClickListener(MediaDialogPresenter.MediaDialogCallback source, Object target, History history, ArrayList list, Dialog dialog, int action)
    {
        this.action = action;
        this.source = source;
        this.target = target;
        this.history = history;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        MediaDialogPresenter.MediaDialogCallback source = this.source;
        Object target = this.target;
        History history = this.history;
        ArrayList list = this.list;
        Dialog dialog = this.dialog;
        switch (action)
        {
            case 0:
                QualityCallback callback = (QualityCallback) source;
                LoadCallback parentLink = callback.outer;
                MovieStreamController.StreamLoader parent = parentLink.loader;
                // No index is stored, so the first option is always used; an empty list throws
                // IndexOutOfBoundsException.
                String url = ((ArrayList<QualityOption>) list).get(0).url;
                // The 0 goes in a different argument position in each branch: after the media for
                // playMovie, and after the history for playEpisode.
                MovieStreamController.StreamLoader.playMovie(parent, (Media) target, 0, history, url);
                dialog.hide();
                break;
            default:
                QualityChoiceCallback callback2 = (QualityChoiceCallback) source;
                MovieStreamController.StreamLoader.SourceCallback parentLink2 = callback2.parentLink;
                MovieStreamController.StreamLoader parent2 = parentLink2.loader;
                String url2 = ((ArrayList<QualityOption>) list).get(0).url;
                MovieStreamController.StreamLoader.playEpisode(parent2, (CommentListResponse) target, history, 0, url2);
                dialog.hide();
                break;

        }
    }
}
