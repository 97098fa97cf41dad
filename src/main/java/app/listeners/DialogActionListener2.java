/*
 * Handles a click on an item in a dialog of stream links: it starts playback of the link at index
 * and then hides the dialog. Type 0 treats owner as a LoadCallback and payload as a Media and
 * plays that Media's video at index. Every other type treats owner as a SourceCallback and payload
 * as a response whose first source supplies the link.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Media;

import app.misc.AppUtils;

import java.util.List;

public final class DialogActionListener2
        implements View.OnClickListener {

    public final Object owner;
    public final Object payload;
    public final int index;
    public final Dialog dialog;

    /**
     * 0 selects the Media branch; any other value selects the source branch.
     */
    public final int type;
    public DialogActionListener2(
            Object parent,
            Object payloadParam,
            int itemIdx,
            Dialog aDialog, int type) {

        this.type = type;
        owner = parent;
        payload = payloadParam;
        index = itemIdx;
        dialog = aDialog;

    }

    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0 : {

                MovieStreamController.StreamLoader ref = ((LoadCallback) owner).loader;

                android.content.Context context = ref.outer.context;

                Media mediaItem = (Media) payload;
                List<app.media.MediaItem2> itemList =
                        mediaItem.getVideos();

                int listIndex = index;

                // index must be within the Media's video list, or get throws.
                String streamUrl =
                        itemList.get(listIndex).getLink();

                api.ApiService apiService =
                        ref.outer.apiService;

                // The player gets the Media, the link and the same video entry the link was read
                // from.
                AppUtils.startPlayer(
                        context,
                        mediaItem,
                        streamUrl,
                        mediaItem.getVideos().get(listIndex));

                dialog.hide();
                break;
            }
            default: {
                MovieStreamController.StreamLoader ref = ((MovieStreamController.StreamLoader.SourceCallback) owner).loader;
                android.content.Context context = ref.outer.context;
                ke.CommentListResponse holder = (ke.CommentListResponse) this.payload;
                // Only source 0 is used, and index picks a link within it; e.g. index 2 is the
                // third link of the first source.
                String streamUrl = ((app.streams.StreamLink) ((app.streams.StreamSource) holder.getSources()
                        .get(0)).getLinks()
                        .get(index)).getLink();

                app.streams.StreamSource source = (app.streams.StreamSource) holder.getSources()
                        .get(0);
                api.ApiService apiService = ref.outer.apiService;
                AppUtils.streamSourceInMxPlayer(context, streamUrl, source);
                dialog.hide();
                break;
            }
        }
    }
}
