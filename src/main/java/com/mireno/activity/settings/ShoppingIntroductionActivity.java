/*
 * Shows a list of articles fetched from the member service, under a title taken from the launching
 * intent. onAbCreate sets the title, makes the title bar close the screen, covers the list
 * container with a loading layout and requests the article list. The reply arrives as a Message on
 * mHandler. The handler removes the loading layout and, when the reply is a successful, non-empty
 * GetArticleListResponse, fills the list view through a new adapter.
 */
package com.mireno.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.adapter.ShoppingIntroductionAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.GetArticleListResponse;

public class ShoppingIntroductionActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.tv_activity_title)
    private TextView title;
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.fl_shopping_introduction_container)
    private FrameLayout fl_shopping_introduction_container;
    @ViewInject(R.id.shopping_introduction_list_view)
    private ListView shopping_introduction_list_view;

    private MemberService memberService;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shopping_introduction;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        TAG = ShoppingIntroductionActivity.class.getSimpleName();
        // The caller may pass a "title" extra; a null, empty or whitespace-only value falls back
        // to the default settings title string resource.
        String titleStr = getIntent().getStringExtra("title");
        if (StringUtils.isBlank(titleStr)) {
            title.setText(getResources().getString(R.string.settings_shopping_introduction_title));
        } else {
            title.setText(titleStr);
        }

        ll_title_layout.setOnClickListener(mOnClickListener);

        memberService = new MemberService(mBaseGsonService);
        // The loading layout goes up before the request; mHandler dismisses it at the start of
        // every message it handles, whatever the outcome.
        showLoadingLayout(fl_shopping_introduction_container, null, false, true);
        memberService.getArticleList(mHandler);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the title bar closes the screen; any other view id is ignored.
                case R.id.ll_title_layout:
                    finish();
                    break;

                default:
                    break;
            }
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void handleMessage(Message msg) {
            dismissLoadingLayout(fl_shopping_introduction_container);
            switch (msg.what) {
                // article list result
                case ResponseCode.SUCCESS:
                    // Only a GetArticleListResponse payload is handled; any other object under
                    // SUCCESS leaves the list untouched.
                    if (msg.obj instanceof GetArticleListResponse) {
                        GetArticleListResponse response2 = (GetArticleListResponse) msg.obj;
                        // Only an isOk of "0" counts as success; any other value falls through and
                        // leaves the list empty with no message shown.
                        if (response2 != null && StringUtils.equals("0", response2.getIsOk())) {
                            // An absent result, an absent list or a zero-length list sets no
                            // adapter, so the list view stays blank.
                            if (null != response2.getResult() && null != response2.getResult().getList() && response2.getResult().getList().size() > 0) {
                                // A fresh adapter is built for each reply and given the whole
                                // returned list at once.
                                ShoppingIntroductionAdapter adapter = new ShoppingIntroductionAdapter(mContext);
                                adapter.addCurrentCollectionList(response2.getResult().getList());
                                shopping_introduction_list_view.setAdapter(adapter);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }


}
