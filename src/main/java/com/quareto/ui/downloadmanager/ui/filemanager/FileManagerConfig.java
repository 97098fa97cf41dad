package com.quareto.ui.downloadmanager.ui.filemanager;

import java.io.Serializable;

/**
 * What the file manager is opened for: mode 0 to pick a file, 1 a folder, 2 to save a file (under
 * the name typed), in startDir; mimeType narrows the system picker (null: any).
 */
public final class FileManagerConfig implements Serializable {
    public final int mode;
    public final String startDir;
    public final String mimeType;

    public FileManagerConfig(int mode, String startDir, String mimeType) {
        this.mode = mode;
        this.startDir = startDir;
        this.mimeType = mimeType;
    }
}
