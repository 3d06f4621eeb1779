/*
 * Shows a bottom dialog with two tabbed pages of coupons, usable and unusable, each page a
 * RecyclerView driven by CouponAdapter. Picking a coupon in an adapter calls back into this
 * dialog, which remembers the choice and rewrites the discount line. The confirm click forwards
 * the last choice to the caller's callback. setData must run before the dialog is of use, since it
 * builds the pages and tabs.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseBottomDialog;
import com.mireno.activity.databinding.DialogCouponLayoutBinding;
import com.mireno.activity.ui.adapter.CouponAdapter;
import com.mireno.activity.ui.adapter.ViewPagerAdapter;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends BaseBottomDialog<DialogCouponLayoutBinding> implements TabLayout.OnTabSelectedListener, CouponAdapter.CouponSelectedCallback {

    /**
     * True when the usable list is null or empty; keeps the discount line hidden on every tab.
     */
    private boolean isUseEmpty;
    private double cardMoney;
    /**
     * The coupon last picked in an adapter, as opposed to cardNo, the recommended one passed to
     * setData. It stays null, with a money of 0, until a pick happens.
     */
    private String selectedCardNo;
    private String cardNo;
    private final CouponAdapter.CouponSelectedCallback callback;

    public CouponDialog(Context context, CouponAdapter.CouponSelectedCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void initView() {
        super.initView();
        binding.setListener(this);
    }

    /**
     * Tabs are created from the pager by setupWithViewPager, so the listener and titles are
     * applied after it. Null lists count as size 0, and only the first page receives cardNo.
     */
    public void setData(String cardNo, List<CartPackageBean> useListData, List<CartPackageBean> unUseListData) {
        this.cardNo = cardNo;
        this.isUseEmpty = useListData == null || useListData.isEmpty();

        List<View> views = new ArrayList<>();
        views.add(getRecyclerView(true, cardNo, useListData));
        views.add(getRecyclerView(false, null, unUseListData));

        binding.viewPager.setAdapter(new ViewPagerAdapter(views));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(this);
        initTab(useListData == null ? 0 : useListData.size(), unUseListData == null ? 0 : unUseListData.size());

        if (isUseEmpty) {
            binding.discount.setVisibility(View.GONE);
        }
    }

    private void initTab(int useSize, int unUseSize) {
        // Position 0 gets the available-coupons title with useSize; any later position gets the
        // unavailable title with unUseSize.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(i == 0 ?
                        getContext().getString(R.string.available_coupons, useSize) :
                        getContext().getString(R.string.unavailable_coupons, unUseSize));
            }
        }
    }

    private RecyclerView getRecyclerView(boolean canUse, String cardNo, List<CartPackageBean> listData) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new CouponAdapter(canUse, cardNo, listData, this));
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        return recyclerView;
    }

    /**
     * Adds 12 dp below each item except the last; with 3 items, positions 0 and 1 get the gap.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (adapter != null && adapter.getItemCount() - 1 != position) {
                outRect.bottom = SizeUtils.dp2px(12);
            }
        }
    }

    /**
     * Rewraps the tab's whole current text in a bold or normal StyleSpan, keeping the text itself
     * unchanged.
     */
    private void boldText(TabLayout.Tab tab, boolean bold) {
        String string = tab.getText().toString();
        SpannableString ss = new SpannableString(string);
        ss.setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.NORMAL), 0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(ss);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boldText(tab, true);
        // The discount line shows only on the first tab, and only when there are usable coupons.
        binding.discount.setVisibility(tab.getPosition() == 0 && !isUseEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        boldText(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The label is the recommended one when the picked number equals the preset cardNo ignoring
     * case, and the self-chosen one otherwise. The amount follows as ¥ plus the formatted money in
     * its own colour, and create() replaces the whole text on each pick.
     */
    @Override
    public void onCouponSelected(String cardNo, double cardMoney) {
        this.selectedCardNo = cardNo;
        this.cardMoney = cardMoney;

        SpanUtils.with(binding.discount)
                .append(getContext().getString(!TextUtils.isEmpty(this.cardNo) && this.cardNo.equalsIgnoreCase(cardNo) ? R.string.recommended_Offers : R.string.self_Offers))
                .setForegroundColor(ColorUtils.getColor(R.color.e666666))
                .append(String.format("¥%s", NumberUtil.formatMoney(cardMoney)))
                .setForegroundColor(Color.parseColor("#FF6A6A"))
                .create();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_coupon_layout;
    }

    @Override
    protected int setupTitle() {
        return R.string.red_package;
    }

    /**
     * Runs the base handling first, then reports the last pick, which can be null and 0 if nothing
     * was chosen. The dialog is cancelled here only when a callback exists.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (callback != null) {
            callback.onCouponSelected(selectedCardNo, cardMoney);
            cancel();
        }
    }
}
