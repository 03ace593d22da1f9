package com.galvivel.www.retrofit.exception;

/**
 * 服务器返回数据的时候
 * <p>
 * 返回的是一个root节点，跟节点下有status,data,message节点
 * </p>
 *
 */
public class ApiException extends RuntimeException {

    /**
     * Instantiates a new Api exception.
     *
     * @param errorCode the error code
     * @param message   the message
     */
    public ApiException(int errorCode, String message) {
        // The message is what getMessage() returns. The code is kept only in mErrorCode.
        super(message);
        this.mErrorCode = errorCode;
    }

    private int mErrorCode;

}
