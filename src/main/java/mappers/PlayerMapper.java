package mappers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * Maps the genre picked in one of the player's lists (its id, as text) to the paged list of that
 * genre's titles, loaded from the player's repository. kind 1: the genre list
 * (GenreSelectionListener), the titles as the catalogue lists them ("genre-<id>-0").
 */
public final class PlayerMapper implements Function<String, LiveData<PagedList<Media>>> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerMapper(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<Media>> apply(String genreId) {
        if (kind != 1) {
            throw new IllegalArgumentException("PlayerMapper kind " + kind);
        }
        return new app.callbacks.GenresPagedListFactory(player.mediaRepository, 1).apply("genre-" + genreId + "-0");
    }
}
