// Stand-in for androidx.databinding.ObservableBoolean (data binding is not served).
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private volatile boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /** Callbacks hear of a change only, as in the library. */
    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
