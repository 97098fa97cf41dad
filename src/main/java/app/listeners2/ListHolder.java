package app.listeners2;

/**
 * A latest-episodes row as the episode dialogs keep it: inner is a row of the latest series
 * episodes (its adapter gives the context and the settings); viewHolder a row of the latest anime
 * episodes (FeaturedAdapter). The other one is null.
 */
public class ListHolder {
    public final EpisodesAdapter.SeasonInner inner;
    public final FeaturedAdapter.HolderInner viewHolder;

    public ListHolder(EpisodesAdapter.SeasonInner inner) {
        this.inner = inner;
        this.viewHolder = null;
    }

    public ListHolder(FeaturedAdapter.HolderInner viewHolder) {
        this.inner = null;
        this.viewHolder = viewHolder;
    }
}
