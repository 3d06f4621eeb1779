/*
 * Builds a brands page with a banner carousel, a horizontal gallery of featured brands and an
 * alphabetical brand list with a letter side bar; the carousel and gallery sit in a header view
 * added to the list. Setup shows a loading layout and posts one message to mInitDatasHandler. That
 * handler first renders whatever responses are cached in SharedPreferences, then always starts
 * three network requests. Each request's handler caches a successful response and redraws its own
 * section. Views are found in onAbCreateView, which must run before any handler touches them;
 * mBrandFilterAdapter and mCyclePagerAdapter are shared by the cached and the network paths.
 */
package com.mireno.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.BrandsService;
import com.dalbelix.service.bean.brands.BrandsItem;
import com.dalbelix.service.bean.brands.BransA_ZResponse;
import com.dalbelix.service.bean.index.BannerTemplateResponse;
import com.dalbelix.service.bean.index.TemplateContent;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.BrandFilterAdapter;
import com.mireno.adapter.HotsBrandsGalleryAdapter;
import com.mireno.base.adapter.AbBaseCyclePagerAdapter2;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.bean.BrandsSortModel;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.mireno.util.sort.PinyinComparator;
import com.mireno.activity.util.PinyinUtils;
import com.mireno.view.ListViewPager;
import com.mireno.view.sidebar.SideBar;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 热门品牌Fragment
 * 说明：品牌相关数据的来源 三个接口：品牌热点，推荐九宫格，A-Z列表
 */
public class GoodsBrandsHotspotFragment extends AbBaseFragment {

    /**
     * Receives the loading layout; it is shown once during setup and dismissed by the cached
     * brand-list path and by every network handler.
     */
    @ViewInject(R.id.fl_brands_hotpot_container)
    private ViewGroup mContainer;
    /**
     * Has the header attached as a header view, so list positions are shifted by
     * getHeaderViewsCount() relative to adapter indices.
     */
    @ViewInject(R.id.lv_brands_hotspot)
    private ListView mSortListView;
    /**
     * Stays hidden until brand data has been put into mBrandFilterAdapter.
     */
    @ViewInject(R.id.sidebar)
    private SideBar mSideBar;

    /**
     * Created the first time brand data arrives, whether from cache or network; later data goes
     * through updateListView on the same instance.
     */
    private BrandFilterAdapter mBrandFilterAdapter;
    private PinyinComparator mPinyinComparator;

    private RecyclerView mHotsBrandsRecyclerView;
    private ListViewPager mHostsBannerViewPager;
    private ViewGroup mDotsContainer;

    private BrandsService mBrandsService;



    /**
     * Serves both as the carousel height and as the image size requested from ImageUrlUtil for
     * each banner page.
     */
    private int mBannerWidth;
    private int mBannerHeight;
    /**
     * Sent only to getBrandsBanner: half the screen width and 1.5 times that value.
     */
    private int trulyW,trulyH;

