/*
 * Receives a quality lookup result for a stream source and either lets the user pick a quality or
 * plays directly. When hasSubtitlePayload is true it shows a list dialog of quality labels handled
 * by QualityDialogClickListener, or a short toast if the list is null. Otherwise the player mode
 * in settings chooses between a bottom sheet with four player rows and immediate playback of the
 * first quality. Context and services come through parentLink's loader and its outer controller,
 * and the history entry passed on comes from parentLink.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;

import window.WindowUtils;

import java.util.ArrayList;

public final class QualityChoiceCallback
        implements presenter.MediaDialogPresenter.MediaDialogCallback {

    public final MovieStreamController.StreamLoader.SourceCallback parentLink;
    /**
     * The response passed to every listener and to playEpisode.
     */
    public final ke.CommentListResponse streamHolder;

    public QualityChoiceCallback(
            MovieStreamController.StreamLoader.SourceCallback parent,
            ke.CommentListResponse holder) {

        parentLink = parent;
        streamHolder = holder;
    }

    @Override
    public final void onQualitiesLoaded(
            ArrayList<app.quality.QualityOption> qualityList,
            boolean hasSubtitlePayload) {

        MovieStreamController.StreamLoader.SourceCallback capturedObserver = parentLink;
        ke.CommentListResponse capturedHolder = streamHolder;


        if (hasSubtitlePayload) {

            if (qualityList != null) {

                int count = qualityList.size();
                // One label per option in list order, so a dialog index maps straight to
                // qualityList; an empty list gives an empty dialog.
                CharSequence[] labels = new CharSequence[count];

                for (int i = 0; i < count; i++) {
                    app.quality.QualityOption option = qualityList.get(i);
                    labels[i] = option.quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder
                        = new androidx.appcompat.app.AlertDialog.Builder(
                        capturedObserver.loader.outer.context,
                        R.style.MyAlertDialogTheme);

                builder.setTitle(
                        capturedObserver.loader.outer.context.getString(R.string.select_qualities));

                builder.setCancelable(true);

                // Gets this callback, the list, the holder and the history entry, so it can
                // resolve the index the user picks.
                QualityDialogClickListener listener
                        = new QualityDialogClickListener(
                        this,
                        qualityList,
                        capturedHolder,
                        capturedObserver.history);

                builder.setItems(labels, listener);

                builder.show();
            } else {

                Toast.makeText(capturedObserver.loader.outer.context,
                        "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            int playerMode
                    = capturedObserver.loader.outer.apiService
                    .getSettings()
                    .getPlayerMode();

            MovieStreamController.StreamLoader controllerRef
                    = capturedObserver.loader;

            // Only mode 1 shows the sheet; any other mode plays the first option.
            if (playerMode == 1) {

                Dialog sheetDialog = new Dialog(controllerRef.outer.context);

                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(
                        sheetDialog,
                        1,
                        R.layout.dialog_bottom_stream,
                        false),0);

                f_2.e(
                        sheetDialog, params);

                // Bottom gravity with MATCH_PARENT width and height makes the sheet fill the
                // window.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                View vlcBtn = (LinearLayout) sheetDialog.findViewById(R.id.vlc);
                View mxBtn = (LinearLayout) sheetDialog.findViewById(R.id.mxPlayer);
                View easyBtn = (LinearLayout) sheetDialog.findViewById(R.id.easyplexPlayer);
                View webBtn = (LinearLayout) sheetDialog.findViewById(R.id.webCast);

                // Each row listener gets this callback, the list, the holder, the sheet and the
                // value 1.
                vlcBtn.setOnClickListener(
                        new ActionClickListener(
                                this, qualityList,
                                capturedHolder, sheetDialog,1)
                );

                mxBtn.setOnClickListener(
                        new StreamOptionClickListener(
                                this, qualityList,
                                capturedHolder, sheetDialog,1)
                );

                webBtn.setOnClickListener(
                        new PlayOptionClickListener(
                                this, qualityList,
                                capturedHolder, sheetDialog,1));

                easyBtn.setOnClickListener(
                        new HistoryClickListener(
                                this,
                                streamHolder,
                                capturedObserver.history,
                                qualityList,
                                sheetDialog,1));

                sheetDialog.show();

                sheetDialog.getWindow().setAttributes(params);

                ((View) sheetDialog.findViewById(R.id.bt_close))
                        .setOnClickListener(
                                new DialogCloseClickListener(sheetDialog,1));

                sheetDialog.show();

                sheetDialog.getWindow().setAttributes(params);

            } else {

                int primaryIndex = 0;
                // Holds the URL, not the label, of option 0; the list must be non-null and
                // non-empty on this path.
                String primaryLabel = qualityList.get(primaryIndex).url;

                // This path always passes position 0.
                MovieStreamController.StreamLoader.playEpisode(
                        controllerRef,
                        capturedHolder,
                        capturedObserver.history,
                        0,
                        primaryLabel);
            }
        }
    }

    @Override
    public final void onError() {

        // A failed lookup only shows a short toast.
        Toast.makeText(
                parentLink.loader.outer.context,
                "Error", Toast.LENGTH_SHORT).show();
    }
}
