// Stand-in for the AppLovin SDK's core instance (com.applovin.impl.sdk, minified j): only its
// identity is handed around by the app's merged callbacks.
package com.applovin.impl.sdk;

public class j_2 {
}
