/*
 * A listener with one callback that receives a code and a card id.
 */
package com.mireno.activity.ui.listener;

public interface ITakeCardListener {
    void onTakeCard(String code, String cardId);
}
