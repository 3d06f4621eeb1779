/*
 * Signs in through each entry the app offers, against the shop server. These are the H5 login
 * page, password and SMS code on the native screen, the agreement check, and WeChat with no client
 * installed. For the H5 page the test plays the page's part itself: it posts to the server with
 * http and hands the token to the page's JavaScript interface. Results are read from the saved
 * apptoken, from UserCenter and from the server's token map.
 */
package com.mireno.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.UserCenter;
import com.mireno.activity.ui.activity.LoginActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.WebActivity;
import com.mireno.activity.ui.fragment.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.mireno.activity.account.Ui.click;
import static com.mireno.activity.testsupport.Screens.find;
import static com.mireno.activity.account.Ui.type;
import static com.mireno.activity.testsupport.Wait.until;
import static com.mireno.activity.account.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, through the H5 page the program opens and through the native login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * The server's test user; per the asserts below, 123456 is its password and 测试用户 its nickname.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void theLoginPageHandsItsTokenToTheAppWhichLoadsTheUserIntoTheMeTab() throws Exception {
        // Position 4 opens the me tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("position", 4)).setup();
        View me = meTab(main.get());
        // When signed out, the settings icon opens the web login page, whose URL carries a token
        // parameter.
        click(me, R.id.im_setting);

        WebActivity web = Screens.startNext(WebActivity.class);
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(shop.url() + "h5/login.html?token="));
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        // The WebView really loaded the page, not just received its URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(shop.url() + "h5/login.html"));

        // what the page's script does: post phone and password, hand the token to window.app
        JsonObject reply = JsonParser.parseString(http(shop.url() + "api/app/dalbelix/loginByPassword",
                "{\"appId\":\"2\",\"userId\":\"" + PHONE + "\",\"password\":\"123456\"}")).getAsJsonObject();
        // The token sits at result.token in the server's reply.
        String token = reply.getAsJsonObject("result").get("token").getAsString();
        ((WebActivity) shadowOf(page).getJavascriptInterface("app")).saveToken(token);

        // saveToken closes the web screen at once; loading the user follows asynchronously.
        assertTrue(web.isFinishing());
        assertEquals(token, SPUtils.getInstance().getString("apptoken"));
        until("the user", () -> "测试用户".equals(UserCenter.getUserInfo().getNickname()));
        // Pausing and resuming the main screen makes the me tab show the loaded name.
        main.pause().resume();
        until("the name on the me tab", () -> "测试用户".equals(Ui.text(main.get(), R.id.tv_name)));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_name).getVisibility());
        // the login reaches BaseActivity.onLogin, which asks for the level's cards
        String today = shopserver.State.day(System.currentTimeMillis());
        // Running delayed main-looper tasks for a second lets the postponed request go out; the
        // server then stamps its first user with today's day.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        until("the level cards", () -> today.equals(shop.server().state().users.get(0).levelCardsDay));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // loginText switches the form to phone and password; without it the form takes an SMS
        // code.
        click(login, R.id.loginText);
        type(login, R.id.topEdit, PHONE);
        type(login, R.id.bottomEdit, "654321");
        click(login, R.id.checkBox);
        click(login, R.id.login);
        waitForToast("用户名或密码错误");
        // A refused password saves no token and keeps the screen open.
        assertEquals("", SPUtils.getInstance().getString("apptoken"));
        assertFalse(login.isFinishing());

        type(login, R.id.bottomEdit, "123456");
        click(login, R.id.login);
        until("the login screen to close", login::isFinishing);
        // On the server, the saved token maps to the user with uid 10001.
        assertEquals("10001", shop.server().state().tokens.get(SPUtils.getInstance().getString("apptoken")).uid);
        assertEquals("测试用户", UserCenter.getUserName());
    }

    @Test
    public void anSmsCodeOtherThanTheOneSentIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.topEdit, PHONE);
        click(login, R.id.verifyCodeView);
        String code = Ui.codeSent(PHONE);
        click(login, R.id.checkBox);
        // A code sure to differ from the one sent: 000000, or 111111 when that was the code sent.
        type(login, R.id.bottomEdit, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login);
        waitForToast("验证码错误");
        assertFalse(UserCenter.isLogin());

        type(login, R.id.bottomEdit, code);
        click(login, R.id.login);
        until("the login screen to close", login::isFinishing);
        assertTrue(UserCenter.isLogin());
    }

    @Test
    public void nothingIsSentUntilTheAgreementIsTicked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.loginText);
        type(login, R.id.topEdit, PHONE);
        type(login, R.id.bottomEdit, "123456");
        // The button stays enabled without the tick; the refusal comes as a toast, and the form
        // stays on top.
        assertTrue(login.findViewById(R.id.login).isEnabled());
        click(login, R.id.login);
        waitForToast(login.getString(R.string.agreement_hint));
        assertFalse(UserCenter.isLogin());
        assertTrue(FragmentUtils.getTopShow(login.getSupportFragmentManager()) instanceof LoginFragment);
    }

    @Test
    public void aWechatLoginWithoutWechatOnThePhoneLeavesNoLoadingBehind() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.checkBox);
        // the stand-in has no WeChat client on the phone
        click(login, R.id.weChat);
        // Passes when no dialog was shown at all, or when the last one shown is already closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading != null && loading.isShowing());
        assertFalse(UserCenter.isLogin());
    }

    /**
     * Finds the me tab's fragment by simple class name and returns its view; fails the test when
     * no such fragment is attached.
     */
    static View meTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("MeFragment")) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** A JSON POST, as the page sends it. */
    static String http(String url, String body) throws Exception {
        // Posts body as UTF-8 JSON and returns the whole reply as UTF-8 text; an error status
        // makes getInputStream throw, which fails the caller.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }
}
