/*
 * Receives a value through a and casts it to UserAuthInfo without further use; the other callbacks
 * have empty bodies.
 */
package com.quareto.ui.login;

import com.quareto.data.model.auth.UserAuthInfo;

import nq.j_2;

import oq.b_2;

import org.jetbrains.annotations.NotNull;

public final class LoginObserver implements j_2 {
    @Override
    public void b(@NotNull b_2 d) {}

    @Override
    public void a(Object o) {
        // A value of any other type throws ClassCastException here.
        UserAuthInfo info= (UserAuthInfo)o;
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
