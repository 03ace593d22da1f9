package com.galvivel.www.widgets;

import android.app.Dialog;
import android.content.Context;

import com.galvivel.www.R;

/**
 * Round progress shown while a request runs (BaseActivity.ShowPg / DismissPg). A touch outside
 * does not close it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}
