// Stand-in for SmartMaterialSpinner (com.chivorn:smart-material-spinner, not served): its searchable
// list dialog (a DialogFragment, minified a_2), whose close button dismisses it.
package com.chivorn.smartmaterialspinner;

import androidx.fragment.app.DialogFragment;

public class a_2 extends DialogFragment {
}
