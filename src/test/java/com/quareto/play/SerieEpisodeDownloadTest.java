/*
 * Drives the series screen's per-episode download action under Robolectric. The first episode
 * row's download button opens a list of links, and a chosen link leads to a confirmation dialog.
 * Confirming writes a record to the download repository, which the tests read back. The second
 * link needs resolving first: its qualities are listed, and closing the dialog that follows must
 * leave the repository empty.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import downloads.DownloadRepository;

/** The download-way of a series episode: its link, then the dialog whose button adds it to the download list. */
@RunWith(RobolectricTestRunner.class)
public class SerieEpisodeDownloadTest extends EpisodePlayTest {

    /** The mini play dialog's download button of the first episode row, then one of its links; returns the links ("server - lang"). */
    private String downloadFirstEpisode(SerieDetailsActivity details, int link) {
        downloadFirst(details.binding.recyclerViewEpisodes);
        return pick(link);
    }

    /**
     * Reads the latest dialog shown and checks its title, so a wrong dialog fails the test instead
     * of being confirmed. It then clicks confirm and settles 300 ms before the caller reads the
     * repository.
     */
    private static void confirm(String title) {
        Dialog way = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) way.findViewById(R.id.download_title)).getText().toString());
        way.findViewById(R.id.download_confirm).performClick();
        AppDriver.settle(300);
    }

    @Test
    public void theDownloadWayDialogAddsTheEpisodeToTheDownloadList() {
        openHome();
        SerieDetailsActivity details = openSerie("101");
        // Link 0, "Server 1 - EN", needs no quality step, so the confirmation dialog follows at
        // once.
        assertEquals("Server 1 - EN, Server 2 - FR", downloadFirstEpisode(details, 0));
        confirm("E1 - Static");
        List<DownloadInfo> all = DownloadRepository.getInstance(app).getAllInfo();
        assertEquals(1, all.size());
        assertEquals("Signal Town S1E1 Static", all.get(0).mediaName);
        assertEquals("https://media.quareto.invalid/signal-town/s1e1.mp4", all.get(0).url);
    }

    @Test
    public void aLinkToResolveDownloadsTheQualityPickedAndCloseAddsNothing() {
        openHome();
        SerieDetailsActivity details = openSerie("101");
        downloadFirstEpisode(details, 1);
        // The second link needs resolving, so this wait lets its qualities appear; index 1 of
        // "1080p, 480p" is the 480p stream, which the second pass finds in the stored url.
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        AppDriver.settle(300);
        // Closing this dialog instead of confirming it must add no entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        assertEquals(0, DownloadRepository.getInstance(app).getAllInfo().size());

        // The same path again, this time confirmed, so the stored url is the 480p one picked.
        downloadFirstEpisode(details, 1);
        AppDriver.settle(1_000);
        pick(1);
        AppDriver.settle(300);
        confirm("E1 - Static");
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", DownloadRepository.getInstance(app).getAllInfo().get(0).url);
    }
}
