package series;

import com.quareto.ui.seriedetails.SerieDetailsActivity;

/** The series details screen's answer to an episode's streams: the screen (activity) they play on. */
public final class SeriesStreamObserver {
    public final SerieDetailsActivity activity;

    public SeriesStreamObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }
}
