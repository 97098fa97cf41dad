// Stand-in for AwesomeValidation: checks the text of each added field against its pattern and shows the error on the field (its TextInputLayout or EditText).
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private static final class Rule {
        final Activity activity;
        final int viewId;
        final Pattern pattern;
        final int errorRes;

        Rule(Activity activity, int viewId, Pattern pattern, int errorRes) {
            this.activity = activity;
            this.viewId = viewId;
            this.pattern = pattern;
            this.errorRes = errorRes;
        }
    }

    private final ValidationStyle style;
    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
        this.style = style;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errorRes) {
        addValidation(activity, viewId, Pattern.compile(regex), errorRes);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errorRes) {
        rules.add(new Rule(activity, viewId, pattern, errorRes));
    }

    /** True when every field's whole text matches its pattern; each failing field shows its error, passing ones clear theirs. */
    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            View view = rule.activity.findViewById(rule.viewId);
            TextInputLayout layout = view instanceof TextInputLayout ? (TextInputLayout) view : null;
            EditText editText = layout != null ? layout.getEditText() : view instanceof EditText ? (EditText) view : null;
            if (editText == null) {
                continue;
            }
            boolean ok = rule.pattern.matcher(editText.getText().toString()).matches();
            String error = ok ? null : rule.activity.getString(rule.errorRes);
            if (layout != null) {
                layout.setError(error);
            } else {
                editText.setError(error);
            }
            valid &= ok;
        }
        return valid;
    }

}
