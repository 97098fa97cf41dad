/*
 * Reacts to LiveData updates in a mode chosen by switching_field. Mode 0 feeds a genre's paged
 * results into the fragment's adapter and toggles the empty view. Any other mode shows or hides
 * resume progress on a media row. owner and mediaSource are cast per mode, so callers must pass
 * the matching types.
 */
package app.ui.browse;

import android.view.View;

import androidx.lifecycle.Observer;

import app.details.AdController;
import app.streams.StreamSource;
import app.misc.AppUtils;
import androidx.paging.PagedList;
import androidx.paging.AsyncPagedListDiffer;

import com.criteo.publisher.r0_2;
import com.quareto.data.model.media.Resume;

import java.util.AbstractCollection;

public final class ResultObserver implements Observer {
    public ResultObserver(int switching_field, Object obj, Object obj2) {
        this.switching_field = switching_field;
        this.owner = obj;
        this.mediaSource = obj2;
    }
    public final int switching_field;
    public final Object owner;
    public final Object mediaSource;


    @Override
    public final void onChanged(Object paramObject)
    {
        switch (switching_field)
        {
            case 0:
                // A null list is ignored, which leaves the previous results and empty-view state
                // on screen.
                PagedList pagedList = (PagedList) paramObject;
                GenreSelectionListener listener = (GenreSelectionListener) owner;

                if (pagedList != null) {
                    listener.fragment.getAdapter().submitResults(pagedList);

                    // Current list: the snapshot while one is held, otherwise the live list
                    AsyncPagedListDiffer differ = listener.fragment.getAdapter().pagedListHelper.differ;
                    AbstractCollection currentList = differ.getCurrentList();
                    if (currentList == null) {
                        currentList = new java.util.ArrayList();
                    }

                    // When nothing is listed, the empty view shows the genre name passed as
                    // mediaSource, for example "No Results found for Drama".
                    if (currentList.isEmpty()) {
                        listener.fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        listener.fragment.binding.noResultsText.setText("No Results found for " + (String) mediaSource);
                    } else {
                        listener.fragment.binding.emptyView.setVisibility(View.GONE);
                    }

                }
                break;

            default:
                // Progress is shown only when all of these hold: the resume has a media id, a
                // current time and a non-zero duration; it belongs to this row's media; and it
                // belongs to the active profile. If any check fails, the progress views are hidden
                // and the bar is zeroed.
                Resume actResume = (Resume) paramObject;
                if (actResume != null) {
                    AdController.AdHost holder = (AdController.AdHost) owner;

                    String resumeMediaId = actResume.getMediaId();
                    // Converted with String.valueOf so it can be compared to the resume's string
                    // media id.
                    String currentMediaId = String.valueOf(((StreamSource) mediaSource).getId());

                    Integer duration = actResume.getDuration();
                    Integer currentTime = actResume.getCurrentTime();

                    // Check if resume data is valid and matches the current media
                    if (resumeMediaId == null || currentTime == null || duration == null || duration == 0 ||
                            !resumeMediaId.equals(currentMediaId) ||
                            !AppUtils.getProfileId(holder.adapter.context).equals(actResume.getProfileId())) {
                        // Reset progress to hide it
                        holder.binding.progressContainer.setVisibility(View.GONE);
                        holder.binding.progressBar.setProgress(0);
                        holder.binding.progressBar.setVisibility(View.GONE);
                        holder.binding.timeText.setVisibility(View.GONE);
                        return;
                    }


                    // Show progress
                    holder.binding.progressContainer.setVisibility(View.VISIBLE);

                    // Calculate progress as percentage
                    double progressPercentage = (currentTime * 100.0) / duration;
                    holder.binding.progressBar.setVisibility(View.VISIBLE);
                    // The percentage is truncated to an int: a currentTime of 300 with a duration
                    // of 1200 gives 25.0, shown as 25. The zero-duration check above prevents
                    // division by zero.
                    holder.binding.progressBar.setProgress((int) progressPercentage);

                    // A helper derives the displayed time from the resume and its duration, and
                    // AppUtils.formatDuration then formats it.
                    long timeParsed = r0_2.b(actResume, actResume.getDuration());
                    String res = AppUtils.formatDuration(timeParsed, true);
                    holder.binding.timeText.setText(res);
                } else {
                    // Reset progress when resume is null
                    AdController.AdHost holder = (AdController.AdHost) owner;
                    // A null resume gets the same reset as invalid data, so the row ends up with
                    // no visible progress.
                    holder.binding.progressContainer.setVisibility(View.GONE);
                    holder.binding.progressBar.setProgress(0);
                    holder.binding.progressBar.setVisibility(View.GONE);
                    holder.binding.timeText.setVisibility(View.GONE);
                }
                break;
        }
    }
}
