/*
 * LiveData observer whose handling depends on mode. Mode 0 receives a CommentListResponse and
 * loads its comments into the related adapter of the activity held by the CommentSubmitObserver in
 * first. It then reattaches that adapter to the RecyclerView in second. Any other mode receives a
 * Resume and passes it, with the History in second, to SerieDetailsActivity.applyResume.
 */
package app.details;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.History;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import ke.CommentListResponse;

public final class AnimeObserver implements Observer {
    public final Object first;
    public final Object second;
    public final int mode;

    public AnimeObserver(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onChanged(Object value) {
        Object second = this.second;
        Object first = this.first;
        switch (this.mode) {
            case 0:
                CommentListResponse commentListResponse = (CommentListResponse) value;
                AnimeDetailsActivity animeDetailsActivity = ((CommentSubmitObserver) first).activity;
                animeDetailsActivity.relatedAdapter.setComments(commentListResponse.getComments(), animeDetailsActivity, animeDetailsActivity.consentInfo, animeDetailsActivity.animeRepository);
                RecyclerView recyclerView = (RecyclerView) second;
                // Requires the RecyclerView to already have an adapter, because getItemCount is
                // called on the current one before setAdapter replaces it.
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                recyclerView.setAdapter(animeDetailsActivity.relatedAdapter);
                // Makes the adapter rebind all rows after setComments replaced its data.
                animeDetailsActivity.relatedAdapter.notifyDataSetChanged();
                return;
            default:
                Resume resume = (Resume) value;
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) first;
                History history = (History) second;
                int i = SerieDetailsActivity.NO_FLAGS;
                serieDetailsActivity.applyResume(history, resume);
                return;
        }
    }
}
