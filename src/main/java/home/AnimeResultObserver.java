package home;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import animes.AnimeListAdapter;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * The anime of a tapped watch-history row, fetched by its id (ActionClickListener3): its details
 * screen opens, or a failed request says it is not available.
 */
public final class AnimeResultObserver extends DisposableObserver<Media> {
    public final AnimeListAdapter.AnimeViewHolder holder;

    public AnimeResultObserver(AnimeListAdapter.AnimeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Media media) {
        Context context = holder.this$0.context;
        context.startActivity(new Intent(context, AnimeDetailsActivity.class).putExtra("movie", media));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.this$0.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
