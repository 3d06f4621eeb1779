/*
 * Shows a paged list of events fetched over the network and opens an event's product list when a
 * row is tapped. onCreate builds the views and loads page 1. Each load passes the previous task to
 * Utility.cancelTaskInterrupt and starts a new GetNewEventListTask. That task calls DataManager
 * off the main thread, then on the main thread appends items to the adapter and keeps the returned
 * pager. Scrolling to the last row requests the next page while the pager reports more items than
 * are loaded.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetNewEventListResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.AdapterForEventList;
import com.mireno.model.EventInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @Description: 活动列表
 * @ClassName: ActivityEventList
 *
 */
public class ActivityEventList extends MyActivity {

    private List<EventInfo> listEventInfo;
    private FrameLayout bgContainer;
    private TextView textViewBack;
    private TextView textViewTitle;
    private ListView listViewEvent;
    private LinearLayout mNewEventListProgress;
    private AdapterForEventList mAdapter;
    /**
     * Paging info from the last successful response; it stays null until one arrives, which keeps
     * the scroll listener from asking for more pages.
     */
    private Pager mPager;
    /**
     * Used only for the first load; later page numbers come from mPager.cpage.
     */
    private int currentPage = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * The latest load task, replaced on every load and cancelled again in onDestroy.
     */
    private GetNewEventListTask mGetNewEventListTask;
    private BottomBar bottomBar;
    /**
     * Kept in a field so both onPostExecute and onDestroy can dismiss it; it is only created for
     * page 1.
     */
    private ProgressDialog pd;

    private static final int DIALOG_LOAD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        initUI();
        initBackground(R.id.background_container, "8", "9", null, null, R.drawable.event_bg);
        // Page 1 uses a modal progress dialog; see onPreExecute.
        loadNewEventList(currentPage, PAGE_SIZE);
        MobclickAgent.onEvent(this, "eventPageActivityPV");
    }

    private void loadNewEventList(int page, int pageSize) {
        Utility.cancelTaskInterrupt(mGetNewEventListTask);
        mGetNewEventListTask = new GetNewEventListTask(page, pageSize);
        mGetNewEventListTask.execute();
    }

    private void initUI() {
        bottomBar = (BottomBar) findViewById(R.id.bottom_bar);
        initBottomBar(R.id.bottom_bar, true, 0);
        textViewBack = (TextView) findViewById(R.id.back);
        textViewTitle = (TextView) findViewById(R.id.title);
        listViewEvent = (ListView) findViewById(R.id.event_list_view);
        mNewEventListProgress = (LinearLayout) findViewById(R.id.new_event_list_progress);
        bgContainer = (FrameLayout) findViewById(R.id.bg_container);
        // The adapter is given the list view as well as the context, and its caches are cleared in
        // onDestroy.
        mAdapter = new AdapterForEventList(this, listViewEvent);

        textViewBack.setVisibility(View.VISIBLE);

        //返回按钮
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                }
            }
        });

        listViewEvent.setAdapter(mAdapter);
        listViewEvent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // For example, with pager.count 25 and 20 rows loaded, stopping on row 19
                        // requests cpage + 1. Once 25 rows are loaded the count check fails and no
                        // further request is made.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)
                                && mPager != null && mPager.count > mAdapter.getCount()) {
                            // 已经滑动到最低部
                            loadNewEventList(mPager.cpage + 1, PAGE_SIZE);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        listViewEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The whole EventInfo is passed to the next screen as the "eventInfo" extra, so
                // putExtra requires it to be Serializable or Parcelable.
                EventInfo eventInfo = (EventInfo) mAdapter.getItem(position);
                // Two analytics events are sent: one carries the title and id as its value, the
                // other uses the id string as the event name.
                MobclickAgent.onEvent(ActivityEventList.this,"eventClickRate",eventInfo.getTitle()+"id:"+eventInfo.getId());
                MobclickAgent.onEvent(ActivityEventList.this,"id:"+eventInfo.getId());
                Intent intent = new Intent(ActivityEventList.this, ActivityEventProductList.class);
                intent.putExtra("eventInfo", eventInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        Utility.cancelTaskInterrupt(mGetNewEventListTask);
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        // The adapter is detached before its cache maps are cleared, so the list no longer draws
        // from them.
        listViewEvent.setAdapter(null);
        mAdapter.clearAllCacheMap();
        super.onDestroy();
    }

    /**
     * The result is typed Object so doInBackground can return either the response or a caught
     * StopException; onPostExecute branches on the actual type.
     */
    class GetNewEventListTask extends AsyncTask<Void, Void, Object> {
        private int page;
        private int pageSize;


        public GetNewEventListTask(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        protected void onPreExecute() {
            // A blocking dialog appears for the first page, and only the inline footer progress
            // appears for later pages.
            if (1 == page) {
                pd = ProgressDialog.show(ActivityEventList.this, "", ActivityUtil.getStr(ActivityEventList.this, R.string.load));
            } else {
                mNewEventListProgress.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected Object doInBackground(Void... params) {
            Object result = null;
            try {
                String terNo = CacheData.getTerNo(ActivityEventList.this);
                String weblogId = CacheData.getWeblogId();
                result = DataManager.getInstance(ActivityEventList.this)
                        .getNewEventList(terNo, weblogId, "", "", page + "", pageSize + "");
            } catch (StopException e) {
                e.printStackTrace();
                // The exception is returned rather than thrown so its description can be shown on
                // the main thread.
                result = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            // The background is shown on every completion and is hidden again only when page 1
            // fails.
            bgContainer.setVisibility(View.VISIBLE);
            // Hides whichever indicator onPreExecute showed, using the same page test.
            if (1 == page) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            } else {
                mNewEventListProgress.setVisibility(View.GONE);
            }
            // A cancelled task changes nothing in the list.
            if (isCancelled()) {
            } else if (result instanceof GetNewEventListResult) {
                GetNewEventListResult gnelr = (GetNewEventListResult) result;
                // Only rsc "1001" counts as success. The items are appended rather than replacing
                // the list, and mPager is updated only here, so after a failed page the next
                // scroll retries the same page.
                if ("1001".equals(gnelr.rsc)) {
                    mAdapter.addComment(gnelr.list);
                    mPager = gnelr.pager;
                } else {
                    // 非正确返回码提示用户
                    if (page == 1) {
                        // With no first page there is nothing to show, so dismissing the dialog
                        // closes the activity.
                        bgContainer.setVisibility(View.GONE);
                        Dialog dialog = createDialog(ActivityEventList.this, "暂无最新活动", null, false, null, null);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityEventList.this.finish();
                            }
                        });
                        dialog.show();
                    } else {
                        // For later pages the rows already loaded stay, and only a message is
                        // shown.
                        createDialog(ActivityEventList.this, "服务器异常!", null, false, null, null).show();
                    }
                }
            } else if (result instanceof StopException) {
                StopException e = (StopException) result;
                // Shows the error description carried by the StopException caught in
                // doInBackground.
                createDialog(ActivityEventList.this, e.getErrorCodeDesc(), null, false, null, null).show();
            } else {
                // This branch is reached when DataManager returned null or some other type.
                createDialog(ActivityEventList.this, "返回数据为空.", null, false, null, null).show();
            }
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the cart count each time the screen comes back to the front, so it reflects
        // changes made on other screens.
        bottomBar.refreshCartNum();
        super.onResume();
    }


}
