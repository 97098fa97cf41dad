// Stand-in for androidx.databinding.DataBinderMapper (data binding is not served): finds the
// binding class of a layout.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(View root, int layoutId);
}
