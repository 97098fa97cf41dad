/*
 * Implements two unrelated callbacks that cast the same two fields differently. On an earned ad
 * reward, source is a stream loader that plays the History held in history. In d, both fields and
 * the given scope build a new object that is passed to the scope's p method.
 */
package app.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quareto.data.local.entity.History;

import io.sentry.c2_2;
import io.sentry.i0_2;
import io.sentry.o0_2;
import io.sentry.android.core.internal.gestures.c_2;
import io.sentry.android.core.internal.gestures.d_2;

public final class RewardSentryListener implements OnUserEarnedRewardListener
        , c2_2
{
    public final Object source;
    public final Object history;

    public RewardSentryListener(Object source, Object history)
    {
        this.source = source;
        this.history = history;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward)
    {
        ((MovieStreamController.StreamLoader) source).playFromHistory((History) history);
    }

    @Override
    public void d(i0_2 scope)
    {
        d_2 tObservable = (d_2) source;
        c_2 spanCallback =
                new c_2(tObservable, scope, (o0_2) history);


        scope.p(spanCallback);
    }
}
