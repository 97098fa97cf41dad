/*
 * Runs one of two click actions chosen by `kind`. Kind 0 works like ResolveDialogListener: it
 * opens the first link of the first source in a CommentListResponse and hides the dialog held in
 * `callback`. Any other kind passes the DialogMaker owner, a status TextView, a ProgressBar and
 * the clicked view to DialogMaker.o.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import app.misc.AppUtils;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;
import api.ApiService;

public final class ViewActionListener implements View.OnClickListener {
    public final int kind;

    public final Object owner;
    public final Object data;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so this one field
     * holds the Dialog for kind 0 and the ProgressBar for kind 1.
     */
    public final KeyEvent.Callback callback;

    public ViewActionListener(Object owner, Object data, KeyEvent.Callback listener, int i10) {
        this.kind = i10;
        this.owner = owner;
        this.data = data;
        this.callback = listener;
    }

    @Override
    public final void onClick(View v) {
        Object data = this.data;

        switch (kind) {
            case 0:
                MovieStreamController.StreamLoader.SourcesCallback sourcesCallback = (MovieStreamController.StreamLoader.SourcesCallback) this.owner;
                Context context = sourcesCallback.this$1.outer.context;
                CommentListResponse commentListResponse = (CommentListResponse) data;
                ApiService apiService = sourcesCallback.this$1.outer.apiService;
                // Needs a non-empty source list and, in its first source, a non-empty link list.
                // Otherwise get(0) throws and the dialog is not hidden.
                AppUtils.openSourceStream(context, ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(0)).getLink(),
                        (StreamSource) commentListResponse.getSources().get(0), apiService);
                ((Dialog) this.callback).hide();
                break;
            // Kind 1 and any value other than 0 cast `data` to a TextView and `callback` to a
            // ProgressBar.
            default: // case 1
                DialogMaker this_dialogEventMaker;
                TextView tvStatusText = (TextView) data;
                ProgressBar progressBar = (ProgressBar) this.callback;
                this_dialogEventMaker = (DialogMaker) this.owner;
                DialogMaker.o(this_dialogEventMaker, tvStatusText, progressBar, v);
                break;
        }
    }
}
