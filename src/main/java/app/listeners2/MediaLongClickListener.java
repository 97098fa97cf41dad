/*
 * Long-press handler that toasts the media's name with the adapter's context and leaves the press
 * unconsumed by returning false.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.quareto.data.local.entity.Media;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final GenericAdapter owner;
    public final Media media;

    public MediaLongClickListener(GenericAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View v) {
        GenericAdapter adapter = this.owner;
        Media media = this.media;
        adapter.getClass();
        // The "" prefix turns a null name into the text "null".
        String title = "" + media.getName();
        Toast.makeText(adapter.context, title, Toast.LENGTH_SHORT).show();
        return false;
    }
}
