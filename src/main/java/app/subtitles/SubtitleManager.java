package app.subtitles;

import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners3.SubtitleDialogListener;
import app.models.SubtitleItem;

import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.ArrayList;

/**
 * The player's downloaded subtitles: lists the offered ones, and loads the chosen one into the
 * player once SubtitleDialogListener has downloaded it. Every subtitle goes to the same file,
 * "1." plus its format, in the app's external files directory (beside subs.zip).
 */
public final class SubtitleManager {
    public final EasyPlexMainPlayer player;

    public SubtitleManager(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /** Lists the subtitles by label, then "None"; a pick is downloaded and then loaded, "None" turns them off. */
    public void showSubtitles(ArrayList<SubtitleItem> items) {
        String[] labels = new String[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getLabel();
        }
        // The last row, "None", turns the subtitles off.
        labels[items.size()] = player.getString(R.string.player_subtitles_none);
        SubtitleDialogListener download = new SubtitleDialogListener(this, items, 1);
        new AlertDialog.Builder(player)
                .setItems(labels, (dialog, which) -> {
                    if (which == items.size()) {
                        player.hideSubtitles();
                        dialog.dismiss();
                    } else {
                        download.onClick(dialog, which);
                    }
                })
                .show();
    }

    /** The directory the archive is downloaded to and the subtitle unpacked into. */
    public File directory() {
        return player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    /** Where the subtitle of the given format (its file extension) is unpacked. */
    public File subtitleFile(String format) {
        return new File(directory(), "1." + format);
    }

    /** Loads the unpacked subtitle of that format into the player, or says it cannot. */
    public void loadSubtitle(SubtitleItem item, String format, String mimeType) {
        File file = subtitleFile(format);
        if (!file.isFile()) {
            Toast.makeText(player, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
            return;
        }
        player.loadSubtitle(Uri.fromFile(file), mimeType, item.getLabel());
    }
}
