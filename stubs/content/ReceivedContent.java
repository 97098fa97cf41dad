// Stand-in for androidx.core's ContentInfoCompat builders under their decompiled names: Builder is
// the builder's implementation interface, PlatformBuilder (API 31+) and CompatBuilder (fields clip
// and sourceType) its two implementations; both build the real ContentInfoCompat.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class ReceivedContent {

    private ReceivedContent() {
    }

    /**
     * Lacks androidx's setClip, setSource and setFlags, so nothing built here carries flags.
     */
    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static final class PlatformBuilder implements Builder {
        private final ContentInfoCompat.Builder builder;

        public PlatformBuilder(ClipData clip, int source) {
            this.builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    public static final class CompatBuilder implements Builder {
        public ClipData clip;
        public int sourceType;
        public Uri linkUri;
        public Bundle extras;

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            // Builds through ContentInfoCompat.Builder, which on API 31+ picks the platform form,
            // unlike androidx's compat builder.
            return new ContentInfoCompat.Builder(clip, sourceType).setLinkUri(linkUri).setExtras(extras).build();
        }
    }
}
