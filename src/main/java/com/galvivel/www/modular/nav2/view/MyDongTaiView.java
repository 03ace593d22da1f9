/*
 * Compound RelativeLayout that inflates item_dongtai_text into itself and keeps its avatar and
 * name child views. Each of the four constructors stores the context and calls initView, so the
 * child references are ready once construction returns. setName then writes into the name view.
 */
package com.galvivel.www.modular.nav2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivel.www.R;

public class MyDongTaiView extends RelativeLayout {

    private ImageView touxiang;

    private TextView name;


    private Context context;

    public MyDongTaiView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MyDongTaiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MyDongTaiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public MyDongTaiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below find them; the lookups must come after this line.
        LayoutInflater.from(context).inflate(R.layout.item_dongtai_text, this, true);
        touxiang = findViewById(R.id.touxiang);
        name = findViewById(R.id.name);
    }


    /**
     * name is assigned only in initView, so this relies on a constructor having run first.
     */
    private void setName(String text) {
        name.setText(text);
    }

    private void setImage(String url) {
    }

}
