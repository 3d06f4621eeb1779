/*
 * Robolectric tests for the invite-new-users campaign. startTeam opens activity A001 through its
 * plate link and creates a team; the tests then change the team maps in server state (helpers, end
 * time) and cycle the activity through pause and resume so that it reloads. The page controller is
 * shared between startTeam and the tests that need that reload.
 */
package com.mireno.activity.campaigns;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.dialog.LaxinResultDialog;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.LaXinActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.view.store.LaxinUserView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import shopserver.State;

import static com.mireno.activity.testsupport.Screens.click;
import static com.mireno.activity.campaigns.Screens.text;
import static com.mireno.activity.testsupport.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invite new users: the invite page from its plate link, starting a team, the team filling up
 * (helpers come through WeChat, so the test adds them on the server), the reward, starting again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LaxinTest {
    /**
     * Supplies login, direct server state and settle for each test.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Set by startTeam; the tests call pause().resume() on it so the screen fetches the team
     * again.
     */
    private ActivityController<LaXinActivity> page;

    /** The invite page of activity A001 (three helpers needed), its team started. */
    private LaXinActivity startTeam() {
        PlateUtil.skip("app/page/laxin/A001");
        // Read at once, without the wait that next uses, so this relies on skip recording the
        // start request right away.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(LaXinActivity.class, intent).setup();
        LaXinActivity laxin = page.get();
        View create = laxin.findViewById(R.id.btnCreate);
        until(() -> create.getVisibility() == View.VISIBLE);
        click(create);
        // The team view is added to the container only once the create request returns.
        until(() -> team(laxin) != null);
        return laxin;
    }

    private static LaxinUserView team(LaXinActivity laxin) {
        ViewGroup container = laxin.findViewById(R.id.container);
        // Null until the container's first child is the team view, which lets the waits poll
        // safely.
        return container.getChildCount() > 0 && container.getChildAt(0) instanceof LaxinUserView
                ? (LaxinUserView) container.getChildAt(0) : null;
    }

    @SuppressWarnings("unchecked")
    private List<Object> helpers(int team) {
        // Teams are plain maps in server state; a team's helpers list is changed in place by the
        // tests.
        return (List<Object>) shop.server().state().teams.get(team).get("helpers");
    }

    @Test
    public void aFullTeamEarnsTheStarterTheReward() {
        State.User user = shop.login();
        LaXinActivity laxin = startTeam();
        assertEquals(1, shop.server().state().teams.size());
        RecyclerView slots = team(laxin).findViewById(R.id.recyclerView);
        // One slot for the starter and three empty slots for the three helpers A001 needs.
        until(() -> slots.getChildCount() == 4);
        assertEquals(user.nickname, text(slots.getChildAt(0), R.id.tvName));
        // Empty slots show the add image.
        assertEquals(View.VISIBLE, slots.getChildAt(1).findViewById(R.id.imgAdd).getVisibility());

        // Three helper uids fill the team; they are added on the server because the app never adds
        // them.
        helpers(0).add("30001");
        helpers(0).add("30002");
        helpers(0).add("30003");
        int cards = user.cards.size();
        // Pausing and resuming makes the page reload and find the full team.
        page.pause().resume();
        until(() -> ShadowDialog.getLatestDialog() instanceof LaxinResultDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(cards + 1, user.cards.size());
        // The reward is appended as the user's newest card.
        assertEquals("LN003", user.cards.get(user.cards.size() - 1).cardLn);

        Dialog result = ShadowDialog.getLatestDialog();
        click(result.findViewById(R.id.btnClose));
        Intent me = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), me.getComponent().getClassName());
        // Closing the result opens the main screen at tab 4; the default -1 makes a missing extra
        // fail the check.
        assertEquals(4, me.getIntExtra("position", -1));
    }

    @Test
    public void aTeamOutOfTimeCanBeStartedAgain() {
        shop.login();
        LaXinActivity laxin = startTeam();
        Map<String, Object> first = shop.server().state().teams.get(0);
        helpers(0).add("30001");
        // One helper short and already past its end, so the team has failed.
        first.put("end", System.currentTimeMillis() - 1000);
        page.pause().resume();
        until(() -> team(laxin) != null && laxin.getString(R.string.lx_team_status_fail)
                .equals(text(team(laxin), R.id.btnShare)));
        assertEquals(View.VISIBLE, team(laxin).findViewById(R.id.img_fail).getVisibility());

        // On a failed team the share button starts a new team rather than sharing.
        click(team(laxin).findViewById(R.id.btnShare));
        until(() -> shop.server().state().teams.size() == 2);
        assertTrue(helpers(1).isEmpty());
        // The new team has no helpers and its own helpId.
        assertTrue(!first.get("helpId").equals(shop.server().state().teams.get(1).get("helpId")));
    }
}
