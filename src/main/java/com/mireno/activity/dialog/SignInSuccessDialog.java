/*
 * Shows a title-less, centered dialog holding only the sign-in success image, sized to the screen
 * width divided by 1.2. It dismisses itself one second after it appears, and a tap outside closes
 * it sooner.
 */
package com.mireno.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;

public class SignInSuccessDialog extends Dialog implements DialogInterface.OnShowListener {
    public SignInSuccessDialog(Context context) {
        super(context, R.style.Customdialog_theme);
        //去除dialog标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView img = new ImageView(context);
        img.setImageResource(R.mipmap.sign_success);
        setContentView(img);
        Window dialogWindow = getWindow();
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // On a 1080px-wide screen this gives 900px; the cast truncates any fraction toward zero.
        p.width = (int) (ScreenUtils.getScreenWidth() / 1.2);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        setOnShowListener(this);

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Handler() binds to the looper of the thread running onShow; the delayed dismiss is still
        // posted if the user closes the dialog first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismiss();
            }
        }, 1000);

    }
}
