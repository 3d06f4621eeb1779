/*
 * One argument-free callback, commitComment, that carries no data back to the view.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface ICommentFragmentView extends IBaseView {

    void commitComment();
}
