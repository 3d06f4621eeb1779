/*
 * Base for validators bound to one view, which ValidatorManager uses as the map key.
 */
package com.talnolin.dalbelix.util.validate;

import android.view.View;

public abstract class BaseValidator implements Validator {

    private View mView;

    public BaseValidator(View view) {
        mView = view;
    }


    @Override
    public View getView() {
        return mView;
    }
}
