// Stand-in for RangeSeekBar (com.jaygoo.widget, not served by any registry):
// the thumb of a RangeSeekBar, with the bubble that shows its text above it.
package com.jaygoo.widget;

public class SeekBar {

    private final RangeSeekBar owner;
    boolean visible = true;
    int indicatorBackgroundColor = 0xFF333333;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.invalidate();
    }

    public void setIndicatorBackgroundColor(int color) {
        this.indicatorBackgroundColor = color;
        owner.invalidate();
    }
}
