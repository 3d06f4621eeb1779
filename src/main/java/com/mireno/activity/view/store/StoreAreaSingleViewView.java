/*
 * Requests the goods named by the first content item's recommended-goods string as soon as it is
 * built. The presenter's result is shown in a goods list with the VERTICAL_HORIZONTAL layout. Only
 * the constructor that takes a plate bean triggers a request; the others leave the list empty.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRequestView;
import com.mireno.activity.databinding.FragmentStoreItem6Binding;
import com.mireno.activity.ui.adapter.BaseGoodsAdapter;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IStoreSearchGoodsListView;
import com.mireno.activity.ui.presenter.StoreSearchGoodsListPresenter;

import java.util.HashMap;

public class StoreAreaSingleViewView extends BaseRequestView<FragmentStoreItem6Binding, StoreSearchGoodsListPresenter> implements IStoreSearchGoodsListView {
    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    private BaseGoodsAdapter adapter;

    @Override
    protected StoreSearchGoodsListPresenter setupPresenter() {
        return new StoreSearchGoodsListPresenter(this);
    }


    public StoreAreaSingleViewView(Context context, ResultByThemeCode.MallPlateContentBeanListBean beanListBean) {
        super(context);
        this.beanListBean = beanListBean;
        initData();

    }

    public StoreAreaSingleViewView(Context context) {
        super(context);
        initData();
    }

    public StoreAreaSingleViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    private void initData() {
        if (beanListBean != null) {
            // Only the first content item is read; any further items are ignored, and there are no
            // tabs here.
            getSearchGoodsList(beanListBean.getMallPlateContentList().get(0).getRecomGoods());
        }
    }

    /**
     * Comma-separated ids become '|'-separated, e.g. "7,9" becomes "7|9". The request asks for
     * page 0 with up to 100 results in the plate's channel.
     */
    private void getSearchGoodsList(String productId) {
        productId = productId.replace(",", "|");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("productId", productId);
        paramsMap.put("pageNo", "0");
        paramsMap.put("pageSize", "100");

        paramsMap.put("channelCode", beanListBean.getChannelCode());
        presenter.getSearchProductList(paramsMap);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item6;
    }


    @Override
    public void getSearchProductList(SearchGoodsInfoResponse searchGoodsInfoResponse) {
        // The first response creates the adapter; any later one replaces its list instead of
        // building a new adapter.
        if (adapter == null) {
            adapter = new BaseGoodsAdapter(searchGoodsInfoResponse.getList(), BaseGoodsAdapter.ViewType.VERTICAL_HORIZONTAL);
            binding.recyclerview.setAdapter(adapter);
        } else {
            adapter.resetList(searchGoodsInfoResponse.getList());
        }
    }
}
