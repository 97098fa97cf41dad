/*
 * Handles three click actions chosen by mode. Mode 0 opens the first quality's URL in an external
 * player, mode 1 sends that URL to the web-cast helper, and any other mode posts an episode
 * comment. Modes 0 and 1 take an ArrayList of QualityOption as input and a Dialog as the view;
 * they use only the first option and hide the dialog afterwards. The default mode reads an
 * EditText and posts non-empty text through the repository's API. The result goes to a
 * CommentPostObserver that also receives the EditText, the id and a RecyclerView.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners2.DetailsFragment;
import api.ApiService;
import app.download.CommentsLoadObserver;
import app.download.EpisodeAdapter;
import app.episodes.CommentPostObserver;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.repository.MediaRepository;
import ke.CommentListResponse;
import app.servers.ServerGroup;
import app.streams.StreamSource;

public final class CommentClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object               input;
    public final Object               target;
    /**
     * Depending on mode, this is either the Dialog to hide or the RecyclerView handed to the
     * comment observer; both are stored as KeyEvent.Callback and cast on use.
     */
    public final KeyEvent.Callback view;

    public CommentClickListener(Object holder, Object input, Object target, KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.input = input;
        this.target = target;
        this.view = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                {
                    MovieStreamController.StreamLoader.Entry source = ((QualitySelectionCallback2) this.holder).parent;
                    Context context = source.loader.outer.context;
                    // Only index 0 is read, so an empty quality list throws before any player
                    // opens.
                    String value = ((QualityOption) ((ArrayList) input).get(0)).url;
                    // The StreamSource passed with the URL is the first source of the response.
                    StreamSource streamSource = (StreamSource) ((CommentListResponse) this.target).getSources().get(0);
                    ApiService apiService = source.loader.outer.apiService;
                    AppUtils.openVlc(context, value, streamSource);
                    ((Dialog) view).hide();
                    return;
                }
            case 1:
                {
                    DetailsFragment.DetailsItemHolder viewHolder = ((DetailsFragment.DetailsItemHolder.MediaHolderCallback) this.holder).holder;
                    Context context = viewHolder.fragment.context;
                    String value = ((QualityOption) ((ArrayList) input).get(0)).url;
                    // The source passed with the URL is the first episode of the first season of
                    // the media.
                    StreamSource streamSource = (StreamSource) ((ServerGroup) ((Media) this.target).getSeasons().get(0)).getEpisodes().get(0);
                    ApiService apiService = viewHolder.fragment.apiService;
                    AppUtils.streamSourceInWebCast(context, value, streamSource, apiService);
                    ((Dialog) view).hide();
                    return;
                }
            default:
                {
                    CommentsLoadObserver sender = (CommentsLoadObserver) this.holder;
                    EditText editText = (EditText) input;
                    Editable text = editText.getText();
                    EpisodeAdapter adapter = sender.controller;
                    // An empty field shows the type_to_comment prompt instead of calling the API.
                    // Text made only of spaces still has a length above zero and is posted.
                    if (text != null && text.length() > 0) {
                        MediaRepository repository = adapter.mediaRepository;
                        String comment = editText.getText().toString();
                        Integer id = (Integer) this.target;
                        // The Integer target is sent as a string id; for example, 42 becomes "42".
                        String mediaId = String.valueOf(id);
                        // The request runs on the io scheduler, and its result is delivered on the
                        // main thread so the observer can update the EditText and RecyclerView.
                        repository.api.addEpisodeComment(mediaId, comment).subscribeOn(schedulers.AppSchedulers.io).observeOn(mainthread.MainScheduler.mainThread()).subscribe(new CommentPostObserver(sender, editText, id, (RecyclerView) view));
                    } else {
                        Toast.makeText(adapter.context, R.string.type_to_comment, 0).show();
                    }
                    return;
                }
        }
    }
}
