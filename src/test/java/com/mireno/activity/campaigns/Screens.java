package com.mireno.activity.campaigns;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Moving through the campaign screens as a user does. */
final class Screens {
    private Screens() {
    }

    /** The screen the program asked for last, started and settled. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(ShopRule shop, Class<T> type) {
        Intent[] intent = new Intent[1];
        Wait.until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent[0]).setup().visible().get();
        shop.settle();
        return activity;
    }

    /** The child of a list whose text view {@code id} shows {@code text}. */
    static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
