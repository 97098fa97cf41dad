/*
 * Click handler that opens a stream chosen by index with an external player via AppUtils, then
 * hides the dialog in f$3. With $r8$classId 0, it reads link f$2 of a response's first source and
 * calls AppUtils.openVlc. Any other value reads video f$2 of a Media and calls
 * AppUtils.streamMediaInVlc with the fragment's context, so f$2 indexes links in one branch and
 * videos in the other.
 */
package app.listeners;

import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import app.media.MediaItem2;
import app.streams.StreamLink;
import app.streams.StreamSource;
import ke.CommentListResponse;
import com.quareto.data.local.entity.Media;

public final /* synthetic */ class ServerChoiceClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ android.app.Dialog f$3;

    public /* synthetic */ ServerChoiceClickListener(Object obj, Object obj2, int i, android.app.Dialog dialog, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
        this.f$3 = dialog;
    }

    public final void onClick(android.view.View view) {
        switch (this.$r8$classId) {
            case 0:
                MovieStreamController.StreamLoader.Entry entry = (MovieStreamController.StreamLoader.Entry) this.f$0;
                MovieStreamController.StreamLoader streamLoader = entry.loader;
                android.content.Context context = streamLoader.outer.context;
                CommentListResponse commentListResponse = (CommentListResponse) this.f$1;
                // Source 0 is fixed and f$2 picks among its links; the link and the source passed
                // with it both come from that first source.
                String E = ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(this.f$2)).getLink();
                AppUtils.openVlc(context, E, (StreamSource) commentListResponse.getSources().get(0));
                this.f$3.hide();
                return;
            default:
                // f$2 must be below getVideos().size(); for example, f$2 = 0 plays the first
                // video's link.
                AppUtils.streamMediaInVlc(((DetailsFragment.DetailsItemHolder) this.f$0).fragment.context, ((MediaItem2) ((Media) this.f$1).getVideos().get(this.f$2)).getLink(), (Media) this.f$1);
                this.f$3.hide();
                return;
        }
    }
}
