/*
 * Opens the anime comments dialog on a click. It builds a titleless dialog from the comments
 * layout, ties the dialog's views to the view model's comments for this title, and wires the close
 * button.
 */
package com.google.android.material.snackbar;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.details.CommentsLiveDataObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

/**
 * A click listener that R8 parked in this package. Kind 2 is the anime details screen's comments
 * button: the comments dialog, whose list follows the view model's comments of the anime
 * (CommentsLiveDataObserver, which also arms the dialog's send button).
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final Media media;

    public a_2(int kind, AnimeDetailsActivity activity, Media media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView, since Android throws once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comments);
        activity.relatedAdapter = new AnalyticsTracker();
        RecyclerView list = dialog.findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(activity));
        String id = media.getId();
        // Removing the activity's earlier comments observers first leaves only the observer for
        // this dialog, however often the button is pressed.
        activity.animeViewModel.comments.removeObservers(activity);
        // The media id must be a decimal integer string, or parseInt throws NumberFormatException
        // before any observer is attached.
        activity.animeViewModel.loadComments(Integer.parseInt(id));
        // The observer gets this dialog's views and the id, so it refills this dialog whenever the
        // comments change.
        activity.animeViewModel.comments.observe(activity, new CommentsLiveDataObserver(activity, list,
                (LinearLayout) dialog.findViewById(R.id.no_comment_found), (TextView) dialog.findViewById(R.id.comment_total),
                (FloatingActionButton) dialog.findViewById(R.id.add_comment_btn), (EditText) dialog.findViewById(R.id.comment_message), id));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
