/*
 * Compares the sort letters of two entries. Equal letters tie, an '@' on either side is ordered
 * first and a '#' last, and all other letters fall back to plain String order.
 */
package com.mireno.util.sort;

import java.util.Comparator;

/**
 * Orders entries by their letters, "@" first and "#" last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel lhs, SortModel rhs) {
        if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
            return 0;
        } else if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
            return -1;
        } else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
            return 1;
        }
        return lhs.getSortLetters().compareTo(rhs.getSortLetters());
    }
}
