package details;

import android.view.View;

import app.misc.AppUtils;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

/** The anime details screen's share button (kind 0): the anime is shared through the system's share sheet. */
public final class MediaActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final Media media;

    public MediaActionClickListener(int kind, AnimeDetailsActivity activity, Media media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareMedia(activity, media, activity.settings, "anime");
    }
}
