/*
 * One click listener whose actionType selects the behavior and decides the types that target and
 * payload are cast to. Case 0 shows a download item's popup menu, case 1 starts a background task
 * for the home fragment, refreshes it and dismisses a dialog, and case 2 opens a full-width dialog
 * listing a network's movies. Any other value clears the settings history and dismisses a dialog.
 * Arguments that do not match the chosen case throw ClassCastException on click.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.p1_2;
import androidx.recyclerview.widget.RecyclerView;

import actions.FragmentCallback;
import app.listeners.DialogDismissListener2;

import com.applovin.impl.gy_2;
import com.criteo.publisher.k0_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.model.networks.Network;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;
import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;
import com.quareto.ui.settings.SettingsActivity;

import app.home.HomeFragment2;
import genres.MoviesByGenreDialog;
import genres.NetworkMoviesFunction;
import genres.NetworkMoviesObserver;
import mainthread.MainScheduler;
import observers.CallbackObserver;
import popup.PopupMenuHelper;
import scheduling.Task;
import scheduling.TaskScheduler;
import schedulers.AppSchedulers;
import tasks.FromCallableTask;
import tasks.ObserveOnTask;
import tasks.SubscribeOnTask;
import window.WindowUtils;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Chooses the switch case; values other than 0, 1 and 2 all take the default branch.
     */
    public final int actionType;
    /**
     * Meaning depends on actionType, e.g. for case 2 target is a GenreHolder and payload a
     * Network.
     */
    public final Object target, payload;

    public DialogActionClickListener(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (this.actionType) {
            case 0:                PopupMenuHelper popupMenuHelper = new PopupMenuHelper(v.getContext(), v);
                popupMenuHelper.inflate(R.menu.download_item_popup);
                // The menu listener gets both the callback and the clicked item, so the menu's
                // actions apply to that download.
                popupMenuHelper.listener = new DownloadItemMenuListener((DownloadListAdapter.DownloadItemCallback) target,
                        (DownloadItem) payload);
                popupMenuHelper.show();
                break;
            case 1:
                // For this case payload must be the Dialog that is dismissed at the end.
                HomeFragment2 fragment = (HomeFragment2) target;
                // Run the fragment's task in the background and report back on the main thread
                SubscribeOnTask subscribed = new FromCallableTask(new k0_2(fragment)).subscribeOn(AppSchedulers.io);
                TaskScheduler mainScheduler = MainScheduler.get();
                Task task = new ObserveOnTask(subscribed, mainScheduler);
                FragmentCallback fragmentCallback = new FragmentCallback(fragment, 8);
                androidx.activity.b_2 activityCallback = new androidx.activity.b_2();
                CallbackObserver observer = new CallbackObserver(activityCallback, fragmentCallback);
                // Subscribing starts the task, but the refresh and dismiss below run at once
                // without waiting for its result.
                task.subscribe(observer);
                fragment.disposables.add(observer);
                fragment.refresh();
                ((Dialog) payload).dismiss();
                break;
            case 2:
                MoviesByGenreDialog.GenreHolder tmp = ((MoviesByGenreDialog.GenreHolder) target);
                MoviesByGenreDialog outer =
                        tmp.outer;
                // The dialog is bound to outer.activity, the same activity that owns the LiveData
                // observation set up below.
                Dialog dialog = new Dialog(outer.activity);
                WindowManager.LayoutParams wmlp = WindowUtils.createLayoutParams(
                        gy_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
                Network network = ((Network) payload);
                f_2.e(dialog, wmlp);
                // Bottom gravity with match-parent width and height makes the dialog fill the
                // screen.
                wmlp.gravity = Gravity.BOTTOM;
                wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                TextView textView = dialog.findViewById(R.id.movietitle);
                // The title shows the network's name while its id, set below, drives the list
                // contents.
                textView.setText(network.getName());
                p0_2<String> series = outer.networkId;
                // Setting networkId feeds this network's id into the mapped observation below,
                // which fills the list until the dialog is dismissed.
                series.setValue(String.valueOf(network.getId()));
                final androidx.lifecycle.LiveData movies = p1_2.a(series, new NetworkMoviesFunction(outer));
                movies.observe((BaseActivity) outer.activity, new NetworkMoviesObserver(tmp, recyclerView));
                // Removing the observers on dismiss stops the list updates; otherwise they would
                // last as long as the activity.
                dialog.setOnDismissListener(d -> movies.removeObservers((BaseActivity) outer.activity));
                dialog.show();
                dialog.getWindow().setAttributes(wmlp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DialogDismissListener2(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(wmlp);
                break;
            // Any actionType besides 0 to 2 lands here; target must be a SettingsActivity and
            // payload a Dialog.
            default:                SettingsActivity activity = (SettingsActivity) target;
                activity.history.clear();
                Toast.makeText(activity, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                ((Dialog) payload).dismiss();
                break;
        }
    }
}
