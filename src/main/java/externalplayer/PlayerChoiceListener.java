package externalplayer;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

/**
 * The external-player chooser of the built-in player: the picked name (VLC, MX PLAYER or Web Video
 * Caster, in the chooser's order) opens the playing stream in that app, or its store page when the
 * app is not installed.
 */
public final class PlayerChoiceListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final List<?> playerNames;

    public PlayerChoiceListener(EasyPlexMainPlayer player, List<?> playerNames) {
        this.player = player;
        this.playerNames = playerNames;
    }

    /** The package of the player app shown under this name. */
    public static String packageOf(String name) {
        switch (name) {
            case "VLC":
                return "org.videolan.vlc";
            case "MX PLAYER":
                return "com.mxtech.videoplayer.ad";
            case "Web Video Caster":
                return "com.instantbits.cast.webvideo";
            default:
                throw new IllegalArgumentException("Unknown player: " + name);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = packageOf(String.valueOf(playerNames.get(which)));
        String url = player.getPlayerState().getVideoUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        intent.putExtra("title", player.getPlayerState().getTitle());
        try {
            player.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            player.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        }
        dialog.dismiss();
    }
}
