/*
 * Adapts one stored object to six callback interfaces, each method forwarding to a static call
 * with b cast to the type that call expects. An instance works only through the interface matching
 * what b holds; any other method throws ClassCastException at its cast. run, a_6 and apply return
 * the forwarded result, with run passing b uncast, and the other three return nothing.
 */
package com.amazon.aps.shared.util;

import com.criteo.publisher.s_2;
import com.ironsource.ne_2;
import com.ironsource.re_2;
import com.ironsource.sdk.controller.v_2;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.Status;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import io.reactivex.rxjava3.functions.Function;

import org.json.JSONArray;

public final class c_2 implements ApsAsyncUtil.ApsReturnRunnable, Function, s_2.a_2, re_2, DialogMaker.PositiveClickListener, SDKInterceptFinishListener {

    public final Object b;

    public c_2(Object target) {
        this.b = target;
    }

    @Override public Object run() {
        return ApsAsyncUtil.e(b);
    }

    @Override public Object a_6() {
        return s_2.k((s_2) b);
    }

    @Override public Object apply(Object argument) {
        // The incoming argument is cast to JSONArray too, so both it and b must match.
        return com.applovin.impl.sdk.ad.b_2.O((com.applovin.impl.sdk.ad.b_2) b, (JSONArray) argument);
    }

    @Override
    public void a(ne_2 message) {
        v_2.k((v_2) b, message);
    }

    @Override public void onPositiveClick(DialogMaker dialogMaker) {
        PayPalSnappingRecyclerView.e((PayPalSnappingRecyclerView) b, dialogMaker);
    }

    @Override
    public void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.w((Events) b, status);
    }
}
