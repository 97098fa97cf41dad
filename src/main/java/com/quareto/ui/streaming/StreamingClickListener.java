/*
 * A single click listener class serves three unrelated screens, choosing its behaviour by type and
 * casting its three Object fields to match. Type 0 starts a stream in StreamingetailsActivity and
 * hides a dialog. Type 1 returns a bookmark from BookmarksActivity. Any other type decides, in
 * SerieDetailsActivity, whether a history entry plays at once, needs a subscribe dialog, or gets
 * the premium dialog.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import bookmarks.BookmarksActivity;
import bookmarks.BookmarksAdapter;

import app.details.RewardedAdClickListener;

import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.NoTrailerDialogCloseListener;

import window.WindowUtils;

import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quareto.ui.search.SearchActionListener;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class StreamingClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, or any other value for the series branch; what target,
     * data and extra must be depends on it.
     */
    public final int type;
    public final Object target;
    public final Object data;
    public final Object extra;
    /**
     * Example: type 0 expects target a StreamingetailsActivity, data a String and extra a Dialog;
     * a mismatch throws ClassCastException on the click, not here.
     */
    public StreamingClickListener(Object target, Object data, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        final Object extra = this.extra;
        final Object data = this.data;
        final Object target = this.target;
        switch (this.type) {
            case 0: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                Media media = activity.media;
                // The stream is started before the dialog is hidden; hide keeps the dialog object
                // rather than dismissing it.
                activity.startStream(media, (String) data, null);
                ((Dialog) extra).hide();
                break;
            }
            case 1:
                // While the row's selectionMode is set the click does nothing.
                if (!((BookmarksAdapter.ViewHolder) target).selectionMode) {
                    BookmarksAdapter.ClickListener selection = (BookmarksAdapter.ClickListener)data;
                    if (selection != null) {
                        // The listener object must be the BookmarksActivity itself, since it is
                        // cast to it.
                        BookmarksActivity activity = (BookmarksActivity)selection;
                        final Intent intent = new Intent("action_open_bookmark");
                        intent.putExtra("bookmark", (BrowserBookmark)extra);
                        // The result intent carries the bookmark under "bookmark"; finishing
                        // returns it to the activity that started this one for a result.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                }
                break;

            default: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                int i = SerieDetailsActivity.DEFAULT_STATE;
                Media media = (Media) data;
                int premium = media.getPremium();
                History history = (History) extra;

                // Branches are tried in order. Example: premium 1 with lz_2.c equal to 1 destroys
                // the ads manager and plays; premium 1 with any other value fails the next three
                // tests and gets the premium dialog.
                if (premium == 1 && lz_2.c(activity.userProvider) == 1) {
                    activity.adsManager.destroy();
                    activity.playFromHistory(history, media);
                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && lz_2.c(activity.userProvider) == 0) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    // Back presses and outside taps do not close it; its three buttons get their
                    // listeners below.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                    com.facebook.appevents.f_2.e(dialog, lp);
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SearchActionListener(2, activity, dialog));
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(activity, history,media, dialog, 1));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new NoTrailerDialogCloseListener(dialog, 3));
                    dialog.show();
                    // The bottom gravity and full-size width and height set on lp reach the window
                    // through this call, made after show.
                    dialog.getWindow().setAttributes(lp);

                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    activity.playFromHistory(history, media);

                } else if (lz_2.c(activity.userProvider) == 1 && media.getPremium() == 0) {
                    activity.playFromHistory(history, media);

                } else {
                    AppDialogs.showPremiumDialog(activity);
                }
                break;
            }
        }
    }
}
