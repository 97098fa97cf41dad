/*
 * Click listener that holds a kind, a target and a data object; the kind decides how the target
 * and data are cast. The cases are: edit a browser bookmark, open a download item's popup menu,
 * open settings from one of two list holders and close a dialog, or request a media stream for an
 * item in the player list.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import reactive.ReactiveUtils;

import com.google.android.exoplayer2.analytics.b0_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;
import com.quareto.ui.settings.SettingsActivity;

import bookmarks.EditBookmarkActivity;
import schedulers.AppSchedulers;
import app.listeners2.DetailsFragment;
import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;
import lists.MediaListAdapter;
import app.ads.PlayerMovieListAdapter;
import movies.StreamObserver;
import popup.PopupMenuHelper;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public SwitchClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                int i = BrowserActivity.classState;
                BrowserActivity act = (BrowserActivity) target;
                act.getClass();

                BrowserBookmark bk = (BrowserBookmark) data;
                // A null bookmark does nothing, so the edit screen opens only when there is a
                // bookmark to edit. Its result returns through the launcher registered on the
                // activity.
                if (bk != null) {
                    Intent it = new Intent(act, EditBookmarkActivity.class);
                    it.putExtra("bookmark", bk);
                    act.editBookmarkLauncher.launch(it, null);
                }
                return;
            }
            case 1: {
                DownloadListAdapter.ViewHolder h = (DownloadListAdapter.ViewHolder) target;
                DownloadItem item = (DownloadItem) data;

                PopupMenuHelper pm = new PopupMenuHelper(v.getContext(), v);
                pm.inflate(R.menu.download_item_popup);
                pm.menuItemClickListener = new b0_2(h, item);
                pm.show();
                return;
            }
            case 2: {
                DetailsFragment.DetailsItemHolder h = (DetailsFragment.DetailsItemHolder) target;
                Dialog d = (Dialog) data;

                Intent i = new Intent(h.outer.context, SettingsActivity.class);
                h.outer.context.startActivity(i);
                // Settings is opened first, and then the dialog passed as the data object is
                // closed.
                d.dismiss();
                return;
            }
            case 3: {
                MediaListAdapter.MediaViewHolder h = (MediaListAdapter.MediaViewHolder) target;
                Dialog d = (Dialog) data;

                Intent i = new Intent(h.outer.context, SettingsActivity.class);
                h.outer.context.startActivity(i);
                d.dismiss();
                return;
            }
            default:
                PlayerMovieListAdapter.PlayerMovieViewHolder h = (PlayerMovieListAdapter.PlayerMovieViewHolder) target;
                Media media = (Media) data;

                PlayerMovieListAdapter adapter = h.outer;

                // When the stream auth mode is 1, the user must be signed in. Without a current
                // user, a toast is shown and no request is made. Any other mode skips this check.
                if (adapter.userProvider.getSettings().getStreamAuthMode() == 1) {
                    if (adapter.resourceProvider.getToken().getCurrentUser() == null) {
                        Toast.makeText(adapter.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The media id is converted to a string because the stream call takes it as a
                // string together with the settings token.
                String mediaId = String.valueOf(media.getId());
                String token = adapter.userProvider.getSettings().token;

                // The stream request is subscribed on the background scheduler and observed on the
                // main thread. The holder's stream observer then handles the response.
                ReactiveUtils.observeOnMain(adapter.repository.api.getMediaStream(mediaId, token).subscribeOn(AppSchedulers.background))
                        .subscribe(new StreamObserver(h));
        }
    }
}
