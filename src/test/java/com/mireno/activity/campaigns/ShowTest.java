package com.mireno.activity.campaigns;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.CustomerShowActivity;
import com.mireno.activity.ui.fragment.CustomerBrandFragment;
import com.mireno.activity.ui.fragment.CustomerShowFragment;

import com.mireno.activity.ui.activity.ImageTextDetailActivity;
import org.junit.Rule;
import shopserver.State;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J61 buyer show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShowTest {
    @Rule
    public ShopRule shop = new ShopRule();

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof RecyclerView) System.out.println("DUMP " + ind + "  items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void browse() throws Exception {
        State.User me = shop.login();
        CustomerShowActivity show = Robolectric.buildActivity(CustomerShowActivity.class).setup().get();
        show.findViewById(R.id.ll_disc).performClick();
        RecyclerView feed = show.findViewById(R.id.recyclerview_show);
        Wait.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 3 && feed.getChildCount() > 0);
        dump(show.getWindow().getDecorView(), "");
        View card = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            if ("秋季穿搭".contentEquals(((TextView) feed.getChildAt(i).findViewById(R.id.name)).getText())) card = feed.getChildAt(i);
        }
        card.findViewById(R.id.item_view).performClick();
        Intent intent = shadowOf(show).getNextStartedActivity();
        System.out.println("NEXT " + intent + " " + intent.getExtras());
        ImageTextDetailActivity detail = Robolectric.buildActivity(ImageTextDetailActivity.class, intent).setup().get();
        TextView likes = detail.findViewById(R.id.tv_user_num);
        Wait.until(() -> likes.getText().length() > 0);
        dump(detail.getWindow().getDecorView(), "");
        detail.findViewById(R.id.fl_zan).performClick();
        Wait.until(() -> likes.getText().toString().startsWith("2"));
        System.out.println("LIKES " + shop.server().state().materials.get(0).get("likes"));
    }
}
