package series;

/** The resolver's answer for a link of a series details episode: the streams' answer (observer) it came from. */
public final class SeriesQualityCallback {
    public final SeriesStreamObserver observer;

    public SeriesQualityCallback(SeriesStreamObserver observer) {
        this.observer = observer;
    }
}
