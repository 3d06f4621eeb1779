/*
 * Walks the target's class and each superclass up to Object. Every field annotated with a nonzero
 * id is set by reflection to root.findViewById of that id.
 */
package com.mireno.util;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the fields marked with {@link ViewInject} with the views of those ids under root.
 */
public class ViewInjector {

    public static void inject(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null || inject.value() == 0) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, root.findViewById(inject.value()));
                } catch (Exception e) {
                    // A reflective failure, such as a field whose type does not accept the view
                    // found, is raised as an unchecked error that names the field.
                    throw new IllegalStateException("cannot inject " + field.getName(), e);
                }
            }
        }
    }
}
