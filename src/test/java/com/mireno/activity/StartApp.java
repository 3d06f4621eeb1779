/*
 * Runs the app once as a launcher would, against the shop server that ShopRule starts. The
 * launcher activity comes from the manifest. Accepting its consent dialog starts the main screen,
 * and the main screen's bottom tabs are then selected in turn. Every action is followed by
 * shop.settle() before anything is read, and show records each screen.
 */
package com.mireno.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.view.BottomTabView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Starts the app: the launcher activity from the manifest, under the registered Application, with
 * the stand-in shop server beside it on a loopback port. Goes through the consent into the main
 * screen and each of its tabs, printing each screen's views and writing it to target/screens.
 * <pre>
 *   mvn -B -ntp test-compile exec:exec@start-app
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("shop server: " + shop.url());
        // The launcher intent is limited to the app's own package, so only its manifest entries
        // can match; with no match, get(0) throws and the run fails.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher: " + name + ", application: " + RuntimeEnvironment.getApplication().getClass().getName());

        // The class is loaded by name, hence the unchecked cast; visible() attaches the window so
        // the decor view has a laid-out tree to dump and capture.
        Activity welcome = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), launcher).setup().visible().get();
        shop.settle();
        show(welcome, "01-welcome-consent");

        // agree
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.confirm).performClick();
        shop.settle();
        // Robolectric only records the intent that the confirm click started, so the next screen
        // is built by hand from that same intent and its extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                .setup().visible().get();
        shop.settle();
        show(main, "02-main-start");
        // Dialogs still showing over the main screen are dismissed so that each later capture
        // shows the tab pages below them.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        shop.settle();

        BottomTabView tabs = main.findViewById(R.id.bottom_tab_view);
        String[] names = {"store", "goods", "theme", "cart", "me"};
        // Tab 2 is visited last because selecting it starts another screen instead of showing a
        // page; names is indexed by tab position.
        for (int i : new int[]{0, 1, 3, 4, 2}) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.select();
            shop.settle();
            if (i == 2) {
                // the theme tab has no page: it opens the theme screen with the code the server gives
                Intent theme = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                System.out.println("== theme tab opens " + theme.getComponent().getClassName()
                        + " with themeCode " + theme.getStringExtra("themeCode"));
            } else {
                // Captures are numbered in visiting order: positions 0 and 1 give 03 and 04, and
                // positions 3 and 4 skip the theme slot to give 05 and 06.
                show(main, String.format("%02d-main-%s", 3 + (i > 2 ? i - 1 : i), names[i]));
            }
        }
    }

    /**
     * Prints the activity's view tree, then the tree of every dialog still showing over it one
     * indent deeper, and saves the capture last.
     */
    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + ": " + activity.getClass().getName());
        Screens.dump(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  over it: " + dialog.getClass().getName());
                Screens.dump(dialog.getWindow().getDecorView(), "    ");
            }
        }
        Screens.capture(activity, name);
    }

    /**
     * Runs the test through JUnitCore, prints failure traces and exits 0 only if every test
     * passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println(result.getRunCount() + " run, " + result.getFailureCount() + " failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
