package com.applovin.impl;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import logging.Logger2;

/**
 * AppLovin's init listener for the application (app code parked under an SDK package name): it
 * logs that the SDK is ready.
 */
public final class u20 implements AppLovinSdk.SdkInitializationListener {

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Logger2.tree.debug("AppLovin SDK initialized");
    }
}
