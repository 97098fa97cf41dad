/*
 * Lists live TV media in the player's live TV panel and starts playback when a row is tapped.
 * Binding a row fills its image, title and overview. The first bind after the adsLoaded flag is
 * cleared also preloads an interstitial from whichever network the server settings name as
 * default. playMedia clears that flag, stops current playback and hides the panel, then asks the
 * user for a stream, plays the first stream link or plays the media's own link, depending on the
 * multi-server and dialog settings. Detaching the list or any row clears the flag and destroys
 * Appodeal banner, interstitial and rewarded ads.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowPlayerLivetvBinding;
import app.listeners2.InterstitialAdClickListener;
import api.ApiService;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.ApiConfig;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.DialogDismissListener;
import app.misc.MenuActionClickListener;
import app.moviedetails.ads.SettingsNavigationClickListener;
import app.playback.EasyPlexIntentBuilder;
import window.WindowUtils;
import app.download.VungleLoadCallback;

import com.applovin.impl.gy_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;
import com.vungle.warren.Vungle;

import org.jetbrains.annotations.NotNull;

public final class LiveTvAdapter extends androidx.recyclerview.widget.ListAdapter<Media, LiveTvAdapter.LiveTvViewHolder> {

    public final Context context;
    /**
     * Both activity and context are cast to the player activity class in playMedia, and context is
     * also cast when the AppLovin ad is created, so both must be that activity at runtime.
     */
    public final PlayerHost activity;
    public final AuthManager appSettings;
    public final ApiService userInfo;
    public final RegisterViewModel session;
    
    /**
     * Gate for the one-time ad preload in onBindViewHolder. It is reset by playMedia and by both
     * detach callbacks, so the next bind after a reset loads again.
     */
    public boolean adsLoaded = false;
    /**
     * Assigned in this class only by the AppLovin branch of onBindViewHolder.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Rows match by id and compare contents with Media.equals, so an item with the same id but a
     * changed field counts as a change of that row.
     */
    public static final DiffUtil.ItemCallback<Media> diffCallback = new DiffUtil.ItemCallback<Media>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            // The old item's id must be non-null or this comparison throws.
            return oldItem.getId().equals(newItem.getId());
        }
    };

    public LiveTvAdapter(Context context, PlayerHost activity, AuthManager appSettings, ApiService userInfo, RegisterViewModel session) {
        super(diffCallback);
        this.context = context;
        this.activity = activity;
        this.appSettings = appSettings;
        this.userInfo = userInfo;
        this.session = session;
    }

    @NonNull
    @Override
    public LiveTvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowPlayerLivetvBinding binding = RowPlayerLivetvBinding.inflate(inflater, parent, false, null);
        return new LiveTvViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(@NonNull LiveTvViewHolder holder, int position) {
        Media media = getItem(position);
        RowPlayerLivetvBinding binding = holder.binding;

        // The poster is preferred, and the backdrop is used only when the poster path is null; an
        // empty poster string still goes to loadImage.
        if (media.getPosterPath() != null) {
            AppUtils.loadImage(context, media.getPosterPath(), binding.imageView);
        } else {
            AppUtils.loadImage(context, media.getBackdropPath(), binding.imageView);
        }

        binding.titleText.setText(media.getName());

        binding.overviewText.setText(media.getOverview());

        // Preload an interstitial of the configured ad network once
        if (!adsLoaded) {
            // Each branch compares the default-network setting with a string resource. If no
            // network matches, nothing is loaded, but the flag below is still set.
            if (context.getString(R.string.vungle).equals(userInfo.getSettings().getDefaultNetwork())) {
                String placement = userInfo.getSettings().getVungleInterstitial();
                Vungle.loadAd(placement, new VungleLoadCallback());
            } else if (context.getString(R.string.applovin).equals(userInfo.getSettings().getDefaultNetwork())) {
                String unitId = userInfo.getSettings().getApplovinInterstitialUnitId();
                 // Requires context to be the player activity, since the AppLovin ad is created
                 // with context cast to it.
                 interstitialAd = new MaxInterstitialAd(unitId, (EasyPlexMainPlayer) context);
                 interstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(userInfo.getSettings().getDefaultNetwork())) {
                // IronSource here, and Appodeal below, start only when their app key is non-null.
                // With a null key nothing loads, but adsLoaded still becomes true.
                if (userInfo.getSettings().getIronsourceAppKey() != null) {
                    String unitId = userInfo.getSettings().getIronsourceAppKey();
                    IronSource.init(context, unitId, IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.loadInterstitial();
                }
            } else if (context.getString(R.string.appodeal).equals(userInfo.getSettings().getDefaultNetwork())) {
                if (userInfo.getSettings().getAppodealAppKey() != null) {


                    Appodeal.initialize(context, userInfo.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL, new AppodealInitCallback());
                }
            }
            // Set regardless of the outcome above. Because every visible row binds, only the first
            // bind after a reset triggers a load.
            adsLoaded = true;
        }


        // Tap handling lives in MenuActionClickListener, built with this holder and the bound
        // media.
        binding.rootLayout.setOnClickListener(new MenuActionClickListener(2, holder, media));
    }

    /**
     * Inner class, so it reads the adapter's context directly and exposes the adapter to the
     * listeners it creates.
     */
    public final class LiveTvViewHolder extends RecyclerView.ViewHolder {
        public final RowPlayerLivetvBinding binding;
        public final LiveTvAdapter adapter = LiveTvAdapter.this;
        public static final int viewType = 0;

        public LiveTvViewHolder(@NonNull RowPlayerLivetvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Builds a dialog from the watch_to_unlock layout with three actions. The watch-ads view
         * gets an InterstitialAdClickListener holding this holder, the media and the dialog; the
         * go-pro view gets a SettingsNavigationClickListener; the close button gets a
         * DialogDismissListener.
         */
        public final void showUnlockDialog(Media media) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.watch_to_unlock, false), 0);
            com.facebook.appevents.f_2.e(dialog, lp);
            // -2 is WRAP_CONTENT, so the dialog sizes to its content in both directions.
            lp.width = -2;
            lp.height = -2;

            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new InterstitialAdClickListener(this, media, dialog, 1)
            );

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsNavigationClickListener(this, dialog, 1));

            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 1));

            dialog.show();
            // The attributes are applied after show(), when the dialog's window exists;
            // getWindow() must be non-null at this point.
            dialog.getWindow().setAttributes(lp);
        }

    }

    public static void playMedia(LiveTvAdapter adapter, Media media) {
        // Cleared first so the next bind of any row preloads a fresh interstitial.
        adapter.adsLoaded = false;

        ((EasyPlexMainPlayer) adapter.activity).stopCurrentPlayback();
        ((EasyPlexMainPlayer) adapter.activity).binding.liveTvLayout.setVisibility(View.GONE);
        // A multiServer value of 1 chooses among streamLinks; any other value plays
        // media.getLink() directly.
        if (adapter.userInfo.getSettings().getMultiServer() == 1) {
            if (media.getStreamLinks() != null && !media.getStreamLinks().isEmpty()) {
                // With serverDialogSelection equal to 1 the user picks a link; otherwise the first
                // link is used without asking.
                if (adapter.userInfo.getSettings().getServerDialogSelection() == 1) {
                    // Each entry reads "server - lang". For example, links with server S1 and lang
                    // EN, and server S2 and lang FR, give "S1 - EN" and "S2 - FR". The tapped
                    // index goes to QualityDialogClickListener, so this array must keep
                    // streamLinks order.
                    String[] qualities = new String[media.getStreamLinks().size()];
                    for (int q = 0; q < media.getStreamLinks().size(); q++) {
                        qualities[q] = media.getStreamLinks().get(q).getServer() + " - " + media.getStreamLinks().get(q).getLang();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(adapter.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(qualities, new QualityDialogClickListener(adapter, media));
                    builder.show();
                } else {
                    // ApiConfig source and app name are overwritten only when the first link has a
                    // non-empty value; otherwise values left from earlier playback stay in place.
                    if (media.getStreamLinks().get(0).getSource() != null && !media.getStreamLinks().get(0).getSource().isEmpty()) {
                        ApiConfig.currentSource = media.getStreamLinks().get(0).getSource();
                    }
                    if (media.getStreamLinks().get(0).getAppName() != null && !media.getStreamLinks().get(0).getAppName().isEmpty()) {
                        ApiConfig.appName = media.getStreamLinks().get(0).getAppName();
                    }
                    // An embed value of 1 opens the link in EmbedActivity instead of the in-app
                    // player.
                    if (media.getStreamLinks().get(0).getEmbed() == 1) {
                        adapter.openEmbedLink(media.getStreamLinks().get(0).getLink());
                    } else {
                        String mediaType = "streaming";
                        String mediaTitle = media.getName();
                        String mediaLink = media.getStreamLinks().get(0).getLink();
                        String tvBannerImage = media.getPosterPath();
                        // The vip flag and the link's hls flag fill the builder's time and final
                        // slots, and the first link's DRM uuid, licence URI and flag fill the last
                        // three.
                        int mediaTime = media.getVip();
                        int mediaFinal = media.getStreamLinks().get(0).getHls();
                        EasyPlexIntentBuilder builder = EasyPlexIntentBuilder.create(
                                media.getId(), null, null, mediaType, mediaTitle, mediaLink, tvBannerImage, null, null, null, null, null, null, null, null, null, mediaTime, mediaFinal, null, null, 0, 0, null, null, 0, media.getStreamLinks().get(0).getDrmUuid(), media.getStreamLinks().get(0).getDrmLicenseUri(), media.getStreamLinks().get(0).getDrm()
                        );
                        ((EasyPlexMainPlayer) adapter.context).playStream(builder);

                    }
                }
            } else {
                AppDialogs.showNoStreamDialog(adapter.context);
            }
        } else {
            String mediaType;
            // A null or empty link shows the no-stream dialog, just as an empty link list does in
            // the multi-server path.
            if (media.getLink() != null && !media.getLink().isEmpty()) {
                if (media.getEmbed() == 1) {
                    adapter.openEmbedLink(media.getLink());
                } else {
                    String mediaId = media.getId();
                    mediaType = "streaming";
                    String mediaTitle = media.getName();
                    String mediaLink = media.getLink();
                    String tvBannerImage = media.getPosterPath();
                    int mediaTime = media.getVip();
                    // Unlike the multi-server path, this call passes 0 for hls and null or 0 for
                    // all DRM slots.
                    EasyPlexIntentBuilder builder = EasyPlexIntentBuilder.create(
                            mediaId, null, null, mediaType, mediaTitle, mediaLink, tvBannerImage, null, null, null, null, null, null, null, null, null, mediaTime, 0, null, null, 0, 0, null, null, 0, null, null, 0
                    );
                    ((EasyPlexMainPlayer) adapter.context).playStream(builder);
                }
            } else {
                AppDialogs.showNoStreamDialog(adapter.context);
            }
        }
    }

    /**
     * Starts EmbedActivity with the link under the "link" extra.
     */
    public final void openEmbedLink(String link) {
        Intent intent = new Intent(context, EmbedActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Cleared so the preload runs again if the list is attached again.
        adsLoaded = false;

        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    /**
     * Runs for each row that leaves the window, so scrolling a row off screen also destroys
     * Appodeal ads and re-arms the preload for the next bind.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull LiveTvViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        adsLoaded = false;

        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }
}
