/*
 * Handles two kinds of clicks, picked by the action value. Action 0 closes a details dialog and
 * may restart the home screen's auto scroll; any other action starts a download of a MediaItem2
 * from the downloads list. The download path branches first on the download options setting and
 * then on the item: external links open in a viewer app through ACTION_VIEW, resolvable links go
 * through a MediaDialogPresenter, and the rest either get a chooser dialog or go straight to the
 * row's download handler. The holder and data fields are recast per action, so callers must pass
 * matching types.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ActionClickListener;
import app.home.DialogActionListener;
import app.home.HomeFragment2;
import app.home.ViewVisibilityClickListener;
import app.listeners.SplashRedirectClickListener;
import app.misc.ApiConfig;
import utils.ReactiveUtils;
import window.WindowUtils;
import com.quareto.R;
import presenter.MediaDialogPresenter;
import downloads.DirectResolveCallback;
import app.downloads.DownloadsListAdapter;
import downloads.ExternalDownloadClickListener;
import downloads.OptionsResolveCallback;
import app.media.MediaItem2;

public final class DownloadClickListener implements View.OnClickListener
{
    /**
     * 0 for the details dialog, anything else for a download row.
     */
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public DownloadClickListener(RecyclerView.ViewHolder holder, Object data, int action)
    {
        this.action = action;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view)
    {
        // action 0 closes a details dialog, any other action handles a download item
        switch (action)
        {
            case 0:
                DetailsFragment.DetailsItemHolder dholder = ((DetailsFragment.DetailsItemHolder) this.holder);
                if (dholder.outer.settingsManager.getSettings().getAutoScrollEnabled() == 1)
                {
                    // This listener is cast to HomeFragment2, so when auto scroll is on only that
                    // type may be stored here.
                    DialogActionListener listener = dholder.outer.homeFragment;
                    if (listener != null)
                    {
                        ((HomeFragment2) listener).startAutoScroll();
                    }
                }
                ((Dialog) data).dismiss();
                break;
            default:
                DownloadsListAdapter.ItemHolder downloadViewHolder = ((DownloadsListAdapter.ItemHolder) this.holder);
                DownloadsListAdapter listAdapter = downloadViewHolder.adapter;
                int downloadOptions = listAdapter.settingsManager.getSettings().getDownloadOptionsEnabled();
                MediaItem2 media = (MediaItem2) data;
                // With options enabled, plain links get a chooser dialog; with options disabled,
                // they download at once.
                if (downloadOptions == 1)
                {
                    if (media.getExternal() == 1)
                    {
                        listAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(media.getLink())));
                    }
                    else if (media.getResolvable() == 1)
                    {
                        // The presenter is stored on the adapter, replacing any earlier one.
                        listAdapter.resolver = new MediaDialogPresenter(listAdapter.context);
                        // resolverKey and serverUrl are static, so they apply to every
                        // MediaDialogPresenter; they are set before resolve so this request uses
                        // current values. The key is replaced only when a resolver config exists
                        // and ReactiveUtils.isRestricted returns false; otherwise the earlier
                        // value stays.
                        if (listAdapter.settingsManager.getSettings().getResolverConfig() != null && !ReactiveUtils.isRestricted(listAdapter.settingsManager))
                        {
                            MediaDialogPresenter.resolverKey = com.applovin.impl.lz_2.f(listAdapter.settingsManager, listAdapter.resolver);
                        }
                        String serverUrl = ApiConfig.serverUrl;
                        MediaDialogPresenter.serverUrl = serverUrl;
                        // The callback is attached before resolve is called so the result has a
                        // receiver; OptionsResolveCallback is used here, and DirectResolveCallback
                        // in the branch for disabled options.
                        listAdapter.resolver.listener = new OptionsResolveCallback(downloadViewHolder, media);
                        listAdapter.resolver.resolve(media.getLink());
                    }
                    else
                    {
                        Dialog dialog = new Dialog(listAdapter.context);
                        WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(com.applovin.impl.gy_2.c(dialog, 1, R.layout.dialog_download_options, false), 0);
                        com.facebook.appevents.f_2.e(dialog, layoutParams);
                        // Bottom sheet layout: gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT
                        // for width and height.
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout withAdm = (LinearLayout) dialog.findViewById(R.id.withAdm);
                        LinearLayout withApp = (LinearLayout) dialog.findViewById(R.id.withApp);
                        LinearLayout with1dm = (LinearLayout) dialog.findViewById(R.id.with1DM);
                        // Each choice receives the row's holder and the media, and the app choice
                        // also receives the dialog.
                        withAdm.setOnClickListener(new ActionClickListener(1, downloadViewHolder, media));
                        with1dm.setOnClickListener(new ExternalDownloadClickListener(downloadViewHolder, media, 0));
                        withApp.setOnClickListener(new ViewVisibilityClickListener(downloadViewHolder, media, dialog, 2));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new SplashRedirectClickListener(dialog, 4));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                }
                else if (media.getExternal() == 1)
                {
                    listAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(media.getLink())));
                }
                else if (media.getResolvable() == 1)
                {
                    listAdapter.resolver = new MediaDialogPresenter(listAdapter.context);
                    if (listAdapter.settingsManager.getSettings().getResolverConfig() != null && !ReactiveUtils.isRestricted(listAdapter.settingsManager))
                    {
                        MediaDialogPresenter.resolverKey = com.applovin.impl.lz_2.f(listAdapter.settingsManager, listAdapter.resolver);
                    }
                    String serverUrl = ApiConfig.serverUrl;
                    MediaDialogPresenter.serverUrl = serverUrl;
                    listAdapter.resolver.listener = new DirectResolveCallback(downloadViewHolder, media);
                    listAdapter.resolver.resolve(media.getLink());
                }
                else
                {
                    // For a link that is neither external nor resolvable, the link itself goes to
                    // the row's download handler.
                    downloadViewHolder.onDownloadClicked(media, media.getLink());
                }
                break;
        }
    }
}
