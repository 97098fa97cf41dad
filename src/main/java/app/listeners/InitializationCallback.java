/*
 * Ad SDK initialization callback whose onInitializationFinished only reads StreamLoader.counter
 * and takes no other action.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class InitializationCallback implements ApdInitializationCallback {
 @Override
 public final void onInitializationFinished(List list) {
  int i10 = MovieStreamController.StreamLoader.counter;
 }
}
