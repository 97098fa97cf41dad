/*
 * Reacts to LiveData emissions in one of three ways, chosen by the int type. Type 0 takes a
 * CommentListResponse's media list into the activity's related-items adapter, sets up a horizontal
 * list and toggles an empty-state view. Type 1 passes a PagedList to a fragment's adapter. Any
 * other type builds and shows a bottom dialog listing plans from the response, with the settings
 * activity's ApiService as the click listener for each plan.
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.RelatedItemsAdapter;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import app.ui.browse.NetworkSelectionListener;
import app.ui.listeners2.DialogDismissClickListener;
import window.WindowUtils;
import com.quareto.R;
import com.quareto.data.model.plans.Plan;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;
import ke.CommentListResponse;
import androidx.paging.PagedList;
import api.ApiService;
import plans.PlanAdapter;

import java.util.List;

public final class DataObserver
        implements
        Observer
{
    /**
     * 0 fills the related list, 1 submits a paged list, and every other value shows the plans
     * dialog. The target must be an AnimeDetailsActivity, a NetworkSelectionListener or a
     * SettingsActivity to match.
     */
    public final int type;
    public final Object target;

    public DataObserver(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj)
    {
        Object target = this.target;
        switch (this.type) {
            case 0:
                CommentListResponse commentsModel = (CommentListResponse) obj;
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                RelatedItemsAdapter adapter = activity.historyHelper;
                // The list is replaced whole and the adapter is told to redraw everything, because
                // the new list is not compared with the old one.
                adapter.mediaList = commentsModel.getMediaList();
                adapter.notifyDataSetChanged();
                activity.binding.relatedRecyclerView.setAdapter(activity.historyHelper);
                activity.binding.relatedRecyclerView.setHasFixedSize(true);
                activity.binding.relatedRecyclerView.setNestedScrollingEnabled(false);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
                activity.binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.binding.relatedRecyclerView.addItemDecoration(
                        new GridSpacingItemDecoration(1, AppUtils.dpToPx(activity, 0))
                );
                // The count is read after the new list is in place, so an empty result shows
                // noRelatedFound and any items hide it.
                if (activity.historyHelper.getItemCount() == 0) {
                    activity.binding.noRelatedFound.setVisibility(View.VISIBLE);
                    return;
                } else {
                    activity.binding.noRelatedFound.setVisibility(View.GONE);
                    return;
                }
            case 1:
                // Type 1 hands the chosen network's paged titles to the fragment's adapter.
                PagedList subscription = (PagedList) obj;
                NetworkSelectionListener listener = (NetworkSelectionListener) target;
                listener.fragment.getAdapter().pagedListHelper.submitList(subscription);
                return;
            default:
                CommentListResponse commentsModel2 = (CommentListResponse) obj;
                SettingsActivity settingsActivity = (SettingsActivity) target;
                final Dialog dialog = new Dialog(settingsActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView or Android throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_plans_display);
                dialog.setCancelable(true);
                WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                com.facebook.appevents.f_2.e(dialog, layoutParams);
                // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the dialog
                // fills the window from the bottom edge.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                PlanAdapter planAdapter = new PlanAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(settingsActivity, 0, false));
                recyclerView.addItemDecoration(
                        new GridSpacingItemDecoration(1, AppUtils.dpToPx(settingsActivity, 0))
                );
                recyclerView.setAdapter(planAdapter);
                List<Plan> plans = commentsModel2.getPlans();
                ApiService apiService = settingsActivity.settingsProvider;
                // The plans and the click listener are both set before notifyDataSetChanged, so
                // the first bind already sees them.
                planAdapter.plans = plans;
                planAdapter.clickListener = apiService;
                planAdapter.notifyDataSetChanged();
                // The close button dismisses the dialog through a DialogDismissClickListener
                // holding this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 3));
                dialog.show();
                // The bottom gravity and full size set above are applied to the dialog's window
                // after show().
                dialog.getWindow().setAttributes(layoutParams);
                return;
        }
    }
}
