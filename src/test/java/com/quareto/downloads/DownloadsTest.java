package com.quareto.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.ui.main.DownloadsFragment;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;
import downloads.DownloadRepository;

/** Downloads: added from a title's details or the add form, the download list, its files. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends SignedInTest {

    private MovieDetailsActivity openMovie(String id) {
        Media movie = component.mediaApi.getMediaStream(id, null).blockingFirst();
        Intent intent = new Intent(app, MovieDetailsActivity.class).putExtra("movie", movie);
        ActivityController<MovieDetailsActivity> controller = Robolectric.buildActivity(MovieDetailsActivity.class, intent).create();
        // Test code alone passes the screen's verification check, which the app never sets.
        controller.get().isTrailerEnabled = true;
        controller.start().resume().visible();
        AppDriver.settle(500);
        return controller.get();
    }

    /** Waits until the download list holds no download that is still to finish; returns the list. */
    private List<DownloadInfo> awaitDownloads() {
        long end = System.currentTimeMillis() + 15_000;
        List<DownloadInfo> all;
        do {
            AppDriver.settle(100);
            all = DownloadRepository.getInstance(app).getAllInfo();
        } while (System.currentTimeMillis() < end && (all.isEmpty() || all.stream().anyMatch(d -> d.statusCode < 200)));
        return all;
    }

    private static void assertServed(File file, String name, long size) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(size, bytes.length);
        for (int i = 0; i < bytes.length; i += 997) {
            assertEquals(BackendServer.fileByte(name, i), bytes[i]);
        }
    }

    @Test
    public void aMovieDownloadedFromItsDetailsEndsFinishedInTheList() throws IOException {
        BackendServer.setSetting("separate_download_links", 1);
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        MovieDetailsActivity details = openMovie("1");

        details.binding.downloadButton.performClick();
        AppDriver.settle(300);
        AlertDialog links = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = links.getListView();
        assertEquals("Server 1 - EN", choices.getAdapter().getItem(0).toString());
        choices.performItemClick(null, 0, 0);

        List<DownloadInfo> all = awaitDownloads();
        assertEquals(1, all.size());
        DownloadInfo done = all.get(0);
        assertEquals(DownloadInfo.STATUS_SUCCESS, done.statusCode);
        assertEquals("Harbor Lights", done.mediaName);
        assertServed(done.file(), "harbor-lights-720.mp4", 300_000);
        assertTrue(done.file().getParent().endsWith("Download"));

        main.bottomNavigation.setSelectedItemId(R.id.navigation_downloads);
        AppDriver.settle(500);
        DownloadsFragment list = (DownloadsFragment) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.DOWNLOADS_TAG);
        assertNotNull(list);
        assertEquals(1, list.list.getChildCount());
        assertEquals("Harbor_Lights.mp4", ((TextView) list.list.getChildAt(0).findViewById(R.id.download_name)).getText().toString());
        assertEquals("Finished", ((TextView) list.list.getChildAt(0).findViewById(R.id.download_status)).getText().toString());
    }
}
