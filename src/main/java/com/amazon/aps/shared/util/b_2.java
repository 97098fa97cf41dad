/*
 * Runs one deferred call chosen by b, casting c and d to the types that call needs. Kinds 0 to 5
 * forward to static methods. Any other value runs the subtitle branch, where c is a SubtitleHelper
 * and d the chosen SubtitleItem. That branch points the helper's player at a local subtitle file
 * and rebuilds an EasyPlexIntentBuilder from the player controller's state. It then loads it,
 * reloads subtitles and the active player, and records the track label as the current subtitle.
 */
package com.amazon.aps.shared.util;

import android.app.Activity;
import android.net.Uri;

import app.misc.AppUtils;

import captions.SubtitleHelper;

import com.applovin.impl.q1_2;
import com.applovin.impl.sdk.q_2;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.inmobi.ads.controllers.e_2;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.Map;

import app.playback.EasyPlexIntentBuilder;

import org.bidon.sdk.ads.interstitial.InterstitialImpl;

import app.player.PlayerState;

import app.models.SubtitleItem;

public final class b_2 implements Runnable {

    public final Object c;
    public final Object d;

    /**
     * Fixed at construction; values outside 0 to 5, negatives included, select the subtitle
     * branch.
     */
    public final int b;

    public b_2(int kind, Object target, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public void run() {
        switch (b) {
            case 0: ApsAsyncUtil.d((ApsAsyncUtil.ApsReturnRunnable) c, (ApsAsyncUtil.ApsExecutionListener) d); break;
            case 1: q1_2.a_2.f((q1_2.a_2) c, (String) d); break;
            case 2: q_2.c((q_2) c, (String) d); break;
            case 3: GraphRequest.Companion.b((ArrayList) c, (GraphRequestBatch) d); break;
            case 4: e_2.p((e_2) c, (Map) d); break;
            case 5: InterstitialImpl.a((InterstitialImpl) c, (Activity) d); break;
            default:

                // c must be a SubtitleHelper with a non-null player and d a SubtitleItem, or this
                // branch throws at the first cast or field use.
                SubtitleHelper callback = (SubtitleHelper) c;
                SubtitleItem track = (SubtitleItem) d;
                // Only the first format test uses this local; the later tests call getFormat
                // again.
                String format = track.getFormat();
                EasyPlexMainPlayer player = callback.player;
                // Read before the file path is chosen, then passed through Integer.valueOf, which
                // throws NumberFormatException for text that is not a whole number.
                String episodeNumber = ((PlayerState) player.getPlayerController()).getMedia().getEpisodeNumber();
                // Point the player at the downloaded subtitle file matching the track format, .srt otherwise.
                if (format != null && !track.getFormat().isEmpty() && track.getFormat().equals("ass")) {
                    // Every ass track resolves to this same fixed file name under the player's
                    // package directory.
                    player.subtitleUri = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.ass";
                } else if (track.getFormat() != null && !track.getFormat().isEmpty() && track.getFormat().equals("vtt")) {
                    player.subtitleUri = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.vtt";
                } else {
                    player.subtitleUri = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.srt";
                }
                // Each of these reads goes through getPlayerController again and casts the result
                // to PlayerState every time.
                String mediaId = ((PlayerState) player.getPlayerController()).getMediaId();
                // The local names do not match their getters: mediaName holds the season id,
                // mediaSubtype holds the video name, and episodeId below holds the backdrop as
                // text.
                String mediaName = ((PlayerState) player.getPlayerController()).getSeasonId();
                String mediaType = ((PlayerState) player.getPlayerController()).getMediaType();
                String mediaSubtype = ((PlayerState) player.getPlayerController()).getVideoName();
                String episodeId = String.valueOf(((PlayerState) player.getPlayerController()).getBackdrop());
                // Arguments are positional: mediaSubtype precedes mediaType, and getSerieId fills
                // two slots. A movie has no episode number; it goes on as null.
                EasyPlexIntentBuilder model = EasyPlexIntentBuilder.create(
                        mediaId,
                        mediaName,
                        mediaSubtype,
                        mediaType,
                        ((PlayerState) player.getPlayerController()).getTitle(),
                        String.valueOf(((PlayerState) player.getPlayerController()).getVideoUrl()),
                        episodeId,
                        String.valueOf(AppUtils.getPathFromUri(player, Uri.parse(player.subtitleUri))),
                        episodeNumber != null ? Integer.valueOf(episodeNumber) : null,
                        ((PlayerState) player.getPlayerController()).getMedia().getSeasonNumber(),
                        ((PlayerState) player.getPlayerController()).getSerieId(),
                        ((PlayerState) player.getPlayerController()).getEpisodeId(),
                        ((PlayerState) player.getPlayerController()).getEpisodeName(),
                        ((PlayerState) player.getPlayerController()).getMedia().getCurrentSeason(),
                        ((PlayerState) player.getPlayerController()).seasonNumber.get(),
                        ((PlayerState) player.getPlayerController()).getSerieId(),
                        ((PlayerState) player.getPlayerController()).getExternalId(),
                        ((PlayerState) player.getPlayerController()).getMedia().getHls(),
                        ((PlayerState) player.getPlayerController()).getPoster(),
                        ((PlayerState) player.getPlayerController()).getPreview(),
                        ((PlayerState) player.getPlayerController()).subtitlesEnabled.get(),
                        ((PlayerState) player.getPlayerController()).recapEnabled.get(),
                        ((PlayerState) player.getPlayerController()).getGenreName(),
                        ((PlayerState) player.getPlayerController()).getEpisodeInfo(),
                        ((PlayerState) player.getPlayerController()).voteAverage.get(),
                        ((PlayerState) player.getPlayerController()).getDrmUuid(),
                        ((PlayerState) player.getPlayerController()).getDrmLicenseUri(),
                        ((PlayerState) player.getPlayerController()).drm.get()
                );
                // The new model replaces player.currentMedia before loadMedia and reloadSubtitles
                // run with it.
                player.currentMedia = model;

                player.loadMedia(model);
                ((PlayerState) player.getPlayerController()).reloadSubtitles();
                // currentPlayer may be null, and then only the media load and subtitle reload take
                // effect.
                EasyPlexMainPlayer activePlayer = player.currentPlayer;
                if (activePlayer != null) {
                    activePlayer.reloadPlayer();
                }
                PlayerState controller = (PlayerState) player.getPlayerController();
                // The track label, not its format or file path, becomes the current subtitle, and
                // it is set last, after both reloads.
                String language = track.getLabel();
                ((PlayerState) controller).setCurrentSubtitle(language);
                break;
        }
    }
}
