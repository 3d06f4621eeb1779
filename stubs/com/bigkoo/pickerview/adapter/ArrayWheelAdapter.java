// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// a wheel of the items of a list, each shown by its toString().
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    /** The 3.x form; the wheel shows every item whatever the length says. */
    public ArrayWheelAdapter(List<T> items, int length) {
        this(items);
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
