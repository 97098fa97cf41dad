// Stand-in for androidx.core's InputContentInfoCompat under its decompiled name: content is the
// compat object's implementation (mImpl), here handing each call to the real compat object.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class InputContentWrapper {
    public final Content content;

    public InputContentWrapper(InputContentInfoCompat info) {
        this.content = new Content(info);
    }

    public static final class Content {
        public final InputContentInfoCompat info;

        Content(InputContentInfoCompat info) {
            this.info = info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public Object unwrap() {
            return info.unwrap();
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
