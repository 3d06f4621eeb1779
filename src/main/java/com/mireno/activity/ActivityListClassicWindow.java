/*
 * An activity that shows search results for a brand and category as a horizontal image gallery,
 * paged ten items at a time. A worker thread calls ManageDataParse to fetch one page and turns
 * each result into a map of display fields. It then signals the main-thread handler, which appends
 * the page to the accumulated list, refreshes the adapter and updates the name and price labels.
 * Sort buttons reset the page counter, the accumulated list and the adapter's bitmap cache, then
 * load again with new sort parameters. Selecting the last loaded item fetches the next page, and
 * tapping an item opens the product detail screen.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AdapterImageForWindow;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.ModelSeacher;
import com.mireno.model.PagerInfo;
import com.mireno.model.SeacherInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.FileUtil;
import com.mireno.util.MException;
import com.mireno.view.OneGallery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经典橱窗界面
 */

@Deprecated
public class ActivityListClassicWindow extends MyActivity {
    private final static String TAG = "ActivityListClassicWindow";
    private RelativeLayout loadProgressLayout;
    private OneGallery myGallery;
    private PagerInfo pagerInfo;
    private GestureDetector mGestureDetector;
    /**
     * brandCode, catId and catName are set from intent extras only when all three are present;
     * goodSn is set when a gallery item is tapped.
     */
    private String brandCode, catId, catName, goodSn;
    /**
     * Holds only the page built by the most recent run of the runnable; the handler copies it into
     * listall.
     */
    private List<HashMap<String, Object>> list = null;
    /**
     * Used by the sort listener to free the adapter's current bitmap cache and install an empty
     * one.
     */
    private Map<Integer, Bitmap> cacheMap, tempCacheMap;
    /**
     * In the shown code, the only place a map is added is onDestroy, where the adapter's current
     * cache is added just before every map in the list is freed.
     */
    private List<Map<Integer, Bitmap>> allCacheList = new ArrayList<Map<Integer, Bitmap>>();
    /**
     * Sort parameters passed to getModelSeacher; both stay empty until a sort button sets them.
     */
    private String so = "";
    private String order = "";
    /**
     * One-based page number sent as a string; it is incremented before a next-page load and
     * decremented again when that load returns nothing or fails.
     */
    private int cpage = 1;
    LinearLayout mLoadLayout;

