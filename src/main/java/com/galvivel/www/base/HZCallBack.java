/*
 * Request callback: onSuccess gets the result, onFail a message.
 */
package com.galvivel.www.base;

/**
 * 请求结果回调
 */
public interface HZCallBack<T> {

    void onSuccess(T t);

    void onFail(String msg);
}
