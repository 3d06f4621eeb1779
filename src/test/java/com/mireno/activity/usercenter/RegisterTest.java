/*
 * Robolectric tests of registering from LoginActivity's register tab against the ShopRule server.
 * SMS codes are read back from the server state's smsCodes map. Replies arrive on other threads,
 * so each step waits with Wait.passUntil, which advances the main looper's clock while polling.
 * Success is checked on the server (the user exists, its password matches) and in the "banggouser"
 * preferences.
 */
package com.mireno.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.State;

/** Registering with a phone, its SMS code and a password, from the register tab of M's log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * The tests rely on this number not belonging to any seeded user, so the server treats it as
     * new.
     */
    private static final String NEW_PHONE = "13900139000";

    @Test
    public void newPhoneRegistersAndIsLoggedIn() {
        LoginActivity login = openRegisterTab();
        type(login, R.id.et_fragment_register_phonenumber, NEW_PHONE);
        login.findViewById(R.id.tv_fragment_register_get_verifycode).performClick();
        // A code is in the map only once the server has handled the request, so the test waits for
        // it before typing it.
        Wait.passUntil(() -> shop.server().state().smsCodes.containsKey(NEW_PHONE));
        type(login, R.id.et_fragment_register_verifycode, shop.server().state().smsCodes.get(NEW_PHONE));
        login.findViewById(R.id.btn_frgment_register_next_button).performClick();
        Intent next = awaitStarted(login);
        assertEquals(FinishRegisterStepActivity.class.getName(), next.getComponent().getClassName());

        // Building the next screen from the captured intent carries over whatever extras the code
        // step put in it.
        FinishRegisterStepActivity finish = Robolectric.buildActivity(FinishRegisterStepActivity.class, next).setup().get();
        type(finish, R.id.et_activity_finish_register_password, "abc12345");
        type(finish, R.id.et_activity_finish_register_confirm_password, "abc12345");
        finish.findViewById(R.id.button_activity_register_finish_step).performClick();
        // The screen finishes only after the server's reply, so waiting for isFinishing ensures
        // the user has been created.
        Wait.passUntil(finish::isFinishing);

        State.User user = shop.server().state().userById(NEW_PHONE);
        assertNotNull(user);
        assertTrue(user.passwordMatches("abc12345"));
        // The stored userId matching the new user's uid shows that registering also logs the user
        // in.
        assertEquals(user.uid, finish.getSharedPreferences("banggouser", Context.MODE_PRIVATE).getString("userId", null));
    }

    @Test
    public void registeredPhoneIsRefusedAndGetsNoCode() {
        // The first seeded user's number is certainly registered.
        String registered = shop.server().state().users.get(0).mobile;
        LoginActivity login = openRegisterTab();
        type(login, R.id.et_fragment_register_phonenumber, registered);
        login.findViewById(R.id.tv_fragment_register_get_verifycode).performClick();
        Wait.passUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shop.server().state().smsCodes.containsKey(registered));
    }

    @Test
    public void wrongCodeDoesNotOpenThePasswordStep() {
        LoginActivity login = openRegisterTab();
        type(login, R.id.et_fragment_register_phonenumber, NEW_PHONE);
        login.findViewById(R.id.tv_fragment_register_get_verifycode).performClick();
        Wait.passUntil(() -> shop.server().state().smsCodes.containsKey(NEW_PHONE));
        // The wrong code is chosen so it can never equal the real one: 111111 when the server sent
        // 000000, otherwise 000000.
        String wrong = shop.server().state().smsCodes.get(NEW_PHONE).equals("000000") ? "111111" : "000000";
        type(login, R.id.et_fragment_register_verifycode, wrong);
        login.findViewById(R.id.btn_frgment_register_next_button).performClick();
        Wait.passUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity and no user on the server means the password step never opened.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shop.server().state().userById(NEW_PHONE));
    }

    /** Erasing the number mid-countdown stops it: the next code counts from 60 again, once a second. */
    @Test
    public void aCodeAskedAgainAfterErasingTheNumberCountsFromSixty() {
        LoginActivity login = openRegisterTab();
        type(login, R.id.et_fragment_register_phonenumber, NEW_PHONE);
        login.findViewById(R.id.tv_fragment_register_get_verifycode).performClick();
        Wait.passUntil(() -> shop.server().state().smsCodes.containsKey(NEW_PHONE));
        // Five seconds into the first countdown, the number is erased and typed again. setText
        // fires the field's text watchers at once, which is how erasing reaches the countdown.
        Wait.pass(5000);
        type(login, R.id.et_fragment_register_phonenumber, "");
        type(login, R.id.et_fragment_register_phonenumber, NEW_PHONE);
        login.findViewById(R.id.tv_fragment_register_get_verifycode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView timer = login.findViewById(R.id.tv_fragment_register_get_verifycode_timer_tip);
        // A fresh request starts at 60, not at the roughly 55 the old countdown would show, and
        // one more second takes it to 59.
        assertEquals("重新获取60s", timer.getText().toString());
        Wait.pass(1000);
        assertEquals("重新获取59s", timer.getText().toString());
        // Both codes' replies are handled here, so that none reaches the next test's main looper.
        Wait.passUntil(() -> ShadowToast.shownToastCount() >= 2);
    }

    /** M's log-in screen as UIDataUtil.goLogin opens it, on its register tab. */
    private static LoginActivity openRegisterTab() {
        // The click switches the screen to its register tab. Idling lets the fragment change run,
        // and the check below fails early if the register layout never appeared.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        login.findViewById(R.id.rl_activity_login_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.fl_register_fragment_root_layout));
        return login;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Intent awaitStarted(android.app.Activity a) {
        // A lambda cannot assign a local variable, so a one-element array holds the intent popped
        // inside the condition. Since each call removes an intent from the queue, the popped
        // intent must be kept rather than read again.
        Intent[] started = new Intent[1];
        Wait.passUntil(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }
}