    /**
     * Every page loaded for the current sort, in gallery order; null until the first non-empty
     * page arrives and reset to null by sorting.
     */
    private List<HashMap<String, Object>> listall = null;
    /**
     * Gates the sort buttons: cleared when a sort starts and set back to true whenever the handler
     * receives a message.
     */
    private boolean pageflag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitylistclassicwindow);
        getIntentWord();
        initTop();
        initUI();
        initmyGallery();
        // Needs myGallery and loadProgressLayout, so it must run after initmyGallery and initUI.
        setGalleryAdapter();
        // The dialog is shown before the first load starts so that the handler's dismiss call
        // closes it.
        showWaitDialog();
        mGestureDetector = new GestureDetector(this, mGestureListener);
        thread.start();
    }

    private void initmyGallery() {
        // Also called from the sort listener, which re-finds the same view and re-attaches both
        // listeners.
        myGallery = (OneGallery) findViewById(R.id.galleryImage);
        myGallery.setOnItemClickListener(galleryl);
        myGallery.setOnItemSelectedListener(selectedListener);

    }

    /*
     * 获得上一个界面转递过来的数据
     */
    private void getIntentWord() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If any of the three extras is missing, all three fields stay null and the null
            // brandCode and catId go into the request.
            if (getIntent().getExtras().get("brandCode") == null || getIntent().getExtras().get("catId") == null
                    || getIntent().getExtras().get("catName") == null) {
                return;
            }
            brandCode = String.valueOf(getIntent().getExtras().get("brandCode"));
            catId = String.valueOf(getIntent().getExtras().get("catId"));
            catName = String.valueOf(getIntent().getExtras().get("catName"));
        }
    }

    public void setBar() {
    }

    private void setGalleryAdapter() {
        myGallery.setSpacing(40);
        // listall is still null here; the handler later passes the loaded list in through
        // changeList.
        galleryAdapter = new AdapterImageForWindow(this, listall, loadProgressLayout);
        myGallery.setAdapter(galleryAdapter);
    }

    // 加载头部
    private void initTop() {
        textViewBack = (TextView) findViewById(R.id.textViewBack);
        textViewWindow = (TextView) findViewById(R.id.textViewWindow);
        textViewBack.setOnClickListener(topl);
        textViewWindow.setOnClickListener(topl);
    }

    // 加载UI组件
    private void initUI() {
        textViewPriceUp = (TextView) findViewById(R.id.textViewPriceUp);
        textViewPriceDown = (TextView) findViewById(R.id.textViewPriceDown);

        textViewProSale = (TextView) findViewById(R.id.textViewProSale);
        textViewProTime = (TextView) findViewById(R.id.textViewProTime);
        loadProgressLayout = (RelativeLayout) findViewById(R.id.loadpro);
        int wdith = ActivityUtil.getDisplayMetrics(this).widthPixels;
        // Each of the four sort buttons gets a quarter of the screen width, e.g. 720 px gives 180
        // px.
        int textview_per_wdith = wdith / 4;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(textview_per_wdith,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewPriceUp.setLayoutParams(lp);
        textViewPriceDown.setLayoutParams(lp);
        textViewProSale.setLayoutParams(lp);
        textViewProTime.setLayoutParams(lp);
        textViewPriceUp.setOnClickListener(sortClickListener);
        textViewPriceDown.setOnClickListener(sortClickListener);
        textViewProSale.setOnClickListener(sortClickListener);
        textViewProTime.setOnClickListener(sortClickListener);
        textViewName = (TextView) findViewById(R.id.textViewName);
        textViewSalePrice = (TextView) findViewById(R.id.textViewSalePrice);
        textViewMarketPrice = (TextView) findViewById(R.id.textViewMarketPrice);

    }

    ProgressDialog progressDialog;
    private boolean destroyed = false;

    private void showWaitDialog() {
        progressDialog = ProgressDialog.show(this, "", ActivityUtil.getStr(this, R.string.load));
    }

    private void showWaitDialog(String nextPage) {
        progressDialog = ProgressDialog.show(this, "", nextPage);
    }

    // 退出的处理
    @Override
    protected void onDestroy() {
        XLog.d(TAG, "onDestroy()");
        // Worker threads are never stopped, so the handler checks this flag to drop results that
        // arrive after destruction.
        destroyed = true;
        ActivityUtil.dismissDialog(progressDialog);
        XLog.d(TAG, "afg=" + galleryAdapter);
        if (galleryAdapter != null) {
            // The adapter's current cache is added to allCacheList and every map there is freed;
            // the logged count is the total number of entries across all maps.
            Map<Integer, Bitmap> cacheMap = galleryAdapter.getCacheMap();
            allCacheList.add(cacheMap);
            XLog.d(TAG, "" + cacheMap.toString());
            int i = 0;
            if (allCacheList != null) {
                if (allCacheList.size() != 0) {
                    for (Map<Integer, Bitmap> single : allCacheList) {
                        i += single.size();
                        ActivityUtil.freeBitmap(single);
                    }
                }
            }
            XLog.d(TAG, "共释放：" + i + "个");
        }
        super.onDestroy();
    }

    /**
     * Only onFling consumes the event by returning true; every other callback does nothing.
     */
    private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A fresh list per run ensures the handler sees only this page and not earlier
            // results.
            list = null;
            list = new ArrayList<HashMap<String, Object>>();
            // Requested image width is the screen width minus 80, e.g. 480 gives "400".
            String w = String.valueOf(ActivityUtil.getDisplayMetrics(ActivityListClassicWindow.this).widthPixels - 80);
            String h = null;
            int height = ActivityUtil.getDisplayMetrics(ActivityListClassicWindow.this).heightPixels;
            // A height of 450 gives 450 - 220 = "230", and a height of 500 or more gives "433"; pics
            // then reads like "400*433".
            if (height < 400) {
                // Screens shorter than 400 px get a fixed height of "150".
                h = "150";
            } else if (height < 500 && height > 399) {
                h = String.valueOf(height - 220);
            } else {
                h = "433";
            }
            // 图片尺寸参数：宽*高
            String pics = w + "*" + h;
            try {

                // Requests page cpage with page size "10", the intent's brand and category, the
                // current sort, the image size and a null fourth argument.
                ModelSeacher modelSeacher = ManageDataParse.getModelSeacher(getBaseContext(), brandCode, catId, null,
                        so, order, pics, cpage + "", "10");
                // Only a response whose result code is "1001" is read; otherwise list stays empty
                // and the handler reports that there are no results.
                if (modelSeacher != null && "1001".equals(modelSeacher.getRsc())) {
                    List<SeacherInfo> listSeacherInfo = modelSeacher.getListSeacherInfo();
                    if (listSeacherInfo != null && listSeacherInfo.size() != 0) {
                        for (SeacherInfo seacherInfo : listSeacherInfo) {
                            HashMap<String, Object> hash = new HashMap<String, Object>();
                            hash.put("goodsSname", seacherInfo.getGoodsName());// 商品名称
                            hash.put("goodSn", seacherInfo.getGoodSn());// 商品编号
                            // "#.00" keeps two decimals and drops a leading zero, e.g. 59.9 gives
                            // "59.90" and 0.5 gives ".50".
                            DecimalFormat df = new DecimalFormat("#.00");
                            String marketPrice = "市场价：" + df.format(seacherInfo.getMarketPrice()) + "";
                            String salePrice = "￥ " + df.format(seacherInfo.getSalePrice());
                            // 如果售价和市场价一样则不显示
                            if (df.format(seacherInfo.getMarketPrice()).equals(df.format(seacherInfo.getSalePrice()))) {
                                marketPrice = "";
                            }
                            hash.put("marketPrice", marketPrice);
                            hash.put("salePrice", salePrice);
                            Uri uri = FileUtil.getSinglUriPerPath("/dalbelix/content/window", seacherInfo.getImgUrl());
                            XLog.d(TAG, "uri=" + uri + "getpath=" + uri.getPath());
                            hash.put("imgUrl", uri);
                            list.add(hash);
                        }
                    }
                    // Keeps the pager info from the latest response that has one; selectedListener
                    // reads it to decide whether another page exists.
                    if (modelSeacher.getPagerInfo() != null) {
                        pagerInfo = modelSeacher.getPagerInfo();
                    }
                }
                // what 0 means the load finished, even with no data; the exception's code is sent
                // as what otherwise, and any other value takes the handler's error branch.
                handler.sendEmptyMessage(0);
            } catch (MException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(e.getExceptionCode());
            }
        }
    };
    /**
     * Runs only the first load; sort and next-page loads start new threads on the same runnable.
     */
    Thread thread = new Thread(runnable);
    /* 异常处理 */
    private Handler handler = new Handler() {
        // The handler is created on the main thread with the activity, so this runs there and may
        // touch views.
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            // 消息传来
            if (msg.what == 0) {
                // An empty page undoes the page increment, so a later attempt requests the same
                // page again.
                if (list == null || list.size() == 0) {
                    if (cpage > 1) {
                        cpage--;
                    }
                    ActivityUtil.dismissDialog(progressDialog);
                    loadProgressLayout.setVisibility(View.GONE);
                    getDialog("暂无结果可展示");
                } else {
                    // 数据存到缓存中
                    if (listall == null) {
                        listall = new ArrayList<HashMap<String, Object>>();
                    }
                    // Appending keeps gallery positions continuous across pages, so lastitem, e.g.
                    // 10 after page one, points at the first item of the new page.
                    listall.addAll(list);
                    int count = listall.size();
                    galleryAdapter.changeList(listall);
                    XLog.d(TAG, "setSelect() = " + lastitem);
                    myGallery.setSelection(lastitem);
                    textViewName.setText(String.valueOf(listall.get(lastitem).get("goodsSname")));
                    textViewSalePrice.setText(String.valueOf(listall.get(lastitem).get("salePrice")));
                    textViewMarketPrice.setText(String.valueOf(listall.get(lastitem).get("marketPrice")));
                    // Adds the strike-through bit to the paint flags without clearing the other
                    // bits.
                    textViewMarketPrice.getPaint()
                            .setFlags(textViewMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                pageflag = true;
                ActivityUtil.dismissDialog(progressDialog);
            } else {
                // 抛出异常
                if (cpage > 1) {
                    cpage--;
                }
                pageflag = true;
                ActivityUtil.dismissDialog(progressDialog);
                loadProgressLayout.setVisibility(View.GONE);
                getExceptionDialog(msg.what);
            }
        }
    };

    private AdapterImageForWindow galleryAdapter = null;
    private TextView textViewBack, textViewWindow, textViewPriceUp, textViewPriceDown, textViewProSale,
            textViewProTime;

    private TextView textViewName, textViewSalePrice, textViewMarketPrice;

    // 顶部按钮的处理，点击后关闭当前界面
    private View.OnClickListener topl = new View.OnClickListener() {
        // Both top buttons close the screen.
        public void onClick(View view) {
            TextView button = (TextView) view;
            int id = view.getId();
            switch (id) {
            case R.id.textViewBack:
                ActivityListClassicWindow.this.finish();
                break;
            case R.id.textViewWindow:
                ActivityListClassicWindow.this.finish();
                break;
            default:
                break;
            }
        }
    };

    // 排序处理
    private View.OnClickListener sortClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            TextView textView = (TextView) view;
            int id = view.getId();
            // Presses are ignored until the handler has processed the previous sort's result.
            if (pageflag) {
                pageflag = false;
                // 清除缓存
                if (galleryAdapter != null) {
                    // The old bitmaps are freed and the adapter is given an empty map;
                    // tempCacheMap is only a second reference to the same map.
                    cacheMap = galleryAdapter.getCacheMap();
                    tempCacheMap = cacheMap;
                    ActivityUtil.freeBitmap(tempCacheMap);
                    cacheMap = new HashMap<Integer, Bitmap>();
                    galleryAdapter.setCacheMap(cacheMap);
                }

                // 重置页数和集合
                cpage = 1;
                // With listall null, the handler's next success starts a new list; the adapter
                // keeps showing the old list until changeList is called.
                listall = null;
                // 显示等待进度条
                showWaitDialog();
                // 切换不同排序，更新数据
                initmyGallery();
                // Selects the first item of the re-sorted results.
                lastitem = 0;
                // Every button is reset to its normal background, then the pressed one gets its
                // selected drawable.
                textViewPriceUp.setBackgroundResource(R.drawable.price_up);
                textViewPriceDown.setBackgroundResource(R.drawable.price_down);
                textViewProSale.setBackgroundResource(R.drawable.pro_sale);
                textViewProTime.setBackgroundResource(R.drawable.pro_time);

                switch (id) {
                case R.id.textViewPriceUp:
                    textView.setBackgroundResource(R.drawable.price_up_select);
                    // Price-up sends so "1" and order "1"; the other buttons send order "-1" with
                    // so "1", "2" or "3".
                    so = "1";
                    order = "1";
                    break;
                case R.id.textViewPriceDown:
                    textView.setBackgroundResource(R.drawable.price_down_select);
                    so = "1";
                    order = "-1";
                    break;
                case R.id.textViewProSale:
                    textView.setBackgroundResource(R.drawable.pro_sale_select);
                    so = "2";
                    order = "-1";
                    break;
                case R.id.textViewProTime:
                    textView.setBackgroundResource(R.drawable.pro_time_select);
                    so = "3";
                    order = "-1";
                    break;
                default:
                    break;
                }
                // A new Thread is needed because a Thread object cannot be started twice.
                new Thread(runnable).start();
            }
        }
    };

    // 点击橱窗跳转的页面，产品详细信息
    private AdapterView.OnItemClickListener galleryl = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listall != null) {
                // The position indexes listall directly, and the item's goodSn is passed to the
                // detail screen under the key "goodSn".
                goodSn = String.valueOf(listall.get(position).get("goodSn"));
                Intent intent = new Intent(ActivityListClassicWindow.this, ActivityProductDetail.class);
                intent.putExtra("goodSn", goodSn);
                ActivityListClassicWindow.this.startActivity(intent);
            }
        }
    };

    // 图片滑动时的处理，滚动到最后一位时到下一页
    private AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (listall != null) {
                textViewName.setText(String.valueOf(listall.get(position).get("goodsSname")));
                textViewSalePrice.setText(String.valueOf(listall.get(position).get("salePrice")));
                textViewMarketPrice.setText(String.valueOf(listall.get(position).get("marketPrice")));
                // 在此给加横线
                textViewMarketPrice.getPaint()
                        .setFlags(textViewMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                XLog.d(TAG, "");
                // 显示下一页商品的窗体
                if ((position == listall.size() - 1) && listall.size() < pagerInfo.getCount()
                        && cpage < pagerInfo.getPages()) {
                    // 显示提示窗口
                    showWaitDialog("正在加载下一页...");
                    XLog.d(TAG, "加载下一页位置:" + position);
                    cpage++;
                    // 设置到下一页第一个商品的位置
                    lastitem = position + 1;
                    // 重新拉取下一页数据
                    new Thread(runnable).start();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * The position the handler selects and describes after merging a page; set to one past the old
     * last item before a next-page load and reset to 0 by sorting.
     */
    private int lastitem = 0;
}
