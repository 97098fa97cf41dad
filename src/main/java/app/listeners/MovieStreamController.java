package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The continue-watching row's list: each row (StreamLoader) plays or casts a title from where the
 * user stopped. Here it holds what the rows share; its rows' actions come with the play screens.
 */
public class MovieStreamController {

    public final Context context;

    public MovieStreamController(Context context) {
        this.context = context;
    }

    /** One row of the list; outer is the list it belongs to. */
    public static class StreamLoader extends RecyclerView.ViewHolder {
        public final MovieStreamController outer;

        public StreamLoader(MovieStreamController outer, View itemView) {
            super(itemView);
            this.outer = outer;
        }
    }
}
