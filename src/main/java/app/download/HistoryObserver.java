/*
 * Updates the resume area of the series details screen whenever the observed History changes,
 * hiding it when there is none. With a history, it shows the title and loads the saved resume
 * point from one of three places. It then rebinds the play button to stream that history.
 */
package app.download;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.streaming.StreamingClickListener;

import androidx.lifecycle.Observer;

import app.details.AnimeObserver;
import mainthread.MainScheduler;
import app.repository.MediaRepository;
import schedulers.AppSchedulers;

public final class HistoryObserver implements Observer {
    public final SerieDetailsActivity activity;
    public final Media media;

    public HistoryObserver(SerieDetailsActivity serieDetailsActivity, Media media) {
        this.activity = serieDetailsActivity;
        this.media = media;
    }

    @Override
    public final void onChanged(Object obj) {
        History history = (History) obj;
        SerieDetailsActivity serieDetailsActivity = this.activity;
        if (history == null) {
            serieDetailsActivity.binding.historyContainer.setVisibility(8);
            return;
        }
        serieDetailsActivity.binding.historyContainer.setVisibility(0);
        serieDetailsActivity.binding.resumeText.setText(history.getTitle());
        // The remote API is used unless local resume is enabled (value 1) and the history has an
        // episode id; local lookups parse that id with Integer.parseInt, which throws on
        // non-numeric text.
        if (serieDetailsActivity.settings.getSettings().getLocalResume() != 1 || history.episodeId == null) {
            MediaRepository mediaRepository = serieDetailsActivity.mediaRepository;
            String id = String.valueOf(history.episodeId);
            String key = serieDetailsActivity.settings.getSettings().key;
            mediaRepository.api.getResumeHistory(id, key).subscribeOn(AppSchedulers.IO).observeOn(MainScheduler.mainThread()).subscribe(new ResumeRemoteObserver(serieDetailsActivity, history));
        } else if (serieDetailsActivity.sharedPreferences.getBoolean("main_account", false)) {
            serieDetailsActivity.mediaRepository.resumeDao.getResume(Integer.parseInt(history.episodeId)).observe(serieDetailsActivity, new AnimeObserver(1, serieDetailsActivity, history));
        } else {
            serieDetailsActivity.mediaRepository.resumeDao.getResumeByProfile(Integer.parseInt(history.episodeId), serieDetailsActivity.settings.getSettings().getProfileMode() == 1 ? serieDetailsActivity.userProvider.getProfile().getId().intValue() : serieDetailsActivity.userProvider.getUserInfo().getId().intValue()).observe(serieDetailsActivity, new ResumeObserver(serieDetailsActivity, history));
        }
        // Set on every change so the button always uses the latest History.
        serieDetailsActivity.binding.playButton.setOnClickListener(new StreamingClickListener(this.activity, this.media, history, 2));
    }
}
