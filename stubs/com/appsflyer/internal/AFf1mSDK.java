// Stand-in for an AppsFlyer SDK internal (not served): told when a remote config update finished.
package com.appsflyer.internal;

public interface AFf1mSDK {
    void onRemoteConfigUpdateFinished(AFf1oSDK update);
}
