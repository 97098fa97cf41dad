/*
 * On a long press, shows the history entry's title in a short toast, using the loader's controller
 * context.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.quareto.data.local.entity.History;

public final class HistoryLongClickListener implements View.OnLongClickListener {

    public final MovieStreamController.StreamLoader loader;
    public final History history;

    public HistoryLongClickListener(
            MovieStreamController.StreamLoader parentStream,
            History playResolver) {

        loader = parentStream;
        history = playResolver;

    }

    @Override
    public final boolean onLongClick(View view) {

        android.content.Context ctx
                = loader.outer.context;

        String title
                = history.title;

        // Concatenation with an empty string turns a null title into the text "null" instead of
        // passing null.
        Toast.makeText(ctx, "" + title,
                Toast.LENGTH_SHORT).show();

        // Returning false marks the long press as not consumed by this listener.
        return false;
    }
}
