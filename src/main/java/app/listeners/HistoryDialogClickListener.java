/*
 * Click handler whose $r8$classId selects one of two playback paths, each using the first
 * available stream and then hiding the dialog in f$3. Branch 0 takes the first link of the first
 * source in the response in f$1 and hands it to StreamLoader.playEpisode with the History in f$2
 * and index 0. Any other value reaches the adapter context through a QualitySelectListener's owner
 * and opens the first quality URL with AppUtils.openVlc.
 */
package app.listeners;

import app.download.EpisodeAdapter;
import app.download.QualitySelectListener;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;
import ke.CommentListResponse;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

public final /* synthetic */ class HistoryDialogClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ android.app.Dialog f$3;

    public /* synthetic */ HistoryDialogClickListener(Object obj, Object obj2, Object obj3, android.app.Dialog dialog, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = dialog;
    }

    public final void onClick(android.view.View view) {
        switch (this.$r8$classId) {
            case 0:
                MovieStreamController.StreamLoader.Entry entry = (MovieStreamController.StreamLoader.Entry) this.f$0;
                // getClass() throws a NullPointerException here if f$0 is null, before any list is
                // touched.
                entry.getClass();
                String E = ((StreamLink) ((StreamSource) ((CommentListResponse) this.f$1).getSources().get(0)).getLinks().get(0)).getLink();
                CommentListResponse commentListResponse = (CommentListResponse) this.f$1;
                MovieStreamController.StreamLoader.playEpisode(entry.loader, commentListResponse, (History) this.f$2, 0, E);
                this.f$3.hide();
                return;
            default:
                EpisodeAdapter.StreamCallback downloadTask = ((QualitySelectListener) this.f$0).owner;
                // f$1 must be a non-empty list of QualityOption and f$2 a StreamSource, or the
                // casts fail at runtime.
                AppUtils.openVlc(downloadTask.adapter.context, ((QualityOption) ((ArrayList) this.f$1).get(0)).url, (StreamSource) this.f$2);
                this.f$3.hide();
                return;
        }
    }
}
