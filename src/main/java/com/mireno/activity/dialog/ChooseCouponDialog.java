/*
 * Shows a bottom sheet, 60% high and full width, that lists a product's coupon cards and lets the
 * user claim one. A claim reported by CouponInfoAdapter goes to ChooseCouponPresenter.sendPackage
 * and closes the dialog. The presenter answers through sendTakeCardStatus, which asks the
 * registered OnTakeCardStatus to refresh. setData replaces the adapter's list.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRequestDialog;
import com.mireno.activity.databinding.LayoutDialogCustomCardItemBinding;
import com.mireno.activity.ui.adapter.CouponInfoAdapter;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.iView.IChooseCouponView;
import com.mireno.activity.ui.listener.ITakeCardListener;
import com.mireno.activity.ui.presenter.ChooseCouponPresenter;

import java.util.List;

public class ChooseCouponDialog extends BaseRequestDialog<LayoutDialogCustomCardItemBinding, ChooseCouponPresenter> implements IChooseCouponView, View.OnClickListener {
    private CouponInfoAdapter mAdapter;

    public ChooseCouponDialog(@NonNull Context context,  List<ProductInfoBean.ProductCardInfoBean.CardListBean> mCardList) {
        super(context);
        binding.tvSure.setOnClickListener(this);
        mAdapter=new CouponInfoAdapter(mCardList, new ITakeCardListener() {
            @Override
            public void onTakeCard(String id, String couponId) {
                // id must be a decimal integer string, or parseInt throws NumberFormatException
                // before dismiss runs. presenter is the instance returned by setupPresenter.
                presenter.sendPackage(couponId,Integer.parseInt(id));
                dismiss();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Nullable
    @Override
    protected ChooseCouponPresenter setupPresenter() {
        return new ChooseCouponPresenter(this);
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.base_anim;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_custom_card_item;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Resets the list held by the adapter built in the constructor; the dialog itself stays open.
     */
    public void setData(List<ProductInfoBean.ProductCardInfoBean.CardListBean> cardListBeans) {
         mAdapter.resetList(cardListBeans);
    }

    @Override
    public void sendTakeCardStatus(Object o) {
        // The result object is not read; a refresh is requested only when a listener has been set.
        if (mOnTakeCardStatus!=null){
            mOnTakeCardStatus.onRefreshData();
        }
    }

    /**
     * Assigned after construction through setOnTakeCardStatus; while it is null, claim results
     * lead to no refresh.
     */
    private OnTakeCardStatus mOnTakeCardStatus;
    public void setOnTakeCardStatus(OnTakeCardStatus onTakeCardStatus) {
          mOnTakeCardStatus=onTakeCardStatus;
    }

    public interface OnTakeCardStatus{
        void onRefreshData();
    }
}
