/*
 * Adapts one stored target object to many unrelated callback interfaces, so a single class can be
 * handed to Firebase, ExoPlayer, Sentry, Facebook, ad SDKs and the app's own reactive helpers.
 * Each override casts `target` to the type its caller expects and forwards to it, so whoever
 * builds an instance must pair the target with the interface it is registered under. Calling any
 * other method on that instance fails with ClassCastException. The largest path is the Remote
 * Config `then` continuation, which finishes an activation by resetting the cache task, pushing
 * experiments to A/B testing and publishing rollout state to subscribers.
 */
package app.callbacks;

import android.util.Log;

import app.listeners2.DetailsFragment;

import com.applovin.impl.tl_2;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.quareto.data.local.entity.Animes;
import com.quareto.data.model.genres.GenresByID;
import com.quareto.ui.users.ProfileSectionState;

import functions.MapFunction;

import io.sentry.a4_2;
import io.sentry.c2_2;
import io.sentry.z3_2;

import java.util.List;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;

import player.ImaAdsProvider;

import reactive.Procedure;
import reactive.ValueConsumer;

import app.repository.MediaRepository;

/**
 * No method checks which interface it was reached through; correctness depends entirely on the
 * registration site having stored a matching target.
 */
public final class CallbackAdapter implements ValueConsumer, MapFunction, com.criteo.publisher.s_2.a_2, DaemonRequest.Callback, ListenerSet.Event, Continuation, c2_2, Procedure, AdsLoader.Provider, ProfileSectionState.StateCallback {
    /**
     * Shared by every method; it is set once in a constructor and its runtime type decides which
     * single method may safely be called.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        // Delegates to a static helper on the dialog, passing the dialog itself and the Graph
        // response unchanged.
        ContextCreateDialog.b((ContextCreateDialog) this.target, graphResponse);
    }

    @Override // reactive.Procedure
    public final void run() {
        // The holder is expected to be attached to a live fragment; the repository and favorite
        // are read from that fragment at call time, not when the adapter was built.
        DetailsFragment detailsFragment = ((DetailsFragment.DetailsItemHolder) this.target).fragment;
        MediaRepository mediaRepository = detailsFragment.mediaRepository;
        Animes anime = detailsFragment.favoriteAnime;
        // These bare getClass() calls act as null checks: a null reference fails here with
        // NullPointerException before any later step runs.
        mediaRepository.getClass();
        // The name is read before removal, so a null favorite throws at this point and the DAO is
        // never called.
        Logger2.logger.e("Removing %s to database", anime.getName());
        mediaRepository.favoritesDao.remove(anime);
    }

    /**
     * Only the list is stored as the target; the event time is not kept.
     */
    public CallbackAdapter(AnalyticsListener.EventTime eventTime, List list) {
        this.target = list;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        boolean activated = false;
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
        firebaseRemoteConfig.getClass();
        if (task.isSuccessful()) {
            ConfigCacheClient configCacheClient = firebaseRemoteConfig.d;
            // The cached task is replaced under the cache client's own lock, so other code
            // synchronized on that client sees either the old task or the completed null one,
            // never a partial update.
            synchronized (configCacheClient) {
                configCacheClient.c = Tasks.forResult(null);
            }
            configCacheClient.b.a();
            ConfigContainer configContainer = (ConfigContainer) task.getResult();
            // A null container is logged but still leads to a TRUE result; experiments and
            // rollouts are skipped in that case.
            if (configContainer == null) {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            } else {
                JSONArray experiments = configContainer.d;
                FirebaseABTesting firebaseABTesting = firebaseRemoteConfig.b;
                // A/B testing is optional; when it is absent, experiments are not forwarded but
                // rollouts are still published.
                if (firebaseABTesting != null) {
                    try {
                        // Parse and update failures are caught separately and only logged, so a
                        // bad experiment payload never stops the rollout step below.
                        firebaseABTesting.b(FirebaseRemoteConfig.c(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
                RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = firebaseRemoteConfig.k;
                rolloutsStateSubscriptionsHandler.getClass();
                try {
                    // The state is built once from the container and the same instance goes to
                    // every subscriber; each delivery is queued on the handler's executor, so
                    // subscribers are notified asynchronously in set order.
                    RolloutsState state = rolloutsStateSubscriptionsHandler.a.a(configContainer);
                    for (RolloutsStateSubscriber subscriber : rolloutsStateSubscriptionsHandler.c) {
                        rolloutsStateSubscriptionsHandler.b.execute(new com.applovin.impl.adview.u_2(subscriber, state));
                    }
                } catch (FirebaseRemoteConfigException e3) {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e3);
                }
            }
            activated = true;
        }
        return Boolean.valueOf(activated);
    }

    @Override // io.sentry.c2_2
    public final void d(io.sentry.i0_2 scope) {
        a4_2 sentryScopeHolder = (a4_2) this.target;
        sentryScopeHolder.getClass();
        // The scope receives a new object built from the holder and the scope itself.
        scope.p(new z3_2(sentryScopeHolder, scope));
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        // Forwards to a static method on the target's class, which produces the returned value.
        return com.criteo.publisher.s_2.s1((com.criteo.publisher.s_2) this.target);
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        GenresByID genresByID = (GenresByID) obj;
        ((androidx.lifecycle.p0_2) this.target).postValue(genresByID);
    }

    @Override // com.google.android.exoplayer2.source.ads.AdsLoader.Provider
    public final ImaAdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        return ((ImaAdsProvider) this.target).createImaAdsLoader();
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.H((com.applovin.impl.sdk.ad.b_2) this.target, (tl_2) obj);
    }
}
