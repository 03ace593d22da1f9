/*
 * Builds a default OptionsPickerView around the given listener. Callers still have to supply the
 * options and show it.
 */
package com.galvivel.www.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 单列选择器
 */
public class CustomPickerView {

    public static OptionsPickerView getPickerView(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener).build();
    }
}
