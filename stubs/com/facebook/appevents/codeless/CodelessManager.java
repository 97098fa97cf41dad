// Stand-in for the Facebook SDK's CodelessManager (not served): b(settings, appId) is its shake
// step, which starts the codeless event setup for the app when its settings allow it.
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

public final class CodelessManager {
    /** The app the codeless setup last started for (null: none). */
    public static String startedFor;

    private CodelessManager() {
    }

    public static void b(FetchedAppSettings settings, String appId) {
        if (settings != null && settings.codelessEventsEnabled) {
            startedFor = appId;
        }
    }
}
