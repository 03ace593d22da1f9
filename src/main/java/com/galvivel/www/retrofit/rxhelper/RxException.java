/*
 * Returns an ApiException as it is; any other error becomes ApiException(-1, its message), and
 * that message may be null.
 */
package com.galvivel.www.retrofit.rxhelper;

import com.galvivel.www.retrofit.exception.ApiException;

/**
 * 把请求中的异常转成提示给用户的文字
 */
public class RxException {

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(-1, e.getMessage());
    }
}
