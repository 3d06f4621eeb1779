package com.mireno.activity.testsupport;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds (the app's requests answer on other threads). */
public final class Wait {
    private Wait() {
    }

    /** Lets the app's clock run on, for animations such as a drawer sliding open. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Lets a view's animation run as the display would: Robolectric draws no frames, so the
     * frames' scroll step (computeScroll, which moves e.g. a sliding drawer) is run here.
     */
    public static void frames(android.view.View view, long millis) {
        for (long t = 0; t < millis; t += 16) {
            pass(16);
            view.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app's clock run on, 10 ms a turn, until the condition holds (for what a screen
     * posts with a delay); fails after 10 s.
     */
    public static void passUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pass(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void until(BooleanSupplier condition) {
        until("a condition", condition);
    }

    /** Runs the main looper until the condition holds; fails, naming what it waited for, after 10 s. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
