package app.ads;

import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.models.SubtitleItem;

import com.google.android.exoplayer2.util.MimeTypes;
import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.ArrayList;

/**
 * The player's downloaded subtitles: lists the offered ones; a pick is applied by
 * SubtitleDownloadClickListener: a zipped one is downloaded to subs.zip, unpacked by
 * SubtitleDownloadCallback and SubtitleUnzipConsumer to "1.vtt" (whatever its format), and loaded
 * by the listener (both files in the app's external files directory); another plays with the
 * player's request, its subtitle file set to the link.
 */
public final class SubtitleDownloader {
    public final EasyPlexMainPlayer activity;
    /** Unpacks and loads the subtitles picked here. */
    public final SubtitleDownloadListener listener = new SubtitleDownloadListener();

    public SubtitleDownloader(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    /** Lists the subtitles by label, then "None"; a pick is shown, "None" turns them off. */
    public void showSubtitles(ArrayList<SubtitleItem> items) {
        String[] labels = new String[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getLabel();
        }
        // The last row, "None", turns the subtitles off.
        labels[items.size()] = activity.getString(R.string.player_subtitles_none);
        new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> {
                    if (which == items.size()) {
                        activity.hideSubtitles();
                        dialog.dismiss();
                    } else {
                        SubtitleItem item = items.get(which);
                        new SubtitleDownloadClickListener(listener, item, item.getFormat(), item.getLabel(), item.getDownloadUrl())
                                .onClick(((AlertDialog) dialog).getListView());
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Told when a picked subtitle is unpacked, and loads it into the player. */
    public final class SubtitleDownloadListener {
        public final SubtitleDownloader downloader = SubtitleDownloader.this;

        /**
         * Loads the unpacked subtitle ("1.vtt") into the player as the given format ("srt", "vtt",
         * "ass" or "ssa"), shown under label, or says it cannot.
         */
        public void loadSubtitle(String format, String label) {
            File file = new File(activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.vtt");
            if (!file.isFile()) {
                Toast.makeText(activity, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
                return;
            }
            String mimeType = "srt".equals(format) ? MimeTypes.APPLICATION_SUBRIP
                    : "vtt".equals(format) ? MimeTypes.TEXT_VTT : MimeTypes.TEXT_SSA;
            activity.loadSubtitle(Uri.fromFile(file), mimeType, label);
        }
    }
}
