// Stand-in for the XMPP push client's connection manager (org.elderen.client; the push client is not
// in the tree and no registry serves it): the account the push login uses.
package org.elderen.client;

import android.content.Context;

public class XmppManager {

    private final Context context;
    private String xmppUserName;
    private String xmppPassword;

    public XmppManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setUsername(String username) {
    }

    public void setPassword(String password) {
    }

    public String getXmppUserName() {
        return xmppUserName;
    }

    public void setXmppUserName(String xmppUserName) {
        this.xmppUserName = xmppUserName;
    }

    public String getXmppPassword() {
        return xmppPassword;
    }

    public void setXmppPassword(String xmppPassword) {
        this.xmppPassword = xmppPassword;
    }
}
