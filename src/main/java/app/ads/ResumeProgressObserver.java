/*
 * Shows resume progress on an episode row when resume data arrives. A record that matches this
 * stream's id and this device shows a percentage bar and the formatted remaining time; anything
 * else hides both. The binding and context come through the ServerPickListener holder, and the id
 * comes from the StreamSource given at construction.
 */
package app.ads;

import androidx.lifecycle.Observer;

import app.databinding.RowPlayerEpisodeBinding;
import app.misc.AppUtils;
import app.streams.StreamSource;

import com.quareto.data.model.media.Resume;

public final class ResumeProgressObserver implements Observer {
    public final AdController2.ServerPickListener holder;
    public final StreamSource media;


    public ResumeProgressObserver(AdController2.ServerPickListener mediaViewHolder, StreamSource request) {
        this.holder = mediaViewHolder;
        this.media = request;
    }

    @Override
    public final void onChanged(Object obj) {
        Resume resume = (Resume) obj;
        AdController2.ServerPickListener mediaViewHolder = this.holder;
        RowPlayerEpisodeBinding binding = mediaViewHolder.binding;
        if (resume != null) {
            // The record needs a tmdb id and a resume position. Its tmdb id must equal the source
            // id as text, and its device id must equal this device's; any miss hides the views.
            if (resume.getTmdbId() == null || resume.getResumePosition() == null ||
                    !resume.getTmdbId().equals(String.valueOf(this.media.getId())) ||
                    !AppUtils.getDeviceId(mediaViewHolder.controller.context).equals(resume.getDeviceId())) {
                binding.resumeProgressBar.setProgress(0);
                // 8 is View.GONE, and 0 below is View.VISIBLE.
                binding.resumeProgressBar.setVisibility(8);
                binding.timeRemaining.setVisibility(8);
                return;
            }
            // Percent of the movie watched: position 1800 of duration 7200 gives 25.0, shown as
            // 25. getMovieDuration() must be non-null here.
            double intValue = (resume.getResumePosition().intValue() * 100.0) / resume.getMovieDuration().intValue();

            binding.resumeProgressBar.setVisibility(0);
            binding.resumeProgressBar.setProgress((int) intValue);

            // The text is formatDuration applied to what r0_2.b returns for the resume and its
            // duration.
            binding.timeRemaining.setText(AppUtils.formatDuration(com.criteo.publisher.r0_2.b(resume, resume.getMovieDuration()), true));
            return;
        }
        // A null record resets the views in the same way as a mismatch.
        binding.resumeProgressBar.setProgress(0);
        binding.resumeProgressBar.setVisibility(8);
        binding.timeRemaining.setVisibility(8);
    }
}
