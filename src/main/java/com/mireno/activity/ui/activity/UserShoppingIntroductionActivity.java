/*
 * Shows a titled list of articles. start passes the title through intent extras, and initView
 * reads it into the header, sets up the RecyclerView with its adapter, then asks the presenter for
 * the article list. The result arrives in sendResultArticleBean and is handed to the adapter.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityUserShoppingIntroductionBinding;
import com.mireno.activity.ui.adapter.UserShoppingIntroductionAdapter;
import com.mireno.activity.ui.entity.ArticleBean;
import com.mireno.activity.ui.iView.IUserShoppingIntroductionView;
import com.mireno.activity.ui.presenter.UserShoppingIntroductionPresenter;
import com.mireno.activity.view.MarginDecoration;

/**
 * 购物须知
 */
public class UserShoppingIntroductionActivity extends BaseActivity<ActivityUserShoppingIntroductionBinding, UserShoppingIntroductionPresenter> implements IUserShoppingIntroductionView {

    private UserShoppingIntroductionAdapter mUserShoppingIntroductionAdapter;
    private LinearLayoutManager manager;

    @Override
    protected UserShoppingIntroductionPresenter setupPresenter() {
        return new UserShoppingIntroductionPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_user_shopping_introduction;
    }

    /**
     * The title travels in the extras under the key title, the same key initView reads back.
     */
    public static void start(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ActivityUtils.startActivity(bundle, UserShoppingIntroductionActivity.class);
    }

    private String mTitle;

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        Bundle bundle = getIntent().getExtras();
        // Without extras, mTitle stays null and the header is given null.
        if (bundle != null)
            mTitle = bundle.getString("title");
        binding.tvTitle.setText(mTitle);
        mUserShoppingIntroductionAdapter = new UserShoppingIntroductionAdapter(this);
        binding.recyclerview.addItemDecoration(new MarginDecoration(this, 0));
        // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change
        // the RecyclerView's own size.
        binding.recyclerview.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mUserShoppingIntroductionAdapter);
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list is requested last, after the adapter is attached, so the result has an adapter
        // to go into.
        presenter.getArticleList();
    }

    @Override
    public void sendResultArticleBean(ArticleBean bean) {
        // bean is dereferenced directly, so the presenter must not deliver null here.
        mUserShoppingIntroductionAdapter.addCurrentCollectionList(bean.getResults());
    }


}
