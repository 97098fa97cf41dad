// Stand-in for a track selection dialog's helper (an ExoPlayer UI internal that the merged
// app/listeners2/SourceSelectionListener names in its other kind): it holds the player's track
// selector, to which applyParameters hands the chosen parameters.
package trackselection;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class TrackSelectionHelper {
    public final TrackSelector trackSelector;

    public TrackSelectionHelper(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    /** Applies the parameters to the helper's track selector (listener: the dialog's, told nothing more). */
    public static void applyParameters(TrackSelectionParameters parameters, TrackSelectionHelper helper,
                                       com.criteo.publisher.s0_2 listener) {
        helper.trackSelector.setParameters(parameters);
    }
}
