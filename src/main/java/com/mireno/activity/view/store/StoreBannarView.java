/*
 * Shows a store plate as an auto-scrolling image banner, with one page per content entry. The
 * banner is sized to the screen width minus 16dp on each side, with a fixed 343:155 shape. Tapping
 * a page opens that entry's link through PlateUtil. The banner is only set up when the plate is
 * given to the constructor, because initData does nothing while beanListBean is null.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.FragmentStoreItem0Binding;
import com.mireno.activity.ui.adapter.StoreBannarItemAdapter;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.util.PlateUtil;

public class StoreBannarView extends BaseView<FragmentStoreItem0Binding> {

    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    /**
     * Kept for the page holders, which the banner creates later as it needs them.
     */
    private Context mContext;

    public StoreBannarView(Context context, ResultByThemeCode.MallPlateContentBeanListBean list) {
        super(context);
        this.mContext = context;
        this.beanListBean = list;
        initData();
    }

    public StoreBannarView(Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    public StoreBannarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
    }

    /**
     * Exposes the banner widget itself to code that holds this view.
     */
    public ConvenientBanner getLvp_banner() {
        return binding.lvpBanner;
    }

    private void initData() {
        if (beanListBean != null) {
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16 * 2);
            if (beanListBean != null) {
                // Height keeps the 343:155 ratio with integer division; on a 1080px screen at
                // density 3, width is 1080 - 96 = 984 and height is 984 * 155 / 343 = 444.
                binding.lvpBanner.getLayoutParams().height = width * 155 / 343;
                binding.lvpBanner.getLayoutParams().width = width;
                binding.lvpBanner.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public Holder createHolder(View itemView) {
                                return new StoreBannarItemAdapter(itemView, mContext);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_store_bannar;
                            }
                        }, beanListBean.getMallPlateContentList())
                        .setPageIndicator(
                                new int[]{R.drawable.bannar_dot_nomal, R.drawable.bannar_dot_selected});
                binding.lvpBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same list passed to setPages, so each page opens
                        // its own entry's link.
                        PlateUtil.skip(beanListBean.getMallPlateContentList().get(position).getUrlWebsite());
                    }
                });
                // Starts automatic paging once the pages, the indicator and the click handling are
                // in place.
                binding.lvpBanner.startTurning();
            }
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_item0;
    }
}
