package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

import ke.CommentListResponse;

/**
 * An observer that R8 parked in this package. Kind 3 fills the related-titles row of the movie
 * details screen from the response's list, hiding the row when it is empty.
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
        CommentListResponse response = (CommentListResponse) value;
        MovieDetailsActivity activity = (MovieDetailsActivity) target;
        activity.relatedAdapter.mediaList = response.getMediaList();
        activity.relatedAdapter.notifyDataSetChanged();
        activity.binding.recyclerRelated.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.binding.recyclerRelated.setAdapter(activity.relatedAdapter);
        activity.binding.recyclerRelated.setVisibility(activity.relatedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
