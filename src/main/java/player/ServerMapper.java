package player;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * Maps the genre picked in the player's category list (its id, as text) to the paged list of that
 * genre's titles, most viewed first ("genre-<id>-4"), loaded from the player's repository. The
 * genre list shares the query (genreIdQuery): its picks leave this list as it is.
 */
public final class ServerMapper implements Function<String, LiveData<PagedList<Media>>> {
    public final EasyPlexMainPlayer player;

    public ServerMapper(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /** The list mapped last. */
    private LiveData<PagedList<Media>> titles;

    @Override
    public LiveData<PagedList<Media>> apply(String genreId) {
        com.quareto.data.model.genres.Genre picked = (com.quareto.data.model.genres.Genre) player.binding.categorySpinner.getSelectedItem();
        if (picked == null || !genreId.equals(String.valueOf(picked.getId()))) {
            return titles;
        }
        titles = player.genreList(genreId, "-4");
        return titles;
    }
}
