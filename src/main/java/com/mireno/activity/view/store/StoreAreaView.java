/*
 * Shows a store plate as a row of tabs, one per named content entry, with a product list below
 * that follows the selected tab. initData collects the names in list order and maps each name to
 * its comma-separated product ids. It then requests the first tab's products and builds the tab
 * adapter. A tab click marks that tab selected and requests its products. The presenter delivers
 * results to getSearchProductList, which creates the product adapter once and afterwards only
 * replaces its list. Without a plate, or with no named entries, nothing is requested or bound.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRequestView;
import com.mireno.activity.databinding.FragmentStoreItem4Binding;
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

public class StoreAreaView extends BaseRequestView<FragmentStoreItem4Binding, StoreSearchGoodsListPresenter> implements IStoreSearchGoodsListView {

    private StoreTabAdapter finalStoreTabAdapter = null;

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;

    public StoreAreaView(Context context) {
        super(context);
        initData();
    }

    public StoreAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public StoreAreaView(Context context, ResultByThemeCode.MallPlateContentBeanListBean list) {
        super(context);
        this.beanListBean = list;
        initData();
    }

    @Override
    protected StoreSearchGoodsListPresenter setupPresenter() {
        return new StoreSearchGoodsListPresenter(this);
    }

    private void initData() {
        if (beanListBean != null) {
            // Maps a tab name to its product ids; if two entries share a name, the later one wins,
            // so both tabs show the same products.
            final Map<String, String> maps = new HashMap<>();
            ArrayList<String> names = new ArrayList<>();
            List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> list = beanListBean.getMallPlateContentList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean contentListBean = list
                            .get(i);
                    // An entry with a name gets a tab even when it has no product ids; such a tab
                    // has no key in maps.
                    if (!isEmpty(contentListBean.getContentName())) {
                        names.add(contentListBean.getContentName());
                    }
                    if (!isEmpty(contentListBean.getContentName())
                            && !isEmpty(contentListBean.getRecomGoods())
                            ) {
                        maps.put(contentListBean.getContentName(),
                                contentListBean.getRecomGoods());
                    }
                }
            } else {
                return;
            }
            // The lambda is built before the tab adapter exists, but it only runs on a tab click,
            // and by then finalStoreTabAdapter has been assigned.
            StoreTabAdapter.OnStoreTabItemClick onStoreTabItemClick = (position, name) -> {
                finalStoreTabAdapter.setCurrentSelected(position);
                String recomGoods = null;
                // A tab without product ids gives null here, which getSearchGoodsList ignores, so
                // the product list keeps showing the previous tab's goods.
                recomGoods = maps.get(name);
                getSearchGoodsList(recomGoods);
            };

            if (names.size() > 0) {
                // The first tab's products are loaded up front, so the list has content before any
                // click.
                String recomGoods = maps.get(names.get(0));
                getSearchGoodsList(recomGoods);
                finalStoreTabAdapter = new StoreTabAdapter(names, R.color.white,
                        onStoreTabItemClick);
                binding.tabRecyclerview.setAdapter(finalStoreTabAdapter);
                if(beanListBean.getMallPlate() != null && !isEmpty(beanListBean.getMallPlate().getPlateTitle())){
                    binding.title.setText(beanListBean.getMallPlate().getPlateTitle());
                }

            } else {
                return;
            }

        }
    }

    private BaseGoodsAdapter adapter;

    private void getSearchGoodsList(String spuIds) {
        if (spuIds == null) {
            return;
        }
        // Commas become pipes, e.g. "7,8,9" is sent as "7|8|9"; the request asks for page 0 with
        // up to 100 products, scoped to the plate's channel code.
        spuIds = spuIds.replace(",", "|");
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", spuIds);
        map.put("pageNo", "0");
        map.put("pageSize", "100");//每页显示商品个数
        map.put("channelCode", beanListBean.getChannelCode());
        presenter.getSearchProductList(map);
    }

    @Override
    public void getSearchProductList(SearchGoodsInfoResponse response) {
        // The adapter is created on the first response only; later responses, such as those after
        // a tab switch, reuse it with the new list.
        if (adapter == null) {
            adapter = new BaseGoodsAdapter<>(response.getList(), BaseGoodsAdapter.ViewType.VERTICAL_HORIZONTAL);
            binding.recyclerview.setAdapter(adapter);
        } else {
            adapter.resetList(response.getList());
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item4;
    }
}
