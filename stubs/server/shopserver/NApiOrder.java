/*
 * Part of the stand-in for the shop's server (see ShopServer): N's order calls.
 */
package shopserver;

final class NApiOrder {
    private NApiOrder() {
    }

    static void register(ShopServer s) {
    }
}
