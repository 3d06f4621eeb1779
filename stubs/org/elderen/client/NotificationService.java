// Stand-in for the XMPP push client's notification service (org.elderen.client; the push client is
// not in the tree and no registry serves it): it holds the client's login and, with no push server
// here, connects to nothing.
package org.elderen.client;

public class NotificationService {

    private final XmppManager xmppManager;

    public NotificationService(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    public XmppManager getXmppManager() {
        return xmppManager;
    }

    public void connect() {
    }

    public void disconnect() {
    }
}
