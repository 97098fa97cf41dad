/*
 * Lets one stored target serve six callbacks, each casting it as needed. accept logs a Throwable's
 * message, b returns the Sentry options' cache directory, onError signals the launcher's listener,
 * invoke reports DRM keys loaded, run saves the player's resume position, and the Unity token is
 * handed to the mediation adapter's static a with the stored signal callbacks.
 */
package app.callbacks;

import adresponse.DataHolder;

import ads.AdLauncher;

import com.android.volley.VolleyError;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsTokenListener;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.e2_2;

import logging.Logger;

import network.RequestResult;

import reactive.QueuedTask;
import reactive.ValueConsumer;

public final class PlayerResumeHandler implements ValueConsumer, IUnityAdsTokenListener, ListenerSet.Event, e2_2, RequestResult.ErrorListener, QueuedTask {
    public final Object target;

    /**
     * The counters argument is dropped; only the event time is kept, for use by invoke.
     */
    public PlayerResumeHandler(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        this.target = eventTime;
    }

    public PlayerResumeHandler(Object obj) {
        this.target = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        // The value must be a Throwable; logging uses only its message.
        Throwable throwable = (Throwable) obj;
        Logger.tree.e("In onError()%s", throwable.getMessage());
    }

    @Override // io.sentry.e2_2
    public final String b() {
        // Returns the cache path as the options hold it, which may be null if none is set.
        return ((SentryAndroidOptions) this.target).getCacheDirPath();
    }

    @Override // network.RequestResult.ErrorListener
    public final void onError(VolleyError volleyError) {
        ((AdLauncher) (DataHolder) this.target).listener.onError();
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmKeysLoaded((AnalyticsListener.EventTime) this.target);
    }

    @Override // reactive.QueuedTask
    public final void run() {
        // Saves whatever resume the player holds at run time through the resume DAO.
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
        easyPlexMainPlayer.mediaRepository.resumeDao.saveResume(easyPlexMainPlayer.resume);
    }

    @Override // com.unity3d.ads.IUnityAdsTokenListener
    public final void onUnityAdsTokenReady(String str) {
        // The token string is passed as received, together with the stored callbacks.
        UnityMediationAdapter.a((SignalCallbacks) this.target, str);
    }
}
