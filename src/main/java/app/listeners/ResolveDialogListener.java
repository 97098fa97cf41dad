/*
 * Opens the first link of the first source in a CommentListResponse with
 * AppUtils.openSourceStream, then hides the dialog. It does the same thing as kind 0 of
 * AddressActionClickListener and ViewActionListener, but with typed fields.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.misc.AppUtils;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class ResolveDialogListener implements View.OnClickListener {
 public final MovieStreamController.StreamLoader.SourcesCallback owner;
 public final CommentListResponse details;
 public final Dialog dialog;

 public ResolveDialogListener(MovieStreamController.StreamLoader.SourcesCallback owner, CommentListResponse details, Dialog dialog) {
  this.owner = owner;
  this.details = details;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View v) {
  // this$1 is the StreamLoader that encloses the SourcesCallback. Its outer controller provides
  // the context and the ApiService.
  MovieStreamController.StreamLoader streamLoader = owner.this$1;
  Context context = streamLoader.outer.context;
  CommentListResponse commentListResponse = details;
  // Needs at least one source and, in it, at least one link, or get(0) throws and the dialog stays
  // visible.
  AppUtils.openSourceStream(context, ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0))
      .getLinks().get(0)).getLink(), (StreamSource) commentListResponse.getSources().get(0), streamLoader.outer.apiService);
  dialog.hide();
 }
}
