/*
 * Declares a single no-argument callback, so implementers receive no position or paging data.
 */
package com.galvivel.www.modular.nav1.adapter;

//设定一个监听接口，监听滚动到底的状态
public interface BottomListener {
    void onScrollToBottom();
}
