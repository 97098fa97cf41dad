package app.lists;

import java.util.List;

import com.quareto.data.model.episode.LatestEpisodes;

/** A new list of episodes for a screen's episode row. */
public final class ListUpdate {
    public final List<LatestEpisodes> items;

    public ListUpdate(List<LatestEpisodes> items) {
        this.items = items;
    }

    public List<LatestEpisodes> getItems() {
        return items;
    }
}
