/*
 * Shows a vertical list of brand cards, each with an icon, name, like toggle, update date and a
 * horizontal strip of products from DiscoverGalleryAdapter. Pages arrive through addCurrrentList
 * into mapList, keyed by page number, and refreashData flattens pages 1 to the highest into list,
 * which is the only list binding reads. Each bean is stamped with its page, so taps can report
 * that page to the host Handler: what 9 before leaving the screen, and what 5 after a like change.
 * Like and unlike go through BrandCollectionService, and a BrandCollectionHandler receives each
 * reply.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.BrandCollectionService;
import com.dalbelix.service.bean.discover.DiscoverBean;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.dialog.GrayAndRedButtonDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.MyViewHolder>{
    private Fragment fragment;
    private Activity context;
    private GrayAndRedButtonDialog deleteCollectionDialog;
    private List<DiscoverBean> list;
    /**
     * Pages of beans keyed by page number; list is always rebuilt from this map and never edited
     * directly.
     */
    private Map<Integer,PageDiscoverList> mapList;
    private Handler mHandler;
    /**
     * Built in the constructor on a BaseGsonService whose tag comes from generateTag, so each
     * adapter instance has its own tag.
     */
    private BrandCollectionService mBrandCollectionService;
    /**
     * Last toast shown by a like reply, kept so the next tap can cancel it before another one
     * appears.
     */
    private Toast discoverToast;

    @SuppressLint("UseSparseArrays")
    public DiscoverAdapter(Activity context,Fragment fragment,Integer currentPage,List<DiscoverBean> currentDiscoverList,Handler mHandler) {
        this.context = context;
        this.fragment = fragment;
        list = new ArrayList<DiscoverBean>();
        mapList = new HashMap<Integer, PageDiscoverList>();
        this.mHandler = mHandler;
        // The first page is stored and flattened here, so getItemCount is already right when the
        // constructor returns.
        addCurrrentList(currentPage,currentDiscoverList);
        BaseGsonService mBaseGsonService = new BaseGsonService(context, generateTag());
        mBrandCollectionService = new BrandCollectionService(mBaseGsonService);
    }
    /**
     * 根据页码添加数据
     * @param currentPage 页码
     * @param currentDiscoverList  数据
     */
    @SuppressLint("UseSparseArrays")
    public void addCurrrentList(Integer currentPage,List<DiscoverBean> currentDiscoverList){
        if ( mapList == null){
            mapList = new HashMap<Integer, PageDiscoverList>();
        }
        // Replacing a page first drops its old beans, so re-adding page 2 swaps its rows rather
        // than appending to them.
        if (mapList.get(currentPage) != null){
            mapList.remove(currentPage);
        }
        PageDiscoverList pageDiscoverList = new PageDiscoverList();
        pageDiscoverList.discoverList = new ArrayList<DiscoverBean>();
        // A null list is not put back into the map, so after the removal above it works like
        // deleteCurrentList; an empty list is stored but adds no rows.
        if (currentDiscoverList != null){
            pageDiscoverList.discoverList.addAll(currentDiscoverList);
            mapList.put(currentPage,pageDiscoverList);
        }
        refreashData();
    }

    /**
     * 删除一页数据
     * @param currentPage 页码
     */
    public void deleteCurrentList(Integer currentPage){
        // Other pages keep their keys, so removing page 2 from {1,2,3} leaves a gap that
        // refreashData skips rather than renumbering.
        mapList.remove(currentPage);
        refreashData();
    }
    /**
     * 清空所有数据
     */
    public void clearAll(){
        mapList.clear();
        refreashData();
    }
    /**
     * 根据对象更新list对象
     */
    private void refreashData(){
        // Both list and mapList are created on demand, so these methods work even if a field was
        // left null.
        if (list == null){
            list = new ArrayList<DiscoverBean>();
        }
        list.clear();
        // Finds the highest key; pages are counted from 1, so keys of 0 or below never reach list.
        int maxPage = 0;
        for (Integer page : mapList.keySet()){
            if (page != null && page > maxPage){
                maxPage = page;
            }
        }
        // Walks 1 to maxPage in order so rows are sorted by page whatever the HashMap order; e.g.
        // keys {3,1} give maxPage 3, page 1's beans, nothing for the missing page 2, then page 3's
        // beans.
        for(int i = 0 ; i < maxPage ; i ++){
            if (mapList.get(i + 1) != null && mapList.get(i + 1 ).discoverList != null && mapList.get(i + 1 ).discoverList.size() > 0){
                for (DiscoverBean bean : mapList.get(i+1).discoverList){
                    // Stamps the page onto each bean; the click handlers and the gallery adapter
                    // send this number back through mHandler.
                    bean.setCurrentPage(i+1);
                }
                list.addAll(mapList.get(i+1).discoverList);
            }
        }
    }

    /**
     * Holds one card's views; the inner RecyclerView gets its horizontal LinearLayoutManager once
     * here, while its adapter is replaced on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rl_discover_brand_info;
        private ImageView mBrandsIcon;
        private LinearLayout mLy_collect;
        private TextView mBrandsName;
        private TextView tv_brands_updatenotice;
        private ImageView mImg_brands_collect;
        private RecyclerView mImgGallery;
        public MyViewHolder(View view) {
            super(view);
            rl_discover_brand_info = (RelativeLayout) view.findViewById(R.id.rl_discover_brand_info);
            mBrandsIcon = (ImageView) view.findViewById(R.id.iv_brands_icon);
            mLy_collect = (LinearLayout) view.findViewById(R.id.ly_collect);
            mBrandsName = (TextView) view.findViewById(R.id.tv_brands_name);
            tv_brands_updatenotice = (TextView) view.findViewById(R.id.tv_brands_updatenotice);
            mImg_brands_collect = (ImageView) view.findViewById(R.id.img_brands_collect);
            mImgGallery = (RecyclerView) view.findViewById(R.id.rv_imgs_list);
            mImgGallery.setHasFixedSize(true);
            mImgGallery.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, so the item layout's params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_layout,parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes the flattened list, so it counts rows across all stored pages.
        final DiscoverBean discoverBean = list.get(position);
        if (discoverBean != null){
            /**
             * 设置品牌图标
             */
            String imageUrl = discoverBean.getBrandUrl();
            GlideUtils.loadImage(Glide.with(fragment.getActivity()),imageUrl,holder.mBrandsIcon,1);
            /**
             * 设置品牌名称
             */
            holder.mBrandsName.setText(StringUtils.isNotBlank(discoverBean.getLogin_brand_name())?Html.fromHtml(discoverBean.getLogin_brand_name()):"");
            // Any positive getIsCollection counts as liked.
            if(discoverBean.getIsCollection()>0){
                holder.mImg_brands_collect.setImageResource(R.mipmap.ic_brandscollected);
            }else{
                holder.mImg_brands_collect.setImageResource(R.mipmap.ic_brandscollect);
            }

            /**
             * 长图的高度
             */
            int trulyW = AndroidUtil.getScreenWidth(context) / 3;
            int trulyH = 3 * trulyW / 2;
            // Gallery height is a third of the screen width at a 2:3 width to height ratio, plus
            // 20dp; e.g. a 1080px screen gives 360 wide and 540 tall, so the height is 540px plus
            // 20dp in pixels.
            holder.mImgGallery.getLayoutParams().height = trulyH + AndroidUtil.dip2px(context,20);
            /**
             * 设置长图
             */
            DiscoverGalleryAdapter adapter = new DiscoverGalleryAdapter(context,fragment,discoverBean.getProductList(),discoverBean.getCurrentPage(),mHandler);
            // A new gallery adapter on every bind, fed this bean's products and page, so a
            // recycled holder never shows the previous brand's images.
            holder.mImgGallery.setAdapter(adapter);
            // The listener captures this bind's bean; the bean's click flag, not the view, blocks
            // repeat taps, so the lock follows the data through view recycling.
            holder.mLy_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before any request and set back only when a reply
                    // arrives, or at once on the login path, so taps during a pending request do
                    // nothing.
                    if(discoverBean.isClick()){
                        /**
                         * 1、设置对象目前不可以点击
                         */
                        if(discoverToast!=null){
                            discoverToast.cancel();
                            discoverToast = null;
                        }
                        discoverBean.setClick(false);
                        /**
                         * 2、根据登录状态获得登录id
                         */
                        String userId = UIDataUtil.getUserId(context);
                        /**
                         * 3、判断是否点过赞
                         */
                        if(StringUtils.isBlank(userId)){
                            // With no user id the host gets what 9 with the page, then login
                            // opens; the flag is reset straight away because no request was sent.
                            UIDataUtil.sendMessage(mHandler,9,discoverBean.getCurrentPage());
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            context.startActivity(loginIntent);
                            discoverBean.setClick(true);
                        }else{
                            // Unliking takes a hop: a what 8 message with the brand code goes to a
                            // new BrandCollectionHandler, which then starts the delete request
                            // with itself as the reply handler.
                            if(discoverBean.getIsCollection()>0){
                                BrandCollectionHandler handler = new BrandCollectionHandler(false,discoverBean);
                                Message msg = new Message();
                                msg.what = 8;
                                msg.obj = discoverBean.getBrandCode();
                                handler.sendMessage(msg);
                            }else{
                                // Liking calls the service directly; the handler made with true
                                // picks the "added" text and re-enables the tap on reply.
                                mBrandCollectionService.addBrandCollection(new BrandCollectionHandler(true,discoverBean),userId, discoverBean.getBrandCode());
                            }
                        }

                    }
                }
            });
            String updateTime = discoverBean.getLogin_update_time();
            // The update time is shown as month and day; the server value must match yyyy-MM-dd
            // HH:mm:ss, and a blank or unparseable value falls back to today, so the label is
            // never empty.
            SimpleDateFormat formatDay = new SimpleDateFormat("MM月dd日");
            if (StringUtils.isBlank(updateTime)){
                Date date = new Date();
                updateTime = formatDay.format(date);
            }else {
                SimpleDateFormat formatIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = formatIn.parse(updateTime);
                    updateTime = formatDay.format(date);
                } catch (ParseException e) {
                    Date date = new Date();
                    updateTime = formatDay.format(date);
                    e.printStackTrace();
                }
            }
            holder.tv_brands_updatenotice.setText(updateTime+"上新");
            // Tapping the brand area opens its goods list through BrandOnClickListener.
            holder.rl_discover_brand_info.setOnClickListener(new BrandOnClickListener(discoverBean));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size():0;
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getCount(){
        return list != null ? list.size():0;
    }

    /**
     * One page's beans; refreashData skips a page whose discoverList is null or empty.
     */
    class PageDiscoverList implements Serializable{
        public List<DiscoverBean> discoverList;
    }

    private class BrandOnClickListener implements View.OnClickListener{
        private DiscoverBean discoverBean;
        public BrandOnClickListener(DiscoverBean discoverBean){
            this.discoverBean = discoverBean;
        }
        @Override
        public void onClick(View view) {
            // Reports the card's page to the host with what 9, then opens SearchGoodsListActivity
            // with the brand code under "bc" and the brand name under "cname".
            UIDataUtil.sendMessage(mHandler,9,discoverBean.getCurrentPage());
            Intent intent = new Intent(context, SearchGoodsListActivity.class);
            Bundle b = new Bundle();
            b.putString("bc",discoverBean.getBrandCode());
            b.putString("cname",discoverBean.getLogin_brand_name());
            intent.putExtras(b);
            context.startActivity(intent);
        }
    }

    /**
     * Each tap creates one, bound to one bean and one direction; it handles both the service reply
     * (what 17) and the internal what 8 hop, on the Looper of the thread that made it.
     */
    private class BrandCollectionHandler extends Handler{
        private boolean isAddCollection;
        private DiscoverBean discoverBean;
        public BrandCollectionHandler(boolean isAddCollection,DiscoverBean discoverBean){
            this.isAddCollection = isAddCollection;
            this.discoverBean = discoverBean;
        }
        @Override
        public void handleMessage(Message msg) {
            // Re-enables the tap on every reply message. The what=8 hop only starts the delete
            // request, so the tap stays locked until its reply arrives.
            if(msg.what != 8){
                discoverBean.setClick(true);
            }
            switch (msg.what) {
                case 17:
                    if(msg.obj!=null && msg.obj instanceof BaseResponse){
                        BaseResponse baseResponse = (BaseResponse)msg.obj;
                        // Success means isOk equals "0": a toast plus a what 5 message carrying
                        // the bean's page go to the host handler.
                        if(baseResponse!=null && StringUtils.equals(baseResponse.getIsOk(), "0")){
                            if(isAddCollection){
                                discoverToast = AndroidUtil.showCenterToast(context, "添加喜欢成功",Toast.LENGTH_SHORT);
                            }else{
                                discoverToast = AndroidUtil.showCenterToast(context, "取消喜欢成功",Toast.LENGTH_SHORT);
                            }

                            /**
                             * 修改喜欢状态
                             */
                            Message msgCollection = new Message();
                            msgCollection.what = 5;
                            msgCollection.obj = discoverBean.getCurrentPage();
                            mHandler.sendMessage(msgCollection);
                        }else{
                            // On failure only a non-blank server message is shown; otherwise the
                            // reply ends silently with the tap already re-enabled.
                            if(baseResponse!=null && StringUtils.isNotBlank(baseResponse.getMsg())){
                                discoverToast = AndroidUtil.showCenterToast(context, baseResponse.getMsg(),Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                case 8:
                    if(msg.obj!=null && msg.obj instanceof String){
                        String brandCode = (String)msg.obj;
                        if(StringUtils.isNotBlank(brandCode)){
                            // This break skips the reset below, so the flag stays false until the
                            // delete reply comes back as another message to this handler.
                            mBrandCollectionService.delBrandCollection(this,UIDataUtil.getUserId(context),brandCode);
                            break;
                        }
                    }
                    // Reached when the brand code is missing or not a String, so no request goes
                    // out and the tap must be freed here.
                    discoverBean.setClick(true);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Class name plus a random UUID, giving each adapter's BaseGsonService a distinct tag.
     */
    protected String generateTag() {
        return this.getClass().getSimpleName() + UUID.randomUUID().toString();
    }



}
