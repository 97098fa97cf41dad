// Stand-in for androidx.databinding.ObservableField (data binding is not served).
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {

    private volatile T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Callbacks hear of a change only, as in the library. */
    public void set(T value) {
        if (!Objects.equals(value, this.value)) {
            this.value = value;
            notifyChange();
        }
    }
}
