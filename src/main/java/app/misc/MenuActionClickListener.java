/*
 * Handles three click actions chosen by kind: kind 0 opens the settings screen and dismisses a
 * dialog, kind 1 shows a bottom review dialog for an anime with four rating sliders, and any other
 * kind decides whether a live TV item plays, asks to be unlocked, or shows a no-stream or premium
 * dialog. target and extra carry the objects each action needs, and their types must match kind or
 * the casts throw.
 */
package app.misc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.LiveTvAdapter;
import app.details.ProgressLabelListener;
import app.details.QualitySeekListener;
import app.details.ReviewSubmitClickListener;
import app.details.SeekBarTextListener;
import app.details.SeekBarValueListener;

import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.xw.repo.BubbleSeekBar;

import window.WindowUtils;

public final class MenuActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A Context for kind 0, the AnimeDetailsActivity for kind 1, and a
     * LiveTvAdapter.LiveTvViewHolder for any other kind.
     */
    public final Object target;
    /**
     * The Dialog to dismiss for kind 0, and the Media being reviewed or played for the other
     * kinds.
     */
    public final Object extra;

    public MenuActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) extra).dismiss();
                return;
            }
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;

                // Without an access token the click only shows the review_require_login message
                // and builds no dialog.
                if (activity.playerHelper.getToken().getAccessToken() == null) {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                } else {
                    Dialog reviewDialog = new Dialog(activity);
                    reviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    reviewDialog.setContentView(R.layout.dialog_review);
                    reviewDialog.setCancelable(true);
                    Window window = reviewDialog.getWindow();
                    // Layout params are taken from the dialog's window, then set to bottom gravity
                    // and full width and height; they are applied with setAttributes after show().
                    WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(window, 0);
                    com.facebook.appevents.f_2.e(reviewDialog, lp);
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    final TextView title       = reviewDialog.findViewById(R.id.movietitle);
                    final TextView userrating  = reviewDialog.findViewById(R.id.userRating);
                    final BubbleSeekBar seek3  = (BubbleSeekBar)reviewDialog.findViewById(R.id.storySeekbar);
                    final BubbleSeekBar seek2  = (BubbleSeekBar)reviewDialog.findViewById(R.id.caractersSeekbar);
                    final BubbleSeekBar seek1  = (BubbleSeekBar)reviewDialog.findViewById(R.id.mottionsdesginSeekbar);
                    final BubbleSeekBar seek0  = (BubbleSeekBar)reviewDialog.findViewById(R.id.musicSeekbar);
                    Button submit              = (Button) reviewDialog.findViewById(R.id.view_report);

                    Media media = (Media) extra;
                    title.setText(media.getName());
                    // Each slider gets a listener holding the rating label and all four sliders,
                    // so its listener can read every slider, not only the one it is attached to.
                    seek3.setOnProgressChangedListener(new SeekBarTextListener(userrating, seek3, seek2, seek1, seek0));
                    seek2.setOnProgressChangedListener(new SeekBarValueListener(userrating, seek3, seek2, seek1, seek0));
                    seek1.setOnProgressChangedListener(new ProgressLabelListener(userrating, seek3, seek2, seek1, seek0));
                    seek0.setOnProgressChangedListener(new QualitySeekListener(userrating, seek3, seek2, seek1, seek0));
                    reviewDialog.findViewById(R.id.bt_close).setOnClickListener(new NoTrailerDialogCloseListener(reviewDialog, 1));
                    // Submitting gets the activity, the media, all four sliders and the dialog.
                    submit.setOnClickListener(new ReviewSubmitClickListener(activity, media, seek3, seek2, seek1, seek0, reviewDialog));
                    reviewDialog.show();
                    reviewDialog.getWindow().setAttributes(lp);

                    // setOnClickListener replaces the listener set on the close button earlier, so
                    // NoStreamDialogCloseListener is the one that handles it.
                    reviewDialog.findViewById(R.id.bt_close).setOnClickListener(new NoStreamDialogCloseListener(reviewDialog, 1));
                    reviewDialog.show();
                    reviewDialog.getWindow().setAttributes(lp);
                }
                return;
            }
            default: {
                LiveTvAdapter.LiveTvViewHolder holder = (LiveTvAdapter.LiveTvViewHolder) target;
                LiveTvAdapter adapter = holder.adapter;

                Media item = (Media) extra;
                // vm, profile and settings are the adapter's session, userInfo and appSettings
                // fields; profile and adapter.userInfo are the same object.
                app.managers.RegisterViewModel vm = adapter.session;
                Context context = adapter.context;
                api.ApiService profile = adapter.userInfo;
                app.managers.AuthManager settings = adapter.appSettings;

                // The link mode decides whether the stream link or the video list is used.
                if (adapter.userInfo.getSettings().getLinkMode() == 1) {
                    // A null or empty link ends with the no-stream dialog before any premium or
                    // unlock rule is checked.
                    if (item.getLink() == null || item.getLink().isEmpty()) {
                        AppDialogs.showNoStreamDialog(context);
                        return;
                    }
                    // Each check returns on a match, so order matters: a premium item with
                    // lz_2.c(settings) equal to 1 refreshes the view model and plays before any
                    // unlock rule is looked at.
                    if (item.getPremium() == 1 && lz_2.c(settings) == 1) {
                        vm.refresh();
                        LiveTvAdapter.playMedia(adapter, item);
                        return;
                    }
                    // Unlock dialog only when link unlock mode is 1, the item is not premium and
                    // lz_2.c(settings) is 0.
                    if (profile.getSettings().getLinkUnlockMode() == 1 && item.getPremium() != 1 && lz_2.c(settings) == 0) {
                        holder.showUnlockDialog(item);
                        return;
                    }
                    // Example: link mode 1, a non-empty link, premium 0 and unlock mode 0 fails
                    // the two checks above and matches here, so the item plays.
                    if (profile.getSettings().getLinkUnlockMode() == 0 && item.getPremium() == 0) {
                        LiveTvAdapter.playMedia(adapter, item);
                        return;
                    }
                    if (lz_2.c(settings) == 1 && item.getPremium() == 0) {
                        LiveTvAdapter.playMedia(adapter, item);
                        return;
                    }
                    // Reached when no rule above matched, for example a premium item while
                    // lz_2.c(settings) is 0: it fails every check, since each play or unlock rule
                    // needs either that value to be 1 or the item to be non-premium.
                    AppDialogs.showPremiumDialog(context);
                } else {
                    // The video branch keeps the same order of checks, but tests whether the video
                    // list is empty instead of the link and reads videoUnlockMode instead of
                    // linkUnlockMode.
                    if (item.getVideos().isEmpty()) {
                        AppDialogs.showNoStreamDialog(context);
                        return;
                    }
                    if (item.getPremium() == 1 && lz_2.c(settings) == 1) {
                        vm.refresh();
                        LiveTvAdapter.playMedia(adapter, item);
                        return;
                    }
                    if (profile.getSettings().getVideoUnlockMode() == 1 && item.getPremium() != 1 && lz_2.c(settings) == 0) {
                        holder.showUnlockDialog(item);
                        return;
                    }
                    if (profile.getSettings().getVideoUnlockMode() == 0 && item.getPremium() == 0) {
                        LiveTvAdapter.playMedia(adapter, item);
                        return;
                    }
                    if (lz_2.c(settings) == 1 && item.getPremium() == 0) {
                        LiveTvAdapter.playMedia(adapter, item);
                        return;
                    }
                    AppDialogs.showPremiumDialog(context);
                }
                return;
            }
        }
    }
}
