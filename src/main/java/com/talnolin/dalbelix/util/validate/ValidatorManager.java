/*
 * Keeps validators keyed by their view in insertion order. It runs them either all at once or one
 * at a time as focus moves between registered views. addValidator stores the validator and makes
 * the manager the view's focus listener, so onFocusChange checks the field that was just left.
 */
package com.talnolin.dalbelix.util.validate;

import android.view.View;

import com.talnolin.dalbelix.util.XLog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ValidatorManager implements View.OnFocusChangeListener {

    private static final String TAG = "ValidatorManager";

    private LinkedHashMap<View, BaseValidator> mValidatorMap = new LinkedHashMap<View, BaseValidator>();

    private View mLastFocusedView;

    public LinkedHashMap<View, BaseValidator> getValidatorMap() {
        return mValidatorMap;
    }

    public void addValidator(BaseValidator validator) {
        // A second validator for the same view replaces the first but keeps the first one's place
        // in the order. Any earlier focus listener on the view is replaced.
        mValidatorMap.put(validator.getView(), validator);
        final View view = validator.getView();
        view.setOnFocusChangeListener(this);
    }

    public boolean validateAll() {
        boolean result = true;

        // Checking stops at the first failure, so later validators are not run; an empty map
        // returns true.
        Iterator<Map.Entry<View, BaseValidator>> it = mValidatorMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<View, BaseValidator> entry = it.next();
            BaseValidator validator = entry.getValue();

            result = validator.isValid();
            if (!result) {
                break;
            }
        }

        return result;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        XLog.d(TAG, "onFocusChange(" + view + "," + hasFocus + ")");

        // validate the previously focused view when focus moves elsewhere
        if (hasFocus && view != mLastFocusedView) {
            // Example: focus lands on A, then on B; B's gain validates A and B becomes the last
            // view. The isValid result is discarded here.
            if (mLastFocusedView != null) {
                BaseValidator validator = mValidatorMap.get(mLastFocusedView);
                if (validator != null) {
                    validator.isValid();
                }
            }
            mLastFocusedView = view;
        }
    }
}
