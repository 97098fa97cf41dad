/*
 * Robolectric tests of downloading. Downloads start from a movie's, series episode's or anime
 * episode's details screen, from the download list's add form, or after a folder is set in the
 * download manager's storage settings. The tests then play, search and delete what was downloaded.
 * Downloads fetch files the local BackendServer serves, and BackendServer.setSetting() and
 * change() edit that server's settings and catalogue before a flow starts. awaitDownloads() polls
 * DownloadRepository until every download has ended, and assertServed() checks the written bytes
 * against the server's. StorageDocuments answers document requests for a folder picked with the
 * system picker, backed by real files.
 */
package com.quareto.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.widget.EditText;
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
import com.quareto.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.quareto.ui.downloadmanager.ui.settings.SettingsActivity;
import com.quareto.ui.downloadmanager.ui.settings.sections.StorageSettingsFragment;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.playback.EasyPlexIntentBuilder;

import app.ui.listeners.ReferrerDialogPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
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
        // Fetches the movie synchronously. Its Media goes under the same "movie" extra the series
        // screen reads.
        Media movie = component.mediaApi.getMediaStream(id, null).blockingFirst();
        Intent intent = new Intent(app, MovieDetailsActivity.class).putExtra("movie", movie);
        // Only create() runs here, so the flag can be set on the created activity before start(),
        // resume() and visible() run.
        ActivityController<MovieDetailsActivity> controller = Robolectric.buildActivity(MovieDetailsActivity.class, intent).create();
        // Test code alone passes the screen's verification check, which the app never sets.
        controller.get().isTrailerEnabled = true;
        controller.start().resume().visible();
        AppDriver.settle(500);
        return controller.get();
    }

    /** Waits until the download list holds no download that is still to finish; returns the list. */
    private List<DownloadInfo> awaitDownloads() {
        // Polls for at most 15 seconds, settling 100 ms per round so download work and UI posts
        // move on. The loop stops once the list is non-empty and every statusCode is 200 or above,
        // so a 404 counts as ended just as STATUS_SUCCESS does. On timeout it returns whatever is
        // listed, and the caller's asserts fail. Being a do-while, it reads the list at least
        // once.
        long end = System.currentTimeMillis() + 15_000;
        List<DownloadInfo> all;
        do {
            AppDriver.settle(100);
            all = DownloadRepository.getInstance(app).getAllInfo();
        } while (System.currentTimeMillis() < end && (all.isEmpty() || all.stream().anyMatch(d -> d.statusCode < 200)));
        return all;
    }

    /**
     * Checks the file's length, then compares every 997th byte with BackendServer.fileByte() for
     * the served name. For 300_000 bytes this samples offsets 0, 997 and so on up to 299_100,
     * which is 301 positions. For 5_000 bytes it samples 6 positions, up to offset 4_985.
     */
    private static void assertServed(File file, String name, long size) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(size, bytes.length);
        for (int i = 0; i < bytes.length; i += 997) {
            assertEquals(BackendServer.fileByte(name, i), bytes[i]);
        }
    }

    @Test
    public void aMovieDownloadedFromItsDetailsEndsFinishedInTheList() throws IOException {
        // With separate_download_links set, the download button shows a list dialog of links to
        // choose from.
        BackendServer.setSetting("separate_download_links", 1);
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        MovieDetailsActivity details = openMovie("1");

        details.binding.downloadButton.performClick();
        AppDriver.settle(300);
        AlertDialog links = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = links.getListView();
        assertEquals("Server 1 - EN", choices.getAdapter().getItem(0).toString());
        // Picking the first link, "Server 1 - EN", starts the download.
        choices.performItemClick(null, 0, 0);

        List<DownloadInfo> all = awaitDownloads();
        assertEquals(1, all.size());
        DownloadInfo done = all.get(0);
        assertEquals(DownloadInfo.STATUS_SUCCESS, done.statusCode);
        assertEquals("Harbor Lights", done.mediaName);
        assertServed(done.file(), "harbor-lights-720.mp4", 300_000);
        // With no folder chosen, the file lands in a folder named Download.
        assertTrue(done.file().getParent().endsWith("Download"));

        main.bottomNavigation.setSelectedItemId(R.id.navigation_downloads);
        AppDriver.settle(500);
        DownloadsFragment list = (DownloadsFragment) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.DOWNLOADS_TAG);
        assertNotNull(list);
        assertEquals(1, list.list.getChildCount());
        // The row shows the file name: the title with its space replaced by an underscore, plus
        // the link's extension.
        assertEquals("Harbor_Lights.mp4", ((TextView) list.list.getChildAt(0).findViewById(R.id.download_name)).getText().toString());
        assertEquals("Finished", ((TextView) list.list.getChildAt(0).findViewById(R.id.download_status)).getText().toString());

        // The search matches the file name or what it is (the title), ignoring case.
        EditText search = list.requireView().findViewById(R.id.downloads_search);
        // "harbor lights" cannot match the file name "Harbor_Lights.mp4" because of the
        // underscore. The hit therefore comes from the title "Harbor Lights", matched without
        // regard to case.
        search.setText("harbor lights");
        AppDriver.settle(300);
        assertEquals(1, list.list.getChildCount());
        search.setText("quiet vault");
        AppDriver.settle(300);
        assertEquals(0, list.list.getChildCount());
        // Clearing the search brings the row back, which the tap below needs.
        search.setText("");
        AppDriver.settle(300);

        // A finished download's tap plays its file in the built-in player.
        list.list.getChildAt(0).performClick();
        Intent player = AppDriver.nextStarted(2_000);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        // The player reads its media from the EasyPlexIntentBuilder stored under KEY. The video
        // URL is the downloaded file's file: URI.
        EasyPlexIntentBuilder media = player.getParcelableExtra(EasyPlexIntentBuilder.KEY);
        assertEquals(android.net.Uri.fromFile(done.file()).toString(), media.getVideoUrl());
        assertEquals("Harbor Lights", media.getTitle());
    }

    /**
     * Selects the downloads tab, settles so the fragment is attached, then fetches it by
     * DOWNLOADS_TAG.
     */
    private static DownloadsFragment openList(BaseActivity main) {
        main.bottomNavigation.setSelectedItemId(R.id.navigation_downloads);
        AppDriver.settle(500);
        return (DownloadsFragment) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.DOWNLOADS_TAG);
    }

    private static String row(DownloadsFragment list, int position, int id) {
        // Returns the text of the view with the given id inside the list's child at that position.
        return ((TextView) list.list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Opens the list's add form. */
    private static ReferrerDialogPresenter openForm(DownloadsFragment list) {
        // The form is a fragment in the list's child fragment manager, under ADD_DOWNLOAD_TAG.
        list.requireView().findViewById(R.id.downloads_add).performClick();
        AppDriver.settle(300);
        return (ReferrerDialogPresenter) list.getChildFragmentManager().findFragmentByTag(DownloadsFragment.ADD_DOWNLOAD_TAG);
    }

    /** Opens the list's add form, pastes link from the clipboard into it, names the file and adds it. */
    private ReferrerDialogPresenter addFromForm(DownloadsFragment list, String link, String name) {
        ReferrerDialogPresenter form = openForm(list);
        // The link is put on the clipboard just before the clipboard button is pressed, so it is
        // the entry the dialog lists first.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", link));
        form.dialog.findViewById(R.id.url_clipboard_button).performClick();
        AppDriver.settle(200);
        // The clipboard dialog lists the clipboard's entries; the one picked fills the link, and
        // with auto-connect on (the default) the name is fetched from it.
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(link, entries.getAdapter().getItem(0).toString());
        entries.performItemClick(null, 0, 0);
        AppDriver.settle(200);
        assertEquals(link, ((EditText) form.dialog.findViewById(R.id.add_download_url)).getText().toString());
        // The name filled in is the link's last path segment. For a link ending
        // "files/harbor-lights-720.webm", it is "harbor-lights-720.webm".
        assertEquals(android.net.Uri.parse(link).getLastPathSegment(),
                ((EditText) form.dialog.findViewById(R.id.add_download_name)).getText().toString());
        ((EditText) form.dialog.findViewById(R.id.add_download_name)).setText(name);
        // Add is pressed without waiting, and callers wait with awaitDownloads().
        form.dialog.findViewById(R.id.add_download_add).performClick();
        return form;
    }

    @Test
    public void aLinkPastedIntoTheAddFormIsDownloaded() throws IOException {
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        DownloadsFragment list = openList(main);
        assertEquals(0, list.list.getChildCount());

        // A 300_000-byte webm entry is added to the server's file map so the pasted link resolves.
        BackendServer.change(data -> data.getAsJsonObject("files").addProperty("harbor-lights-720.webm", 300_000));
        addFromForm(list, BackendServer.start() + "files/harbor-lights-720.webm", "pasted.webm");
        List<DownloadInfo> all = awaitDownloads();
        assertEquals(DownloadInfo.STATUS_SUCCESS, all.get(0).statusCode);
        assertServed(all.get(0).file(), "harbor-lights-720.webm", 300_000);
        // The type recorded is the file's, as the server names it.
        assertEquals("video/webm", all.get(0).mimeType);
        AppDriver.settle(300);
        // The row shows the name typed into the form, not the one taken from the link.
        assertEquals("pasted.webm", row(list, 0, R.id.download_name));
        assertEquals("Finished", row(list, 0, R.id.download_status));
    }

    @Test
    public void aLinkTheServerLacksFailsAndIsDeletedFromTheList() {
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        DownloadsFragment list = openList(main);
        // The server has no file named missing.mp4, so this download ends with status 404.
        addFromForm(list, BackendServer.start() + "files/missing.mp4", "missing.mp4");
        List<DownloadInfo> all = awaitDownloads();
        assertEquals(404, all.get(0).statusCode);
        AppDriver.settle(300);
        // A failed row's status text begins with "Failed: ".
        assertTrue(row(list, 0, R.id.download_status).startsWith("Failed: "));

        // The row's menu: delete.
        list.onItemMenuClicked(R.id.download_item_delete, list.adapter.items.get(0));
        AppDriver.settle(300);
        assertTrue(DownloadRepository.getInstance(app).getAllInfo().isEmpty());
        assertEquals(0, list.list.getChildCount());
    }

    @Test
    public void theFolderChosenInTheStorageSettingsIsWhereTheNextDownloadLands() throws IOException {
        // mkdirs() must return true, so the folder is new at the start of this test.
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "movies");
        assertTrue(folder.mkdirs());
        BackendServer.setSetting("separate_download_links", 1);
        openHome();

        // The download manager's settings: the "save downloads in" row opens the file manager.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppDriver.settle(300);
        StorageSettingsFragment storage = (StorageSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SettingsActivity.STORAGE_TAG);
        // The row's preference key is the app's pref_key_save_downloads_in string.
        storage.findPreference(app.getString(R.string.pref_key_save_downloads_in)).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(FileManagerDialog.class.getName(), request.intent.getComponent().getClassName());

        // In the file manager: open the "movies" folder and select it.
        FileManagerDialog picker = Robolectric.buildActivity(FileManagerDialog.class, request.intent).setup().get();
        AppDriver.settle(500);
        // The folder must be among the file manager's entries. indexOf compares File paths, so any
        // row index of 0 or more is accepted.
        int row = picker.adapter.items.indexOf(folder);
        assertTrue(row >= 0);
        // Opening the entry moves into the folder, and the path shown becomes the folder's.
        picker.onEntryClicked(picker.adapter.items.get(row));
        AppDriver.settle(500);
        assertEquals(folder.getPath(), picker.binding.path.getText().toString());
        picker.binding.select.performClick();
        // The picker's result goes back to the settings screen, whose row summary then shows the
        // folder path.
        Shadows.shadowOf(settings).receiveResult(request.intent, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        AppDriver.settle(200);
        assertEquals(folder.getPath(), storage.findPreference(app.getString(R.string.pref_key_save_downloads_in)).getSummary().toString());

        MovieDetailsActivity details = openMovie("1");
        details.binding.downloadButton.performClick();
        AppDriver.settle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        List<DownloadInfo> all = awaitDownloads();
        assertEquals(DownloadInfo.STATUS_SUCCESS, all.get(0).statusCode);
        // The movie's download now lands in the chosen folder, still named "Harbor_Lights.mp4".
        assertServed(new File(folder, "Harbor_Lights.mp4"), "harbor-lights-720.mp4", 300_000);

        // The add form starts from that folder too.
        DownloadsFragment list = openList((BaseActivity) openHome().requireActivity());
        addFromForm(list, BackendServer.start() + "files/harbor-lights-720.mp4", "form.mp4");
        // Index 1 is this form download. Index 0 is the movie download above, which is still
        // listed.
        assertEquals(DownloadInfo.STATUS_SUCCESS, awaitDownloads().get(1).statusCode);
        assertServed(new File(folder, "form.mp4"), "harbor-lights-720.mp4", 300_000);
    }

    @Test
    public void twoDownloadsOfOneTitleGetTheirOwnFilesAndADeleteRemovesOnlyItsOwn() throws IOException {
        BackendServer.setSetting("separate_download_links", 1);
        // Adds a 5_000-byte mkv file and appends two links to movie 1's downloads, each a deep
        // copy of its first link with only "link" changed. No file is added for the cut link,
        // which is why that download ends 404 below.
        BackendServer.change(data -> {
            data.getAsJsonObject("files").addProperty("harbor-lights-720.mkv", 5_000);
            for (com.google.gson.JsonElement movie : data.getAsJsonArray("movies")) {
                if (movie.getAsJsonObject().get("id").getAsInt() == 1) {
                    com.google.gson.JsonArray links = movie.getAsJsonObject().getAsJsonArray("downloads");
                    for (String link : new String[] {"files/harbor-lights-cut.mp4", "files/harbor-lights-720.mkv"}) {
                        com.google.gson.JsonObject copy = links.get(0).getAsJsonObject().deepCopy();
                        copy.addProperty("link", link);
                        links.add(copy);
                    }
                }
            }
        });
        DownloadsFragment list = openList((BaseActivity) openHome().requireActivity());
        MovieDetailsActivity details = openMovie("1");
        // Links 0, 1 and 2 are picked in turn. Each download is awaited before the next is picked,
        // so the three are listed in link order.
        for (int link = 0; link < 3; link++) {
            details.binding.downloadButton.performClick();
            AppDriver.settle(300);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, link, link);
            awaitDownloads();
        }
        List<DownloadInfo> all = awaitDownloads();
        assertEquals("Harbor_Lights.mp4", all.get(0).fileName);
        // The second mp4 would take the first one's name, so it gets " (1)". The mkv differs in
        // extension and keeps the plain name.
        assertEquals("Harbor_Lights (1).mp4", all.get(1).fileName);
        assertEquals(404, all.get(1).statusCode);
        assertEquals("Harbor_Lights.mkv", all.get(2).fileName);
        assertServed(all.get(2).file(), "harbor-lights-720.mkv", 5_000);

        // Deleting the failed download leaves the finished one's file.
        AppDriver.settle(300);
        // Picks the adapter item whose info ended with 404, then deletes it through the row menu's
        // handler.
        list.onItemMenuClicked(R.id.download_item_delete, list.adapter.items.stream()
                .filter(item -> item.info.statusCode == 404).findFirst().get());
        AppDriver.settle(300);
        assertEquals(2, DownloadRepository.getInstance(app).getAllInfo().size());
        // The other mp4 with the same base name still holds all of its bytes.
        assertServed(all.get(0).file(), "harbor-lights-720.mp4", 300_000);
    }

    @Test
    public void aDownloadEndedOrDeletedBeforeItsInfoIsReadIsNotRun() {
        // The engine reads each download's info again before its task runs; the reads wait here.
        io.reactivex.rxjava3.schedulers.TestScheduler reads = new io.reactivex.rxjava3.schedulers.TestScheduler();
        // Schedulers.io() now returns the TestScheduler, so every read queued by runDownload waits
        // for triggerActions(). The finally block restores the default handler for later tests.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> reads);
        try {
            downloads.InfoRequest engine = downloads.InfoRequest.getInstance(app);
            String link = BackendServer.start() + "files/harbor-lights-720.mp4";
            DownloadInfo ended = new DownloadInfo(link, null, "ended.mp4");
            DownloadInfo deleted = new DownloadInfo(link, null, "deleted.mp4");
            // Both downloads are handed to the engine, but neither read has run yet.
            engine.runDownload(ended);
            engine.runDownload(deleted);
            // Before the reads run, one download is marked ended with 404 and saved, and the other
            // is deleted from the repository.
            ended.statusCode = 404;
            engine.repo.updateInfo(ended, false, false);
            engine.repo.deleteInfo(deleted.id);
            boolean[] told = {false};
            engine.callbacks.add(() -> told[0] = true);
            // Runs the queued reads now, in the order they were queued.
            reads.triggerActions();
            // Neither runs: the ended one is noticed, the deleted one dropped, and the engine's
            // callbacks hear that no read is left.
            assertTrue(engine.tasks.isEmpty());
            assertTrue(told[0]);
            // The ended download has a notification tagged with its id string and id 0.
            assertNotNull(Shadows.shadowOf(app.getSystemService(android.app.NotificationManager.class))
                    .getNotification(ended.id.toString(), 0));
            assertTrue(!ended.file().exists() && !deleted.file().exists());
            // No request reached the server's /files/ path, so neither download fetched anything.
            assertTrue(BackendServer.requested("/files/").isEmpty());
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void aFreeUserOnAPremiumOnlyDownloadIsAskedToSubscribe() {
        BackendServer.setSetting("separate_download_links", 1);
        // With download_access "PremuimOnly", a free user's tap on download shows the dialog with
        // the bt_getcode button, and nothing is added to the repository.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("download_access", "PremuimOnly"));
        openHome();
        MovieDetailsActivity details = openMovie("1");
        details.binding.downloadButton.performClick();
        AppDriver.settle(300);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown.findViewById(R.id.bt_getcode));
        assertTrue(DownloadRepository.getInstance(app).getAllInfo().isEmpty());
    }

    @Test
    public void downloadsTurnedOffInTheSettingsShowTheDisabledDialog() {
        // With enable_download at 0, the download button shows a dialog whose message is the
        // download_disabled string.
        BackendServer.setSetting("enable_download", 0);
        openHome();
        MovieDetailsActivity details = openMovie("1");
        details.binding.downloadButton.performClick();
        AppDriver.settle(300);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.download_disabled),
                ((android.widget.TextView) shown.findViewById(R.id.download_message)).getText().toString());
        assertTrue(DownloadRepository.getInstance(app).getAllInfo().isEmpty());
    }

    /** The series 102's first episode with one link, to this server's file. */
    private static void episodeLinkToFile() {
        // Points series 102's first season, first episode, first video at the server's mp4 path.
        BackendServer.change(data -> {
            for (com.google.gson.JsonElement serie : data.getAsJsonArray("series")) {
                if (serie.getAsJsonObject().get("id").getAsInt() == 102) {
                    serie.getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes")
                            .get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                            .addProperty("link", "files/harbor-lights-720.mp4");
                }
            }
        });
    }

    @Test
    public void anEpisodeDownloadedFromItsMiniPlayDialogEndsFinished() throws IOException {
        episodeLinkToFile();
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        Media serie = component.mediaApi.getSerieDetails("102").blockingFirst();
        com.quareto.ui.seriedetails.SerieDetailsActivity details = Robolectric.buildActivity(
                com.quareto.ui.seriedetails.SerieDetailsActivity.class,
                new Intent(app, com.quareto.ui.seriedetails.SerieDetailsActivity.class).putExtra("movie", serie)).setup().visible().get();
        AppDriver.settle(500);
        // Opens the first episode's menu. Its item 0 opens the episode's mini play dialog.
        details.binding.recyclerViewEpisodes.getChildAt(0).findViewById(R.id.episode_more).performClick();
        AppDriver.settle(300);
        android.view.View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        listIn(popup).performItemClick(null, 0, 0);
        AppDriver.settle(300);
        // episodeDownload opens a confirm dialog, so the second lookup finds a newer dialog that
        // holds download_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.episodeDownload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_confirm).performClick();

        List<DownloadInfo> all = awaitDownloads();
        assertEquals(1, all.size());
        assertEquals(DownloadInfo.STATUS_SUCCESS, all.get(0).statusCode);
        // The download's name joins the series name, "S1E1" and the episode name.
        assertEquals("Kitchen Rules S1E1 Opening Night", all.get(0).mediaName);
        assertServed(all.get(0).file(), "harbor-lights-720.mp4", 300_000);

        // On the player sheet, an episode's file plays as that episode (openDownload) or in Web Video Caster.
        BackendServer.setSetting("player_choice", 1);
        // refresh() makes the app read the server settings again, so the new player_choice takes
        // effect.
        component.settingsManager.refresh();
        DownloadsFragment list = openList(main);
        list.list.getChildAt(0).performClick();
        AppDriver.settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        EasyPlexIntentBuilder episode = AppDriver.nextStarted(2_000).getParcelableExtra(EasyPlexIntentBuilder.KEY);
        assertEquals(android.net.Uri.fromFile(all.get(0).file()).toString(), episode.getVideoUrl());
        // The episode plays with type "1", whereas a link added by hand has a null type.
        assertEquals("1", episode.getType());
        list.list.getChildAt(0).performClick();
        AppDriver.settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        Intent caster = AppDriver.nextStarted(2_000);
        // The cast choice starts that app's package, with the file URI as the Intent's data.
        assertEquals("com.instantbits.cast.webvideo", caster.getPackage());
        assertEquals(android.net.Uri.fromFile(all.get(0).file()).toString(), caster.getDataString());
    }

    @Test
    public void aFreeUserOnAPremiumOnlyEpisodeDownloadIsAskedToSubscribe() {
        episodeLinkToFile();
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("download_access", "PremuimOnly"));
        openHome();
        Media serie = component.mediaApi.getSerieDetails("102").blockingFirst();
        com.quareto.ui.seriedetails.SerieDetailsActivity details = Robolectric.buildActivity(
                com.quareto.ui.seriedetails.SerieDetailsActivity.class,
                new Intent(app, com.quareto.ui.seriedetails.SerieDetailsActivity.class).putExtra("movie", serie)).setup().visible().get();
        AppDriver.settle(500);
        // Builds the premium click listener directly. It takes the first row's view holder as its
        // StreamCallback, the adapter's first episode and position 0, and is clicked with a null
        // view.
        new app.download.PremiumDownloadClickListener(
                (app.download.EpisodeAdapter.StreamCallback) details.binding.recyclerViewEpisodes
                        .getChildViewHolder(details.binding.recyclerViewEpisodes.getChildAt(0)),
                ((app.download.EpisodeAdapter) details.binding.recyclerViewEpisodes.getAdapter()).items.get(0), 0).onClick(null);
        AppDriver.settle(300);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        assertTrue(DownloadRepository.getInstance(app).getAllInfo().isEmpty());
    }

    /**
     * Depth-first search for the first ListView in a view tree, returning null if there is none.
     * It is package-private so BrowserTest can reuse it for popup menus.
     */
    static android.widget.ListView listIn(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void aFinishedDownloadPlaysInThePlayerChosenOnTheSheet() {
        // With player_choice at 1, tapping a finished row opens the player sheet rather than
        // starting a player at once.
        BackendServer.setSetting("player_choice", 1);
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        DownloadsFragment list = openList(main);
        addFromForm(list, BackendServer.start() + "files/harbor-lights-720.mp4", "pasted.mp4");
        File file = awaitDownloads().get(0).file();
        AppDriver.settle(300);

        // The row is tapped again before each choice, so every pick is made on a newly shown
        // sheet.
        list.list.getChildAt(0).performClick();
        AppDriver.settle(200);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals(android.net.Uri.fromFile(file).toString(), vlc.getDataString());

        list.list.getChildAt(0).performClick();
        AppDriver.settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = AppDriver.nextStarted(2_000);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals(android.net.Uri.fromFile(file).toString(), mx.getDataString());
        // This player also receives the file name as its "title" extra.
        assertEquals("pasted.mp4", mx.getStringExtra("title"));

        list.list.getChildAt(0).performClick();
        AppDriver.settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        assertEquals("com.instantbits.cast.webvideo", AppDriver.nextStarted(2_000).getPackage());

        list.list.getChildAt(0).performClick();
        AppDriver.settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        Intent player = AppDriver.nextStarted(2_000);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        EasyPlexIntentBuilder stream = player.getParcelableExtra(EasyPlexIntentBuilder.KEY);
        assertEquals(android.net.Uri.fromFile(file).toString(), stream.getVideoUrl());
        // A link added by hand has no title: a plain stream under its name (streamDownload).
        assertEquals(null, stream.getType());
        assertEquals("pasted.mp4", stream.getTitle());
    }

    /**
     * The device's storage as its documents provider serves a folder picked with the system's
     * picker: ids "primary:" and a path; a document's streams are its file's.
     */
    public static final class StorageDocuments extends android.content.ContentProvider {
        /**
         * The authority of the platform's external storage documents, so tree URIs built with it
         * resolve to this provider.
         */
        static final String AUTHORITY = "com.android.externalstorage.documents";

        /**
         * Drops the "primary:" prefix from the document id and resolves the rest against the
         * parent of the public Downloads folder. For example, "primary:Download/picked/a.mp4"
         * becomes that parent's Download/picked/a.mp4.
         */
        private static File of(Uri document) {
            return new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile(),
                    DocumentsContract.getDocumentId(document).substring("primary:".length()));
        }

        /**
         * Runs a stream opener and turns any exception it throws into an AssertionError. The
         * supplier lambdas then need no throws clause, and a failed open fails the test.
         */
        private static <T> T open(java.util.concurrent.Callable<T> stream) {
            try {
                return stream.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The target URI arrives in EXTRA_URI. The reply Bundle stays empty unless a document
            // was created.
            Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
            Bundle out = new Bundle();
            if (method.equals("android:createDocument")) {
                // A new document's id is the parent's id plus "/" and the display name. Stream
                // suppliers registered on the shadow resolver make reading or writing that URI
                // open the real file.
                Uri document = DocumentsContract.buildDocumentUriUsingTree(uri,
                        DocumentsContract.getDocumentId(uri) + "/" + extras.getString("_display_name"));
                org.robolectric.shadows.ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
                resolver.registerOutputStreamSupplier(document, () -> open(() -> new java.io.FileOutputStream(of(document))));
                resolver.registerInputStreamSupplier(document, () -> open(() -> new java.io.FileInputStream(of(document))));
                out.putParcelable(DocumentsContract.EXTRA_URI, document);
            } else if (method.equals("android:deleteDocument")) {
                // Deleting a document deletes the file it maps to.
                of(uri).delete();
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void aFolderPickedInTheAddFormIsWhereTheDownloadLandsAndPlaysAndIsDeleted() throws IOException {
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "picked");
        assertTrue(folder.mkdirs());
        // Registers the provider under the storage authority before anything resolves the tree.
        Robolectric.buildContentProvider(StorageDocuments.class).create(StorageDocuments.AUTHORITY);
        // The tree is Download/picked, the folder made above.
        Uri tree = DocumentsContract.buildTreeDocumentUri(StorageDocuments.AUTHORITY, "primary:Download/picked");
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        DownloadsFragment list = openList(main);
        ReferrerDialogPresenter form = openForm(list);
        form.dialog.findViewById(R.id.add_download_choose_dir).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker's result is RESULT_OK with the tree URI, and the form then shows that URI as
        // its folder.
        Shadows.shadowOf(main).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        AppDriver.settle(200);
        assertEquals(tree.toString(), form.dirView.getText().toString());

        form.binding.url.setText(BackendServer.start() + "files/harbor-lights-720.mp4");
        form.binding.add.performClick();
        assertEquals(DownloadInfo.STATUS_SUCCESS, awaitDownloads().get(0).statusCode);
        // No name was typed, so the file keeps the link's last path segment.
        File written = new File(folder, "harbor-lights-720.mp4");
        assertServed(written, "harbor-lights-720.mp4", 300_000);

        // The player gets the document written, and a delete removes it.
        AppDriver.settle(300);
        // The tap starts the player at once, with no sheet shown.
        list.list.getChildAt(0).performClick();
        EasyPlexIntentBuilder stream = AppDriver.nextStarted(2_000).getParcelableExtra(EasyPlexIntentBuilder.KEY);
        // The video URL is a content URI of the written document. Opening it through the resolver
        // reads the file's 300_000 bytes.
        try (java.io.InputStream in = app.getContentResolver().openInputStream(Uri.parse(stream.getVideoUrl()))) {
            assertEquals(300_000, in.readAllBytes().length);
        }
        list.onItemMenuClicked(R.id.download_item_delete, list.adapter.items.get(0));
        AppDriver.settle(300);
        // The delete removes the written file from the picked folder.
        assertTrue(!written.exists());
    }

    @Test
    public void thePieceCountSetInTheFormsAdvancedSettingsGoesWithTheDownload() {
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        DownloadsFragment list = openList(main);
        ReferrerDialogPresenter form = openForm(list);
        // Advanced settings start hidden. The header click shows them and marks the header as
        // expanded.
        assertEquals(android.view.View.GONE, form.binding.advancedSettingsLayout.getVisibility());
        form.binding.advancedSettingsHeader.performClick();
        assertEquals(android.view.View.VISIBLE, form.binding.advancedSettingsLayout.getVisibility());
        assertTrue(form.binding.advancedSettingsHeader.expanded);
        // The field shows the seek bar's progress plus one, so progress 3 gives "4".
        form.binding.pieceCountSeekBar.setProgress(3);
        assertEquals("4", form.binding.pieceCountInput.getText().toString());
        // Left empty, the field shows the count again when it loses focus.
        form.binding.pieceCountInput.setText("");
        form.binding.pieceCountInput.getOnFocusChangeListener().onFocusChange(form.binding.pieceCountInput, false);
        assertEquals("4", form.binding.pieceCountInput.getText().toString());
        // A count typed in the field goes with the download, not the seek bar's.
        form.binding.pieceCountInput.setText("3");

        form.binding.url.setText(BackendServer.start() + "files/harbor-lights-720.mp4");
        form.binding.fileName.setText("pieces.mp4");
        form.binding.add.performClick();
        DownloadInfo done = awaitDownloads().get(0);
        assertEquals(DownloadInfo.STATUS_SUCCESS, done.statusCode);
        // The field's 3, not the seek bar's 4, is the piece count stored with the download.
        assertEquals(3, done.numPieces);
    }

    @Test
    public void aRefererPastedIntoTheFormIsSentWithTheDownload() {
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        DownloadsFragment list = openList(main);
        ReferrerDialogPresenter form = openForm(list);
        // The clipboard buttons wait for text on the clipboard, checked when the form's window gains focus.
        assertTrue(!form.binding.refererClipboardButton.isEnabled());
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("page", "https://pages.quareto.invalid/harbor"));
        try {
            // dispatchOnWindowFocusChange is a hidden ViewTreeObserver method, so it is called by
            // reflection. This delivers window focus to the form's listeners, which then check the
            // clipboard.
            java.lang.reflect.Method focus = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnWindowFocusChange", boolean.class);
            focus.setAccessible(true);
            focus.invoke(form.binding.getRoot().getViewTreeObserver(), true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(form.binding.refererClipboardButton.isEnabled());
        // Expands the advanced settings before the referer's clipboard button is pressed.
        form.binding.advancedSettingsHeader.performClick();
        form.binding.refererClipboardButton.performClick();
        AppDriver.settle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppDriver.settle(200);
        assertEquals("https://pages.quareto.invalid/harbor", form.binding.referer.getText().toString());
        // Pasting the referer leaves the link field empty.
        assertEquals("", form.binding.url.getText().toString());

        form.binding.url.setText(BackendServer.start() + "files/harbor-lights-720.mp4");
        form.binding.add.performClick();
        assertEquals(DownloadInfo.STATUS_SUCCESS, awaitDownloads().get(0).statusCode);
        // The server received the referer as the Referer header of the file request.
        assertEquals("https://pages.quareto.invalid/harbor",
                BackendServer.lastHeaders("/files/harbor-lights-720.mp4").getFirst("Referer"));
    }

    @Test
    public void aDeniedStoragePermissionIsExplainedAndAskedAgain() {
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        DownloadsFragment list = openList(main);
        ReferrerDialogPresenter form = openForm(list);
        String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // The shadow package manager reports that a rationale should be shown for the write
        // permission.
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        // The permission callback is given a denial directly, as if the user had refused.
        new app.ui.listeners.StoragePermissionCallback(form).onActivityResult(false);
        AppDriver.settle(300);
        AlertDialog denied = (AlertDialog) form.permDeniedDialog.getDialog();
        assertEquals(app.getString(R.string.perm_denied_warning), ((TextView) denied.findViewById(android.R.id.message)).getText().toString());
        // The positive button closes the warning and requests the write permission again.
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(200);
        assertTrue(!denied.isShowing());
        assertEquals(permission, Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void anAnimeEpisodeDownloadedFromItsMiniPlayDialogEndsFinished() throws IOException {
        // Points anime 201's first season, first episode, first video at the server's mp4 path.
        BackendServer.change(data -> {
            for (com.google.gson.JsonElement anime : data.getAsJsonArray("animes")) {
                if (anime.getAsJsonObject().get("id").getAsInt() == 201) {
                    anime.getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes")
                            .get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                            .addProperty("link", "files/harbor-lights-720.mp4");
                }
            }
        });
        openHome();
        Media anime = component.mediaApi.getAnime("201").blockingFirst();
        ActivityController<com.quareto.ui.animes.AnimeDetailsActivity> controller = Robolectric.buildActivity(
                com.quareto.ui.animes.AnimeDetailsActivity.class,
                new Intent(app, com.quareto.ui.animes.AnimeDetailsActivity.class).putExtra("movie", anime)).create();
        // Test code alone passes the screen's verification check (sessionFlag).
        controller.get().sessionFlag = true;
        controller.start().resume().visible();
        AppDriver.settle(500);
        controller.get().binding.recyclerViewEpisodes.getChildAt(0).findViewById(R.id.episode_more).performClick();
        AppDriver.settle(300);
        listIn(Shadows.shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        AppDriver.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.episodeDownload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_confirm).performClick();

        List<DownloadInfo> all = awaitDownloads();
        assertEquals(1, all.size());
        assertEquals(DownloadInfo.STATUS_SUCCESS, all.get(0).statusCode);
        // Named like a series episode: the anime name, "S1E1", then the episode name.
        assertEquals("Paper Skies S1E1 Updraft", all.get(0).mediaName);
        assertServed(all.get(0).file(), "harbor-lights-720.mp4", 300_000);
    }
}
