/*
 * Handles the reply to GenreHolder's page-2 movie request. Its arrival alone, without reading the
 * response, rebuilds the player's movies adapter, writes the genre id into genreIdQuery and
 * attaches a switchMap over that query, tied to the player's lifecycle. The other callbacks do
 * nothing.
 */
package com.quareto.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import app.ads.PlayerMoviesAdapter;
import mappers.PlayerMapper;

import com.paypal.pyplcheckout.ui.feature.home.customviews.e0_2;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import player.GenreHost;

public final class SeasonLoadObserver implements Observer {
  public final GenreSelectionListener.GenreHolder holder;
  
  public SeasonLoadObserver(GenreSelectionListener.GenreHolder holder) {
    this.holder = holder;
  }
  
  @Override
  @SuppressLint("SetTextI18n")
  public final void onNext(@NotNull Object response) {
    GenreHost host1 = this.holder.listener.host;
    // Each arrival replaces the previous movies adapter with a new one built from the player's
    // shared services.
    host1.player.moviesAdapter = new PlayerMoviesAdapter(host1.player, host1.player.clickListener, host1.player.authManager, host1.player.settingsManager, host1.player.tokenManager, host1.player.mediaRepository);
    host1 = this.holder.listener.host;
    // The genre id is written as text; for example, 35 becomes "35".
    host1.player.genreIdQuery.setValue(String.valueOf(this.holder.genreId));
    // The mapper uses mode 1, unlike the episode path's mode 2, and the player acts as lifecycle
    // owner for the observer.
    Transformations.switchMap(host1.player.genreIdQuery, new PlayerMapper(host1.player, 1)).observe(host1.player, new e0_2(this, 3));
  }
  
  @Override
  public final void onSubscribe(@NotNull Disposable d) {}
  
  @Override
  public final void onComplete() {}
  
  @Override
  public final void onError(@NotNull Throwable e) {}
}
