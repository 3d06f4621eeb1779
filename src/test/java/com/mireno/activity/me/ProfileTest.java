/*
 * Checks the profile screen and the nickname editor against the seeded user. The profile is
 * reached through the me tab's name. The editor is started for a result, so the test builds it
 * from the recorded intent and feeds its result code and intent back with receiveResult. Edits
 * stay on screen until back is tapped; after that tap the server's State.User holds them. The
 * editor's rules are also tested on their own, by starting it directly with an empty "nickName"
 * extra.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.EditInfoActivity;
import com.mireno.activity.ui.activity.EditNickNameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import shopserver.State;

/** The profile (nickname, sex, birthday) saved when leaving it, and the nickname's rules. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void aNewNicknameAndSexAreSavedOnLeaving() {
        State.User user = shop.login();
        EditInfoActivity profile = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.tv_name));
        // These are the seeded values as the profile shows them. The birthday is checked again
        // after saving, to show that an untouched field survives the round trip.
        assertEquals(user.nickname, Ui.text(profile, R.id.tv_user_nickname));
        assertEquals("男", Ui.text(profile, R.id.tv_user_sex));
        assertEquals("1990年05月20日", Ui.text(profile, R.id.tv_user_birthday));

        Screens.click(profile.findViewById(R.id.container_user_nickname));
        // Robolectric only records this start and nothing runs the editor, so the test builds it
        // from the recorded intent. The intent carries the current nickname, which the editor's
        // field shows next.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, asked.intent).setup().get();
        assertEquals(user.nickname, ((EditText) nick.findViewById(R.id.et_nick_name)).getText().toString());
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("  小明同学 ");
        // The padded entry comes back trimmed: the profile shows the name without its surrounding
        // spaces.
        Screens.click(nick.findViewById(R.id.tv_sure));
        assertTrue(nick.isFinishing());
        // Delivers to the profile the result code and data the editor set before finishing, as the
        // system would.
        shadowOf(profile).receiveResult(asked.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小明同学", Ui.text(profile, R.id.tv_user_nickname));

        Screens.click(profile.findViewById(R.id.container_sex));
        // Confirming the dialog that the sex row opens changes the shown sex, which the server
        // records as 2 once saved.
        Screens.click(Screens.withText(Ui.dialog().getWindow().getDecorView(), "确定"));
        assertEquals("女", Ui.text(profile, R.id.tv_user_sex));

        // Tapping back sends the edits; settle waits for that request before the server state is
        // read.
        Screens.click(profile.findViewById(R.id.im_back));
        shop.settle();
        assertEquals("小明同学", user.nickname);
        assertEquals(2, user.sex);
        assertTrue(profile.isFinishing());
        // the birthday went back as it was
        EditInfoActivity again = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.tv_name));
        // A fresh profile screen shows the server's values, so an unchanged birthday shows that
        // the save sent it back in the same form.
        assertEquals("1990年05月20日", Ui.text(again, R.id.tv_user_birthday));
    }

    @Test
    public void aNicknameNeedsThreeCharactersAChineseOneCountingTwo() {
        shop.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNickNameActivity.class).putExtra("nickName", "");
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, intent).setup().get();
        EditText name = nick.findViewById(R.id.et_nick_name);

        // Spaces alone give the empty-name toast, so input is trimmed before the emptiness check.
        name.setText("   ");
        Screens.click(nick.findViewById(R.id.tv_sure));
        assertEquals("昵称不能为空", Screens.toast());
        name.setText("ab");
        Screens.click(nick.findViewById(R.id.tv_sure));
        // settle runs the main looper so that the toast from this tap is the latest one read.
        shop.settle();
        assertEquals("昵称格式为3-50个字符", Screens.toast());
        assertFalse(nick.isFinishing());

        name.setText("小明");
        Screens.click(nick.findViewById(R.id.tv_sure));
        assertTrue(nick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        // The accepted name is returned under the extra "editNickName" with RESULT_OK.
        assertEquals("小明", shadowOf(nick).getResultIntent().getStringExtra("editNickName"));
    }

    @Test
    public void typingPastTheCapStopsAtFiftyLetters() {
        shop.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNickNameActivity.class).putExtra("nickName", "");
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, intent).setup().get();
        EditText name = nick.findViewById(R.id.et_nick_name);
        // Each append passes through the field's length cap, so sixty one-letter appends leave 50.
        for (int i = 0; i < 60; i++) {
            name.getText().append("a");
        }
        assertEquals(50, name.getText().length());
    }
}
