package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LabeledDialogCloseListener;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import app.repository.MediaRepository;
import window.WindowUtils;

import com.applovin.impl.gy_2;
import com.quareto.R;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.splash.ConfiigurationFirstLaunch;

/**
 * One click handler serves two screens, chosen by kind. Kind 0 expects a HomeFragment2 target and
 * opens the networks dialog. Any other kind expects a SettingsActivity and restarts first-launch
 * configuration. A target of the wrong type throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                HomeFragment2 fragment = (HomeFragment2) obj;
                Dialog dialog = new Dialog(fragment.requireActivity());
                int i2 = 1;
                WindowManager.LayoutParams layoutParams = WindowUtils.layoutParams(gy_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
                com.facebook.appevents.f_2.e(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // screen from the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                TextView dialogTitle = (TextView) dialog.findViewById(R.id.movietitle);
                recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                // The spacing decoration uses the same span count as the grid, 3, so the gaps line
                // up with the columns.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.getSpacing(fragment.requireActivity(), 0)));
                recyclerView.setAdapter(fragment.castAdapter);
                dialogTitle.setText(fragment.requireActivity().getString(R.string.networks));
                MediaRepository repository = fragment.dataManager;
                String str = repository.settingsManager.getSettings().token;
                // Networks are requested with the token from the current settings, and
                // NetworksObserver receives the reply for this fragment.
                repository.api.getNetworks(str).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GenresObserver(fragment));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new LabeledDialogCloseListener(dialog, i2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                SettingsActivity activity = (SettingsActivity) obj;
                activity.startActivity(new Intent(activity, ConfiigurationFirstLaunch.class));
                // finish() removes settings from the back stack, so Back does not return to it.
                activity.finish();
                return;
        }
    }
}
