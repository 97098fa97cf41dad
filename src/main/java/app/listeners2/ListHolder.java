package app.listeners2;

/**
 * A latest-episodes row as the episode dialogs keep it: inner is a row of the latest series
 * episodes (its adapter gives the context and the settings); viewHolder a row of the latest anime
 * episodes (FeaturedAdapter). The other one is null.
 */
public class ListHolder {
    public final EpisodesAdapter.SeasonInner inner;
    /** inner under the name the episode's source options read. */
    public final EpisodesAdapter.SeasonInner holder;
    public final FeaturedAdapter.HolderInner viewHolder;
    /** viewHolder under the name the latest anime episode dialog reads. */
    public final FeaturedAdapter.HolderInner adapter;

    public ListHolder(EpisodesAdapter.SeasonInner inner) {
        this.inner = inner;
        this.holder = inner;
        this.viewHolder = null;
        this.adapter = null;
    }

    public ListHolder(FeaturedAdapter.HolderInner viewHolder) {
        this.inner = null;
        this.holder = null;
        this.viewHolder = viewHolder;
        this.adapter = viewHolder;
    }
}
