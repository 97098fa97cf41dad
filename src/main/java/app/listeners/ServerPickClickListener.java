package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.History;

import responses.CommentListResponse;
import quality.QualityOption;

import java.util.ArrayList;

/**
 * Plays the first quality option's URL through source index 0 with the stored history, then hides
 * the dialog.
 */
public final class ServerPickClickListener implements View.OnClickListener {
 public final StreamDialogState owner;
 public final CommentListResponse details;
 public final History history;
 public final ArrayList items;
 public final Dialog dialog;

 public ServerPickClickListener(StreamDialogState owner, CommentListResponse details, History history, ArrayList items, Dialog dialog) {
  this.owner = owner;
  this.details = details;
  this.history = history;
  this.items = items;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View v) {
  MovieStreamController.StreamLoader streamLoader = owner.outer.this$1;
  CommentListResponse commentListResponse = details;
  // items must be non-empty or get(0) throws IndexOutOfBoundsException.
  String url = ((QualityOption) items.get(0)).url;
  MovieStreamController.StreamLoader.playSource(streamLoader, commentListResponse, history, 0, url);
  dialog.hide();
 }
}
