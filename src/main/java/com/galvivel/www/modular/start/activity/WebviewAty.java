/*
 * initViews sets up the top bar from the extras. initDatas then picks the WebView or the text
 * view. An http(s) url loads directly and hides the text view. Any other url hides the WebView and
 * fetches HTML text from one of two endpoints, sending the current uuid. The progress dialog opens
 * before the request and closes on the reply or on an error.
 */
package com.galvivel.www.modular.start.activity;

import android.text.Html;
import android.view.View;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyWebviewBinding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页/文本页。Extras: "url", "title", "haveTopBar". An http(s) url loads in the WebView; the other values
 * its callers send as url name a text page: "知识版权声明" (AboutAty) is the knowledge-rights notice, any
 * other is the account cancellation notice (LogoutAty). Their text comes from the server.
 */
public class WebviewAty extends BaseActivity<AtyWebviewBinding> {
    @Override
    public void initViews() {
        // haveTopBar defaults to true, so callers that omit it get a bar titled from the "title"
        // extra.
        if (getIntent().getBooleanExtra("haveTopBar", true)) {
            mBaseActivityBindings.topBar.setTitle(getIntent().getStringExtra("title"));
        } else {
            mBaseActivityBindings.topBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initDatas() {
        String url = getIntent().getStringExtra("url");
        // With no url extra, neither view is hidden and nothing loads.
        if (url == null) return;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            bindingView.tvText.setVisibility(View.GONE);
            bindingView.webView.loadUrl(url);
            return;
        }
        bindingView.webView.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        ApiService apiService = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class);
        // equals is called on the literal, so a url of any value is compared without throwing. Any
        // text other than this exact string selects the cancellation endpoint.
        Observable<BaseResponse<String>> request = "知识版权声明".equals(url)
                ? apiService.commonBaseKnowledge(map) : apiService.commonBaseCancellation(map);
        ShowPg();
        // The request runs on an io thread and the callbacks run on the main thread, which is
        // where the views may be touched.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        DismissPg();
                        // Only status 200 with non-null data fills the text. Any other reply shows
                        // the server's message as a toast.
                        if (response.getStatus() == 200 && response.getData() != null) {
                            bindingView.tvText.setText(Html.fromHtml(response.getData()));
                        } else {
                            toastShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog; the text view stays empty and no
                        // message is shown.
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_webview;
    }
}
