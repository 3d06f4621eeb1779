/*
 * Builds the grid rows of recommended goods: each row shows a half-screen-wide picture, the name
 * with HTML stripped and shortened, and a price, and hides the stock and tag overlays. Images are
 * not set directly. getAbView puts in a placeholder, stores the sized URL on the image view, and
 * registers two hooks that hand the view to AndroidUtil.loadImage. One hook runs once after the
 * next layout pass, and the other is put into the caller-supplied listener map under that URL. The
 * fields currentPosition and currentView remember the last bound row, so binding the same row with
 * the same view again does not register the hooks a second time.
 */
package com.mireno.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.cart.BestbuyGoods;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.listener.OnViewVisibiltyLoadImageListener;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUtil;

import java.util.List;
import java.util.Map;

/**
 * 猜你喜欢的adapter
 * @File:BestbuyGoodsAdapter.java
 * @Package com.mireno.adapter
 */
public class BestbuyGoodsAdapter extends AbBaseAdapter<BestbuyGoods> {
    /** 当前视图位置 */
    private int currentPosition = -1;
    /** 当前视图 */
    private View currentView;
    /** 开放图片加载监听 */
    private Map<String, OnViewVisibiltyLoadImageListener> mOnLoadImageListeners;

    /**
     * The listener map is kept by reference and must not be null, because getAbView reads and
     * writes it without a check; entries added here are visible to anyone else holding the same
     * map.
     */
    public BestbuyGoodsAdapter(Context context,
            List<BestbuyGoods> list,Map<String, OnViewVisibiltyLoadImageListener> onloadsListener) {
        super(context, list);
        mOnLoadImageListeners = onloadsListener;
        currentPosition = -1;
    }

    @Override
    public View getAbView(Context context, final int position, View convertView,
            ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hostsalegoods,null);
            hodler.iv_hotsale_good_icon = (ImageView) convertView
                    .findViewById(R.id.iv_hotsale_good_icon);
            hodler.tv_hotsale_good_name = (TextView) convertView
                    .findViewById(R.id.tv_hotsale_good_name);
            hodler.tv_hotsale_good_price = (TextView) convertView
                    .findViewById(R.id.tv_hotsale_good_price);
            hodler.fl_hotsale_good_no_stock = (ViewGroup) convertView
                    .findViewById(R.id.fl_hotsale_good_no_stock);
            hodler.iv_hotsale_good_no_stock = (TextView) convertView
                    .findViewById(R.id.iv_hotsale_good_no_stock);
            hodler.fl_hotsale_good_tags = (ViewGroup) convertView
                    .findViewById(R.id.fl_hotsale_good_tags);
            hodler.iv_hotsale_good_tags = (TextView) convertView
                    .findViewById(R.id.iv_hotsale_good_tags);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // 图片规格
        int trulyW = AndroidUtil.getScreenWidth(context) / 2;
        // Width is half the screen and height is 3/2 of it, so a 1080 px screen gives 540 by 810;
        // the same two numbers size the layout params and the requested image URL.
        int w = 2;
        int h = 3;
        int trulyH = trulyW * h / w;
        hodler.iv_hotsale_good_icon.getLayoutParams().width = trulyW;
        hodler.iv_hotsale_good_icon.getLayoutParams().height = trulyH;
        BestbuyGoods bbg = mList.get(position);
        if (bbg != null) {
            String url = bbg.getProductUrl();
            url = ImageUtil.imgUrl(url, String.valueOf(trulyW), String.valueOf(trulyH), context);
            // With a null name the text is not set, so a reused row keeps the text it already had.
            if (bbg.getProductName() != null) {
                hodler.tv_hotsale_good_name.setText(AndroidUtil.cutWords(Html.fromHtml(bbg.getProductName()).toString()));
            }
            hodler.tv_hotsale_good_price.setText("¥"+bbg.getSalePrice());
            // 标签，库存
            hodler.fl_hotsale_good_no_stock.setVisibility(View.GONE);
            hodler.fl_hotsale_good_tags.setVisibility(View.GONE);
            // currentPosition is -1 only before the first bind, so only that first call drops any
            // listener already stored under this URL.
            if (-1 == currentPosition) {
                mOnLoadImageListeners.remove(url);
            }
            // A call for the same position and row view as the previous call skips registering the
            // image hooks again.
            if (position != currentPosition || convertView != currentView) {
                currentPosition = position;
                currentView = convertView;
                hodler.iv_hotsale_good_icon.setImageResource(R.drawable.default_image);
                final View view = hodler.iv_hotsale_good_icon;
                view.setTag(R.id.template_url, url);
                view.setTag(R.id.template_url_isloaded, false);
                ViewTreeObserver vto = view.getViewTreeObserver();
                // The listener removes itself on its first callback, so the image is loaded once
                // after layout, when the view has its final size, and not on every later layout
                // pass.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewTreeObserver obse = view.getViewTreeObserver();
                        obse.removeGlobalOnLayoutListener(this);
                        // 图片自适应
                        AndroidUtil.loadImage(view);
                    }
                });
                // 可见后加载图片
                if (!mOnLoadImageListeners.containsKey(url) || position != 0) {
                    mOnLoadImageListeners.put(url,new OnViewVisibiltyLoadImageListener() {
                        @Override
                        public void onload() {
                            AndroidUtil.loadImage(view);
                        }
                    });
                }
            }
        }
        return convertView;
    }

    class ViewHodler {
        ImageView iv_hotsale_good_icon;
        TextView tv_hotsale_good_name;
        TextView tv_hotsale_good_price;
        ViewGroup fl_hotsale_good_no_stock;// 无库存
        TextView iv_hotsale_good_no_stock;
        ViewGroup fl_hotsale_good_tags;// 标签
        TextView iv_hotsale_good_tags;
    }
}
