/*
 * Handles clicks whose action is chosen by `kind`, with three untyped slots whose runtime types
 * depend on that kind. Kinds 0 and 3 each queue a background update task on the owning
 * controller's or adapter's CompositeDisposable and then dismiss a dialog. Kind 1 decides how a
 * Media entry in AnimeDetailsActivity is played: directly, through a subscribe dialog with a
 * watch-ad option, or through the premium dialog. That choice uses the media's premium flag, the
 * rewarded-ads setting and the result of lz_2.c on the activity's consentInfo. Kind 2 opens a
 * full-screen bottom dialog listing media for a genre, fed by a LiveData switchMap.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import animes.AnimeListAdapter;
import app.details.AdRewardClickListener;
import app.details.DialogDismissListener;
import app.details.WatchlistClickListener;
import app.listeners2.AnimeUpdateTask;
import app.misc.AppDialogs;
import cast.CastAdapter;
import cast.GenreMediaFunction;
import cast.GenreMediaObserver;
import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.Animes;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.languages.Languages;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.base.BaseActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.AppSchedulers;
import tasks.ObservableTaskBuilder;
import window.WindowUtils;

public final class ActionClickListener6 implements View.OnClickListener {
 /**
  * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value, 3
  * included, takes the default branch, which casts the target to AnimeListAdapter.AnimeViewHolder.
  */
 public final int kind;

