/*
 * Part of the stand-in for the shop's server (see ShopServer): N's content calls (help articles,
 * buyer-show materials, comments, favourites, browsing history).
 */
package shopserver;

final class NApiContent {
    private NApiContent() {
    }

    static void register(ShopServer s) {
    }
}
