/*
 * Presenter base that forwards loading, toast and emptiness checks to its view and turns network
 * responses into typed results. ResultCallback is an inner Observer, so it reaches the enclosing
 * presenter's view. Subscribing shows loading, and completing or failing hides it. Each response
 * is either passed to onResult or routed to onServerError.
 */
package com.mireno.activity.base;

import android.content.Context;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.mireno.base.BGApplication;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.SPUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class BasePresenter<V extends IBaseView> implements ICommon {

    protected V view;
    protected Context context;

    public BasePresenter(V v) {
        view = v;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected void showLoading() {
        view.showLoading();
    }

    protected void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showToast(String message) {
        view.showToast(message);
    }

    @Override
    public void showToast(@StringRes int id) {
        view.showToast(id);
    }

    @Override
    public boolean isEmpty(String text) {
        return view.isEmpty(text);
    }

    @Override
    public boolean isListEmpty(List<?> list) {
        return view.isListEmpty(list);
    }

    public abstract class ResultCallback<T> implements Observer<BaseModel<T>> {

        protected ResultCallback() {
        }

        @Override
        public void onSubscribe(Disposable d) {
            BasePresenter.this.showLoading();
        }

        @Override
        public void onComplete() {
            BasePresenter.this.hideLoading();
        }

        @Override
        public void onNext(BaseModel<T> model) {
            if (model.isOk()) {
                //请求成功
                try {
                    // When the result field is null, the message text is parsed as JSON of the
                    // subclass's declared type; a parse failure goes to onServerError.
                    onResult(model.getResult() == null ? GsonUtils.<T>fromJson(model.getMessage(), resultType()) : model.getResult());
                } catch (Exception e) {
                    if (BGApplication.isDebug()) {
                        showToast(e.getMessage());
                    }
                    onServerError(e.getMessage());
                }
            } else {
                //相应业务错误
                onServerError(model.getMessage());
                // The message is toasted in debug builds or whenever the error code is non-blank.
                if (BGApplication.isDebug() || !isEmpty(model.getErrorCode()))
                    showToast(model.getMessage());


                // This code clears the stored apptoken and opens the login screen, after
                // onServerError has already run.
                if("10001".equals(model.getErrorCode())) {
                    SPUtil.putObject("apptoken","");
                    ActivityUtil.startLogin();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            BasePresenter.this.hideLoading();
            // Stream errors skip onServerError and only toast the throwable's message.
            showToast(e.getMessage());
        }

        protected abstract void onResult(T data);

        private Type resultType() {
            Class<?> c = getClass();
            // Climbs to the class that directly extends ResultCallback; for new
            // ResultCallback<User>(){} that is the anonymous class itself, and the argument read
            // is User.
            while (c.getSuperclass() != ResultCallback.class) {
                c = c.getSuperclass();
            }
            Type type = c.getGenericSuperclass();
            // A raw subclass with no type argument falls back to Object.
            return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        }

        protected void onServerError(String message) {

        }
    }
}
