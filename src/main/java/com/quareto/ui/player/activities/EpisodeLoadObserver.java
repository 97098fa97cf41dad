/*
 * Handles the reply to the page-2 episode request that EpisodeHolder starts. When it arrives, it
 * rebuilds the player's episodes adapter, writes the held genre id into the player's genreIdQuery
 * and attaches a switchMap over that query, tied to the player's lifecycle. The response value is
 * never read; only its arrival triggers the work. The subscribe, complete and error callbacks do
 * nothing.
 */
package com.quareto.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import app.ads.PlayerMoviesAdapter2;

import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.g_2;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import player.GenreHost;
import mappers.PlayerMapper;

public final class EpisodeLoadObserver implements Observer {
  /**
   * Gives this observer the genre id and, through its listener, the host whose player gets
   * updated.
   */
  public final EpisodeSelectionListener.EpisodeHolder holder;
  
  public EpisodeLoadObserver(EpisodeSelectionListener.EpisodeHolder holder) {
    this.holder = holder;
  }
  
  @Override
  @SuppressLint("SetTextI18n")
  public final void onNext(@NotNull Object response) {
    GenreHost host1 = holder.listener.host;
    // Each arrival replaces any earlier adapter with a new one built from the player's shared
    // managers and repository.
    host1.player.episodesAdapter = new PlayerMoviesAdapter2(host1.player, host1.player.clickListener, host1.player.authManager, host1.player.settingsManager, host1.player.tokenManager, host1.player.mediaRepository, host1.player.adsManager);
    host1 = holder.listener.host;
    // The id is stored as text, so genre 28 becomes "28" in the query.
    host1.player.genreIdQuery.setValue(String.valueOf(holder.genreId));
    // The mapper is built with mode 2, and observing with the player as lifecycle owner makes
    // delivery follow the player's lifecycle.
    Transformations.switchMap(host1.player.genreIdQuery, new PlayerMapper(host1.player, 2)).observe(host1.player, new g_2(this, 2));
  }
  
  @Override
  public final void onSubscribe(@NotNull Disposable d) {}
  
  @Override
  public final void onComplete() {}
  
  @Override
  public final void onError(@NotNull Throwable e) {}
}
