package app.listeners2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;

/**
 * The resolver's answer for a latest-episodes row's episode whose link is a page to read first
 * (ChannelAdapter.EpisodeViewHolder): the qualities found are listed and the chosen one goes to
 * QualityPickerListener (the player sheet, or the built-in player).
 */
public final class MovieStreamController extends EpisodeHolder {
    public final LatestEpisodes episode;

    public MovieStreamController(ChannelAdapter.EpisodeViewHolder viewHolder, LatestEpisodes episode) {
        super(viewHolder);
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        listQualities(viewHolder.outer.context, qualities, new QualityPickerListener(this, qualities, episode));
    }

    /** The resolver's qualities of a latest episode, by name, in a list dialog whose choice goes to listener. */
    public static void listQualities(android.content.Context context, ArrayList<QualityOption> qualities, android.content.DialogInterface.OnClickListener listener) {
        String[] names = new String[qualities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setCancelable(true)
                .setItems(names, listener)
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(viewHolder.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
