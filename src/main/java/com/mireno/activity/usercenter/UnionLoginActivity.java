/*
 * Shows who has just authorised a third-party login and lets them either bind a phone or register
 * and bind an account. onAbCreate reads the "userType" extra (1 WeChat, 2 Alipay, 3 QQ) and the
 * matching "userBaseInfo" bean. It keeps both in fields and fills the greeting, nickname and
 * avatar from them. The shared click listener later reads those same fields and forwards the type
 * and bean unchanged to whichever next screen the user picks. A result for request code 111
 * reported OK closes this screen.
 */
package com.mireno.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.CircleImageView;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.member.ResultAlipayUserBean;
import com.talnetra.bg.bean.member.ResultQqUserBean;
import com.talnetra.bg.bean.member.ResultWxUserBean;

/**
 * 联合登录界面
 */
public class UnionLoginActivity extends AbBaseFragmentActivity {

    /**
     * Tapping either the title bar or the title text closes the screen; both are routed through
     * mOnClickListener.
     */
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.tv_activity_title)
    private TextView title;
    @ViewInject(R.id.btn_unionlogin_bind_phone)
    private Button btn_unionlogin_bind_phone;
    @ViewInject(R.id.btn_unionlogin_register_bind)
    private Button btn_unionlogin_register_bind;
    @ViewInject(R.id.iv_mycenter_photo)
    private CircleImageView iv_mycenter_photo;//头像
    @ViewInject(R.id.tv_unionlogin_username)
    private TextView tv_unionlogin_username;//用户名
    @ViewInject(R.id.tv_unionlogin_user_type)
    private TextView tv_unionlogin_user_type;
    /**
     * Glide加载图片管理器
     */
    private RequestManager requestManager;
    /**
     * 要绑定用户类型
     */
    private int mUserType = 0;
    /**
     * 微信授权用户
     */
    private ResultWxUserBean weixinUser = null;

    /**
     * 支付宝授权用户
     */
    private ResultAlipayUserBean alipayUser = null;

    /**
     * Qq授权用户
     */
    private ResultQqUserBean qqUser = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_unionlogin;
    }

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

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        title.setText("联合登录");
        ll_title_layout.setOnClickListener(mOnClickListener);
        title.setOnClickListener(mOnClickListener);
        // The request manager is bound to this activity and must exist before any of the avatar
        // loads below run.
        requestManager = Glide.with(this);
        btn_unionlogin_bind_phone.setOnClickListener(mOnClickListener);
        btn_unionlogin_register_bind.setOnClickListener(mOnClickListener);

        Intent intent =getIntent();
        if(intent !=null){
            Bundle bundle =intent.getExtras();
            // getInt returns 0 when the key is absent, so a missing type matches no branch and
            // leaves the layout's own text and image in place.
            mUserType=bundle.getInt("userType");
            if(mUserType==1){
                tv_unionlogin_user_type.setText("亲爱的微信用户：");
                // If the bean is missing, the greeting is still shown, but the nickname and avatar
                // views keep their layout defaults.
                weixinUser = (ResultWxUserBean) bundle.getSerializable("userBaseInfo");
                if (weixinUser != null) {
                    // A blank nickname hides the name view instead of showing an empty line; a
                    // non-blank one also re-shows it.
                    if (StringUtils.isNotBlank(weixinUser.getNickname())) {
                        tv_unionlogin_username.setVisibility(View.VISIBLE);
                        tv_unionlogin_username.setText(weixinUser.getNickname());/** 联合登陆用户名称 */
                    } else {
                        tv_unionlogin_username.setVisibility(View.GONE);
                    }
                    // With no avatar URL the default image address is loaded instead;
                    // R.mipmap.avatar_default is passed to both loads as the fallback image.
                    if (StringUtils.isNotBlank(weixinUser.getHeadimgurl())) {
                        GlideUtils.loadImage(requestManager, weixinUser.getHeadimgurl(), iv_mycenter_photo, R.mipmap.avatar_default);
                    } else {
                        GlideUtils.loadImage(requestManager, defaultAvaterImgUrl, iv_mycenter_photo, R.mipmap.avatar_default);
                    }
                }
            }else if(mUserType==2){
                tv_unionlogin_user_type.setText("亲爱的支付宝用户：");
                alipayUser = (ResultAlipayUserBean) bundle.getSerializable("userBaseInfo");
                if (alipayUser != null) {
                    if (StringUtils.isNotBlank(alipayUser.getNickname())) {
                        tv_unionlogin_username.setVisibility(View.VISIBLE);
                        tv_unionlogin_username.setText(alipayUser.getNickname());/** 联合登陆用户名称 */
                    } else {
                        tv_unionlogin_username.setVisibility(View.GONE);
                    }
                    if (StringUtils.isNotBlank(alipayUser.getHeadimgurl())) {
                        GlideUtils.loadImage(requestManager, alipayUser.getHeadimgurl(), iv_mycenter_photo, R.mipmap.avatar_default);
                    } else {
                        GlideUtils.loadImage(requestManager, defaultAvaterImgUrl, iv_mycenter_photo, R.mipmap.avatar_default);
                    }
                }
            }else if(mUserType==3){
                tv_unionlogin_user_type.setText("亲爱的QQ用户：");
                qqUser = (ResultQqUserBean) bundle.getSerializable("userBaseInfo");
                if (qqUser != null) {
                    if (StringUtils.isNotBlank(qqUser.getNickname())) {
                        tv_unionlogin_username.setVisibility(View.VISIBLE);
                        tv_unionlogin_username.setText(qqUser.getNickname());/** 联合登陆用户名称 */
                    } else {
                        tv_unionlogin_username.setVisibility(View.GONE);
                    }
                    if (StringUtils.isNotBlank(qqUser.getHeadimgurl())) {
                        GlideUtils.loadImage(requestManager, qqUser.getHeadimgurl(), iv_mycenter_photo, R.mipmap.avatar_default);
                    } else {
                        GlideUtils.loadImage(requestManager, defaultAvaterImgUrl, iv_mycenter_photo, R.mipmap.avatar_default);
                    }
                }
            }
        }

    }

    /**
     * Although declared after onAbCreate, this field is set when the instance is constructed, so
     * it already holds its value when onAbCreate reads it.
     */
    private String defaultAvaterImgUrl = "drawable://2130903042";

    /**
     * 控件监听事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both title views fall through to the same finish call.
                case R.id.ll_title_layout:
                case R.id.tv_activity_title:
                     finish();
                    break;
                case R.id.btn_unionlogin_bind_phone:
                    Intent intent = new Intent();
                    intent.setClass(UnionLoginActivity.this, ThirdPartyAccountBindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("userType", mUserType);
                    // Only the bean that matches mUserType is forwarded. For example, mUserType 2
                    // sends alipayUser under "userBaseInfo", and the next screen gets the same
                    // type number so it can cast it back.
                    if(mUserType==1){
                        bundle.putSerializable("userBaseInfo", weixinUser);
                    }else if(mUserType==2){
                        bundle.putSerializable("userBaseInfo", alipayUser);
                    }else if(mUserType==3){
                        bundle.putSerializable("userBaseInfo", qqUser);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                // Same payload as the bind-phone branch, sent to BindDalbelixAccountActivity
                // instead.
                case R.id.btn_unionlogin_register_bind:
                    // The bundle is built the same way as in the bind-phone case, so both next
                    // screens read identical keys.
                    Intent intent2 = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("userType", mUserType);
                    if(mUserType==1){
                        bundle2.putSerializable("userBaseInfo", weixinUser);
                    }else if(mUserType==2){
                        bundle2.putSerializable("userBaseInfo", alipayUser);
                    }else if(mUserType==3){
                        bundle2.putSerializable("userBaseInfo", qqUser);
                    }
                    intent2.setClass(UnionLoginActivity.this, BindDalbelixAccountActivity.class);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only request code 111 combined with RESULT_OK closes this screen; any other code or result
     * is ignored and the screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

}
