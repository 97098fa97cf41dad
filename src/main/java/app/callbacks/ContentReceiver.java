/*
 * Bridges keyboard-committed rich content into a view's receive-content pipeline and also serves
 * as a small reactive callback holder. `receiveContent` optionally takes read permission for the
 * content, copies the caller's extras, wraps the content URI in a ClipData, and builds a payload
 * with the platform builder on API 31+ or the compat builder below that. Success means the target
 * view consumed everything. `accept` forwards a Suggest to a postValue target, and `run` saves the
 * details fragment's series through the favorites DAO.
 */
package app.callbacks;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.listeners2.DetailsFragment;

import com.quareto.data.local.entity.Series;
import com.quareto.data.model.suggestions.Suggest;

import content.ReceivedContent;

import inputcontent.InputContentWrapper;

import reactive.Procedure;
import reactive.ValueConsumer;

import app.repository.MediaRepository;

public final class ContentReceiver implements ValueConsumer, Procedure {
    /**
     * Its type depends on the method used: a View for receiveContent, a postValue target for
     * accept, and a details item holder for run.
     */
    public final Object target;

    public ContentReceiver(Object obj) {
        this.target = obj;
    }

    /**
     * Returns true only when the view handled the whole payload; a failed permission request
     * returns false before any payload is built.
     */
    public final boolean receiveContent(InputContentWrapper contentWrapper, int i, Bundle bundle) {
        // Permission and the extra are handled only on API 25 and above when bit 1 of the flags is
        // set; otherwise the bundle passes through as given, possibly null.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                contentWrapper.content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If permission cannot be taken, the content is not delivered to the view at all.
                return false;
            }
            Parcelable parcelable = (Parcelable) contentWrapper.content.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, not modified, before the extra is added.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentWrapper.Content content = contentWrapper.content;
        // The clip holds exactly one item, the content URI, labelled with the content's
        // description.
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ReceivedContent.Builder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            // Both builder paths use source type 2, so receivers see the same source type on every
            // API level.
            builder = new ReceivedContent.PlatformBuilder(clipData, 2);
        } else {
            ReceivedContent.CompatBuilder compatBuilder = new ReceivedContent.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.sourceType = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        // ViewCompat.performReceiveContent returns the part the view did not consume; null means
        // everything was taken, which becomes true here.
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        Suggest suggest = (Suggest) obj;
        ((androidx.lifecycle.p0_2) this.target).postValue(suggest);
    }

    @Override // reactive.Procedure
    public final void run() {
        DetailsFragment detailsFragment = ((DetailsFragment.DetailsItemHolder) this.target).fragment;
        MediaRepository mediaRepository = detailsFragment.mediaRepository;
        Series series = detailsFragment.series;
        // Inserts whatever series the fragment holds at the moment this runs, not when the
        // callback was built.
        mediaRepository.favoritesDao.insert(series);
    }
}
