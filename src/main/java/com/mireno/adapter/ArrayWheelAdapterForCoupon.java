package com.mireno.adapter;

/**
 * The simple Array wheel adapter
 * 
 * @param <T>
 *            the element type
 */

public class ArrayWheelAdapterForCoupon<T> implements WheelAdapter {

	// items

	private T items[];

	// length

	private int length;

	/**
	 * The default items length
	 */

	public static final int DEFAULT_LENGTH = -1;

	/**
	 * Constructor
	 * 
	 * @param items
	 *            the items
	 * @param length
	 *            the max items length
	 */

	public ArrayWheelAdapterForCoupon(T items[], int length) {

		this.items = items;

		this.length = length;

	}

	/**
	 * Constructor
	 * 
	 * @param items
	 *            the items
	 */

	public ArrayWheelAdapterForCoupon(T items[]) {

		// DEFAULT_LENGTH (-1) is stored as is and returned by getMaximumLength.
		this(items, DEFAULT_LENGTH);

	}

	public String getItem(int index) {

		// Uses toString, so a null element throws.
		return items[index].toString();

	}

	public int getItemsCount() {

		// The count is the whole array; length does not limit it.
		return items.length;

	}

	public int getMaximumLength() {

		return length;

	}

}
