/*
 * Handles clicks for several unrelated views in the browse, history, series-detail and profile
 * screens, choosing its behaviour from switching_field and casting owner and item to the types
 * that branch expects. Mode 0 opens a full-screen bottom dialog for a network, and mode 1 opens a
 * confirmation dialog for removing an entry from watch history. Mode 2 shows either a login
 * snackbar or a comments dialog, and any other value fetches a profile's user list. Modes 0 and 2
 * attach a LiveData observer while their dialog is open and detach it from the dialog's dismiss
 * listener.
 */
package app.ui.browse;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import repository.AnimeRepository;
import app.details.DismissDialogListener;
import app.details.ProgressObserver;
import app.download.CommentsObserver;
import app.home.NetworkCountFactory;
import app.listeners.ActionClickListener6;
import app.listeners.DismissClickListener2;
import app.listeners.LabeledDialogCloseListener;
import app.listeners.SwitchDialogCloseListener;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import app.model.ProfileItem;
import schedulers.AppSchedulers;
import mainthread.MainScheduler;
import window.WindowUtils;

import com.applovin.impl.gy_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.quareto.R;
import com.quareto.data.local.entity.Animes;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.networks.Network;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.users.ProfileObserver;
import com.quareto.ui.users.ProfileSectionState;

import home.HistoryAdapter;

