package app.details;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import api.ApiService;
import app.listeners2.SeasonHolder;
import app.misc.AppUtils;
import app.downloads.DownloadsListAdapter;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.streams.StreamSource;

/**
 * kind 0 posts a comment. kind 1 downloads the first quality of a media. Any other kind starts a
 * download from a downloads item and then dismisses the Dialog held in target.
 */
public final class CommentSubmitListener implements View.OnClickListener {
    public final Object holder;
    public final Object input;
    public final Object media;
    public final KeyEvent.Callback target;
    public final int kind;

    public CommentSubmitListener(Object holder, Object input, Object media, KeyEvent.Callback target, int kind) {
        this.kind   = kind;
        this.holder = holder;
        this.input  = input;
        this.media  = media;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Here media is an Integer id, sent to the API as its decimal string.
                this.onClick((CommentsObserver2) this.holder, (EditText)this.input, (Integer) this.media, (RecyclerView)target);
                break;
            case 1:
                this.onClick((Dialog) this.target, (SeasonHolder) this.holder, (ArrayList) this.input, (Media) this.media);
                break;
            default:
                this.onClick((DownloadsListAdapter.ItemHolder) this.holder, (MediaItem2)this.input, (String)this.media);
                ((Dialog)target).dismiss();
                break;
        }
    }

    private void onClick(Dialog dialog, SeasonHolder holder, ArrayList input, Media media) {
        Context context = holder.itemHolder.outer.context;
        // This always takes the first quality and the first stream of the first server group. Each
        // list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        String url = ((QualityOption) input.get(0)).url;
        StreamSource streamSource = (StreamSource) ((ServerGroup)media.getSeasons().get(0)).getEpisodes().get(0);
        ApiService apiService = holder.itemHolder.outer.apiService;
        AppUtils.startDownload(context , url , streamSource);
        dialog.hide();
    }


    private void onClick(CommentsObserver2 holder, EditText input, Integer media, RecyclerView recyclerView) {
        String p0 = input.getText().toString();
        // Only an empty string is refused with a toast. Whitespace is not empty, so text of only
        // spaces is still posted.
        if (!p0.isEmpty()) {
            holder.host.outer.mediaRepository.api.addEpisodeComment(String.valueOf(media), input.getText().toString()).subscribeOn(schedulers.AppSchedulers.io).observeOn(mainthread.MainScheduler.mainThread()).subscribe(
                    new CommentPostObserver(holder, input, media, recyclerView));
        } else {
            Toast.makeText(holder.host.outer.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
        }
    }


    private void onClick(DownloadsListAdapter.ItemHolder holder, MediaItem2 item, String url) {
        holder.onDownloadClicked(item , url);
    }
}
