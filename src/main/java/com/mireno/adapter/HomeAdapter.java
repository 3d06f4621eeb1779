/*
 * Drives the home page list from the shared HomeDataRebuilderFactory instance rather than from a
 * list of its own. Item count, view types and bound data all come from the factory's rebuilt
 * beans. refreshTemplate and refreshHostSell refill the factory, rebuild it and notify the list,
 * while HomeAdapterItemViewBuilder fills the item views. Banner and tips rows reuse holders built
 * by the caller, and the other row kinds are created here according to view type.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.dalbelix.service.bean.index.Template;
import com.mireno.activity.R;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.adapter.viewholder.HomeHostSellItemViewHolder;
import com.mireno.adapter.viewholder.TemplateViewHolder;
import com.mireno.fragment.HomeFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.HomeAdapterItemViewBuilder;
import com.mireno.util.HomeDataRebuilderFactory;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private HomeFragment.BannerViewHolder mBannerViewHolder;
    private HomeFragment.HomeTipsItemViewHolder mTipsViewHolder;
    private Fragment fragment;
    private OnGridItemClickListener listener;
    private HomeAdapterItemViewBuilder mItemViewBuilder;


    public HomeAdapter(Context context, Fragment fragment, HomeFragment.BannerViewHolder vh, HomeFragment.HomeTipsItemViewHolder tipsViewHolder) {
        this.context = context;
        this.fragment = fragment;
        mBannerViewHolder = vh;
        mTipsViewHolder = tipsViewHolder;
        mItemViewBuilder = new HomeAdapterItemViewBuilder(context, fragment);

    }

    /**
     * 清理缓存的View数据
     */
    public void clear() {
        if (mItemViewBuilder != null) {
            mItemViewBuilder.clearCacheView();
        }
        // This also clears the factory, and because every method here reads from that shared
        // instance, the list's contents change with it even though the list is not notified.
        HomeDataRebuilderFactory.getInstance().clear();
    }


    /**
     * 刷新模板数据,并从新将模板数据重建成理想的结构
     *
     * @param templateList 模板数据
     */
    public void refreshTemplate(List<Template> templateList) {
        // The cached views are cleared first, then the data is rebuilt, and only then is the list
        // notified, so binding reads the new beans.
        if (mItemViewBuilder != null) {
            mItemViewBuilder.clearCacheView();
        }
        HomeDataRebuilderFactory.getInstance().fillTemplateData(templateList).build();
        notifyDataSetChanged();
    }

    /**
     * 刷新热销的商品数据并插入到重建的数据集合的尾部
     *
     * @param products 热销的商品数据
     */
    public void refreshHostSell(List<SearchProduct> products) {
        // Unlike refreshTemplate, this keeps the builder's cached views.
        HomeDataRebuilderFactory.getInstance().fillHostSellData(products).build();
        notifyDataSetChanged();
    }

    public void addHostSellItems(List<SearchProduct> products) {
        // Null or empty input is ignored. The items are added to the factory without a rebuild or
        // a notify, so this method does not tell the list about the new items.
        if (products != null && products.size() > 0) {
            HomeDataRebuilderFactory.getInstance().addHostSellGoodsItems(products);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only template and hot-sell holders are bound here; banner, tips, plain and footer rows
        // receive no data from this method.
        if (holder instanceof TemplateViewHolder) {
            TemplateViewHolder mViewHolder = (TemplateViewHolder) holder;
            mItemViewBuilder.initTemplateItemView(mViewHolder, HomeDataRebuilderFactory.getInstance().getRebuildBeans().get(position));
        } else if (holder instanceof HomeHostSellItemViewHolder) {
            HomeHostSellItemViewHolder mViewHolder = (HomeHostSellItemViewHolder) holder;
            mItemViewBuilder.initHostSellGoodsItemView(mViewHolder, HomeDataRebuilderFactory.getInstance().getRebuildBeans().get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // View type 0 returns the caller's banner holder and type 5 returns the caller's tips
        // holder, the same instances every time. Types 1 and 3 inflate template and hot-sell rows,
        // type 2 inflates a plain row, type 4 makes a blank footer, and any other type gets an
        // empty View.
        switch (viewType) {
            case 0:
                baseViewHolder = mBannerViewHolder;
                break;
            case 1:
                View itemView2 = LayoutInflater.from(context).inflate(R.layout.fragment_home_item2, parent, false);
                baseViewHolder = new TemplateViewHolder(itemView2);
                break;
            case 2:
                View itemView3 = LayoutInflater.from(context).inflate(R.layout.fragment_home_item3, parent, false);
                baseViewHolder = new BaseViewHolder(itemView3);
                break;
            case 3:
                View itemView4 = LayoutInflater.from(context).inflate(R.layout.fragment_home_item4, parent, false);
                baseViewHolder = new HomeHostSellItemViewHolder(itemView4);
                break;
            case 4:
                View footView = new View(context);
                // The footer height is 30dp converted to pixels for this device.
                footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 30)));
                baseViewHolder = new BaseViewHolder(footView);
                break;
            case 5:
                baseViewHolder = mTipsViewHolder;
                break;
            default:
                baseViewHolder = new BaseViewHolder(new View(context));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return HomeDataRebuilderFactory.getInstance().getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return HomeDataRebuilderFactory.getInstance().getRebuildBeans().size();
    }

    public boolean isCombineColumn(int position) {
        // The answer comes straight from the factory, for the same position index that
        // getItemViewType uses.
        return HomeDataRebuilderFactory.getInstance().isCombineColumn(position);
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnGridItemClickListener {
        void onItemClick(int position, Object item, String channel);
    }
}
