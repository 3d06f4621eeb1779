/*
 * Renders one shop block on the confirmation screen: the shop name, its goods rows and a freight
 * line. The cart items are first flattened into GoodBeans. Only the first three rows are shown,
 * behind a show control, until that control is tapped and every row is rebuilt. Tapping the title
 * opens a price-description dialog.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ConfirmOrderItemLayoutBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.entity.CartItemBean;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.ui.entity.StoreCartItemBean;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderShopView extends BaseView<ConfirmOrderItemLayoutBinding> implements View.OnClickListener {
    /**
     * Holds the flattened goods, so the show control can rebuild the full list later.
     */
    private List<GoodBean> goodBeans;

    public ConfirmOrderShopView(Context context, StoreCartItemBean item) {
        super(context);
        binding.title.setText(item.getStoreName());
        goodBeans = getGoodsList(item.getCartItems());
        initGoods();
        initFreight(item.getFreightType(), item.getTotalFreightFee());
    }

    @Override
    protected void initView() {
        super.initView();
        // Routes clicks from the bound views to onClick; both the show control and the title
        // depend on it.
        binding.setListener(this);
    }

    /**
     * Each cart item yields at most one GoodBean. The product's goods are used if present;
     * otherwise the first entry of the goods list is used; items with neither are dropped. The
     * cart item's free flag and count are written onto that bean, which mutates it, so
     * ConfirmOrderItemView can show the free tag.
     */
    private List<GoodBean> getGoodsList(List<CartItemBean> items) {
        List<GoodBean> data = new ArrayList<>();
        if (!isListEmpty(items)) {
            for (CartItemBean item : items) {
                if (ObjectUtils.isNotEmpty(item.getProduct()) && ObjectUtils.isNotEmpty(item.getProduct().getGoods())) {
                    GoodBean good = item.getProduct().getGoods();
                    good.setIsFree(item.getIsFree());
                    good.setFreeNum(item.getFreeNum());
                    data.add(good);
                } else if (item.getGoodsList().size() > 0) {
                    GoodBean goodBean = item.getGoodsList().get(0);
                    goodBean.setIsFree(item.getIsFree());
                    goodBean.setFreeNum(item.getFreeNum());
                    data.add(goodBean);
                }
            }
        }
        return data;
    }

    private void initGoods() {
        int count = CollectionUtils.size(goodBeans);
        // With more than three goods, only the first three rows are added, each with deliver set
        // to true. For example, 5 goods show 3 rows plus the show control. With three or fewer
        // goods, every row is shown at once.
        if (count > 3) {
            binding.show.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                GoodBean goodBean = goodBeans.get(i);
                binding.contentLayout.addView(new ConfirmOrderItemView(getContext(), goodBean, true));
            }
        } else {
            showAllGoods();
        }
    }

    private void showAllGoods() {
        binding.show.setVisibility(View.GONE);
        // Clears the rows that initGoods added before adding all of them again, so expanding never
        // duplicates the first three.
        binding.contentLayout.removeAllViews();
        if (!isListEmpty(goodBeans)) {
            for (int i = 0; i < goodBeans.size(); i++) {
                GoodBean goodBean = goodBeans.get(i);
                // Every row but the last gets the deliver marker. With 2 goods, the first row
                // passes true and the second passes false.
                binding.contentLayout.addView(new ConfirmOrderItemView(getContext(), goodBean, i != goodBeans.size() - 1));
            }
        }
    }

    /**
     * Types 1 to 3 each set both text fields; any other type hides them. Visibility is never
     * turned back on here, because this runs once from the constructor.
     */
    private void initFreight(int freightType, double total) {
        switch (freightType) {
            case 1:
                binding.freight.setText(R.string.freight_or_not);
                binding.tips.setText("");
                break;
            case 2:
                binding.freight.setText(R.string.order_detail_ship);
                // Type 2 shows the freight total, formatted as money, inside the add_rmb string.
                binding.tips.setText(getContext().getString(R.string.add_rmb, NumberUtil.formatMoney(total)));
                break;
            case 3:
                binding.freight.setText(R.string.order_detail_ship);
                binding.tips.setText(R.string.products_not_delivered);
                break;
            default:
                binding.freight.setVisibility(View.GONE);
                binding.tips.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.confirm_order_item_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show:
                showAllGoods();
                break;
            case R.id.title:
                CommonDialog.Builder.with(getContext())
                        .setTitle(R.string.price_description)
                        .setContent(R.string.price_description_content)
                        .setPositiveText(R.string.i_know)
                        .show();
                break;
        }
    }
}