    public static GoodsBrandsHotspotFragment newInstance() {
        GoodsBrandsHotspotFragment productFragment = new GoodsBrandsHotspotFragment();
        return productFragment;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_brands_hotspot;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreateView(View parent) {
        mSideBar.setVisibility(View.GONE);
        // For a 1080 px wide screen, trulyW = 540 and trulyH = 540 * 3 / 2 = 810.
        trulyW = AndroidUtil.getScreenWidth(getActivity()) / 2;
        trulyH = trulyW * 3 / 2;
        mBrandsService = new BrandsService(mBaseGsonService);
        // 按拼音排序的比较器
        mPinyinComparator = new PinyinComparator();

        //最上方部分
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_brands_hotspot_header, null);

        // These views are looked up on the separately inflated header, because they are not in the
        // fragment layout until the header is added to the list.
        mHostsBannerViewPager = (ListViewPager) header.findViewById(R.id.lpaper_banner_4_hostpot);
        mHotsBrandsRecyclerView = (RecyclerView) header.findViewById(R.id.recycler_view_hotsbrands);
        mDotsContainer = (ViewGroup) header.findViewById(R.id.ll_banner_dots_4_hostpot);

        // 先设定一个默认的宽高
        mBannerWidth = AndroidUtil.getScreenWidth(getActivity());
        // Integer arithmetic: 1080 * 15 / 32 = 16200 / 32 = 506 px, with the fraction dropped.
        mBannerHeight = mBannerWidth * 15 / 32;
        mHostsBannerViewPager.getLayoutParams().height = mBannerHeight;


        mHotsBrandsRecyclerView.setHasFixedSize(true);
        mHotsBrandsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Makes the featured-brand gallery scroll sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHotsBrandsRecyclerView.setLayoutManager(manager);


        int width = AndroidUtil.dip2px(getActivity(), 100);
        // Placeholder height of 100 dp converted to pixels.
        mHotsBrandsRecyclerView.getLayoutParams().height = width;     // 先设置个默认值

        // 初始化右侧A-Z指引视图
        mSortListView.addHeaderView(header);
        mSideBar.setTextView(null);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The side bar only becomes visible after mBrandFilterAdapter is assigned, so the
                // adapter is non-null when a letter is touched.
                if (!TextUtils.isEmpty(s)) {
                    // 该字母首次出现的位置
                    int position = mBrandFilterAdapter.getPositionForSection(s.charAt(0));
                    // The adapter index of the letter's first brand is shifted past the header;
                    // with one header and index 5, row 6 is selected. A letter with no brands
                    // gives -1, and only the up-arrow entry then scrolls back to the header.
                    if (position != -1) {
                        mSortListView.setSelection(mSortListView.getHeaderViewsCount() + position);
                    } else if ('\u2191' == s.charAt(0)) {
                        mSortListView.setSelection(0);
                    }
                }
            }
        });

        // 设置适配器点击事件
        mSortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    // Taps on the header row are ignored.
                    if (position < mSortListView.getHeaderViewsCount()) {
                        return;
                    }
                    // Walks the activity stack from the top down and pops every
                    // SearchGoodsListActivity, so only the one started below remains. Going
                    // backwards means that removing entry i, if popActivity does so, cannot shift
                    // entries not yet visited.
                    for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                        Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                        if (activity instanceof SearchGoodsListActivity) {
                            ActivityStackManager.getService().popActivity(i);
                        }
                    }
                    // One header was added to the list, so list position 1 is adapter item 0. A
                    // tap on the header itself returns before anything is popped.
                    BrandsSortModel model = (BrandsSortModel) mBrandFilterAdapter.getItem(position - 1);
                    Intent intent = new Intent(getActivity(), SearchGoodsListActivity.class);
                    Bundle b = new Bundle();
                    // The target screen receives the brand code under "bc", a null "cid" and the
                    // brand name under "cname".
                    b.putString("bc",model.getBrand().getBrandCode());//品牌ID
                    b.putString("cid",null);
                    b.putString("cname",model.getBrand().getBrandName());//品牌名称
                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception e) {
                    // Any failure here is only printed, and the tap has no further effect.
                    e.printStackTrace();
                }
            }
        });


        showLoadingLayout(mContainer);
        // Cache loading and the requests run in a later message, after onAbCreateView has
        // returned.
        mInitDatasHandler.sendEmptyMessage(0);

    }


    /**
     * Each cached response is rendered on its own. The loading layout is dismissed here only when
     * a cached brand list exists; otherwise it waits for a network handler.
     */
    private Handler mInitDatasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BransA_ZResponse azresponse = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey4BrandA2Z, BransA_ZResponse.class);
            BannerTemplateResponse bannerresponse = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey4BrandBanner, BannerTemplateResponse.class);
            BannerTemplateResponse boxresponse = SharedPreferencesHelper.getCacheObject(getActivity(), cachekey4Brand9Box, BannerTemplateResponse.class);

            if (bannerresponse != null) {
                initBanners(bannerresponse.getResult().getPlateContentList());
            }

            if (boxresponse != null) {
                HotsBrandsGalleryAdapter adapter = new HotsBrandsGalleryAdapter(getActivity(), fragment, boxresponse.getResult().getPlateContentList());
                mHotsBrandsRecyclerView.setAdapter(adapter);
            }

            if (azresponse != null) {

                final List<BrandsItem> brands = azresponse.getResult();
                // A cached response may still hold a null result list, in which case the list and
                // side bar are left untouched.
                if (brands != null) {
                    List<BrandsSortModel> models = filledData(brands);
                    Collections.sort(models, mPinyinComparator);
                    if (mBrandFilterAdapter == null) {
                        mBrandFilterAdapter = new BrandFilterAdapter(getActivity(), models);
                        mSortListView.setAdapter(mBrandFilterAdapter);
                    } else {
                        mBrandFilterAdapter.updateListView(models);
                    }
                    mSideBar.setVisibility(View.VISIBLE);
                    dismissLoadingLayout(mContainer);
                }
            }

            // Requests are sent even when cached data was shown; their handlers replace or keep
            // what the cache produced.
            mBrandsService.getBrandsBanner(mShowBannerHandler,trulyW,trulyH);
            mBrandsService.getBrands9Box(mShowBrandBoxHandler);
            mBrandsService.getA_Z(mGetBrandsA_Z, null);
        }

    };



    /**
     * Starts at -1 so that the first setCurrentDot call with a valid position is not skipped as
     * unchanged.
     */
    private int mCurrentIndex = -1;


    /**
     * Replaced on each initBanners call; the previous one is stopped first.
     */
    private CyclePagerAdapter mCyclePagerAdapter;

    /**
     * Rebuilds the dot row (one dot per banner, the first selected) and then the carousel adapter
     * for the given list.
     */
    private void initBanners(List<TemplateContent> tcs) {
        // step 1. 首先添加banner dot
        mDotsContainer.removeAllViews();
        mDotsContainer.setPadding(10, 15, 10, 15);

        for (int i = 0; i < tcs.size(); i++) {
            ImageView iv = new ImageView(getActivity());
            // Dot side is 1/52 of screen width; on 1080 px that is 20 px after integer division.
            int w = AndroidUtil.getScreenWidth(getActivity()) / 52;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            iv.setLayoutParams(params);
            // The margins are set on the same params object already given to the view, so they
            // still take effect.
            params.leftMargin = 8;
            params.rightMargin = 8;
            iv.setImageResource(R.drawable.dot_selector);
            if (i == 0) {
                iv.setSelected(true);
            }
            mDotsContainer.addView(iv);
        }


        // step 2. paper adapter
        if (mCyclePagerAdapter != null) {
            // The old adapter is stopped and cleared before the new one is made, so two cycles
            // never drive the same pager.
            mCyclePagerAdapter.stopCycle();
            mCyclePagerAdapter.clear();
        }
        mCyclePagerAdapter = new CyclePagerAdapter(mHostsBannerViewPager, tcs);

        mHostsBannerViewPager.setAdapter(mCyclePagerAdapter);
        // Cycling starts only after the adapter is attached to the pager.
        mCyclePagerAdapter.startCycle();
    }

    /**
     * 得到a-z列表数据
     */
    Handler mGetBrandsA_Z = new Handler() {

        // Receives the A-Z brand list request result. The loading layout is dismissed for any
        // message code, but the list changes only on success with isOk "0".
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingLayout(mContainer);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    // A null activity means the fragment is detached, and the response is dropped.
                    if (msg.obj instanceof BransA_ZResponse && getActivity() != null) {
                        BransA_ZResponse response = (BransA_ZResponse) msg.obj;
                        if ("0".equals(response.getIsOk()) && response != null && response.getResult() != null) {

                            final List<BrandsItem> brands = response.getResult();
                            if (brands != null) {
                                // The whole response is cached before the list is built, so the
                                // next setup can show it at once.
                                SharedPreferencesHelper.cacheObject(getActivity(), cacheKey4BrandA2Z, response);
                                List<BrandsSortModel> models = filledData(brands);
                                Collections.sort(models, mPinyinComparator);
                                if (mBrandFilterAdapter == null) {
                                    mBrandFilterAdapter = new BrandFilterAdapter(getActivity(), models);
                                    mSortListView.setAdapter(mBrandFilterAdapter);
                                } else {
                                    mBrandFilterAdapter.updateListView(models);
                                }
                                mSideBar.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                    break;
            }
        }
    };


    /**
     * These three keys tie each network handler to the matching cache read in mInitDatasHandler.
     */
    private String cacheKey4BrandBanner = "brand_banner_data";
    private String cachekey4Brand9Box = "brand_9box_data";
    private String cacheKey4BrandA2Z = "brand_a2z_data";
    /**
     * Handles the banner request. It serialises the cached and the new response to JSON and
     * compares the strings, so the carousel is rebuilt only when content changed or nothing was
     * cached. This avoids restarting a carousel already drawn from the cache.
     */
    private Handler mShowBannerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dismissLoadingLayout(mContainer);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof BannerTemplateResponse && getActivity() != null) {
                        BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                        // Empty or failed banner responses neither overwrite the cache nor touch
                        // the carousel.
                        if ("0".equals(response.getIsOk()) && response.getResult() != null && response.getResult().getPlateContentList() != null
                                && response.getResult().getPlateContentList().size() > 0) {
                            BannerTemplateResponse temp = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey4BrandBanner, BannerTemplateResponse.class);
                            boolean isUpdate = true;
                            if (temp != null) {
                                String oldValue = GsonUtils.getJsonStrByObj(temp);
                                String newValue = GsonUtils.getJsonStrByObj(response);
                                if (oldValue.equals(newValue)) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                }
                            }
                            // The new response is cached whether or not the carousel is rebuilt.
                            SharedPreferencesHelper.cacheObject(getActivity(), cacheKey4BrandBanner, response);
                            if (isUpdate) {
                                initBanners(response.getResult().getPlateContentList());
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Handles the featured-brand request: every non-empty successful response is cached and gets a
     * fresh gallery adapter, with no comparison against the cache.
     */
    private Handler mShowBrandBoxHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dismissLoadingLayout(mContainer);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof BannerTemplateResponse && getActivity() != null) {
                        BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                        if ("0".equals(response.getIsOk()) && response.getResult() != null && response.getResult().getPlateContentList() != null
                                && response.getResult().getPlateContentList().size() > 0) {
                            SharedPreferencesHelper.cacheObject(getActivity(), cachekey4Brand9Box, response);
                            HotsBrandsGalleryAdapter adapter = new HotsBrandsGalleryAdapter(getActivity(), fragment, response.getResult().getPlateContentList());
                            mHotsBrandsRecyclerView.setAdapter(adapter);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 为ListView填充数据
     */
    private List<BrandsSortModel> filledData(List<BrandsItem> brands) {
        // Wraps each brand with its name and a sort letter taken from the first character of its
        // pinyin, uppercased. Pinyin beginning with "n" gives "N"; a first character outside A-Z
        // gives "#". Brands whose pinyin is empty are left out of the list entirely.
        List<BrandsSortModel> mSortList = new ArrayList<BrandsSortModel>();

        for (int i = 0; i < brands.size(); i++) {
            BrandsSortModel sortModel = new BrandsSortModel();
            sortModel.setName(brands.get(i).getBrandName());
            sortModel.setBrand(brands.get(i));
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPinYin(brands.get(i).getBrandName());
            if (!TextUtils.isEmpty(pinyin) && pinyin != null && !pinyin.equals("")) {
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                mSortList.add(sortModel);
            }
        }
        return mSortList;

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        // Page tag string returned to the base fragment.
        return "热门品牌";
    }



    /**
     * Supplies one image view per banner to the cyclic pager and keeps the dot row in step with
     * the visible page.
     */
    class CyclePagerAdapter extends AbBaseCyclePagerAdapter2<TemplateContent> {
        public CyclePagerAdapter(ViewPager vp, List<TemplateContent> lst) {
            super(vp, lst);
        }

        @Override
        protected View getView(final TemplateContent banners, int position) {
            // Returns null when the fragment is detached, so no page view is made.
            if (getActivity() == null)
                return null;
            final ImageView iv = new ImageView(getActivity());

            // Asks for the image at the carousel's pixel size through ImageUrlUtil.
            final String imgUrl = ImageUrlUtil.getCdnImgUrl(banners.getImageUrl(), mBannerWidth + "", mBannerHeight + "",
                    getActivity());
            GlideUtils.loadImage(Glide.with(fragment.getActivity()),imgUrl, iv, 2);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        // A click records an event named after the banner's content name, then
                        // passes the banner's fields to webUrlHandler to open its target.
                        TCAgent.onEvent(getActivity(), banners.getContentName());
                        AndroidUtil.webUrlHandler(getActivity(), false, banners.getUrlWebsite(), banners.getContentName(),
                                banners.getImageUrl(), banners.getBc(), banners.getCid(), banners.getWord(), banners.getTags());
                    }
                }
            });

            return iv;
        }

        @Override
        protected void setCurrentDot(int position) {
            // Out-of-range positions and the already-selected position are skipped.
            if (position < 0 || position > mDotsContainer.getChildCount() - 1 || mCurrentIndex == position) {
                return;
            }
            // Every dot is cleared before the new one is selected, so exactly one dot shows as
            // selected.
            for (int i = 0; i < mDotsContainer.getChildCount(); i++) {
                if (mDotsContainer.getChildAt(i) instanceof ImageView) {
                    ((ImageView) mDotsContainer.getChildAt(i)).setSelected(false);
                }
            }
            ((ImageView) mDotsContainer.getChildAt(position)).setSelected(true);
            mCurrentIndex = position;
        }
    }


    /**
     * 当fragment销毁时，需要将相关资源回收
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending initial message so the cache read and requests do not run after
        // destruction.
        mInitDatasHandler.removeCallbacksAndMessages(null);
        if (mCyclePagerAdapter != null) {
            // Stops the carousel cycle and clears its adapter before the view references are
            // released.
            mCyclePagerAdapter.stopCycle();
            mCyclePagerAdapter.clear();
        }
        if(mHostsBannerViewPager!=null) {
            mHostsBannerViewPager.removeAllViews();
        }
        if(mHotsBrandsRecyclerView!=null) {
            mHotsBrandsRecyclerView.removeAllViews();
        }

        // The view and adapter fields are released so they are not held after destruction.
        mHostsBannerViewPager=null;
        mHotsBrandsRecyclerView=null;
        mBrandFilterAdapter=null;
        mCyclePagerAdapter=null;

    }

}
