/*
 * Drives a live channel's details screen, built from the same channel record the home API returns
 * for its channels row. The open helper stores a verification value, creates the activity, sets
 * its isVerified field and only then runs the rest of the lifecycle. The tests cover the screen's
 * text, the related list and its click, a report sent to the fake server, favourites kept on the
 * server or on the device, and an ad. One test leaves the checks unpassed and expects the screen
 * to close itself. Server settings are changed before the home screen opens, so the app reads the
 * changed values when it loads them.
 */
package com.quareto.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A live TV channel's details screen, opened as the home screen's channels row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailsTest extends SignedInTest {

    /** The channel as the home screen's rows have it. */
    private Media channel(String id) {
        // blockingFirst waits for the home response; the channel is looked up by id among its
        // latest streaming entries.
        for (Media media : component.mediaApi.getHome().blockingFirst().getLatestStreaming()) {
            if (media.getId().equals(id)) {
                return media;
            }
        }
        // A missing fixture fails here with the id named, rather than as a null extra inside the
        // activity.
        throw new AssertionError("no channel " + id);
    }

    private StreamingetailsActivity open(String id) {
        // Test code alone passes the screen's two verification checks, which the app itself
        // never passes: the details observer's isVerified flag and the related-channels
        // observer's stored verification (a value other than its default).
        component.preferences.edit().putString("app_verification", "verified-by-test").commit();
        Intent intent = new Intent(app, StreamingetailsActivity.class).putExtra("movie", channel(id));
        // Only create() runs first, so the flag below is set on the instance before start() and
        // the later lifecycle steps.
        ActivityController<StreamingetailsActivity> controller = Robolectric.buildActivity(StreamingetailsActivity.class, intent).create();
        controller.get().isVerified = true;
        // visible() attaches the window, which the clicks on child views below need.
        controller.start().resume().visible();
        // The wait lets the details and related-channel requests return before anything is read.
        AppDriver.settle(800);
        return controller.get();
    }

    @Test
    public void showsTheChannelAndItsRelatedChannels() {
        openHome();
        StreamingetailsActivity details = open("301");
        assertFalse(details.isFinishing());
        assertEquals("Quareto News", details.binding.titleText.getText().toString());
        assertEquals("Drama", details.binding.genreText.getText().toString());
        assertEquals(View.VISIBLE, details.binding.contentLayout.getVisibility());
        assertEquals(1, details.relatedAdapter.getItemCount());
        // With one related channel, the empty placeholder must stay hidden.
        assertEquals(View.GONE, details.binding.emptyRelatedView.getVisibility());

        // The first row of the related list is the debate channel; clicking its item layout is
        // expected to open another details screen.
        details.binding.relatedRecyclerView.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // AppDriver.nextStarted returns the next started intent within the time given, or null
        // when nothing starts, as the playback tests rely on.
        Intent related = AppDriver.nextStarted(2_000);
        assertEquals(StreamingetailsActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("Quareto Debate", ((Media) related.getParcelableExtra("movie")).getName());
    }

    @Test
    public void aReportReachesTheServer() {
        openHome();
        StreamingetailsActivity details = open("301");
        // The media action button opens the report dialog, titled with the channel's name.
        details.binding.mediaActionButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("Quareto News", ((TextView) report.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) report.findViewById(R.id.et_post)).setText("The stream freezes");
        report.findViewById(R.id.view_report).performClick();
        AppDriver.settle(800);
        // Index 0 assumes this is the only report the fake server holds; the stored record keeps
        // the typed message and the channel's name.
        JsonObject stored = BackendServer.stored("reports").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("The stream freezes", stored.get("message").getAsString());
        assertEquals("Quareto News", stored.get("name").getAsString());
        assertFalse(report.isShowing());
        assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteIsAddedThenRemovedOnTheServer() {
        openHome();
        StreamingetailsActivity details = open("303");
        // Channel 303 starts outside the favourites, so the first click adds it and the second
        // removes it.
        assertFalse(details.inFavorites);
        details.binding.favoriteIcon.performClick();
        AppDriver.settle(500);
        // With online favourites on, the server's watchlist holds one entry whose media_id is the
        // channel id.
        assertEquals(1, BackendServer.stored("watchlist").getAsJsonArray().size());
        assertEquals("303", BackendServer.stored("watchlist").getAsJsonArray().get(0).getAsJsonObject().get("media_id").getAsString());
        assertTrue(details.inFavorites);

        details.binding.favoriteIcon.performClick();
        AppDriver.settle(500);
        assertEquals(0, BackendServer.stored("watchlist").getAsJsonArray().size());
        assertFalse(details.inFavorites);
    }

    @Test
    public void withOnlineFavouritesOffTheFavouriteIsKeptOnTheDevice() {
        // With favorite_online set to 0, the same button writes to the device's streams table
        // instead of the server.
        BackendServer.setSetting("favorite_online", 0);
        openHome();
        StreamingetailsActivity details = open("302");
        details.binding.favoriteIcon.performClick();
        AppDriver.settle(500);
        assertTrue(component.mediaRepository.streamsDao.hasStream(302));
        // The empty watchlist shows the server path was not used.
        assertEquals(0, BackendServer.stored("watchlist").getAsJsonArray().size());
        details.binding.favoriteIcon.performClick();
        AppDriver.settle(500);
        assertFalse(component.mediaRepository.streamsDao.hasStream(302));
    }

    @Test
    public void theVerificationChecksStayInForce() {
        openHome();
        // Nothing sets isVerified in the app: the details observer closes the screen.
        Intent intent = new Intent(app, StreamingetailsActivity.class).putExtra("movie", channel("301"));
        // setup() runs the whole lifecycle with isVerified at its default.
        StreamingetailsActivity unverified = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        AppDriver.settle(300);
        assertTrue(unverified.isFinishing());

        // With isVerified set by this test but the stored verification at its default, the
        // related channels' observer closes it.
        component.preferences.edit().remove("app_verification").commit();
        ActivityController<StreamingetailsActivity> controller = Robolectric.buildActivity(StreamingetailsActivity.class, intent).create();
        controller.get().isVerified = true;
        controller.start().resume();
        AppDriver.settle(800);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aFreeUserSeesTheNativeAd() {
        // The settings are changed before the home screen loads them, so the details screen sees
        // native ads turned on.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("ad_native_admob", 1);
            data.getAsJsonObject("settings").addProperty("admob_native_unit_id", "test-admob-native");
        });
        openHome();
        StreamingetailsActivity details = open("301");
        assertEquals(1, details.binding.adContainer.getChildCount());
        // isShown is true only when the container and every ancestor are visible, not just when
        // the ad view was added.
        assertTrue(details.binding.adContainer.isShown());
    }
}
