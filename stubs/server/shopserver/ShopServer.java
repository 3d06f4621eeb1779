/*
 * Stand-in for the shop's server, which can't be had: a small HTTP server on 127.0.0.1 with its
 * state in memory, seeded from seed.json beside this file. It serves N's Retrofit HttpApi under
 * /api/ (BaseModel envelope), M's Volley layer at the root (<name>.do, unifyHttp.do), O's legacy
 * layers under /MobileSrv/api/ and /BGMobileSrv/api/, H5 pages under /h5/, placeholder images
 * under /img/, and an Aliyun OSS upload/STS stand-in. It never calls out.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    /** One endpoint: computes its reply (payload, envelope map or {@link Reply}) from the request. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business failure: each layer turns it into its own error envelope. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String message) {
            this(message, "");
        }

        public Fail(String message, String code) {
            super(message);
            this.code = code;
        }
    }

    /** A finished HTTP reply (status, content type, bytes). */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply text(int status, String type, String text) {
            return new Reply(status, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A map a handler returns when it gives the whole envelope (M/O layers) rather than a payload. */
    public static class Env extends LinkedHashMap<String, Object> {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> mMethods = new HashMap<>();
    private volatile State state;
    private HttpServer http;
    private int port;

    private ShopServer() {
        state = State.load(this);
        registerRoutes();
    }

    // ---- route table: each layer's file registers its handlers with one line here ----
    // N (Retrofit, /api/): n(path, handler) in NApi*.java. M (Volley): m("<name>.do", handler) and
    // mMethod("<METHOD>", handler) for unifyHttp.do, in MApi*.java. O (legacy): o("<action>.do", handler)
    // in OApi*.java. A handler reads the request through Req (r.s/i/d/list, r.user(), r.needUser()),
    // changes r.st (State) and returns the payload (N, M: "result") or a J.env(...) of top-level fields;
    // it throws ShopServer.Fail for a business error (code "10001" = not logged in).
    private void registerRoutes() {
        Web.register(this);
        NApiStart.register(this);
        NApiUser.register(this);
        NApiGoods.register(this);
        NApiCart.register(this);
        NApiOrder.register(this);
        NApiCard.register(this);
        NApiActivity.register(this);
        NApiContent.register(this);
        OApiMessage.register(this);
        OApiStore.register(this);
        OApiTeam.register(this);
        OApiOrder.register(this);
        MApiUser.register(this);
        MApiOffers.register(this);
    }

    /** N (Retrofit HttpApi): POST /api/<path>, JSON body, reply {ok,result,message,errorCode}. */
    public void n(String path, Handler h) {
        routes.put("/api/" + path, r -> {
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object result = h.handle(r);
                env.put("ok", true);
                env.put("result", result);
                env.put("message", result == null ? "" : "success");
                env.put("errorCode", "");
            } catch (Fail f) {
                env.put("ok", false);
                env.put("result", null);
                env.put("message", f.getMessage());
                // a business error carries a code, so the app shows its message (BasePresenter)
                env.put("errorCode", f.code.isEmpty() ? "1" : f.code);
            }
            return json(env);
        });
    }

    /** M (Volley): POST /<name>.do, form body, reply {isOk:"0",msg,result}; an Env is merged in. */
    public void m(String name, Handler h) {
        routes.put("/" + name, r -> json(mReply(h, r)));
    }

    /** M: a method name that unifyHttp.do dispatches on (form field "method"). */
    public void mMethod(String method, Handler h) {
        mMethods.put(method, h);
    }

    private Map<String, Object> mReply(Handler h, Req r) throws Exception {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object result = h.handle(r);
            env.put("isOk", "0");
            env.put("msg", "");
            if (result instanceof Env) {
                env.putAll((Env) result);
            } else {
                env.put("result", result);
            }
        } catch (Fail f) {
            env.put("isOk", f.code.isEmpty() || "10001".equals(f.code) ? "1" : f.code);
            env.put("msg", f.getMessage());
        }
        return env;
    }

    /** O (legacy DataManager / org.json): POST /MobileSrv/api/<action> and /BGMobileSrv/api/<action>,
     *  reply {rsc:"1001",msg,...}; the handler returns the other top-level fields as an Env or Map. */
    public void o(String action, Handler h) {
        Handler w = r -> {
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object result = h.handle(r);
                env.put("rsc", "1001");
                env.put("msg", "");
                if (result instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) result).entrySet()) {
                        env.put(String.valueOf(e.getKey()), e.getValue());
                    }
                }
            } catch (Fail f) {
                env.put("rsc", f.code.isEmpty() ? "1002" : "10001".equals(f.code) ? "1005" : f.code);
                env.put("msg", f.getMessage());
            }
            return json(env);
        };
        routes.put("/MobileSrv/api/" + action, w);
        routes.put("/BGMobileSrv/api/" + action, w);
    }

    /** Any other path whose handler builds the whole reply. */
    public void raw(String path, Handler h) {
        routes.put(path, h);
    }

    /** The handler a path has now (a test that stands another in for a while puts this one back). */
    public Handler route(String path) {
        return routes.get(path);
    }

    static Reply json(Object o) {
        return Reply.text(200, "application/json", GSON.toJson(o));
    }

    // ---- life cycle ----

    public static ShopServer start(int port) {
        ShopServer s = new ShopServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.port = s.http.getAddress().getPort();
        log("listening on " + s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public int port() {
        return port;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    /** The in-memory state, for tests' assertions. */
    public State state() {
        return state;
    }

    /** Back to the seed: every user, cart, order and code made since start is dropped. */
    public void reset() {
        state = State.load(this);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        ShopServer s = start(port);
        State.User u = s.state.users.get(0);
        log("seeded user: mobile " + u.mobile + ", password " + u.password);
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.err.println("[shopserver] " + line);
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(this, ex);
            synchronized (r.st) {
                reply = dispatch(r);
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            reply = Reply.text(500, "text/plain", String.valueOf(e));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply dispatch(Req r) throws Exception {
        String path = r.path;
        Handler h = routes.get(path);
        if (h == null && path.endsWith("/unifyHttp.do")) {
            String method = r.s("method");
            Handler mh = method == null ? null : mMethods.get(method);
            if (mh != null) {
                return json(mReply(mh, r));
            }
        }
        if (h == null) {
            // M's paths keep working under any prefix (HOST_URL may carry one, e.g. api/checkUser.do)
            int slash = path.lastIndexOf('/');
            if (path.endsWith(".do") && slash > 0) {
                h = routes.get(path.substring(slash));
            }
        }
        if (h == null) {
            h = Web.fallback(path, r.method);
        }
        if (h == null) {
            log("no route: " + r.method + " " + path);
            return Reply.text(404, "text/plain", "no route: " + path);
        }
        Object o = h.handle(r);
        return o instanceof Reply ? (Reply) o : json(o);
    }
}
