/*
 * Click handler that casts link f$1 of a response's first stream source through
 * AppUtils.streamSourceInWebCast, with the controller's apiService, then hides the dialog.
 */
package app.listeners;

import app.misc.AppUtils;
import app.streams.StreamLink;
import app.streams.StreamSource;
import ke.CommentListResponse;

public final /* synthetic */ class StreamPlayerClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ MovieStreamController.StreamLoader.Entry f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ CommentListResponse f$2;
    public final /* synthetic */ android.app.Dialog f$3;

    /**
     * The arguments arrive as response then index but are stored in f$2 and f$1; keep this mapping
     * in mind when reading onClick.
     */
    public /* synthetic */ StreamPlayerClickListener(MovieStreamController.StreamLoader.Entry entry, CommentListResponse commentListResponse, int i, android.app.Dialog dialog) {
        this.f$0 = entry;
        this.f$2 = commentListResponse;
        this.f$1 = i;
        this.f$3 = dialog;
    }

    public final void onClick(android.view.View view) {
        MovieStreamController.StreamLoader streamLoader = this.f$0.loader;
        android.content.Context context = streamLoader.outer.context;
        CommentListResponse commentListResponse = this.f$2;
        // getSources() must not be empty, and f$1 must be below the first source's link count; for
        // example, f$1 = 0 casts its first link.
        String E = ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(this.f$1)).getLink();
        AppUtils.streamSourceInWebCast(context, E, (StreamSource) commentListResponse.getSources().get(0), streamLoader.outer.apiService);
        this.f$3.hide();
    }
}
