/*
 * Exercises the settings reachable from the me tab against the shop server: logging out, clearing
 * the cache, the shopping guide, about, account security, and sending feedback. Each test signs in
 * first and follows the screens each click starts with Screens.startNext. Server-side effects are
 * checked on the signed-in user's record and on the server's help articles.
 */
package com.mireno.activity.account;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.UserCenter;
import com.mireno.activity.ui.activity.AboutActivity;
import com.mireno.activity.ui.activity.AccountSecurityActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.SuggestionSubmitActivity;
import com.mireno.activity.ui.activity.SuggestionSubmitFinishActivity;
import com.mireno.activity.ui.activity.UserSettingsActivity;
import com.mireno.activity.ui.activity.UserShoppingIntroductionActivity;
import com.mireno.activity.ui.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import shopserver.State;

import static com.mireno.activity.account.Ui.click;
import static com.mireno.activity.account.Ui.type;
import static com.mireno.activity.testsupport.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shopping guide and about, settings (clear cache, log out), feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void loggingOutClearsTheTokenAndOpensTheLoginPage() {
        shop.signIn();
        // Position 4 opens the me tab, whose settings icon opens the settings screen when signed
        // in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 4)).setup().get();
        click(LoginTest.meTab(main), R.id.im_setting);
        UserSettingsActivity settings = Screens.startNext(UserSettingsActivity.class);
        assertEquals("账号安全级别 中", Ui.text(settings, R.id.tv_security_level));
        // Logging out takes effect at once: the token is emptied, the settings screen finishes and
        // the web login page is started.
        click(settings, R.id.tv_login_out);
        assertEquals("", SPUtils.getInstance().getString("apptoken"));
        assertFalse(UserCenter.isLogin());
        assertTrue(settings.isFinishing());
        WebActivity web = Screens.startNext(WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").startsWith(shop.url() + "h5/login.html"));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        shop.signIn();
        // A 3000-byte file under cache/img gives the cache a size large enough to be shown in kB.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        // The size is filled in asynchronously, so the test waits until the text is not empty.
        until("the cache size", () -> !Ui.text(settings, R.id.tv_cache).isEmpty());
        assertTrue(Ui.text(settings, R.id.tv_cache), Ui.text(settings, R.id.tv_cache).contains("kB"));
        click(settings, R.id.container_clear_cache);
        // The file is gone as soon as the click returns.
        assertFalse(cached.exists());
        assertEquals("清除缓存完毕", Screens.toast());
    }

    @Test
    public void theSettingsOpenTheShoppingGuideFromTheServerTheAboutPageAndAccountSecurity() {
        shop.signIn();
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        click(settings, R.id.container_shopping_introduction);
        UserShoppingIntroductionActivity guide = Screens.startNext(UserShoppingIntroductionActivity.class);
        assertEquals("购买须知", Ui.text(guide, R.id.tv_title));
        RecyclerView list = guide.findViewById(R.id.recyclerview);
        // The list fills from the server, so the test waits until it holds one row per help
        // article.
        until("the articles", () -> list.getAdapter().getItemCount() == shop.server().state().helpArticles.size());
        // The activity is never made visible, so the list is measured and laid out by hand at 1080
        // by 4000 pixels to make it create its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View first = list.getChildAt(0);
        assertEquals(shop.server().state().helpArticles.get(0).title, ((android.widget.TextView) first.findViewById(R.id.tv_question_title)).getText().toString());

        // The settings screen is still alive under the guide, so its other rows are clicked on it
        // directly.
        click(settings, R.id.container_about);
        AboutActivity about = Screens.startNext(AboutActivity.class);
        // The about screen shows the app's version name after a fixed prefix.
        assertEquals("当前版本 V" + AppUtils.getAppVersionName(), Ui.text(about, R.id.tv_version));
        click(settings, R.id.container_security);
        Screens.startNext(AccountSecurityActivity.class);
    }

    @Test
    public void feedbackNeedsATypeAndTextAndReachesTheServer() {
        State.User user = shop.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 4)).setup().get();
        // layout_tools_4 on the me tab opens the feedback form.
        click(LoginTest.meTab(main), R.id.layout_tools_4);
        SuggestionSubmitActivity form = Screens.startNext(SuggestionSubmitActivity.class);
        type(form, R.id.et_content, "尺码表不清楚");
        click(form, R.id.tv_submit);
        // Text without a chosen type is refused with a toast.
        assertEquals("请选择意见反馈类型", Screens.toast());
        android.view.ViewGroup types = form.findViewById(R.id.lin_suggestion_item);
        // There are four type options; the one at index 1 is sent to the server as type 2, as
        // asserted below.
        assertEquals(4, types.getChildCount());
        types.getChildAt(1).performClick();
        // A lone space counts as no content and is refused too, and no feedback reaches the
        // server.
        type(form, R.id.et_content, " ");
        click(form, R.id.tv_submit);
        assertEquals("请输入内容", Screens.toast());
        assertTrue(user.feedback.isEmpty());

        type(form, R.id.et_content, "尺码表不清楚");
        click(form, R.id.tv_submit);
        until("the feedback", form::isFinishing);
        Screens.startNext(SuggestionSubmitFinishActivity.class);
        // The first feedback record that the server stored for the user.
        Map<String, Object> sent = user.feedback.get(0);
        assertEquals("2", sent.get("type"));
        assertEquals("尺码表不清楚", sent.get("content"));
    }
}
