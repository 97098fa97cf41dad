/*
 * Builds and shows the movie details screen's comments dialog on each click. A new list adapter is
 * made and stored on the activity before the list uses it. The title's comments are then fetched
 * from the server on the io scheduler and handed on the main thread to CommentsObserver, together
 * with the dialog's empty-state view, count label, send button, message field, title id and list.
 */
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.moviedetails.ads.CommentsObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * A click listener that R8 parked in this package. Kind 1 is the movie details screen's comments
 * button: the comments dialog, its list loaded from the server and rendered by CommentsObserver,
 * which also arms the dialog's send button.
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
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comments);
        // Each click replaces the adapter an earlier dialog left on the activity, so this dialog's
        // list has its own adapter.
        activity.analyticsTracker = new AnalyticsTracker();
        RecyclerView list = dialog.findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(activity.analyticsTracker);
        String id = media.getId();
        // Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
        // made; the access token comes from the settings.
        activity.mediaRepository.api.getMovieComments(Integer.parseInt(id), activity.settings.getSettings().accessToken)
                .subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread())
                .subscribe(new CommentsObserver(activity, (LinearLayout) dialog.findViewById(R.id.no_comment_found),
                        (TextView) dialog.findViewById(R.id.comment_total), (FloatingActionButton) dialog.findViewById(R.id.add_comment_btn),
                        (EditText) dialog.findViewById(R.id.comment_message), id, list));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        // The dialog appears at once, before the request answers; CommentsObserver fills it in
        // later.
        dialog.show();
    }
}
