package app.listeners2;

/**
 * A latest-episodes row as the episode dialogs keep it: inner is the row (its adapter gives the
 * context and the settings).
 */
public class ListHolder {
    public final EpisodesAdapter.SeasonInner inner;

    public ListHolder(EpisodesAdapter.SeasonInner inner) {
        this.inner = inner;
    }
}
