/*
 * Observes a Resume value and updates the resume progress bar and time text in an episode row's
 * EpisodeItemBinding. The bar is reset to 0 and both views are hidden when the Resume is null, has
 * no episode id or position, belongs to another episode, or comes from another device. When it
 * matches, the bar shows position as a percentage of duration.
 */
package app.details;

import androidx.lifecycle.Observer;
import app.misc.AppUtils;
import com.criteo.publisher.r0_2;
import com.quareto.data.model.media.Resume;
import databinding.EpisodeItemBinding;
import app.streams.StreamSource;

public final class ResumeProgressObserver2 implements Observer {
    public final AdController.AdHost holder;
    public final StreamSource mediaItem;
    public ResumeProgressObserver2(AdController.AdHost adHost, StreamSource streamSource) {
        this.holder = adHost;
        this.mediaItem = streamSource;
    }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resume resume = (Resume) obj;
        AdController.AdHost adHost = this.holder;
        EpisodeItemBinding binding = adHost.binding;
        if (resume == null) {
            binding.resumeProgressBar.setProgress(0);
            // 8 is View.GONE, so the hidden views also give up their layout space.
            binding.resumeProgressBar.setVisibility(8);
            binding.resumeTimeText.setVisibility(8);
            return ;
        }
        // The episode id is a String, and the source id is turned into one with String.valueOf, so
        // "42" matches id 42.
        String x = resume.getEpisodeId();
        StreamSource streamSource = this.mediaItem;
        // Progress is shown only for this episode and this device
        if (x != null && resume.getPosition() != null && resume.getEpisodeId().equals(String.valueOf(streamSource.getId())) && AppUtils.getDeviceId(adHost.controller.context).equals(resume.getDeviceId())) {
            // Example: position 1200 and duration 4800 give 1200 * 100.0 / 4800 = 25.0, which
            // shows as 25. The 100.0 keeps the division in double, and a zero duration gives NaN
            // or Infinity, which (int) turns into 0 or Integer.MAX_VALUE.
            double doubleValue = (resume.getPosition().intValue() * 100.0d) / resume.getDuration().intValue();
            // 0 is View.VISIBLE, which reverses the GONE set on the reset paths.
            binding.resumeProgressBar.setVisibility(0);
            binding.resumeProgressBar.setProgress((int) doubleValue);
            binding.resumeTimeText.setText(AppUtils.formatDuration(r0_2.b(resume, resume.getDuration()), true));
            return ;
        }
        binding.resumeProgressBar.setProgress(0);
        binding.resumeProgressBar.setVisibility(8);
        binding.resumeTimeText.setVisibility(8);
    }
}
