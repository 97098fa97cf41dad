package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.details.AdController;
import app.details.ResumeAnimeCallback;
import app.details.ResumeProgressUpdater;

import com.quareto.data.model.media.Resume;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import ke.CommentListResponse;

/**
 * An observer that R8 parked in this package. Kind 1 shows an anime episode's resume record, as
 * the server keeps it once the user is back from watching (ResumeAnimeCallback), on the episode's
 * row of the anime screen. Kind 3 fills the related-titles row of the movie details screen from the
 * response's list, hiding the row when it is empty.
 */
public final class g_2 implements Observer<Object> {

    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            ResumeAnimeCallback callback = (ResumeAnimeCallback) target;
            Resume resume = value == null ? new Resume() : (Resume) value;
            RecyclerView episodes = callback.activity.binding.recyclerViewEpisodes;
            for (int i = 0; i < episodes.getChildCount(); i++) {
                AdController.AdHost host = (AdController.AdHost) episodes.getChildViewHolder(episodes.getChildAt(i));
                if (host.episode != null && String.valueOf(host.episode.getId()).equals(callback.id)) {
                    new ResumeProgressUpdater(host, host.episode).onNext(resume);
                }
            }
            return;
        }
        CommentListResponse response = (CommentListResponse) value;
        MovieDetailsActivity activity = (MovieDetailsActivity) target;
        activity.relatedAdapter.mediaList = response.getMediaList();
        activity.relatedAdapter.notifyDataSetChanged();
        activity.binding.recyclerRelated.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.binding.recyclerRelated.setAdapter(activity.relatedAdapter);
        activity.binding.recyclerRelated.setVisibility(activity.relatedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
