/*
 * Click handler shared by two kinds of dialog. Type 0 streams a Media through
 * AppUtils.streamMediaInVlc, reached through a SeasonHolder. Any other type plays a LatestEpisodes
 * through AppUtils.playLatestEpisodeInVlc, reached through a RecyclerHolder. Both paths read the
 * URL of the QualityOption at index and then hide the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.misc.AppUtils;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;

public final class ServerClickListener implements View.OnClickListener {
    public final int type;
    public final MediaDialogPresenter.MediaDialogCallback holder;
    public final Dialog dialog;
    public final ArrayList items;
    public final int index;
    public final Parcelable extra;

    public ServerClickListener(MediaDialogPresenter.MediaDialogCallback holder, ArrayList items, int index, Parcelable extra, Dialog dialog, int type) {
        this.type = type;
        this.holder = holder;
        this.items = items;
        this.index = index;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // holder and extra must match the type: 0 needs a SeasonHolder and a Media, and
                // other values need a RecyclerHolder and a LatestEpisodes, or the casts throw.
                SeasonHolder holder = (SeasonHolder) this.holder;
                DetailsFragment.DetailsItemHolder main = holder.itemHolder;
                // The context comes from the DetailsFragment reached through the season holder's
                // item holder, and the dialog is hidden only after the call returns.
                AppUtils.streamMediaInVlc(main.fragment.context, (String) ((QualityOption) this.items.get(this.index)).url, (Media) this.extra);
                this.dialog.hide();
                break;
            default:
                RecyclerHolder holder2 = (RecyclerHolder) this.holder;
                EpisodesAdapter.SeasonInner main2 = holder2.viewHolder;
                AppUtils.playLatestEpisodeInVlc(main2.adapter.context, (String) ((QualityOption) this.items.get(this.index)).url, (LatestEpisodes) this.extra);
                this.dialog.hide();
                break;
        }
    }
}
