package utils;

import api.ApiService;

/** Checks on the settings that gate the app's stream resolver. */
public final class ReactiveUtils {

    private ReactiveUtils() {
    }

    /** True when the settings' media config (the resolver key) is missing or empty. */
    public static boolean isRestricted(ApiService settings) {
        String key = settings.getSettings().getMediaConfig();
        return key == null || key.isEmpty();
    }

    /** True when the settings' extractor key (the in-player lists' resolver key) is missing or empty. */
    public static boolean hasEmptyExtractorKey(ApiService settings) {
        String key = settings.getSettings().getExtractorKey();
        return key == null || key.isEmpty();
    }
}
