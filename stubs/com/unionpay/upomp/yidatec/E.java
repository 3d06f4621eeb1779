// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// builds one item of the plug-in's navigation bar: an icon (with the given view id) over a label.
package com.unionpay.upomp.yidatec;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class E {

    public static View a(Context context, int itemId, int labelId, String label, Drawable icon, int iconId, int index) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setId(itemId);
        item.setTag(index);
        ImageView image = new ImageView(context);
        image.setId(iconId);
        image.setBackground(icon);
        item.addView(image);
        TextView text = new TextView(context);
        text.setId(labelId);
        text.setText(label);
        item.addView(text);
        item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return item;
    }
}
