/*
 * Shows a row of brand icons from template content, each one a square image loaded through a CDN
 * URL sized to the view. Tapping an icon closes every SearchGoodsListActivity on the app's
 * activity stack and starts a new one with the brand's bc, cid and content name. It then notifies
 * the optional click listener.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbelix.service.bean.index.TemplateContent;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

public class HotsBrandsGalleryAdapter extends RecyclerView.Adapter<HotsBrandsGalleryAdapter.MyViewHolder> {

    private Context context;
    private List<TemplateContent> mHostspotBrands;
    private Fragment fragment;
    private OnGalleryItemClickListener clicklistener;

    public HotsBrandsGalleryAdapter(Context context, Fragment fragment, List<TemplateContent> hostspotBrands) {
        this.context = context;
        this.mHostspotBrands = hostspotBrands;
        this.fragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotsbrands_gallery, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The same pixel size sets the icon's width and height and is passed as the width and
        // height strings to getCdnImgUrl, so the requested image matches the view.
        int width = AndroidUtil.dip2px(context, 100);
        holder.mBrandsIcon.getLayoutParams().width = width;
        holder.mBrandsIcon.getLayoutParams().height = width;
        if (!TextUtils.isEmpty(mHostspotBrands.get(position).getImageUrl())) {
            String url = ImageUrlUtil.getCdnImgUrl(mHostspotBrands.get(position).getImageUrl(), width + "", width + "", context);
            // Glide is bound to the fragment's activity, so the request follows that activity's
            // lifecycle.
            GlideUtils.loadImage(Glide.with(fragment.getActivity()), url, holder.mBrandsIcon, 3);
        }
        holder.mBrandsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. toGoodsList runs before the
                // listener, so startActivity has already been called when the listener fires.
                toGoodsList(mHostspotBrands.get(position));
                if (clicklistener != null) {
                    clicklistener.onItemClick(position, mHostspotBrands.get(position));
                }
            }
        });
    }

    /**
     * 关闭已存在的品牌列表页面
     * 启动品牌页面
     */
    private void toGoodsList(TemplateContent hotsbrand) {
        // Walking from the top index downward keeps the lower, not-yet-visited indices valid when
        // popActivity(i) removes an entry. For a stack [A, S1, B, S2], where S marks a
        // SearchGoodsListActivity: i=3 pops S2, i=2 keeps B, i=1 pops S1, and i=0 keeps A.
        for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
            Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
            if (activity instanceof SearchGoodsListActivity) {
                ActivityStackManager.getService().popActivity(i);
            }
        }
        // The three values travel as a Bundle under the keys bc, cid and cname.
        Intent intent = new Intent(context, SearchGoodsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bc", hotsbrand.getBc());
        bundle.putString("cid", hotsbrand.getCid());
        bundle.putString("cname", hotsbrand.getContentName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mHostspotBrands.size();
    }

    public void setOnGalleryItemClickListener(OnGalleryItemClickListener listener) {
        this.clicklistener = listener;
    }

    public interface OnGalleryItemClickListener {
        void onItemClick(int position, Object data);
    }

    /**
     * Holds only the brand icon, which is looked up once when the row view is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mBrandsIcon;

        public MyViewHolder(View view) {
            super(view);
            mBrandsIcon = (ImageView) view.findViewById(R.id.iv_brands_icon);
        }
    }
}
