/*
 * Runs one deferred call chosen by b, casting c and d to that call's parameter types only when run
 * executes. Kinds 0 to 7 pick fixed calls, and any other value reaches z6_2.a with d as a Context.
 * Case 0 takes the same ApsAsyncUtil pair as b_2 and f_2 in this package but calls ApsAsyncUtil.b.
 */
package com.amazon.aps.shared.util;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.os.Bundle;

import com.applovin.impl.a7_2;
import com.applovin.impl.sdk.q_2;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.login.LoginLogger;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.d6_2;
import com.inmobi.media.z6_2;
import com.ironsource.kq_2;
import com.ironsource.mj_2;

public final class d_2 implements Runnable {

    public final Object c;
    public final Object d;

    public final int b;

    public d_2(int kind, Object target, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public void run() {
        switch (b) {
            case 0: ApsAsyncUtil.b((ApsAsyncUtil.ApsReturnRunnable) c, (ApsAsyncUtil.ApsExecutionListener) d); break;
            case 1: a7_2.a_2.f((a7_2.a_2) c, (a7_2) d); break;
            case 2: q_2.a((q_2) c, (GetTopicsRequest) d); break;
            // c is cast to GraphRequestBatch.Callback and then to OnProgressCallback, so it must
            // implement both or a ClassCastException follows.
            case 3: ProgressOutputStream.a((GraphRequestBatch.OnProgressCallback) (GraphRequestBatch.Callback) c, (ProgressOutputStream) d); break;
            case 4: LoginLogger.a((LoginLogger) c, (Bundle) d); break;
            case 5: kq_2.c((kq_2) c, (mj_2) d); break;
            case 6: e_2.n((e_2) c, (AdMetaInfo) d); break;
            case 7: d6_2.b((d6_2) c, (String) d); break;
            default: z6_2.a((z6_2) c, (Context) d); break;

        }
    }
}
