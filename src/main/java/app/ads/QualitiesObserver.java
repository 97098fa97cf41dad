package app.ads;

import android.widget.Toast;


import com.quareto.R;

import java.util.ArrayList;

import app.media.MediaItem2;
import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

/**
 * Gets the streams the resolver found behind a link of the player's server list (ServersAdapter):
 * several open a quality picker whose rows follow their order, a single one plays at once; both go
 * through QualitySelectListener with the picked link as the request.
 */
public final class QualitiesObserver implements MediaDialogPresenter.MediaDialogCallback {
    public final ServersAdapter.ServerViewHolder holder;
    public final MediaItem2 request;

    public QualitiesObserver(ServersAdapter.ServerViewHolder holder, MediaItem2 request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        QualitySelectListener listener = new QualitySelectListener(this, qualities, request);
        if (!hasMultiple) {
            listener.onClick(null, 0);
            return;
        }
        app.listeners2.MovieStreamController.listQualities(holder.adapter.activity, qualities, listener);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.adapter.activity, R.string.stream_not_loaded, Toast.LENGTH_SHORT).show();
    }
}
