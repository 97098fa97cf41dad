package com.quareto.ui.downloadmanager.core.model.data.entity;

import java.util.UUID;

/**
 * One download as the download list stores it. statusCode follows the download manager's codes
 * (STATUS_*); visibility 2 means its finished notification has been shown.
 */
public class DownloadInfo {

    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_CANCELLED = 198;
    public static final int STATUS_SUCCESS = 200;

    public final UUID id;
    public String fileName;
    /** What the file is, shown under its name and matched by the list's search (null: none). */
    public String description;
    public int statusCode = STATUS_PENDING;
    public int visibility;
    public long totalBytes;
    public long downloadedBytes;
    /** Why the download stopped or failed (null: nothing to say). */
    public String statusMsg;
    /** The folder the file goes to, and the SHA-256 (hex) the finished file must have (null: none). */
    public String dirPath;
    public String checksum;

    public DownloadInfo(UUID id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }

    /** Progress in percent, 0 while the size is unknown. */
    public int progress() {
        return totalBytes <= 0 ? 0 : (int) (downloadedBytes * 100 / totalBytes);
    }
}
