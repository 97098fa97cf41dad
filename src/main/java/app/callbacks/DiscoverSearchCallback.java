package app.callbacks;

import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.quareto.data.model.report.Report;
import com.quareto.ui.search.AdapterSuggestionSearch;
import com.quareto.ui.search.DiscoverFragment;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

import reactive.QueuedTask;
import reactive.ValueConsumer;

import app.misc.ViewAnimations;

/**
 * Each method casts target to its own type, so an instance works only for the callback it was
 * created for.
 */
public final class DiscoverSearchCallback implements ValueConsumer, DaemonRequest.Callback, AdapterSuggestionSearch.OnItemClickListener, QueuedTask, com.stripe.android.stripe3ds2.views.e_2.a_2 {
    public final Object target;

    public DiscoverSearchCallback(Object obj) {
        this.target = obj;
    }

    /**
     * Sets the chosen suggestion as the search text first, then collapses the panel and hides the
     * keyboard before subscribing to input again.
     */
    @Override
    public final void onItemClick(String query) {
        DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
        discoverFragment.binding.searchField.setText(query);
        ViewAnimations.collapse(discoverFragment.binding.suggestionPanel);
        discoverFragment.hideKeyboardAndSuggestions();
        discoverFragment.subscribeToSearchInput();
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        ((androidx.lifecycle.p0_2) this.target).postValue((Report) obj);
    }

    @Override // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        ContextChooseDialog.a((ContextChooseDialog) this.target, graphResponse);
    }

    @Override // reactive.QueuedTask
    public final void run() {
        EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
        // Persists the activity's current media through the repository.
        episodeDetailsActivity.repository.handleMedia(episodeDetailsActivity.media);
    }
}
