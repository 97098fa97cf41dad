/*
 * Plays a chosen stream through an AppUtils cast helper. It takes the first QualityOption's URL
 * and the first source of the response, uses the stream loader's context and ApiService, and then
 * hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;
import ke.CommentListResponse;

import java.util.ArrayList;

public final class ResolveClickListener implements View.OnClickListener {
 public final QualitySelectionCallback2 owner;
 public final ArrayList items;
 public final CommentListResponse details;
 public final Dialog dialog;

 public ResolveClickListener(QualitySelectionCallback2 owner, ArrayList items, CommentListResponse details, Dialog dialog) {
  this.owner = owner;
  this.items = items;
  this.details = details;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View v) {
  // owner.parent.loader reaches the StreamLoader, whose outer controller supplies the context and
  // the ApiService.
  MovieStreamController.StreamLoader streamLoader = owner.parent.loader;
  CommentListResponse commentListResponse = details;
  // Both `items` and details.getSources() must be non-empty, because index 0 is always used and
  // `position` is never consulted.
  AppUtils.streamSourceInWebCast(streamLoader.outer.context, ((QualityOption) items.get(0)).url,
      (StreamSource) commentListResponse.getSources().get(0), streamLoader.outer.apiService);
  dialog.hide();
 }
}
