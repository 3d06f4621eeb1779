/*
 * Fills a three-column grid of category entries, each an icon with its site category name below.
 * The icon width is the screen width minus 40+27+52 dp, divided by three, and the icon is square.
 * The URL asks the CDN helper for that exact size, and a default image is set before the load
 * starts.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.Level1Classify;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUtil;

import java.util.List;

public class LabelLevel2GridViewAdapter extends AbBaseAdapter<Level1Classify> {
	
    public LabelLevel2GridViewAdapter(Context context,
    		List<Level1Classify> level3Classify) {
        super(context, level3Classify);
    }

    @Override
    public View getAbView(Context context, int position, View convertView,
            ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_label_level2,null);
            hodler.level3classifyImg = (ImageView) convertView.findViewById(R.id.iv_level3classify);
            hodler.level3classifyLabel = (TextView) convertView.findViewById(R.id.tv_level3classify);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        Level1Classify level3 = mList.get(position);
        // Example: a 1080 px screen at density 3 loses 357 px (119 dp), leaving 723 px, so each
        // icon is 241 by 241.
        int trulyW = (AndroidUtil.getScreenWidth(context)-AndroidUtil.dip2px(context,40+27+52)) / 3;
        int w = 1;int h = 1;
        if(level3.getImgPx() != null){
        	String[] twhSize = level3.getImgPx().split("\\*");
        	int len = twhSize.length;
        }
        
        int trulyH = trulyW * h / w;
        // The placeholder is set first so a recycled cell does not keep the previous category's
        // icon while the new one loads.
        hodler.level3classifyImg.setImageResource(R.drawable.default_image);
        hodler.level3classifyImg.getLayoutParams().width = trulyW;
        hodler.level3classifyImg.getLayoutParams().height = trulyH;
        String url = ImageUtil.cdnImgUrl(level3.getIcon(), String.valueOf(trulyW), String.valueOf(trulyH), context);
        ImageUtil.imageLoader2Default(context,url, hodler.level3classifyImg, null);
        hodler.level3classifyLabel.setText(level3.getSiteCateName());
        return convertView;
    }
    
    class ViewHodler {
        ImageView level3classifyImg;
        TextView level3classifyLabel;
    }
}