/**
 * One instance is created per bound view with the arguments (mode, owner, item). Owner and item
 * must match the mode, because onClick casts them without checks and a mismatch throws
 * ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    /**
     * Selects the branch in onClick: 0, 1 and 2 are explicit cases, and every other value takes
     * the default branch.
     */
    public final int switching_field;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        Object obj2 = this.item;
        switch (this.switching_field) {
            case 0:
                // The owner is the row holder; its adapter supplies the Context used for the
                // dialog and the LiveData that carries the selected network's id.
                NetworkListAdapter.NetworkViewHolder networkHolder = (NetworkListAdapter.NetworkViewHolder) obj;
                NetworkListAdapter adapter_Continues = networkHolder.adapter;

                final Dialog dialog2_Continues = new Dialog(adapter_Continues.context);
                final WindowManager.LayoutParams lp_Continues = WindowUtils.createLayoutParams(
                        gy_2.c(dialog2_Continues, 1, R.layout.dialog_movies_by_genres, false), 0);
                com.facebook.appevents.f_2.e(dialog2_Continues, lp_Continues);
                // Bottom gravity with MATCH_PARENT width and height makes the dialog cover the
                // window; these params only take effect once passed to setAttributes after show().
                lp_Continues.gravity = Gravity.BOTTOM;
                lp_Continues.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp_Continues.height = ViewGroup.LayoutParams.MATCH_PARENT;

                RecyclerView mLayoutManager = (RecyclerView) dialog2_Continues.findViewById(R.id.rv_movies_genres);

                TextView tvTitleDialog = (TextView) dialog2_Continues.findViewById(R.id.movietitle);
                Network network = (Network) obj2;
                tvTitleDialog.setText(network.getName());

                // countData belongs to the adapter and is shared by all its rows, so clicking a
                // second network overwrites the first id. It is set before switchMap so the
                // derived LiveData starts from this network's id as soon as it gains an observer.
                MutableLiveData<String> liveData2 = adapter_Continues.countData;
                liveData2.setValue(String.valueOf(network.getId()));
                // counts is a new LiveData on every click, so the dismiss listener removes only
                // this dialog's observer. Without that, the ProgressObserver would stay attached
                // to the activity's lifecycle after the dialog closes.
                final LiveData counts = Transformations.switchMap(liveData2, new NetworkCountFactory(adapter_Continues, 1));
                counts.observe((BaseActivity) adapter_Continues.context, new ProgressObserver(1, networkHolder, mLayoutManager));
                dialog2_Continues.setOnDismissListener(d -> counts.removeObservers((BaseActivity) adapter_Continues.context));
                dialog2_Continues.show();
                dialog2_Continues.getWindow().setAttributes(lp_Continues);
                dialog2_Continues.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog2_Continues, 3));
                dialog2_Continues.show();
                dialog2_Continues.getWindow().setAttributes(lp_Continues);
                return;
            case 1: {
                // The owner is the history row holder and the item is the history entry; both are
                // passed on to the delete listener so it can act on this row.
                HistoryAdapter.HistoryViewHolder historyHolder = (HistoryAdapter.HistoryViewHolder) obj;
                final HistoryAdapter adapter = historyHolder.adapter;
                final Animes animes = (Animes) obj2;
                final Dialog dialog = new Dialog(adapter.context);
                final WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(
                        gy_2.c(dialog, 1, R.layout.dialog_remove_movie_from_history, false), 0);
                com.facebook.appevents.f_2.e(dialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                TextView tvTitle = dialog.findViewById(R.id.movietitle);
                TextView tvOverview = dialog.findViewById(R.id.text_overview_label);

                tvTitle.setText(animes.getName());
                // The confirmation text is the first string resource, a space, the entry's name,
                // and then the second resource appended directly.
                tvOverview.setText(adapter.context
                        .getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + animes.getName() +
                        adapter.context.getString(R.string.from_your_history));

                // Only this button receives the entry; the cancel and close buttons are wired to
                // separate listeners that receive only the dialog.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(
                        new ActionClickListener6(historyHolder, animes, dialog, 3));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(
                        new SwitchDialogCloseListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new LabeledDialogCloseListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                return;
            }

            case 2: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) obj;
                // A null token means there is no user session. The branch shows a login prompt and
                // returns before any comments are loaded.
                if (serieDetailsActivity.authManager.getToken().getToken() == null) {
                    ConstraintLayout constraintLayout = serieDetailsActivity.binding.rootLayout;
                    MutableLiveData<String> liveData = AppUtils.sessionToken;
                    // The login layout is inflated into the snackbar's own view at index 0, over a
                    // transparent, unpadded background. Its action button receives both the
                    // snackbar and the activity.
                    Snackbar make = Snackbar.make(constraintLayout, "", 0);
                    View inflate = serieDetailsActivity.getLayoutInflater().inflate(R.layout.snackbar_login, (ViewGroup) null);
                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) make.getView();
                    snackbarLayout.setBackgroundColor(Color.parseColor("#00000000"));
                    snackbarLayout.setPadding(0, 0, 0, 0);
                    inflate.findViewById(R.id.tv_undo).setOnClickListener(new app.misc.ActionClickListener(0, make, serieDetailsActivity));
                    snackbarLayout.addView(inflate, 0);
                    make.show();
                    return;
                }
                // The media id is a string here but is parsed to an int for loading below, so a
                // non-numeric id throws NumberFormatException.
                String id = ((Media) obj2).getId();
                // A fresh adapter is assigned to the activity on every open, replacing any adapter
                // from a previous open; its listener is given the activity and this media id.
                serieDetailsActivity.commentsAdapter = new AnalyticsTracker();
                final Dialog dialog = new Dialog(serieDetailsActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                // setContentView. setCancelable(false) stops back presses and outside touches from
                // closing the dialog, so the close button is the way out.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_comments);
                dialog.setCancelable(false);
                final WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                com.facebook.appevents.f_2.e(dialog, layoutParams);
                // -1 is MATCH_PARENT and gravity 80 is Gravity.BOTTOM, which gives the same
                // full-screen bottom placement as mode 0.
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.gravity = 80;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_comments);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // Orientation 1 is vertical, and the decoration uses a single span with spacing
                // converted from 0 dp.
                recyclerView.setLayoutManager(new LinearLayoutManager(serieDetailsActivity, 1, false));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(serieDetailsActivity, 0)));
                serieDetailsActivity.commentsAdapter.listener = new com.amazon.aps.ads.a_2(serieDetailsActivity, id);
                TextView textView = (TextView) dialog.findViewById(R.id.comment_total);
                FloatingActionButton floatingActionButton = (FloatingActionButton) dialog.findViewById(R.id.add_comment_btn);
                EditText editText = (EditText) dialog.findViewById(R.id.comment_message);
                LinearLayout noCommentLayout = (LinearLayout) dialog.findViewById(R.id.no_comment_found);
                // Loading starts before the observer attaches, and the observer is removed when
                // the dialog is dismissed.
                serieDetailsActivity.commentsViewModel.loadComments(Integer.parseInt(id));
                final CommentsObserver commentsObserver =
                        new CommentsObserver(serieDetailsActivity, recyclerView, noCommentLayout, textView, floatingActionButton, editText, id);
                // The observer is bound to the activity's lifecycle, which outlives the dialog.
                serieDetailsActivity.commentsViewModel.comments.observe(serieDetailsActivity, commentsObserver);
                dialog.setOnDismissListener(d -> serieDetailsActivity.commentsViewModel.comments.removeObserver(commentsObserver));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }

            default:
                ProfileSectionState.Holder holder = (ProfileSectionState.Holder) obj;
                AnimeRepository animeRepository2 = holder.profileState.animeRepository;
                // The profile item's id is sent as a string. The request runs on the io scheduler,
                // and its result is delivered on the main thread to a ProfileObserver built from
                // the holder.
                animeRepository2.api.fetchUserList(String.valueOf(((ProfileItem) obj2).getId()))
                        .subscribeOn(AppSchedulers.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ProfileObserver(holder));
                return;
        }
    }
}
