/*
 * Click handler that sends the quality option chosen by index for a Media to
 * AppUtils.openWebCaster, using the context reached through the outer loader chain, then hides the
 * dialog.
 */
package app.listeners;

import app.misc.AppUtils;
import app.quality.QualityOption;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

public final /* synthetic */ class MediaQualityClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ QualitySelectionCallback3 f$0;

    public final /* synthetic */ ArrayList f$1;

    public final /* synthetic */ int f$2;

    public final /* synthetic */ Media f$3;

    public final /* synthetic */ int f$4;

    public final /* synthetic */ android.app.Dialog f$5;

    public /* synthetic */ MediaQualityClickListener(QualitySelectionCallback3 qualitySelectionCallback3, ArrayList arrayList, int i, Media media, int i2, android.app.Dialog dialog) {
        this.f$0 = qualitySelectionCallback3;
        this.f$1 = arrayList;
        this.f$2 = i;
        this.f$3 = media;
        this.f$4 = i2;
        this.f$5 = dialog;
    }

    public final void onClick(android.view.View view) {
        // f$2 must be below the list size; with options at indexes 0 to 2, f$2 = 0 sends the first
        // URL.
        LoadCallback entry = this.f$0.outer;
        // f$2 picks the quality URL.
        AppUtils.openWebCaster(entry.loader.outer.context, ((QualityOption) this.f$1.get(this.f$2)).url, this.f$3);
        // hide() keeps the dialog instance, whereas dismiss() would remove it.
        this.f$5.hide();
    }
}
