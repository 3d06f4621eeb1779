package com.mireno.activity.campaigns;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.LaXinActivity;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.view.store.LaxinUserView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J60 invite new users. */
@RunWith(RobolectricTestRunner.class)
public class LaxinTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void teamAndReward() {
        State.User user = shop.login();
        PlateUtil.skip("app/page/laxin/A001");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LaXinActivity> c = Robolectric.buildActivity(LaXinActivity.class, intent).setup();
        LaXinActivity laxin = c.get();
        View create = laxin.findViewById(R.id.btnCreate);
        Wait.until(() -> create.getVisibility() == View.VISIBLE);
        create.performClick();
        Wait.until(() -> shop.server().state().teams.size() == 1);
        ViewGroup container = laxin.findViewById(R.id.container);
        Wait.until(() -> container.getChildCount() > 0 && container.getChildAt(0) instanceof LaxinUserView);
        RecyclerView slots = container.getChildAt(0).findViewById(R.id.recyclerView);
        System.out.println("SLOTS " + slots.getAdapter().getItemCount() + " cards " + user.cards.size());
        Map<String, Object> team = shop.server().state().teams.get(0);
        @SuppressWarnings("unchecked")
        List<Object> helpers = (List<Object>) team.get("helpers");
        helpers.add("30001");
        helpers.add("30002");
        helpers.add("30003");
        int cards = user.cards.size();
        c.pause().resume();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        System.out.println("cards " + cards + " -> " + user.cards.size());
    }
}
