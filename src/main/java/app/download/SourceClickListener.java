/*
 * DialogSourceClickListener attaches this to the built-in player row of its bottom sheet and hands
 * it two separate indexes.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;

/**
 * Plays the chosen quality through the owner's startPlayer, together with the episode's first link.
 */
public final class SourceClickListener implements View.OnClickListener {
    public final QualitySelectListener presenter;
    public final StreamSource episode;
    /**
     * Forwarded to startPlayer unchanged; it does not index links.
     */
    public final int position;
    public final ArrayList links;
    /**
     * Row tapped in the quality dialog; selects the chosen QualityOption in links.
     */
    public final int index;
    public final Dialog dialog;

    public SourceClickListener(QualitySelectListener presenter, StreamSource episode, int position, ArrayList links, int index, Dialog dialog) {
        this.presenter = presenter;
        this.episode = episode;
        this.position = position;
        this.links = links;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // get(0) expects the source to have at least one StreamLink.
        presenter.owner.startPlayer(position, ((QualityOption) links.get(index)).url, episode, ((StreamLink) episode.getLinks().get(0)));
        // The sheet is hidden after startPlayer returns.
        dialog.hide();
    }

}
