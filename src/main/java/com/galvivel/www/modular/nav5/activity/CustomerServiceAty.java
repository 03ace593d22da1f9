/*
 * Customer-service contact screen. When data initialisation runs, it shows a progress indicator
 * and posts the user's uuid to the customer-service endpoint. On a status-200 reply with data, it
 * fills in the hotline, hours text, QR caption and QR image. The request runs on the io scheduler
 * and reports on the main thread. Its Disposable is kept so onDestroy can cancel the request if
 * the screen closes first.
 */
package com.galvivel.www.modular.nav5.activity;

import com.bumptech.glide.Glide;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyCustomerServiceBinding;
import com.galvivel.www.modular.nav5.bean.KefuInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CustomerServiceAty extends BaseActivity<AtyCustomerServiceBinding> {
    /**
     * Set in onSubscribe and disposed in onDestroy, so a reply that arrives after the screen is
     * gone is not delivered to its views.
     */
    private Disposable disposable;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("联系客服");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initDatas() {
        apiCommonBaseCustomer();
    }

    private void apiCommonBaseCustomer(){
        ShowPg();
        Map<String,Object> map=new HashMap<>();
        map.put("uuid",uuid());
        // A fresh ApiService proxy is built from the shared Retrofit instance on each call.
        ApiService apiService= RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class);
        apiService.commonBaseCustomer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<KefuInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<KefuInfo> data) {
                        // The indicator is hidden for every delivered reply. A reply whose status
                        // is not 200, or that has no data, leaves the views as laid out and shows
                        // no message.
                        DismissPg();
                        if (data!=null&&data.getStatus()==200&&data.getData()!=null){
                            bindingView.tvPhone.setText("客服热线："+data.getData().getMobile());
                            bindingView.tvTime.setText(data.getData().getMobileContent());
                            bindingView.tvQrContent.setText(data.getData().getQrCodeContent());
                            // Glide is bound to this activity, so the load stops with it. The
                            // default image shows while loading and also if the QR image fails to
                            // load.
                            Glide.with(CustomerServiceAty.this)
                                    .load(data.getData().getQrCode())
                                    .placeholder(R.mipmap.default_img)
                                    .error(R.mipmap.default_img)
                                    .into(bindingView.ivQrCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        toastError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_customer_service;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
