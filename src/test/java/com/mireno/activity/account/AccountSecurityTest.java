/*
 * Checks the account security flows end to end against the shop server: changing the phone,
 * confirming identity and setting the shopping-coin pay password. Each test signs in through
 * ShopRule and clicks through the screens with the Ui helpers. Each screen that a click starts is
 * built with Screens.startNext. Outcomes are asserted both on the server's user record and on what
 * the app shows or caches.
 */
package com.mireno.activity.account;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.UserCenter;
import com.mireno.activity.ui.activity.AccountSecurityActivity;
import com.mireno.activity.ui.activity.BindPhoneNumActivity;
import com.mireno.activity.ui.activity.IdAuthenticaActivity;
import com.mireno.activity.ui.activity.ModifyPhoneNumActivity;
import com.mireno.activity.ui.activity.PhoneAuthenticaActivity;
import com.mireno.activity.ui.activity.SettingsPwdFinishActivity;
import com.mireno.activity.ui.activity.SettingsPwsActivity;
import com.mireno.activity.ui.activity.VerifyIDSuccessActivity;
import com.mireno.activity.ui.activity.VerifyPhoneNumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.State;

import static com.mireno.activity.account.Ui.click;
import static com.mireno.activity.account.Ui.type;
import static com.mireno.activity.testsupport.Wait.until;
import static com.mireno.activity.account.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account security (phone, identity) and the pay password of the shopping coins. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * The signed-in user's phone, shown masked on the security screen; NEW_PHONE is the number it
     * is changed to.
     */
    private static final String PHONE = "13800138000";
    private static final String NEW_PHONE = "13900139000";

    @Test
    public void thePhoneIsChangedWithTheCodesOfTheOldAndTheNewPhone() {
        // signIn returns the server's own user record, so later asserts see the changes the app
        // made on the server.
        State.User user = shop.signIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("138****8000", Ui.text(security, R.id.tv_phone));
        click(security, R.id.container_phone);
        BindPhoneNumActivity bind = Screens.startNext(BindPhoneNumActivity.class);
        click(bind, R.id.tv_sure);
        PhoneAuthenticaActivity auth = Screens.startNext(PhoneAuthenticaActivity.class);
        click(auth, R.id.verifyCodeView);
        // codeSent reads the code issued for the phone, so it must follow the click on
        // verifyCodeView that requests it.
        type(auth, R.id.ed_code, Ui.codeSent(PHONE));
        click(auth, R.id.tv_sure);
        // The code check answers asynchronously; calling startNext right away would find no
        // started screen.
        until("the next screen", () -> shadowOf(auth).peekNextStartedActivity() != null);
        ModifyPhoneNumActivity modify = Screens.startNext(ModifyPhoneNumActivity.class);

        type(modify, R.id.ed_phone, NEW_PHONE);
        click(modify, R.id.verifyCodeView);
        String code = Ui.codeSent(NEW_PHONE);
        // A code sure to differ from the one sent: 000000, or 111111 when 000000 was the code
        // sent.
        type(modify, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        click(modify, R.id.tv_sure);
        waitForToast("验证码错误");
        // The refused code leaves the server's phone unchanged.
        assertEquals(PHONE, user.mobile);

        type(modify, R.id.ed_code, code);
        click(modify, R.id.tv_sure);
        until("the change", modify::isFinishing);
        assertEquals(NEW_PHONE, user.mobile);
        // The change reaches both the server record and the user info the app keeps.
        assertEquals(NEW_PHONE, UserCenter.getUserInfo().getMobile());
    }

    @Test
    public void theIdentityIsCheckedOnTheDeviceAndThenByTheServer() {
        State.User user = shop.signIn();
        BindPhoneNumActivity bind = Robolectric.buildActivity(BindPhoneNumActivity.class).setup().get();
        click(bind, R.id.tv_other_way);
        VerifyPhoneNumActivity verify = Screens.startNext(VerifyPhoneNumActivity.class);
        // A number other than the user's is refused right after the click, with no wait: the tip
        // shows and nothing starts.
        type(verify, R.id.ed_phone, "13800138001");
        click(verify, R.id.tv_sure);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_error_tips).getVisibility());
        assertNull(shadowOf(verify).peekNextStartedActivity());
        type(verify, R.id.ed_phone, PHONE);
        click(verify, R.id.tv_sure);
        IdAuthenticaActivity id = Screens.startNext(IdAuthenticaActivity.class);

        type(id, R.id.ed_name, "张三");
        // 17 characters get the length tip; an 18-digit number then gets a different tip, and the
        // server's idCard stays null.
        type(id, R.id.ed_id_code, "11010519491231002");
        click(id, R.id.tv_sure);
        assertEquals("请输入18位身份证号码", Ui.text(id, R.id.tv_error_tips));
        type(id, R.id.ed_id_code, "110105194912310021");
        click(id, R.id.tv_sure);
        assertEquals("请输入正确的身份证号码", Ui.text(id, R.id.tv_error_tips));
        assertNull(user.idCard);

        // The same number ending in X passes, and the server then stores it together with the
        // name.
        type(id, R.id.ed_id_code, "11010519491231002X");
        click(id, R.id.tv_sure);
        until("the success screen", () -> shadowOf(id).peekNextStartedActivity() != null);
        Screens.startNext(VerifyIDSuccessActivity.class);
        assertEquals("11010519491231002X", user.idCard);
        assertEquals("张三", user.realName);
    }

    @Test
    public void thePayPasswordIsSetWhenBothEntriesMatch() {
        State.User user = shop.signIn();
        // The controller is kept so that the security screen can be paused and resumed later to
        // refresh its pay flag.
        ActivityController<AccountSecurityActivity> controller = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        AccountSecurityActivity security = controller.get();
        assertEquals("未设置", Ui.text(security, R.id.tv_bang_pay_flag));
        click(security, R.id.container_bang_pay);
        PhoneAuthenticaActivity auth = Screens.startNext(PhoneAuthenticaActivity.class);
        click(auth, R.id.verifyCodeView);
        type(auth, R.id.ed_code, Ui.codeSent(PHONE));
        click(auth, R.id.tv_sure);
        until("the next screen", () -> shadowOf(auth).peekNextStartedActivity() != null);
        SettingsPwsActivity pws = Screens.startNext(SettingsPwsActivity.class);

        // The first entry asks for the password again; a second entry that differs gives a toast
        // and leaves coinPwd empty on the server.
        enter(pws, "147258");
        assertEquals("请再次输入密码", Ui.text(pws, R.id.tv_tips));
        enter(pws, "147259");
        assertEquals("密码不一致", Screens.toast());
        assertEquals("", user.coinPwd);

        // The cells still hold the rejected digits, so they are cleared before the full entry is
        // typed again.
        clear(pws);
        enter(pws, "147258");
        until("the finish screen", pws::isFinishing);
        // The server holds the MD5 hex string of the digits, not the digits themselves.
        assertEquals(EncryptUtils.encryptMD5ToString("147258"), user.coinPwd);
        Screens.startNext(SettingsPwdFinishActivity.class);
        // The flag is read again after the screen is paused and resumed.
        controller.pause().resume();
        assertEquals("已设置", Ui.text(security, R.id.tv_bang_pay_flag));
        assertTrue(UserCenter.isBindBgPay());
    }

    /** Types digits into the six-cell pay password field one by one. */
    private static void enter(SettingsPwsActivity pws, String digits) {
        EditText cell = pws.findViewById(R.id.et_code);
        for (char c : digits.toCharArray()) {
            cell.setText(String.valueOf(c));
        }
        // Called once after the last digit, before the caller reads the screen.
        Ui.idle();
    }

    /**
     * Presses delete six times, once per cell, and asserts that the field ends empty.
     */
    private static void clear(SettingsPwsActivity pws) {
        EditText cell = pws.findViewById(R.id.et_code);
        for (int i = 0; i < 6; i++) {
            cell.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        }
        assertFalse(cell.getText().length() > 0);
    }
}
