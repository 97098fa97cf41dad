/*
 * Click handler that plays an episode response at the quality picked by index, passes the saved
 * History to StreamLoader.playEpisode, then hides the dialog.
 */
package app.listeners;

import app.quality.QualityOption;
import ke.CommentListResponse;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

public final /* synthetic */ class StreamHistoryClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ QualitySelectionCallback2 f$0;

    public final /* synthetic */ CommentListResponse f$1;

    public final /* synthetic */ History f$2;

    public final /* synthetic */ ArrayList f$3;

    public final /* synthetic */ int f$4;

    public final /* synthetic */ android.app.Dialog f$5;

    public /* synthetic */ StreamHistoryClickListener(QualitySelectionCallback2 qualitySelectionCallback2, CommentListResponse commentListResponse, History history, ArrayList arrayList, int i, android.app.Dialog dialog) {
        this.f$0 = qualitySelectionCallback2;
        this.f$1 = commentListResponse;
        this.f$2 = history;
        this.f$3 = arrayList;
        this.f$4 = i;
        this.f$5 = dialog;
    }

    public final void onClick(android.view.View view) {
        MovieStreamController.StreamLoader streamLoader = this.f$0.parent.loader;
        // f$4 selects only the URL, and playEpisode always receives 0 as its int argument. f$4
        // must be below the list size; in a three-entry list, 2 picks the last.
        String str = ((QualityOption) this.f$3.get(this.f$4)).url;
        MovieStreamController.StreamLoader.playEpisode(streamLoader, this.f$1, this.f$2, 0, str);
        // hide() runs only after playEpisode returns, so if playback throws, the dialog stays
        // visible.
        this.f$5.hide();
    }
}
