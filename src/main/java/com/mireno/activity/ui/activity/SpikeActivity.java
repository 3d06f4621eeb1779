/*
 * Shows a row of time sessions and, for the selected session, a paged goods list plus either a
 * countdown view for a running session or a preview view for an upcoming one. onResume asks the
 * presenter for sessions; onSecondListReturn filters, sorts and marks one as selected before
 * building SpikeTimeAdapter, which calls onItemSelected with that session's code and times.
 * onItemSelected resets paging and requests goods, which return through onSecondGoodsListReturn
 * into initItems. For a running session it also requests the horse-race list that feeds
 * FlipTimeView, whose finished countdown reloads the sessions. The isClicked and isRefresh flags
 * tell initItems whether to replace, reset or append the adapter's list.
 */
package com.mireno.activity.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.base.SpaceItemDecoration;
import com.mireno.activity.databinding.ActivitySpikeBinding;
import com.mireno.activity.ui.adapter.SpikeItemAdapter;
import com.mireno.activity.ui.adapter.SpikeTimeAdapter;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.entity.SpikeItemBean;
import com.mireno.activity.ui.entity.SpikeListBean;
import com.mireno.activity.ui.entity.SpikeTimeBean;
import com.mireno.activity.ui.iView.ISpikeView;
import com.mireno.activity.ui.presenter.SpikePresenter;
import com.mireno.activity.view.FlipTimeView;
import com.mireno.activity.view.SpikePreView;
import com.mireno.activity.view.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SpikeActivity extends BaseTitleActivity<ActivitySpikeBinding, SpikePresenter> implements
        ISpikeView,
        OnRefreshListener,
        OnLoadMoreListener,
        View.OnClickListener,
        SpikeTimeAdapter.OnItemSelectCallback,
        CountDownCallback,
        SpikeItemAdapter.ItemClickCallback {

    /**
     * Zero-based: selection and refresh set it to 0, and load-more adds 1.
     */
    private int pageNo;
    private String sCode;

    /**
     * The selected session; onResume moves it into spikeTimeBeanOld so recheckTime can reselect
     * the same sid after reloading.
     */
    private SpikeTimeBean spikeTimeBean = null;

    private SpikeTimeBean spikeTimeBeanOld = null;

    private boolean isRefresh;
    private String endTime;

    private SpikeItemAdapter spikeItemAdapter;

    private String currentTime;
    private boolean isSpike;
    private String imageUrl;

    /**
     * Set when a session is picked after the goods adapter already exists, so the next goods
     * response replaces the list and scrolls to the top instead of appending.
     */
    private boolean isClicked;
    /**
     * Total goods count from the latest response, compared with the adapter's item count to decide
     * whether more pages exist.
     */
    private int total;

    @Override
    protected SpikePresenter setupPresenter() {
        return new SpikePresenter(this);
    }

    @Override
    protected void initView(TitleView titleView) {
        binding.setListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        titleView.setTitle(R.mipmap.arrow_back_white, R.string.spike_in_time, android.R.color.white, R.color.ff6a6a);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_spike;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeping the previous choice lets a returning user stay on the same session rather than
        // jump to the running one.
        if (spikeTimeBean != null) {
            spikeTimeBeanOld = spikeTimeBean;
            spikeTimeBean = null;
        }
        presenter.getSecondList();
    }

    private void recheckTime(List<SpikeTimeBean> lt) {
        if (isListEmpty(lt)) {
            return;
        }
        // Keeps only sessions whose start falls on the same or the next day as that session's own
        // current time.
        lt = getValidTimes(lt);
        if (isListEmpty(lt)) {
            return;
        }
        // Sorted by ascending start, so sessions on the same date are adjacent and isFirst marks
        // only the first of each date.
        Collections.sort(lt, (s1, s2) -> (int) (TimeUtils.string2Millis(s1.getStartTime()) - TimeUtils.string2Millis(s2.getStartTime())));

        String lastDate = "";
        // Holds the largest current time seen so far; it is both the reference for isSpike and the
        // value handed to the adapter.
        long currentTime = 0;
        boolean isOldSelected = false;
        for (int i = 0; i < lt.size(); i++) {
            SpikeTimeBean stb = lt.get(i);
            Date date = TimeUtils.string2Date(stb.getStartTime());
            String dateStr = TimeUtils.date2String(date, "MM.dd");
            // With sessions at 23:00 on 05.01 and 00:00 on 05.02, the labels differ, so the second
            // one starts a new date group.
            boolean isFirst = !dateStr.equalsIgnoreCase(lastDate);
            stb.setFirst(isFirst);
            if (stb.getCurrentTime() > currentTime) {
                currentTime = stb.getCurrentTime();
            }
            // After a user click the selection is left alone; otherwise the old sid is restored
            // and the running session is found, with the last match winning if several overlap.
            if(!isClicked) {
                if (spikeTimeBeanOld != null && spikeTimeBeanOld.getSid() == stb.getSid()) {
                    stb.setSelect(true);
                    isOldSelected = true;
                }
                if (isSpike(currentTime, stb.getStartTime(), stb.getEndTime())) {
                    spikeTimeBean = stb;
                }
            }

            lastDate = dateStr;
        }
        // Precedence: the previous selection, else the running session, else the earliest session
        // in the list.
        if (!isOldSelected) {
            if (spikeTimeBean != null) {
                spikeTimeBean.setSelect(true);
            } else {
                lt.get(0).setSelect(true);
            }
        }

        binding.spikeTimeRecyclerView.setAdapter(new SpikeTimeAdapter(currentTime, lt, this));
    }

    /**
     * Half-open window: a time equal to start counts as running, and a time equal to end does not.
     */
    private boolean isSpike(long currentTime, String start, String end) {
        long s = TimeUtils.string2Millis(start);
        long e = TimeUtils.string2Millis(end);
        return s <= currentTime && currentTime < e;
    }

    private List<SpikeTimeBean> getValidTimes(List<SpikeTimeBean> lt) {
        List<SpikeTimeBean> l = new ArrayList<>();
        for (SpikeTimeBean t : lt) {
            if (isValid(t.getCurrentTime(), t.getStartTime())) {
                l.add(t);
            }
        }
        return l;
    }

    /**
     * Compares day-of-year values: if current is day 100, a start on day 100 or 101 passes and one
     * on day 102 fails.
     */
    private boolean isValid(long currentTime, String startTime) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(TimeUtils.millis2Date(currentTime));
        Calendar compareCalendar = Calendar.getInstance();
        compareCalendar.setTime(TimeUtils.string2Date(startTime));

        if (currentCalendar.get(Calendar.DAY_OF_YEAR) == compareCalendar.get(Calendar.DAY_OF_YEAR)) {
            return true;
        }
        currentCalendar.add(Calendar.DAY_OF_YEAR, +1);
        return currentCalendar.get(Calendar.DAY_OF_YEAR) == compareCalendar.get(Calendar.DAY_OF_YEAR);
    }

    private void getSecondGoodsList() {
        showLoading();
        // Each goods request asks for 20 items.
        int pageSize = 20;
        presenter.getSecondGoodsList(sCode, pageNo, pageSize);
    }

    @Override
    public void onItemSelected(SpikeTimeBean spikeTimeBean, String code, String imageUrl, boolean isSpike, String endTime, String startTime, String currentTime) {
        pageNo = 0;
        this.sCode = code;
        this.imageUrl = imageUrl;
        this.isSpike = isSpike;
        this.currentTime = currentTime;
        this.spikeTimeBean = spikeTimeBean;
        this.endTime = endTime;
        // On the very first selection no goods adapter exists yet, so isClicked stays false and
        // initItems takes the create branch.
        this.isClicked = spikeItemAdapter != null;
        // With an empty code the session state is still stored, but no goods or countdown request
        // is made.
        if(TextUtils.isEmpty(code)) {
            return;
        }
        getSecondGoodsList();
        if (isSpike) {
            presenter.getHorseRaceList(5, code);
        } else {
            // An upcoming session gets a preview built from its start time; a running one waits
            // for onHorseRaceListReturn to show the countdown.
            addSpikeContent(new SpikePreView(this, startTime));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNo = 0;
        getSecondGoodsList();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNo += 1;
        getSecondGoodsList();
    }

    private void initItems(List<SpikeListBean> lt) {
        if (isListEmpty(lt)) {
            // An empty response clears the list after a click and resets it after a refresh; an
            // empty load-more page leaves the list unchanged.
            if (spikeItemAdapter != null && isClicked) {
                isClicked = false;
                spikeItemAdapter.setSpikeListBeans(isSpike, new ArrayList<>());
            } else if (spikeItemAdapter != null && isRefresh) {
                spikeItemAdapter.resetList(new ArrayList<>());
            }
            binding.refreshLayout.finishRefresh();
            hideLoading();
            return;
        }
        if (spikeItemAdapter == null) {
            spikeItemAdapter = new SpikeItemAdapter(isSpike, lt, this);
            binding.itemRecyclerView.setAdapter(spikeItemAdapter);
            // The spacing decoration is added only when the adapter is first created, so later
            // responses do not stack extra spacing.
            binding.itemRecyclerView.addItemDecoration(new SpaceItemDecoration(12, SpaceItemDecoration.DecorationType.BOTTOM));
            // For example, 20 items shown with a total of 20 marks the list as having no more
            // data.
            boolean isHit = spikeItemAdapter.getItemCount() >= total;
            binding.refreshLayout.setNoMoreData(isHit);
        } else if(isClicked){
            isClicked = false;
            spikeItemAdapter.setSpikeListBeans(isSpike, lt);
            binding.itemRecyclerView.scrollToPosition(0);
            boolean isHit = spikeItemAdapter.getItemCount() >= total;
            binding.refreshLayout.setNoMoreData(isHit);
        }else {
            if(isRefresh) {
                spikeItemAdapter.resetList(lt);
                binding.refreshLayout.finishRefresh();
                boolean isHit = spikeItemAdapter.getItemCount() >= total;
                binding.refreshLayout.setNoMoreData(isHit);
            }else {
                // The check uses the count before appending, so a page that arrives once the count
                // already equals total is dropped and the footer ends.
                if(spikeItemAdapter.getItemCount() < total) {
                    spikeItemAdapter.addItems(lt);
                    binding.refreshLayout.finishLoadMore();
                }else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        hideLoading();
    }

    @Override
    public void onDetailClicked(String gCode) {
        GoodsDetailsActivity.startSpike(sCode, gCode);
    }

    private void addSpikeContent(View spikeView) {
        binding.spikeLayout.removeAllViews();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        binding.spikeLayout.addView(spikeView, layoutParams);
    }

    @Override
    public void onCountDownFinish() {
        // Reloading the sessions lets recheckTime pick the session that is now running.
        presenter.getSecondList();
    }

    @Override
    public void onSecondListReturn(List<SpikeTimeBean> lt) {
        recheckTime(lt);
    }

    @Override
    public void onSecondGoodsListReturn(SpikeItemBean bean) {
        total = bean.getTotal();
        List<SpikeListBean> spikeListBeans = bean.getList();
        initItems(spikeListBeans);
    }

    @Override
    public void onHorseRaceListReturn(List<HorseBean> list) {
        // endTime and currentTime come from the most recent onItemSelected call.
        FlipTimeView flipTimeView = new FlipTimeView(this, endTime, currentTime, list);
        flipTimeView.setOnCountDownListener(this);
        addSpikeContent(flipTimeView);
    }
}
