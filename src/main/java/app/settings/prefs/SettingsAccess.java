package app.settings.prefs;

/**
 * What the download engine reads of the download settings (the storage settings screen writes
 * them): the folders, the network and charging rules, the timeout and the user agent.
 */
public interface SettingsAccess {
    boolean isBatteryControlEnabled();

    boolean isRoamingEnabled();

    String getMoveAfterDownloadDir();

    boolean isDownloadOnlyWhenCharging();

    String getSaveDownloadsDir();

    int getTimeout();

    boolean isUnmeteredOnly();

    String getUserAgent();
}
