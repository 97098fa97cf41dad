/*
 * Click handler that streams a Media through AppUtils.streamMediaInMxPlayer at the quality chosen
 * by index, then hides the dialog. The context comes from the loader chain of the
 * QualitySelectionCallback3 it was built with.
 */
package app.listeners;

import app.misc.AppUtils;
import app.quality.QualityOption;
import app.media.MediaItem2;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

public final /* synthetic */ class MediaCastClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ QualitySelectionCallback3 f$0;

    public final /* synthetic */ ArrayList f$1;

    public final /* synthetic */ int f$2;

    public final /* synthetic */ Media f$3;

    public final /* synthetic */ int f$4;

    public final /* synthetic */ android.app.Dialog f$5;

    public /* synthetic */ MediaCastClickListener(QualitySelectionCallback3 qualitySelectionCallback3, ArrayList arrayList, int i, Media media, int i2, android.app.Dialog dialog) {
        this.f$0 = qualitySelectionCallback3;
        this.f$1 = arrayList;
        this.f$2 = i;
        this.f$3 = media;
        this.f$4 = i2;
        this.f$5 = dialog;
    }

    public final void onClick(android.view.View view) {
        LoadCallback entry = this.f$0.outer;
        android.content.Context context = entry.loader.outer.context;
        // f$2 indexes the quality list and must be below its size; with three options, f$2 = 2
        // takes the last URL.
        String url = ((QualityOption) this.f$1.get(this.f$2)).url;
        // This lookup still throws if f$4 is outside the range of getVideos(), even though the
        // player call receives only the URL and the Media.
        MediaItem2 mediaItem = this.f$3.getVideos().get(this.f$4);
        AppUtils.streamMediaInMxPlayer(context, url, this.f$3);
        this.f$5.hide();
    }
}
