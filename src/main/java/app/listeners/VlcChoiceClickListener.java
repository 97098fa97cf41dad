/*
 * Opens the position-th link of the response's first source with AppUtils.openVlc, passing that
 * first source along, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class VlcChoiceClickListener implements View.OnClickListener {
    public final MovieStreamController.StreamLoader.SourceCallback observer;
    /**
     * Holds the whole response. The first source is looked up again on every click, so an empty
     * source list throws IndexOutOfBoundsException there.
     */
    public final CommentListResponse source;
    public final int position;
    public final Dialog dialog;

    public VlcChoiceClickListener(MovieStreamController.StreamLoader.SourceCallback choiceObserver, CommentListResponse commentListResponse, int position, Dialog dialog) {
        this.observer = choiceObserver;
        this.source = commentListResponse;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MovieStreamController.StreamLoader streamLoader = this.observer.loader;
        AppUtils.openVlc(streamLoader.outer.context, ((StreamLink) ((StreamSource) this.source.getSources().get(0)).getLinks().get(this.position)).getLink(), (StreamSource) this.source.getSources().get(0));
        // hide runs only after openVlc returns, so an exception from the lookup leaves the dialog
        // on screen.
        this.dialog.hide();
    }
}
