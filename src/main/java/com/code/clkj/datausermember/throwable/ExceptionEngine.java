/*
 * Turns a failed network call's Throwable into an ApiException with a user-facing hint. The checks
 * run in order: HTTP status error, socket timeout, connection or host lookup failure, JSON parse
 * error, and finally a generic fallback. The original throwable is kept as the cause.
 */
package com.code.clkj.datausermember.throwable;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit.HttpException;

/**
 * 把网络请求的异常转换成给用户看的提示
 */
public class ExceptionEngine {

    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The status code is appended, so a 500 response gives a message ending in （500）.
            return new ApiException(e, "服务器错误（" + ((HttpException) e).code() + "）");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, "连接超时，请稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException) {
            return new ApiException(e, "数据解析错误");
        }
        return new ApiException(e, "未知错误");
    }

    public static class ApiException extends Exception {
        /**
         * 给用户看的提示
         */
        public String message;

        public ApiException(Throwable cause, String message) {
            super(message, cause);
            // Also stored in a public field, so callers such as TempListPager read .message
            // directly instead of calling getMessage().
            this.message = message;
        }
    }
}
