package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import adapters.SeasonAdapter;
import callbacks.ServerSelectCallback;
import com.quareto.data.local.entity.Media;
import episodes.EpisodesAdapter;
import app.details.QualitySelectListener;
import app.misc.AppUtils;
import prefs.ApiService;
import presenter.MediaDialogPresenter;
import quality.QualityOption;
import responses.CommentListResponse;
import servers.ServerGroup;
import sources.StreamSource;

import java.util.ArrayList;

/**
 * Every branch uses only the first quality option, so options must not be empty.
 */
public final class StreamOptionClickListener implements View.OnClickListener {
    public final int type;
    public final MediaDialogPresenter.Callback owner;
    public final ArrayList options;
    public final Object extra;
    public final Dialog dialog;

    public StreamOptionClickListener(MediaDialogPresenter.Callback owner, ArrayList options, Object extra,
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
            // Type 0 downloads the media, type 1 downloads a response's first source, type 2 opens
            // a stream, and the default opens the first stream of the first server group as an
            // embed.
            case 0:
                AppUtils.downloadMedia(((MediaDialogCallback) owner).source.parent.outer.context,
                        ((QualityOption) options.get(0)).label, (Media) extra);
                dialog.hide();
                return;
            case 1:
                {
                    ServerSelectCallback callback = ((QualityChoiceCallback) owner).parentLink;
                    AppUtils.downloadLink(callback.parent.outer.context, ((QualityOption) options.get(0)).label,
                            (StreamSource) ((CommentListResponse) extra).getSources().get(0),
                            callback.parent.outer.apiService);
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    EpisodesAdapter.ViewHolder holder = ((QualitySelectListener) owner).holder;
                    Context context = holder.outer.context;
                    String label = ((QualityOption) options.get(0)).label;
                    ApiService apiService = holder.outer.apiService;
                    AppUtils.openStream(context, label, (StreamSource) extra);
                    dialog.hide();
                    return;
                }
            default:
                {
                    SeasonAdapter.ViewHolder holder = ((SeasonAdapter.ViewHolder.SourceCallback) owner).holder;
                    Context context = holder.outer.context;
                    String label = ((QualityOption) options.get(0)).label;
                    // Both the server group list and its stream list must be non-empty, or get(0)
                    // throws.
                    StreamSource source = (StreamSource) ((ServerGroup) ((Media) extra).getServerGroups().get(0))
                            .getStreams().get(0);
                    ApiService apiService = holder.outer.apiService;
                    AppUtils.openEmbed(context, label, source);
                    dialog.hide();
                    return;
                }
        }
    }
}
