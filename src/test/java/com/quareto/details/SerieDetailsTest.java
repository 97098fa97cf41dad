package com.quareto.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The series details screen, opened as a home row's tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailsTest extends SignedInTest {

    private SerieDetailsActivity open(String id) {
        Media serie = component.mediaApi.getSerieDetails(id).blockingFirst();
        Intent intent = new Intent(app, SerieDetailsActivity.class).putExtra("movie", serie);
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().visible().get();
        AppDriver.settle(500);
        return details;
    }

    private static String episodes(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.episode_title)).getText());
        }
        return shown.toString();
    }

    @Test
    public void showsTheSeriesAndEachSeasonsEpisodes() {
        openHome();
        SerieDetailsActivity details = open("101");
        assertEquals("Signal Town", details.binding.textSerieTitle.getText().toString());
        assertEquals(2, details.binding.seasonsSpinner.getCount());
        assertEquals("E1 - Static, E2 - Feedback", episodes(details.binding.recyclerViewEpisodes));

        details.binding.seasonsSpinner.setSelection(1);
        AppDriver.settle(300);
        assertEquals("E1 - Relay", episodes(details.binding.recyclerViewEpisodes));
    }
}
