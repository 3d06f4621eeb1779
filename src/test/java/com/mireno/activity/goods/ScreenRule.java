package com.mireno.activity.goods;

import android.app.Activity;
import android.content.Intent;

import com.mireno.activity.testsupport.Screens;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a test opens, started as Android starts them and destroyed after the test, so that
 * the app's own activity stack (blankj's, which ActivityUtils starts screens from) holds only this
 * test's screens; the half-second guard against double taps starts afresh.
 */
public class ScreenRule extends ExternalResource {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() {
        Screens.later();
    }

    @Override
    protected void after() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen the app asked Android to start last, whichever context it used. */
    public Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = opened.size() - 1; next == null && i >= 0; i--) {
            next = shadowOf(opened.get(i).get()).getNextStartedActivity();
        }
        return next;
    }
}
