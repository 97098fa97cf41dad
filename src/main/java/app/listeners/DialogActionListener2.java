package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Media;

import app.misc.AppUtils;

import java.util.List;

/**
 * Two modes. Type 0 plays one item of a Media. Any other type plays one link from the response's
 * first stream source.
 */
public final class DialogActionListener2
        implements View.OnClickListener {

    public final app.rx.Observer owner;
    public final Object payload;
    public final int index;
    public final Dialog dialog;

    public final int type;
    public DialogActionListener2(
            app.rx.Observer parent,
            Object payloadParam,
            int itemIdx,
            Dialog aDialog, int type) {

        this.type = type;
        owner = parent;
        payload = payloadParam;
        // index is an item position for type 0 and a link position for the other types.
        index = itemIdx;
        dialog = aDialog;

    }

    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0 : {

                MovieStreamController.StreamLoader ref = ((MovieStreamController.StreamLoader.ItemCallback) owner).loader;

                android.content.Context context = ref.controller.context;

                Media mediaItem = (Media) payload;
                List<app.video.MediaItem2> itemList =
                        mediaItem.getItems();

                int listIndex = index;

                // listIndex must be within the media's items.
                String streamUrl =
                        itemList.get(listIndex).getUrl();

                app.api.ApiService apiService =
                        ref.controller.apiService;

                AppUtils.openPlayerWithItem(
                        context,
                        streamUrl,
                        mediaItem,
                        (app.video.MediaItem2) mediaItem.getItems().get(listIndex));

                dialog.hide();
                break;
            }
            default: {
                MovieStreamController.StreamLoader ref = ((MovieStreamController.StreamLoader.SourceCallback) owner).loader;
                android.content.Context context = ref.controller.context;
                app.responses.CommentListResponse holder = (app.responses.CommentListResponse) this.payload;
                // Only the first source's links are indexed. Empty sources, or an index beyond its
                // links, throws.
                String streamUrl = ((app.streams.StreamLink) ((app.streams.StreamSource) holder.getSources()
                        .get(0)).getLinks()
                        .get(index)).getUrl();

                app.streams.StreamSource source = (app.streams.StreamSource) holder.getSources()
                        .get(0);
                app.api.ApiService apiService = ref.controller.apiService;
                // The source passed here is the same first source the link came from.
                AppUtils.openPlayer(context, streamUrl, source);
                dialog.hide();
                break;
            }
        }
    }
}
