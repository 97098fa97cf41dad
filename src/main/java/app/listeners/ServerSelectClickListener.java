/*
 * Streams a chosen quality with an AppUtils external-player helper and hides the dialog. Unlike
 * its sibling listeners, it uses `position` to pick the QualityOption, but it always uses the
 * first source in the response.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.misc.AppUtils;
import api.ApiService;
import app.quality.QualityOption;
import app.streams.StreamSource;
import ke.CommentListResponse;

public final class ServerSelectClickListener implements View.OnClickListener {
 public final QualitySelectionCallback2 owner;
 public final ArrayList items;
 public final int position;
 public final CommentListResponse details;
 public final Dialog dialog;

 public ServerSelectClickListener(QualitySelectionCallback2 owner, ArrayList items, int position, CommentListResponse details, Dialog dialog) {
  this.owner = owner;
  this.items = items;
  this.position = position;
  this.details = details;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View v) {
  MovieStreamController.StreamLoader streamLoader = owner.parent.loader;
  Context context = streamLoader.outer.context;
  // `position` must be within `items`. For example, position 2 in a list of three options picks
  // the third URL.
  String url = ((QualityOption) items.get(position)).url;
  CommentListResponse commentListResponse = details;
  // getSources() must be non-empty. The cast assumes its elements are StreamSource.
  StreamSource streamSource = (StreamSource) commentListResponse.getSources().get(0);
  ApiService apiService = streamLoader.outer.apiService;
  AppUtils.streamSourceInMxPlayer(context, url, streamSource);
  dialog.hide();
 }
}
