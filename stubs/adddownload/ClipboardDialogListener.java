// Thin layer over RxJava 3's Consumer under the invented name the app's merged callbacks use:
// ItemCallback takes the value handed to it.
package adddownload;

public final class ClipboardDialogListener {
    private ClipboardDialogListener() {
    }

    public interface ItemCallback extends io.reactivex.rxjava3.functions.Consumer<Object> {
        @Override
        void accept(Object value);
    }
}
