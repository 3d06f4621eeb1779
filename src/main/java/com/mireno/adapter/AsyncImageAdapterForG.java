/*
 * Supplies square picture cells for a Gallery from an array of image URLs, sizing each cell from
 * the screen width. Missing images are loaded through ImgLoader into a position-keyed cacheMap.
 * Before a load, if more than three bitmaps are cached, clearCacheMap recycles and drops the
 * entries that ActivityUtil.isInSpace(3, index, key) rejects. mIsFreeCache is raised while
 * clearing, and getView skips all cache and load work while it is set. getItem returns null and
 * getItemId returns 0 for every position.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.R;
import com.mireno.util.ActivityUtil;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AsyncImageAdapterForG extends BaseAdapter {
    private LayoutInflater inflater;

    private Context ctx;
    private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();
    private double newPrice, oldPrice;

    ImgLoader imgLoader;
    private String[] imgary;
    private boolean mIsFreeCache = false;

    public AsyncImageAdapterForG(Context c, String[] ary) {
        super();
        ctx = c;
        imgary = ary;
        this.inflater = LayoutInflater.from(ctx);
        imgLoader = new ImgLoader(ctx);

    }

    public AsyncImageAdapterForG(Context c, String[] ary, double newPrice, double oldPrice) {
        super();
        ctx = c;
        imgary = ary;
        this.newPrice = newPrice;
        this.oldPrice = oldPrice;
        this.inflater = LayoutInflater.from(ctx);
        imgLoader = new ImgLoader(ctx);

    }

    public Map<Integer, Bitmap> getCacheMap() {
        return cacheMap;
    }

    @Override
    public int getCount() {
        // imgary must be non-null, since the count is its length.
        return imgary.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {

        // 对持有item的对象操作
        View view = null;

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_product_detail_pic_view, null);
        } else {
            view = convertView;
        }

        final ImageView imageView = (ImageView) view.findViewById(R.id.product_detail_pic_photo);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.product_detail_pic_progressBar);

        final int position = index;

        // Cell size steps with screen width: below 320 px gives 240, 320 to 479 gives 320, and 480
        // to 539 gives 480. At 540 or more the cell uses the full width. Width and height are
        // always equal.
        int screenW = ActivityUtil.getDisplayMetrics(ctx).widthPixels;
        int width, height;
        if (screenW < 320) {
            width = 240;
            height = 240;
        } else if (screenW < 480 && screenW > 319) {
            width = 320;
            height = 320;
        } else if (screenW >= 480 && screenW < 540) {
            width = 480;
            height = 480;
        } else {
            width = screenW;
            height = screenW;
        }
        // Cells at least 740 wide get equal side padding on the image. For example, width 1080
        // gives (1080-740)/2 = 170, so 180 px on each side, leaving 720 px that FIT_XY stretches
        // the picture into.
        if (width >= 740) {
            int temp = (width - 740) / 2;
            imageView.setPadding(temp + 10, 0, temp + 10, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        Gallery.LayoutParams glp = new Gallery.LayoutParams(width, height);
        view.setLayoutParams(glp);

        // The spinner stays visible until a cached or loaded bitmap arrives. It also stays visible
        // when the URL is null, lacks "http", or mIsFreeCache is set.
        progressBar.setVisibility(View.VISIBLE);
        if (!mIsFreeCache) {
            // A cached bitmap is reused only if it is not recycled, because clearCacheMap can
            // recycle a bitmap while leaving its key in the map.
            if (cacheMap.containsKey(position) && cacheMap.get(position) != null && !cacheMap.get(position).isRecycled()) {
                imageView.setImageBitmap(cacheMap.get(position));
                if (progressBar != null) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            } else {
                // Eviction runs only when more than three bitmaps are cached, and it is centered
                // on the position being drawn.
                if (cacheMap.size() > 3) {
                    clearCacheMap(position);
                }
                String url = imgary[position];
                if (url != null) {
                    if (url.contains("http")) {
                        try {
                            progressBar.setVisibility(View.VISIBLE);
                            imgLoader.loadImg(position, "/dalbelix/content/detail", url, new ImgLoader.ImgCallback() {

                                @Override
                                public void refresh(Bitmap bitmap, int getPosition) {
                                    imageView.setImageBitmap(bitmap);
                                    cacheMap.put(index, bitmap);
                                    if (progressBar != null) {
                                        progressBar.setVisibility(ProgressBar.GONE);
                                    }

                                }
                            });
                        } catch (MException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(ProgressBar.GONE);
                        }

                    }
                }

            }
        }

        return view;

    }

    /**
     * 功能简述:清理缓存，回收并移除不在index附近的图片
     */

    public void clearCacheMap(int index) {
        // Works in two passes. The first recycles each bitmap whose key isInSpace(3, index, key)
        // rejects, and the second removes those keys. When index is 0 nothing is removed, so
        // recycled bitmaps stay mapped, and getView's isRecycled check reloads them.
        mIsFreeCache = true;
        Set<Integer> keySet = cacheMap.keySet();
        // 首先遍历以删除Bitmap
        for (int key : keySet) {
            if (!ActivityUtil.isInSpace(3, index, key)) {
                Bitmap temp = cacheMap.get(key);
                if (temp != null && !temp.isRecycled()) {
                    temp.recycle();
                    XLog.d("TAG", "recycle() temp=" + temp);
                }
            }
        }
        // 遍历以删除map的数据
        for (Iterator<Integer> it = keySet.iterator(); it.hasNext();) {
            int key = it.next();
            if ((index != 0 && !ActivityUtil.isInSpace(3, index, key))) {
                // Removal goes through the iterator because keySet is a live view of cacheMap.
                // Removing directly from the map while iterating would throw
                // ConcurrentModificationException.
                it.remove();
                cacheMap.remove(key);
            }
        }
        mIsFreeCache = false;
    }

}
