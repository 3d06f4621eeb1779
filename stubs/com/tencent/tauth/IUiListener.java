// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served by any registry):
// the outcome of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
