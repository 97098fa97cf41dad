package app.ui.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.quareto.R;
import com.quareto.data.local.entity.Download;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;
import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;

import app.misc.AppUtils;

/**
 * Plays a finished download once the list's record of its title is read (null for a link added by
 * hand, whose file then plays under its own name): with the settings' player choice 1 a sheet
 * offers VLC (PlayerLaunchClickListener), the built-in player (DownloadOptionA/B/CClickListener), MX Player
 * (MxPlayerLaunchClickListener) and Web Video Caster (WebVideoStart/Relaunch/LaunchClickListener); otherwise the
 * built-in player plays it at once.
 */
public final class DownloadPlaybackObserver implements Observer<Download> {

    /** The row tapped; its list holds the user agent that external players send. */
    public final DownloadListAdapter.ViewHolder holder;
    public final Context context;
    public final DownloadItem item;

    public DownloadPlaybackObserver(DownloadListAdapter.ViewHolder holder, Context context, DownloadItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onChanged(Download download) {
        String path = item.info.fileUri();
        if (download == null) {
            download = new Download(item.info.mediaId, null, item.info.mediaBackdrop,
                    item.info.mediaName != null ? item.info.mediaName : item.info.fileName, path);
        }
        if (com.quareto.di.AppInjector.component().settingsManager.getSettings().getPlayerChoice() != 1) {
            playDownload(download, path);
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // VLC plays the download's link; the built-in player and Web Video Caster play its file as
        // the title's kind asks: a movie's file (playDownload), a series episode's (openDownload),
        // any other (streamDownload).
        dialog.findViewById(R.id.vlc).setOnClickListener(new app.listeners2.PlayerLaunchClickListener(this, download, dialog, 1));
        View player = dialog.findViewById(R.id.easyplexPlayer);
        View webCast = dialog.findViewById(R.id.webCast);
        if ("1".equals(item.info.mediaType)) {
            player.setOnClickListener(new DownloadOptionAClickListener(this, download, path, dialog));
            webCast.setOnClickListener(new WebVideoStartClickListener(this, path, download, context, dialog));
        } else if ("0".equals(item.info.mediaType)) {
            player.setOnClickListener(new DownloadOptionCClickListener(this, download, path, dialog));
            webCast.setOnClickListener(new WebVideoLaunchClickListener(this, path, download, context, dialog));
        } else {
            player.setOnClickListener(new DownloadOptionBClickListener(this, download, path, dialog));
            webCast.setOnClickListener(new WebVideoRelaunchClickListener(this, path, download, context, dialog));
        }
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new MxPlayerLaunchClickListener(this, path, download, context, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** Plays the download's file (path) in the built-in player, under its title and poster. */
    public void playDownload(Download download, String path) {
        AppUtils.startStreamPlayer(context, item.info.mediaId, download.getTitle(), download.getPoster(), null, path);
    }

    /** Plays a series episode's downloaded file (path) in the built-in player as that episode (kind "1"). */
    public void openDownload(Download download, String path) {
        startPlayer(download, path, "1", item.info.mediaId);
    }

    /**
     * Plays the downloaded file (path) in the built-in player as a plain stream under its name:
     * the list keeps no title for it (a link added by hand, an episode of another kind).
     */
    public void streamDownload(Download download, String path) {
        startPlayer(download, path, null, null);
    }

    private void startPlayer(Download download, String path, String type, String mediaId) {
        app.playback.EasyPlexIntentBuilder builder = app.playback.EasyPlexIntentBuilder.create(
                mediaId, null, null, type, download.getTitle(), path, download.getPoster(), null, null, null, null, null, null,
                null, null, null, 0, 0, null, download.getPoster(), 0, 0, null, null, 0f, null, null, 0);
        context.startActivity(builder.toIntent(context));
    }
}
