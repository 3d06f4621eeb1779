/*
 * Contract for checking one view's input and exposing its value.
 */
package com.talnolin.dalbelix.util.validate;

import android.view.View;

public interface Validator {

    public View getView();

    public boolean isValid();

    public Object getValue();

}
