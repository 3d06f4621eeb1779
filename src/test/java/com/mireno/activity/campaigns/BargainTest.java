package com.mireno.activity.campaigns;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.BargainDetailActivity;
import com.mireno.activity.ui.activity.FragmentContainerActivity;
import com.mireno.activity.ui.fragment.BargainFragment;
import com.mireno.activity.util.PlateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J59 bargain. */
@RunWith(RobolectricTestRunner.class)
public class BargainTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void startAndHelp() {
        shop.login();
        PlateUtil.skip("app/page/bargain/1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), intent.getComponent().getClassName());
        FragmentContainerActivity page = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.baseContentLayout);
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View row = list.getLayoutManager().findViewByPosition(2);
        System.out.println(((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.price)).getText());
        row.findViewById(R.id.button).performClick();
        Wait.until(() -> shop.server().state().bargainActs.size() == 1);
        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Wait.until(() -> (detailIntent != null));
        Map<String, Object> act = shop.server().state().bargainActs.get(0);
        double before = (double) act.get("now");
        System.out.println("ACT " + act);

        State.User helper = new State.User();
        helper.uid = "20009";
        helper.nickname = "helper";
        helper.mobile = "13900000009";
        shop.server().state().users.add(helper);
        com.blankj.utilcode.util.SPUtils.getInstance().put("apptoken", shop.server().state().login(helper));
        BargainDetailActivity detail = Robolectric.buildActivity(BargainDetailActivity.class, detailIntent).setup().get();
        TextView cut = detail.findViewById(R.id.btnCut);
        Wait.until(() -> cut.getVisibility() == View.VISIBLE);
        System.out.println("CUT " + cut.getText() + " buy " + detail.findViewById(R.id.btnBuy).getVisibility());
        cut.performClick();
        Wait.until(() -> ((List<?>) act.get("helpers")).size() == 2);
        System.out.println("ACT " + act);
        RecyclerView joins = detail.findViewById(R.id.recyclerView);
        Wait.until(() -> joins.getAdapter().getItemCount() == 2);
    }
}
