package downloads;

import android.content.Context;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A check of a finished download: its file's SHA-256 against the checksum it was added with
 * (verifyChecksum), the result then saved in the download list (repo).
 */
public final class InfoRequest {
    public final Context appContext;
    public final DownloadRepository repo;

    public InfoRequest(Context appContext, DownloadRepository repo) {
        this.appContext = appContext;
        this.repo = repo;
    }

    /** True when the download has no checksum to match, or its file's SHA-256 is that checksum. */
    public boolean verifyChecksum(DownloadInfo info) {
        if (info.checksum == null || info.checksum.isEmpty()) {
            return true;
        }
        try (InputStream in = new FileInputStream(new File(info.dirPath, info.fileName))) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(info.checksum);
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }
}
