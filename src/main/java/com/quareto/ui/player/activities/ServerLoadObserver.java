/*
 * Handles the reply to ServerHolder's page-2 request. When it arrives, it rebuilds the player's
 * movieListAdapter, writes the held genre id into genreIdQuery and attaches a switchMap, built
 * with ServerMapper, tied to the player's lifecycle. The response value is not read, and the other
 * callbacks do nothing.
 */
package com.quareto.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import app.ads.PlayerMovieListAdapter;

import com.paypal.pyplcheckout.ui.feature.address.view.customview.a_2;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import player.ServerHost;
import player.ServerMapper;

public final class ServerLoadObserver implements Observer {
  public final ServerSelectionListener.ServerHolder holder;
  
  public ServerLoadObserver(ServerSelectionListener.ServerHolder holder) {
    this.holder = holder;
  }
  
  @Override
  @SuppressLint("SetTextI18n")
  public final void onNext(@NotNull Object response) {
    ServerHost host1 = this.holder.listener.host;
    // Unlike the episodes adapter, this adapter is built without the ads manager.
    host1.player.movieListAdapter = new PlayerMovieListAdapter(host1.player, host1.player.clickListener, host1.player.authManager, host1.player.settingsManager, host1.player.tokenManager, host1.player.mediaRepository);
    host1 = this.holder.listener.host;
    // The id is stored as its decimal string, as in the genre and episode paths.
    host1.player.genreIdQuery.setValue(String.valueOf(this.holder.genreId));
    // ServerMapper takes only the player, and the player is the lifecycle owner of this observer.
    Transformations.switchMap(host1.player.genreIdQuery, new ServerMapper(host1.player)).observe(host1.player, new a_2(this, 5));
  }
  
  @Override
  public final void onSubscribe(@NotNull Disposable d) {}
  
  @Override
  public final void onComplete() {}
  
  @Override
  public final void onError(@NotNull Throwable e) {}
}
