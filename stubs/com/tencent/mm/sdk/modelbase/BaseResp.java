// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk, not served by any registry):
// a response from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
}
