// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// told which options were picked (the second and third are 0 in a one-wheel picker).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
