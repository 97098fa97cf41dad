package app.download;

import android.widget.Toast;


import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;

/**
 * What the resolver found behind one link of a series episode row (EpisodeChoiceListener): several
 * qualities open a picker, one plays at once; either way CastQualityChoiceListener casts it, offers
 * the player sheet or starts the built-in player. callback is the row.
 */
public class StreamDialogController implements MediaDialogPresenter.MediaDialogCallback {
    public final EpisodeAdapter.StreamCallback callback;
    /** The link's position among the episode's links. */
    public final int index;
    /** The cast session when the link was picked (the quality pick reads the current one again). */
    public final CastSession castSession;
    public final StreamSource source;

    public StreamDialogController(int index, CastSession castSession, StreamSource source, EpisodeAdapter.StreamCallback callback) {
        this.index = index;
        this.castSession = castSession;
        this.source = source;
        this.callback = callback;
    }

    /**
     * Several qualities: the user picks one (rows in the qualities' order); one quality goes to the
     * external players' sheet when they are on, else plays at once.
     */
    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        CastQualityChoiceListener chooser = new CastQualityChoiceListener(this, source, qualities, index);
        if (hasMultiple) {
            app.listeners2.MovieStreamController.listQualities(callback.adapter.context, qualities, chooser);
        } else if (callback.adapter.apiService.getSettings().getExternalPlayers() == 1) {
            // One quality, with the external players on: their sheet over it.
            EpisodeAdapter.showPlayerSheet(callback.adapter.context, d -> new android.view.View.OnClickListener[]{new DialogPlayClickListener(this, qualities, source, d),
                    new app.listeners2.MxPlayerQualityClickListener(0, 2, d, source, qualities, this),
                    new app.listeners.StreamQualityClickListener(0, 3, d, source, qualities, this), new EasyplexQualityClickListener(this, source, index, qualities, 0, d)});
        } else {
            chooser.onClick(null, 0);
        }
    }

    /** The link could not be resolved: the user is told, nothing plays. */
    @Override
    public void onError() {
        Toast.makeText(callback.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
