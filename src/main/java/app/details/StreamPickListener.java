/*
 * Runs when the user picks a quality in a list dialog, where the clicked index selects the
 * QualityOption. If a cast session is connected, the chosen URL is cast. Otherwise, when the
 * player chooser setting is 1, it builds a bottom sheet whose four rows each get a listener
 * carrying the same index, source and options. When the setting is not 1, it plays the link at
 * position directly.
 */
package app.details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.ui.streaming.DismissOnClickListener;

import window.WindowUtils;
import app.listeners.ActionClickListener4;
import app.listeners.ServerActionClickListener;
import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class StreamPickListener implements DialogInterface.OnClickListener {
    public final QualitySelectListener state;
    public final StreamSource source;
    public final ArrayList list;
    public final int position;

    public StreamPickListener(QualitySelectListener streamDialogState, StreamSource streamSource, ArrayList list, int position) {
        this.state = streamDialogState;
        this.source = streamSource;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        AdController.AdHost adHost = this.state.host;
        CastSession castSession = androidx.activity.b_2.e(adHost.outer.context);
        StreamSource streamSource = this.source;
        ArrayList qualityOptions = this.list;
        int position = this.position;

        WindowManager.LayoutParams layoutParams;
        // A null or disconnected session falls through to local playback.
        if (castSession != null && castSession.isConnected()) {
            adHost.castTo(streamSource, castSession, ((QualityOption) qualityOptions.get(index)).url);
        } else {
            AdController adController = adHost.outer;
            if (adController.settingsManager.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = new Dialog(adController.context);
                layoutParams = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.f_2.e(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so
                // the sheet fills the window from the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                linearLayout.setOnClickListener(new ServerActionClickListener(index, 2, dialog, streamSource, qualityOptions, this.state));
                linearLayout2.setOnClickListener(new ActionClickListener4(index, 2, dialog, streamSource, qualityOptions, this.state));
                // StreamOptionListener mode 0 casts its dialog state to QualitySelectListener,
                // which this.state is.
                linearLayout4.setOnClickListener(new StreamOptionListener(index, 0, dialog, streamSource, qualityOptions, this.state));
                // Here position goes in as the link index and the clicked index as the quality
                // position, matching how StreamChoiceListener2 reads them.
                linearLayout3.setOnClickListener(new StreamChoiceListener2(this.state, streamSource, position, qualityOptions, index, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissOnClickListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            // Reached only when not casting and the chooser setting is anything but 1; the clicked
            // index picks the quality and position picks the link.
            adHost.playStream(position, ((QualityOption) qualityOptions.get(index)).url, streamSource, (StreamLink) streamSource.getLinks().get(position));
        }
    }
}
