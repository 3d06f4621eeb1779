/*
 * Part of the stand-in for the shop's server (see ShopServer): its whole state in memory. The
 * catalogue, content and the registered user come from seed.json (beside this file); carts, orders,
 * sessions, codes and the rest grow from the requests. Other layers' handlers (MApi*, OApi*) read
 * and change the same objects.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class State {

    // ---------------- catalogue (seed) ----------------

    public static class Category {
        public int id;
        public int parentId;
        public String name;
        public String icon;
        public String ad;

        public int level(State st) {
            Category p = st.category(parentId);
            return p == null ? 1 : p.level(st) + 1;
        }
    }

    public static class Brand {
        public String code;
        public String name;
        public String logo;
        public String desc;
    }

    public static class Color {
        public String code;
        public String name;
    }

    public static class Product {
        public String code;
        public String name;
        public String brand;
        public int cat;
        public double price;
        public double market;
        public List<Color> colors = new ArrayList<>();
        public List<String> sizes = new ArrayList<>();
        /** Stock of each SKU unless listed in soldOut ("colorCode_size"). */
        public int stock;
        public List<String> soldOut = new ArrayList<>();
        public int sales;
        public String date;
        public List<String> tags = new ArrayList<>();
        public String intlCode;
        public String salePoint;
        public String templateId = "T1";
        public boolean onSale = true;
        /** Live stock per SKU, built from the seed. */
        public transient Map<String, Integer> skus;

        public static String sku(String product, String color, String size) {
            return product + color + size;
        }

        public int stockOf(String color, String size) {
            Integer n = skus.get(color + "_" + size);
            return n == null ? 0 : n;
        }

        public int totalStock() {
            int n = 0;
            for (int v : skus.values()) {
                n += v;
            }
            return n;
        }

        /** The stock of a colour in every size or in one, or of a size in every colour (null: any). */
        public int stock(String color, String size) {
            int n = 0;
            for (Color c : colors) {
                for (String s : sizes) {
                    if ((color == null || color.equals(c.code)) && (size == null || size.equals(s))) {
                        n += stockOf(c.code, s);
                    }
                }
            }
            return n;
        }

        public String image(String color) {
            return "/img/goods/" + code + "_" + (color == null ? colors.get(0).code : color) + ".jpg";
        }

        public Color color(String codeOrName) {
            for (Color c : colors) {
                if (c.code.equals(codeOrName) || c.name.equals(codeOrName)) {
                    return c;
                }
            }
            return null;
        }
    }

    public static class Region {
        public String code;
        public String name;
        public List<Region> children = new ArrayList<>();
    }

    public static class Freight {
        public double fee;
        public double freeOver;
        /** Province name -> fee where it differs. */
        public Map<String, Double> provinces = new HashMap<>();
    }

    /** A card the shop hands out: type 1 coupon, 2 red packet, 3 free-shipping card. */
    public static class CardTpl {
        public String cardLn;
        public int type;
        public String name;
        public double money;
        public double limit;
        public int days;
        public String rangeText;
        /** Given by sendCardByLevel to users of at least this level (0: not a level gift). */
        public int level;
    }

    public static class Article {
        public String id;
        public String title;
        public String content;
    }

    // ---------------- users and what they own (seed + runtime) ----------------

    public static class User {
        public String uid;
        public String mobile;
        /** Plain text in the seed; the app sends MD5 (upper-case hex), both are accepted. */
        public String password;
        public String nickname;
        public int sex;
        public String birthday = "";
        public String avatar;
        public int level = 1;
        public int points;
        public int rankPoints;
        public double coins;
        public double frozenCoins;
        public String coinPwd = "";
        public String realName;
        public String idCard;
        public String deviceToken;
        public long regTime = System.currentTimeMillis();
        public boolean noticeRewarded;
        public String levelCardsDay;
        public Set<String> signDays = new LinkedHashSet<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
        public List<CartItem> cart = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Fav> favourites = new ArrayList<>();
        public List<Visit> history = new ArrayList<>();
        public List<PointsLog> pointsLog = new ArrayList<>();
        public List<Map<String, Object>> feedback = new ArrayList<>();
        public List<String> vipCards = new ArrayList<>();
        /** Cart-level choices: chosen promotion gifts, coupons per cart line, packages at checkout. */
        public List<String> usedPackages = new ArrayList<>();
        public String usedFree;

        public boolean passwordMatches(String given) {
            return given != null && (given.equals(password) || given.equalsIgnoreCase(md5(password)));
        }

        public Address address(String id) {
            for (Address a : addresses) {
                if (a.addressId.equals(id)) {
                    return a;
                }
            }
            return null;
        }

        public Address defaultAddress() {
            for (Address a : addresses) {
                if (a.isdefault) {
                    return a;
                }
            }
            return addresses.isEmpty() ? null : addresses.get(0);
        }

        public Order order(String sn) {
            for (Order o : orders) {
                if (o.orderSn.equals(sn)) {
                    return o;
                }
            }
            throw new ShopServer.Fail("订单不存在");
        }

        public Card card(String cardNo) {
            for (Card c : cards) {
                if (c.cardNo.equals(cardNo)) {
                    return c;
                }
            }
            return null;
        }

        public void addPoints(int n, String desc) {
            points += n;
            PointsLog l = new PointsLog();
            l.points = n;
            l.desc = desc;
            l.time = now();
            pointsLog.add(0, l);
        }
    }

    public static class Address {
        public String addressId;
        public String consignee;
        public String mobile;
        public String provinceCode;
        public String provinceName;
        public String cityCode;
        public String cityName;
        public String districtCode;
        public String districtName;
        public String address;
        public String zipcode = "";
        public boolean isdefault;
    }

    /** A card a user holds: status 0 usable, 1 used, 2 expired. */
    public static class Card {
        public String cardNo;
        public String cardLn;
        /** 1 coupon (money off), 2 red packet, 3 free-shipping card, 4 discount coupon (tenths of the market price, on a cart line). */
        public int type;
        public String name;
        public double money;
        public double limit;
        public String rangeText;
        public long effect;
        public long expire;
        public int status;
        public String usedOrder;
    }

    public static class CartItem {
        public String cartItemId;
        public String productCode;
        public String color;
        public String size;
        public int count;
        public boolean checked = true;
        public int isBuyNow;
        public int productType;
        public String extensionId;
        /** A gift added to meet a promotion (price 0). */
        public boolean gift;
        public List<String> coupons = new ArrayList<>();
        public long added = System.currentTimeMillis();
    }

    public static class OrderItem {
        public String oid;
        public String productCode;
        public String name;
        public String brandName;
        public String colorCode;
        public String colorName;
        public String size;
        public double price;
        public double market;
        public int num;
        public boolean gift;
        /** 0 none, 1 money-back asked, 2 goods-back asked, 3 done, 4 cancelled. */
        public int refundStatus;
        public boolean commented;
    }

    public static class Order {
        public String orderSn;
        public String uid;
        /** 1 awaiting payment, 2 paid (to ship), 3 shipped, 4 done, 5 cancelled. */
        public int status;
        public boolean deleted;
        public String kind = "normal";
        public long created;
        public long paidTime;
        public String payType = "";
        public List<OrderItem> items = new ArrayList<>();
        public Address address;
        public double goodsAmount;
        public double freight;
        public double couponFee;
        public double redPacketFee;
        /** How a closed order closed, in the order screens' codes: 4 the buyer cancelled it, 1 it closed otherwise. */
        public int closeType = 1;
        public double coinFee;
        public int pointsUsed;
        public double pointsFee;
        public double total;
        public List<String> cards = new ArrayList<>();
        public String invoiceTitle = "";
        public String expressCompany = "顺丰速运";
        public String expressNo = "";
        public List<Returns> returns = new ArrayList<>();
        public List<Map<String, Object>> priceProtections = new ArrayList<>();

        public OrderItem item(String oid) {
            for (OrderItem i : items) {
                if (i.oid.equals(oid)) {
                    return i;
                }
            }
            return items.isEmpty() ? null : items.get(0);
        }
    }

    public static class Returns {
        public String returnSn;
        public String orderSn;
        public String oid;
        /** 1 money back, 2 goods back. */
        public int type;
        public String reason;
        public String desc;
        public String imageUrl;
        public int qty;
        public double amount;
        /** 1 applied, 2 agreed (send goods back), 3 goods sent, 4 refunded, 5 cancelled. */
        public int status = 1;
        public long created;
        public String expressCompany;
        public String invoiceNo;
    }

    public static class Fav {
        public int collectId;
        public String productCode;
        public int type = 1;
        public long time;
    }

    public static class Visit {
        public int id;
        public String productCode;
        public long time;
    }

    public static class PointsLog {
        public int points;
        public String desc;
        public String time;
    }

    // ---------------- the seed's lists and runtime maps ----------------

    public String channelCode;
    public List<Category> categories = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    public Map<String, Freight> freight = new HashMap<>();
    public List<CardTpl> cardTemplates = new ArrayList<>();
    public Map<String, JsonElement> config = new HashMap<>();
    /** CMS pages by site mark (the store home page is "app_index"). */
    public Map<String, JsonObject> sites = new HashMap<>();
    /** Theme pages by theme code. */
    public Map<String, JsonObject> themes = new HashMap<>();
    public List<String> hotWords = new ArrayList<>();
    public Map<String, Article> articles = new LinkedHashMap<>();
    public List<Article> helpArticles = new ArrayList<>();
    /** Other seeded lists by name (flash sales, bargains, invites, points mall, levels, reasons, …). */
    public Map<String, JsonElement> extra = new HashMap<>();
    public List<User> users = new ArrayList<>();
    public List<Map<String, Object>> materials = new ArrayList<>();
    public List<Map<String, Object>> comments = new ArrayList<>();
    /** Bargain activities users started: id, user, product, prices, helpers, times. */
    public List<Map<String, Object>> bargainActs = new ArrayList<>();
    /** Invite teams users started: helpId, user, activity, helpers, times. */
    public List<Map<String, Object>> teams = new ArrayList<>();

    public transient Map<String, User> tokens = new HashMap<>();
    /** Codes sent by the SMS stand-in: mobile -> last code. */
    public transient Map<String, String> smsCodes = new HashMap<>();
    /** Every message the SMS stand-in "sent", oldest first. */
    public transient List<String> smsLog = new ArrayList<>();
    /** Bytes uploaded to the OSS stand-in, by object key. */
    public transient Map<String, byte[]> uploads = new HashMap<>();
    /** Free-form per-layer state other handler files may keep (e.g. M's or O's sessions). */
    public transient Map<String, Object> bag = new HashMap<>();
    /** Paid orders ship, and returns move on, this long after their last step (tests may set 0). */
    public transient long autoMillis = Long.getLong("shopserver.autoMillis", 60_000L);
    public transient ShopServer server;
    public transient Random random = new Random(7);
    public transient int seq = 1000;

    static State load(ShopServer server) {
        State st = ShopServer.GSON.fromJson(seedText("seed.json",
                System.getProperty("shopserver.seed", "stubs/server/shopserver/seed.json")), State.class);
        st.server = server;
        st.tokens = new HashMap<>();
        st.smsCodes = new HashMap<>();
        st.smsLog = new ArrayList<>();
        st.uploads = new HashMap<>();
        st.bag = new HashMap<>();
        st.random = new Random(7);
        st.seq = 1000;
        st.autoMillis = Long.getLong("shopserver.autoMillis", 60_000L);
        for (Product p : st.products) {
            p.skus = new LinkedHashMap<>();
            for (Color c : p.colors) {
                for (String s : p.sizes) {
                    String k = c.code + "_" + s;
                    p.skus.put(k, p.soldOut.contains(k) ? 0 : p.stock);
                }
            }
        }
        for (User u : st.users) {
            // a seed card was given the day before the start and lasts its template's days
            for (Card c : u.cards) {
                if (c.effect == 0) {
                    c.effect = System.currentTimeMillis() - 86400000L;
                }
                if (c.expire == 0) {
                    c.expire = c.effect + Math.max(1, st.cardTpl(c.cardLn).days) * 86400000L;
                }
            }
        }
        return st;
    }

    /**
     * A seed file beside this one (seed.json, seed-o.json, m-offers.json) by its name: from the class
     * path, else from path (relative to the project folder) or from beside the compiled classes.
     */
    static String seedText(String name, String path) {
        try (InputStream in = State.class.getResourceAsStream(name)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception ignored) {
            // fall through to the file system
        }
        List<File> tries = new ArrayList<>();
        tries.add(new File(path));
        try {
            File classes = new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            tries.add(new File(classes, "../../stubs/server/shopserver/" + name));
        } catch (Exception ignored) {
            // no code source
        }
        for (File f : tries) {
            if (f.isFile()) {
                try {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                } catch (Exception ignored) {
                    // try the next
                }
            }
        }
        throw new IllegalStateException(name + " not found (run from the project folder)");
    }

    // ---------------- look-ups and helpers ----------------

    public Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Brand brand(String code) {
        for (Brand b : brands) {
            if (b.code.equals(code) || b.name.equals(code)) {
                return b;
            }
        }
        return null;
    }

    public String brandName(Product p) {
        Brand b = brand(p.brand);
        return b == null ? "" : b.name;
    }

    public Product product(String code) {
        if (code == null) {
            return null;
        }
        for (Product p : products) {
            if (p.code.equals(code) || code.startsWith(p.code) && code.length() > p.code.length()
                    && skuOf(p, code) != null) {
                return p;
            }
        }
        return null;
    }

    public Product needProduct(String code) {
        Product p = product(code);
        if (p == null) {
            throw new ShopServer.Fail("商品不存在");
        }
        return p;
    }

    /** The SKU code of a product's colour and size; skuOf() turns it back into {colour, size}. */
    public String[] skuOf(Product p, String sku) {
        for (Color c : p.colors) {
            for (String s : p.sizes) {
                if (Product.sku(p.code, c.code, s).equals(sku)) {
                    return new String[]{c.code, s};
                }
            }
        }
        return null;
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.uid.equals(id) || u.mobile.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** Every category id under (and including) the given one. */
    public Set<Integer> subtree(int id) {
        Set<Integer> out = new LinkedHashSet<>();
        out.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Category c : categories) {
                if (out.contains(c.parentId) && out.add(c.id)) {
                    grew = true;
                }
            }
        }
        return out;
    }

    public Region region(String code) {
        List<Region> all = new ArrayList<>(regions);
        for (int i = 0; i < all.size(); i++) {
            Region r = all.get(i);
            if (r.code.equals(code) || r.name.equals(code)) {
                return r;
            }
            all.addAll(r.children);
        }
        return null;
    }

    /** Freight for an amount sent to a province under a template. */
    public double freightFee(String templateId, String province, double amount) {
        Freight f = freight.get(templateId == null || !freight.containsKey(templateId) ? "T1" : templateId);
        if (f == null) {
            return 0;
        }
        double fee = f.fee;
        if (province != null) {
            for (Map.Entry<String, Double> e : f.provinces.entrySet()) {
                if (province.startsWith(e.getKey()) || e.getKey().startsWith(province)) {
                    fee = e.getValue();
                }
            }
        }
        return f.freeOver > 0 && amount >= f.freeOver ? 0 : fee;
    }

    /** Logs in: a new session token for the user. */
    public String login(User u) {
        String t = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (++seq);
        tokens.put(t, u);
        return t;
    }

    /** The SMS gateway stand-in: makes a 6-digit code, keeps it and writes it to the log. */
    public String sendSms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        String line = "SMS to " + mobile + " (" + purpose + "): code " + code;
        smsLog.add(line);
        ShopServer.log(line);
        return code;
    }

    /** Checks (and uses up) a code sent to a mobile. */
    public void checkSms(String mobile, String code) {
        peekSms(mobile, code);
        smsCodes.remove(mobile);
    }

    /** Checks a code sent to a mobile and keeps it for the step that follows (e.g. the new password). */
    public void peekSms(String mobile, String code) {
        String kept = mobile == null ? null : smsCodes.get(mobile);
        if (kept == null || !kept.equals(code)) {
            throw new ShopServer.Fail("验证码错误");
        }
    }

    public String nextId(String prefix) {
        return prefix + (++seq);
    }

    public User newUser(String mobile) {
        User u = new User();
        u.uid = String.valueOf(10000 + users.size() + 1 + seq++);
        u.mobile = mobile;
        u.password = "";
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        users.add(u);
        return u;
    }

    /** Hands a card of a template to a user. */
    public Card giveCard(User u, CardTpl t) {
        Card c = new Card();
        c.cardNo = nextId("C");
        c.cardLn = t.cardLn;
        c.type = t.type;
        c.name = t.name;
        c.money = t.money;
        c.limit = t.limit;
        c.rangeText = t.rangeText;
        c.effect = System.currentTimeMillis();
        c.expire = c.effect + Math.max(1, t.days) * 86400000L;
        u.cards.add(c);
        return c;
    }

    public CardTpl cardTpl(String cardLn) {
        for (CardTpl t : cardTemplates) {
            if (t.cardLn.equals(cardLn)) {
                return t;
            }
        }
        return null;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String now() {
        return fmt(System.currentTimeMillis());
    }

    public static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
