/*
 * Robolectric tests of WelcomeActivity's start, keyed on the SPUtils boolean "agreed". Without it,
 * a GuideDialog asks for consent; with it, the screen moves on to MainActivity after a delay. Each
 * test reads the outcome from Robolectric's queues of started activities and services and from
 * ShadowDialog's latest dialog. Where timing matters, the main looper is idled by exact durations.
 */
package com.mireno.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.mireno.activity.testsupport.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.service.InitializeService;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.dialog.GuideDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The start: consent on the first run, straight on afterwards. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void firstRunAsksConsentAndAgreeingOpensTheMainScreen() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog);
        assertTrue(guide.isShowing());

        // Idling after the click runs the work the click posts: saving consent and starting the
        // service and the next screen.
        guide.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Consent is stored, so a later run skips the dialog; it also starts InitializeService
        // before MainActivity opens.
        assertTrue(SPUtils.getInstance().getBoolean("agreed"));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InitializeService.class.getName(), service.getComponent().getClassName());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!guide.isShowing());
    }

    @Test
    public void consentLinksOpenTheAgreementAndPrivacyPages() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The links are expected in this order in the text: agreement first, then the user
        // statement. Each url carries a token query.
        String[] pages = {Constant.H5.AGREEMENT, Constant.H5.USER_STATEMENT};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").startsWith(pages[i] + "?token="));
        }
        // The H5 pages resolve against the ShopRule server's url, so the links lead to the test
        // server.
        assertTrue(Constant.H5.AGREEMENT.startsWith(shop.url()));
    }

    @Test
    public void laterRunGoesOnAfterASecond() {
        // Storing "agreed" first makes this a later run, with no consent dialog.
        SPUtils.getInstance().put("agreed", true);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Nothing has started at 999 ms and MainActivity starts at 1000 ms, which pins the delay
        // to exactly one second. The welcome screen finishes itself as it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
    }

    @Test
    public void backWithinTheSecondOpensTheMainScreenOnlyOnce() {
        SPUtils.getInstance().put("agreed", true);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Back at 500 ms opens MainActivity at once, and the screen is then torn down.
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // Running a further second takes the clock past the original one-second delay; no second
        // start proves the delayed start does not open MainActivity again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void decliningAsksBeforeLeaving() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog guide = ShadowDialog.getLatestDialog();
        // Cancelling shows a second dialog over the guide, which stays showing; nothing is started
        // until the user chooses.
        guide.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertNotSame(guide, prompt);
        assertTrue(prompt.isShowing());
        List<String> texts = texts(prompt.getWindow().getDecorView());
        assertTrue(texts.contains(guide.getContext().getString(R.string.guide_content)));
        assertTrue(texts.contains(guide.getContext().getString(R.string.exit)));
        assertTrue(guide.isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
