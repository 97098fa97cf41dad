/*
 * Click handler that opens a stream in an external player, with its action picked by `kind`. Kind
 * 0 and the default branch take the url of the first QualityOption in `payload` and pass it with a
 * StreamSource to AppUtils.openVlc. They reach the context through the target's callback chain.
 * Kind 1, which only the first constructor sets, builds an ACTION_VIEW intent itself from the url
 * string in `payload`, the current title, the media's poster and HTTP header extras. It falls back
 * to a store intent when no activity handles the intent. Every branch hides the dialog afterwards.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.download.EpisodeAdapter;
import app.download.StreamDialogController;
import api.ApiService;
import presenter.MediaDialogPresenter;
import app.media.MediaItem2;
import app.misc.AppUtils;
import app.misc.ApiConfig;
import app.listeners.MovieStreamController.StreamLoader.CastCallback;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;

public final class ActionClickListener8 implements View.OnClickListener {
    // Selects which of the three actions this listener performs.
    public final int kind;
    public final Object target;
    /**
     * The type depends on the kind: a String url for kind 1, and an ArrayList of QualityOption for
     * the other kinds.
     */
    public final Serializable payload;
    public final Object data;
    public final Dialog dialog;

    /**
     * Builds a kind 1 listener: `payload` is the stream url string and `data` supplies the poster
     * path.
     */
    public ActionClickListener8(Dialog dialog, Media data, MovieDetailsActivity target, String payload, MediaItem2 item) {
        kind = 1;
        this.target = target;
        this.payload = payload;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0:
                CastCallback observer = ((CastQualityCallback) target).callback;
                Context context = observer.loader.outer.context;
                // Uses the first quality option. An empty list throws IndexOutOfBoundsException.
                String link = ((QualityOption) ((ArrayList) payload).get(0)).url;
                // Only the first source of the response is passed on as the StreamSource.
                StreamSource model = (StreamSource) ((CommentListResponse) data).getSources().get(0);
                ApiService apiService = observer.loader.outer.apiService;
                AppUtils.openVlc(context, link, model);
                dialog.hide();
                break;
            case 1:
                int flag = MovieDetailsActivity.DEFAULT_FLAG;
                Context context1 = (MovieDetailsActivity) target;
                androidx.lifecycle.p0_2<String> liveData = AppUtils.titleLiveData;
                Intent intent = new Intent("android.intent.action.VIEW");
                // setDataAndType sets both values at once. Calling setData and then setType would
                // clear the data, because setType resets it.
                intent.setDataAndType(Uri.parse((String) payload), "video/*");
                // Setting the package sends the intent to that single app. If the app is absent,
                // startActivity throws ActivityNotFoundException, which the catch below handles.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", AppUtils.currentTitle);
                intent.putExtra("poster", ((Media) data).getPosterPath());
                Bundle bundle = new Bundle();
                // The same Bundle carries a User-Agent of the app name and a Referer of the
                // current source, and it is attached under two extra keys.
                bundle.putString("User-Agent", ApiConfig.appName);
                bundle.putString("Referer", ApiConfig.currentSource);
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context1.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // VLC is not installed, open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", marketIntent, context1, marketIntent);
                }
                // Reached whether or not the player launched, because the catch block does not
                // return.
                Dialog dialog1 = dialog;
                dialog1.hide();
                break;
            default:
                // Default branch: any kind other than 0 and 1, which only the second constructor
                // can produce.
                EpisodeAdapter.StreamCallback holder = ((StreamDialogController) target).callback;
                Context context2 = holder.adapter.context;
                String link2 = ((QualityOption) ((ArrayList) payload).get(0)).url;
                ApiService service = holder.adapter.apiService;
                AppUtils.openVlc(context2, link2, (StreamSource) data);
                dialog.hide();
                break;
        }
    }

    /**
     * The caller picks `kind`. Kind 0 expects a CastQualityCallback target and CommentListResponse
     * data. Values other than 0 and 1 expect a StreamDialogController target and StreamSource data.
     * Both kinds need `payload` to be a list of QualityOption.
     */
    public ActionClickListener8(MediaDialogPresenter.MediaDialogCallback target, ArrayList payload, Object data, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.data = data;
        this.dialog = dialog;
    }
}
