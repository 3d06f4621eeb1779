/*
 * Shows the user's membership cards as a vertical list of inflated item rows and lets the user
 * open the bind-card screen. Each resume asks the presenter for page 1 with 10 items. The
 * presenter answers through sendVIPCardListBean, which rebuilds the rows with setVipListData and
 * updates the bind button's count label and visibility. Clicks on the back and bind buttons go
 * through onClick behind a fast-click guard.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityVipCardListNewBinding;
import com.mireno.activity.databinding.ItemVipCardBinding;
import com.mireno.activity.ui.entity.VIPCardListBean;
import com.mireno.activity.ui.iView.IVIPCardListView;
import com.mireno.activity.ui.presenter.VIPCardListPresenter;
import com.mireno.activity.util.FastClickUtil;

import java.util.List;

/**
 * 功能描述:会员列表  新版
 */
public class VIPCardListActivity extends BaseActivity<ActivityVipCardListNewBinding, VIPCardListPresenter> implements IVIPCardListView {
    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so coming back from BindCardActivity
        // reloads the list and shows a newly bound card.
        presenter.getUserCardList("1", "10");
    }


    @Override
    protected int setupLayoutId() {
        return R.layout.activity_vip_card_list_new;
    }


    @Override
    public void onClick(View v) {
        // The guard covers both buttons, so a quick second tap cannot open BindCardActivity twice.
        if (FastClickUtil.isFastClick()) {//防止重复点击
            return;
        }
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_sure://点击【绑定新卡】：跳转至绑定会员界面
                Intent intent = new Intent(VIPCardListActivity.this, BindCardActivity.class);
                intent.putExtra("isVipListPage", true);
                ActivityUtils.startActivity(VIPCardListActivity.this, intent);
                break;
        }
    }

    /**
     * A null or empty list hides the row container and shows the no-cards layout; otherwise the
     * rows are rebuilt from scratch.
     */
    private void setVipListData(List<VIPCardListBean.ResultsBean> resultsBeanList) {
        List<VIPCardListBean.ResultsBean> cardList = resultsBeanList;
        if (null != cardList && cardList.size() > 0) {
            // Clearing first matters because the list is reloaded on every resume; without it the
            // same rows would be appended again each time.
            binding.linLayout.removeAllViews();
            for (int i = 0; i < cardList.size(); i++) {
                VIPCardListBean.ResultsBean resultsBean = cardList.get(i);
                ItemVipCardBinding vipCardBinding = DataBindingUtil.inflate(LayoutInflater.from(VIPCardListActivity.this), R.layout.item_vip_card, null, false);
                if (null != resultsBean) {
                    // The default image is set first so that any brand id outside 24 through 29
                    // keeps it; each of those six ids swaps in its own logo.
                    vipCardBinding.imLogo.setImageResource(R.mipmap.default_image);
                    if (resultsBean.getBrandId() == 24) {
                        vipCardBinding.imLogo.setImageResource(R.mipmap.vip_card_dalbelix);
                    } else if (resultsBean.getBrandId() == 25) {
                        vipCardBinding.imLogo.setImageResource(R.mipmap.vip_card_moomoo);
                    } else if (resultsBean.getBrandId() == 26) {
                        vipCardBinding.imLogo.setImageResource(R.mipmap.vip_card_qi);
                    } else if (resultsBean.getBrandId() == 27) {
                        vipCardBinding.imLogo.setImageResource(R.mipmap.vip_card_mckids);
                    } else if (resultsBean.getBrandId() == 28) {
                        vipCardBinding.imLogo.setImageResource(R.mipmap.vip_card_mb);
                    } else if (resultsBean.getBrandId() == 29) {
                        vipCardBinding.imLogo.setImageResource(R.mipmap.vip_card_mc);
                    }
                }
                vipCardBinding.tvName.setText(resultsBean.getBrand());
                vipCardBinding.tvCode.setText(resultsBean.getCardNo());
                binding.linLayout.addView(vipCardBinding.getRoot());
            }
            binding.linLayout.setVisibility(View.VISIBLE);
            binding.llVipCardListNoCardsLayout.setVisibility(View.GONE);
        } else {
            binding.linLayout.setVisibility(View.GONE);
            binding.llVipCardListNoCardsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功能描述:会员列表回调
     *
     * @param data 数据
     */
    @Override
    public void sendVIPCardListBean(VIPCardListBean data) {
        // Null results leave the screen as it was, while an empty list still goes through
        // setVipListData and shows the no-cards layout.
        if (data.getResults() != null) {
            setVipListData(data.getResults());
            // The label shows the card count out of three, so two cards give 绑定新卡（2/3）. The button
            // is hidden once there are three or more cards, so no more can be bound from here.
            binding.tvSure.setText("绑定新卡（" + data.getResults().size() + "/3）");
            binding.tvSure.setVisibility(data.getResults().size() > 2 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected VIPCardListPresenter setupPresenter() {
        return new VIPCardListPresenter(this);
    }

}
