/*
 * Handles a click on a featured item in the details screen. It first applies a login gate taken
 * from the settings, then asks the media API for the item's stream on the IO scheduler and hands
 * the result to a FeaturedStreamObserver bound to the same holder.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import app.repository.MediaRepository;

import com.quareto.R;
import com.quareto.data.model.featureds.Featured;

public final class FeaturedClickListener implements View.OnClickListener {
    private final DetailsFragment.DetailsItemHolder holder;
    private final Featured featured;

    public FeaturedClickListener(DetailsFragment.DetailsItemHolder holder, Featured featured) {
        this.holder = holder;
        this.featured = featured;
    }

    @Override
    public final void onClick(View view) {
        DetailsFragment.DetailsItemHolder holder = this.holder;
        DetailsFragment fragment = holder.fragment;
        // The stream is blocked only when the setting equals 1 and the user info has no id. Any
        // other setting value lets guests through.
        if (fragment.settingsManager.getSettings().getStreamLoginRequired() == 1 && fragment.authManager.getUserInfo().getId() == null) {
            Toast.makeText(fragment.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaRepository mediaRepository = fragment.mediaRepository;
        // The API takes the id as a string, so a numeric id of 42 is sent as "42".
        String featuredId = String.valueOf(featured.getId());
        String userToken = fragment.settingsManager.getSettings().token;
        // The request is subscribed on the IO scheduler so the network call stays off the UI
        // thread. The chain is then passed through ReactiveUtils.observeOnMain before the observer
        // receives it.
        reactive.ReactiveUtils.observeOnMain(mediaRepository.api
                        .getStream(featuredId, userToken)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                .subscribe(new FeaturedStreamObserver(holder));
    }
}
