/*
 * Handles a play-option dialog by always using the first QualityOption in payload, or payload
 * itself as a String in the default branch, and then hiding the dialog. The single constructor
 * takes type directly, so the caller picks the branch: 0 opens the media in the web caster, 1
 * web-casts a response's first source, and 2 opens a given source stream. owner must be the
 * callback class that the chosen branch casts to.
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
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;
import app.media.MediaItem2;

import java.io.Serializable;
import java.util.ArrayList;

public final class PlayOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * payload is declared Serializable and holds either the ArrayList of QualityOption read by
     * types 0 to 2 or the String read by the default branch.
     */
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
                    // Context comes from the controller reached through the outer callback's
                    // loader; the first option's url and the Media in extra go to openWebCaster.
                    LoadCallback callback = ((QualityCallback) owner).outer;
                    Context context = callback.loader.outer.context;
                    String label = ((QualityOption) ((ArrayList) payload).get(0)).url;
                    ApiService apiService = callback.loader.outer.apiService;
                    Media media = (Media) this.extra;
                    MediaItem2 item = media.getVideos().get(0);
                    AppUtils.openWebCaster(context, label, media);
                    dialog.hide();
                    return;
                }
            case 1:
                {
                    MovieStreamController.StreamLoader.SourceCallback callback = ((QualityChoiceCallback) owner).parentLink;
                    Context context = callback.loader.outer.context;
                    String label = ((QualityOption) ((ArrayList) payload).get(0)).url;
                    // extra is a CommentListResponse in this branch, and only its first source is
                    // used.
                    StreamSource source = (StreamSource) ((CommentListResponse) this.extra).getSources().get(0);
                    ApiService apiService = callback.loader.outer.apiService;
                    AppUtils.streamSourceInWebCast(context, label, source, apiService);
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    AdController.AdHost holder = ((QualitySelectListener) owner).holder;
                    Context context = holder.outer.context;
                    String label = ((QualityOption) ((ArrayList) payload).get(0)).url;
                    // The ApiService passed on is the holder's settingsManager field, and extra is
                    // already the StreamSource.
                    ApiService apiService = holder.outer.settingsManager;
                    AppUtils.openSourceStream(context, label, (StreamSource) this.extra, apiService);
                    dialog.hide();
                    return;
                }
            // Any type above 2 treats payload as a plain String label and owner as a
            // DetailsFragment.DetailsItemHolder. It downloads instead of playing.
            default:
                AppUtils.enqueueDownload(((DetailsFragment.DetailsItemHolder) owner).fragment.context, (String) payload,
                        ((Media) this.extra).getDisplayTitle());
                dialog.hide();
                return;
        }
    }
}
