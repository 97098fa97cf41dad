/*
 * Robolectric tests of the series details screen for series "101", whose data comes from the local
 * BackendServer. Each test first calls openHome() from SignedInTest, then open() builds the screen
 * from the series the media API returns. The test then acts on the binding's views, or on the
 * dialogs and popups the screen shows. Results are checked on the screen, in the on-device stores
 * reached through component, or in what BackendServer.stored() holds. AppDriver.settle() follows
 * each action so asynchronous loads and posts land before the asserts run.
 */
package com.quareto.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.player.activities.EmbedActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.misc.AppUtils;

import backend.BackendServer;

import com.google.gson.JsonObject;

/** The series details screen, opened as a home row's tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailsTest extends SignedInTest {

    /**
     * Fetches the series synchronously with blockingFirst(), so the Intent carries the Media a
     * home row would pass under the "movie" extra. The activity goes through setup() and is made
     * visible so its RecyclerView lays out child views. The settle lets the season and episode
     * loads finish before callers read getChildAt().
     */
    private SerieDetailsActivity open(String id) {
        Media serie = component.mediaApi.getSerieDetails(id).blockingFirst();
        Intent intent = new Intent(app, SerieDetailsActivity.class).putExtra("movie", serie);
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().visible().get();
        AppDriver.settle(500);
        return details;
    }

    /**
     * Joins the episode_title text of each child the RecyclerView has laid out, in child order,
     * with ", " between them. Only rows attached to the list are seen, not every adapter item, and
     * an empty list gives "". For rows titled "E1 - Static" and "E2 - Feedback" the result is "E1
     * - Static, E2 - Feedback".
     */
    private static String episodes(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.episode_title)).getText());
        }
        return shown.toString();
    }

    /** The list a popup menu shows its items in. */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first search. The instanceof test in the loop condition keeps a leaf view from
        // being cast, and the first ListView found in child order is returned. Null means the tree
        // holds none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void showsTheSeriesAndEachSeasonsEpisodes() {
        openHome();
        // The player kept a position of the second episode on this device.
        Resume resume = new Resume();
        resume.setTmdb("1002");
        // The resume is tied to AppUtils.getDeviceId(app), the id the running app gets for this
        // device, so the screen finds it as its own.
        resume.setDeviceId(AppUtils.getDeviceId(app));
        // 600_000 out of a 2_400_000 duration is one quarter, which is why the second row's
        // resume_progress_bar is expected to read 25 below.
        resume.setResumePosition(600_000);
        resume.setMovieDuration(2_400_000);
        // Saved straight into the local resume table before the screen opens, so it is already
        // there when the episode rows are bound.
        component.mediaRepository.resumeDao.saveResume(resume);
        SerieDetailsActivity details = open("101");
        assertEquals("Signal Town", details.binding.textSerieTitle.getText().toString());
        // The spinner's count is the number of seasons: two, and the second is picked further
        // down.
        assertEquals(2, details.binding.seasonsSpinner.getCount());
        assertEquals("E1 - Static, E2 - Feedback", episodes(details.binding.recyclerViewEpisodes));
        // Child 1 is the second episode, tmdb "1002", the one with the saved resume. Child 0 has
        // no resume, so its resume_layout is GONE.
        View started = details.binding.recyclerViewEpisodes.getChildAt(1);
        assertEquals(View.VISIBLE, started.findViewById(R.id.resume_layout).getVisibility());
        assertEquals(25, ((ProgressBar) started.findViewById(R.id.resume_progress_bar)).getProgress());
        assertEquals(View.GONE, details.binding.recyclerViewEpisodes.getChildAt(0).findViewById(R.id.resume_layout).getVisibility());
        // The toggle reverses the order of the current season's episodes, turning E1, E2 into E2,
        // E1.
        details.binding.toggleButton.performClick();
        AppDriver.settle(300);
        assertEquals("E2 - Feedback, E1 - Static", episodes(details.binding.recyclerViewEpisodes));

        // Picking the spinner's second entry swaps the list to that season, which has a single
        // episode.
        details.binding.seasonsSpinner.setSelection(1);
        AppDriver.settle(300);
        assertEquals("E1 - Relay", episodes(details.binding.recyclerViewEpisodes));

        details.binding.trailerButton.performClick();
        // nextStarted() waits up to 2_000 ms for the next started Intent. The trailer button
        // targets EmbedActivity.
        assertEquals(EmbedActivity.class.getName(), AppDriver.nextStarted(2_000).getComponent().getClassName());
    }

    @Test
    public void aPostedCommentReachesTheServerAndTheList() {
        openHome();
        SerieDetailsActivity details = open("101");
        details.binding.buttonComments.performClick();
        AppDriver.settle(500);
        // The comments dialog is the most recent dialog shown, and its total starts at 0 for this
        // series.
        Dialog comments = ShadowDialog.getLatestDialog();
        assertEquals("0 comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());

        ((EditText) comments.findViewById(R.id.comment_message)).setText("Best radio drama in years.");
        comments.findViewById(R.id.add_comment_btn).performClick();
        AppDriver.settle(800);
        // Index 1 holds the new comment. The server's comment store already held an entry ahead of
        // it, which this series' starting total of 0 did not count.
        JsonObject stored = BackendServer.stored("comments").getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("Best radio drama in years.", stored.get("comment").getAsString());
        // The type "serie" marks a comment on the series itself. The last test shows that episode
        // comments use "episode" instead.
        assertEquals("serie", stored.get("commentable_type").getAsString());
        assertEquals("1 comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());
        // After the post the total rises by one, and the message field is emptied for the next
        // comment.
        assertEquals("", ((EditText) comments.findViewById(R.id.comment_message)).getText().toString());
    }

    @Test
    public void theRatingReachesTheServer() {
        openHome();
        SerieDetailsActivity details = open("101");
        details.binding.buttonRate.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        ((BubbleSeekBar) review.findViewById(R.id.storySeekbar)).setProgress(8);
        ((BubbleSeekBar) review.findViewById(R.id.caractersSeekbar)).setProgress(10);
        ((BubbleSeekBar) review.findViewById(R.id.musicSeekbar)).setProgress(6);
        // The three seek bars are set to 8, 10 and 6 before the submit. Only the stored rating's
        // target id and type are asserted here.
        review.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        JsonObject rating = BackendServer.stored("ratings").getAsJsonArray().get(0).getAsJsonObject();
        // This is the first rating in the server's store, and it names the series by id "101" and
        // type "serie".
        assertEquals("101", rating.get("id").getAsString());
        assertEquals("serie", rating.get("type").getAsString());
    }

    @Test
    public void aReportReachesTheServer() {
        openHome();
        SerieDetailsActivity details = open("101");
        details.binding.buttonReport.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("Season 2 will not load");
        report.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        // The report's name is the series title, "Signal Town". The screen supplies it; the test
        // only types the message.
        JsonObject stored = BackendServer.stored("reports").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Season 2 will not load", stored.get("message").getAsString());
        assertEquals("Signal Town", stored.get("name").getAsString());
    }

    @Test
    public void myListAddsThenRemovesTheSeries() {
        openHome();
        SerieDetailsActivity details = open("101");
        // While signed in, the favourite button writes to the server's watchlist: one entry after
        // the first tap and none after the second. isFavorite follows each change.
        details.binding.favoriteButton.performClick();
        AppDriver.settle(500);
        assertEquals(1, BackendServer.stored("watchlist").getAsJsonArray().size());
        assertTrue(details.isFavorite);
        details.binding.favoriteButton.performClick();
        AppDriver.settle(500);
        assertEquals(0, BackendServer.stored("watchlist").getAsJsonArray().size());
        assertFalse(details.isFavorite);
    }

    @Test
    public void myListOnTheDeviceWithoutOnlineFavourites() {
        openHome();
        // Deleting the token leaves no signed-in session, so the favourite is kept in the
        // on-device favourites store instead.
        component.tokenManager.deleteToken();
        // A movie kept on the device under the series' number is another title.
        component.mediaRepository.saveMedia(new com.google.gson.Gson().fromJson("{\"id\": 101}", Media.class));
        SerieDetailsActivity details = open("101");
        // The movie stored under id 101 does not count as this series being a favourite.
        assertFalse(details.isFavorite);
        details.binding.favoriteButton.performClick();
        AppDriver.settle(300);
        assertTrue(details.isFavorite);
        // The series is stored under FavoriteStore.SERIE with id 101, apart from any movie with
        // that id.
        assertTrue(component.mediaRepository.favoritesDao.isFavorite(com.quareto.data.local.FavoriteStore.SERIE, 101));
        details.binding.favoriteButton.performClick();
        AppDriver.settle(300);
        assertFalse(details.isFavorite);
        // Removing the series leaves in place the movie saved under the same id.
        assertTrue(component.mediaRepository.favoritesDao.isFavorite(101));
    }

    @Test
    public void anEpisodesMenuOpensItsComments() {
        openHome();
        SerieDetailsActivity details = open("101");
        // Child 1 is episode "1002". Its episode_more button opens a popup menu whose items sit in
        // a ListView that listIn() finds.
        details.binding.recyclerViewEpisodes.getChildAt(1).findViewById(R.id.episode_more).performClick();
        AppDriver.settle(300);
        ListView menu = listIn(Shadows.shadowOf(app).getLatestPopupWindow().getContentView());
        assertEquals(3, menu.getAdapter().getCount());
        // The menu has three items, and position 2 opens the episode's comments dialog.
        menu.performItemClick(null, 2, 2);
        AppDriver.settle(500);
        Dialog comments = ShadowDialog.getLatestDialog();
        assertEquals("0 comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());

        ((EditText) comments.findViewById(R.id.comment_message)).setText("That ending!");
        comments.findViewById(R.id.add_comment_btn).performClick();
        AppDriver.settle(800);
        JsonObject stored = BackendServer.stored("comments").getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("episode", stored.get("commentable_type").getAsString());
        // The comment is stored against the episode's id, 1002, not the series' id 101.
        assertEquals(1002, stored.get("commentable_id").getAsInt());
        assertEquals("1 comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());
    }
}
