package player;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * Maps the genre picked in the player's category list (its id, as text) to the paged list of that
 * genre's titles, most viewed first ("genre-<id>-4"), loaded from the player's repository.
 */
public final class ServerMapper implements Function<String, LiveData<PagedList<Media>>> {
    public final EasyPlexMainPlayer player;

    public ServerMapper(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public LiveData<PagedList<Media>> apply(String genreId) {
        return new app.callbacks.GenresPagedListFactory(player.mediaRepository, 1).apply("genre-" + genreId + "-4");
    }
}
