package app.listeners2;

import android.app.Dialog;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

/**
 * A featured movie's resolver step (DetailsItemHolder.openMovie, a resolvable first server): the
 * qualities found are listed and the one picked plays (MediaOptionClickListener); a single one is
 * cast, offered on the player sheet or played (DetailsItemHolder.playQuality).
 */
public final class SeasonHolder implements MediaDialogPresenter.MediaDialogCallback {
    public final DetailsFragment.DetailsItemHolder itemHolder;
    /** itemHolder under the name the quality list's rows read. */
    public final DetailsFragment.DetailsItemHolder detailsHolder;
    public final Media media;

    public SeasonHolder(DetailsFragment.DetailsItemHolder itemHolder, Media media) {
        this.itemHolder = itemHolder;
        this.detailsHolder = itemHolder;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        if (hasMultiple) {
            MovieStreamController.listQualities(itemHolder.fragment.context, qualities,
                    (dialog, which) -> new MediaOptionClickListener(which, 0, (Dialog) dialog, media, qualities, this).onClick(null));
        } else {
            itemHolder.playQuality(this, media, qualities);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(itemHolder.fragment.context, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
