package com.talnolin.dalbelix.util;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/** 下拉框选项: a value (e.g. a region id) shown by its label */
public class SpinnerOption {
	public String value;
	public String label;

	public SpinnerOption(String value, String label) {
		this.value = value;
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}

	/** Selects the option of the spinner whose value is the given one; none matching, the selection stays. */
	public static void setSpinnerOptionValue(Spinner spinner, String value) {
		SpinnerAdapter adapter = spinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			SpinnerOption option = (SpinnerOption) adapter.getItem(i);
			if (option.value != null && option.value.equals(value)) {
				spinner.setSelection(i, true);
				return;
			}
		}
	}
}
