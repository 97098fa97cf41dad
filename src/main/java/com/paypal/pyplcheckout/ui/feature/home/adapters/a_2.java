package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import mainthread.MainScheduler;

/**
 * A click listener that R8 parked in this package. Kind 1 is the movie details screen's report
 * button: it asks for a message and sends it with the title's name to the server.
 */
public final class a_2 implements View.OnClickListener {

    public final int kind;
    public final MovieDetailsActivity activity;
    public final Media media;

    public a_2(int kind, MovieDetailsActivity activity, Media media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        EditText message = new EditText(activity);
        new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                .setTitle(media.getTitle())
                .setView(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.mediaRepository.api
                        .sendReport(media.getTitle(), message.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(sent -> Toast.makeText(activity, android.R.string.ok, Toast.LENGTH_SHORT).show(),
                                error -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
