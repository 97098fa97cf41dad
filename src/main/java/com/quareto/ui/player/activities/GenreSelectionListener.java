/*
 * Loads a selected genre's movie list in two chained pages. onItemSelected records the position,
 * shows the genre name and requests page 1. GenreHolder waits for page 1, then requests page 2 and
 * passes that reply to SeasonLoadObserver, which rebuilds the movies adapter. A page-1 failure
 * shows a toast that includes the error message.
 */
package com.quareto.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quareto.data.model.genres.Genre;

import app.repository.MediaRepository;
import player.GenreHost;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import schedulers.AppSchedulers;
import mainthread.MainScheduler;

public final class GenreSelectionListener implements AdapterView.OnItemSelectedListener {
  public final GenreHost host;
  
  public GenreSelectionListener(GenreHost host) {
    this.host = host;
  }
  
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Set before the cast and the request, so the index is kept even when loading later fails.
    this.host.player.selectedGenrePosition = position;
    // The adapter must supply Genre items, or this cast throws ClassCastException.
    Genre item = (Genre)parent.getItemAtPosition(position);
    int genreId = item.getId();
    String title = item.getName();
    this.host.player.binding.genreTitle.setText(title);
      MediaRepository mediaRepository = this.host.player.mediaRepository;
      String apiKey = this.host.player.settingsManager.getSettings().apiKey;
      // Requests page 1 of the movie list. Network work runs on the io scheduler and callbacks
      // come back on the main thread.
      mediaRepository.api.getGenreMoviesList(Integer.valueOf(genreId), apiKey, 1)
              .subscribeOn(AppSchedulers.io)
              .observeOn(MainScheduler.mainThread())
              .subscribe(new GenreHolder(this, genreId));
    }


  /** Requests the second page of the selected genre once the first page has arrived. */
  public static final class GenreHolder implements Observer
  {
    public final GenreSelectionListener listener;
    /**
     * Lets page 2 ask for the same genre id that page 1 used.
     */
    final int genreId;

    GenreHolder(GenreSelectionListener listener, int genreId) {
      this.listener = listener;
      this.genreId = genreId;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onNext(@NotNull Object data) {
        MediaRepository mediaRepository = listener.host.player.mediaRepository;
        String apiKey = listener.host.player.settingsManager.getSettings().apiKey;
        // Runs once page 1 arrives, without reading its data, and reuses the same scheduler
        // pairing.
        mediaRepository.api.getGenreMoviesList(Integer.valueOf(genreId), apiKey, 2)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SeasonLoadObserver(this));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
      // The title view serves only as a source of Context. If e.getMessage() is null, string
      // concatenation prints "null".
      View anchor = listener.host.player.binding.genreTitle;
      Toast.makeText(anchor.getContext(), "Could not load genre: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}
}
