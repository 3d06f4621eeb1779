/*
 * Counts errors in a flat int table where a type's ordinal picks a block of 256 slots and a code
 * picks the slot inside it, so index = (ordinal << 8) | code. The nextCount methods bump slots.
 * drainCounters gathers the native table and then the Java table into a list of d entries, and
 * resets only the Java table.
 */
package com.albetor.sdk.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ErrorStorage {

  private static final int ORDINAL_BITS = 6;

  private static final int COUNTER_SHIFT = 8;

  private static final e[] types = e.values();

  /**
   * Holds 64 << 8 = 16384 slots, one 256-slot block for each of the 64 ordinals the mask allows.
   */
  private static int[] counters = new int[(1 << ORDINAL_BITS) << COUNTER_SHIFT];

  private static int[] nativeCounters = new int[(1 << ORDINAL_BITS) << COUNTER_SHIFT];

  /**
   * Always uses slot 0 of the type's block, the same slot as code 0 in nextCountWithCode.
   */
  private static int nextCount(e type) {
    int ordinal = type.ordinal(); // must be within 2^ORDINAL_BITS range!
    int index = (ordinal & ((1 << ORDINAL_BITS) - 1)) << COUNTER_SHIFT;
    return counters[index]++;
  }

  /**
   * Keeps only the low 8 bits of code, so code 300 shares a slot with code 44. Ordinal 2 with code
   * 5 gives index 517. The value returned is the count from before the increment.
   */
  private static int nextCountWithCode(e type, int code) {
    int ordinal = type.ordinal(); // must be within 2^ORDINAL_BITS range!
    int index = ((ordinal & ((1 << ORDINAL_BITS) - 1)) << COUNTER_SHIFT)
        | (code & ((1 << COUNTER_SHIFT) - 1));
    return counters[index]++;
  }

  private static native void updateNativeCounters(int[] outCounters);

  private static void initCounters() {
  }

  /**
   * Reverses the packing for each non-zero slot, so index 517 yields types[2] and code 5. Slots
   * holding zero add no entry.
   */
  private static void appendCounters(List result, int[] counters) {
    for (int i = 0; i < counters.length; i++) {
      if (counters[i] != 0) {
        e type = types[i >> COUNTER_SHIFT];
        int code = i & ((1 << COUNTER_SHIFT) - 1);
        int count = counters[i];
        result.add(new d(Objects.requireNonNull(new ErrorStorage()), type, code, count));
      }
    }
  }


  private static void clearCounters() {
    for (int i = 0; i < counters.length; i++) {
      counters[i] = 0;
    }
  }


  private static List drainCounters() {
    final List result = new ArrayList<d>();

    // Copy native counters to nativeCounters array.
    updateNativeCounters(nativeCounters);

    // Process the native counters first.
    appendCounters(result, nativeCounters);

    // Process the "regular" Java counters.
    appendCounters(result, counters);

    // Reset Java counters.
    clearCounters();

    return result;
  }
}
