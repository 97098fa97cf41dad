/*
 * Observes LiveData for the details screen in one of two modes. With a Resume, it shows or hides
 * the resume bar, the progress bar and the time left, and keeps them visible only for a saved
 * position that matches both the id in History and this device's id. With a PagedList, it sets up
 * a grid, hands the list to the holder's outer callbacks adapter, and then attaches that adapter
 * to the recycler.
 */
package app.details;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.criteo.publisher.r0_2;
import com.quareto.data.local.entity.History;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.animes.AnimeDetailsActivity;

import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import app.ui.browse.NetworkListAdapter;
import androidx.paging.PagedList;

/**
 * kind 0 handles a Resume for the details screen. Any other kind lays out a three-column grid of
 * PagedList items. The fields context and target are cast to match.
 */
public final class ProgressObserver implements androidx.lifecycle.Observer {
    public final Object target;
    public final Object context;
    public final int kind;

    public ProgressObserver(int kind, Object context, Object target) {
        this.kind        = kind;
        this.context     = context;
        this.target      = target;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0:
                this.onChanged((Resume)o , (AnimeDetailsActivity)this.context, (History) this.target);
                break;
            default:
                this.onChanged((PagedList) o, (NetworkListAdapter.NetworkViewHolder)this.context, (RecyclerView) this.target);
                break;
        }
    }

    // Shows the resume progress only when it belongs to this media and this device
    private void onChanged(Resume watched, AnimeDetailsActivity context, History history) {
                // A null Resume and a non-matching one both set progress to 0 and hide all three
                // views.
                if (watched!=null) {
                    // The checks run left to right, so the null tests guard the equals calls; the
                    // local device id is the receiver, so the Resume's device id may be null.
                    if (watched.getTmdb()!=null && watched.getResumePosition()!=null && watched.getTmdb().equals(history.id) && AppUtils.getDeviceId(context).equals(watched.getDeviceId())) {
                        // The percent watched, as a double: for example, position 30000 of
                        // duration 120000 gives 25.0, and the int cast below truncates, so 24.9
                        // shows as 24.
                        double i = (double)watched.getResumePosition()*100/(double)watched.getMovieDuration();
                        context.binding.resumeLayout.setVisibility(LinearLayout.VISIBLE);
                        context.binding.resumeProgressBar.setVisibility(LinearLayout.VISIBLE);
                        context.binding.timeRemaining.setVisibility(LinearLayout.VISIBLE);
                        context.binding.resumeProgressBar.setProgress((int)i);
                        // The time-left text is AppUtils.formatDuration applied to what r0_2.b
                        // returns for the Resume and its duration.
                        context.binding.timeRemaining.setText(AppUtils.formatDuration(r0_2.b(watched,watched.getMovieDuration()) , true));
                    } else {
                        context.binding.resumeProgressBar.setProgress(0);
                        context.binding.resumeProgressBar.setVisibility(LinearLayout.GONE);
                        context.binding.timeRemaining.setVisibility(LinearLayout.GONE);
                        context.binding.resumeLayout.setVisibility(LinearLayout.GONE);
                    }
                } else {
                    context.binding.resumeProgressBar.setProgress(0);
                    context.binding.resumeProgressBar.setVisibility(LinearLayout.GONE);
                    context.binding.timeRemaining.setVisibility(LinearLayout.GONE);
                    context.binding.resumeLayout.setVisibility(LinearLayout.GONE);
                }
    }
    private void onChanged(PagedList r, NetworkListAdapter.NetworkViewHolder holder, RecyclerView recyclerView) {
            // Three spans per row, matching the three-column spacing decoration below.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.outer.context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The spacing is dpToPx of 0 dp.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(holder.outer.context, 0)));
            // The items go into the adapter before it is attached to the recycler.
            holder.outer.callbacks.setItems(r);
            recyclerView.setAdapter(holder.outer.callbacks);
    }


}
