// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// the 3.x wheel: the same wheel under its 3.x name and listener type.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends com.contrarywind.view.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener == null ? null
                : (com.contrarywind.listener.OnItemSelectedListener) listener::onItemSelected);
    }
}
