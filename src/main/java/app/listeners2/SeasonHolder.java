package app.listeners2;

/** What a featured row's stream pick (MultiActionListener mode 3) works from: the row it came from. */
public final class SeasonHolder {
    public final DetailsFragment.DetailsItemHolder itemHolder;

    public SeasonHolder(DetailsFragment.DetailsItemHolder itemHolder) {
        this.itemHolder = itemHolder;
    }
}
