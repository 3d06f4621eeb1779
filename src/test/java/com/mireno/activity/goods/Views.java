package com.mireno.activity.goods;

import android.view.View;

import com.mireno.activity.testsupport.Screens;

/** Taps a screen as its user would: on a text it shows. */
final class Views {
    private Views() {
    }

    /** Taps the text, or the nearest view around it that listens for taps. */
    static void tap(View root, String text) {
        View v = Screens.withText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
