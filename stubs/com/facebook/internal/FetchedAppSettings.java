// Stand-in for the Facebook SDK's FetchedAppSettings (sign-in, not served): the app's settings from
// Facebook, here whether the codeless event setup may run.
package com.facebook.internal;

public class FetchedAppSettings {
    public boolean codelessEventsEnabled;
}
