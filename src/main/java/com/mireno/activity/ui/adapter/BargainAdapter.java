/*
 * Feeds a RecyclerView of bargain products in one of two modes, fixed by which constructor is
 * used. In activity mode the rows are a head row (background, marquee, rule button), then the
 * user's current bargain at position 1 when there is one, then a title row, then the list items.
 * In the other mode only the list items are shown, plus the base adapter's empty row when the list
 * is empty. Each list row draws price, tips, countdown and button from its product status. Its
 * timer length is server end time minus server current time minus the time since that data
 * arrived. Arrival times live in loadTimes, which resetData refreshes, and finished timers report
 * to whichever callback was supplied.
 */
package com.mireno.activity.ui.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseEmptyAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.BargainActivityHeadLayoutBinding;
import com.mireno.activity.databinding.BargainActivityItemLayoutBinding;
import com.mireno.activity.databinding.BargainActivityListTitleLayoutBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.activity.BargainDetailActivity;
import com.mireno.activity.ui.activity.FragmentContainerActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.BargainInfo;
import com.mireno.activity.ui.entity.BargainResultsBean;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.entity.ProductBargainInfoBean;
import com.mireno.activity.ui.fragment.BargainRecordFragment;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.TimeUtil;
import com.mireno.activity.view.BargainFlipperView;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BargainAdapter extends BaseEmptyAdapter<BargainResultsBean> {

    public static final int STYLE_BARGAINING = 0;//参与中
    public static final int STYLE_BARGAIN_SUCCESS = 1;//参与成功
    public static final int STYLE_BARGAIN_EXPIRED = 2;//参与结束
    public static final int STYLE_BARGAIN_UN_START = 3;//未开始

    /**
     * 跑马灯布局
     */
    private static final int VIEW_HEAD = 0;
    /**
     * 列表标题
     */
    private static final int VIEW_LIST_TITLE = 1;
    /**
     * 列表条目
     */
    private static final int VIEW_LIST = 2;

    /**
     * True only for the first constructor; it decides the row layout, the item count and where row
     * clicks lead.
     */
    private final boolean isActivity;
    private CountDownCallback countDownCallback;
    private final BargainInfo bargainInfo;
    private ItemClickCallback callback;
    private List<HorseBean> horseBeans;
    /**
     * The user's current bargain, shown as a list-style row at position 1 and shifting the title
     * and list down by one when not null.
     */
    private BargainResultsBean bargainingBean;
    /**
     * Elapsed realtime at which each product's server times arrived, so a rebind can subtract the
     * time that has passed since.
     */
    private final Map<ProductBargainInfoBean, Long> loadTimes = new IdentityHashMap<>();

    /**
     * Activity mode; the callback also receives countdown finishes, since ItemClickCallback
     * extends CountDownCallback.
     */
    public BargainAdapter(BargainInfo bargainInfo, List<HorseBean> horseBeans, BargainResultsBean bargainingBean,
                          List<BargainResultsBean> list, ItemClickCallback callback) {
        super(list);
        isActivity = true;
        this.callback = callback;
        this.horseBeans = horseBeans;
        this.bargainInfo = bargainInfo;
        this.bargainingBean = bargainingBean;
        recordLoadTimes(bargainingBean, list);
    }

    /**
     * List-only mode: horseBeans, bargainingBean and callback stay null, and countdown finishes go
     * to countDownCallback.
     */
    public BargainAdapter(BargainInfo bargainInfo, List<BargainResultsBean> list, CountDownCallback countDownCallback) {
        super(list);
        isActivity = false;
        this.bargainInfo = bargainInfo;
        this.countDownCallback = countDownCallback;
        recordLoadTimes(null, list);
    }


    /**
     * Swaps in the caller's list reference without copying; bean objects already present before
     * keep their original arrival time, so their countdowns do not jump back up.
     */
    public void resetData(BargainResultsBean bargainingBean, List<HorseBean> horseBeans, List<BargainResultsBean> list) {
        super.list = list;
        this.horseBeans = horseBeans;
        this.bargainingBean = bargainingBean;
        recordLoadTimes(bargainingBean, list);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds loadTimes from a snapshot of the old map, so entries for beans no longer shown are
     * dropped. Beans seen before reuse their old time, and new ones get the current elapsed
     * realtime.
     */
    private void recordLoadTimes(BargainResultsBean bargainingBean, List<BargainResultsBean> list) {
        // The snapshot is needed because loadTimes is cleared before it is refilled.
        final Map<ProductBargainInfoBean, Long> previous = new IdentityHashMap<>(loadTimes);
        final long now = SystemClock.elapsedRealtime();
        loadTimes.clear();
        if (bargainingBean != null) {
            keepLoadTime(bargainingBean.getProductBargainInfo(), previous, now);
        }
        if (list != null) {
            for (BargainResultsBean bean : list) {
                if (bean != null) {
                    keepLoadTime(bean.getProductBargainInfo(), previous, now);
                }
            }
        }
    }

    /**
     * Null info is skipped, so a product without bargain info never gets a load time.
     */
    private void keepLoadTime(ProductBargainInfoBean info, Map<ProductBargainInfoBean, Long> previous, long now) {
        if (info != null) {
            final Long loadedAt = previous.get(info);
            loadTimes.put(info, loadedAt != null ? loadedAt : now);
        }
    }

    /**
     * Counts only the list items, without the head, bargaining or title rows.
     */
    public int getListSize() {
        return CollectionUtils.size(list);
    }

    @Override
    public int getItemCount() {
        // With a list of 4 and a bargainingBean, this gives 4 + 3 = 7 rows: head, bargaining item,
        // title and four items; without a bargainingBean it gives 6.
        if (isActivity) {
            final int listCount = CollectionUtils.size(list);
            if (bargainingBean == null) {
                return listCount + 2;
            } else {
                return listCount + 3;
            }
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The -1 type is not matched by the switch in onCreateViewHolder, so the base adapter
        // builds that row.
        if (!isActivity) {
            if (isListEmpty(list) && position == 0) {
                return -1;
            }
        } else {
            if (position == 0) return VIEW_HEAD;
            // Position 1 with a bargainingBean falls through to VIEW_LIST and is bound to
            // bargainingBean in onBindViewHolder.
            if (bargainingBean == null && position == 1 || bargainingBean != null && position == 2) {
                return VIEW_LIST_TITLE;
            }
        }
        return VIEW_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_HEAD: {
                BargainActivityHeadLayoutBinding binding = getHolderBinding(parent, R.layout.bargain_activity_head_layout);
                return new HeadViewHolder(binding);
            }
            case VIEW_LIST_TITLE: {
                BargainActivityListTitleLayoutBinding binding = getHolderBinding(parent, R.layout.bargain_activity_list_title_layout);
                return new TitleViewHolder(binding);
            }
            case VIEW_LIST: {
                BargainActivityItemLayoutBinding binding = getHolderBinding(parent, R.layout.bargain_activity_item_layout);
                return new ListViewHolder(binding);
            }
            default:
                break;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListViewHolder) {
            if (isActivity) {
                // List rows start at position 2, or at 3 when a bargainingBean is shown; with a
                // bargainingBean, position 5 maps to list.get(2).
                if (bargainingBean != null && position == 1) {
                    ((ListViewHolder) holder).setData(bargainingBean);
                } else {
                    ((ListViewHolder) holder).setData(list.get(position - (bargainingBean == null ? 2 : 3)));
                }
            } else {
                ((ListViewHolder) holder).setData(list.get(position));
            }
        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).init();
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).init(position);
        }
    }

    @Override
    protected int setupEmptyImage() {
        return R.mipmap.bargain_empty_bg;
    }

    @Override
    protected int setupEmptyText() {
        return R.string.no_product_information;
    }

    @Override
    protected int setupTextColor() {
        return R.color.white;
    }


    class ListViewHolder extends BaseViewHolder<BargainResultsBean, BargainActivityItemLayoutBinding> implements View.OnClickListener {

        /**
         * Kept from the last bind for the click handlers, which only have the holder to read from.
         */
        private String productCode;
        private ProductBargainInfoBean infoBean;
        private CountDownTimer countDownTimer;
        /**
         * The layout's own price colors, taken once so each bind can undo the grey set for expired
         * products on a recycled row.
         */
        private final ColorStateList priceColors;

        public ListViewHolder(BargainActivityItemLayoutBinding binding) {
            super(binding);
            this.binding.setListener(this);
            priceColors = this.binding.price.getTextColors();
            this.binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                // A row that comes back without a new bind counts down again from the time left.
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A row detached before any bind has no infoBean, and a bean that was never
                    // recorded has no load time; both cases start no timer.
                    final Long loadedAt = infoBean == null ? null : loadTimes.get(infoBean);
                    if (countDownTimer == null && loadedAt != null && infoBean.getStatus() == STYLE_BARGAINING && infoBean.getEndTime() > 0) {
                        // With endTime 100000, currentTime 40000 and data loaded 15000 ms ago, the
                        // timer restarts at 100000 - 40000 - 15000 = 45000 ms.
                        countDown(binding.timeEnd, infoBean.getEndTime() - infoBean.getCurrentTime() - (SystemClock.elapsedRealtime() - loadedAt), infoBean.getCount());
                    }
                }

                // A row that leaves the window (scrolled off, or its screen gone) stops its timer,
                // so it no longer writes to the row or calls back.
                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });
        }

        @SuppressLint("SetTextI18n")
        private void countDown(TextView textView, long time, int count) {
            // Only one timer per holder may write to the text view; otherwise an old product's
            // timer would keep overwriting a recycled row.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks once a second. Android's CountDownTimer calls onFinish straight from start
            // when the time is zero or less, so an already-ended bargain reports at once.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setText(textView, millisUntilFinished, count);
                }

                @Override
                public void onFinish() {
                    // Shows a zero remaining time, then tells both callbacks; in either mode only
                    // one of them is set.
                    setText(textView, 0, count);
                    if (callback != null) {
                        callback.onCountDownFinish();
                    }
                    if (countDownCallback != null) {
                        countDownCallback.onCountDownFinish();
                    }
                }
            }.start();
        }

        /**
         * Writes the remaining time and the end_help text filled with the count as two spans, each
         * in its own color.
         */
        private void setText(TextView textView, long millisUntilFinished, int count) {
            SpanUtils.with(textView)
                    .append(TimeUtil.getRemainTime(millisUntilFinished))
                    .setForegroundColor(ColorUtils.getColor(R.color.ff4c1a))
                    .append(context.getString(R.string.end_help, count))
                    .setForegroundColor(ColorUtils.getColor(R.color.e333333))
                    .create();
        }

        /**
         * Pill-shaped button background with a 20 dp radius; Color.parseColor throws
         * IllegalArgumentException if the activity's button color is not a color string it can
         * parse.
         */
        private GradientDrawable getDrawable() {
            final GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(SizeUtils.dp2px(20));
            drawable.setColor(Color.parseColor(bargainInfo.getButtonColor()));
            return drawable;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(BargainResultsBean bean) {
            // A null bean leaves the row exactly as it was last bound.
            if (bean == null) {
                return;
            }
            productCode = bean.getProductCode();
            GlideUtil.loadImage(binding.image, bean.getImgUrl(), GlideUtil.HolderType.SQUARE_IMAGE,
                    RoundedCornersTransformation.CornerType.LEFT, SizeUtils.dp2px(3));
            binding.title.setText(String.format("%s | %s", bean.getBrandName(), bean.getProductName()));
            infoBean = bean.getProductBargainInfo();
            // Stops the previous product's countdown before this bind decides whether to start a
            // new one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (infoBean != null) {
                // Resets the state that the status cases below change selectively, since a
                // recycled row may still show another status's icon, grey price or hidden button.
                binding.status.setImageDrawable(null);
                binding.price.setTextColor(priceColors);
                binding.button.setVisibility(View.VISIBLE);
                switch (infoBean.getStatus()) {
                    case STYLE_BARGAINING://砍价中
                        binding.price.setText(context.getString(R.string.current_price, NumberUtil.formatMoney(infoBean.getBargainPrice())));
                        // The struck-through sale price appears only when it is not below the
                        // bargain price; otherwise the tips line is removed.
                        if (bean.getSalesPrice() >= infoBean.getBargainPrice()) {
                            binding.tips.setVisibility(View.VISIBLE);
                            SpanUtils.with(binding.tips)
                                    .append(context.getString(R.string.sale_price, NumberUtil.formatMoney(bean.getSalesPrice())))
                                    .setStrikethrough()
                                    .create();
                        } else {
                            binding.tips.setVisibility(View.GONE);
                        }
                        binding.timeEnd.setVisibility(View.VISIBLE);
                        // A missing or non-positive end time shows product_abnormal in place of a
                        // countdown.
                        if (infoBean.getEndTime() <= 0) {
                            binding.timeEnd.setText(R.string.product_abnormal);
                            binding.timeEnd.setTextColor(ColorUtils.getColor(R.color.ff4c1a));
                        } else {
                            // The countdown length comes from server times less the time elapsed
                            // since they arrived, so the device clock does not affect it.
                            Long loadedAt = loadTimes.get(infoBean);
                            // A bean not recorded by recordLoadTimes gets its load time now, so
                            // later rebinds and reattachments measure from this first bind.
                            if (loadedAt == null) {
                                loadedAt = SystemClock.elapsedRealtime();
                                loadTimes.put(infoBean, loadedAt);
                            }
                            final long elapsed = SystemClock.elapsedRealtime() - loadedAt;
                            countDown(binding.timeEnd, infoBean.getEndTime() - infoBean.getCurrentTime() - elapsed, infoBean.getCount());
                        }
                        binding.button.setBackground(getDrawable());
                        binding.button.setText(R.string.continue_bargain);
                        break;
                    case STYLE_BARGAIN_SUCCESS://成功
                        binding.status.setImageResource(R.mipmap.successed);
                        binding.price.setText(context.getString(R.string.current_price, NumberUtil.formatMoney(infoBean.getBargainPrice())));
                        if (bean.getSalesPrice() >= infoBean.getBargainPrice()){
                            binding.tips.setVisibility(View.VISIBLE);
                            SpanUtils.with(binding.tips)
                                    .append(context.getString(R.string.sale_price, NumberUtil.formatMoney(bean.getSalesPrice())))
                                    .setStrikethrough()
                                    .create();
                        }else {
                            binding.tips.setVisibility(View.GONE);
                        }
                        binding.timeEnd.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift.
                        binding.button.setVisibility(View.INVISIBLE);
                        break;
                    case STYLE_BARGAIN_EXPIRED://过期
                        binding.status.setImageResource(R.mipmap.expired);
                        binding.price.setText(context.getString(R.string.current_price, NumberUtil.formatMoney(infoBean.getBargainPrice())));
                        // Expired products grey out both the price and the struck-through sale
                        // price.
                        binding.price.setTextColor(ColorUtils.getColor(R.color.cccccc));
                        if (bean.getSalesPrice() >= infoBean.getBargainPrice()){
                            binding.tips.setVisibility(View.VISIBLE);
                            SpanUtils.with(binding.tips)
                                    .append(context.getString(R.string.sale_price, NumberUtil.formatMoney(bean.getSalesPrice())))
                                    .setForegroundColor(ColorUtils.getColor(R.color.cccccc))
                                    .setStrikethrough()
                                    .create();
                        }else {
                            binding.tips.setVisibility(View.GONE);
                        }
                        binding.timeEnd.setVisibility(View.GONE);
                        binding.button.setVisibility(View.INVISIBLE);
                        break;
                    case STYLE_BARGAIN_UN_START://未开始
                    // Any unknown status is drawn as not started: full sales price, the
                    // total-count tip and a bargain_immediately button.
                    default:
                        binding.price.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(bean.getSalesPrice())));
                        binding.tips.setVisibility(View.VISIBLE);
                        binding.tips.setText(context.getString(R.string.bargained_success, infoBean.getTotalCount()));
                        binding.timeEnd.setVisibility(View.GONE);
                        binding.button.setBackground(getDrawable());
                        binding.button.setText(R.string.bargain_immediately);
                        break;
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Button clicks go by status: a running bargain opens its detail, and a not-started
            // one passes product id and code to the callback. Success, expired and unknown
            // statuses do nothing.
            if (v.getId() == R.id.button) {
                if (infoBean == null){
                    return;
                }
                switch (infoBean.getStatus()) {
                    case STYLE_BARGAINING://砍价中
                        BargainDetailActivity.start(context, infoBean.getBargainActivityId());
                        break;
                    case STYLE_BARGAIN_UN_START://未开始
                        if (callback != null) {
                            callback.onBargainingClicked(infoBean.getBargainProductId(), productCode);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                if (infoBean == null){
                    return;
                }
                // Clicks on the other views bound to this listener open the bargain detail in
                // list-only mode, and the goods detail for this bargain product in activity mode.
                if (!isActivity){
                    BargainDetailActivity.start(context, infoBean.getBargainActivityId());
                }else {
                    GoodsDetailsActivity.startBargain(String.valueOf(bargainInfo.getBargainId()), productCode,
                            String.valueOf(infoBean.getBargainProductId()), bargainInfo.getChannelCode());
                }
            }
        }
    }

    class HeadViewHolder extends BaseViewHolder<Void, BargainActivityHeadLayoutBinding> implements View.OnClickListener {

        public HeadViewHolder(BargainActivityHeadLayoutBinding binding) {
            super(binding);
            this.binding.setListener(this);
        }

        /**
         * Runs on every bind of the head row. The record group is shown only while a
         * bargainingBean exists; otherwise the title row shows the record entry.
         */
        public void init() {
            initRule();
            setFlipper();
            GlideUtil.loadImageByWidth(binding.image, bargainInfo.getBackgroundUrl());
            binding.group.setVisibility(bargainingBean == null ? View.GONE : View.VISIBLE);
        }

        private void setFlipper() {
            // A null or empty horseBeans leaves the flipper's existing children and flipping state
            // untouched.
            if (!isListEmpty(horseBeans)) {
                // Clearing first stops a rebind from adding the same marquee entries twice.
                binding.flipper.removeAllViews();
                for (HorseBean horseBean : horseBeans) {
                    binding.flipper.addView(new BargainFlipperView(context, horseBean));
                }
                if (binding.flipper.getChildCount() > 0) {
                    binding.flipper.startFlipping();
                } else {
                    binding.flipper.stopFlipping();
                }
            }
        }

        private void initRule() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(Color.parseColor(bargainInfo.getButtonColor()));
            float radius = SizeUtils.dp2px(20);
            // The pairs run top-left, top-right, bottom-right, bottom-left, so only the left
            // corners are rounded and the tab sits flush to the right edge.
            drawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
            binding.rule.setBackground(drawable);
        }

        @Override
        public void onClick(View v) {
            // Head clicks are ignored when no callback was given.
            if (callback != null) {
                switch (v.getId()) {
                    case R.id.rule:
                        // The rule text is rendered as HTML in a WebView inside a dialog 90% of
                        // the screen wide, with the content 60% high.
                        WebView webView = new WebView(context);
                        webView.loadData(bargainInfo.getActDesc(), "text/html; charset=UTF-8", null);
                        CommonDialog.Builder.with(context)
                                .setWidthPercent(0.9)
                                .setTitle(R.string.activity_rule)
                                .setContentView(webView)
                                .setContentViewHeightPercent(0.6)
                                .setPositiveWidthPercent(0.5f)
                                .setPositiveText(R.string.sure)
                                .setPositiveBgColor(bargainInfo.getButtonColor())
                                .show();
                        break;
                    case R.id.bargainRecord:
                        forwardRecord();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the bargaining record screen; bargainInfo goes in the bundle under the "serializable"
     * key.
     */
    private void forwardRecord() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable", bargainInfo);
        FragmentContainerActivity.start(R.string.bargaining_record, BargainRecordFragment.class, bundle);
    }

    class TitleViewHolder extends BaseViewHolder<Void, BargainActivityListTitleLayoutBinding> implements View.OnClickListener {

        public TitleViewHolder(BargainActivityListTitleLayoutBinding binding) {
            super(binding);
            this.binding.setListener(this);
        }

        /**
         * Position 1 means there is no bargainingBean, so the title always shows then; with one,
         * the title at position 2 shows only when the list has items.
         */
        public void init(int position) {
            binding.bargainRecord.setVisibility(bargainingBean == null ? View.VISIBLE : View.GONE);
            binding.title.setVisibility(position == 1 || !isListEmpty(list) ? View.VISIBLE : View.GONE);
        }

        /**
         * Every click on the title row opens the bargaining record, whichever view was bound to
         * the listener.
         */
        @Override
        public void onClick(View v) {
            forwardRecord();
        }
    }

    /**
     * Extends CountDownCallback so the activity-mode callback also hears when any row's countdown
     * ends.
     */
    public interface ItemClickCallback extends CountDownCallback{
        void onBargainingClicked(int productId, String productCode);
    }
}
