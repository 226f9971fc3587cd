/*
 * Turns a request failure into toast text. The constructor maps the throwable's type to a message,
 * reading string resources through the application context, and the show overloads display it,
 * with a fallback when it is empty.
 */
package com.valsazo.baselibrary.base.http.rxhttp;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.valsazo.baselibrary.BaseApplication;
import com.valsazo.baselibrary.R;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

import unnamed.ToastUtil;

public class ErrorInfo {
    public Throwable throwable;
    public String message;
    public String errCode;

    public ErrorInfo(Throwable th) {
        this.throwable = th;
        // Both branches handle an unresolved host; connectivity picks network_error when offline
        // and notify_no_network otherwise.
        if (th instanceof UnknownHostException) {
            if (!ExceptionHelper.isNetworkConnected(BaseApplication.getContext())) {
                message = getString(R.string.network_error);
            } else {
                message = getString(R.string.notify_no_network);
            }
        } else if (th instanceof SocketTimeoutException || th instanceof TimeoutException) {
            message = getString(R.string.time_out_please_try_again_later);
        } else if (th instanceof ConnectException) {
            message = getString(R.string.esky_service_exception);
        } else if (th instanceof HttpStatusCodeException) {
            // A 416 status gets a fixed message; any other status shows the exception's result
            // text.
            if ("416".equals(th.getLocalizedMessage())) {
                message = "请求范围不符合要求";
            } else
                message = ((HttpStatusCodeException) th).getResult();
        } else if (th instanceof JsonSyntaxException) {
            message = "数据解析失败,请稍后再试";
        } else if (th instanceof ParseException) {
            // ResponseParser throws this type with the server's errCode and message, so a failure
            // that carries no message text shows its errCode instead.
            errCode = th.getLocalizedMessage();
            message = th.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = errCode;
            }
        } else {
            message = th.getMessage();
        }
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getMessage() {
        return message;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getString(@StringRes int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public boolean show() {
        ToastUtil.showToast(TextUtils.isEmpty(message) ? throwable.getMessage() : message);
        return true;
    }

    /**
     * message wins over the argument: after a JsonSyntaxException, show("x") still shows the fixed
     * parse-failure text, and "x" appears only when message is empty.
     */
    public boolean show(String errMsg) {
        ToastUtil.showToast(!TextUtils.isEmpty(message) ? message : errMsg);
        return true;
    }


    public boolean show(int resId) {
        ToastUtil.showToast(TextUtils.isEmpty(message) ? BaseApplication.getContext().getString(resId) : message);
        return true;
    }

}
