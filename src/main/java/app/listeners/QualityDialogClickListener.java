/*
 * Handles a tap on one entry of the quality list dialog, where i is the tapped position in list.
 * When the settings' player mode is 1, it builds a bottom dialog from dialog_bottom_stream. It
 * wires that dialog's four player rows and its close button to listeners that carry the same
 * position, stream list and callback. In any other mode it plays the episode at once with the
 * tapped quality's url through the stream loader.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

import app.quality.QualityOption;
import ke.CommentListResponse;
import window.WindowUtils;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {

    public final QualityChoiceCallback source;
    public final ArrayList list;

    public final CommentListResponse target;
    public final History history;

    public QualityDialogClickListener(QualityChoiceCallback source, ArrayList list, CommentListResponse target, History history) {
        this.source = source;
        this.list = list;

        this.target = target;
        this.history = history;
    }


    @Override
    public void onClick(DialogInterface dialog, int i) {
        QualityChoiceCallback callback = source;
        ArrayList list = this.list;
        CommentListResponse target = this.target;
        History history = this.history;
        MovieStreamController.StreamLoader.SourceCallback parentLink = callback.parentLink;
        MovieStreamController.StreamLoader parent1 = parentLink.loader;
        // Only player mode 1 shows the player chooser; every other value plays directly.
        if (parent1.outer.apiService.getSettings().getPlayerMode() == 1) {
            WindowManager.LayoutParams layoutParams;
            final Dialog dialog1 = new Dialog(parent1.outer.context);

            layoutParams = WindowUtils.createLayoutParams(gy_2.c(dialog1, 1,
                    R.layout.dialog_bottom_stream, false), 0);
            f_2.e(dialog1, layoutParams);

            // Gravity BOTTOM and MATCH_PARENT width and height are set on the params that are
            // applied to the dialog window after show.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            LinearLayout vlc_lay = dialog1.findViewById(R.id.vlc);
            LinearLayout mxplayer_lay = dialog1.findViewById(R.id.mxPlayer);
            LinearLayout easyplexViewById = dialog1.findViewById(R.id.easyplexPlayer);
            LinearLayout web_lay = dialog1.findViewById(R.id.webCast);


            ArrayList<QualityOption> file_maps = list;
            // Each row listener gets i, action 1 and the new dialog, so it can play the tapped
            // quality and hide the dialog; the fourth row's listener also gets the history.
            vlc_lay.setOnClickListener(new QualityOptionClickListener(i, 1, dialog1, target, file_maps, callback));


            mxplayer_lay.setOnClickListener(new ServerActionClickListener(i, 1, dialog1, target, file_maps, callback));


            web_lay.setOnClickListener(new ActionClickListener4(i, 1, dialog1, target, file_maps, callback));


            easyplexViewById.setOnClickListener(new MediaOptionClickListener(callback, target, history, list, i, dialog1, 1));


            dialog1.show();
            dialog1.getWindow().setAttributes(layoutParams);

            View close = dialog1.findViewById(R.id.bt_close);
            close.setOnClickListener(new DialogDismissListener(dialog1, 1));


            dialog1.show();
            dialog1.getWindow().setAttributes(layoutParams);

        } else {
            // Direct path: the url of the tapped option is played, with position 0 passed after
            // the history.
            MovieStreamController.StreamLoader.playEpisode(parent1, target, history, 0, ((QualityOption) list.get(i)).url);
        }
    }
}
