package app.listeners2;

/** What a latest-episode row's stream pick (MultiActionListener's default mode) works from: the row it came from. */
public class RecyclerHolder {
    public final EpisodesAdapter.SeasonInner viewHolder;

    public RecyclerHolder(EpisodesAdapter.SeasonInner viewHolder) {
        this.viewHolder = viewHolder;
    }
}
