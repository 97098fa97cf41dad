/*
 * Click handler for two list dialogs, chosen by kind. Kind 0 stores the picked subtitle size
 * string under "subs_size", refreshes the settings label and dismisses. Any other kind downloads
 * the picked SubtitleItem's archive to subs.zip under the player's external files directory with
 * SubtitleDownloadTask. The result goes to a SubtitleDownloadCallback for that item's format, and
 * a format-specific loader then runs. It also toasts that the subtitle will soon be ready and
 * notifies the current player.
 */
package app.listeners3;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import app.misc.SubtitleDownloadTask;
import app.models.SubtitleItem;
import app.subtitles.SrtSubtitleLoader;
import app.subtitles.SsaSubtitleLoader;
import app.ads.SubtitleDownloadCallback;
import app.ads.SubtitleDownloader;
import app.subtitles.VttSubtitleLoader;

import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;
   /**
    * Indexed by which. Kind 0 expects String entries; other kinds expect SubtitleItem entries.
    */
   public final List items;

   public SubtitleDialogListener(Object target, ArrayList items, int kind) {
      this.kind = kind;
      this.target = target;
      this.items = items;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      List items = this.items;
      Object target = this.target;
      switch(this.kind) {
         case 0:
            SettingsActivity settings = (SettingsActivity)target;
            settings.preferencesEditor.putString("subs_size", (String)((ArrayList)items).get(which)).apply();
            settings.preferences.getString("subs_size", "16f");
            // The label shows the stored size, or "16f" when the key is unset.
            settings.binding.subtitleSizeText.setText(String.format(settings.getString(R.string.current_subtitle),
                  settings.preferences.getString("subs_size", "16f")));
            dialog.dismiss();
            return;
         default:
            SubtitleDownloader manager = (SubtitleDownloader)target;
            String dataPath = Environment.getDataDirectory().getAbsolutePath();
            EasyPlexMainPlayer player = manager.activity;
            String zipPath = player.getExternalFilesDir(dataPath) + "/subs.zip";
            ArrayList list = (ArrayList)items;
            // The callback is built from the picked item's format string, the same value the
            // branch below tests.
            SubtitleDownloadCallback callback = new SubtitleDownloadCallback(manager.listener, ((SubtitleItem)items.get(which)).getFormat());
            // The loader chosen below runs once the download ends and the archive is unpacked.
            Runnable[] loader = new Runnable[1];
            (new SubtitleDownloadTask(zipPath, file -> {
               // A null file skips the callback, but the chosen loader still runs.
               if (file != null) {
                  callback.onDownloadComplete(file);
               }
               if (loader[0] != null) {
                  loader[0].run();
               }
            })).execute(new String[]{((SubtitleItem)items.get(which)).getDownloadUrl()});
            // Duration 1 is Toast.LENGTH_LONG. The text joins "The ", the item label and the
            // ready_5sec string.
            Toast.makeText(player, "The " + ((SubtitleItem)items.get(which)).getLabel() + player.getString(R.string.ready_5sec), 1).show();
            EasyPlexMainPlayer currentPlayer = player.currentPlayer;
            if (currentPlayer != null) {
               currentPlayer.onSubtitleDownloadStarted();
            }

            // The loader runs on the main thread when the download ends; formats other than srt,
            // vtt or ssa load nothing.
            if ("srt".equals(((SubtitleItem)items.get(which)).getFormat())) {
               ArrayList srtItems = (ArrayList)items;
               // Assigning after execute() still takes effect, because the completion reads
               // loader[0] only on the main thread, after this handler has returned.
               loader[0] = new SrtSubtitleLoader(manager, srtItems, which);
            } else if ("vtt".equals(((SubtitleItem)items.get(which)).getFormat())) {
               ArrayList vttItems = (ArrayList)items;
               loader[0] = new VttSubtitleLoader(manager, vttItems, which);
            } else if ("ssa".equals(((SubtitleItem)items.get(which)).getFormat())) {
               ArrayList ssaItems = (ArrayList)items;
               loader[0] = new SsaSubtitleLoader(manager, ssaItems, which);
            }

            // The dialog is dismissed only after the download has started and a loader is chosen;
            // kind 0 dismissed before its own return.
            dialog.dismiss();
      }
   }
}
