// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// told which day was picked.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
