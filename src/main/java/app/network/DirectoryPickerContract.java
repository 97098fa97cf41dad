package app.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareto.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.quareto.ui.downloadmanager.ui.filemanager.FileManagerDialog;

/**
 * Picks a folder with the app's file manager (FileManagerDialog in folder mode), opened in the
 * folder given (a file Uri; any other starts in the default download folder); the result is the
 * chosen folder's Uri, or null when the picker was left without a choice.
 */
public final class DirectoryPickerContract extends ActivityResultContract<Uri, Uri> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @Nullable Uri dir) {
        String start = dir != null && "file".equals(dir.getScheme()) ? dir.getPath()
                : StorageHelperFactory.getFileSystem(context).getDefaultDownloadPath();
        return new Intent(context, FileManagerDialog.class)
                .putExtra(FileManagerDialog.TAG_CONFIG, new FileManagerConfig(1, start, null));
    }

    @Nullable
    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
