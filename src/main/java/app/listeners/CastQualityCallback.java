/*
 * Receives the result of a quality lookup for a stream and decides how to play it. When valid is
 * true it shows a list dialog of the quality labels and leaves the pick to StreamChoiceListener,
 * or shows a short toast if the list is null. Otherwise it casts the first quality to a connected
 * cast session. Without a connected session it either shows a bottom sheet of player choices or
 * plays the first quality directly, depending on the player type in settings. Context and services
 * always come from the wrapped CastCallback's loader and its outer controller.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.impl.gy_2;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.util.GridItemImageView;

import window.WindowUtils;

import java.util.ArrayList;

public final class CastQualityCallback
        implements presenter.MediaDialogPresenter.MediaDialogCallback {

    /**
     * Owner chain: callback.loader.outer is the controller whose context, apiService and binding
     * every branch uses.
     */
    public final MovieStreamController.StreamLoader.CastCallback callback;
    public final CastSession castSession;
    public final ke.CommentListResponse streamHolder;
    public final History history;
    /**
     * Passed through to StreamChoiceListener, SourcePickerClickListener and playEpisode; this
     * class does not read it otherwise.
     */
    public final int position;

    public CastQualityCallback(
            MovieStreamController.StreamLoader.CastCallback wrapper,
            CastSession session,
            ke.CommentListResponse response,
            History history,
            int position) {

        this.callback = wrapper;
        this.castSession = session;
        this.streamHolder = response;
        this.history = history;
        this.position = position;
    }

    @Override
    public final void onQualitiesLoaded(
            ArrayList<app.quality.QualityOption> qualityList,
            boolean valid) {

        MovieStreamController.StreamLoader.CastCallback parent
                = this.callback;

        if (valid) {

            if (qualityList != null) {

                // Labels follow list order, so dialog row i matches qualityList.get(i); e.g. three
                // options give rows 0 to 2.
                CharSequence[] labels
                        = new CharSequence[qualityList.size()];

                int i = 0;
                int size = qualityList.size();

                while (i < size) {

                    labels[i]
                            = ((app.quality.QualityOption)
                            qualityList.get(i)).quality;

                    i++;
                }

                MovieStreamController.StreamLoader loader
                        = parent.loader;

                MovieStreamController controller
                        = loader.outer;

                Context context
                        = controller.context;

                androidx.appcompat.app.AlertDialog.Builder builder
                        = new androidx.appcompat.app.AlertDialog.Builder(
                        context,
                        R.style.MyAlertDialogTheme);

                builder.setTitle(
                        parent.loader.outer.context
                                .getString(R.string.select_qualities));

                builder.setCancelable(
                        true);

                // The listener gets the same list, so the index the dialog reports selects the
                // option whose label was shown.
                StreamChoiceListener listener
                        = new StreamChoiceListener(
                        this,
                        castSession,
                        streamHolder,
                        qualityList,
                        history,
                        position);

                builder.setItems(labels, listener);

                builder.show();

            } else {

                Toast.makeText(
                        parent.loader.outer.context,
                        "NULL",
                        Toast.LENGTH_SHORT).show();
            }

        } else {

            Session session = this.castSession;

            // The cast path reads index 0, so qualityList must be non-null and non-empty here.
            if (session != null && session.isConnected()) {

                MovieStreamController controller
                        = parent.loader.outer;

                int qualityIndex = 0;

                String streamUrl
                        = qualityList.get(qualityIndex).url;

                GridItemImageView imageView
                        = parent.loader.binding.imageView;

                History historyE = this.history;

                // Cast playback also receives the binding's image view and the history entry.
                MovieStreamController.startCastPlayback(
                        controller,
                        streamHolder,
                        streamUrl,
                        castSession,
                        imageView,
                        historyE);

            } else {

                api.ApiService api
                        = parent.loader.outer.apiService;

                // Only player type 1 shows the chooser sheet; any other value plays the first
                // quality at once.
                int playerType
                        = api.getSettings().getPlayerType();

                MovieStreamController.StreamLoader hostLoader
                        = parent.loader;

                if (playerType == 1) {

                    Context streamContext
                            = hostLoader.outer.context;

                    Dialog sheetDialog
                            = new Dialog(streamContext);

                    // The sheet is built from the dialog_bottom_stream layout, and the layout
                    // params obtained here are adjusted below before being applied.
                    WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(
                            sheetDialog,
                            1,
                            R.layout.dialog_bottom_stream,
                            false),0);

                    com.facebook.appevents.f_2.e(
                            sheetDialog, params);

                    // Bottom gravity with MATCH_PARENT width and height makes the sheet fill the
                    // window.
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;

                    // Each of the four player rows gets a listener that holds this callback, the
                    // list, the stream holder and the sheet, so it can resolve the choice and
                    // close the sheet.
                    View play1 =
                            (LinearLayout) sheetDialog.findViewById(R.id.vlc);

                    View play2 =
                            (LinearLayout) sheetDialog.findViewById(R.id.mxPlayer);

                    View easy1 =
                            (LinearLayout) sheetDialog.findViewById(R.id.easyplexPlayer);

                    View easy2 =
                            (LinearLayout) sheetDialog.findViewById(R.id.webCast);

                    play1.setOnClickListener(
                            new ActionClickListener8(
                                    this, qualityList,
                                    streamHolder, sheetDialog, 0));

                    play2.setOnClickListener(
                            new DialogActionListener(
                                    this, qualityList,
                                    streamHolder, sheetDialog));

                    easy2.setOnClickListener(
                            new ActionDialogListener(
                                    this, qualityList,
                                    streamHolder, sheetDialog, 0));

                    History historyE = this.history;

                    // Only the in-app player row also receives the history entry and position.
                    easy1.setOnClickListener(
                            new SourcePickerClickListener(
                                    this,
                                    streamHolder,
                                    historyE,
                                    position,
                                    qualityList,
                                    sheetDialog));

                    sheetDialog.show();

                    sheetDialog.getWindow().setAttributes(params);

                    ((View) sheetDialog.findViewById(R.id.bt_close))
                            .setOnClickListener(
                                    new DismissDialogClickListener(sheetDialog, 0));

                    sheetDialog.show();

                    sheetDialog.getWindow().setAttributes(params);

                } else {

                    String qualityUrl
                            = qualityList.get(0).url;

                    // Direct playback uses the URL of option 0, whatever its label, and passes the
                    // history entry and position along.
                    MovieStreamController.StreamLoader.playEpisode(
                            hostLoader,
                            streamHolder,
                            history,
                            position,
                            qualityUrl);
                }
            }
        }
    }

    @Override
    public final void onError() {

        // A failed lookup only shows a short toast; no dialog or playback starts.
        Toast.makeText(
                this.callback.loader.outer.context,
                "Error",
                Toast.LENGTH_SHORT).show();
    }
}
