/*
 * Part of the stand-in for the shop's server (see ShopServer): N's coupon, red packet, free-shipping
 * card, coin and points calls.
 */
package shopserver;

final class NApiCard {
    private NApiCard() {
    }

    static void register(ShopServer s) {
        s.n("card/dalbelix/sendCardByLevel", r -> {
            State.User u = r.needUser();
            String today = State.day(System.currentTimeMillis());
            if (today.equals(u.levelCardsDay)) {
                return false;
            }
            u.levelCardsDay = today;
            boolean sent = false;
            for (State.CardTpl t : r.st.cardTemplates) {
                boolean holds = u.cards.stream().anyMatch(c -> c.cardLn.equals(t.cardLn) && c.status == 0
                        && c.expire > System.currentTimeMillis());
                if (t.level > 0 && u.level >= t.level && !holds) {
                    r.st.giveCard(u, t);
                    sent = true;
                }
            }
            return sent;
        });
    }
}
