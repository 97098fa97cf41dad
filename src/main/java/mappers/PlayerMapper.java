package mappers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * Maps the genre picked in one of the player's lists (its id, as text) to the paged list of that
 * genre's titles, loaded from the player's repository. kind 1: the genre list
 * (GenreSelectionListener), the genre's series as the catalogue lists them ("genre-<id>-0-serie":
 * a pick there plays the first episode of a serie); kind 2: the genre list over an anime
 * (EpisodeSelectionListener), the genre's anime ("genre-<id>-0-anime"). The category list shares
 * the query (genreIdQuery): its picks leave this list as it is.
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
        if (kind != 1 && kind != 2) {
            throw new IllegalArgumentException("PlayerMapper kind " + kind);
        }
        com.quareto.data.model.genres.Genre picked = (com.quareto.data.model.genres.Genre) player.binding.genresSpinner.getSelectedItem();
        if (picked == null || !genreId.equals(String.valueOf(picked.getId()))) {
            return titles;
        }
        titles = player.genreList(genreId, kind == 1 ? "-0-serie" : "-0-anime");
        return titles;
    }

    /** The list mapped last. */
    private LiveData<PagedList<Media>> titles;
}
