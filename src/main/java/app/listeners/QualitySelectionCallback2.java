/*
 * Receives the quality list loaded for an episode response and decides how playback begins. With
 * the flag set, it shows a chooser whose pick goes to QualitySelectListener. Otherwise it casts to
 * a connected session, or shows a bottom sheet of players when the settings' player mode is 1, or
 * plays the first quality directly. The entry in parent supplies the context, History, cast
 * session and settings, and every path passes on the response in source.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.quality.QualityOption;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;
import window.WindowUtils;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

public final /* synthetic */ class QualitySelectionCallback2 implements MediaDialogPresenter.MediaDialogCallback {
    public final /* synthetic */ MovieStreamController.StreamLoader.Entry parent;
    public final /* synthetic */ CommentListResponse source;

    public /* synthetic */ QualitySelectionCallback2(MovieStreamController.StreamLoader.Entry entry, CommentListResponse commentListResponse) {
        this.parent = entry;
        this.source = commentListResponse;
    }

    /**
     * Shows a short "Error" toast using the loader's context and does nothing else.
     */
    @Override
    public final void onError() {
        android.widget.Toast.makeText(this.parent.loader.outer.context, "Error", 0).show();
    }

    /**
     * z chooses between letting the user pick a quality and playing at once. The non-chooser
     * branches read arrayList.get(0), so the list must be non-null and non-empty there.
     */
    @Override
    public final void onQualitiesLoaded(ArrayList<QualityOption> arrayList, boolean z) {
        MovieStreamController.StreamLoader.Entry entry = this.parent;
        CommentListResponse commentListResponse = this.source;

        History history = entry.history;
        CastSession castSession = entry.castSession;
        if (z) {
            // Only the chooser branch checks for null; a null list shows a "NULL" toast instead of
            // the dialog.
            if (arrayList != null) {
                // The labels follow list order, so the index the dialog reports matches the list
                // index; two options give labels at positions 0 and 1.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(entry.loader.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(entry.loader.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new QualitySelectListener(this, castSession, commentListResponse, arrayList, history));
                builder.show();
            } else {
                android.widget.Toast.makeText(entry.loader.outer.context, "NULL", 0).show();
            }
        } else {
            Object obj = castSession;
            MovieStreamController.StreamLoader streamLoader = entry.loader;
            // Casting comes first: with a connected session, the first quality URL goes to
            // startCastPlayback along with the loader's image view and the History.
            if (obj != null && castSession.isConnected()) {
                MovieStreamController.startCastPlayback(streamLoader.outer, commentListResponse, arrayList.get(0).url, castSession, streamLoader.binding.imageView, history);
            } else {
                // Player mode 1 offers a choice of players; any other value plays the first
                // quality through playEpisode at index 0.
                int i1 = streamLoader.outer.apiService.getSettings().getPlayerMode();

                if (i1 == 1) {
                    android.content.Context context = streamLoader.outer.context;
                    Dialog dialog = new Dialog(context);
                    WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(com.applovin.impl.gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                    com.facebook.appevents.f_2.e(dialog, layoutParams);
                    // 80 is Gravity.BOTTOM, so the sheet is anchored to the bottom edge, and its
                    // width and height then match the parent.
                    layoutParams.gravity = 80;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplex_player = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    // The vlc row is given quality index 0, so it always opens the first option.
                    vlc.setOnClickListener(new QualityChoiceClickListener(this, arrayList, 0, commentListResponse, dialog));
                    mxPlayer.setOnClickListener(new DownloadClickListener(this, arrayList, commentListResponse, dialog, 0));
                    webCast.setOnClickListener(new ResolveClickListener(this, arrayList, commentListResponse, dialog));
                    easyplex_player.setOnClickListener(new ServerPickClickListener(this, commentListResponse, history, arrayList, dialog));
                    dialog.show();
                    // Attributes are applied after show(), once the window exists. The show and
                    // setAttributes pair repeats after the close button is wired.
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new SettingsDismissListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    String url = arrayList.get(0).url;
                    MovieStreamController.StreamLoader.playEpisode(streamLoader, commentListResponse, history, 0, url);
                }
            }

        }
    }
}
