/*
 * Opens one of two full-screen bottom dialogs of paged content from the home fragment: action 0
 * shows the streaming list, and any other value shows the latest-episodes list. Each branch
 * inflates the same genres layout, sets the title, writes a key into the streaming genres view
 * model's shared genres LiveData, and builds a paged LiveData from it with a factory. That
 * LiveData is observed against the fragment's view lifecycle. The observer is removed when the
 * dialog is dismissed, and the close button gets a DialogCloseClickListener.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.p1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StreamingDataSourceFactory;
import app.callbacks.StreamingGenresPagedFactory;
import androidx.paging.PagedList;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.ui.viewmodels.StreamingGenresViewModel;

public final class GenresDialogClickListener implements View.OnClickListener {

    // Selects which of the dialogs below is opened.
    public final int action;

    public final HomeFragment2 fragment;

    public GenresDialogClickListener(HomeFragment2 homeFragment2, int action) {
        this.action = action;
        this.fragment = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment2 homeFragment2 = this.fragment;
        switch (this.action) {
            case 0:
                PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
                homeFragment2.getClass();
                // The dialog takes the activity as its context; requireActivity throws
                // IllegalStateException if the fragment is not attached.
                Dialog dialog = new Dialog(homeFragment2.requireActivity());
                // The layout params are taken from the dialog's window after the layout is set;
                // they are edited below and applied only after show.
                WindowManager.LayoutParams attributesLayoutParams = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
                f_2.e(dialog, attributesLayoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window from the bottom edge.
                attributesLayoutParams.gravity = 80;
                attributesLayoutParams.width = -1;
                attributesLayoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(homeFragment2.requireActivity().getString(R.string.streaming_home));
                // Both branches share this genres LiveData; each writes its own key into it before
                // building its paged list.
                homeFragment2.streamingGenresViewModel.genres.setValue("streaming");
                StreamingGenresViewModel streamingGenresViewModel = homeFragment2.streamingGenresViewModel;
                final LiveData moviesLiveData = p1_2.a(streamingGenresViewModel.genres, new StreamingGenresPagedFactory(streamingGenresViewModel));
                final MoviesObserver moviesObserver = new MoviesObserver(homeFragment2, recyclerView);
                // Tying the observer to the view lifecycle drops it when the fragment's view is
                // destroyed, even if the dialog is still open.
                moviesLiveData.observe(homeFragment2.getViewLifecycleOwner(), moviesObserver);
                // Removing the observer on dismiss stops a closed dialog's recycler view from
                // being rebound when the data changes later.
                dialog.setOnDismissListener(d -> moviesLiveData.removeObserver(moviesObserver));
                dialog.show();
                // Attributes are set after show so that the edited gravity and size apply to the
                // window being shown.
                dialog.getWindow().setAttributes(attributesLayoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(attributesLayoutParams);
                return;
            default:
                // This branch follows the same steps as action 0, but uses the "seriesEpisodesAll"
                // key, StreamingDataSourceFactory and a two-column grid observer.
                PagedList.Config adRequestConfig22 = HomeFragment2.adRequestConfig;
                homeFragment2.getClass();
                Dialog dialog2 = new Dialog(homeFragment2.requireActivity());
                WindowManager.LayoutParams attributesLayoutParams2 = WindowUtils.createLayoutParams(gy_2.c(dialog2, 1, R.layout.dialog_movies_by_genres, false), 0);
                f_2.e(dialog2, attributesLayoutParams2);
                attributesLayoutParams2.gravity = 80;
                attributesLayoutParams2.width = -1;
                attributesLayoutParams2.height = -1;
                RecyclerView recyclerView2 = (RecyclerView) dialog2.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog2.findViewById(R.id.movietitle)).setText(homeFragment2.requireActivity().getString(R.string.latest_episodes));
                homeFragment2.streamingGenresViewModel.genres.setValue("seriesEpisodesAll");
                StreamingGenresViewModel streamingGenresViewModel2 = homeFragment2.streamingGenresViewModel;
                final LiveData episodesLiveData = p1_2.a(streamingGenresViewModel2.genres, new StreamingDataSourceFactory(streamingGenresViewModel2));
                final GridObserverTwoColumns gridObserver = new GridObserverTwoColumns(homeFragment2, recyclerView2);
                episodesLiveData.observe(homeFragment2.getViewLifecycleOwner(), gridObserver);
                dialog2.setOnDismissListener(d -> episodesLiveData.removeObserver(gridObserver));
                dialog2.show();
                dialog2.getWindow().setAttributes(attributesLayoutParams2);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog2, 0));
                dialog2.show();
                dialog2.getWindow().setAttributes(attributesLayoutParams2);
                return;
        }
    }
}
