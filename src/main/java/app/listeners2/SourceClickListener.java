/*
 * Click handler for a quality option of a Media. It reads the url and quality of the QualityOption
 * at index and passes them, with the media and type, to DetailsItemHolder.openStream. Then it
 * hides the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;

public final class SourceClickListener implements View.OnClickListener {
    public final SeasonHolder owner;
    public final Media media;
    public final ArrayList items;
    public final Dialog dialog;
    public final int index;
    public final int type;

    /**
     * index and type come first and owner last in the arguments, unlike the field order.
     */
    public SourceClickListener(int index, int type, Dialog dialog, Media media, ArrayList items, SeasonHolder owner) {
        this.owner = owner;
        this.media = media;
        this.items = items;
        this.index = index;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SeasonHolder holder = this.owner;
        DetailsFragment.DetailsItemHolder main = holder.itemHolder;
        Media media = this.media;
        ArrayList items = this.items;
        int index = this.index;
        String streamUrl = (String) ((QualityOption) items.get(index)).url;
        // Both values come from the same entry, so the url and its quality label stay paired;
        // index must lie inside items.
        String quality = (String) ((QualityOption) items.get(index)).quality;
        // type is passed through unchanged; openStream decides what it means.
        DetailsFragment.DetailsItemHolder.openStream(main, media, streamUrl, quality, this.type);
        this.dialog.hide();
    }
}