public final Object target; // view holder or AnimeDetailsActivity
public final Object item;   // History, String or Animes
public final Object extra;  // Dialog, Media or Languages

 /**
  * Used for the holder-based kinds (0, 2 and 3). Kind 1 needs an AnimeDetailsActivity target,
  * which this parameter type cannot carry, so kind 1 objects come from the constructor at the
  * bottom.
  */
 public ActionClickListener6(RecyclerView.ViewHolder holder, Object item, Object extra, int i10) {
      this.kind = i10;
      this.target = holder;
      this.item = item;
      this.extra = extra;
 }

 @Override
 public final void onClick(View view) {
      Object f = this.extra;
      Object c = this.item;
      Object d = this.target;

      switch (kind) {
           case 0: {
                final MovieStreamController.StreamLoader streamLoader = (MovieStreamController.StreamLoader) d;
                // The task joins the outer controller's CompositeDisposable, so it is disposed
                // together with that controller's other subscriptions. subscribeOn moves the
                // History update off the calling thread, and subscribe() takes no callbacks, so
                // nothing here sees its result. The dialog is dismissed right after queuing and
                // does not wait for the task.
                streamLoader.outer.disposables.add(new ObservableTaskBuilder(new WatchStatusUpdateTask(streamLoader, (History) c)).subscribeOn(AppSchedulers.background).subscribe());
                ((Dialog) f).dismiss();
                break;
           }

           case 1: {
                final int i10 = AnimeDetailsActivity.NO_FLAGS;
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) d;
                animeDetailsActivity.getClass();
                Media media = (Media) f;
                int d_flag = media.getPremium();


                // Premium media with lz_2.c equal to 1 plays at once. The player helper is
                // refreshed before resolveAndPlay, so playback starts from a refreshed helper.
                if (d_flag == 1 && lz_2.c(animeDetailsActivity.consentInfo) == 1) {
                     animeDetailsActivity.playerHelper.refresh();
                     animeDetailsActivity.resolveAndPlay((History) c, media);
                } else {

                     // Non-premium media with rewarded ads enabled and lz_2.c equal to 0 gets the
                     // subscribe dialog. For example, rewardedAdsEnabled=1, premium=0 and lz_2.c=0
                     // skip the first test because premium is not 1, and land here.
                     if (animeDetailsActivity.settingsProvider.getSettings().getRewardedAdsEnabled() == 1 && media.getPremium() != 1
                          && lz_2.c(animeDetailsActivity.consentInfo) == 0) {
                          Dialog dialog = new Dialog(animeDetailsActivity);
                          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                          dialog.setContentView(R.layout.dialog_subscribe);
                          // Back presses and outside taps do not close this dialog. It closes
                          // through its own buttons, with bt_close wired to DialogDismissListener
                          // below.
                          dialog.setCancelable(false);

                          Window window = dialog.getWindow();
                          // These params are edited below, but they take effect only at the
                          // setAttributes call after show(), which applies bottom gravity and full
                          // size to the shown window.
                          WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(window, 0);
                          f_2.e(dialog, layoutParams);

                          layoutParams.gravity = 80; // Bottom gravity
                          layoutParams.width = -1; // MATCH_PARENT
                          layoutParams.height = -1; // MATCH_PARENT


                          View goPro = dialog.findViewById(R.id.text_view_go_pro);
                          goPro.setOnClickListener(new WatchlistClickListener(0, animeDetailsActivity, dialog));


                          dialog.findViewById(R.id.view_watch_ads_to_play)
                                  .setOnClickListener(new AdRewardClickListener(animeDetailsActivity, (History) c, media, dialog, 0));

                          dialog.findViewById(R.id.bt_close)
                                  .setOnClickListener(new DialogDismissListener(dialog, 0));

                          dialog.show();

                          Window show = dialog.getWindow();
                          show.setAttributes(layoutParams);

                     } else if (animeDetailsActivity.settingsProvider.getSettings().getRewardedAdsEnabled() == 0 && media.getPremium() == 0) {
                          animeDetailsActivity.resolveAndPlay((History) c, media);
                     } else if (lz_2.c(animeDetailsActivity.consentInfo) == 1 && media.getPremium() == 0) {
                          animeDetailsActivity.resolveAndPlay((History) c, media);
                     } else {
                          // Every remaining combination ends here. For example, premium=1 with
                          // lz_2.c=0 fails all four tests, as does any premium value other than 0
                          // or 1.
                          AppDialogs.showPremiumDialog(animeDetailsActivity);
                     }
                }
                break;
           }

           case 2: {

                CastAdapter.CastViewHolder castHolder = (CastAdapter.CastViewHolder) d;
                castHolder.getClass();
                // The adapter's context serves both as the dialog's context and, cast to
                // BaseActivity at 151, as the lifecycle owner, so it must be a BaseActivity.
                CastAdapter castAdapter = castHolder.this$0; // Outer class reference

                Dialog dialog = new Dialog(castAdapter.context);
                WindowManager.LayoutParams layoutParams =
                        WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
                f_2.e(dialog, layoutParams);

                layoutParams.gravity = 80; // Bottom gravity
                layoutParams.width = -1; // MATCH_PARENT
                layoutParams.height = -1; // MATCH_PARENT


                RecyclerView rvMoviesGenres = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);

                ((TextView) dialog.findViewById(R.id.movietitle)).setText((String) c);


                MutableLiveData<String> liveData = castAdapter.selectedGenre;
                Languages languages = (Languages) f;
                // The genre id is written before the switchMap is built and observed, so the first
                // observation delivers media for this genre.
                liveData.setValue(String.valueOf(languages.getId()));

                // Each new value of selectedGenre makes switchMap ask GenreMediaFunction for a new
                // source and drop the previous one.
                final LiveData transformed = Transformations.switchMap(liveData, new GenreMediaFunction(castAdapter));

                // The observer is tied to the activity's lifecycle and is removed when the dialog is dismissed.
                final GenreMediaObserver genreObserver = new GenreMediaObserver(castHolder, rvMoviesGenres);
                transformed.observe((BaseActivity) castAdapter.context, genreObserver);
                // Each click builds a new observer on the activity's lifecycle, so without this
                // removal the observers would pile up until the activity is destroyed.
                dialog.setOnDismissListener(dismissed -> transformed.removeObserver(genreObserver));


                dialog.show();
                Window show2 = dialog.getWindow();
                show2.setAttributes(layoutParams);

                // LabeledDialogCloseListener with kind 2 only dismisses, and the dismissal fires
                // the listener above that detaches the genre observer.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new LabeledDialogCloseListener(dialog, 2));

                dialog.show();
                Window show3 = dialog.getWindow();
                show3.setAttributes(layoutParams);
                break;
           }

           // Kind 3 and any unlisted kind reach this branch.
           default: { // case 3
                AnimeListAdapter.AnimeViewHolder animeHolder = (AnimeListAdapter.AnimeViewHolder) d;
                CompositeDisposable compositeDisposable = animeHolder.this$0.disposables;
                // Same pattern as kind 0, but the update uses the Animes item and is tracked by
                // the list adapter's disposables.
                compositeDisposable.add(new ObservableTaskBuilder(new AnimeUpdateTask(animeHolder, (Animes) c)).subscribeOn(AppSchedulers.background).subscribe());
                ((Dialog) f).dismiss();
                break;
           }
      }
 }

 /**
  * Fixes kind to 1 for the AnimeDetailsActivity playback branch. The arguments come in a different
  * order from the other constructor.
  */
 public ActionClickListener6(History item, Media extra, AnimeDetailsActivity target) {
      this.kind = 1;
      this.target = target;
      this.extra = extra;
      this.item = item;
 }
}
