/*
 * Shows one store plate as a single image above a product list. The first content entry supplies
 * the image, the tap target and a comma-separated list of product ids. Construction with a plate
 * stores it, then calls initData, which loads the image and asks the presenter for those products.
 * The presenter answers through getSearchProductList, which fills or refreshes the RecyclerView
 * adapter. The constructors without a plate leave beanListBean null, so initData binds nothing.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRequestView;
import com.mireno.activity.databinding.FragmentStoreItem10Binding;
import com.mireno.activity.ui.adapter.BaseGoodsAdapter;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IStoreSearchGoodsListView;
import com.mireno.activity.ui.presenter.StoreSearchGoodsListPresenter;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.PlateUtil;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreAreaSpecialViewView extends BaseRequestView<FragmentStoreItem10Binding, StoreSearchGoodsListPresenter> implements IStoreSearchGoodsListView {

    /**
     * Plate data for this view; it is null when a constructor without a plate was used.
     */
    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;

    public StoreAreaSpecialViewView(Context context, ResultByThemeCode.MallPlateContentBeanListBean list) {
        super(context);
        this.beanListBean = list;
        initData();
    }

    @Override
    protected StoreSearchGoodsListPresenter setupPresenter() {
        return new StoreSearchGoodsListPresenter(this);
    }

    public StoreAreaSpecialViewView(Context context) {
        super(context);
        initData();
    }

    public StoreAreaSpecialViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    private BaseGoodsAdapter adapter;

    private void initData() {
        // Both the plate and its content list must be present; only entry 0 of the list is ever
        // read.
        if (beanListBean != null && !isListEmpty(beanListBean.getMallPlateContentList())) {
            String imageUrl = beanListBean.getMallPlateContentList().get(0).getImageUrl();
            // Only the top corners are rounded, with a 4dp radius converted to pixels.
            GlideUtil.loadImageByWidth(binding.imgSingle, imageUrl, null, RoundedCornersTransformation.CornerType.TOP, SizeUtils.dp2px(4));
            binding.rootView.setOnClickListener((v)->{
                PlateUtil.skip(beanListBean.getMallPlateContentList().get(0).getUrlWebsite());
            });
            String recomGoods = beanListBean.getMallPlateContentList().get(0).getRecomGoods();
            getSearchGoodsList(recomGoods);
        }
    }


    private void getSearchGoodsList(String spuIds) {
        // Ids arrive comma separated and are sent pipe separated, e.g. "101,102" becomes
        // "101|102"; the request asks for page 0 with up to 100 products in the plate's channel.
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
        // The first response creates the adapter and attaches it; later responses only swap its
        // list, so the RecyclerView keeps the same adapter.
        if (adapter == null) {
            adapter = new BaseGoodsAdapter<>(response.getList(), BaseGoodsAdapter.ViewType.VERTICAL_HORIZONTAL);
            binding.recyclerview.setAdapter(adapter);
        } else {
            adapter.resetList(response.getList());
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item10;
    }
}
