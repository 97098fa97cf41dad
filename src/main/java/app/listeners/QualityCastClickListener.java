/*
 * Click handler that casts the quality URL chosen by index through AppUtils.streamSourceInWebCast,
 * pairing it with the response's first stream source and the controller's apiService, then hides
 * the dialog.
 */
package app.listeners;

import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;
import ke.CommentListResponse;

import java.util.ArrayList;

public final /* synthetic */ class QualityCastClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ QualitySelectionCallback2 f$0;

    public final /* synthetic */ ArrayList f$1;

    public final /* synthetic */ int f$2;

    public final /* synthetic */ CommentListResponse f$3;

    public final /* synthetic */ android.app.Dialog f$4;

    public /* synthetic */ QualityCastClickListener(QualitySelectionCallback2 qualitySelectionCallback2, ArrayList arrayList, int i, CommentListResponse commentListResponse, android.app.Dialog dialog) {
        this.f$0 = qualitySelectionCallback2;
        this.f$1 = arrayList;
        this.f$2 = i;
        this.f$3 = commentListResponse;
        this.f$4 = dialog;
    }

    public final void onClick(android.view.View view) {
        MovieStreamController.StreamLoader.Entry entry = this.f$0.parent;
        // f$2 must be a valid index into the quality list, and getSources() must not be empty
        // because source 0 is always the one passed; for example, f$2 = 1 casts the second quality
        // with source 0.
        AppUtils.streamSourceInWebCast(entry.loader.outer.context, ((QualityOption) this.f$1.get(this.f$2)).url, (StreamSource) this.f$3.getSources().get(0), entry.loader.outer.apiService);
        this.f$4.hide();
    }
}
