/*
 * Receives the quality list loaded for an episode and decides how to start playback. If the
 * boolean flag is set, it shows a chooser of quality labels. Otherwise, if the server settings
 * enable external players, it opens a bottom dialog of player choices; if they don't, it plays the
 * first quality at once through the row's stream callback. Each dialog option gets the same list,
 * source and dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.moviedetails.ads.DialogDismissListener;
import presenter.MediaDialogPresenter;
import app.listeners.HistoryDialogClickListener;
import app.streams.StreamLink;
import app.streams.StreamSource;
import app.misc.AppUtils;
import app.quality.QualityOption;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;

import java.util.ArrayList;

public final class QualitySelectListener implements MediaDialogPresenter.MediaDialogCallback {

    public final EpisodeAdapter.StreamCallback owner;
    public final StreamSource series;
    public final int position;

    public QualitySelectListener(EpisodeAdapter.StreamCallback holder, StreamSource source, int pos) {
        this.owner = holder;
        this.series = source;
        this.position = pos;
    }

    @Override
    public final void onQualitiesLoaded(ArrayList<QualityOption> list, boolean z) {
        final StreamSource source = this.series;
        final EpisodeAdapter.StreamCallback holder = this.owner;
        final int pos = this.position;
        // A true flag asks the user to pick a quality; in that case a null list only shows a
        // "NULL" toast.
        if (z) {
            if (list != null) {
                // The labels keep the list order, so a clicked index maps straight back into the
                // list.
                CharSequence[] cs = new CharSequence[list.size()];
                for (int i = 0;i < list.size();++i) {
                    QualityOption option = list.get(i);
                    cs[i] = option.quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(holder.controller.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.controller.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // DialogSourceClickListener gets the same list so it can resolve the clicked
                // index.
                builder.setItems(cs, new DialogSourceClickListener(this,source,list,pos));
                builder.show();
            } else {
                Toast.makeText(holder.controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (holder.controller.apiService.getSettings().getExternalPlayers() == 1) {
            Dialog dialog = new Dialog(holder.controller.context);
            WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
            f_2.e(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
            LinearLayout mkPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webcast = dialog.findViewById(R.id.webCast);
            // The vlc and mxPlayer options get this listener, the list, the source and the dialog.
            vlcPlayer.setOnClickListener(new HistoryDialogClickListener(this,list,source,dialog,1));
            mkPlayer.setOnClickListener(new ShareClickListener(this,list,source,dialog));
            webcast.setOnClickListener(v -> {
                // Web cast always uses the first quality's URL and then hides the dialog.
                AppUtils.streamSourceInWebCast(holder.controller.context, list.get(0).url, source, holder.controller.apiService);
                dialog.hide();
            });
            // The easyplexPlayer option uses AdLoadClickListener mode 0, which plays list index 0.
            easyplex.setOnClickListener(new AdLoadClickListener(this,series,position,list,dialog));
            dialog.show();
            // Attributes are set after show so that bottom gravity and full size apply to the
            // shown window.
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog,1));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // Plays quality 0 and link 0 at the stored position; a null or empty list, or a source
            // with no links, throws here.
            holder.startPlayer(pos,list.get(0).url,source, (StreamLink) source.getLinks().get(0));
        }
    }

    @Override
    public final void onError() {
        // A load failure shows a short toast only.
        Toast.makeText(owner.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
