/*
 * Centered dialog without a title bar that shows a brand's title and description. It is sized to
 * the screen width divided by 1.2 and closes on an outside touch.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class BrandsDescDialog extends Dialog implements View.OnClickListener{
	private String title;
	private String content;
	private TextView tv_brands_title;
	private TextView tv_brands_desc;

    public BrandsDescDialog(Activity context, String imgUrl,String title,String content) {
		super(context);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            setContentView(R.layout.dialog_brands_desc);
            this.content = content;
            this.title = title;
            Window dialogWindow = getWindow();
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            int screenWidth_ = AndroidUtil.getScreenWidth(context);
            // E.g. a 1080-pixel-wide screen gives a 900-pixel dialog; the int cast drops any
            // fraction.
            p.width = (int) (screenWidth_ / 1.2);
            p.gravity = Gravity.CENTER;

            dialogWindow.setAttributes(p);

            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
    /**
     * Must run after setContentView, since it looks the text views up in that layout; title and
     * content are stored beforehand so they can be shown here.
     */
    private void initView() {
    	tv_brands_title = (TextView) findViewById(R.id.tv_brands_title);
    	tv_brands_desc = (TextView) findViewById(R.id.tv_brands_desc);
    	tv_brands_title.setText(title);
    	tv_brands_desc.setText(content);
    }

    @Override
    public void onClick(View v) {

    }
}
