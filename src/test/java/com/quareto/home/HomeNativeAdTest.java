/*
 * Turns native ads on after home has opened and checks that a load puts one ad view in home's
 * container, and that a second load replaces it rather than adding another.
 */
package com.quareto.home;

import static org.junit.Assert.assertEquals;

import app.home.HomeFragment2;

import com.quareto.AppDriver;
import com.quareto.SignedInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The home screen's AppLovin MAX native ad (NativeAdLoadListener), when the settings turn it on. */
@RunWith(RobolectricTestRunner.class)
public class HomeNativeAdTest extends SignedInTest {

    @Test
    public void theNativeAdShowsOnceAndAReloadReplacesIt() {
        HomeFragment2 home = openHome();
        // Native ads are off in the starting settings, so the container is empty.
        assertEquals(0, home.binding.nativeAdContainer.getChildCount());

        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("native_ads", 1);
            data.getAsJsonObject("settings").addProperty("native_unit_id", "test-native_unit_id");
        });
        // refresh makes the settings manager read the changed settings before home asks for an ad.
        component.settingsManager.refresh();
        home.loadNativeAd();
        AppDriver.settle(100);
        assertEquals(1, home.binding.nativeAdContainer.getChildCount());
        // A second load still leaves one view and one live ad.
        home.nativeAdLoader.loadAd();
        AppDriver.settle(100);
        assertEquals(1, home.binding.nativeAdContainer.getChildCount());
        assertEquals(1, home.nativeAdLoader.liveAds);
    }
}
