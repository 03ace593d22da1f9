/*
 * Fragment on BaseFragment bound through Fragment3Binding that supplies fragment_3 as its layout.
 * Its data, view and listener setup hooks have no body.
 */
package com.galvivel.www.modular.nav3.fragment;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseFragment;
import com.galvivel.www.databinding.Fragment3Binding;

public class Fragment3 extends BaseFragment<Fragment3Binding> {


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_3;
    }

}
