/*
 * Callbacks a view implements to receive load results: a toast message, success, an ApiException
 * error, and completion.
 */
package com.code.clkj.datausermember.base;

import com.code.clkj.datausermember.throwable.ExceptionEngine;

public interface BaseLViewI {

    /**提示信息**/
    void toast(String message);

    void onLoadDataSuccess();

    /**错误信息**/
    void onLoadDataError( ExceptionEngine.ApiException error);

    /** 加载完成**/
    void onLoadFinish();


}
