/*
 * Part of the stand-in for the shop's server (see ShopServer): what is not an API envelope. The H5
 * pages the app opens (plain HTML; the login page hands its token to the app's JS bridge), images
 * as placeholder PNGs made in code (or the bytes uploaded under that key), the Aliyun OSS upload
 * and STS credential stand-ins, the mini-program QR image and the stats beacon.
 */
package shopserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Web {
    private Web() {
    }

    /** Paths under which the OSS stand-in hands out STS credentials (Constant.AliOss.STS_SERVER_URL). */
    static final String STS_PATH = "/oss/sts";

    static void register(ShopServer s) {
        s.raw(STS_PATH, r -> ShopServer.json(sts()));
        s.raw("/api/wx/getBgQrcodeByteArray", r -> png("qrcode/" + r.s("scene", "") + r.s("page", ""), 300, 300));
        s.raw("/logs.app", r -> ShopServer.Reply.text(200, "text/plain", "1"));
    }

    /** Prefix handlers: /img/…, /h5/…, and PUT uploads of the OSS stand-in. */
    static ShopServer.Handler fallback(String path, String method) {
        if (path.startsWith("/img/")) {
            return Web::image;
        }
        if (path.startsWith("/h5/")) {
            return Web::page;
        }
        if ("PUT".equals(method)) {
            return Web::upload;
        }
        return null;
    }

    // ---------------- images ----------------

    /** Strips the size hints the app adds (--w_N_h_M, _m1/_m2) so every size maps to one image. */
    static String imageKey(String path) {
        String k = path.startsWith("/img/") ? path.substring(5) : path.substring(1);
        return k.replaceAll("--w_\\d+_h_\\d+", "").replaceAll("_m[12](?=\\.[A-Za-z]+$)", "");
    }

    private static Object image(Req r) {
        String key = imageKey(r.path);
        byte[] up = r.st.uploads.get(key);
        if (up != null) {
            return new ShopServer.Reply(200, "image/jpeg", up);
        }
        boolean wide = key.contains("banner") || key.contains("plate") || key.contains("theme");
        return png(key, wide ? 750 : 300, wide ? 320 : 300);
    }

    /** A solid-colour PNG whose colour follows from the key, so different images look different. */
    static ShopServer.Reply png(String key, int w, int h) {
        int hash = key.hashCode();
        int red = 80 + (hash & 0x7f), green = 80 + (hash >> 8 & 0x7f), blue = 80 + (hash >> 16 & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                boolean edge = x < 4 || y < 4 || x >= w - 4 || y >= h - 4;
                raw[p++] = (byte) (edge ? red / 2 : red);
                raw[p++] = (byte) (edge ? green / 2 : green);
                raw[p++] = (byte) (edge ? blue / 2 : blue);
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) {
            z.write(buf, 0, def.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        put32(ihdr, 0, w);
        put32(ihdr, 4, h);
        ihdr[8] = 8;
        ihdr[9] = 2;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return new ShopServer.Reply(200, "image/png", out.toByteArray());
    }

    private static void put32(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        put32(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        put32(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    // ---------------- Aliyun OSS stand-in ----------------

    /** PUT /<bucket>/<key>: keeps the bytes, served again at /img/<key> (and /img/<bucket>/<key>). */
    private static Object upload(Req r) {
        String full = r.path.substring(1);
        r.st.uploads.put(full, r.body);
        int slash = full.indexOf('/');
        if (slash > 0) {
            r.st.uploads.put(full.substring(slash + 1), r.body);
        }
        ShopServer.log("upload " + full + " (" + r.body.length + " bytes)");
        ShopServer.Reply reply = new ShopServer.Reply(200, null, new byte[0]);
        reply.headers.put("ETag", "\"" + State.md5(new String(r.body, StandardCharsets.ISO_8859_1)) + "\"");
        reply.headers.put("x-oss-request-id", r.st.nextId("req"));
        reply.headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(r.body)));
        return reply;
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all bits set before and after). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    private static Map<String, Object> sts() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", 200);
        m.put("AccessKeyId", "STS.standin");
        m.put("AccessKeySecret", "standin");
        m.put("SecurityToken", "standin");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        m.put("Expiration", f.format(new java.util.Date(System.currentTimeMillis() + 3600_000L)));
        return m;
    }

    // ---------------- H5 pages ----------------

    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("agreement", new String[]{"用户协议", "欢迎使用本商城。注册或登录即表示您同意按本协议使用商城的商品浏览、下单、支付与售后服务。"});
        PAGES.put("user_statement", new String[]{"用户声明", "您在商城中发布的内容由您自行负责，请勿发布违法或侵权内容。"});
        PAGES.put("privacy", new String[]{"隐私政策", "我们仅为完成订单、配送与售后而收集您的手机号、收货地址等必要信息，不会向第三方出售。"});
        PAGES.put("return_agreement", new String[]{"退换货须知", "商品签收后七天内，未经穿着、吊牌完好的商品可申请退换货。"});
    }

    private static Object page(Req r) {
        String name = r.path.substring(4).replaceAll("\\.html?$", "");
        if (name.equals("login")) {
            return ShopServer.Reply.text(200, "text/html", LOGIN);
        }
        String[] p = PAGES.getOrDefault(name, new String[]{name, "页面内容"});
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + p[0] + "</title></head><body>"
                + "<h2>" + p[0] + "</h2><p>" + p[1] + "</p></body></html>";
        return ShopServer.Reply.text(200, "text/html", html);
    }

    /** Posts the phone and password to the login path (relative to this page) and hands the token on. */
    private static final String LOGIN = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>登录</title></head>"
            + "<body><h2>登录</h2>"
            + "<p><input id=\"phone\" type=\"tel\" placeholder=\"手机号\"></p>"
            + "<p><input id=\"password\" type=\"password\" placeholder=\"密码\"></p>"
            + "<p><button id=\"login\" onclick=\"login()\">登录</button></p>"
            + "<p><a href=\"agreement.html\">用户协议</a> <a href=\"privacy.html\">隐私政策</a></p>"
            + "<p id=\"msg\"></p>"
            + "<script>"
            + "function login(){"
            + "var x=new XMLHttpRequest();x.open('POST','../api/app/dalbelix/loginByPassword',true);"
            + "x.setRequestHeader('Content-Type','application/json');"
            + "x.onload=function(){var r=JSON.parse(x.responseText);"
            + "if(r.ok&&r.result){document.getElementById('msg').innerText='ok';"
            + "if(window.app&&window.app.saveToken){window.app.saveToken(r.result.token);}}"
            + "else{document.getElementById('msg').innerText=r.message;}};"
            + "x.send(JSON.stringify({appId:'2',userId:document.getElementById('phone').value,"
            + "password:document.getElementById('password').value}));}"
            + "</script></body></html>";
}
