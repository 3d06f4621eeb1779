/*
 * Part of the stand-in for the shop's server (see ShopServer): version O's seeded lists (messages,
 * stores, group-buy deals, from seed-o.json beside this file) and what O's requests change (read
 * and claimed messages, carts). It lives in State.bag, so reset() starts it anew.
 */
package shopserver;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OApiState {

    /** A message to a user; msgType 2 offers the card template cardLn (a red packet). */
    public static class Message {
        public String uid;
        public int pmid;
        public int pmtype;
        public int msgType;
        public String msgfrom;
        public String title;
        public String content;
        public String cardLn;
        public String date;
        public boolean read;
        public boolean claimed;
    }

    /** A store of the store finder, at lat/lon (degrees); area in square metres. */
    public static class Store {
        public String name;
        public String addr;
        public int area;
        public String telephone;
        public String businessBegin;
        public String businessEnd;
        public double lat;
        public double lon;
        public int isLarge;
    }

    public static class TeamSort {
        public int id;
        public String name;
    }

    /**
     * A group-buy deal on a catalogue product: from startHours to endHours after the server's
     * start; maxNumber is how many pieces one user may buy in it; city is the comma-separated region
     * ids of the provinces it delivers to.
     */
    public static class Team {
        public int id;
        public int sort;
        public String teamCode;
        public int teamType;
        public String goodsSn;
        public String teamName;
        public String seoKeyword;
        public double teamPrice;
        public int maxNumber;
        public int minNumber;
        public int sellNumber;
        public int ownerId;
        public double startHours;
        public double endHours;
        public String city;
        public transient long begin;
        public transient long end;
    }

    /** A line of a user's O cart; teamId is set for a group-buy line. */
    public static class Line {
        public String goodsSn;
        public String color;
        public String size;
        public int num;
        public double price;
        public Integer teamId;
    }

    public List<Message> messages = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<TeamSort> teamSorts = new ArrayList<>();
    public List<Team> teams = new ArrayList<>();
    public String teamCities;
    /** uid -> the user's O cart. */
    public transient Map<String, List<Line>> carts;
    /** uid -> the card numbers used on the next order. */
    public transient Map<String, Set<String>> packages;

    /** O's state of this server state, made from the seed on first use. */
    public static OApiState of(State st) {
        OApiState o = (OApiState) st.bag.get("o");
        if (o == null) {
            o = ShopServer.GSON.fromJson(State.seedText("seed-o.json", "stubs/server/shopserver/seed-o.json"), OApiState.class);
            long now = System.currentTimeMillis();
            for (Team t : o.teams) {
                t.begin = now + (long) (t.startHours * 3600000L);
                t.end = now + (long) (t.endHours * 3600000L);
            }
            o.carts = new HashMap<>();
            o.packages = new HashMap<>();
            st.bag.put("o", o);
        }
        return o;
    }

    public List<Line> cart(State.User u) {
        return carts.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    public Set<String> packages(State.User u) {
        return packages.computeIfAbsent(u.uid, k -> new LinkedHashSet<>());
    }

    public Team team(String id) {
        for (Team t : teams) {
            if (String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** 2 not started, 3 on, 4 ended, 5 sold out. */
    public int status(State st, Team t) {
        long now = System.currentTimeMillis();
        if (now < t.begin) {
            return 2;
        }
        if (now >= t.end) {
            return 4;
        }
        State.Product p = st.product(t.goodsSn);
        return p == null || p.totalStock() == 0 ? 5 : 3;
    }

    /** Milliseconds to the start (not started) or to the end (on). */
    public long remaining(State st, Team t) {
        long now = System.currentTimeMillis();
        return Math.max(0, (now < t.begin ? t.begin : t.end) - now);
    }

}
