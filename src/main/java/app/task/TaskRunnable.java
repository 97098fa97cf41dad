/*
 * Defers one static call, chosen by kind, until the Runnable executes, passing target and argument
 * cast to that call's parameter types. Kinds 0 to 3 pick fixed calls, and every other value,
 * negatives included, reaches the UserAndCheckoutCallback branch. The casts happen only in run, so
 * a target or argument of the wrong type throws ClassCastException at execution, not at
 * construction.
 */
package app.task;

import android.app.Activity;

import com.applovin.impl.mediation.g_2;
import com.ironsource.du_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mr_2;
import com.ironsource.ur_2;
import com.paypal.pyplcheckout.data.api.callbacks.UserAndCheckoutCallback;
import com.paypal.pyplcheckout.data.model.pojo.UserCheckoutResponse;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.services.store.core.api.Store;

public final class TaskRunnable implements Runnable {

    public final Object target;
    public final Object argument;

    public final int kind;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: Store.a((Integer) target, (String) argument); break;
            case 1: g_2.s((g_2) target, (Activity) argument); break;
            case 2: du_2.c((TestSuiteActivity) target, (LevelPlayBannerAdView) argument); break;
            case 3: ur_2.b((mr_2) target, (IronSourceError) argument); break;
            default: UserAndCheckoutCallback.a((UserAndCheckoutCallback) target, (UserCheckoutResponse) argument); break;
        }
    }
}
