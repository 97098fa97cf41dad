/*
 * Handles a tap on a quality entry: it hands the selected option's URL to an external player
 * launcher and then hides the dialog. type decides how callback and payload are cast. Type 0 uses
 * a QualityCallback with a Media, type 1 a QualityChoiceCallback with a response whose first
 * source is used, and any other value a QualitySelectListener with a StreamSource. Mismatched
 * arguments throw ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Media;

import app.details.QualitySelectListener;
import app.misc.AppUtils;

import java.util.ArrayList;

public final class ServerActionClickListener
        implements View.OnClickListener {

    public final Object payload;
    public final int index;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final presenter.MediaDialogPresenter.MediaDialogCallback callback;
    public final int type;
    /**
     * The first int is the quality index and the second is the branch type.
     */
    public ServerActionClickListener(
            int idxParam,
            int listenerIdParam,
            Dialog dialogParam,
            Object objRef,
            ArrayList qualityList,
            presenter.MediaDialogPresenter.MediaDialogCallback callback) {

        type = listenerIdParam;
        payload = objRef;
        index = idxParam;
        dialog = dialogParam;
        qualities = qualityList;
        this.callback = callback;

    }

    @Override
    public final void onClick(View v) {

        switch (type){
            case 0: {
                QualityCallback callback = (QualityCallback) this.callback;

                android.content.Context context = callback.outer.loader
                        .outer.context;

                // index must be within qualities; e.g. 0 takes the first option's URL.
                String url = ((app.quality.QualityOption) qualities.get(index)).url;

                api.ApiService apiService = callback.outer.loader.outer.apiService;

                Media mediaItem = (Media) payload;

                // get(0) requires the Media to have at least one video.
                app.media.MediaItem2 entry = mediaItem.getVideos().get(0);

                // Type 0 passes the chosen URL together with the whole Media.
                AppUtils.streamMediaInMxPlayer(context, url, mediaItem);

                dialog.hide();
                break;
            }
            case 1: {

                QualityChoiceCallback callback = (QualityChoiceCallback) this.callback;
                MovieStreamController.StreamLoader.SourceCallback capturedObserver = callback.parentLink;

                android.content.Context context = capturedObserver.loader
                        .outer.context;
                String url = (String) (((app.quality.QualityOption)
                        qualities.get(index)).url);
                // Only source 0 of the response is used; a response with no sources throws.
                app.streams.StreamSource source = (app.streams.StreamSource) (((ke.CommentListResponse) payload).getSources()
                        .get(0));
                api.ApiService apiService = capturedObserver.loader
                        .outer.apiService;
                AppUtils.streamSourceInMxPlayer(context, url, source);

                dialog.hide();
                break;
            }
            default: {
                QualitySelectListener callback = (QualitySelectListener) this.callback;
                android.content.Context context = callback.host
                        .outer.context;
                String streamUrl = (String) (((app.quality.QualityOption)
                        qualities.get(index)).url);
                api.ApiService apiService = callback.host
                        .outer.settingsManager;
                app.streams.StreamSource source = (app.streams.StreamSource) payload;
                // The default branch opens the URL with the StreamSource taken directly from
                // payload.
                AppUtils.openVlc(context, streamUrl, source);
                dialog.hide();
                break;
            }
        }

    }
}
