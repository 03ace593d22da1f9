package com.galvivel.www.testing;

import android.content.Context;

import com.galvivel.www.configs.ProjectConfig;
import com.galvivel.www.modular.start.bean.LoginInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;

import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** The backend stand-in for the tests: one per test class loader, with the app's settings pointed at it. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        ProjectConfig.BASE_URL = server.baseUrl();
        ProjectConfig.MEDIA_URL = server.baseUrl() + "media/";
        ProjectConfig.UPLOAD_HOST = "127.0.0.1:" + server.port();
        return server;
    }

    /** The form fields of a request, as key, value, key, value... */
    public static Map<String, Object> form(Object... keysAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return fields;
    }

    /** An MP4 of a file type and a movie header only (timescale 1000), which the stand-in's avinfo reads. */
    public static byte[] mp4(int millis) {
        ByteBuffer b = ByteBuffer.allocate(16 + 8 + 108);
        b.putInt(16).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200);
        b.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis);
        return b.array();
    }

    public static ApiService api() {
        server();
        return RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class);
    }

    /** Signs the mobile number in the way LoginAty does (code sent, then register) and stores the user as it does. */
    public static UserDataInfo signIn(String mobile) {
        Map<String, Object> send = new HashMap<>();
        send.put("mobile", mobile);
        send.put("tag", "login");
        api().loginSend(send).blockingFirst();
        Map<String, Object> register = new HashMap<>();
        register.put("mobile", mobile);
        register.put("code", server().codeFor(mobile, "login"));
        BaseResponse<LoginInfo> response = api().loginRegister(register).blockingFirst();
        UserDataInfo user = new UserDataInfo();
        user.setPhone(mobile);
        user.setUuid(response.getData().getUuid());
        user.setToken(response.getData().getToken());
        user.setEffective(0);
        Context context = RuntimeEnvironment.getApplication();
        new SharedUtils(context).setObjectShare("UserDataInfo", user);
        return user;
    }
}
