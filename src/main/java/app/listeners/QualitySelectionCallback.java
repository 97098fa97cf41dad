/*
 * Receives the qualities loaded for a stream and decides how the user picks one. In portrait it
 * shows an AlertDialog listing each quality label and passes the choice to StreamChoiceListener2,
 * along with the stream list, history and action. Otherwise, when player mode is 1, it opens a
 * bottom dialog whose player rows and close button each get a listener. In any other mode it plays
 * the first quality at once through the stream loader. A load failure only shows a short toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.History;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import app.quality.QualityOption;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;
import window.WindowUtils;

public final class QualitySelectionCallback implements MediaDialogPresenter.MediaDialogCallback
{
    /**
     * The link back to the stream loader, whose outer object supplies the context and the api
     * service for every branch.
     */
    public final MovieStreamController.StreamLoader.SourceCallback source;
    public final CommentListResponse target;
    public final History history;
    /**
     * Passed unchanged to StreamChoiceListener2, to the fourth row's listener and to playEpisode.
     */
    public final int action;

    public QualitySelectionCallback(MovieStreamController.StreamLoader.SourceCallback source, CommentListResponse target, History history, int action)
    {
        this.source = source;

        this.target = target;
        this.history = history;
        this.action = action;
    }

    @Override
    public void onError()
    {
        // Shows a literal "Error" toast; nothing else is reported or retried.
        Toast.makeText(this.source.loader.outer.context
                , "Error", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isPortrait)
    {
        MovieStreamController.StreamLoader.SourceCallback subject12 = source;
        if (isPortrait)
        {
            // A null list in portrait shows the "NULL" toast instead of a dialog.
            if (qualities != null)
            {
                // Labels are copied in list order, so the position the AlertDialog reports is also
                // the index into file_maps; for example, qualities [480p, 720p] give items 0 and
                // 1.
                CharSequence[] qualitiesList = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++)
                {

                    qualitiesList[i] = qualities.get(i).quality;
                }
                Context mContext = subject12.loader.outer.context;
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogTheme);

                //local variables
                final ArrayList<QualityOption> file_maps = qualities;
                String title1 = subject12.loader.outer.context.getString(R.string.select_qualities);
                builder.setTitle(title1);
                builder.setCancelable(true);
                final CommentListResponse streamList = target;
                final History lastHistory = history;
                final int action1 = action;
                // setItems closes the dialog after a tap and calls the listener with the tapped
                // position.
                builder.setItems(qualitiesList
                        , new StreamChoiceListener2(this, file_maps,
                                streamList, lastHistory, action1));
                builder.show();

            } else
            {
                Toast.makeText(subject12.loader.outer.context
                        , "NULL", Toast.LENGTH_SHORT).show();
            }

        } else
        {
            // Only player mode 1 shows the player chooser; any other mode plays straight away.
            if (subject12.loader.outer.apiService.getSettings().getPlayerMode() == 1)
            {
                final Dialog dialog = new Dialog(subject12.loader.outer.context);

                WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(gy_2.c(dialog, 1,
                        R.layout.dialog_bottom_stream, false), 0);
                f_2.e(dialog, layoutParams);

                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout vlc_lay = dialog.findViewById(R.id.vlc);
                LinearLayout mxplayer_lay = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexViewById = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout web_lay = dialog.findViewById(R.id.webCast);


                ArrayList<QualityOption> file_maps = qualities;

                // Unlike the portrait path, none of these row listeners gets an index; only the
                // fourth row's listener also gets the history and the action.
                vlc_lay.setOnClickListener(new EpisodeActionListener(this, file_maps, target, dialog));


                mxplayer_lay.setOnClickListener(new QueueAddClickListener(this, file_maps, target, dialog));


                web_lay.setOnClickListener(new MediaPlayClickListener(this, file_maps, target, dialog, 1));


                easyplexViewById.setOnClickListener(new MediaDialogClickListener(this, target, history, action, file_maps, dialog));


                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new SplashRedirectClickListener(dialog, 1));


                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

            } else
            {

                MovieStreamController.StreamLoader parent1 = subject12.loader;
                CommentListResponse streamList = target;
                History lastHistory1 = history;
                int action2 = action;

                // The first quality is used; an empty list throws IndexOutOfBoundsException.
                String url = qualities.get(0).url;
                MovieStreamController.StreamLoader.playEpisode(parent1, streamList, lastHistory1, action2, url);
            }
        }

    }
}
