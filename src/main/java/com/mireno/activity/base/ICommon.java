/*
 * Shared contract for toasts and emptiness checks on strings and lists.
 */
package com.mireno.activity.base;

import java.util.List;

public interface ICommon {
    void showToast(int resId);

    void showToast(String content);

    boolean isEmpty(String content);

    boolean isListEmpty(List<?> list);
}
