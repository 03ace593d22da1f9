/*
 * Calls the app's ApiService through RetrofitRequestManager's Retrofit against the local backend.
 * One test checks that the token header follows whatever user is saved in SharedUtils, and another
 * that a reply is parsed into a typed BaseResponse. A raw OkHttp call through the same call
 * factory checks that a multipart body holding a bare percent sign is sent.
 */
package com.galvivel.www.retrofit;

import com.galvivel.www.modular.nav1.bean.BannerInfo;
import com.galvivel.www.modular.nav5.bean.UserInfoIdentityInfo;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.testing.Backend;
import com.galvivel.www.utils.SharedUtils;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's request stack (RetrofitRequestManager, HeaderInterceptor, MyGsonResponseBodyConverter) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitRequestManagerTest {

    /** No uuid field is sent, so the backend can only know the user from the TOKEN header. */
    private BaseResponse<UserInfoIdentityInfo> identity() {
        // blockingFirst blocks until the first reply is emitted, so the tests read it
        // synchronously.
        return Backend.api().userInfoIdentity(new HashMap<>()).blockingFirst();
    }

    @Test
    public void tokenHeaderFollowsTheStoredUser() {
        // signIn saves the user to SharedUtils, and the header comes from that record.
        Backend.signIn("13800000001");
        BaseResponse<UserInfoIdentityInfo> signedIn = identity();
        assertEquals(200, signedIn.getStatus());
        assertNotNull(signedIn.getData().getNickName());

        // Once the saved user is cleared, the same call gets status 6100, the login-required
        // message and null data.
        new SharedUtils(RuntimeEnvironment.getApplication()).clearShare("UserDataInfo");
        BaseResponse<UserInfoIdentityInfo> signedOut = identity();
        assertEquals(6100, signedOut.getStatus());
        assertEquals("请登录", signedOut.getMessage());
        assertNull(signedOut.getData());
    }

    @Test
    public void replyBecomesTypedBaseResponse() {
        BaseResponse<List<BannerInfo>> banners = Backend.api().banner(new HashMap<>()).blockingFirst();
        assertEquals(200, banners.getStatus());
        assertFalse(banners.getData().isEmpty());
        BannerInfo first = banners.getData().get(0);
        assertNotNull(first.getTitle());
        // Banner URLs are built on the backend's base URL.
        assertTrue(first.getUrl().startsWith(Backend.server().baseUrl()));
    }

    @Test
    public void bodyWithALonePercentStillGoesOut() throws Exception {
        Request upload = new Request.Builder().url(Backend.server().baseUrl())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("note", "100%").build()).build();
        // callFactory is the client carrying the app's interceptors, and try-with-resources closes
        // the response body.
        try (Response response = RetrofitRequestManager.getInstance().getRetrofit().callFactory().newCall(upload).execute()) {
            // A 401 answer shows the request reached the server, so the body with the bare percent
            // sign went out.
            assertEquals("the stand-in answers the upload without a token", 401, response.code());
        }
    }
}
