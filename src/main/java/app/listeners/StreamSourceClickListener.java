/*
 * Handles a row tap in a DialogInterface-based choice list, where the tapped index picks a
 * QualityOption from `streams`. With a connected cast session, the chosen URL is cast through
 * StreamLoader.castMovie. Otherwise the settings' player mode decides. Mode 1 opens a full-screen
 * bottom dialog with four player options, each wired to a listener that carries the same owner,
 * streams, index and media. Any other mode plays at once through StreamLoader.playMovie.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.google.android.gms.cast.framework.CastSession;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import app.quality.QualityOption;
import window.WindowUtils;

import java.util.ArrayList;

public final class StreamSourceClickListener implements DialogInterface.OnClickListener {
 public final QualitySelectionCallback3 owner;
 public final CastSession castSession;
 public final ArrayList streams;
 public final Media media;
 public final int position;
 public final History history;

 public StreamSourceClickListener(QualitySelectionCallback3 owner, CastSession castSession, ArrayList streams, Media media, int position, History history) {
  this.owner = owner;
  this.castSession = castSession;
  this.streams = streams;
  this.media = media;
  this.position = position;
  this.history = history;
 }

 @Override
 public final void onClick(DialogInterface dialogInterface, int i10) {
  QualitySelectionCallback3 owner = this.owner;
  MovieStreamController.StreamLoader streamLoader = owner.outer.loader;
  CastSession castSession = this.castSession;
  ArrayList streams = this.streams;
  Media media = this.media;

  // A null session and a disconnected session both fall through to local playback.
  if (castSession != null && castSession.isConnected()) {
   MovieStreamController.StreamLoader.castMovie(streamLoader, castSession, ((QualityOption) streams.get(i10)).url, media);
  } else {
   // Only the value 1 opens the chooser. For example, playerMode 0 skips to playMovie with the
   // chosen URL.
   int playerMode = streamLoader.outer.apiService.getSettings().getPlayerMode();
   int position = this.position;
   History history = this.history;
   MovieStreamController.StreamLoader movieStreamController = streamLoader;
   if (playerMode == 1) {
    Dialog dialog = new Dialog(movieStreamController.outer.context);
    WindowManager.LayoutParams c = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
    f_2.e(dialog, c);
    // These edits take effect only at the setAttributes calls after show(), which apply bottom
    // gravity and full width and height.
    c.gravity = 80;
    c.width = -1;
    c.height = -1;
    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

    // All four option listeners receive the tapped index i10, so whichever player is picked plays
    // the quality chosen in the first list.
    vlc.setOnClickListener(new MediaQualityClickListener(owner, streams, i10, media, position, dialog));

    mxPlayer.setOnClickListener(new MediaCastClickListener(owner, streams, i10, media, position, dialog));

    webCast.setOnClickListener(new DialogItemClickListener(owner, streams, i10, media, dialog, 0));

    // Only this option's listener also receives the History, alongside the position and the chosen
    // index.
    easyplexPlayer.setOnClickListener(new PlayerOptionClickListener(owner, media, position, history, streams, i10, dialog));

    dialog.show();
    Window show = dialog.getWindow();
    show.setAttributes(c);
    View close = dialog.findViewById(R.id.bt_close);
    // DialogDismissListener2 dismisses for any kind, so bt_close always closes the chooser.
    close.setOnClickListener(new DialogDismissListener2(dialog, 0));

    dialog.show();
    Window show2 = dialog.getWindow();
    show2.setAttributes(c);
   } else {
    // Direct playback passes the position, the History and the URL of the tapped quality.
    MovieStreamController.StreamLoader.playMovie(movieStreamController, media, position, history, ((QualityOption) streams.get(i10)).url);
   }
  }
 }
}
