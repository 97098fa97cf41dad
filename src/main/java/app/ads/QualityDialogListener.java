package app.ads;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;

import com.quareto.data.local.entity.Media;

import app.quality.QualityOption;

/**
 * Plays the quality picked in the dialog of MediaQualityCallback: the stream of that quality, on the
 * server (video) at position.
 */
public final class QualityDialogListener implements DialogInterface.OnClickListener {
    public final MediaQualityCallback owner;
    public final Media media;
    public final int position;
    public final ArrayList<QualityOption> qualities;

    public QualityDialogListener(MediaQualityCallback owner, Media media, int position, ArrayList<QualityOption> qualities) {
        this.owner = owner;
        this.media = media;
        this.position = position;
        this.qualities = qualities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The one quality picked, as if the extractor had found only it.
        owner.onQualitiesLoaded(new ArrayList<>(Collections.singletonList(qualities.get(which))), false);
    }
}
