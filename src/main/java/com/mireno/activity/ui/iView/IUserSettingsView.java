/*
 * Declares no members of its own and only extends IBaseView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IUserSettingsView extends IBaseView {
}
