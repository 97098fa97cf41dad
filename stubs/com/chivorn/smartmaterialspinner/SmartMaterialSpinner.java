// Stand-in for SmartMaterialSpinner (com.chivorn:smart-material-spinner, not served): a Spinner
// whose setItem(list) shows the list's items (by toString) and getItem() gives the list back.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class SmartMaterialSpinner extends Spinner {

    private List<?> items = new ArrayList<>();

    public SmartMaterialSpinner(Context context) {
        super(context);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(List<?> items) {
        this.items = items;
        setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_spinner_item, new ArrayList<Object>(items)));
    }

    public List<?> getItem() {
        return items;
    }
}
