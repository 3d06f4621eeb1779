/*
 * Part of the stand-in for the shop's server (see ShopServer): N's cart calls, one cart per user.
 */
package shopserver;

final class NApiCart {
    private NApiCart() {
    }

    static void register(ShopServer s) {
        s.n("cart/getCartGoodsNum", r -> {
            State.User u = r.user();
            return u == null ? 0 : count(u);
        });
    }

    /** Pieces in the cart (buy-now lines and gifts left out). */
    static int count(State.User u) {
        int n = 0;
        for (State.CartItem c : u.cart) {
            n += c.isBuyNow == 0 && !c.gift ? c.count : 0;
        }
        return n;
    }
}
