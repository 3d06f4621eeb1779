package com.mireno.activity.testsupport;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.UserCenter;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import shopserver.State;

/**
 * The stand-in shop server for a Robolectric test: started once on a free loopback port, reset to
 * its seed before each test, and the app pointed at it (the setting BG.SERVER.URL and the static
 * fields that hold the address). {@code login()} signs the seeded user in.
 *
 * <pre>
 * &#64;Rule public ShopRule shop = new ShopRule();
 * </pre>
 */
public class ShopRule extends ExternalResource {
    private static ShopServer server;

    @Override
    protected void before() {
        server().reset();
        point(server.url());
        UserCenter.clearCache();
    }

    /** The running server (its state() is what the app changed). */
    public static ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        return server;
    }

    /** The server's address, e.g. "http://127.0.0.1:41234/". */
    public String url() {
        return server.url();
    }

    /** Signs the seeded user in: the session token is saved where HttpConfig reads it. */
    public State.User login() {
        State.User user = server.state().users.get(0);
        SPUtils.getInstance().put("apptoken", server.state().login(user));
        return user;
    }

    /**
     * Points the app at a server: the setting that BGApplication.configInit copied, M's domain
     * fields, and N's Constant addresses (all derived from the server the way Constant derives
     * them).
     */
    public static void point(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE).edit()
                .putString("BG.SERVER.URL", url)
                .putString("STORE.SERVER.URL", url)
                .commit();
        com.talnetra.bg.service.util.Constant.SERVER_DOMAIN = url;
        com.talnetra.bg.service.util.Constant.STORE_SERVER_DOMAIN = url;
        Constant.Http.BASE_URL = url + "api/";
        Constant.Http.SHARE_URL = url + "h5/goods/";
        Constant.Http.IMG_URL = url + "img";
        Constant.H5.LOGIN = url + "h5/login.html";
        Constant.H5.RETURN_AGREEMENT = url + "h5/return_agreement.html";
        Constant.H5.AGREEMENT = url + "h5/agreement.html";
        Constant.H5.USER_STATEMENT = url + "h5/user_statement.html";
        Constant.H5.PRIVACY = url + "h5/privacy.html";
        Constant.AliOss.STS_SERVER_URL = url + "oss/sts";
    }
}
