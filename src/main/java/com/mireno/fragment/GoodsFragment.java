/*
 * Goods tab page with two child tabs, categories and brands, swapped into one container, plus a
 * search bar. At creation it shows the category tab and asks SearchService for a default search
 * keyword. The handler shows that keyword in the bar and keeps it. Tapping the bar opens
 * SearchActivity and passes the kept keyword. onDestroy clears the handler so late responses are
 * dropped.
 */
package com.mireno.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.service.api.SearchService;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchActivity;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.ViewInject;
import com.talnetra.bg.bean.response.NewDefaultSearchKeyResponse;
import com.talnetra.bg.bean.search.DefaultSearchBean;

public class GoodsFragment extends AbBaseFragment {

    public static GoodsFragment newInstance() {
        GoodsFragment fragment = new GoodsFragment();
        return fragment;
    }

    @ViewInject(R.id.ll_categorytab)
    private ViewGroup mCategoryTab;

    @ViewInject(R.id.ll_brandstab)
    private ViewGroup mBrandsTab;

    @ViewInject(R.id.tv_fragment_goods_search_default_key)
    private TextView tv_fragment_goods_search_default_key;
    @ViewInject(R.id.ll_fragment_goods_search)
    private LinearLayout ll_fragment_goods_search;
    /**
     * Last tab tapped. It starts at -1 and selectTab(0) at creation does not set it, so the first
     * tap on the category tab still replaces the fragment with a new instance.
     */
    private int rePosition = -1;
    private DefaultSearchBean mDefaultSearchBean;
    private SearchService mSearchService;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void onAbCreateView(View parent) {
        mCategoryTab.setOnClickListener(new TabClickListener(0));
        mBrandsTab.setOnClickListener(new TabClickListener(1));
        ll_fragment_goods_search.setOnClickListener(searchOnClickListener);
        mSearchService=new SearchService(mBaseGsonService);
        mSearchService.getDefaultSearchKeyNew(mGetDefaultSearchKeyHandler);
        selectTab(0);
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "商品";
    }


    /**
     * Each listener holds a fixed tab index (0 categories, 1 brands) and skips selectTab when the
     * same tab is tapped twice in a row.
     */
    class TabClickListener implements View.OnClickListener {

        private int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position != rePosition) {
                selectTab(position);
            }
            rePosition = position;
        }
    }

    /**
     * Child index 1 of each tab layout is its selection indicator; the chosen tab's indicator is
     * made visible and the other's invisible. A new child fragment is created each time.
     * commitAllowingStateLoss lets the swap run after state is saved, but that change is not kept
     * in saved state.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                mCategoryTab.getChildAt(1).setVisibility(View.VISIBLE);
                mBrandsTab.getChildAt(1).setVisibility(View.INVISIBLE);
                FragmentTransaction ft = getChildFragmentManager()
                        .beginTransaction();
                ft.replace(R.id.fragment_goods_container,
                        GoodsCategoryLevel1Fragment.newInstance());
                ft.commitAllowingStateLoss();
                break;

            case 1:
                mCategoryTab.getChildAt(1).setVisibility(View.INVISIBLE);
                mBrandsTab.getChildAt(1).setVisibility(View.VISIBLE);
                ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_goods_container,
                        GoodsBrandsFragment.newInstance());
                ft.commitAllowingStateLoss();
                break;


        }
    }



    /**
     * After onDestroy sets the field to null, a message that still arrives returns at once. Only
     * the first result entry is used.
     */
    private Handler mGetDefaultSearchKeyHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mGetDefaultSearchKeyHandler == null) {
                return;
            }
            if (msg != null && msg.obj != null && msg.obj instanceof NewDefaultSearchKeyResponse) {
                NewDefaultSearchKeyResponse response = (NewDefaultSearchKeyResponse) msg.obj;
                if(response!=null&&response.getIsOk().equals("0")){
                    if(response.getResult()!=null && response.getResult().size()>0){

                        mDefaultSearchBean = response.getResult().get(0);

                        if(mDefaultSearchBean!=null){
                            tv_fragment_goods_search_default_key.setText(mDefaultSearchBean.getTextContent());
                        }
                    }
                }
            }
        }
    };



    /**
     * The extra is null if the tap comes before the default keyword has loaded.
     */
    private View.OnClickListener searchOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("searchBean", mDefaultSearchBean);
            getActivity().startActivity(intent);
        }
    };


    /**
     * Removing pending messages and clearing the field together stop the handler from touching
     * views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGetDefaultSearchKeyHandler!=null){
            mGetDefaultSearchKeyHandler.removeCallbacksAndMessages(null);
            mGetDefaultSearchKeyHandler=null;
        }
    }
}
