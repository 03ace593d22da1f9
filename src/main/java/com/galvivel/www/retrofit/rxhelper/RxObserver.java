/*
 * RxJava observer that forwards each emitted item to onSuccess and turns any error into a message
 * for onFail through RxException.handleException; subscription and completion are ignored.
 */
package com.galvivel.www.retrofit.rxhelper;

import com.galvivel.www.base.HZCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 处理返回的数据
 *
 */
public abstract class RxObserver<T> implements Observer<T>, HZCallBack<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        onFail(RxException.handleException(e).getMessage());
    }

    @Override
    public void onComplete() {

    }
}
