/*
 * Loads a popular-movies list for a selected category in two chained pages. onItemSelected shows
 * the category name in categoryTitle and requests page 1. ServerHolder then requests page 2 and
 * passes that reply to ServerLoadObserver. Both requests run on the io scheduler and deliver on
 * the main thread, and a page-1 failure shows a fixed toast.
 */
package com.quareto.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quareto.data.model.genres.Genre;

import app.repository.MediaRepository;
import player.ServerHost;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import schedulers.AppSchedulers;
import mainthread.MainScheduler;

public final class ServerSelectionListener implements AdapterView.OnItemSelectedListener {
  public final ServerHost host;
  
  public ServerSelectionListener(ServerHost host) {
    this.host = host;
  }
  
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The cast runs before the position is stored, so a non-Genre item throws and leaves
    // selectedGenrePosition unchanged.
    Genre item = (Genre)parent.getItemAtPosition(position);
    int genreId = item.getId();
    String title = item.getName();
    this.host.player.selectedGenrePosition = position;
      // The name goes to categoryTitle, not genreTitle as in the other selection listeners.
      this.host.player.binding.categoryTitle.setText(title);
      MediaRepository mediaRepository = this.host.player.mediaRepository;
      String apiKey = this.host.player.settingsManager.getSettings().apiKey;
      // Requests page 1 of the popular list, keyed by the selected item's id.
      mediaRepository.api.getPopularMoviesList(Integer.valueOf(genreId), apiKey, 1)
              .subscribeOn(AppSchedulers.io)
              .observeOn(MainScheduler.mainThread())
              .subscribe(new ServerHolder(this, genreId));
  }

  /** Requests the second page of the selected genre once the first page has arrived. */
  public static final class ServerHolder implements Observer
  {
      public final ServerSelectionListener listener;
      /**
       * Lets the page-2 request reuse the id chosen in onItemSelected.
       */
      final int genreId;

      ServerHolder(ServerSelectionListener listener, int genreId) {
          this.listener = listener;
          this.genreId = genreId;
      }

      @Override
      @SuppressLint("SetTextI18n")
      public final void onNext(@NotNull Object data) {
          MediaRepository mediaRepository = listener.host.player.mediaRepository;
          String apiKey = listener.host.player.settingsManager.getSettings().apiKey;
          // Runs after page 1 arrives, without reading its data, and asks for page 2 with the
          // current settings key.
          mediaRepository.api.getPopularMoviesList(Integer.valueOf(genreId), apiKey, 2)
                  .subscribeOn(AppSchedulers.io)
                  .observeOn(MainScheduler.mainThread())
                  .subscribe(new ServerLoadObserver(this));
      }

      @Override
      public final void onSubscribe(@NotNull Disposable d) {
      }

      @Override
      public final void onComplete() {
      }

      @Override
      public final void onError(@NotNull Throwable e) {
          // The category title view supplies the Context; the message does not include the error's
          // text.
          Toast.makeText(listener.host.player.binding.categoryTitle.getContext(),
                  "Could not load the list", Toast.LENGTH_SHORT).show();
      }
  }
  
  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}
}
