/*
 * Runnable base for upload jobs: run calls the subclass's excute and reports its status code to
 * the listener.
 */
package com.mireno.stat;

public abstract class IPutTask implements Runnable {
    protected IPutResultListener mPutResult;

    public IPutTask(IPutResultListener listener) {
        mPutResult = listener;
    }

    public void run() {
        try {
            int state = excute();
            // A null listener is allowed, and a code other than SUCCESS or FAIL calls neither
            // method.
            if (mPutResult != null) {
                switch (state) {
                    case IPutResultListener.SUCCESS:
                        mPutResult.success();
                        break;
                    case IPutResultListener.FAIL:
                        mPutResult.fail();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from excute or a callback is printed and swallowed, so the listener
            // hears nothing and the executing thread carries on.
            e.printStackTrace();
        }

    }

    abstract int excute();
}
