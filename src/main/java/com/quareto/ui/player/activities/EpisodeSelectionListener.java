/*
 * Loads a selected genre's episode list in two chained pages. onItemSelected records the position,
 * shows the genre name and requests page 1. EpisodeHolder waits for page 1, then requests page 2
 * and hands that reply to EpisodeLoadObserver, which updates the player. Both requests run on the
 * io scheduler and deliver on the main thread.
 */
package com.quareto.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import android.util.Log;

import com.quareto.data.model.genres.Genre;

import app.repository.MediaRepository;
import player.GenreHost;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import schedulers.AppSchedulers;
import mainthread.MainScheduler;

public final class EpisodeSelectionListener implements AdapterView.OnItemSelectedListener {
  public final GenreHost host;
  
  public EpisodeSelectionListener(GenreHost host) {
    this.host = host;
  }
  
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Stored before the request, so the player keeps the chosen index even if loading fails.
    this.host.player.selectedGenrePosition = position;
    // The spinner's adapter must hold Genre items; any other type makes this cast throw
    // ClassCastException.
    Genre item = (Genre)parent.getItemAtPosition(position);
    int genreId  = item.getId();
    String title = item.getName();
    this.host.player.binding.genreTitle.setText(title);
      MediaRepository mediaRepository = this.host.player.mediaRepository;
      String apiKey = this.host.player.settingsManager.getSettings().apiKey;
      // Requests page 1. subscribeOn moves the network call to the io scheduler, and observeOn
      // returns callbacks to the main thread, where the observers touch views.
      mediaRepository.api.getGenreEpisodesList(Integer.valueOf(genreId), apiKey, 1)
              .subscribeOn(AppSchedulers.io)
              .observeOn(MainScheduler.mainThread())
              .subscribe(new EpisodeHolder(this, genreId));
    }


  /** Requests the second page of the selected genre once the first page has arrived. */
  public static final class EpisodeHolder implements Observer
  {
    public final EpisodeSelectionListener listener;
    /**
     * Carried from the selection so that page 2 asks for the same genre as page 1.
     */
    final int genreId;

    EpisodeHolder(EpisodeSelectionListener listener, int genreId) {
      this.listener = listener;
      this.genreId = genreId;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onNext(@NotNull Object data) {
        MediaRepository mediaRepository = listener.host.player.mediaRepository;
        // The API key is read from settings again here, so page 2 uses whatever key the settings
        // hold at that moment.
        String apiKey = listener.host.player.settingsManager.getSettings().apiKey;
        // Only the arrival of page 1 matters; its data is not read before page 2 is requested.
        mediaRepository.api.getGenreEpisodesList(Integer.valueOf(genreId), apiKey, 2)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new EpisodeLoadObserver(this));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
      // The holder has no Context of its own, so the toast borrows the title view's context after
      // the error is logged with its throwable.
      Log.e("EpisodeSelectionListener", "Episode list request failed", e);
      Toast.makeText(listener.host.player.binding.genreTitle.getContext(),
              "Unable to load episodes", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Clearing the selection changes nothing, and the last loaded list stays.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}
}
