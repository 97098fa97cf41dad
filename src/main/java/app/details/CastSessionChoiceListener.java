/*
 * Handles the choice of a quality option in a dialog for one StreamSource. The chosen option's url
 * is cast to a connected Cast session, or else played on the device through the host's local
 * player or stream player, depending on the player mode setting.
 */
package app.details;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;

import app.streams.StreamLink;
import app.streams.StreamSource;

import app.quality.QualityOption;

public final class CastSessionChoiceListener implements DialogInterface.OnClickListener {
    public final QualitySelectListener host;
    public final StreamSource episode;
    public final ArrayList<QualityOption> options;
    public final int index;

    public CastSessionChoiceListener(QualitySelectListener host, StreamSource episode,
                              ArrayList<QualityOption> options, int index) {
        this.host = host;
        this.episode = episode;
        this.options = options;
        this.index = index;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AdController.AdHost vh = this.host.host;
        AdController fragment = vh.fragment;
        // Cast when a session is connected, otherwise play on the device
        CastSession session = androidx.activity.b_2.e(fragment.context);
        // The session can be null; both a null and a disconnected session take the device path.
        if (session != null && session.isConnected()) {
            StreamSource episode = this.episode;
            ArrayList<QualityOption> options1 = this.options;
            // i is the position chosen in the dialog and must be a valid index into options.
            vh.castTo(episode, session, options1.get(i).url);
        } else {
            AdController fragment1 = vh.fragment;
            ApiService apiService = fragment1.settingsManager;
            int mode = apiService.getSettings().getPlayerMode();
            int index = this.index;
            // Mode 1 plays locally with the stored index. Any other mode streams with the
            // episode's first link, which throws IndexOutOfBoundsException when getLinks() is
            // empty.
            if (mode == 1) {
                StreamSource episode = this.episode;
                ArrayList<QualityOption> options1 = this.options;
                vh.playLocal(episode, index, options1.get(i).url);
            } else {
                List<StreamLink> episodeLinks = this.episode.getLinks();
                StreamLink link = episodeLinks.get(0);
                StreamSource episode = this.episode;
                ArrayList<QualityOption> options1 = this.options;
                vh.playStream(index, options1.get(i).url, episode, link);
            }
        }
    }
}
