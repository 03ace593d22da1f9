/*
 * Generic envelope for API replies: a status, a message, and a payload typed by T. WebviewAty, for
 * one, checks for status 200 and non-null data before using getData.
 */
package com.galvivel.www.retrofit.data;

/**
 * 接口返回的统一结构：{"status":200,"message":"…","data":…}
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
