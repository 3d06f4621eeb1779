/*
 * Shows a tabbed product list. Each content item with both a name and a recommended-goods string
 * becomes a tab, and selecting a tab asks the presenter for those goods. The first tab is
 * requested as soon as the view is built. Each response arrives in getSearchProductList, which
 * fills or refreshes one goods adapter. The tab row is hidden when only one tab exists, and
 * nothing is requested when no item qualifies.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRequestView;
import com.mireno.activity.databinding.FragmentStoreItem7Binding;
import com.mireno.activity.ui.adapter.BaseGoodsAdapter;
import com.mireno.activity.ui.adapter.StoreTabAdapter;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IStoreSearchGoodsListView;
import com.mireno.activity.ui.presenter.StoreSearchGoodsListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreAreaHotSaleView extends BaseRequestView<FragmentStoreItem7Binding, StoreSearchGoodsListPresenter> implements IStoreSearchGoodsListView {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    private StoreTabAdapter finalStoreHotSaleTabAdapter = null;

    private BaseGoodsAdapter baseGoodsAdapter;

    public StoreAreaHotSaleView(Context context) {
        super(context);
        initData();
    }

    public StoreAreaHotSaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public StoreAreaHotSaleView(Context context, ResultByThemeCode.MallPlateContentBeanListBean beanListBean) {
        super(context);
        this.beanListBean = beanListBean;
        initData();
    }

    @Override
    protected StoreSearchGoodsListPresenter setupPresenter() {
        return new StoreSearchGoodsListPresenter(this);
    }

    private void initData() {
        if (beanListBean != null) {
            // Maps tab name to its goods string. With duplicate names the tab list keeps every
            // entry, but put keeps only the last item's goods, so all same-named tabs load those.
            Map<String, String> storeHotSaleContent = new HashMap();
            ArrayList<String> storeHotSaleTab = new ArrayList<>();
            List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> mallPlateContentList = beanListBean.getMallPlateContentList();

            for (int i = 0; i < mallPlateContentList.size(); i++) {
                ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean plateListBean = mallPlateContentList.get(i);
                if (!isEmpty(plateListBean.getContentName()) && !isEmpty(plateListBean.getRecomGoods()))
                    storeHotSaleTab.add(plateListBean.getContentName());
                if (!isEmpty(plateListBean.getContentName()) && !isEmpty(plateListBean.getRecomGoods()))
                    storeHotSaleContent.put(plateListBean.getContentName(), plateListBean.getRecomGoods());
            }

            // finalStoreHotSaleTabAdapter is assigned after this lambda is created but before any
            // tab can be tapped, so it is set when read here.
            StoreTabAdapter.OnStoreTabItemClick onStoreHotSaleTabItemClick = (position, data) -> {
                finalStoreHotSaleTabAdapter.setCurrentSelected(position);
                getSearchGoodsList(storeHotSaleContent.get(data));
            };

            if (storeHotSaleTab.size() <= 0)
                return;
            getSearchGoodsList(storeHotSaleContent.get(storeHotSaleTab.get(0)));
            finalStoreHotSaleTabAdapter = new StoreTabAdapter(storeHotSaleTab, R.color.f5f5f5, onStoreHotSaleTabItemClick);
            binding.tabRecyclerview.setAdapter(finalStoreHotSaleTabAdapter);

            if (storeHotSaleTab.size() == 1) {
                binding.tabRecyclerview.setVisibility(View.GONE);
            } else {
                binding.tabRecyclerview.setVisibility(View.VISIBLE);
            }
            // The title is wrapped in dashes, e.g. "Deals" becomes "—  Deals  —", and is only set
            // when non-empty.
            if (beanListBean.getMallPlate() != null && !isEmpty(beanListBean.getMallPlate().getPlateTitle()))
                binding.title.setText(String.format("—  %s  —", beanListBean.getMallPlate().getPlateTitle()));
        }
    }

    /**
     * Commas become '|', so "101,102" is sent as "101|102". The request asks for page 0, up to 100
     * results, and the plate's channel code. An empty string sends nothing.
     */
    private void getSearchGoodsList(String productId) {
        if (isEmpty(productId)) {
            return;
        }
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
        return R.layout.fragment_store_item7;
    }


    @Override
    public void getSearchProductList(SearchGoodsInfoResponse searchGoodsInfoResponse) {
        // The first response creates the adapter. Later ones, from tab switches, replace its list,
        // so the RecyclerView keeps a single adapter.
        if (baseGoodsAdapter == null) {
            baseGoodsAdapter = new BaseGoodsAdapter(searchGoodsInfoResponse.getList());
            binding.recyclerview.setAdapter(baseGoodsAdapter);
        } else {
            baseGoodsAdapter.resetList(searchGoodsInfoResponse.getList());
        }
    }
}
