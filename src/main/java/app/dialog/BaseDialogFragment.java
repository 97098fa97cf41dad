package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The download area's alert dialog: a title, a message, an optional view and up to three buttons.
 * Its buttons and its showing are reported as events (tagged with the dialog's fragment tag) on the
 * host activity's Callbacks, which the screen that showed it subscribes to; a button closes the
 * dialog unless it was made to stay open (DialogShowListener and the button listeners).
 */
public class BaseDialogFragment extends DialogFragment {

    private static final String TAG_TITLE = "title";
    private static final String TAG_MESSAGE = "message";
    private static final String TAG_POSITIVE_TEXT = "positive_text";
    private static final String TAG_NEGATIVE_TEXT = "negative_text";
    private static final String TAG_RES_ID_VIEW = "res_id_view";
    private static final String TAG_AUTO_DISMISS = "auto_dismiss";

    /** What happened to a dialog. */
    public enum EventType {
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED,
        NEUTRAL_BUTTON_CLICKED,
        DIALOG_SHOWN
    }

    /** One event of the dialog tagged dialogTag. */
    public static final class Event {
        public final String dialogTag;
        public final EventType type;

        public Event(String dialogTag, EventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }

    /** Takes the dialogs' events. */
    public interface EventListener {
        void onEvent(Event event);
    }

    /** The host activity's dialog events: listener puts them on events, which screens subscribe to. */
    public static class Callbacks extends ViewModel {
        public final PublishSubject<Event> events = PublishSubject.create();
        public final EventListener listener = events::onNext;
    }

    public Callbacks callbacks;

    /**
     * A dialog with a title, a message, the positive and negative buttons' texts (null: no such
     * button), a layout shown under the message (0: none) and whether a button closes it.
     */
    public static BaseDialogFragment newInstance(String title, String message, String positiveText,
                                                 String negativeText, int resIdView, boolean autoDismiss) {
        BaseDialogFragment fragment = new BaseDialogFragment();
        Bundle args = new Bundle();
        args.putString(TAG_TITLE, title);
        args.putString(TAG_MESSAGE, message);
        args.putString(TAG_POSITIVE_TEXT, positiveText);
        args.putString(TAG_NEGATIVE_TEXT, negativeText);
        args.putInt(TAG_RES_ID_VIEW, resIdView);
        args.putBoolean(TAG_AUTO_DISMISS, autoDismiss);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbacks = new ViewModelProvider(requireActivity()).get(Callbacks.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int resIdView = args.getInt(TAG_RES_ID_VIEW);
        View view = resIdView == 0 ? null : LayoutInflater.from(requireContext()).inflate(resIdView, null);
        return createAlertDialog(args.getString(TAG_TITLE), args.getString(TAG_MESSAGE), view,
                args.getString(TAG_POSITIVE_TEXT), args.getString(TAG_NEGATIVE_TEXT), null,
                args.getBoolean(TAG_AUTO_DISMISS, true));
    }

    /** An event of this dialog (its fragment tag). */
    public Event createEvent(EventType type) {
        return new Event(getTag(), type);
    }

    /**
     * Builds the alert dialog; each button text that is null leaves its button out. Once shown,
     * its buttons report their events (DialogShowListener) and close it when autoDismiss is set.
     */
    protected AlertDialog createAlertDialog(String title, String message, View view, String positiveText,
                                            String negativeText, String neutralText, boolean autoDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, autoDismiss));
        return dialog;
    }
}
