/*
 * Robolectric tests of the anime details screen. open fetches the anime through the media API and
 * builds the activity with it under the "movie" extra. It keeps the controller in a field and runs
 * the activity through create, start, resume and visible. Tests drive buttons, dialogs and popup
 * menus, then check what the fake BackendServer stored, or what the episode rows show. Resume
 * positions are seeded either on the server with BackendServer.change or on the device through the
 * resume DAO. A row's progress bar shows position over duration as a percent.
 */
package com.quareto.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.misc.AppUtils;
import app.playback.EasyPlexIntentBuilder;

import backend.BackendServer;

/** The anime details screen, opened as a home row's tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsTest extends SignedInTest {

    /**
     * Each open call overwrites this field with its own controller, so it only ever holds the
     * latest screen. A test uses it to pause and resume that screen.
     */
    private ActivityController<AnimeDetailsActivity> controller;

    private AnimeDetailsActivity open(String id) {
        // blockingFirst waits for the API's first emission, so the Intent carries the anime as
        // fetched.
        Media anime = component.mediaApi.getAnime(id).blockingFirst();
        Intent intent = new Intent(app, AnimeDetailsActivity.class).putExtra("movie", anime);
        // Only create runs here, so the flag below can be set before start.
        controller = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).create();
        // Test code alone passes the screen's verification check (sessionFlag), which the app
        // itself never sets.
        controller.get().sessionFlag = true;
        controller.start().resume().visible();
        // Gives the loads the screen posts 500 ms to finish before the test reads its views.
        AppDriver.settle(500);
        return controller.get();
    }

    @Test
    public void showsTheAnimeItsCastAndRelatedTitles() {
        openHome();
        AnimeDetailsActivity details = open("201");
        assertEquals("Paper Skies", details.binding.titleText.getText().toString());
        assertEquals("Seasons: 1", details.binding.seasonsText.getText().toString());
        assertEquals("Season 1", ((TextView) details.binding.seasonsSpinner.getSelectedView()).getText().toString());
        assertEquals(1, details.episodeAdapter.getItemCount());
        assertEquals(View.VISIBLE, details.binding.relatedRecyclerView.getVisibility());
        assertTrue(details.historyHelper.getItemCount() >= 1);
        // The season spinner starts on the first season: its episodes, as the server pages them.
        assertEquals("Updraft, Crosswind", titles(details.binding.recyclerViewEpisodes, R.id.episode_name));
    }

    /**
     * Joins the text of the view with this id in each laid-out row, separated by ", ". A row that
     * lacks that view throws; only rows attached to the list are read.
     */
    private static String titles(androidx.recyclerview.widget.RecyclerView list, int id) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return shown.toString();
    }

    @Test
    public void aPostedCommentReachesTheServerAndTheList() {
        openHome();
        AnimeDetailsActivity details = open("201");
        // On this screen, secondaryButton opens the comments dialog.
        details.binding.secondaryButton.performClick();
        AppDriver.settle(500);
        Dialog comments = ShadowDialog.getLatestDialog();
        // Before anything is posted, the empty-state view shows because the anime has no comments
        // yet.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.no_comment_found).getVisibility());
        ((EditText) comments.findViewById(R.id.comment_message)).setText("The kites are lovely.");
        comments.findViewById(R.id.add_comment_btn).performClick();
        AppDriver.settle(800);
        JsonArray stored = BackendServer.stored("comments").getAsJsonArray();
        // The last element of the stored array is the comment just posted.
        JsonObject posted = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("anime", posted.get("commentable_type").getAsString());
        // After the post, the total reads 1, in the screen's own wording.
        assertEquals("1 comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());
    }

    @Test
    public void theRatingReachesTheServer() {
        openHome();
        AnimeDetailsActivity details = open("201");
        // menuButton opens the review dialog, which is read right away without settling.
        details.binding.menuButton.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        ((BubbleSeekBar) review.findViewById(R.id.storySeekbar)).setProgress(8);
        ((BubbleSeekBar) review.findViewById(R.id.musicSeekbar)).setProgress(8);
        // view_report submits the review. The stored rating carries type anime and the opened id.
        review.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        JsonObject rating = BackendServer.stored("ratings").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("anime", rating.get("type").getAsString());
        assertEquals("201", rating.get("id").getAsString());
    }

    @Test
    public void aReportReachesTheServer() {
        openHome();
        AnimeDetailsActivity details = open("201");
        // optionsButton opens the report dialog.
        details.binding.optionsButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("Episode 2 has no subtitles");
        report.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        JsonObject stored = BackendServer.stored("reports").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Episode 2 has no subtitles", stored.get("message").getAsString());
    }

    @Test
    public void myListAddsThenRemovesTheAnime() {
        openHome();
        AnimeDetailsActivity details = open("201");
        // Each tap toggles the anime in the list: the stored watchlist goes from 1 entry to 0.
        details.binding.favoriteButton.performClick();
        AppDriver.settle(500);
        assertEquals(1, BackendServer.stored("watchlist").getAsJsonArray().size());
        details.binding.favoriteButton.performClick();
        AppDriver.settle(500);
        assertEquals(0, BackendServer.stored("watchlist").getAsJsonArray().size());
    }

    @Test
    public void anEpisodeRowShowsItsResumeAndItsMenuPostsAComment() {
        openHome();
        // The server keeps the demo user's position in the first episode: 10 of its 40 minutes.
        BackendServer.change(data -> {
            JsonObject resume = new JsonObject();
            // 2001 is the first episode's id, the same id the episode comment below must target.
            resume.addProperty("tmdb", "2001");
            resume.addProperty("user_resume_id", 1);
            // 600,000 ms of a 2,400,000 ms duration is the 25 percent asserted below.
            resume.addProperty("resumePosition", 600_000);
            resume.addProperty("movieDuration", 2_400_000);
            data.getAsJsonArray("resumes").add(resume);
        });
        AnimeDetailsActivity details = open("201");
        View first = details.binding.recyclerViewEpisodes.getChildAt(0);
        // 600,000 × 100 / 2,400,000 = 25.
        assertEquals(25, ((ProgressBar) first.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(View.VISIBLE, first.findViewById(R.id.progress_bar).getVisibility());
        // The second episode has no stored position, so its bar is hidden.
        assertEquals(View.GONE, details.binding.recyclerViewEpisodes.getChildAt(1).findViewById(R.id.progress_bar).getVisibility());

        first.findViewById(R.id.episode_more).performClick();
        AppDriver.settle(300);
        // The episode's menu is the latest popup, and its entry 2 opens that episode's comments.
        ListView menu = listIn(Shadows.shadowOf(app).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 2, 2);
        AppDriver.settle(500);
        Dialog comments = ShadowDialog.getLatestDialog();
        assertEquals("0 Comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());
        ((EditText) comments.findViewById(R.id.comment_message)).setText("What a first flight.");
        comments.findViewById(R.id.add_comment_btn).performClick();
        AppDriver.settle(800);
        JsonArray stored = BackendServer.stored("comments").getAsJsonArray();
        JsonObject posted = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("episode", posted.get("commentable_type").getAsString());
        // The comment targets the episode's id, 2001, and not the anime's id, 201.
        assertEquals(2001, posted.get("commentable_id").getAsInt());
        assertEquals(1, ((RecyclerView) comments.findViewById(R.id.rv_comments)).getAdapter().getItemCount());
    }

    /** With local resume on, an episode row shows the account's position kept on this device (ResumeProgressObserver2). */
    @Test
    public void withLocalResumeAnEpisodeRowShowsThePositionKeptOnTheDevice() {
        // Set before home opens, so every load after this point sees local resume turned on.
        BackendServer.setSetting("resume_offline", 1);
        openHome();
        Resume kept = new Resume();
        kept.setTmdb("2001");
        // Stored under this device's id, so a lookup made by this device finds it.
        kept.setDeviceId(AppUtils.getDeviceId(app));
        // 1,200,000 of 2,400,000 ms gives the 50 asserted below.
        kept.setResumePosition(1_200_000);
        kept.setMovieDuration(2_400_000);
        component.mediaRepository.resumeDao.saveResume(kept);
        // Written to the app's preferences before the screen is created, so it is in place when
        // the screen starts.
        component.preferences.edit().putBoolean("main_account", true).commit();
        RecyclerView episodes = open("201").binding.recyclerViewEpisodes;
        assertEquals(50, ((ProgressBar) episodes.getChildAt(0).findViewById(R.id.progress_bar)).getProgress());
        assertEquals(View.GONE, episodes.getChildAt(1).findViewById(R.id.progress_bar).getVisibility());
        // No request reached the server's resume endpoint, so the 50 came from the position kept
        // on the device.
        assertEquals(0, BackendServer.requested("/api/resume/show/").size());
    }

    @Test
    public void backFromPlayingAnEpisodeItsRowShowsTheNewPosition() {
        openHome();
        AnimeDetailsActivity details = open("201");
        View first = details.binding.recyclerViewEpisodes.getChildAt(0);
        // No position is stored yet, so the first row's bar starts hidden.
        assertEquals(View.GONE, first.findViewById(R.id.progress_bar).getVisibility());
        first.findViewById(R.id.episode_more).performClick();
        AppDriver.settle(300);
        // Entry 0 of the episode menu opens a dialog whose play icon starts the player.
        listIn(Shadows.shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        AppDriver.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.PlayButtonIcon).performClick();
        // The started intent carries an EasyPlexIntentBuilder parcel, and its video URL is the
        // episode's stream.
        assertEquals("https://media.quareto.invalid/paper-skies/s1e1.mp4",
                ((EasyPlexIntentBuilder) AppDriver.nextStarted(2000).getParcelableExtra(EasyPlexIntentBuilder.KEY)).getVideoUrl());
        // The player kept the position on the server: the row shows it once the user is back.
        BackendServer.change(data -> {
            JsonObject resume = new JsonObject();
            resume.addProperty("tmdb", "2001");
            resume.addProperty("user_resume_id", 1);
            resume.addProperty("resumePosition", 1_200_000);
            resume.addProperty("movieDuration", 2_400_000);
            data.getAsJsonArray("resumes").add(resume);
        });
        // Pausing and resuming the same screen, as coming back from the player does, makes it show
        // the new server position.
        controller.pause().resume();
        AppDriver.settle(500);
        // first is the row view read before playing; 1,200,000 of 2,400,000 ms is 50.
        assertEquals(50, ((ProgressBar) first.findViewById(R.id.progress_bar)).getProgress());
    }

    /** The list a popup menu shows its items in. */
    private static ListView listIn(View view) {
        // Searches depth first: it returns the view if it is a ListView, otherwise the first
        // ListView among its descendants, or null when there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
