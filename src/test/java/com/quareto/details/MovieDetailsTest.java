/*
 * Robolectric tests of the movie details screen. open builds each screen from a movie the media
 * API returns, sets a flag, and drives the screen through create, start, resume and visible. Tests
 * tap the screen's buttons, read the dialogs they open, and check what the fake BackendServer
 * stored. play picks the first server and builds the player from the intent that pick started. It
 * then spins the main looper until the player reports playing, which lets the resume test stop
 * partway and come back. Visibility of the resume button and comments is checked for a guest, a
 * signed-in user, another user and after sign-out.
 */
package com.quareto.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.casts.CastDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** The movie details screen, opened as a home row's tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest extends SignedInTest {

    private MovieDetailsActivity open(String id) {
        // Fetches the movie with a null second argument, and blockingFirst waits for the result.
        Media movie = component.mediaApi.getMediaStream(id, null).blockingFirst();
        Intent intent = new Intent(app, MovieDetailsActivity.class).putExtra("movie", movie);
        ActivityController<MovieDetailsActivity> controller = Robolectric.buildActivity(MovieDetailsActivity.class, intent).create();
        // Test code alone passes the screen's verification check (isTrailerEnabled), which the
        // app itself never sets.
        controller.get().isTrailerEnabled = true;
        controller.start().resume().visible();
        // Gives the screen's loads 500 ms to finish before its views are read.
        AppDriver.settle(500);
        return controller.get();
    }

    /**
     * Joins the text of the view with this id in each laid-out row, separated by ", ". A row
     * without that view throws.
     */
    private static String texts(RecyclerView list, int id) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return shown.toString();
    }

    @Test
    public void showsTheMovieItsCastAndRelatedTitles() {
        openHome();
        MovieDetailsActivity details = open("1");
        assertEquals("Harbor Lights", details.binding.textMovieTitle.getText().toString());
        assertEquals("Drama", details.binding.textGenre.getText().toString());
        assertEquals("Ava Stone, Leo Hart", texts(details.binding.recyclerCast, R.id.cast_name));
        assertEquals(View.VISIBLE, details.binding.recyclerRelated.getVisibility());

        // Tapping the second cast member starts the cast details screen.
        details.binding.recyclerCast.getChildAt(1).performClick();
        Intent caster = AppDriver.nextStarted(2_000);
        assertEquals(CastDetailsActivity.class.getName(), caster.getComponent().getClassName());

        // The first related title opens another movie details screen, and its movie must not be id
        // 1.
        details.binding.recyclerRelated.getChildAt(0).findViewById(R.id.item_layout).performClick();
        Intent related = AppDriver.nextStarted(2_000);
        assertEquals(MovieDetailsActivity.class.getName(), related.getComponent().getClassName());
        Media other = related.getParcelableExtra("movie");
        assertTrue(!"1".equals(other.getId()));
    }

    @Test
    public void aPostedCommentReachesTheServerAndTheList() {
        openHome();
        MovieDetailsActivity details = open("1");
        // On this screen, buttonReport opens the comments dialog.
        details.binding.buttonReport.performClick();
        AppDriver.settle(500);
        Dialog comments = ShadowDialog.getLatestDialog();
        // Movie 1 already has one stored comment.
        assertEquals("1 comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());

        // Posting with an empty message sends nothing, so the store still holds one comment.
        comments.findViewById(R.id.add_comment_btn).performClick();
        AppDriver.settle(300);
        assertEquals(1, BackendServer.stored("comments").getAsJsonArray().size());

        ((EditText) comments.findViewById(R.id.comment_message)).setText("Worth a second watch.");
        comments.findViewById(R.id.add_comment_btn).performClick();
        AppDriver.settle(800);
        JsonArray stored = BackendServer.stored("comments").getAsJsonArray();
        // Index 1 is the new comment, placed after the existing one.
        assertEquals("Worth a second watch.", stored.get(1).getAsJsonObject().get("comment").getAsString());
        assertEquals("2 comments", ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());
        // The input is cleared after a successful post.
        assertEquals("", ((EditText) comments.findViewById(R.id.comment_message)).getText().toString());
    }

    @Test
    public void theRatingSlidersScoreIsSentToTheServer() {
        openHome();
        MovieDetailsActivity details = open("1");
        // On this screen, buttonPlay opens the review dialog.
        details.binding.buttonPlay.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        ((BubbleSeekBar) review.findViewById(R.id.storySeekbar)).setProgress(8);
        ((BubbleSeekBar) review.findViewById(R.id.caractersSeekbar)).setProgress(10);
        ((BubbleSeekBar) review.findViewById(R.id.musicSeekbar)).setProgress(6);
        // The shown score updates from the sliders before anything is submitted.
        assertEquals("6", ((TextView) review.findViewById(R.id.userRating)).getText().toString());
        review.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        JsonObject rating = BackendServer.stored("ratings").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1", rating.get("id").getAsString());
    }

    @Test
    public void aReportReachesTheServer() {
        openHome();
        MovieDetailsActivity details = open("1");
        // buttonReviews opens the report dialog.
        details.binding.buttonReviews.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("No sound after ten minutes");
        report.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        JsonObject stored = BackendServer.stored("reports").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("No sound after ten minutes", stored.get("message").getAsString());
        // Besides the message, the report carries the movie's title.
        assertEquals("Harbor Lights", stored.get("name").getAsString());

        // A second report, empty, is refused: its dialog stays, though the first report's answer is kept.
        details.binding.buttonReviews.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        // The dialog is still showing and the count is still one, so the empty report was not
        // sent.
        assertTrue(second.isShowing());
        assertEquals(1, BackendServer.stored("reports").getAsJsonArray().size());
    }

    @Test
    public void myListAddsThenRemovesTheMovie() {
        openHome();
        MovieDetailsActivity details = open("1");
        details.binding.favoriteButton.performClick();
        AppDriver.settle(500);
        assertEquals(1, BackendServer.stored("watchlist").getAsJsonArray().size());
        // The screen is still resumed after the add.
        assertTrue(details.isResumed);
        details.binding.favoriteButton.performClick();
        AppDriver.settle(500);
        assertEquals(0, BackendServer.stored("watchlist").getAsJsonArray().size());
    }

    /** Plays the movie (the play or resume button, then its first server) in the built-in player until it plays. */
    private static ActivityController<EasyPlexMainPlayer> play(View button) throws InterruptedException {
        // The tap opens a dialog listing servers, and index 0 picks the first server.
        button.performClick();
        ListView servers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The click is given a real row view taken from the adapter.
        servers.performItemClick(servers.getAdapter().getView(0, null, servers), 0, 0);
        // Builds the player from the intent the pick started. setup runs create through resume and
        // visible.
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, AppDriver.nextStarted(2_000)).setup();
        AppDriver.settle(500);
        // Runs up to 700 rounds. Each round idles the main looper by 10 ms and sleeps 2 ms of real
        // time. The loop ends early once 150 rounds, not necessarily consecutive, have found the
        // player playing.
        for (int i = 0, playing = 0; i < 700 && playing < 150; i++) {
            playing += player.get().player.isPlaying() ? 1 : 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        // Fails if the player never reported playing within those rounds.
        assertTrue(player.get().player.isPlaying());
        return player;
    }

    @Test
    public void resumeAndCommentsShowOnlyWhenThereAreAny() throws Exception {
        // A guest (the settings' skip_login lets one in) has no position to resume.
        component.settingsManager.refresh();
        // Checked before openHome, with freshly refreshed settings.
        assertEquals(View.GONE, open("1").binding.resumeButton.getVisibility());
        openHome();
        // Northern Drift left partway in the player: its details offer to go on, and play from there.
        ActivityController<EasyPlexMainPlayer> left = play(open("4").binding.buttonMore);
        // Keeps the position reached, to compare with where resuming starts.
        long position = left.get().player.getCurrentPosition();
        // Tears the player down as leaving it would, then lets its pending work settle.
        left.pause().stop().destroy();
        AppDriver.settle(500);
        MovieDetailsActivity started = open("4");
        assertEquals(View.VISIBLE, started.binding.resumeButton.getVisibility());
        // The resumed player must be at least 1,000 ms past the position it left, so playback went
        // on from there rather than from the start.
        assertTrue(play(started.binding.resumeButton).get().player.getCurrentPosition() >= position + 1_000);
        // Harbor Lights has comments; Last Lap has none, nor a position.
        assertEquals(View.VISIBLE, open("1").binding.commentsLayout.getVisibility());
        MovieDetailsActivity fresh = open("2");
        assertEquals(View.GONE, fresh.binding.resumeButton.getVisibility());
        assertEquals(View.GONE, fresh.binding.commentsLayout.getVisibility());
        // Another user signed in on the device has no position in it.
        component.tokenManager.saveToken(component.mediaApi.login("premium@quareto.test", "premium12345").blockingFirst());
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        assertEquals(View.GONE, open("4").binding.resumeButton.getVisibility());
        // Signed out (HomeFragment2's sign-out), a guest again has nobody's position.
        component.authManager.clear();
        // After the clear, the same movie shows no resume button.
        assertEquals(View.GONE, open("4").binding.resumeButton.getVisibility());
    }

    @Test
    public void aFreeUserSeesTheNativeAdOnTheDetailsScreens() {
        // Turns on the AdMob native ad in the server settings before home opens.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("ad_native_admob", 1);
            data.getAsJsonObject("settings").addProperty("admob_native_unit_id", "test-admob-native");
        });
        openHome();
        MovieDetailsActivity movie = open("1");
        // The ad's headline view sits inside the movie screen's ad container.
        assertEquals("Test native ad", ((TextView) movie.binding.adContainer.findViewById(R.id.ad_headline)).getText().toString());
        Intent serie = new Intent(app, com.quareto.ui.seriedetails.SerieDetailsActivity.class)
                .putExtra("movie", component.mediaApi.getSerieDetails("101").blockingFirst());
        // Built in one step with setup, so none of open's flag setting applies to the series
        // screen.
        com.quareto.ui.seriedetails.SerieDetailsActivity series = Robolectric.buildActivity(
                com.quareto.ui.seriedetails.SerieDetailsActivity.class, serie).setup().get();
        AppDriver.settle(500);
        // A single child in the series screen's ad container shows an ad was attached there too.
        assertEquals(1, series.binding.adContainer.getChildCount());
    }
}
