/*
 * Covers both ways a login password changes on the shop server. One is a reset from the login
 * screen after an SMS code; the other is a change from account security after a code sent to the
 * signed-in user's phone. Each flow first checks that a wrong code or bad entry is refused, then
 * that the server keeps the accepted password.
 */
package com.mireno.activity.account;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.UserCenter;
import com.mireno.activity.ui.activity.AccountSecurityActivity;
import com.mireno.activity.ui.activity.LoginActivity;
import com.mireno.activity.ui.activity.ModifyPwdActivity;
import com.mireno.activity.ui.activity.PhoneAuthenticaActivity;
import com.mireno.activity.ui.fragment.FindPasswordFragment;
import com.mireno.activity.ui.fragment.LoginFragment;
import com.mireno.activity.ui.fragment.SetPasswordFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.State;

import static com.mireno.activity.account.Ui.click;
import static com.mireno.activity.account.Ui.type;
import static com.mireno.activity.testsupport.Wait.until;
import static com.mireno.activity.account.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgotten password and change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public ShopRule shop = new ShopRule();

    private static final String PHONE = "13800138000";

    @Test
    public void aResetPasswordWorksAtTheNextLoginAndTheOldOneNoLongerDoes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.loginText);
        click(login, R.id.forgetPassword);
        // The forgotten-password form replaces the top fragment at once, with no wait needed.
        assertTrue(top(login) instanceof FindPasswordFragment);

        type(login, R.id.input_phone, PHONE);
        click(login, R.id.verifyCodeView);
        String code = Ui.codeSent(PHONE);
        // A code sure to differ from the one sent: 000000, or 111111 when that was the code sent.
        type(login, R.id.input_verify_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.commit);
        waitForToast("验证码错误");
        assertTrue(top(login) instanceof FindPasswordFragment);

        type(login, R.id.input_verify_code, code);
        click(login, R.id.commit);
        // The right code moves on to the form for the new password.
        until("the new password form", () -> top(login) instanceof SetPasswordFragment);
        type(login, R.id.inputPassword, "abc12345");
        type(login, R.id.confirmPassword, "abc12345");
        click(login, R.id.finish);
        // Finishing returns to the login fragment, which is switched to password entry again
        // below.
        until("the way back to the login form", () -> top(login) instanceof LoginFragment);

        click(login, R.id.loginText);
        click(login, R.id.checkBox);
        type(login, R.id.topEdit, PHONE);
        type(login, R.id.bottomEdit, "123456");
        click(login, R.id.login);
        // The old password 123456 is now refused, and the new one signs in.
        waitForToast("用户名或密码错误");
        assertFalse(UserCenter.isLogin());
        type(login, R.id.bottomEdit, "abc12345");
        click(login, R.id.login);
        until("the login screen to close", login::isFinishing);
        assertTrue(UserCenter.isLogin());
    }

    @Test
    public void theLoginPasswordIsChangedAfterTheCodeSentToTheUsersPhone() {
        State.User user = shop.signIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security, R.id.container_login_pwd);
        PhoneAuthenticaActivity auth = Screens.startNext(PhoneAuthenticaActivity.class);
        click(auth, R.id.verifyCodeView);
        type(auth, R.id.ed_code, Ui.codeSent(PHONE));
        click(auth, R.id.tv_sure);
        // Waits for the code check to start the next screen before taking it.
        until("the next screen", () -> org.robolectric.Shadows.shadowOf(auth).peekNextStartedActivity() != null);
        ModifyPwdActivity modify = Screens.startNext(ModifyPwdActivity.class);

        // A digits-only password is refused, and then mismatched entries are; neither reaches the
        // server, whose record still holds 123456 as stored at the start.
        type(modify, R.id.ed_pwd, "123456");
        type(modify, R.id.ed_pwd_again, "123456");
        click(modify, R.id.tv_sure);
        assertEquals("需包含数字及英文字母,且不能有特殊字符", Screens.toast());
        type(modify, R.id.ed_pwd, "newpass1");
        type(modify, R.id.ed_pwd_again, "newpass2");
        click(modify, R.id.tv_sure);
        assertEquals("密码不一致", Screens.toast());
        assertEquals("123456", user.password);

        type(modify, R.id.ed_pwd_again, "newpass1");
        click(modify, R.id.tv_sure);
        until("the change", modify::isFinishing);
        // The accepted password is stored as its MD5 hex string.
        assertEquals(EncryptUtils.encryptMD5ToString("newpass1"), user.password);
    }

    /**
     * The fragment shown on top of the login screen.
     */
    private static Object top(LoginActivity login) {
        return FragmentUtils.getTopShow(login.getSupportFragmentManager());
    }
}
