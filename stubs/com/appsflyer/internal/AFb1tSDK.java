// Stand-in for an AppsFlyer SDK internal (not served): c takes a finished remote config update.
package com.appsflyer.internal;

public class AFb1tSDK {
    public static void c(AFb1tSDK target, AFf1oSDK update) {
    }
}
