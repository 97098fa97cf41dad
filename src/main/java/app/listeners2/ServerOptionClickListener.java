package app.listeners2;

import android.content.Context;
import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.download.EpisodeAdapter;
import app.download.StreamDialogController;
import app.misc.AppUtils;
import app.streams.StreamSource;
import api.ApiService;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import app.servers.ServerGroup;

/**
 * Click handler for a player row that opens the selected stream URL in an external player. Kind
 * decides which owner type holder must be and what extra holds. Kind 0 plays a LatestEpisodes
 * through playLatestEpisodeInVlc. Kind 1 opens the first StreamSource of a Media's first season.
 * Any other kind opens a StreamSource passed in directly. Each path hides the dialog afterwards.
 */
public final class ServerOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaDialogPresenter.MediaDialogCallback holder;
    public final ArrayList items;
    public final int index;
    public final Object extra;
    public final Dialog dialog;

    /**
     * The argument order differs from the field order: index and kind come first and holder last,
     * matching the call in QualityPickerListener.
     */
    public ServerOptionClickListener(int index, int kind, Dialog dialog, Object extra, ArrayList items, MediaDialogPresenter.MediaDialogCallback holder) {
        this.kind = kind;
        this.holder = holder;
        this.items = items;
        this.index = index;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Kind 0 expects an EpisodeHolder holder and a LatestEpisodes extra; the context
                // comes from the row's ChannelAdapter.
                EpisodeHolder controller = (EpisodeHolder) this.holder;
                ChannelAdapter.EpisodeViewHolder presenter = controller.viewHolder;
                Context context = presenter.adapter.context;
                ArrayList items = this.items;
                // index selects the QualityOption; an index outside items throws before anything
                // opens.
                String streamLink = (String) ((QualityOption) items.get(this.index)).url;
                ApiService apiService = presenter.adapter.apiService;
                AppUtils.playLatestEpisodeInVlc(context, streamLink, (LatestEpisodes) this.extra);
                this.dialog.hide();
                break;
            case 1:
                // Kind 1 expects a MediaHolderCallback holder and a Media extra, with the context
                // taken from the DetailsFragment.
                DetailsFragment.DetailsItemHolder.MediaHolderCallback loader = (DetailsFragment.DetailsItemHolder.MediaHolderCallback) this.holder;
                DetailsFragment.DetailsItemHolder holder = loader.holder;
                Context context2 = holder.fragment.context;
                ArrayList items2 = this.items;
                String streamLink2 = (String) ((QualityOption) items2.get(this.index)).url;
                Object storageVal = this.extra;
                // The source is always the first episode of the first season, whatever the chosen
                // index, so both lists must be non-empty. The index only picks the URL.
                StreamSource source = (StreamSource) ((ServerGroup) ((Media) storageVal).getSeasons().get(0)).getEpisodes().get(0);
                ApiService apiService2 = holder.fragment.settingsManager;
                AppUtils.openVlc(context2, streamLink2, source);
                this.dialog.hide();
                break;
            default:
                // Other kinds expect a StreamDialogController holder and a StreamSource extra; the
                // context comes from its StreamCallback's adapter.
                StreamDialogController downloadHolder = (StreamDialogController) this.holder;
                EpisodeAdapter.StreamCallback listener = downloadHolder.callback;
                Context context3 = listener.adapter.context;
                ArrayList items3 = this.items;
                String streamLink3 = (String) ((QualityOption) items3.get(this.index)).url;
                ApiService apiService3 = listener.adapter.apiService;
                Object dataObj = this.extra;
                AppUtils.openVlc(context3, streamLink3, (StreamSource) dataObj);
                this.dialog.hide();
                break;
        }
    }
}
