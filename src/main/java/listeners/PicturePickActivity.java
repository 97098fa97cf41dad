package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Has no UI. It picks a picture with the device's picker for the edit-profile screen
 * (ProfileClickHandler kind 4) and answers it as a file:// address, the form that
 * EditProfileActivity.onActivityResult uploads: a content:// answer is first copied into the cache.
 */
public final class PicturePickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, null), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri picked = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && picked != null && "content".equals(picked.getScheme())) {
            File copy = new File(getCacheDir(), new File(String.valueOf(picked.getLastPathSegment())).getName());
            try (InputStream in = getContentResolver().openInputStream(picked)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                data = new Intent().setData(Uri.fromFile(copy));
            } catch (IOException | RuntimeException e) {
                // A picture that can't be read is no pick.
                resultCode = RESULT_CANCELED;
            }
        }
        setResult(resultCode, data);
        finish();
    }
}
