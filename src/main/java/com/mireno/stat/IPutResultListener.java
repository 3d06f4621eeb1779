/*
 * Callback pair, plus the two status codes that an IPutTask's excute returns to choose between
 * them.
 */
package com.mireno.stat;

public interface IPutResultListener {
    public final static int SUCCESS = 0;
    public final static int FAIL = 1;

    public void success();

    public void fail();
}
