/*
 * Handles a pick from a list dialog, with kind choosing between two flows that cast holder, items
 * and item differently. Kind 0 works on an AdController and a list of StreamLink. No-download
 * links show a notice, external links open in a VIEW intent, extractable links are resolved
 * through a new MediaDialogPresenter, and any other link goes to the controller directly. Other
 * kinds work on a LatestEpisodeStreamListener and QualityOption entries, building a bottom sheet
 * of players when the chooser setting is 1 and otherwise playing the chosen url.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import api.ApiService;
import app.details.AdController.ServerHandlerA;
import app.details.AdController.ServerHandlerB;
import app.listeners.DownloadQualityClickListener;
import app.listeners.StreamQualityClickListener;
import app.listeners2.ChannelAdapter;
import app.listeners2.LatestEpisodeStreamListener;
import app.listeners.LatestEpisodeClickListener;
import app.listeners2.ServerOptionClickListener;
import app.misc.ApiConfig;
import app.misc.AppDialogs;
import app.misc.DialogSecondaryDismissListener;
import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;
import java.util.ArrayList;
import java.util.List;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import utils.ReactiveUtils;
import app.streams.StreamLink;
import app.streams.StreamSource;
import window.WindowUtils;

public final class StreamSelectListener3 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object holder;
    /**
     * Holds StreamLink entries for kind 0 and QualityOption entries in an ArrayList for other
     * kinds; which indexes into this list.
     */
    public final List items;
    /**
     * A StreamSource for kind 0, a LatestEpisodes for other kinds.
     */
    public final Object item;
    public StreamSelectListener3(Object holder, List streams, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.items = streams;
        this.item = item;
    }
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind){
            case 0:{
                AdController adController2 = (AdController) this.holder;
                List streams = this.items;
                // Only getNoDownload() == 1 stops the pick; any other value, such as 0 or 2, lets
                // it continue.
                boolean isDownloadable = ((StreamLink) streams.get(which)).getNoDownload() != 1;
                Context context = adController2.context;
                if (!isDownloadable) {
                    AppDialogs.showNoDownloadDialog(context, context.getString(R.string.about_no_stream_download));
                    return;
                }

                ApiService apiService = adController2.settingsManager;
                // Read fresh on each pick: the value 1 takes the first branch, and every other
                // value takes the second.
                int allowStreamCheck = apiService.getSettings().getStreamMode();
                StreamSource streamSource = (StreamSource) this.item;
                // Stream mode 1 and the other modes take the same external and resolver steps.
                // They differ in the ServerHandler class used and in onServerSelected versus
                // handleStreamDirect for direct links.
                if (allowStreamCheck == 1) {
                    if (((StreamLink) streams.get(which)).getExternal() == 1) {
                        // External links bypass the player and go to whichever app handles VIEW
                        // for the raw link.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamLink) streams.get(which)).getLink())));
                        return;
                    } else if (((StreamLink) streams.get(which)).getExtractable() == 1) {
                        // The link has to be resolved before it can be used
                        adController2.dialogPresenter = new MediaDialogPresenter(context);

                        // The key is set only when one is configured and
                        // ReactiveUtils.isRestricted returns false; otherwise the static
                        // MediaDialogPresenter.resolverKey keeps its earlier value.
                        if (apiService.getSettings().getResolverKey() != null && !ReactiveUtils.isRestricted(apiService)) {
                            MediaDialogPresenter.resolverKey = lz_2.f(apiService, adController2.dialogPresenter);
                        }
                        String str = ApiConfig.serverUrl;
                        // baseUrl and resolverKey are static, so every presenter instance shares
                        // them, and both must be set before resolve() runs.
                        MediaDialogPresenter.baseUrl = str;
                        // Assigned before resolve() so the result has a receiver; ServerHandlerA
                        // gets the source, the whole list and the chosen index.
                        adController2.dialogPresenter.listener = new ServerHandlerA(adController2, streamSource, streams, which);
                        adController2.dialogPresenter.resolve(((StreamLink) streams.get(which)).getLink());
                        return;
                    } else {
                        // Direct links in mode 1 go to onServerSelected with both the link string
                        // and its StreamLink.
                        adController2.onServerSelected(streamSource, ((StreamLink) streams.get(which)).getLink(), (StreamLink) streams.get(which));
                        return;
                    }
                } else if (((StreamLink) streams.get(which)).getExternal() == 1) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamLink) streams.get(which)).getLink())));
                    return;
                } else if (((StreamLink) streams.get(which)).getExtractable() == 1) {
                    // Same presenter set-up as mode 1, again replacing any earlier presenter on
                    // the controller; only the listener class differs.
                    adController2.dialogPresenter = new MediaDialogPresenter(context);

                    if (apiService.getSettings().getResolverKey() != null && !ReactiveUtils.isRestricted(apiService)) {
                        MediaDialogPresenter.resolverKey = lz_2.f(apiService, adController2.dialogPresenter);
                    }
                    String str2 = ApiConfig.serverUrl;
                    MediaDialogPresenter.baseUrl = str2;
                    MediaDialogPresenter mediaDialogPresenter3 = adController2.dialogPresenter;
                    // ServerHandlerB receives the same source, list and index that ServerHandlerA
                    // would.
                    mediaDialogPresenter3.listener = new ServerHandlerB(adController2, streamSource, streams, which);
                    mediaDialogPresenter3.resolve(((StreamLink) streams.get(which)).getLink());
                    return;
                } else {
                    // Direct links in these modes go to handleStreamDirect instead of
                    // onServerSelected.
                    adController2.handleStreamDirect(streamSource, ((StreamLink) streams.get(which)).getLink(), (StreamLink) streams.get(which));
                    return;
                }
            }
            default:{
                // Cast to ArrayList, so for these kinds the list must be an ArrayList, not just
                // any List.
                ArrayList list = (ArrayList) this.items;
                LatestEpisodeStreamListener streamListener = (LatestEpisodeStreamListener) this.holder;

                ChannelAdapter.EpisodeViewHolder episodeViewHolder = streamListener.viewHolder;
                // The chooser setting is read through the adapter's ApiService each time an item
                // is picked.
                if (episodeViewHolder.adapter.apiService.getSettings().getExternalPlayerChooser() == 1) {
                    Dialog dialog2 = new Dialog(episodeViewHolder.adapter.context);

                    WindowManager.LayoutParams layoutParamsG = WindowUtils.createLayoutParams(gy_2.c(dialog2, 1, R.layout.dialog_bottom_stream, false), 0);
                    com.facebook.appevents.f_2.e(dialog2, layoutParamsG);
                    // Gravity 80 (Gravity.BOTTOM) with -1 (MATCH_PARENT) for width and height
                    // makes the sheet cover the window from the bottom.
                    layoutParamsG.gravity = 80;
                    layoutParamsG.width = -1;
                    layoutParamsG.height = -1;

                    View findViewById = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    View findViewById2 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout2 = (LinearLayout) dialog2.findViewById(R.id.webCast);


                    // All four option listeners share which, dialog2, the LatestEpisodes item, the
                    // list and streamListener; ServerOptionClickListener and
                    // StreamQualityClickListener also take an int, 0 and 1 here.
                    findViewById.setOnClickListener(new ServerOptionClickListener(which, 0, dialog2, (LatestEpisodes) this.item, list, streamListener));
                    findViewById2.setOnClickListener(new LatestEpisodeClickListener(which, dialog2, (LatestEpisodes) this.item, list, streamListener));
                    linearLayout2.setOnClickListener(new StreamQualityClickListener(which, 1, dialog2, (LatestEpisodes) this.item, list, streamListener));
                    linearLayout.setOnClickListener(new DownloadQualityClickListener(streamListener, (LatestEpisodes) this.item, list, which, dialog2));

                    dialog2.show();
                    // The attributes are applied after show(), once the window exists; the close
                    // button is wired between the two passes.
                    dialog2.getWindow().setAttributes(layoutParamsG);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogSecondaryDismissListener(dialog2, 2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParamsG);
                } else {
                    // Without the chooser, the pick plays at once: which = 1 passes
                    // list.get(1).url to playEpisode, with 0 as its first argument.
                    episodeViewHolder.playEpisode(0, (LatestEpisodes) this.item, ((QualityOption) list.get(which)).url);
                }
            }
        }
    }
}
