package com.mireno.activity.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mireno.activity.Constant;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseModel;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.UserBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import shopserver.State;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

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
    /** Requests under way: HttpManager subscribes them on RxJava's io scheduler, counted here. */
    private static final AtomicInteger running = new AtomicInteger();
    private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "shop-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Executor io = command -> {
        running.incrementAndGet();
        pool.execute(() -> {
            try {
                command.run();
            } finally {
                running.decrementAndGet();
            }
        });
    };

    @Override
    protected void before() {
        // blankj's utils keep the application and its preferences in statics: hand them this
        // test's application and start from empty preferences, as a fresh install would.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
        server().reset();
        point(server.url());
        UserCenter.clearCache();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
    }

    @Override
    protected void after() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Lets the app finish what it started: runs the main looper until no request is under way and
     * nothing is left to do now (at most ten seconds).
     */
    public void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (running.get() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (running.get() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("the app's requests did not finish in ten seconds");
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
     * Signs the seeded user in as the app's login page does: the token, then the user's info cached
     * the way the app caches it once it has the token.
     */
    public State.User signIn() {
        State.User user = login();
        HttpManager.getUserInfo(new Observer<BaseModel<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseModel<UserBean> model) {
                UserCenter.cacheUserInfo(model.getResult());
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        settle();
        if (!user.mobile.equals(UserCenter.getUserInfo().getMobile())) {
            throw new AssertionError("the user's info was not loaded");
        }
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
        Constant.AliOss.ENDPOINT = url;
    }
}
