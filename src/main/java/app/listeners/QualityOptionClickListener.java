/*
 * Click handler for a player row in a quality chooser. It takes the url of the QualityOption at
 * index, opens it through a Vlc-named AppUtils helper, then hides the dialog. Action 0 reaches the
 * stream loader's context through a QualityCallback and its LoadCallback, and passes the Media
 * target. Any other action, such as the action 1 row built by QualityDialogClickListener, goes
 * through a QualityChoiceCallback and its SourceCallback and passes the first StreamSource of a
 * CommentListResponse target.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import api.ApiService;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

public final class QualityOptionClickListener implements View.OnClickListener
{
    public final int action;
    public final MediaDialogPresenter.MediaDialogCallback source;
    public final ArrayList list;
    public final int index;
    public final Object target;
    public final Dialog dialog;

    /**
     * The argument order matches how QualityDialogClickListener builds it: index, action 1,
     * dialog, stream list, options, callback.
     */
    public QualityOptionClickListener(int index, int action, Dialog dialog, Object target, ArrayList list, MediaDialogPresenter.MediaDialogCallback source)
    {
        this.action = action;
        this.source = source;
        this.list = list;
        this.index = index;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        Dialog dialog = this.dialog;
        Object target = this.target;
        ArrayList list = this.list;
        int index = this.index;
        MediaDialogPresenter.MediaDialogCallback source = this.source;
        switch (action)
        {
            case 0:
                QualityCallback callback = (QualityCallback) source;
                LoadCallback parentLink = callback.outer;
                MovieStreamController.StreamLoader parent = parentLink.loader;
                Context context = parent.outer.context;
                // index is the position tapped in the earlier quality list, so it must lie within
                // list.
                String url = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService service = parent.outer.apiService;
                // The url is the chosen quality's; the movie gives the player its title and poster.
                AppUtils.streamMediaInVlc(context, url, (Media) target);

                dialog.hide();
                break;
            default:
                QualityChoiceCallback callback2 = (QualityChoiceCallback) source;
                MovieStreamController.StreamLoader.SourceCallback parentLink2 = callback2.parentLink;
                MovieStreamController.StreamLoader parent2 = parentLink2.loader;
                Context context1 = parent2.outer.context;
                CommentListResponse streamList = (CommentListResponse) target;

                // Only the first source is passed; the chosen quality affects only url1. An empty
                // sources list throws here.
                StreamSource source1 = (streamList.getSources().get(0));
                String url1 = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService service1 = parent2.outer.apiService;
                AppUtils.openVlc(context1, url1, source1);

                dialog.hide();
                break;

        }
    }
}
