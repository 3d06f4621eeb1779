package com.mireno.activity.campaigns;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.SpikeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J58 flash sale. */
@RunWith(RobolectricTestRunner.class)
public class SpikeTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void sessionsAndGoods() {
        shop.login();
        SpikeActivity spike = Robolectric.buildActivity(SpikeActivity.class).setup().get();
        RecyclerView times = spike.findViewById(R.id.spike_time_recycler_view);
        RecyclerView items = spike.findViewById(R.id.item_recycler_view);
        Wait.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        assertEquals(2, times.getAdapter().getItemCount());
        assertEquals(3, items.getAdapter().getItemCount());
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        System.out.println("children " + items.getChildCount());
        for (int i = 0; i < items.getChildCount(); i++) {
            View c = items.getChildAt(i);
            System.out.println(((TextView) c.findViewById(R.id.title)).getText() + " " + ((TextView) c.findViewById(R.id.price)).getText()+ " " + ((TextView) c.findViewById(R.id.button)).getText());
        }
    }
}
