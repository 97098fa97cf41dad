// Stand-in for an AppsFlyer SDK internal (not served): a remote config update's result.
package com.appsflyer.internal;

public class AFf1oSDK {
}
