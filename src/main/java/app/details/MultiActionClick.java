/*
 * Handles clicks for two different screens, picked by the action code: code 0 opens a report
 * dialog for a media item on the details screen, and any other code plays a stream entry chosen
 * from the player's quality list. In that second path the entry's flags decide how it plays: embed
 * entries open an embed activity, resolvable entries go to a MediaDialogPresenter whose result
 * reaches a SubtitleQualityCallback, and the rest become a player request played in place.
 * Arguments are cast per code, so a mismatched pair fails with a ClassCastException on click.
 */
package app.details;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.SubtitleAdapter;
import app.ads.SubtitleQualityCallback;
import app.listeners.ActionDialogListener;
import app.listeners.DialogDismissClickListener;
import app.misc.ApiConfig;
import app.misc.AppUtils;
import app.misc.PremiumDialogClickListener;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;
import presenter.MediaDialogPresenter;
import app.playback.EasyPlexIntentBuilder;
import app.player.PlayerState;
import utils.ReactiveUtils;
import app.media.MediaItem2;
import window.WindowUtils;

public final class MultiActionClick implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public MultiActionClick(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        Object arg1 = this.first, arg2 = this.second;
        switch (action) {
            case 0: {
                AnimeDetailsActivity host = (AnimeDetailsActivity) arg1;
                Media media = (Media) arg2;
                String title = media.getName();
                String posterPath = media.getPosterPath();

                // The dialog is not cancelable, so back presses and outside taps leave it open; it
                // closes only through a view's click listener.
                Dialog dialog = new Dialog(host);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(window, 0);
                com.facebook.appevents.f_2.e(dialog, lp);
                // Gravity and size are set after the params are created, giving a dialog that
                // fills the screen and is anchored to the bottom.
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // These lookups expect dialog_report to contain these ids; a missing id yields
                // null, and the setText or image load below would then throw.
                EditText et_post = (EditText) dialog.findViewById(R.id.et_post);
                TextView movietitle = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView image_movie_poster = (ImageView) dialog.findViewById(R.id.image_movie_poster);

                movietitle.setText(title);
                AppUtils.loadImage(host, posterPath, image_movie_poster);

                View bt_close = dialog.findViewById(R.id.bt_close);
                // The close button is given this listener first and then a
                // DialogDismissClickListener after the first show, so only the later listener is
                // active when the user taps it.
                bt_close.setOnClickListener(new PremiumDialogClickListener(dialog, 1));

                View view_report = dialog.findViewById(R.id.view_report);

                view_report.setOnClickListener(new ActionDialogListener(
                        host,
                        et_post,
                        title,
                        dialog,
                        1
                ));

                // The params are applied to the window after the dialog is shown.
                dialog.show();
                dialog.getWindow().setAttributes(lp);

                bt_close = dialog.findViewById(R.id.bt_close);
                bt_close.setOnClickListener(new DialogDismissClickListener(dialog, 2));
                // The second show and setAttributes run on a dialog that is already visible, with
                // the same params as before.
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            default: {
                SubtitleAdapter.SubtitleViewHolder holder = (SubtitleAdapter.SubtitleViewHolder) arg1;
                MediaItem2 item = (MediaItem2) arg2;
                // Embed is checked before resolvable, so an entry marked both ways opens
                // EmbedActivity.
                if (item.getEmbed() == 1) {
                    String link = item.getLink();
                    Intent intent = new Intent(holder.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    holder.adapter.context.startActivity(intent);
                } else if (item.getResolvable() == 1) {
                    MediaDialogPresenter presenter = new MediaDialogPresenter(holder.adapter.context);
                    // The resolver key is copied into the presenter's static field only when
                    // settings hold a key and the session is not restricted; otherwise the field
                    // keeps whatever value it already had.
                    if (holder.adapter.session.getSettings().getResolverKey() != null) {
                        if (!ReactiveUtils.isRestricted(holder.adapter.session)) {
                            MediaDialogPresenter.resolverKey = holder.adapter.session.getSettings().getResolverKey();
                        }
                    }

                    // baseUrl and resolverKey are static, so every MediaDialogPresenter shares
                    // them, and both must be set before resolve runs.
                    MediaDialogPresenter.baseUrl = ApiConfig.serverUrl;

                    // The callback is set before resolve so that the result is delivered to this
                    // holder and item.
                    presenter.callback = new SubtitleQualityCallback(holder, item);
                    presenter.resolve(item.getLink());
                } else {
                    // This branch requires the adapter context to be an EasyPlexMainPlayer whose
                    // player controller is a PlayerState, and it casts afresh for each value it
                    // reads.
                    String movieTitle = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getTitle();
                    String tvTitleAdapter = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getTvShowName();
                    String seasonTitle = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getSeasonId();
                    String movieId = String.valueOf(((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getMediaId());
                    // The request is stored on the adapter before it is played, so the adapter
                    // keeps the last quality picked. Most builder slots are null or zero, leaving
                    // only title, season, show name, media type, link, id, the HLS flag and the
                    // DRM fields set. The panel is then closed through adapter.host, which must
                    // also be an EasyPlexMainPlayer.
                    holder.adapter.request = EasyPlexIntentBuilder
                            .create(
                                    movieTitle,
                                    null,
                                    seasonTitle,
                                    tvTitleAdapter,
                                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getMediaType(),
                                    item.getLink(),
                                    movieId,
                                    null, null, null, null, null, null, null, null, null, 0,
                                    item.getHls(),
                                    null, null, 0, 0, null, null, 0.0F,
                                    item.getDrmUuid(), item.getDrmLicenseUri(), item.getDrm()
                            );

                    ((EasyPlexMainPlayer) holder.adapter.context).playSelectedQuality(holder.adapter.request);
                    ((EasyPlexMainPlayer) holder.adapter.host).hideQualitiesPanel();
                }
                break;
            }
        }
    }
}
