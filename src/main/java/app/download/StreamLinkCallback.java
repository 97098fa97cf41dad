/*
 * Receives the stream response for a series episode and starts playback from its first source,
 * carrying History and Media through to the next step. When source choice is 1, the user picks a
 * server from a dialog; otherwise the first link alone decides the path. Embed links open
 * EmbedActivity, and extractable links are resolved by a MediaDialogPresenter that reports to
 * QualityListCallback. Plain links are either started locally or offered to a connected cast
 * device through an add-to-queue popup. Only element 0 of getSources() is read, so an empty source
 * list throws.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EmbedActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import castqueue.CastQueueManager;
import logging.Logger2;
import presenter.MediaDialogPresenter;
import popup.PopupMenuHelper;
import ke.CommentListResponse;
import io.reactivex.rxjava3.core.Observer;
import app.streams.StreamLink;
import app.streams.StreamSource;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StreamLinkCallback implements Observer {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public StreamLinkCallback(SerieDetailsActivity serieDetailsActivity, History history, Media media) {
        this.activity = serieDetailsActivity;
        this.history = history;
        this.media = media;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public final void onNext(@NotNull Object obj) {
        CommentListResponse commentListResponse = (CommentListResponse) obj;
        SerieDetailsActivity serieDetailsActivity = this.activity;
        int i = 0;
        if (serieDetailsActivity.settings.getSettings().getSourceChoice() == 1) {
            // One entry per link of the first source, labelled with its server through
            // String.valueOf, so a null server shows as the text null.
            String[] strArr = new String[((StreamSource) commentListResponse.getSources().get(0)).getLinks().size()];
            while (i < ((StreamSource) commentListResponse.getSources().get(0)).getLinks().size()) {
                strArr[i] = String.valueOf(((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getServer());
                i++;
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(serieDetailsActivity, R.style.MyAlertDialogTheme);
            alertDialogBuilder.setTitle(R.string.source_quality);
            alertDialogBuilder.setCancelable(true);
            // LinkChoiceListener gets the whole response with History and Media, so the chosen
            // position refers to the first source's links.
            alertDialogBuilder.setItems(strArr, new LinkChoiceListener(this, commentListResponse, this.history, this.media));
            alertDialogBuilder.show();
            return;
        }
        // Embed is checked before extractable, so a link flagged as both opens EmbedActivity.
        if (((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(0)).getEmbed() == 1) {
            Intent intent = new Intent(serieDetailsActivity, EmbedActivity.class);
            intent.putExtra("link", ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(0)).getLink());
            serieDetailsActivity.startActivity(intent);
            return;
        }
        if (((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(0)).getExtractable() == 1) {
            MediaDialogPresenter mediaDialogPresenter = new MediaDialogPresenter(serieDetailsActivity);
            // The callback is assigned before extract is started; it keeps this callback and the
            // response for the later quality choice.
            mediaDialogPresenter.callback = new QualityListCallback(this, commentListResponse);
            mediaDialogPresenter.extract(((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(0)).getLink());
        } else {
            Session session = serieDetailsActivity.castSession;
            // The activity's cast session field decides the branch here; showQueuePopup checks the
            // current session again before doing anything.
            if (session == null || !session.isConnected()) {
                SerieDetailsActivity.startStream(serieDetailsActivity, this.history, commentListResponse, this.media);
            } else {
                showQueuePopup(commentListResponse, ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(0)).getLink());
            }
        }
    }

    /**
     * The subscription handle is not kept.
     */
    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
    }

    public final void showQueuePopup(@NotNull CommentListResponse commentListResponse, String str) {
        // Media type 1 and stream type 1 are the Cast SDK's MEDIA_TYPE_MOVIE and
        // STREAM_TYPE_BUFFERED; the first source's name fills both title and subtitle, and the
        // stream URL doubles as the image.
        MediaMetadata mediaMetadata = new MediaMetadata(1);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", ((StreamSource) commentListResponse.getSources().get(0)).getName());
        mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", ((StreamSource) commentListResponse.getSources().get(0)).getName());
        mediaMetadata.addImage(new WebImage(Uri.parse(str)));
        MediaInfo build = new MediaInfo.Builder(str).setStreamType(1).setMetadata(mediaMetadata).build();
        SerieDetailsActivity serieDetailsActivity = this.activity;
        CastSession currentCastSession = CastContext.getSharedInstance(serieDetailsActivity).getSessionManager().getCurrentCastSession();
        // Without a connected session or a RemoteMediaClient the popup is not shown and only an
        // error is logged.
        if (currentCastSession == null || !currentCastSession.isConnected()) {
            Logger2.tag("SerieDetailsActivity").error("showQueuePopup(): not connected to a cast device");
            return;
        }
        RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Logger2.tag("SerieDetailsActivity").error("showQueuePopup(): null RemoteMediaClient");
            return;
        }
        CastQueueManager queueManager = CastQueueManager.getInstance(serieDetailsActivity);
        PopupMenuHelper popupMenuHelper = new PopupMenuHelper(serieDetailsActivity, serieDetailsActivity.binding.playButton);
        // A detached or empty queue gets the detached menu; otherwise the regular add-to-queue
        // menu is inflated.
        popupMenuHelper.getMenuInflater().inflate((queueManager.detached || queueManager.queue.size() == 0) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popupMenuHelper.menu);
        // The menu listener gets this callback, the built MediaInfo and the remote client, so item
        // clicks work with that media and client.
        popupMenuHelper.listener = new QueueMenuItemListener(this, build, remoteMediaClient);
        popupMenuHelper.show();
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Completion changes nothing on screen. Errors are logged and shown to the user.
     */
    @Override
    public final void onError(@NotNull Throwable th) {
        Logger2.tag("SerieDetailsActivity").error("onError(): " + th);
        // The toast falls back to toString when the throwable has no localized message.
        Toast.makeText(this.activity, th.getLocalizedMessage() != null ? th.getLocalizedMessage() : th.toString(), Toast.LENGTH_LONG).show();
    }
}
