/*
 * Builds the actions behind a stream-options dialog: each click casts the stored untyped fields to
 * the types its mode expects, runs one action and, except for the report, hides the dialog. The
 * report branch starts a request whose observer is kept in the view model's composite disposable.
 * It does not hide the dialog itself; it passes the dialog to a ReportSubmittedObserver registered
 * on the view model's report live data. The external-app branch sets the shared AppUtils title
 * before building the launch intent.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.viewmodels.AnimeViewModel;

import app.details.ReportSubmittedObserver;
import app.callbacks.ActionHandler;
import app.callbacks.DiscoverSearchCallback;
import app.media.MediaItem2;
import app.misc.ApiConfig;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import reactive.ReactiveUtils;
import app.streams.StreamSource;

import java.util.ArrayList;

/**
 * Mode 0 casts the first stream source, together with the api service. Mode 1 sends the anime
 * details screen's report (the anime's name and the text). Other modes hand a URL to an external video app. The URL constructor always sets
 * mode 2.
 */
public final class ActionDialogListener implements View.OnClickListener {
    public final Object data;
    public final Object target;
    public final Object payload;
    public final Dialog dialog;
    public final int mode;

    /**
     * The urlResponse argument is dropped; only the URL, the movie and the activity reach onClick.
     */
    public ActionDialogListener(Dialog dialog, Media movie, MovieDetailsActivity activity, String url, MediaItem2 urlResponse) {
        this.mode = 2;
        this.target = activity;
        this.data = url;
        this.payload = movie;
        this.dialog = dialog;
    }

    /**
     * For mode 0, pass a CastQualityCallback, the quality option list and the response. For mode
     * 1, pass the AnimeDetailsActivity, its EditText and the episode id string. Other modes expect
     * the movie-activity types.
     */
    public ActionDialogListener(Object activity, Object editText, Object id, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = activity;
        this.data = editText;
        this.payload = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Object data = this.data;
        Object payload = this.payload;
        Object target = this.target;

        switch (this.mode) {
            case 0: {
                CastQualityCallback host = (CastQualityCallback) target;
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) data;
                CommentListResponse response = (CommentListResponse) payload;

                // Reads index 0 of both the option list and the response's sources, so neither may
                // be empty.
                AppUtils.streamSourceInWebCast(host.callback.loader.outer.context,
                        options.get(0).url,
                        (StreamSource) response.getSources().get(0),
                        host.callback.loader.outer.apiService);

                dialog.hide();
                return;
            }
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                EditText editText = (EditText) data;
                String episodeId = (String) payload;

                int flag = AnimeDetailsActivity.NO_FLAGS;
                editText.getText();

                // A report is sent whenever the text is non-null, so empty text is still sent.
                if (editText.getText() != null) {
                    AnimeViewModel viewModel = activity.animeViewModel;
                    String token = activity.settingsProvider.getSettings().token;
                    String comment = editText.getText().toString();

                    // The token is read from the activity's settings at click time, and the report
                    // call is subscribed on AppSchedulers.io before being wrapped by
                    // ReactiveUtils.observeOnMain.
                    io.reactivex.rxjava3.core.Observable request = ReactiveUtils.observeOnMain(
                            viewModel.mediaRepository.api.report(token, episodeId, comment).subscribeOn(schedulers.AppSchedulers.io));

                    observers.ConsumerObserver observer = new observers.ConsumerObserver<>(
                            new DiscoverSearchCallback(viewModel.reportLiveData),
                            new ActionHandler(viewModel)
                    );
                    request.subscribe(observer);
                    // Keeping the observer in the view model's composite disposable ties the
                    // request to that container, so clearing it disposes a report that is still
                    // pending.
                    viewModel.compositeDisposable.add(observer);

                    // A fresh observer is registered on each click, with the activity as lifecycle
                    // owner; the dialog is handed to it rather than hidden here.
                    activity.animeViewModel.reportLiveData.observe(activity, new ReportSubmittedObserver(activity, dialog));
                }
                return;
            }
            default: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                String url = (String) data;
                Media media = (Media) payload;

                int flag = MovieDetailsActivity.DEFAULT_FLAG;

                androidx.lifecycle.p0_2<String> titleLiveData = AppUtils.titleLiveData;
                // A null or empty original title falls back to getName(). AppUtils.currentTitle is
                // static shared state, so the most recent click sets it.
                if (media.getOriginalTitle() == null || media.getOriginalTitle().isEmpty()) {
                    AppUtils.currentTitle = media.getName();
                } else {
                    AppUtils.currentTitle = media.getOriginalTitle();
                }

                // Hands the stream to the Web Video Cast app, with the request headers attached
                Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                launchIntent.setDataAndType(Uri.parse(url), "video/*");
                // setPackage limits the intent to one app; if that app is not installed,
                // startActivity throws ActivityNotFoundException, which is caught below.
                launchIntent.setPackage("com.instantbits.cast.webvideo");

                launchIntent.putExtra("title", AppUtils.currentTitle);
                launchIntent.putExtra("poster", media.getPosterPath());

                Bundle headers = new Bundle();
                headers.putString("User-Agent", ApiConfig.appName);
                headers.putString("Referer", ApiConfig.currentSource);

                // The same header bundle goes under two keys, the platform's HTTP_HEADERS extra
                // and a plain "headers" extra, so a receiver reading either key finds the user
                // agent and referer.
                launchIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                launchIntent.putExtra("headers", headers);
                launchIntent.putExtra("secure_uri", true);

                try {
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    // Falls back to the player's store listing through a market: URI.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    activity.startActivity(marketIntent);
                }

                // The dialog is hidden whether the player launched or the store page was opened.
                dialog.hide();
            }
        }
    }
}
