/*
 * Declares the callback a list sends when an item is tapped, passing its position.
 */
package com.galvivel.www.modular.nav1.callback;

public interface QuTuCallBack {
    /**
     * 去趣图详情
     */
    void clickItem(int position);
}
