/*
 * Declares one no-argument callback that signals a submit result.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface ISuggestionSubmitView extends IBaseView {
    void sendSubmitResult();
}
