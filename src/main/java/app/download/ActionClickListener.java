/*
 * Handles a click in one of two ways chosen by kind, reading its four Object fields with casts
 * that must match that kind. Kind 0 plays the first quality option of a stream dialog through
 * AppUtils.openVlc and then hides the dialog. Any other kind posts the text of an EditText as a
 * comment on a background scheduler and hands the result to a CommentPostObserver on the main
 * thread.
 */
package app.download;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.api.CommentApi;
import mainthread.MainScheduler;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.repository.MediaRepository;
import schedulers.AppSchedulers;
import app.streams.StreamSource;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the stream dialog, any other value for posting a
     * comment.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;
    public final KeyEvent.Callback view;

    public ActionClickListener(Object target, Object data, Object extra, KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                StreamDialogController controller = (StreamDialogController) target;
                ArrayList links = (ArrayList) data;
                StreamSource source = (StreamSource) extra;
                Dialog dialog = (Dialog) view;
                EpisodeAdapter.StreamCallback callback = controller.callback;
                EpisodeAdapter adapter = callback.adapter;
                // Only element 0 of the quality list is played, so the list must hold at least one
                // QualityOption.
                AppUtils.openVlc(adapter.context, ((QualityOption) links.get(0)).url, source);
                dialog.hide();
                break;
            }
            default: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                EditText text = (EditText) data;
                // Blank input is not sent; the user gets the type_comment message instead.
                if (!TextUtils.isEmpty(text.getText().toString())) {
                    MediaRepository repository = activity.mediaRepository;
                    String comment = text.getText().toString();
                    CommentApi commentApi = repository.commentApi;
                    String id = (String) extra;
                    // extra is the id the comment is attached to; the observer also receives the
                    // EditText, that id and view cast to a RecyclerView.
                    commentApi.addComment(comment, id).subscribeOn(AppSchedulers.BACKGROUND).observeOn(MainScheduler.mainThread()).subscribe(new CommentPostObserver(activity, text, id, (RecyclerView) view));
                } else {
                    AppUtils.showMessage(activity.getApplicationContext(), activity.getString(R.string.type_comment));
                }
                break;
            }
        }
    }
}
