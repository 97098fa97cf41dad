/*
 * Builds and shows the app's small modal dialogs. Each method gets a dialog for its layout from
 * DialogFactory and prepares window layout parameters. It then wires the layout's buttons to click
 * listeners, shows the dialog, and applies the parameters to its window. The methods share no
 * state, and every call creates a new dialog. Each listener holds the dialog so a button press can
 * dismiss it. Each method expects its layout to contain the view ids it looks up.
 */
package app.misc;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialogs.DialogFactory;
import app.listeners.DismissClickListener;
import app.listeners.DismissDialogListener;
import window.WindowUtils;

import com.facebook.appevents.f_2;
import com.quareto.R;

import java.util.Objects;

public final class AppDialogs {

    public static void showLoginErrorDialog(
        @NonNull final Context context
    ) {
        // Every method passes the same context, the same 1 and its own layout to
        // DialogFactory.create. showPremiumDialog is the only call that passes false as the last
        // argument.
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_error_login, true);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window sizes itself to its content
        // in both directions.
        params.width = -2;
        params.height = -2;
        // The two buttons get different listener types, each built with action code 0.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissDialogListener(
            dialog, 0
        ));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissOrOpenListener(
                dialog, 0
        ));
        // The width and height set above reach the window only through setAttributes, which runs
        // after show(). requireNonNull throws a NullPointerException if the dialog has no window
        // at that point.
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }

    public static void showPaymentErrorDialog(
        @NonNull final Context context
    ) {
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_error_payment, true);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new PaymentDialogClickListener(
            dialog, 0
        ));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(
            dialog, 0
        ));
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }

    public static void showNoDownloadDialog(
        @NonNull final Context context, final String message
    ) {
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_about_no_download, true);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        params.width = -2;
        params.height = -2;
        ((TextView)dialog.findViewById(R.id.download_message)).setText(message);
        // DismissClickListener is built with code 1 here, unlike the 0 used by every other
        // dialog-first listener in this class.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener(
            dialog, 1
        ));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new SeriesDialogClickListener(
                dialog, 0
        ));
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }

    public static void showNoStreamDialog(
        @NonNull final Context context
    ) {
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_about_no_stream, true);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new NoStreamDialogClickListener(
            dialog, 0
        ));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new NoStreamDialogCloseListener(
            dialog, 0
        ));
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }

    public static void showNoStreamEpisodeDialog(
        @NonNull final Context context
    ) {
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_about_no_stream_episode, true);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogButtonDismissListener(
            dialog, 0
        ));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCancelListener(
            dialog, 0
        ));
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }

    public static void showNoTrailerDialog(
        @NonNull final Context context
    ) {
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_no_trailer, true);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        params.width = -2;
        params.height = -2;
        // This layout gets only a close listener; bt_getcode is never looked up.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new NoTrailerDialogCloseListener(
            dialog, 0
        ));
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }

    public static void showPremiumDialog(
        @NonNull final Context context
    ) {
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_premuim, false);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new PremiumDialogClickListener(
            dialog, 0
        ));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new PremiumDialogCloseListener(
            dialog, 0
        ));
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }

    public static void showWifiDialog(
        @NonNull final Context context
    ) {
        final Dialog dialog = DialogFactory.create(context, 1, R.layout.dialog_about_wifi, true);
        final WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        f_2.e(dialog, params);
        params.width = -2;
        params.height = -2;
        // MenuActionClickListener takes the code first, then the caller's context and the dialog.
        // Its argument order therefore differs from the dialog-first listeners.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new MenuActionClickListener(
            0, context, dialog
        ));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new NavigationClickListener(
            dialog, 0
        ));
        dialog.show();
        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
    }
}
