/*
 * Inflates the picture-source sheet, hands the caller's three click listeners straight to its
 * views and shows the sheet at once at the bottom of parent's window.
 */
package com.galvivel.www.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvivel.www.R;

/**
 * Bottom sheet for picking a picture: album, camera or cancel. The callers' listeners tell the
 * three apart by the view ids pic_pop_tv_album, pic_pop_tv_camera and pic_pop_tv_cancel.
 */
public class PicPopWindow {

    public static PopupWindow getPopupWindow(Activity activity, View parent, View.OnClickListener album,
                                             View.OnClickListener camera, View.OnClickListener cancel) {
        View view = View.inflate(activity, R.layout.pic_pop_window, null);
        view.findViewById(R.id.pic_pop_tv_album).setOnClickListener(album);
        view.findViewById(R.id.pic_pop_tv_camera).setOnClickListener(camera);
        view.findViewById(R.id.pic_pop_tv_cancel).setOnClickListener(cancel);
        // Made focusable by the last argument, so the sheet takes key input and the back key can
        // close it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside dismiss the
        // sheet; the transparent colour keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Returned already showing. The listeners are not wrapped, so closing the sheet after a
        // choice is left to the caller.
        return popupWindow;
    }
}
