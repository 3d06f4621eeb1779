/*
 * Feeds a RecyclerView on the second-level category screen with three row kinds: a banner image, a
 * title and a grid cell. Item count, view type and bound data all come from the shared
 * CategoryDataRebuilderFactory singleton, so that list must be filled before the adapter is
 * attached, and a notify must follow any change to it. Tapping the banner opens WebViewActivity
 * with the category's site URL, name and icon. Tapping a grid cell logs an event, removes any open
 * SearchGoodsListActivity from the activity stack, and starts a new one for that category.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.Level1Classify;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.activity.goods.WebViewActivity;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.CategoryDataRebuilderFactory;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.NumberUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 商品分类详情界面展示
 */
public class GoodsCategoryLevel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Fragment fragment;


    public GoodsCategoryLevel2Adapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType must yield only 0, 1 or 2; any other type leaves the holder null.
        RecyclerView.ViewHolder mViewHolder = null;
        View view = null;
        switch (viewType) {
            case 0: // image
                view = LayoutInflater.from(context).inflate(R.layout.item_category_level2type_img, parent, false);
                mViewHolder = new ImageViewHolder(view);
                break;
            case 1: // title
                view = LayoutInflater.from(context).inflate(R.layout.item_category_level2type_title, parent, false);
                mViewHolder = new TitleViewHodler(view);
                break;
            case 2: // grid item
                view = LayoutInflater.from(context).inflate(R.layout.item_category_level2type_griditem, parent, false);
                mViewHolder = new GridItemViewHolder(view);
                break;
        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hodler, int position) {
        // The position indexes the singleton's list directly. A row whose payload is not a
        // Level1Classify stays unbound and keeps its recycled content.
        CategoryDataRebuilderFactory.RebuilderBean mRebuilderBean = CategoryDataRebuilderFactory.getInstance().getRebuilderBeans().get(position);
        if (hodler instanceof ImageViewHolder) {
            ImageViewHolder mViewHolder = (ImageViewHolder) hodler;
            if (mRebuilderBean.o instanceof Level1Classify) {
                final Level1Classify mLevel1Classify = (Level1Classify) mRebuilderBean.o;

                String url = mLevel1Classify.getIcon();
                // imgPx has the form "width*height". The asterisk is escaped because split takes a
                // regex. Only exactly two parts resize the view; otherwise the raw icon URL is
                // loaded with the layout unchanged.
                if (mLevel1Classify.getImgPx() != null && mLevel1Classify.getImgPx().split("\\*").length == 2) {
                    // Unparsable parts fall back to 630 and 246. A zero on either side resets
                    // both, which keeps the division below from dividing by zero.
                    int w = Integer.valueOf(NumberUtils.toInt(mLevel1Classify.getImgPx().split("\\*")[0], 630));
                    int h = Integer.valueOf(NumberUtils.toInt(mLevel1Classify.getImgPx().split("\\*")[1], 246));
                    if (w == 0 || h == 0) {
                        w = 630;
                        h = 246;
                    }
                    // The banner spans the screen minus 103dp of side space, and its height keeps
                    // the source ratio. For example, on a 1080px-wide screen at density 3, padding
                    // is 309, trulyW 771, and with 630*246 trulyH = 771*246/630 = 301 after
                    // integer division.
                    int screenWidth = AndroidUtil.getScreenWidth(context);
                    int padding = AndroidUtil.dip2px(context, 38 + 12 + 53);
                    int trulyW = screenWidth - padding;
                    int trulyH = trulyW * h / w;

                    mViewHolder.iv_category_level2_img.getLayoutParams().width = trulyW;
                    mViewHolder.iv_category_level2_img.getLayoutParams().height = trulyH;
                    // The CDN URL asks for the image at exactly the computed view size.
                    url = ImageUrlUtil.getCdnImgUrl(mLevel1Classify.getIcon(), String.valueOf(trulyW), String.valueOf(trulyH), context);
                }
                // Glide is tied to the fragment's activity, so the fragment must be attached when
                // rows are bound.
                GlideUtils.loadImage(Glide.with(fragment.getActivity()), url, mViewHolder.iv_category_level2_img, 2);
                mViewHolder.iv_category_level2_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras "url", "title" and "imageUrl" are the category's site URL,
                        // name and icon, read by WebViewActivity.
                        Intent i = new Intent();
                        i.putExtra("url", mLevel1Classify.getSiteUrl());
                        i.putExtra("title", mLevel1Classify.getSiteCateName());
                        i.putExtra("imageUrl", mLevel1Classify.getIcon());
                        i.setClass(context, WebViewActivity.class);
                        context.startActivity(i);
                    }
                });

            }
        } else if (hodler instanceof TitleViewHodler) {
            TitleViewHodler mViewHolder = (TitleViewHodler) hodler;
            if (mRebuilderBean.o instanceof Level1Classify) {
                Level1Classify mLevel1Classify = (Level1Classify) mRebuilderBean.o;
                // The category name may hold HTML markup, rendered through Html.fromHtml. An empty
                // name clears recycled text.
                if (!TextUtils.isEmpty(mLevel1Classify.getSiteCateName())) {
                    mViewHolder.tv_category_level2_title.setText(Html.fromHtml(mLevel1Classify.getSiteCateName()));
                } else {
                    mViewHolder.tv_category_level2_title.setText("");
                }
            }
        } else if (hodler instanceof GridItemViewHolder) {
            final GridItemViewHolder mViewHolder = (GridItemViewHolder) hodler;
            if (mRebuilderBean.o instanceof Level1Classify) {
                final Level1Classify mLevel1Classify = (Level1Classify) mRebuilderBean.o;

                // Three columns share the screen width minus 119dp. For example, 1080px at density
                // 3 gives padding 357 and a cell width of (1080-357)/3 = 241.
                int screenWidth = AndroidUtil.getScreenWidth(context);
                int padding = AndroidUtil.dip2px(context, 40 + 14 + 53 + 12);
                int trulyW = (screenWidth - padding) / 3;//此处3为列数
                // With w and h both 1, trulyH equals trulyW, so every grid icon is square.
                int w = 1;
                int h = 1;
                if (mLevel1Classify.getImgPx() != null && mLevel1Classify.getImgPx().split("\\*").length == 2) {
                }
                int trulyH = trulyW * h / w;
                mViewHolder.iv_category_level2_icon.getLayoutParams().width = trulyW;
                mViewHolder.iv_category_level2_icon.getLayoutParams().height = trulyH;

                // The sized image URL is requested at the cell's computed pixel size.
                String url = ImageUrlUtil.getImgUrl(mLevel1Classify.getIcon(), trulyW + "", trulyH + "", context);
                GlideUtils.loadImage(Glide.with(fragment.getActivity()), url, mViewHolder.iv_category_level2_icon, 3);

                if (!TextUtils.isEmpty(mLevel1Classify.getSiteCateName())) {
                    mViewHolder.tv_category_level2_label.setText(Html.fromHtml(mLevel1Classify.getSiteCateName()));
                } else {
                    mViewHolder.tv_category_level2_label.setText("");
                }

                // Only the icon takes taps; the label under it does not.
                mViewHolder.iv_category_level2_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toGoodsList(mLevel1Classify);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return CategoryDataRebuilderFactory.getInstance().getRebuilderBeans().size();
    }

    @Override
    public int getItemViewType(int position) {
        return CategoryDataRebuilderFactory.getInstance().getItemViewType(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int type, Object bean);
    }

    public class GridItemViewHolder extends BaseViewHolder {

        @ViewInject(R.id.iv_category_level2_icon)
        ImageView iv_category_level2_icon;

        @ViewInject(R.id.tv_category_level2_label)
        TextView tv_category_level2_label;

        public GridItemViewHolder(View view) {
            super(view);
        }

    }

    public class TitleViewHodler extends BaseViewHolder {

        @ViewInject(R.id.tv_category_level2_title)
        TextView tv_category_level2_title;

        public TitleViewHodler(View itemView) {
            super(itemView);
        }
    }

    public class ImageViewHolder extends BaseViewHolder {

        @ViewInject(R.id.iv_category_level2_img)
        ImageView iv_category_level2_img;

        public ImageViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Reuses the category name as the event name, then opens the goods list filtered by this
     * category.
     */
    private void toGoodsList(Level1Classify mLevel1Classify) {
        // 埋点记录
        TCAgent.onEvent(context, mLevel1Classify.getSiteCateName());
        // The loop walks from the top of the stack down, so popping index i does not shift the
        // indexes still to be visited. Any number of SearchGoodsListActivity instances are removed
        // before the new one starts.
        for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
            Activity act = ActivityStackManager.getService().getActivityStack().get(i);
            if (act instanceof SearchGoodsListActivity) {
                ActivityStackManager.getService().popActivity(i);
            }
        }
        Intent intent = new Intent(context, SearchGoodsListActivity.class);
        Bundle bundle = new Bundle();

        // "cid" and "cname" carry the category id and display name to SearchGoodsListActivity.
        bundle.putString("cid", mLevel1Classify.getProductCategoryId());
        bundle.putString("cname", mLevel1Classify.getSiteCateName());

        // Only the part before the first "|" is used. For example, siteSex "a|b" gives attr
        // "97:a". With an empty siteSex, no "attr" extra is sent.
        if (!TextUtils.isEmpty(mLevel1Classify.getSiteSex())) {
            String[] attrs = mLevel1Classify.getSiteSex().split("\\|");
            String attr = "97:" + attrs[0];
            bundle.putString("attr", attr);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
