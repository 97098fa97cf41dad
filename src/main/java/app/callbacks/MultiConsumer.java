/*
 * Routes several callbacks to one stored target, with mode deciding only what accept does. Mode 0
 * logs a Throwable's message; every other mode opens the bookmark editor from a BrowserActivity.
 * The other methods ignore mode: AppsFlyer config updates go to AFb1tSDK's static c, the
 * ads-loader provider returns the player's IMA loader, and a_6 delegates to s_2's static K1.
 */
package app.callbacks;

import android.content.Intent;

import adddownload.ClipboardDialogListener;

import bookmarks.EditBookmarkActivity;

import com.appsflyer.internal.AFb1tSDK;
import com.appsflyer.internal.AFf1mSDK;
import com.appsflyer.internal.AFf1oSDK;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import handlers.ErrorConsumer;

import logging.Logger;

import reactive.ValueConsumer;

import work.WorkQueue;
import work.WorkSource;

public final class MultiConsumer implements ValueConsumer, ClipboardDialogListener.ItemCallback, ErrorConsumer, AFf1mSDK, com.criteo.publisher.s_2.a_2, WorkQueue.Callback, AdsLoader.Provider {
    /**
     * Zero means log an error; any other value, including the 5 set by the WorkSource constructor,
     * means open a bookmark.
     */
    public final int mode;
    public final Object target;

    public MultiConsumer(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * The WorkQueue is not kept; only the WorkSource is stored as target.
     */
    public MultiConsumer(WorkSource workSource, WorkQueue workQueue) {
        this.mode = 5;
        this.target = workSource;
    }

    @Override // com.appsflyer.internal.AFf1mSDK
    public final void onRemoteConfigUpdateFinished(AFf1oSDK update) {
        AFb1tSDK.c((AFb1tSDK) this.target, update);
    }

    @Override // com.google.android.exoplayer2.source.ads.AdsLoader.Provider
    public final ImaAdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        // The ads configuration is ignored; every request gets the same loader from the player.
        return ((EasyPlexMainPlayer) this.target).getImaAdsLoader();
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.K1((com.criteo.publisher.s_2) this.target);
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable throwable = (Throwable) obj;
                // A null Throwable would throw NullPointerException at getMessage, and only the
                // message is logged, with no stack trace.
                Logger.tree.e("In onError()%s", throwable.getMessage());
                return;
            default:
                BrowserBookmark browserBookmark = (BrowserBookmark) obj;
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                // A null bookmark does nothing, so no editor is opened.
                if (browserBookmark != null) {
                    Intent intent = new Intent(browserActivity, EditBookmarkActivity.class);
                    // The bookmark travels in the intent under the key "bookmark"; the editor has
                    // to read that same key.
                    intent.putExtra("bookmark", browserBookmark);
                    // Starts the editor through the activity's registered launcher with no launch
                    // options; the result goes to whatever callback was registered with that
                    // launcher.
                    browserActivity.editBookmarkLauncher.launch(intent, null);
                    return;
                }
                return;
        }
    }
}
