/*
 * Feeds a list widget with one row per GoupColors entry, each showing a color swatch image and the
 * color's name. Every getView call inflates a fresh row and shows the cached bitmap for that
 * position if there is one. Otherwise it asks ImgLoader for the image and stores the result in
 * cacheMap by position when the callback fires. Each row is styled as checked, normal or
 * unavailable by matching its colorName against currentColorList and its position against
 * lastCheckPositon. setCurrentColorList redraws at once, while setLastCheckPosition takes effect
 * only on the next redraw.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnolin.dalbelix.net.result.GoupColors;
import com.mireno.activity.R;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncImageAdapterForColorTuan extends BaseAdapter {

    private LayoutInflater inflater;
    private Canvas canvas;
    private Paint paint;

    LinearLayout.LayoutParams params = null;

    Context ctx;

    /**
     * Swatch bitmaps keyed by row position. setList clears it, and getCacheMap hands the same map
     * to callers.
     */
    private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();

    private ImgLoader imgLoader; // 图片加载器

    List<GoupColors> list;

    private View lastCheckView = null;

    /**
     * Position of the row drawn as checked. getView compares each row's position with it, and only
     * setLastCheckPosition changes it.
     */
    private int lastCheckPositon = 10001;
    private int selectedPositon = 10002;

    private View tempView = null;

    boolean tempFlag = false;

    int i = 0;

    /**
     * Colors currently available. A row whose colorName is not in this list is dimmed and labelled
     * 无货. It starts empty, so every row shows as unavailable until setCurrentColorList is called.
     */
    private List<GoupColors> currentColorList = new ArrayList<GoupColors>();

    /**
     * Chooses the orange checked style in getView. The two-argument constructor leaves it false.
     */
    private boolean isTuan = false;

    public AsyncImageAdapterForColorTuan(Context ctx, List<GoupColors> list) {
        this.ctx = ctx;
        this.list = list;
        this.inflater = LayoutInflater.from(ctx);
        this.imgLoader = new ImgLoader(ctx);
        isTuan = false;
    }

    public AsyncImageAdapterForColorTuan(Context ctx, List<GoupColors> list, boolean isTuan) {
        this.ctx = ctx;
        this.list = list;
        this.inflater = LayoutInflater.from(ctx);
        this.imgLoader = new ImgLoader(ctx);
        this.isTuan = isTuan;
    }

    public Map<Integer, Bitmap> getCacheMap() {
        return cacheMap;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setLastView(View view) {
        this.lastCheckView = view;
    }

    public void setLastCheckPosition(int position) {
        this.lastCheckPositon = position;
    }

    public void setSelectPosition(int position) {
        this.selectedPositon = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so the image, padding
        // and colors set below always start from the layout defaults.
        View view = inflater.inflate(R.layout.listviewcolor, null);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.product_color_progress);

        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        final TextView textView = (TextView) view.findViewById(R.id.textView);

        GoupColors ci = list.get(position);

        // A cached bitmap is shown directly without the progress bar. Otherwise a fetch starts
        // only when imgUrl contains "http", so a null or other value leaves the swatch empty.
        if (cacheMap.containsKey(position)) {
            imageView.setImageBitmap(cacheMap.get(position));
        } else {
            if (ci.imgUrl != null && ci.imgUrl.contains("http")) {
                String url = ci.imgUrl;
                progressBar.setVisibility(View.VISIBLE);
                try {
                    // The callback caches the bitmap under the position it reports and sets it on
                    // the ImageView captured for this row.
                    imgLoader.loadImg(position, "/dalbelix/content/detail/color", url, new ImgLoader.ImgCallback() {

                        @Override
                        public void refresh(Bitmap bitmap, int getPosition) {
                            progressBar.setVisibility(View.INVISIBLE);
                            cacheMap.put(getPosition, bitmap);
                            imageView.setImageBitmap(bitmap);
                        }

                    });

                } catch (MException e) {
                    // If the loader throws, the progress bar is hidden and the swatch stays empty.
                    progressBar.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        }
        textView.setText(ci.colorName);

        // An available row at lastCheckPositon gets the checked border and 3 px padding. Other
        // available rows get the normal border and 1 px. An unavailable row also gets its image
        // alpha set to 68 and its name overwritten with 无货.
        if (isContains(currentColorList, ci.colorName)) {
            if (position == lastCheckPositon) {
                if (isTuan) {
                    textView.setTextColor(ctx.getResources().getColor(R.color.tuan_detail_orange));
                    view.findViewById(R.id.imageView).setBackgroundColor(
                            ctx.getResources().getColor(R.color.tuan_detail_orange));
                } else {
                    view.findViewById(R.id.imageView).setBackgroundColor(
                            ctx.getResources().getColor(R.color.list_view_color_border_checked));
                    textView.setTextColor(ctx.getResources().getColor(R.color.list_view_text_checked));
                }
                view.findViewById(R.id.imageView).setPadding(3, 3, 3, 3);
            } else {
                view.findViewById(R.id.imageView).setBackgroundColor(
                        ctx.getResources().getColor(R.color.list_view_color_border_normal));
                view.findViewById(R.id.imageView).setPadding(1, 1, 1, 1);
                textView.setTextColor(ctx.getResources().getColor(R.color.list_view_text_normal));
            }
        } else {
            view.findViewById(R.id.imageView).setBackgroundColor(
                    ctx.getResources().getColor(R.color.list_view_color_border_normal));
            view.findViewById(R.id.imageView).setPadding(1, 1, 1, 1);
            imageView.setAlpha(68);
            textView.setText("无货");
            textView.setTextColor(ctx.getResources().getColor(R.color.no_product));
        }
        return view;

    }

    /**
     * Linear scan comparing colorName for equality. It returns false for a null or empty list, and
     * colorName must be non-null because equals is called on it.
     */
    private boolean isContains(List<GoupColors> currentColorList, String colorName) {
        if (null != currentColorList && currentColorList.size() > 0) {
            for (int i = 0; i < currentColorList.size(); i++) {
                if (colorName.equals(currentColorList.get(i).colorName))
                    return true;
            }
        }
        return false;
    }

    /**
     * Replaces the data and empties the bitmap cache, because cached entries are keyed by position
     * and belong to the old list. No redraw is requested here.
     */
    public void setList(List<GoupColors> list, int position) {
        this.list = list;
        cacheMap.clear();

    }

    /**
     * Keeps the caller's list as given and redraws every row, which recomputes each row's style.
     */
    public void setCurrentColorList(List<GoupColors> currentColorList) {
        this.currentColorList = currentColorList;
        this.notifyDataSetChanged();
    }

}
