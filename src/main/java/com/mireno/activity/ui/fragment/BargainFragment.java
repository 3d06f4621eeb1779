/*
 * Shows one bargain campaign with its button colour, background colour, product list and a share
 * button. sendRequest asks the presenter for everything at once; onBargainDataAllReturn stores the
 * campaign in bargainInfo, styles the screen and builds or resets the adapter. Load-more, the
 * share button and bargaining clicks all read bargainInfo, so they need that first response to
 * have arrived. The data is requested again on resume and when the adapter's countdown finishes.
 */
package com.mireno.activity.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseRefreshFragment;
import com.mireno.activity.base.SpaceItemDecoration;
import com.mireno.activity.databinding.BargainShareButtonLayoutBinding;
import com.mireno.activity.dialog.ShareDialog;
import com.mireno.activity.ui.adapter.BargainAdapter;
import com.mireno.activity.ui.entity.BargainInfo;
import com.mireno.activity.ui.entity.BargainProductBean;
import com.mireno.activity.ui.entity.BargainResultsBean;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.iView.IBargainView;
import com.mireno.activity.ui.presenter.BargainPresenter;
import com.mireno.activity.util.StringConcatUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class BargainFragment extends BaseRefreshFragment<BargainShareButtonLayoutBinding, BargainPresenter> implements
        IBargainView, BargainAdapter.ItemClickCallback, View.OnClickListener {

    private BargainInfo bargainInfo;
    private BargainAdapter bargainAdapter;

    @Override
    protected BargainPresenter setupPresenter() {
        return new BargainPresenter(this);
    }

    @Override
    protected int setupRefreshTextColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
    }

    @Override
    protected void sendRequest() {
        super.sendRequest();
        // The base request runs first, then the campaign request whose answer arrives in
        // onBargainDataAllReturn.
        presenter.getBargainInfo();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Each resume fetches the campaign again, so its state is current after returning from
        // another screen.
        sendRequest();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo comes from the base refresh fragment and is raised before the request for the
        // next 20 products.
        pageNo++;
        presenter.getBargainProductList(bargainInfo.getBargainId(), pageNo, 20);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // The share dialog uses the campaign title as both its text and its title. The
            // mini-program path and the poster scene are built from type 7, the marker "bgi" and
            // the current user id.
            ShareDialog.Builder.with(getContext(), ShareDialog.ShareType.BARGAIN)
                    .setText(bargainInfo.getTitle())
                    .setTitle(bargainInfo.getTitle())
                    .setImageUrl(bargainInfo.getOtherShareUrl())
                    .setBgImageUrl(bargainInfo.getShareUrl())
                    .setCodePath("pages/entrance/index")
                    .setWxPath(StringConcatUtil.getSceneByType(7, null, "bgi", UserCenter.getUserId(), null))
                    .setScene(StringConcatUtil.getScenePicByType(7, null, "bgi", UserCenter.getUserId(), null))
                    .setPosterButtonColor(bargainInfo.getButtonColor())
                    .show();
        }
    }

    @Override
    public void onCountDownFinish() {
        // When a countdown in the adapter ends, the whole campaign is requested again.
        sendRequest();
    }

    @Override
    public void onBargainingClicked(int type, String isLaunch) {
        presenter.createBargainActivity(bargainInfo.getBargainId(), isLaunch, type);
    }

    @Override
    public void onBargainProductListReturn(BargainProductBean data) {
        // A product page that arrives before the adapter exists is dropped.
        if (data != null && bargainAdapter != null) {
            bargainAdapter.addItems(data.getResults());
            // Paging stops once the adapter holds at least as many items as the server reports in
            // total.
            if (bargainAdapter.getListSize() >= data.getTotalRecord()) {
                refreshBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshBinding.refreshLayout.finishLoadMore();
            }
        }
    }

    private void initButtonDrawable(String buttonColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // buttonColor must be a colour string such as "#RRGGBB".
        gradientDrawable.setColor(Color.parseColor(buttonColor));
        // Builds a rounded background with an 18 dp corner radius and shows the button, which
        // stays hidden until a campaign has loaded.
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(18));
        binding.button.setBackground(gradientDrawable);
        binding.button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBargainDataAllReturn(BargainInfo bargainInfo, int total, List<HorseBean> horseBeans,
                                       BargainResultsBean succeeded, List<BargainResultsBean> list) {

        this.bargainInfo = bargainInfo;
        initButtonDrawable(bargainInfo.getButtonColor());
        setRefreshBackgroundColor(bargainInfo.getBackgroundColor());
        // The adapter and its spacing decoration are created only once; later responses reset its
        // data, so the spacing is not added again on each refresh.
        if (bargainAdapter == null) {
            bargainAdapter = new BargainAdapter(bargainInfo, horseBeans, succeeded, list, this);
            refreshBinding.recyclerView.setAdapter(bargainAdapter);
            refreshBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(12, SpaceItemDecoration.DecorationType.BOTTOM));
        } else {
            bargainAdapter.resetData(succeeded, horseBeans, list);
        }
        refreshBinding.refreshLayout.finishRefresh();
        // If the first response already covers all items, load-more is switched off. For example,
        // 5 items with a total of 5 leave no more data.
        refreshBinding.refreshLayout.setNoMoreData(bargainAdapter.getListSize() >= total);

    }


    @Override
    protected int setupLayoutId() {
        return R.layout.bargain_share_button_layout;
    }

}
