/*
 * A click listener serves two details screens. Kind 0 shows a certification's meaning as a short
 * toast. Any other kind plays a Media's trailer, unless the wifi_check preference is on and the
 * device is on mobile data; in that case a Wi-Fi dialog appears instead. The activity and payload
 * are cast per kind, so they must match the kind given.
 */
package app.details;

import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.certifications.Certification;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.DeviceUtils;

public final class CertificationClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Typed as Parcelable so it can hold either a Certification or a Media.
     */
    public final Parcelable payload;
    public final int kind;

    public CertificationClickListener(AppCompatActivity activity, Parcelable payload, int kind) {
        this.kind       = kind;
        this.activity   = activity;
        this.payload    = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                this.onClick((AnimeDetailsActivity)this.activity, (Certification)this.payload);
                break;
            // Any kind other than 0 takes the trailer path.
            default:
                this.onClick((SerieDetailsActivity)this.activity, (Media)this.payload);
        }
    }
    private void onClick(AnimeDetailsActivity context, Certification certification) {
                Toast.makeText(context.getApplicationContext(), certification.getMeaning(), Toast.LENGTH_SHORT).show();
    }
    private void onClick(SerieDetailsActivity context, Media payload) {
            String name = payload.getName();
            String title = payload.getTitle();
            // The trailer URL is passed to startTrailer as the video id, together with the name
            // and the backdrop path.
            String videoId = payload.getTrailerUrl();
            String backdrop = payload.getBackdropPath();
            // With "wifi_check" enabled, playback on a mobile connection is refused with a dialog
            if (context.sharedPreferences.getBoolean("wifi_check", false) && DeviceUtils.isOnMobileData(context)) {
                AppDialogs.showWifiDialog(context);
            } else {
                AppUtils.startTrailer(context, videoId, name, backdrop, context.settingsManager, null);
            }
    }

}
