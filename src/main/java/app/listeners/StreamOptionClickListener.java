/*
 * Handles a quality dialog by using only the first QualityOption in options, acting according to
 * type, then hiding the dialog. The single constructor takes type, and the branch taken decides
 * which callback class owner is cast to and what extra must be: a Media for type 0 and the
 * default, a CommentListResponse for type 1, and a StreamSource for type 2. Any type above 2 falls
 * into the default branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners2.DetailsFragment;
import com.quareto.data.local.entity.Media;
import app.details.AdController;
import app.details.QualitySelectListener;
import app.misc.AppUtils;
import api.ApiService;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.servers.ServerGroup;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final int type;
    public final MediaDialogPresenter.MediaDialogCallback owner;
    public final ArrayList options;
    /**
     * extra is stored as Object, so its required class depends on type, and a mismatch only fails
     * when the option is clicked.
     */
    public final Object extra;
    public final Dialog dialog;

    public StreamOptionClickListener(MediaDialogPresenter.MediaDialogCallback owner, ArrayList options, Object extra,
            Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.options = options;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Type 0 downloads the media, type 1 plays a response's first source in MX Player, type 2
            // opens a stream, and the default opens the first stream of the first server group as an
            // embed.
            case 0:
                // Context is reached through the QualityCallback's outer callback and its loader's
                // controller, and the Media's display title names the download.
                AppUtils.enqueueDownload(((QualityCallback) owner).outer.loader.outer.context,
                        ((QualityOption) options.get(0)).url, ((Media) extra).getDisplayTitle());
                dialog.hide();
                return;
            case 1:
                {
                    MovieStreamController.StreamLoader.SourceCallback callback = ((QualityChoiceCallback) owner).parentLink;
                    AppUtils.streamSourceInMxPlayer(callback.loader.outer.context, ((QualityOption) options.get(0)).url,
                            (StreamSource) ((CommentListResponse) extra).getSources().get(0));
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    // The ApiService handed on is the holder's settingsManager field.
                    AdController.AdHost holder = ((QualitySelectListener) owner).holder;
                    Context context = holder.outer.context;
                    String label = ((QualityOption) options.get(0)).url;
                    ApiService apiService = holder.outer.settingsManager;
                    AppUtils.openSourceStream(context, label, (StreamSource) extra, apiService);
                    dialog.hide();
                    return;
                }
            default:
                {
                    DetailsFragment.DetailsItemHolder holder = ((DetailsFragment.DetailsItemHolder.MediaHolderCallback) owner).holder;
                    Context context = holder.fragment.context;
                    String label = ((QualityOption) options.get(0)).url;
                    // The first season is cast to ServerGroup and its first episode to
                    // StreamSource, so both lists must be non-empty.
                    StreamSource source = (StreamSource) ((ServerGroup) ((Media) extra).getSeasons().get(0))
                            .getEpisodes().get(0);
                    ApiService apiService = holder.fragment.apiService;
                    AppUtils.openSourceStream(context, label, source, apiService);
                    dialog.hide();
                    return;
                }
        }
    }
}
