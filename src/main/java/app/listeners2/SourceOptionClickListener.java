/*
 * Click handler that plays an episode from the first option in a quality list through
 * AppUtils.playEpisode. It uses the context of the adapter behind the ListHolder's SeasonInner,
 * then hides the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.misc.AppUtils;
import app.quality.QualityOption;

public final class SourceOptionClickListener implements View.OnClickListener {
    public final ListHolder presenter;
    public final ArrayList items;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public SourceOptionClickListener(ListHolder presenter, ArrayList items, LatestEpisodes episode, Dialog dialog) {
        this.presenter = presenter;
        this.items = items;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ListHolder presenter = this.presenter;
        EpisodesAdapter.SeasonInner inner = presenter.inner;
        ArrayList items = this.items;
        // The first option is always used, as no index is kept, so items must hold at least one
        // QualityOption.
        AppUtils.playEpisode(inner.adapter.context, (String) ((QualityOption) items.get(0)).url, this.episode);
        this.dialog.hide();
    }
}
