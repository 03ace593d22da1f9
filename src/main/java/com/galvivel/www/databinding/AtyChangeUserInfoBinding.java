/*
 * Typed handle on layout aty_change_user_info. It exposes two EditTexts, an ImageView, the
 * RelativeLayout root and two TextViews as final fields, and holds one bindable handlers object of
 * type ChangeUserInfoAty. The constructor receives views already located by a subclass and stores
 * them; setHandlers is abstract, and getHandlers returns the shared field. The static inflate
 * methods create the tree from the layout, and bind wraps a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default component before forwarding.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public abstract class AtyChangeUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etDesc;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivHaeader;
    @NonNull
    public final android.widget.RelativeLayout rlParent;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvSex;

    /**
     * Null until setHandlers runs; the subclass's click listeners forward to this object.
     */
    @Bindable
    protected com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty mHandlers;

    /**
     * The fields follow the parameter order, not the layout order; the subclass passes each view
     * by its slot index.
     */
    protected AtyChangeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etDesc, android.widget.EditText etName, android.widget.ImageView ivHaeader, android.widget.RelativeLayout rlParent, android.widget.TextView tvBirthday, android.widget.TextView tvSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDesc = etDesc;
        this.etName = etName;
        this.ivHaeader = ivHaeader;
        this.rlParent = rlParent;
        this.tvBirthday = tvBirthday;
        this.tvSex = tvSex;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.ChangeUserInfoAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; callers needing another component use the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyChangeUserInfoBinding>inflateInternal(inflater, R.layout.aty_change_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static AtyChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not resolved against a container,
        // and the tree is left unattached.
        return ViewDataBinding.<AtyChangeUserInfoBinding>inflateInternal(inflater, R.layout.aty_change_user_info, null, false, component);
    }

    public static AtyChangeUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyChangeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from aty_change_user_info.
        return (AtyChangeUserInfoBinding) bind(component, view, R.layout.aty_change_user_info);
    }
}
