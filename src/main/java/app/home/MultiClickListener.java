/*
 * Handles a click by running one of four actions chosen by kind. Kind 0 clears watch history and
 * saved resume data from the home fragment. Kind 1 requests a stream for a featured row on a
 * details list. Kind 2 opens a review dialog on the movie details screen. Every other kind opens a
 * report dialog for a series episode. Target and payload are cast to the types each branch
 * expects, so a mismatch throws ClassCastException.
 */
package app.home;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.actions.RepositoryAction;
import app.details.DetailsDismissClickListener;
import app.download.ReportSubmitClickListener;
import app.listeners2.DetailsFragment;
import app.listeners2.DetailsObserver;
import app.misc.AppUtils;
import app.misc.SeriesDialogClickListener;
import app.moviedetails.ads.DialogDismissListener;
import app.moviedetails.ads.RatingDialogClickListener;
import app.moviedetails.ads.SeekBarSumLabelUpdaterA;
import app.moviedetails.ads.SeekBarSumLabelUpdaterB;
import app.moviedetails.ads.SeekBarSumLabelUpdaterC;
import app.moviedetails.ads.SeekBarSumLabelUpdaterD;
import window.WindowUtils;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.featureds.Featured;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.streaming.DialogDismissClickListener;
import com.quareto.ui.viewmodels.MoviesListViewModel;
import com.xw.repo.BubbleSeekBar;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch; any value other than 0, 1 or 2 goes to the series report dialog.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        final Object $col0 = this.payload;
        final Object $col1 = this.target;
        switch (this.kind) {
            case 0:
                HomeFragment2 homeFragmentx = (HomeFragment2) $col1;

                // History is cleared on the view model first; the repository work below then runs
                // separately on a background thread.
                homeFragmentx.moviesViewModel.clearHistory();
                MoviesListViewModel viewModel = homeFragmentx.moviesViewModel;
                logging.Logger2.log.e("Resume has been cleared...", new Object[0]);
                // Clear the saved resume positions
                io.reactivex.rxjava3.disposables.Disposable disposable = io.reactivex.rxjava3.core.Completable.fromAction(new RepositoryAction(viewModel.mediaRepository, 0)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                // Adding the subscription to the view model's composite means that disposing the
                // composite also cancels this work if it is still running.
                viewModel.compositeDisposable.add(disposable);
                // The message and the dismissal happen at once, without waiting for the background
                // clear to finish.
                AppUtils.showMessage(homeFragmentx.requireActivity(), homeFragmentx.requireActivity().getString(R.string.history_cleared));
                ((Dialog) $col0).dismiss();

                return;
            case 1: {
                DetailsFragment.DetailsItemHolder holder = (DetailsFragment.DetailsItemHolder) $col1;
                DetailsFragment fragment = holder.fragment;

                // Login is required only when the setting equals 1 and the user's token is null.
                // In that case a toast is shown and no request is made; any other setting value
                // lets the request go ahead.
                if (holder.fragment.settingsManager.getSettings().getStreamLoginRequired() == 1 && holder.fragment.authManager.getUserInfo().getToken() == null) {
                    Toast.makeText(holder.fragment.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else {
                    Featured featured = (Featured) $col0;

                    // Sends the featured item's id as a string with the settings' request key,
                    // subscribes on io through ReactiveUtils.wrap, and delivers the result to a
                    // DetailsObserver for this row.
                    reactive.ReactiveUtils.wrap(fragment.mediaRepository.api.getMediaStream(String.valueOf(featured.getId()), fragment.settingsManager.getSettings().getRequestKey()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())).subscribe(new DetailsObserver(holder));
                }

                return;
            }
            case 2: {
                MovieDetailsActivity activity = (MovieDetailsActivity) $col1;

                // Reviews need a logged-in user; a null token only shows a toast.
                if (activity.authManager.getUserInfo().getToken() == null) {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                } else {
                    Media media = (Media) $col0;

                    Dialog dialog = new Dialog(activity);

                    // Window features must be requested before setContentView, so this order is
                    // required.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_review);
                    dialog.setCancelable(true);

                    Window window = dialog.getWindow();

                    WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(window, 0);
                    com.facebook.appevents.f_2.e(dialog, wlp);

                    // Bottom gravity with match-parent width and height makes the dialog fill the
                    // window.
                    wlp.gravity = Gravity.BOTTOM;
                    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    final TextView userRating = (TextView) dialog.findViewById(R.id.userRating);
                    final BubbleSeekBar storySeekbar = (BubbleSeekBar) dialog.findViewById(R.id.storySeekbar);
                    final BubbleSeekBar caractersSeekbar = (BubbleSeekBar) dialog.findViewById(R.id.caractersSeekbar);
                    final BubbleSeekBar mottionsdesginSeekbar = (BubbleSeekBar) dialog.findViewById(R.id.mottionsdesginSeekbar);
                    final BubbleSeekBar musicSeekbar = (BubbleSeekBar) dialog.findViewById(R.id.musicSeekbar);

                    // The motion-design bar is hidden but is still passed to every updater and to
                    // the rating listener below.
                    mottionsdesginSeekbar.setVisibility(View.GONE);

                    TextView bTitle = dialog.findViewById(R.id.movietitle);

                    bTitle.setText(media.getTitle());
                    // Each of the four bars gets its own updater, and every updater receives the
                    // userRating label and all four bars.
                    storySeekbar.setOnProgressChangedListener(new SeekBarSumLabelUpdaterA(userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));
                    caractersSeekbar.setOnProgressChangedListener(new SeekBarSumLabelUpdaterB(userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));
                    mottionsdesginSeekbar.setOnProgressChangedListener(new SeekBarSumLabelUpdaterC(userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));
                    musicSeekbar.setOnProgressChangedListener(new SeekBarSumLabelUpdaterD(userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));

                    Button vrt = (Button) dialog.findViewById(R.id.view_report);


                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog, 2));
                    // The submit button gets the activity, the media, all four bars and the
                    // dialog.
                    vrt.setOnClickListener(new RatingDialogClickListener(activity, media, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar, dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(wlp);
                    // A view holds one click listener, so this replaces the
                    // DetailsDismissClickListener set on the same button above.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(wlp);
                }

                return;
            }
            default: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) $col1;
                Media episode = (Media) $col0;

                // The episode name and poster path are read once here and reused for the title,
                // the image and the report listener.
                final String episode2 = episode.getName();
                final String logo = episode.getPosterPath();
                Dialog dialog = new Dialog(serieDetailsActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                // Not cancelable, so the back key does not close the dialog; only its buttons do.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();

                WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(window, 0);
                com.facebook.appevents.f_2.e(dialog, wlp);

                wlp.gravity = Gravity.BOTTOM;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

                final EditText et_post = (EditText) dialog.findViewById(R.id.et_post);

                TextView bTitle = dialog.findViewById(R.id.movietitle);
                ImageView imageSlider = (ImageView) dialog.findViewById(R.id.image_movie_poster);

                bTitle.setText(episode2);
                // Loads the poster path into the dialog's image view using the activity as
                // context.
                AppUtils.loadImage(serieDetailsActivity, logo, imageSlider);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 2));
                // The submit button gets the activity, the text field, the episode name and the
                // dialog.
                dialog.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitClickListener(serieDetailsActivity, et_post, episode2, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(wlp);
                // This replaces the DialogDismissClickListener set on the same close button above.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new SeriesDialogClickListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(wlp);
                return;
            }
        }
    }
}
