package app.listeners2;

/**
 * A latest-episodes row as the episode dialogs keep it: inner is the row (its adapter gives the
 * context and the settings).
 */
public class ListHolder {
    public final EpisodesAdapter.SeasonInner inner;
    /** inner under the name the episode's source options read. */
    public final EpisodesAdapter.SeasonInner holder;

    public ListHolder(EpisodesAdapter.SeasonInner inner) {
        this.inner = inner;
        this.holder = inner;
    }
}
