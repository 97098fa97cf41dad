package app.home;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import app.repository.MediaRepository;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;

/**
 * Click handler for home buttons; the action code passed in picks the networks dialog or the most
 * popular list.
 */
public final class HomeButtonClickListener implements View.OnClickListener {
	public final int action;
	public final HomeFragment2 fragment;

	public HomeButtonClickListener(final HomeFragment2 fragment, final int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		final HomeFragment2 fragment = this.fragment;
		// 0 opens the networks dialog, anything else the most popular movies list
		switch (action) {
			case 0: {
				Dialog dialog = new Dialog(fragment.requireActivity());
				WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
				f_2.e(dialog, lp);
				// These changes to lp come after it was applied to the dialog, so they reach the
				// window only through the setAttributes calls after show.
				lp.gravity = Gravity.BOTTOM;
				lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
				lp.height = RecyclerView.LayoutParams.MATCH_PARENT;
				RecyclerView rvGenres = dialog.findViewById(R.id.rv_movies_genres);
				TextView tvTitle = dialog.findViewById(R.id.movietitle);
				// Keep this span count equal to the 3 given to GridSpacingItemDecoration.
				rvGenres.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
				rvGenres.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(fragment.requireActivity(), 0)));
				rvGenres.setAdapter(fragment.previewAdapter);
				tvTitle.setText(fragment.requireActivity().getString(R.string.networks));
				MediaRepository manager = fragment.dataManager;
				// Fetched on the background scheduler and delivered to GenresObserver on the main
				// thread; the dialog is shown without waiting for the result.
				manager.apiService.getNetworks(manager.settingsManager.getSettings().key).subscribeOn(AppSchedulers.background).observeOn(MainScheduler.mainThread()).subscribe(new GenresObserver(fragment));
				dialog.show();
				dialog.getWindow().setAttributes(lp);
				dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 0));
				dialog.show();
				dialog.getWindow().setAttributes(lp);
				break;
			}
			default:
				// Opens the list keyed "popularmovies", titled with the localized most-popular
				// string.
				AppUtils.openSeeAll(fragment.requireActivity(), "popularmovies", fragment.requireActivity().getString(R.string.most_popular),

						fragment.contentRepository, fragment.dataManager);
				break;
		}
	}
}
