/*
 * Turns download lists into system notifications and also hosts several small callbacks keyed by
 * `index`. With a non-zero index, `accept` walks a batch of downloads under the helper's entry
 * lock, decides for each whether a notification is allowed by the user's per-state preference,
 * throttles repeated same-state updates, shows or refreshes notifications, and persists a
 * visibility change for state 3. Any tracked entry whose id did not survive the batch is removed
 * and its notification cancelled. The other methods forward to a color space, a streaming screen's
 * cast button or a player's UI controller.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.ColorSpace;
import android.os.SystemClock;

import colorspace.DoubleTransform;

import com.google.android.gms.cast.framework.CastStateListener;
import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.streaming.StreamingetailsActivity;

import io.reactivex.rxjava3.core.Completable;

import feed.FeedPage;

import handlers.ErrorConsumer;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import notifications.DownloadNotificationHelper;
import notifications.SaveNotifiedAction;

import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;

import reactive.Procedure;
import reactive.ValueConsumer;

import schedulers.Schedulers;

import app.settings.prefs.SettingsStore;

public final class DownloadNotifier implements ValueConsumer, CastStateListener, Action, ErrorConsumer, DoubleTransform, Procedure {
    public final int index;
    public final Object owner;

    public DownloadNotifier(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    /**
     * Index 0 only forwards a feed page; every other index runs the notification sync below.
     */
    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        int i;
        boolean enabled;
        switch (this.index) {
            case 0:
                ((androidx.lifecycle.p0_2) this.owner).setValue((FeedPage) obj);
                return;
            default:
                DownloadNotificationHelper helper = (DownloadNotificationHelper) this.owner;
                List<InfoAndPieces> list = (List) obj;
                // Reads and removals of the entry map all happen under this lock, so two batches
                // cannot interleave their show and cancel steps.
                synchronized (helper.entries) {
                    // Collects ids whose notifications should stay; anything tracked but missing
                    // from this set is cancelled at the end.
                    HashSet hashSet = new HashSet();
                    for (InfoAndPieces infoAndPieces : list) {
                        // Downloads with status 198 are never added, so any notification they
                        // already had is cancelled below.
                        if (infoAndPieces.info.statusCode != 198) {
                            hashSet.add(infoAndPieces.info.id);
                            String tag = DownloadNotificationHelper.makeTag(infoAndPieces.info);
                            // A null tag leaves the id in the keep set but shows nothing and
                            // leaves the existing entry as it is.
                            if (tag != null) {
                                // The tag starts with the notification state, followed by ':'
                                int parseInt = Integer.parseInt(tag.substring(0, tag.indexOf(58)));
                                SettingsStore settingsStore = helper.settingsStore;
                                // State 1 reads the progress preference, 2 the pending one and 3
                                // the finish one, each defaulting to true; any other state counts
                                // as disabled.
                                if (parseInt == 1) {
                                    Context context = settingsStore.context;
                                    enabled = settingsStore.prefs.getBoolean(context.getString(R.string.pref_key_progress_notify), true);
                                } else if (parseInt != 2) {
                                    if (parseInt != 3) {
                                        enabled = false;
                                    } else {
                                        Context context2 = settingsStore.context;
                                        enabled = settingsStore.prefs.getBoolean(context2.getString(R.string.pref_key_finish_notify), true);
                                    }
                                } else {
                                    Context context3 = settingsStore.context;
                                    enabled = settingsStore.prefs.getBoolean(context3.getString(R.string.pref_key_pending_notify), true);
                                }
                                if (enabled) {
                                    DownloadNotificationHelper.Entry entry = helper.entries.get(infoAndPieces.info.id);
                                    boolean stateChanged = true;
                                    if (entry != null) {
                                        String str = entry.tag;
                                        // A missing tag maps to -1, which never equals a parsed
                                        // state, so such an entry always counts as a change.
                                        i = str == null ? -1 : Integer.parseInt(str.substring(0, str.indexOf(58)));
                                        if (parseInt == i) {
                                            stateChanged = false;
                                        }
                                    }
                                    // Example: prior state 1, new state 1, last update 300 ms ago,
                                    // so the item is skipped; at 600 ms it is shown again. A state
                                    // change always shows at once.
                                    if (!stateChanged) {
                                        DownloadInfo downloadInfo = infoAndPieces.info;
                                        DownloadNotificationHelper.Entry entry2 = helper.entries.get(downloadInfo.id);
                                        // Same state: skip updates arriving within 500 ms of the last one
                                        if (entry2 != null && SystemClock.elapsedRealtime() - entry2.updatedAt <= 500) {
                                            // Skipping here also bypasses the state 3 persistence
                                            // step below for this item in this batch.
                                            continue;
                                        }
                                    }
                                    helper.showNotification(infoAndPieces, entry, tag, parseInt);
                                } else {
                                    // A disabled state drops the id from the keep set, so an
                                    // existing notification for it is cancelled below.
                                    hashSet.remove(infoAndPieces.info.id);
                                }
                                if (parseInt == 3) {
                                    DownloadInfo downloadInfo2 = infoAndPieces.info;
                                    // Visibility is set to 2 in memory before the save is
                                    // scheduled, and this check skips any info already at 2.
                                    if (downloadInfo2.visibility != 2) {
                                        downloadInfo2.visibility = 2;
                                        SaveNotifiedAction action = new SaveNotifiedAction(helper, downloadInfo2);
                                        // The save runs on the background scheduler; the observer
                                        // goes into the helper's disposables so the pending save
                                        // can be disposed along with the helper.
                                        Completable completable = Completable.fromAction(action).subscribeOn(Schedulers.background);
                                        EmptyCompletableObserver observer = new EmptyCompletableObserver();
                                        completable.subscribe(observer);
                                        helper.disposables.add(observer);
                                    }
                                }
                            }
                        }
                    }
                    // Walking indices from the end keeps the positions still to be visited valid
                    // while entries are removed.
                    for (int i2 = helper.entries.size() - 1; i2 >= 0; i2--) {
                        UUID keyAt = helper.entries.keyAt(i2);
                        if (!hashSet.contains(keyAt)) {
                            DownloadNotificationHelper.Entry removed = helper.entries.remove(keyAt);
                            if (removed != null) {
                                // Cancellation uses the entry's stored tag with id 0, matching the
                                // tag the notification was shown under.
                                helper.notificationManager.cancel(removed.tag, 0);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override // colorspace.DoubleTransform
    public final double applyAsDouble(double d) {
        // Applies the owner RGB color space's encoding transfer function to the value.
        return ((ColorSpace.Rgb) (ColorSpace) this.owner).getOetf().applyAsDouble(d);
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public final void onCastStateChanged(int i) {
        int i2 = StreamingetailsActivity.castSessionState;
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.owner;
        // Any state other than 1 refreshes the cast button; state 1 leaves it unchanged.
        if (i != 1) {
            streamingetailsActivity.refreshCastButton();
        } else {
            streamingetailsActivity.getClass();
        }
    }

    @Override // reactive.Procedure
    public final void run() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.owner;
        // Binds the player's UI controller to the media current at the time this runs.
        easyPlexMainPlayer.uiController.bind(easyPlexMainPlayer.currentMedia);
    }
}
