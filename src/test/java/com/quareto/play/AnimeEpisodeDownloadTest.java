/*
 * Downloads an anime episode through its row's mini play dialog, using the episode helpers of the
 * parent test class. downloadFirstEpisode opens anime 202, presses download on the first episode
 * row and picks a link by index; pick returns the labels it offered. downloads() waits briefly,
 * then reads the download repository's stored entries. A server link leads to a quality list, a
 * direct link to a dialog asking how to proceed, and a link marked no_download to a message.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import downloads.DownloadRepository;

/** An anime episode's download from its row's mini play dialog: its link, a quality, the download dialog. */
@RunWith(RobolectricTestRunner.class)
public class AnimeEpisodeDownloadTest extends EpisodePlayTest {

    /** The mini play dialog's download button of the first episode row of anime 202, then one of its links; returns the links. */
    private String downloadFirstEpisode(int link) {
        // The pick result is the labels of the links offered, for example "Server 1 - JP, Server 2
        // - EN" when link 1 is chosen.
        AnimeDetailsActivity details = openAnime("202");
        downloadFirst(details.binding.recyclerViewEpisodes);
        return pick(link);
    }

    private List<DownloadInfo> downloads() {
        AppDriver.settle(300);
        return DownloadRepository.getInstance(app).getAllInfo();
    }

    @Test
    public void theQualityPickedOfAServerIsAddedToTheDownloadList() {
        openHome();
        assertEquals("Server 1 - JP, Server 2 - EN", downloadFirstEpisode(1));
        AppDriver.settle(1_000);
        // The second pick chooses among the server's qualities: index 1 is 480p, so the stored url
        // is the 480 file.
        assertEquals("1080p, 480p", pick(1));
        List<DownloadInfo> all = downloads();
        assertEquals(1, all.size());
        assertEquals("Clockwork Fox S1E1 Wind-up", all.get(0).mediaName);
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", all.get(0).url);
    }

    @Test
    public void aDirectLinkAndStreamModeOneAskFirstAndCloseAddsNothing() {
        openHome();
        downloadFirstEpisode(0);
        Dialog way = ShadowDialog.getLatestDialog();
        assertEquals("E1 - Wind-up", ((TextView) way.findViewById(R.id.download_title)).getText().toString());
        // Closing this dialog must leave the download list empty.
        way.findViewById(R.id.bt_close).performClick();
        assertEquals(0, downloads().size());

        // stream_mode 1 is read again through refresh(), so the next episode's download asks for
        // confirmation; quality 0 is 1080p.
        BackendServer.setSetting("stream_mode", 1);
        component.settingsManager.refresh();
        downloadFirstEpisode(1);
        AppDriver.settle(1_000);
        pick(0);
        AppDriver.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.download_confirm).performClick();
        List<DownloadInfo> all = downloads();
        assertEquals(1, all.size());
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-1080.mp4", all.get(0).url);
    }

    @Test
    public void aLinkThatMayNotBeDownloadedSaysSo() {
        // The first video of the first episode in the second anime's first season is marked
        // no_download, and link 0 is that video.
        BackendServer.change(data -> data.getAsJsonArray("animes").get(1).getAsJsonObject().getAsJsonArray("seasons").get(0)
                .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0)
                .getAsJsonObject().addProperty("no_download", 1));
        openHome();
        downloadFirstEpisode(0);
        assertEquals(app.getString(R.string.about_no_stream_download),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.download_message)).getText().toString());
        assertEquals(0, downloads().size());
    }
}
