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
import quality.QualityOption;
import responses.CommentListResponse;
import sources.StreamSource;
import streams.MediaItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One class serves several dialogs. The type picks how owner, payload and extra are cast, so a
 * type paired with the wrong owner fails with ClassCastException on click.
 */
public final class PlayOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Serializable payload;
    public final Object extra;
    public final Dialog dialog;

    public PlayOptionClickListener(Object owner, Serializable payload, Object extra, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ServerSelectCallback callback = ((MediaDialogCallback) owner).source;
                    Context context = callback.parent.outer.context;
                    // Only the first quality option is used, so payload must hold at least one
                    // entry or get(0) throws.
                    String label = ((QualityOption) ((ArrayList) payload).get(0)).label;
                    ApiService apiService = callback.parent.outer.apiService;
                    Media media = (Media) this.extra;
                    MediaItem item = (MediaItem) media.getStreams().get(0);
                    AppUtils.playMedia(context, label, media);
                    // hide() keeps the dialog attached, unlike dismiss(), so it can be shown
                    // again.
                    dialog.hide();
                    return;
                }
            case 1:
                {
                    ServerSelectCallback callback = ((QualityChoiceCallback) owner).parentLink;
                    Context context = callback.parent.outer.context;
                    String label = ((QualityOption) ((ArrayList) payload).get(0)).label;
                    StreamSource source = (StreamSource) ((CommentListResponse) this.extra).getSources().get(0);
                    ApiService apiService = callback.parent.outer.apiService;
                    AppUtils.openStream(context, label, source);
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    EpisodesAdapter.ViewHolder holder = ((QualitySelectListener) owner).holder;
                    Context context = holder.outer.context;
                    String label = ((QualityOption) ((ArrayList) payload).get(0)).label;
                    ApiService apiService = holder.outer.apiService;
                    AppUtils.openEmbed(context, label, (StreamSource) this.extra);
                    dialog.hide();
                    return;
                }
            // Any type above 2 treats payload as a plain String label and owner as a
            // SeasonAdapter.ViewHolder. It downloads instead of playing.
            default:
                AppUtils.downloadMedia(((SeasonAdapter.ViewHolder) owner).outer.context, (String) payload,
                        (Media) this.extra);
                dialog.hide();
                return;
        }
    }
}
