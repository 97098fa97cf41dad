/*
 * Plays a chosen quality of a Media item. It follows owner.outer.loader.outer to the stream
 * controller for the context, takes the URL of the first QualityOption, passes it with the Media
 * to an AppUtils streaming helper, and then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.misc.AppUtils;
import api.ApiService;
import app.media.MediaItem2;
import app.quality.QualityOption;

public final class DownloadClickListener2 implements View.OnClickListener {
 public final QualitySelectionCallback3 owner;
 public final ArrayList items;
 public final Media media;
 public final int position;
 public final Dialog dialog;

 public DownloadClickListener2(QualitySelectionCallback3 owner, ArrayList items, Media media, int position, Dialog dialog) {
  this.owner = owner;
  this.items = items;
  this.media = media;
  this.position = position;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View v) {
  QualitySelectionCallback3 callback = owner;
  MovieStreamController.StreamLoader streamLoader = callback.outer.loader;
  Context context = streamLoader.outer.context;
  // Always reads index 0 whatever `position` is, so `items` must be non-empty.
  String url = ((QualityOption) items.get(0)).url;
  ApiService apiService = streamLoader.outer.apiService;
  Media media = this.media;
  int i10 = position;
  // `position` must be a valid index into media.getVideos(), because get() runs before streaming
  // starts and would throw first.
  MediaItem2 mediaItem = media.getVideos().get(i10);
  AppUtils.streamMediaInMxPlayer(context, url, media);
  // Hides the dialog rather than dismissing it, so the dialog object stays attached.
  dialog.hide();
 }
}
