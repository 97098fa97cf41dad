/*
 * Acts on the user's choice of one link inside a StreamSource group and dispatches it one of three
 * ways. Embed links open EmbedActivity. Extractable links go through a MediaDialogPresenter, whose
 * results arrive in QualitySelectionCallback. All other links play directly through the
 * ServerPickListener. The index and context are carried into whichever path runs.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.quareto.ui.player.activities.EmbedActivity;

import app.misc.ApiConfig;
import presenter.MediaDialogPresenter;
import app.streams.StreamLink;
import app.streams.StreamSource;
import utils.ReactiveUtils;

public final class ServerDialogClickListener implements DialogInterface.OnClickListener {
    public final AdController2.ServerPickListener owner;
    public final StreamSource group;
    public final Context context;
    public final int index;

    public ServerDialogClickListener(int index,
                                     Context context,
                                     StreamSource group,
                                     AdController2.ServerPickListener owner) {
        this.owner = owner;
        this.group = group;
        this.context = context;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // index is the source position supplied by the caller, while which, the dialog row, picks
        // the link within the group.
        int position = index;
        AdController2.ServerPickListener parent = owner;
        parent.getClass();
        StreamSource group = this.group;
        MediaDialogPresenter media_dialog;
        if (((StreamLink) group.getLinks().get(which)).getEmbed() == 1) {
            // Embedded links open in the web player
            String playableUrl = ((StreamLink) group.getLinks().get(which)).getLink();
            Intent intent = new Intent(parent.controller.context, EmbedActivity.class);
            intent.putExtra("link", playableUrl);
            parent.controller.context.startActivity(intent);
        } else {
            // embed is tested first, so a link marked both embed and extractable opens in
            // EmbedActivity.
            if (((StreamLink) group.getLinks().get(which)).getExtractable() == 1) {
                media_dialog = new MediaDialogPresenter(context);
                // The resolver key is copied into the static field only when settings supply one
                // and ReactiveUtils.isRestricted returns false. Otherwise, any value set earlier
                // stays in place.
                if (parent.controller.apiService.getSettings().getResolverKey() != null
                        && !ReactiveUtils.isRestricted(parent.controller.apiService)) {
                    MediaDialogPresenter.resolverKey = parent.controller.apiService.getSettings().getResolverKey();
                }
                // The static fields and the callback are all set before extract is called, so the
                // presenter has them when extraction runs.
                MediaDialogPresenter.serverUrl = ApiConfig.serverUrl;
                media_dialog.callback = new QualitySelectionCallback(position, context, group, parent);
                media_dialog.extract(((StreamLink) group.getLinks().get(which)).getLink());
            } else {
                parent.playStream(position, ((StreamLink) group.getLinks().get(which)).getLink(),
                        group,
                        (StreamLink) group.getLinks().get(which));
            }
        }
    }
}
