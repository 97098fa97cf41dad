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
    /** The signed-in user, whose resume records the rows show. */
    public final app.managers.AuthManager authManager;
    /** Loads the movies and series that the rows reopen. */
    public app.repository.MediaRepository mediaRepository;
    /** Loads the anime that the rows reopen. */
    public app.repository.MediaRepository animeRepository;
    /** The settings manager (the API key the movie request sends). */
    public api.ApiService apiService;
    /** The app's preferences ("main_account": whose history the rows show), set with mediaRepository. */
    public android.content.SharedPreferences sharedPreferences;
    /** The rows' background work (history updates), cleared with the list. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public MovieStreamController(Context context) {
        this(context, null);
    }

    public MovieStreamController(Context context, app.managers.AuthManager authManager) {
        this.context = context;
        this.authManager = authManager;
    }

    /** One row of the list; outer is the list it belongs to. */
    public static class StreamLoader extends RecyclerView.ViewHolder {
        public final MovieStreamController outer;
        /** outer under the name the resume observers read. */
        public final MovieStreamController controller;
        /** outer under its decompiled name (the history-removal dialog reads it). */
        public final MovieStreamController this$0;
        /** The row's progress views (item_video_episode.xml). */
        public final app.databinding.ItemVideoEpisodeBinding binding;

        public StreamLoader(MovieStreamController outer, View itemView) {
            this(outer, app.databinding.ItemVideoEpisodeBinding.bind(itemView));
        }

        public StreamLoader(MovieStreamController outer, app.databinding.ItemVideoEpisodeBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.controller = outer;
            this.this$0 = outer;
            this.binding = binding;
        }
    }
}
