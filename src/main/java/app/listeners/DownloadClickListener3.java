/*
 * Click handler that starts playback or a download for an item chosen by index, then hides the
 * dialog. $r8$classId picks the branch. With 0, f$0 is a stream loader entry and f$1 is a response
 * whose first source's links are indexed by f$2. With any other value, f$0 is a details item
 * holder and f$1 is a Media. Both branches call hide() on f$3, not dismiss().
 */
package app.listeners;

import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import app.media.MediaItem2;
import app.streams.StreamLink;
import app.streams.StreamSource;
import ke.CommentListResponse;
import com.quareto.data.local.entity.Media;

public final /* synthetic */ class DownloadClickListener3 implements android.view.View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ android.app.Dialog f$3;

    public /* synthetic */ DownloadClickListener3(Object obj, Object obj2, int i, android.app.Dialog dialog, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
        this.f$3 = dialog;
    }

    public final void onClick(android.view.View view) {
        switch (this.$r8$classId) {
            case 0:
                MovieStreamController.StreamLoader streamLoader = ((MovieStreamController.StreamLoader.Entry) this.f$0).loader;
                android.content.Context context = streamLoader.outer.context;
                // getSources() must not be empty, and f$2 must be a valid index into the first
                // source's links; for example, f$2 = 1 picks the second link of source 0.
                String str = ((StreamLink) ((StreamSource) ((CommentListResponse) this.f$1).getSources().get(0)).getLinks().get(this.f$2)).getLink();
                AppUtils.streamSourceInMxPlayer(context, str, (StreamSource) ((CommentListResponse) this.f$1).getSources().get(0));
                this.f$3.hide();
                return;
            default:
                DetailsFragment.DetailsItemHolder detailsItemHolder = (DetailsFragment.DetailsItemHolder) this.f$0;
                detailsItemHolder.getClass();
                int i = this.f$2;
                // f$2 is passed only as the first argument. The link always comes from the first
                // video, so getVideos() must not be empty.
                detailsItemHolder.startDownload(i, (Media) this.f$1, ((MediaItem2) ((Media) this.f$1).getVideos().get(0)).getLink());
                this.f$3.hide();
                return;
        }
    }
}
