/*
 * A BaseDialog on layout_dialog_theme_tip_notification whose binding sends every click to onClick.
 * A click on R.id.confirm first starts the system settings page for this package; every click,
 * confirm included, then dismisses the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LayoutDialogThemeTipNotificationBinding;

/**
 * Asks to turn the app's notifications on: confirm opens the system notification settings of the
 * app, close just closes. The host reacts to the dismissal (MainPresenter, CheckinActivity).
 */
public class ThemeNotificationTipDialog extends BaseDialog<LayoutDialogThemeTipNotificationBinding> implements View.OnClickListener {

    public ThemeNotificationTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Routes the layout's clickable views to onClick; with no listener set, the buttons would
        // not react.
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            Intent intent = new Intent();
            // From Android O (API 26), the app-notification settings action is used with
            // EXTRA_APP_PACKAGE. Older versions fall back to the app details page, addressed by a
            // package: URI built from the package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(android.net.Uri.fromParts("package", getContext().getPackageName(), null));
            }
            // NEW_TASK lets startActivity succeed when the dialog's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        // Dismisses after any click; for confirm this runs after the settings page has been
        // started.
        dismiss();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_theme_tip_notification;
    }
}
