/*
 * Follows a WeChat sign-in whose open id the shop server does not know. The app offers to link it,
 * a phone and SMS code link it, and a second sign-in with the same id goes straight in. The WeChat
 * answer is fed directly to the login presenter, reached by reflection. Outcomes are checked in
 * the server's state and in the token the app saved.
 */
package com.mireno.activity.account;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.UserCenter;
import com.mireno.activity.ui.activity.LoginActivity;
import com.mireno.activity.ui.fragment.BindFragment;
import com.mireno.activity.ui.fragment.LoginFragment;
import com.mireno.activity.ui.fragment.RelateFragment;
import com.mireno.activity.ui.presenter.LoginPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import shopserver.State;

import static com.mireno.activity.account.Ui.click;
import static com.mireno.activity.account.Ui.type;
import static com.mireno.activity.testsupport.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A WeChat sign-in that no account knows yet is linked to a phone. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void anUnknownWechatUserIsLinkedToAPhoneAndSignsInWithItNextTime() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment form = (LoginFragment) top(login);
        // The agreement box is ticked first, since the login form sends nothing without it.
        click(login, R.id.checkBox);
        click(login, R.id.weChat);
        // what ShareSDK's answer hands on (its stand-in signs no one in)
        presenter(form).unionLogin("wx-openid-1", "WEIXIN", null);
        // An unknown open id makes the app show the link screen instead of signing in.
        until("the link screen", () -> top(login) instanceof RelateFragment);
        assertEquals(login.getString(R.string.dear_user, login.getString(R.string.we_chat)), Ui.text(login, R.id.dear));

        click(login, R.id.bindPhone);
        until("the phone form", () -> top(login) instanceof BindFragment);
        type(login, R.id.topEdit, "13700137000");
        click(login, R.id.verifyCodeView);
        type(login, R.id.bottomEdit, Ui.codeSent("13700137000"));
        click(login, R.id.confirm);
        until("the login screen to close", login::isFinishing);

        // The server made a user keyed by the phone, mapped union:wx-openid-1 to its uid and gave
        // the app a token, which the app saved under apptoken.
        State.User user = shop.server().state().userById("13700137000");
        assertEquals(user.uid, shop.server().state().bag.get("union:wx-openid-1"));
        assertEquals(user, shop.server().state().tokens.get(SPUtils.getInstance().getString("apptoken")));
        assertEquals("13700137000", UserCenter.getUserInfo().getMobile());

        // With the client cache cleared, the same open id now signs in directly to the same user,
        // with no link screen.
        UserCenter.clearCache();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        presenter((LoginFragment) top(again)).unionLogin("wx-openid-1", "WEIXIN", null);
        until("the login screen to close", again::isFinishing);
        assertEquals(user, shop.server().state().tokens.get(SPUtils.getInstance().getString("apptoken")));
    }

    private static Object top(LoginActivity login) {
        return FragmentUtils.getTopShow(login.getSupportFragmentManager());
    }

    private static LoginPresenter presenter(LoginFragment form) throws Exception {
        // The field is declared two classes above LoginFragment's runtime class; a change to that
        // hierarchy makes getDeclaredField throw NoSuchFieldException.
        Field f = form.getClass().getSuperclass().getSuperclass().getDeclaredField("presenter");
        f.setAccessible(true);
        return (LoginPresenter) f.get(form);
    }
}
