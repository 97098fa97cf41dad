/*
 * Plays the quality option at index when its view is clicked, then hides the dialog. It reaches
 * the stream loader through the CastQualityCallback's wrapped callback. It passes the stream
 * holder, history entry and position to playEpisode together with the chosen option's URL.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;

import app.quality.QualityOption;

import java.util.ArrayList;

public final class HistoryQualityClickListener implements View.OnClickListener {

    public final CastQualityCallback parent;
    public final ke.CommentListResponse holder;
    public final History history;
    public final int position;
    /**
     * Raw list that must hold QualityOption items; index must fall within it.
     */
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    public HistoryQualityClickListener(
            CastQualityCallback list,
            ke.CommentListResponse streamHolder,
            History history,
            int position,
            ArrayList qualityOptions,
            int index,
            Dialog aDialog) {

        parent = list;
        holder = streamHolder;
        this.history = history;
        this.position = position;
        qualities = qualityOptions;
        this.index = index;
        dialog = aDialog;

    }

    @Override
    public final void onClick(View v) {

        int selectedIndex = this.index;

        MovieStreamController.StreamLoader.CastCallback wrappedCallback = parent.callback;
        MovieStreamController.StreamLoader streamLoader = wrappedCallback.loader;

        ArrayList quality = qualities;
        QualityOption option = (QualityOption) quality.get(selectedIndex);
        String url = option.url;


        // E.g. index 1 plays the URL of the second option in the list.
        MovieStreamController.StreamLoader.playEpisode(
                streamLoader,
                holder,
                history,
                position,
                url);

        dialog.hide();



    }
}
