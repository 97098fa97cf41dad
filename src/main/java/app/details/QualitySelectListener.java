/*
 * Callback from MediaDialogPresenter once the stream qualities for an episode are loaded. With
 * several qualities it shows a chooser whose pick goes to StreamPickListener. With one quality it
 * casts to a connected cast session if there is one. Otherwise player mode 1 opens a bottom sheet
 * of player choices, and any other mode plays the first quality straight away through the host. A
 * load error only shows a toast.
 */
package app.details;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;

import androidx.appcompat.app.AlertDialog;

import window.WindowUtils;
import app.listeners.ActionClickListener4;
import app.listeners.ServerActionClickListener;
import java.util.ArrayList;
import presenter.MediaDialogPresenter;
import app.streams.StreamLink;
import app.streams.StreamSource;
import app.quality.QualityOption;

public final class QualitySelectListener implements MediaDialogPresenter.MediaDialogCallback {
        public final AdController.AdHost holder;
        /** holder under the name the quality pickers and sheet rows read. */
        public final AdController.AdHost host;
        public final StreamSource item;

        public final int position;

        public QualitySelectListener(AdController.AdHost holder, StreamSource item, int position) {
            this.holder = holder;
            this.host = holder;
            this.item = item;
            this.position = position;

        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean hasMultiple) {
            // The flag alone picks the branch and the list size is never checked, so true with one
            // entry still shows a one-row chooser, while false reads only element 0.
            if (hasMultiple) {
                if (qualityOptions != null) {
                    // The labels keep list order, so row i of the dialog corresponds to
                    // qualityOptions.get(i).
                    CharSequence[] qualitiesArray = new CharSequence[qualityOptions.size()];
                    for (int i = 0; i < qualityOptions.size(); i++) {
                        qualitiesArray[i] = qualityOptions.get(i).quality;
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(holder.fragment.context, R.style.MyAlertDialogTheme);
                    alertDialog.setTitle(holder.fragment.context.getString(R.string.select_qualities));
                    alertDialog.setCancelable(true);
                    alertDialog.setItems(qualitiesArray, new StreamPickListener(this, item, qualityOptions, position));
                    alertDialog.show();
                } else {
                    // Null options only show a toast and nothing starts.
                    Toast.makeText(holder.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A connected cast session takes priority over local play. With one quality,
                // qualityOptions must be non-null.
                CastSession castSession = androidx.activity.b_2.e(holder.fragment.context);
                // A session that exists but is not connected falls through to local play.
                if (castSession != null && castSession.isConnected()) {
                    // Casts the one quality.
                    String url = qualityOptions.get(0).url;
                    holder.castTo(item, castSession, url);
                } else {
                    // Mode 1 opens the player sheet; any other value plays at once through
                    // holder.playStream.
                    if (holder.fragment.settingsManager.getSettings().getPlayerMode() == 1) {
                        Dialog dm = new Dialog(holder.fragment.context);
                        Window win = gy_2.c(dm, Window.FEATURE_NO_TITLE, R.layout.dialog_bottom_stream, false);
                        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(win, 0);
                        f_2.e(dm, lp);
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = dm.findViewById(R.id.vlc);
                        LinearLayout webCast = dm.findViewById(R.id.webCast);
                        LinearLayout easyplexnoAds = dm.findViewById(R.id.easyplexPlayer);
                        LinearLayout mxPlayer = dm.findViewById(R.id.mxPlayer);
                        // All four rows share the same dialog, stream source and quality list, so
                        // whichever row is tapped works on the same qualities.
                        vlc.setOnClickListener(new ServerActionClickListener(0, 2, dm, item, qualityOptions, this));
                        mxPlayer.setOnClickListener(new ActionClickListener4(0, 2, dm, item, qualityOptions, this));
                        webCast.setOnClickListener(new StreamActionListener(this, qualityOptions, item, dm, 0));
                        easyplexnoAds.setOnClickListener(new StreamSelectListener2(this, item, position, qualityOptions, dm));
                        dm.show();
                        dm.getWindow().setAttributes(lp);
                        // The close listener is attached after the first show(); the second show()
                        // and setAttributes call repeat the first pair.
                        dm.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dm, 1));

                        dm.show();
                        dm.getWindow().setAttributes(lp);
                    } else {
                        // The URL comes from the first quality, but the link passed with it is
                        // item.getLinks().get(position), so position must lie inside that list or
                        // get throws IndexOutOfBoundsException.
                        holder.playStream(position, qualityOptions.get(0).url, item, (StreamLink) item.getLinks().get(position));

                    }
                }
            }
        }

        @Override
        public void onError() {
            // On error nothing plays and no dialog opens; the toast is the only effect.
            Toast.makeText(holder.fragment.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }
