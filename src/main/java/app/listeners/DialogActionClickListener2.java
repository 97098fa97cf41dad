/*
 * Handles a click inside a dialog, where type decides how the untyped references owner, salt and
 * payload are cast and used. Types 0 to 3 start playback of a movie, a stream source or an
 * episode, using index 0 or a URL they were given, and then hide the dialog. Any other type posts
 * the text of a comment field as an episode comment through the repository's API. The references
 * must match the type, or the casts throw ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;

import app.details.AdController;
import app.listeners2.EpisodesAdapter;
import app.listeners2.FeaturedAdapter;
import app.listeners2.ListHolder;
import app.listeners2.RecyclerHolder;
import mainthread.MainScheduler;
import app.misc.AppUtils;
import schedulers.AppSchedulers;

import java.util.ArrayList;

public final class DialogActionClickListener2
        implements View.OnClickListener {

    /**
     * Values 0 to 3 pick a playback branch; any other value posts a comment.
     */
    public final int type;
    public final Object owner;
    public final Object payload;
    /**
     * Holds the second constructor argument, whose meaning depends on type: a Media, a URL, an
     * episode, a quality list or an EditText.
     */
    public final Object salt;
    public final Dialog dialog;

    /**
     * The second argument goes to salt and the third to payload.
     */
    public DialogActionClickListener2(
            Object ref,
            Object localRef,
            Object objParam,
            Dialog aDialog,
            int intParam) {
        type = intParam;
        owner = ref;
        salt = localRef;
        payload = objParam;
        dialog = aDialog;

    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0: {

                LoadCallback captured = (LoadCallback) owner;

                MovieStreamController.StreamLoader controller = captured.loader;
                int index1 = 0;

                Media viewModel
                        = (Media) salt;

                // Type 0 always plays the first video link of the Media; a Media with no videos
                // throws.
                String streamUrl
                        = viewModel.getVideos().get(index1).getLink();

                History historyRef
                        = (History) payload;

                MovieStreamController.StreamLoader.playMovie(
                        controller,
                        viewModel,
                        index1,
                        historyRef,
                        streamUrl);

                dialog.hide();
                break;
            }
            case 1: {
                AdController.AdHost holder = (AdController.AdHost) owner;
                String url = (String) salt;
                app.streams.StreamSource source =
                        (app.streams.StreamSource) payload;
                android.content.Context context = holder.fragment.context;
                // Type 1 takes the URL from salt and the source from payload.
                AppUtils.openVlc(context, url, source);
                dialog.hide();
                break;
            }
            case 2: {
                ListHolder holder = (ListHolder) owner;
                ArrayList<app.quality.QualityOption> qualityList =
                        (ArrayList<app.quality.QualityOption>) payload;
                int cardIndex = 0;
                FeaturedAdapter.HolderInner context = holder.viewHolder;
                // Type 2 plays the first quality's URL for the episode held in salt.
                String videoUrl = qualityList.get(cardIndex).url;
                LatestEpisodes episodeModel =
                        (LatestEpisodes) salt;
                FeaturedAdapter.HolderInner.playEpisode(context, episodeModel, videoUrl);
                dialog.hide();
                break;
            }
            case 3: {
                EpisodesAdapter.SeasonInner seasonInner =
                        ((RecyclerHolder) owner).viewHolder;
                android.content.Context context = seasonInner.adapter.context;
                int position = 0;
                ArrayList<app.quality.QualityOption> qualities =
                        (ArrayList<app.quality.QualityOption>) salt;
                String pathUrl = qualities.get(position).url;
                api.ApiService service = seasonInner.adapter.apiService;
                // Type 3 plays the first quality's URL; here the list is in salt and the episode
                // in payload, the reverse of type 2.
                AppUtils.playEpisode(context, pathUrl, (LatestEpisodes) payload);
                dialog.hide();
                break;
            }

            default: {
                app.details.CommentsObserver2 owner =
                        (app.details.CommentsObserver2) this.owner;

                EditText commentField = (EditText) salt;

                commentField.getText();

                if (commentField.getText() != null) {
                    app.repository.MediaRepository repository =
                            owner.host.fragment.repository;
                    String userApiKey =
                            owner.host.fragment.settingsManager
                                    .getSettings().apiKey;
                    String commentString =
                            commentField.getText().toString();
                    // payload must be a numeric string, because Integer.valueOf parses it for the
                    // result observer; a non-numeric id throws NumberFormatException before
                    // subscribe is called.
                    String mediaId = (String) payload;
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread. The dialog is not hidden here.
                    repository.api
                            .addEpisodeComment(mediaId, commentString)
                            .subscribeOn(AppSchedulers.io)
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new app.details.CommentPostObserver(owner, commentField, Integer.valueOf(mediaId), owner.commentList));
                }
                break;
            }

        }

    }
}
