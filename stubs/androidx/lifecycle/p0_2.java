// Thin layer over androidx.lifecycle.MutableLiveData under the minified name the app's code uses.
package androidx.lifecycle;

public class p0_2<T> extends MutableLiveData<T> {

    public p0_2() {
        super();
    }

    public p0_2(T value) {
        super(value);
    }
}
