/*
 * Click handler with two constructors, each of which fixes $r8$classId, so the constructor used
 * decides what onClick plays. The movie constructor stores a QualitySelectionCallback3 and a
 * Media, which lead to StreamLoader.playMovie. The episode constructor stores a
 * QualitySelectionCallback and a response, which lead to playEpisode. f$3 holds whichever Media or
 * response was received, and both paths play the first quality URL and then hide the dialog.
 */
package app.listeners;

import app.quality.QualityOption;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

public final /* synthetic */ class MediaDialogClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MediaDialogPresenter.MediaDialogCallback f$0;
    public final /* synthetic */ ArrayList f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ History f$4;
    public final /* synthetic */ android.app.Dialog f$5;

    public /* synthetic */ MediaDialogClickListener(QualitySelectionCallback3 qualitySelectionCallback3, Media media, int i, History history, ArrayList arrayList, android.app.Dialog dialog) {
        // Fields are assigned in a different order from the argument list: f$3 gets the Media, f$2
        // the int and f$1 the list.
        this.$r8$classId = 0;
        this.f$0 = qualitySelectionCallback3;
        this.f$3 = media;
        this.f$2 = i;
        this.f$4 = history;
        this.f$1 = arrayList;
        this.f$5 = dialog;
    }

    public /* synthetic */ MediaDialogClickListener(QualitySelectionCallback qualitySelectionCallback, CommentListResponse commentListResponse, History history, int i, ArrayList arrayList, android.app.Dialog dialog) {
        this.$r8$classId = 1;
        this.f$0 = qualitySelectionCallback;
        this.f$3 = commentListResponse;
        this.f$4 = history;
        this.f$2 = i;
        this.f$1 = arrayList;
        this.f$5 = dialog;
    }

    public final void onClick(android.view.View view) {
        switch (this.$r8$classId) {
            case 0:
                MovieStreamController.StreamLoader streamLoader = ((QualitySelectionCallback3) this.f$0).outer.loader;
                // Only the first quality is used, however many exist, so the list must not be
                // empty. f$2 is forwarded to playMovie and is not used as a list index.
                String str = ((QualityOption) this.f$1.get(0)).url;
                MovieStreamController.StreamLoader.playMovie(streamLoader, (Media) this.f$3, this.f$2, this.f$4, str);
                this.f$5.hide();
                return;
            default:
                QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) this.f$0;
                MovieStreamController.StreamLoader streamLoader2 = qualitySelectionCallback.source.loader;
                String str2 = ((QualityOption) this.f$1.get(0)).url;
                // Here too f$2 goes to playEpisode as its int argument, while the URL comes from
                // element 0.
                MovieStreamController.StreamLoader.playEpisode(streamLoader2, (CommentListResponse) this.f$3, this.f$4, this.f$2, str2);
                this.f$5.hide();
                return;
        }
    }
}
