/*
 * Puts ten callback interfaces behind one target and a kind code that only accept uses. accept
 * either posts upcoming-movie data or logs a notification error with the title held in target.
 * transform evaluates a piecewise transfer curve from TransferParameters. The remaining methods
 * pass target to an extractor adapter, the Firebase registrar, AppLovin, Adjust, Criteo, a PayPal
 * dialog, a rewarded module or an analytics listener. A method whose cast does not fit target
 * throws ClassCastException.
 */
package app.callbacks;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl_2;
import com.appodeal.ads.services.adjust.AdjustService;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.quareto.data.model.upcoming.Upcoming;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;

import kotlin.jvm.functions.Function0;

import logging.Logger2;
import app.tasks.ResultCallback;
import colorspace.TransferFunction;
import colorspace.TransferParameters;
import mapping.Mapper;

// This class contains multiple implementations:
// ResultCallback, Mapper, OnAttributionChangedListener (Adjust),
// com.criteo.publisher.s_2.a_2, ListenerSet.Event,
// ProgressiveMediaExtractor.Factory, ComponentFactory,
// DialogMaker.PositiveClickListener, OnUserEarnedRewardListener, TransferFunction
public final class ServiceCallbackHandler implements ResultCallback, Mapper,
        OnAttributionChangedListener, com.criteo.publisher.s_2.a_2, ListenerSet.Event,
        ProgressiveMediaExtractor.Factory, ComponentFactory,
        DialogMaker.PositiveClickListener, OnUserEarnedRewardListener, TransferFunction {

    /**
     * With 0, accept treats target as the live data and the value as Upcoming. With any other
     * value, target is a title string and the value is a Throwable.
     */
    public final int kind;
    public final Object target;

    public ServiceCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a_6() {
        // s_2.a_2
        return com.criteo.publisher.s_2.v1((com.criteo.publisher.s_2) this.target);
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // Upcoming movies callback
                androidx.lifecycle.p0_2 liveData = (androidx.lifecycle.p0_2) target;
                Upcoming upcoming = (Upcoming) obj;
                liveData.postValue(upcoming);
                return;
            default:
                // Error callback
                Throwable throwable = (Throwable) obj;
                String title = (String) target;
                Object[] args = {title};
                // The throwable is passed first, and the title fills the %s placeholder.
                Logger2.logger.d(throwable, "Error processing notification for TMDB: %s", args);
                return;
        }
    }

    @Override
    public Object apply(Object arg) {
        // Mapper
        AppLovinNativeAdImpl impl = (AppLovinNativeAdImpl) this.target;
        tl_2 params = (tl_2) arg;
        return AppLovinNativeAdImpl.b(impl, params);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // ProgressiveMediaExtractor.Factory
        ExtractorsFactory factory = (ExtractorsFactory) target;
        // Each call wraps the same ExtractorsFactory in a new adapter; playerId is not used.
        return new BundledExtractorsAdapter(factory);
    }

    @Override
    public double transform(double x) {
        // TransferFunction
        TransferParameters params = (TransferParameters) target;
        double b = params.b;
        double e = params.e;
        double d = params.d;
        // The branch point is e times d on the input axis; inputs below it take the linear
        // segment.
        double threshold = e * d;
        // Example with a=2, b=1, c=0, d=1, e=0.5, f=0, g=0: the threshold is 0.5, x=0.81 gives
        // (sqrt(0.81)-0)/1 = 0.9, and x=0.25 gives (0.25-0)/1 = 0.25.
        if (x >= threshold) {
            return (Math.pow(x - params.f, 1.0 / params.a) - params.c) / b;
        } else {
            double g = params.g;
            return (x - g) / d;
        }
    }

    @Override
    public void invoke(Object listener) {
        // ListenerSet.Event
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // ListenerSet calls this once for each listener; target is the EventTime passed to each
        // one.
        analyticsListener.onPlayerReleased((AnalyticsListener.EventTime) target);
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // OnAttributionChangedListener
        AdjustService service = (AdjustService) target;
        AdjustService.a(service, attribution);
    }

    @Override
    public void onPositiveClick(DialogMaker dialog) {
        // DialogMaker.PositiveClickListener
        DialogPresets.c((Function0) target, dialog);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // OnUserEarnedRewardListener
        com.wortise.ads.rewarded.modules.a_2 module = (com.wortise.ads.rewarded.modules.a_2) target;
        com.wortise.ads.rewarded.modules.a_2.a(module, item);
    }

    @Override
    public Object a(ComponentContainer container) {
        // ComponentFactory
        Qualified q = (Qualified) target;
        // target is the Qualified key passed to the registrar's static helper together with the
        // container.
        return FirebaseMessagingRegistrar.a(q, container);
    }
}
