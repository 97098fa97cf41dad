package app.details;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;

/**
 * What the resolver found behind one link (index) of an anime episode row's episode
 * (StreamSelectListener): several qualities open a picker, one plays at once; either way
 * CastSessionChoiceListener casts it, offers the player sheet or starts the built-in player.
 * host is the row.
 */
public class StreamDialogState implements MediaDialogPresenter.MediaDialogCallback {
    public final AdController.AdHost host;
    public final StreamSource source;
    /** The link's position among the episode's links. */
    public final int index;

    public StreamDialogState(AdController.AdHost host, StreamSource source, int index) {
        this.host = host;
        this.source = source;
        this.index = index;
    }

    /** Several qualities: the user picks one (rows in the qualities' order); one quality plays at once. */
    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        CastSessionChoiceListener chooser = new CastSessionChoiceListener(this, source, qualities, index);
        if (hasMultiple) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).quality;
            }
            new AlertDialog.Builder(host.outer.context, R.style.MyAlertDialogTheme)
                    .setTitle(host.outer.context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, chooser)
                    .show();
        } else {
            chooser.onClick(null, 0);
        }
    }

    /** The link could not be resolved: the user is told, nothing plays. */
    @Override
    public void onError() {
        Toast.makeText(host.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
