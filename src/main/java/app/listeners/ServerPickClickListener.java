/*
 * Starts episode playback by passing the response, the History, 0 and the first QualityOption's
 * URL to StreamLoader.playEpisode, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;

import app.quality.QualityOption;
import ke.CommentListResponse;

import java.util.ArrayList;

public final class ServerPickClickListener implements View.OnClickListener {
 public final QualitySelectionCallback2 owner;
 public final CommentListResponse details;
 public final History history;
 public final ArrayList items;
 public final Dialog dialog;

 public ServerPickClickListener(QualitySelectionCallback2 owner, CommentListResponse details, History history, ArrayList items, Dialog dialog) {
  this.owner = owner;
  this.details = details;
  this.history = history;
  this.items = items;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View v) {
  MovieStreamController.StreamLoader streamLoader = owner.parent.loader;
  CommentListResponse commentListResponse = details;
  // Always uses index 0, so `items` must be non-empty.
  String url = ((QualityOption) items.get(0)).url;
  MovieStreamController.StreamLoader.playEpisode(streamLoader, commentListResponse, history, 0, url);
  dialog.hide();
 }
}
