package com.quareto.ui.downloadmanager.core.model.data.entity;

import java.util.UUID;

/**
 * One download as the download list stores it: the link, the folder and file it goes to, the
 * request's headers, its state (statusCode, the download manager's codes STATUS_*, with HTTP
 * codes for failed requests) and progress, and the title it was added for (mediaId, mediaName,
 * mediaBackdrop, mediaType: empty for a link added by hand). visibility 2 means its finished
 * notification has been shown.
 */
public class DownloadInfo {

    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    /** Waiting until the device charges (the storage settings' charging rule). */
    public static final int STATUS_WAITING_FOR_POWER = 196;
    public static final int STATUS_CANCELLED = 198;
    public static final int STATUS_SUCCESS = 200;
    /** The file could not be written. */
    public static final int STATUS_FILE_ERROR = 492;
    /** The connection broke or the server could not be reached. */
    public static final int STATUS_HTTP_DATA_ERROR = 495;

    /** visibility once the finished notification has been shown. */
    public static final int VISIBILITY_NOTIFIED = 2;

    public final UUID id;
    public String url;
    /** The folder the file goes to, as a Uri ("file:///..."). */
    public String dirPath;
    public String fileName;
    /** The document written in a folder picked with the system's picker (content://), else null. */
    public String documentUri;
    /** What the file is, shown under its name and matched by the list's search (null: none). */
    public String description;
    public String mimeType;
    /** The file's size in bytes, -1 while unknown. */
    public long totalBytes = -1;
    public long downloadedBytes;
    public int statusCode = STATUS_PENDING;
    /** Why the download stopped or failed (null: nothing to say). */
    public String statusMsg;
    public int visibility;
    /** The SHA-256 (hex) the finished file must have (null: none). */
    public String checksum;
    public String userAgent;
    public String referer;
    /** How many parts the file is fetched in (the add form's piece count). */
    public int numPieces = 1;
    public boolean unmeteredConnectionsOnly;
    public long dateAdded;
    public String mediaId;
    public String mediaName;
    public String mediaBackdrop;
    public String mediaType;

    public DownloadInfo(UUID id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }

    public DownloadInfo(String url, String dirPath, String fileName) {
        this(UUID.randomUUID(), fileName);
        this.url = url;
        this.dirPath = dirPath;
        this.dateAdded = System.currentTimeMillis();
    }

    /** Progress in percent, 0 while the size is unknown. */
    public int progress() {
        return totalBytes <= 0 ? 0 : (int) Math.min(100, downloadedBytes * 100 / totalBytes);
    }

    /** The file on the device (a folder given as a file Uri or a plain path). */
    public java.io.File file() {
        String dir = dirPath == null ? "" : dirPath.startsWith("file://") ? android.net.Uri.parse(dirPath).getPath() : dirPath;
        return new java.io.File(dir, fileName);
    }

    /** The file's address: the document written in a picked folder, else the file's (file://). */
    public String fileUri() {
        return documentUri != null ? documentUri : android.net.Uri.fromFile(file()).toString();
    }
}
