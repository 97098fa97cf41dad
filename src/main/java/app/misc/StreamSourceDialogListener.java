/*
 * Handles the pick of a stream source in a list dialog in two modes, set by which constructor ran.
 * Kind 0 launches the cast queue with the chosen quality URL; kind 1 takes the chosen link of the
 * first stream source and either opens the embed player, hands the link to MediaDialogPresenter
 * for extraction, shows a bottom dialog for choosing a player, or launches the player directly.
 * The four Object fields hold different types per kind and are cast back in onClick.
 */
package app.misc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.details.DismissClickListener2;
import app.details.PlayerChooserListener;
import app.details.StreamClickListener;
import app.details.VlcOrCastClickListener;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import misc.CastQueueLauncher;
import window.WindowUtils;

import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.AnimeDetailsActivity.PlaybackSourceObserver;

import java.util.ArrayList;

public final class StreamSourceDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 from the cast constructor and 1 from the anime constructor; no other value is ever set.
     */
    public final int kind;
    /**
     * The Context for kind 0, the PlaybackSourceObserver for kind 1.
     */
    public final Object context;
    /**
     * The stream URL string for kind 0, the CommentListResponse holding the sources for kind 1.
     */
    public final Object dataSource;
    /**
     * The ArrayList of QualityOption for kind 0, the Media for kind 1.
     */
    public final Object mediaItem;
    /**
     * The subURL string for kind 0, the History for kind 1.
     */
    public final Object history;


    public StreamSourceDialogListener(Context context, String urlToStream, ArrayList sources, String subURL) {
        this.kind = 0;
        this.context = context;
        this.dataSource = urlToStream;
        this.mediaItem = sources;
        this.history = subURL;
    }

    /**
     * The observer is kept in context so onClick can reach its activity and pass it to the player
     * listeners.
     */
    public StreamSourceDialogListener(History history, Media mediaItem, PlaybackSourceObserver observer, ke.CommentListResponse commentListResponse) {
        this.kind = 1;
        this.context = observer;
        this.dataSource = commentListResponse;
        this.history = history;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0: {
                ArrayList sources = (ArrayList) this.mediaItem;

                String urlToStream = (String) dataSource;
                // i indexes sources, and each entry must be a QualityOption.
                String sources2 = ((QualityOption)sources.get(i)).url;
                String subUrl2 = (String) this.history;
                CastQueueLauncher.launch((Context) context, urlToStream, sources2, subUrl2);
                return;
            }
            default: {
                PlaybackSourceObserver observer = (PlaybackSourceObserver) this.context;

                final ke.CommentListResponse commentListResponse = (ke.CommentListResponse) dataSource;
                // Only the first source is read, and i indexes its links; linkId holds the link's
                // extractable value.
                final int linkId = ((app.streams.StreamLink)((app.streams.StreamSource)commentListResponse.getSources().get(0)).getLinks().get(i)).getExtractable();
                History history = (History) this.history;
                Media media = (Media) this.mediaItem;
                AnimeDetailsActivity activity = observer.activity;

                // An embed link opens the embedded player; a link the resolver must read (stream
                // type 1) goes through MediaDialogPresenter, and the callback gets the result.
                // Other links go to the chooser or to launchPlayer.
                app.streams.StreamLink link = (app.streams.StreamLink) ((app.streams.StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i);
                // The embed check comes first, so a link with embed 1 opens EmbedActivity even
                // when its extractable value is also 1.
                if (link.getEmbed() == 1) {
                    activity.startActivity(new android.content.Intent(activity, com.quareto.ui.player.activities.EmbedActivity.class).putExtra("link", link.getLink()));
                } else if (linkId == 1) {
                    com.quareto.ui.animes.StreamResultCallback callback = new com.quareto.ui.animes.StreamResultCallback(history, media, observer, commentListResponse);
                    MediaDialogPresenter presenter = new MediaDialogPresenter(activity);
                    // The callback is set on the presenter before extract is called with the link.
                    presenter.callback = callback;
                    presenter.extract(((app.streams.StreamLink)((app.streams.StreamSource)commentListResponse.getSources().get(0)).getLinks().get(i)).getLink());

                } else if (activity.settingsProvider.getSettings().getPlayerChooser() == 1) {
                    Dialog builder = new Dialog(activity);
                    builder.requestWindowFeature(1);
                    builder.setContentView(R.layout.dialog_bottom_stream);
                    builder.setCancelable(false);
                    Window window = builder.getWindow();
                    WindowManager.LayoutParams params = WindowUtils.createLayoutParams(window, 0);
                    com.facebook.appevents.f_2.e(builder, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;

                    final LinearLayout vlclayout         = builder.findViewById(R.id.vlc);
                    final LinearLayout mxlayout          = builder.findViewById(R.id.mxPlayer);
                    final LinearLayout easyplexlayout    = builder.findViewById(R.id.easyplexPlayer);
                    // The VLC and MX rows get the observer, the response, the chosen index and the
                    // dialog; the EasyPlex row gets history and media in place of the index.
                    vlclayout.setOnClickListener(new VlcOrCastClickListener(observer, commentListResponse, i, builder, 0));
                    mxlayout.setOnClickListener(new StreamClickListener(observer, commentListResponse, i, builder, 0));
                    easyplexlayout.setOnClickListener(new PlayerChooserListener(observer, history, commentListResponse, media, builder, 0));

                    builder.show();
                    builder.getWindow().setAttributes(params);
                    // The dialog is not cancelable, so the back key and outside taps do not close
                    // it; the close button's DismissClickListener2 is wired for that.
                    builder.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(builder, 0));
                    builder.show();
                    builder.getWindow().setAttributes(params);
                } else {
                    // The history, the whole response and the media are passed, but the chosen
                    // index i is not.
                    AnimeDetailsActivity.launchPlayer(activity, history, commentListResponse, media);
                }
                return;
            }
        }
    }
}
