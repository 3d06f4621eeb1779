package com.mireno.activity.util;

import com.blankj.utilcode.util.BusUtils;

import java.lang.reflect.Method;

/**
 * Names a screen's bus method to BusUtils: the tag it answers, its class, its name and its one
 * parameter's type. BusUtils learns these from its build plugin, which this build lacks; the
 * screens name theirs once, when their class loads. Instances still register with
 * BusUtils.register as before.
 */
public class BusTags {

    public static void register(String tag, Class<?> owner, String method, Class<?> param) {
        try {
            Method m = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class, String.class,
                    String.class, String.class, boolean.class, String.class, int.class);
            m.setAccessible(true);
            m.invoke(null, tag, owner.getName(), method, param == null ? "" : param.getName(),
                    param == null ? "" : "event", false, "POSTING", 0);
        } catch (Exception e) {
            throw new IllegalStateException("bus method " + owner.getName() + "." + method, e);
        }
    }
}
