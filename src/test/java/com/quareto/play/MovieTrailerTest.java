package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EmbedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A movie's trailer button and the embedded player it opens. */
@RunWith(RobolectricTestRunner.class)
public class MovieTrailerTest extends PlayTest {

    @Test
    public void theTrailerPlaysInTheEmbeddedPlayer() throws Exception {
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        details.binding.trailerButton.performClick();
        Intent trailer = AppDriver.nextStarted(2_000);
        assertEquals(EmbedActivity.class.getName(), trailer.getComponent().getClassName());
        EmbedActivity player = (EmbedActivity) AppDriver.launch(trailer);
        assertEquals("https://www.youtube.com/embed/laugh-track-trailer", shadowOf(player.webView).getLastLoadedUrl());
    }

    @Test
    public void aMovieWithoutTrailerSaysSo() {
        openHome();
        MovieDetailsActivity details = open("2");
        details.binding.trailerButton.performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_no_trailer_message), ((TextView) none.findViewById(R.id.dialog_message)).getText().toString());
        assertNull(AppDriver.nextStarted(300));
    }
}
