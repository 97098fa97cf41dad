/*
 * RxJava observer that receives a Resume record and shows watch progress on an episode row. The
 * progress bar and remaining time appear only when the resume has a position, a user is signed in
 * with an id, that id matches the resume's user id, and the device id matches this device. In
 * every other case, and on error, only the remaining-time text is hidden. onSubscribe and
 * onComplete do nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.quareto.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import app.misc.AppUtils;
import app.databinding.ItemVideoEpisodeBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class ResumeObserver implements Observer {
 public final MovieStreamController.StreamLoader holder;

 public ResumeObserver(MovieStreamController.StreamLoader holder) {
  this.holder = holder;
 }

 @Override
 @SuppressLint("TimberArgCount")
 public final void onNext(@NotNull Object value) {
  Resume resume = (Resume) value;

  Integer t10 = resume.getPosition();
  MovieStreamController.StreamLoader streamLoader = this.holder;
  // getUserInfo().getId() is checked for null before it is unboxed by intValue() on the next test.
  if (t10 != null && streamLoader.outer.authManager.getUserInfo().getId() != null) {

   MovieStreamController movieStreamController = streamLoader.outer;
   if (movieStreamController.authManager.getUserInfo().getId().intValue() == resume.getUserId()) {
    // Compares the stored device id with this device's id through equals, so getDeviceId() on the
    // resume must be non-null.
    if (resume.getDeviceId().equals(AppUtils.getDeviceId(movieStreamController.context))) {
     // Percentage watched, computed in double. For example, position 1800 and duration 3600 give
     // 50.0, which sets the bar to 50. A zero duration gives Infinity, which the int cast turns
     // into Integer.MAX_VALUE, and a null duration throws on unboxing.
     double progress = ((double) resume.getPosition().intValue() * 100.0) / resume.getDuration().intValue();

     ItemVideoEpisodeBinding a2 = streamLoader.binding;
     a2.progressLayout.setVisibility(View.VISIBLE);
     a2.progressBar.setProgress((int) progress);

     long duration = com.criteo.publisher.r0_2.b(resume, resume.getDuration().intValue());

     a2.timeRemaining.setText(AppUtils.formatDuration(duration, true));
     // Returning here keeps the remaining-time text visible. Every other path falls through to the
     // line that hides it.
     return;
    }
   }
  }
  // Reached on a null position, no signed-in user id, a different user or a different device. Only
  // timeRemaining is hidden, and progressLayout is left as it was.
  streamLoader.binding.timeRemaining.setVisibility(View.GONE);
 }

 @Override
 public final void onSubscribe(@NotNull Disposable disposable) {
 }

 @Override
 public final void onComplete() {
 }

 @SuppressLint("ClickableViewAccessibility")
 @Override
 public final void onError(@NotNull Throwable error) {
  // A failed lookup gets the same treatment as a non-matching resume.
  this.holder.binding.timeRemaining.setVisibility(View.GONE);
 }
}
