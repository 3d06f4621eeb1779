/*
 * Checks how a BasePresenter.ResultCallback turns a server reply into calls on its callbacks and
 * its view. The first test runs the real main screen against ShopRule's server with an unknown
 * token, then follows the login screen it opens. The other tests skip the network: they build
 * BaseModel replies by hand and pass them to onNext. A recording IBaseView captures each toast, so
 * a test can tell whether the user was shown a failure.
 */
package com.mireno.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** How every N request reads the server's reply (BasePresenter.ResultCallback over BaseModel). */
@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** A stale session: the server answers 10001, the app forgets the token and opens the login page. */
    @Test
    public void sessionGoneClearsTheTokenAndOpensLogin() {
        // The token is stored before MainActivity is built, so the first authenticated request in
        // its start chain already carries a session the server does not know.
        SPUtils.getInstance().put("apptoken", "no-such-session");
        Robolectric.buildActivity(MainActivity.class).setup();
        shop.settle();
        // the start chain (update check, daily popup) sends the level coupons once the popup is closed
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Closing every shown dialog lets the start chain reach the level-coupon request,
            // which meets the stale session; if the dialogs stay open, the token is never cleared
            // and no login page opens.
            dialog.dismiss();
        }
        shop.settle();

        assertEquals("", SPUtils.getInstance().getString("apptoken"));
        Intent login = null;
        // This drains every activity started so far and keeps the last WebActivity among them, so
        // other screens the start chain opens do not matter. If no WebActivity was started, login
        // stays null and the assertion below fails with a NullPointerException.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (WebActivity.class.getName().equals(next.getComponent().getClassName())) {
                login = next;
            }
        }
        assertTrue(login.getStringExtra("url").startsWith(Constant.H5.LOGIN));
    }

    /**
     * Only showToast(String) records anything. The assertions on toasts below therefore count the
     * failures that were shown to the user and nothing else.
     */
    private static class View implements IBaseView {
        final List<String> toasts = new ArrayList<>();

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showToast(int resId) {
        }

        @Override
        public void showToast(String content) {
            toasts.add(content);
        }

        @Override
        public boolean isEmpty(String content) {
            return content == null || content.trim().isEmpty();
        }

        @Override
        public boolean isListEmpty(List<?> list) {
            return list == null || list.isEmpty();
        }
    }

    /**
     * This sets the four reply fields directly, as a decoded server answer would carry them, so a
     * test can pick each case of the callback.
     */
    private static <T> BaseModel<T> reply(boolean ok, T result, String message, String errorCode) {
        BaseModel<T> model = new BaseModel<>();
        model.setOk(ok);
        model.setResult(result);
        model.setMessage(message);
        model.setErrorCode(errorCode);
        return model;
    }

    @Test
    public void anEmptyResultIsReadFromTheMessage() {
        View view = new View();
        List<String> results = new ArrayList<>();
        BasePresenter<View> presenter = new BasePresenter<>(view);
        // The reply has ok true and a null result, and onResult still receives a value: the
        // message text, here 开启通知成功.
        presenter.new ResultCallback<String>() {
            @Override
            protected void onResult(String data) {
                results.add(data);
            }
        }.onNext(reply(true, null, "开启通知成功", ""));

        assertEquals(1, results.size());
        assertEquals("开启通知成功", results.get(0));
    }

    @Test
    public void aFailureReachesOnServerErrorAndIsShownOnlyWithACode() {
        View view = new View();
        List<String> errors = new ArrayList<>();
        BasePresenter<View> presenter = new BasePresenter<>(view);
        // onResult throws, so any failure wrongly routed to it fails the test instead of passing
        // silently.
        BasePresenter<View>.ResultCallback<String> callback = presenter.new ResultCallback<String>() {
            @Override
            protected void onResult(String data) {
                throw new AssertionError("no result on a failure");
            }

            @Override
            protected void onServerError(String message) {
                errors.add(message);
            }
        };

        // With an empty error code the message still reaches onServerError, but no toast is shown.
        callback.onNext(reply(false, null, "库存不足", ""));
        assertEquals("库存不足", errors.get(0));
        assertTrue(view.toasts.isEmpty());

        // With error code 20003 the message goes to onServerError and is also toasted, so toasts
        // gains its first entry.
        callback.onNext(reply(false, null, "优惠券已过期", "20003"));
        assertEquals("优惠券已过期", errors.get(1));
        assertEquals("优惠券已过期", view.toasts.get(0));
    }
}
