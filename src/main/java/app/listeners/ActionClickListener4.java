/*
 * Handles a tap on one entry of a quality-choice dialog. The constructor's type picks the class
 * that callback is cast to, how payload is read and which AppUtils launcher gets the chosen
 * quality's URL. Each branch reaches a Context through the callback's owner chain and takes the
 * option at index from qualities. It then passes that URL, with a Media or StreamSource built from
 * payload, to the launcher and hides the dialog. callback, payload and type must match one
 * another, or the casts throw ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import app.details.QualitySelectListener;
import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import app.quality.QualityOption;

import java.util.ArrayList;

public final class ActionClickListener4
        implements View.OnClickListener {

    /**
     * Read per branch as a Media (types 0 and 3), a CommentListResponse (type 1) or a StreamSource
     * (type 2 and the default branch).
     */
    public final Object payload;
    /**
     * Position of the tapped option in qualities; it must be within the list, or get throws
     * IndexOutOfBoundsException.
     */
    public final int index;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final presenter.MediaDialogPresenter.MediaDialogCallback callback;
    /**
     * Selects the switch branch; any value other than 0 to 3 falls to the default branch, which
     * expects a download QualitySelectListener.
     */
    public final int type;
    /**
     * Argument order differs from field order: the first int is the option index and the second is
     * the branch type.
     */
    public ActionClickListener4(
            int idxParam,
            int listenerIdParam,
            Dialog aDialog,
            Object objRef,
            ArrayList list,
            presenter.MediaDialogPresenter.MediaDialogCallback callback) {

        type = listenerIdParam;
        payload = objRef;
        index = idxParam;
        dialog = aDialog;
        qualities = list;
        this.callback = callback;

    }

    @Override
    public final void onClick(View v) {

        switch (type){
            case 0: {
                QualityCallback callback = (QualityCallback) this.callback;

                // Type 0 reaches the context through callback.outer.loader.outer, the controller
                // that owns the loader.
                MovieStreamController.StreamLoader loader = callback.outer.loader;
                Object viewModel = payload;
                int idx = index;

                MovieStreamController controller = loader.outer;
                Context context = controller.context;

                ArrayList quality = qualities;
                QualityOption option = (QualityOption) quality.get(idx);
                String url = option.url;

                Media media = (Media) viewModel;

                // Type 0 passes the selected URL together with the whole Media to the web caster.
                AppUtils.openWebCaster(context, url, media);

                // hide only hides the dialog window; the dialog is not dismissed.
                dialog.hide();
                break;
            }
            case 1: {
                QualityChoiceCallback callback = (QualityChoiceCallback) this.callback;
                MovieStreamController.StreamLoader.SourceCallback holder = callback.parentLink;

                MovieStreamController.StreamLoader loader = holder.loader;
                Object viewModel = payload;
                int idx = index;

                MovieStreamController controller = loader.outer;
                Context context = controller.context;

                ArrayList quality = qualities;
                QualityOption option = (QualityOption) quality.get(idx);
                String url = option.url;

                ke.CommentListResponse streamResponse = (ke.CommentListResponse) viewModel;
                // Only the first source of the response is used, so a response with no sources
                // throws here.
                app.streams.StreamSource source = (app.streams.StreamSource) streamResponse
                        .getSources().get(0);

                api.ApiService apiService = loader.outer.apiService;

                AppUtils.streamSourceInWebCast(context, url, source, apiService);

                dialog.hide();
                break;
            }
            case 2: {
                QualitySelectListener callback = (QualitySelectListener) this.callback;
                app.details.AdController.AdHost holder = callback.holder;
                Object viewModel = payload;
                int idx = index;

                android.content.Context context = holder.fragment
                        .context;
                String url = (String) (((QualityOption)
                        qualities.get(idx)).url);
                api.ApiService apiService = holder.fragment
                        .settingsManager;
                // Type 2 takes payload directly as the StreamSource instead of extracting it from
                // a response.
                app.streams.StreamSource source = (app.streams.StreamSource) viewModel;
                AppUtils.streamSourceInMxPlayer(context, url, source);

                dialog.hide();
                break;
            }
            case 3: {
                DetailsFragment.DetailsItemHolder.MediaHolderCallback callback = (DetailsFragment.DetailsItemHolder.MediaHolderCallback) this.callback;
                DetailsFragment.DetailsItemHolder holder = callback.itemHolder;
                Object viewModel = payload;
                int idx = index;

                android.content.Context context = holder.fragment
                        .context;
                String url = (String) (((QualityOption)
                        qualities.get(idx)).url);
                // Type 3 uses the first episode of the first season, read as a ServerGroup; a
                // Media with no seasons or no episodes throws.
                app.streams.StreamSource source = (app.streams.StreamSource)
                        (((app.servers.ServerGroup) ((Media) viewModel).getSeasons().get(0))).getEpisodes().get(0);
                api.ApiService apiService = holder.fragment
                        .apiService;
                AppUtils.openVlc(context, url, source);

                dialog.hide();
                break;
            }
            default: {
                // The default branch reaches its context through the adapter callback's owner and
                // that owner's presenter.
                app.download.QualitySelectListener callback = (app.download.QualitySelectListener) this.callback;
                app.download.EpisodeAdapter.StreamCallback holder = callback.owner;
                Object viewModel = payload;
                int idx = index;

                android.content.Context context = holder.presenter
                        .context;
                ArrayList quality = qualities;
                QualityOption option = (QualityOption) quality.get(idx);
                String url = (String) option.url;
                api.ApiService apiService = holder.presenter
                        .apiService;
                app.streams.StreamSource source = (app.streams.StreamSource) viewModel;
                // Like type 3, the default branch opens the chosen URL with openVlc, but its
                // source comes straight from payload.
                AppUtils.openVlc(context, url, source);
                dialog.hide();
                break;
            }
        }

    }
}
