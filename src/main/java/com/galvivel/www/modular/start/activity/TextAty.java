/*
 * Disclaimer screen that sets the top-bar title and fills a text view with the contents of the
 * asset "c.txt". readAssetsTxt reads the asset into one buffer sized by available(), fills it with
 * a single read call and decodes it as UTF-8. On an IOException it returns an error message in
 * place of the text, so the screen always has something to display.
 */
package com.galvivel.www.modular.start.activity;

import android.content.Context;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyTextBinding;

import java.io.IOException;
import java.io.InputStream;

public class TextAty extends BaseActivity<AtyTextBinding> {
    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("免责声明");
    }

    @Override
    public void initDatas() {
        bindingView.tv.setText(readAssetsTxt(this,"c"));
    }

    @Override
    public void initListeners() {

    }

    public static String readAssetsTxt(Context context, String fileName) {
        String result;
        try{
            InputStream is=context.getAssets().open(fileName+".txt");
            int size=is.available();
            byte[] buffer=new byte[size];
            is.read(buffer);
            is.close();
            result=new String(buffer,"utf-8");
        }catch(IOException e){
            e.printStackTrace();
            result="读取错误，请检查文件名";
        }
        return result;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_text;
    }
}
