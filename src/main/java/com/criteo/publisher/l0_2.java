package com.criteo.publisher;

import android.view.View;

import com.quareto.ui.search.DiscoverFragment;

import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger2;

/**
 * Error handlers of the app's streams (R8 lambdas parked in this package); kind selects the
 * owner. 3: the search screen's query stream, which stops the progress and shows no results.
 */
public final class l0_2 implements Consumer<Throwable> {

    public final Object owner;
    public final int kind;

    public l0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 3: {
                DiscoverFragment fragment = (DiscoverFragment) owner;
                Logger2.log.e("In onError()%s", error.getMessage());
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.searchRecyclerView.setVisibility(View.GONE);
                fragment.binding.noResults.setVisibility(View.VISIBLE);
                return;
            }
            default:
                throw new IllegalStateException("No error handler of kind " + kind);
        }
    }
}
