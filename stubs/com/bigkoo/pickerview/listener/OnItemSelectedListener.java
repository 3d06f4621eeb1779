// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// told which item a 3.x WheelView stopped on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
