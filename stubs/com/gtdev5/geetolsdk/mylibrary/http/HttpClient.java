// Stands in for the vendor SDK's HTTP client: form POSTs over OkHttp, answers parsed with Gson into the
// callback's type argument, callbacks on the main thread; its own requests go to the base URL given at init.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.init.SdkInit;
import com.gtdev5.geetolsdk.mylibrary.util.AppDataStore;
import com.gtdev5.geetolsdk.mylibrary.util.ParamUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

public class HttpClient {
    private static HttpClient instance;
    private final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized HttpClient getInstance() {
        if (instance == null) instance = new HttpClient();
        return instance;
    }

    /** POSTs params as a form to url. */
    public void post(String url, Map<String, String> params, BaseCallback callback) {
        post(url, params, callback, null);
    }

    /** Phone login; the SDK keeps the user for its own user calls. */
    public void phoneLogin(String tel, String pwd, BaseCallback callback) {
        sdk("user.phone_login", callback, body -> {
            JsonObject data = gson.fromJson(body, JsonObject.class).getAsJsonObject("data");
            if (data != null) {
                SpUtils.getInstance().putString("user_id", data.get("user_id").getAsString());
                SpUtils.getInstance().putString("user_key", data.get("ukey").getAsString());
            }
        }, "tel", tel, "pwd", pwd);
    }

    /** Uploads the user's avatar (Base64); the answer's code is the stored image's key. */
    public void uploadHeadImg(String base64, String fileName, BaseCallback callback) {
        SpUtils sp = SpUtils.getInstance();
        sdk("user.upload_headimg", callback, null, "user_id", sp.getString("user_id", ""), "user_key", sp.getString("user_key", ""), "img", base64, "filename", fileName);
    }

    /** Downloads an avatar by its key; the answer's data is the image as Base64. */
    public void getHeadImg(String key, BaseCallback callback) {
        sdk("user.get_headimg", callback, null, "key", key);
    }

    /** Fetches the object-storage settings and keeps them for Utils.getAliOssBean(). */
    public void getOssSetting(BaseCallback callback) {
        sdk("oss.settings", callback, body -> {
            JsonObject data = gson.fromJson(body, JsonObject.class).getAsJsonObject("data");
            if (data != null) SpUtils.getInstance().putString("ali_oss", data.toString());
        });
    }

    /** Registers this device with the vendor service. */
    public void registerDevice(BaseCallback callback) {
        sdk("device.register", callback, null);
    }

    /** Fetches the update info and keeps it in AppDataStore. */
    public void getUpdateInfo(BaseCallback callback) {
        SpUtils sp = SpUtils.getInstance();
        sdk("app.update", callback, body -> AppDataStore.getInstance().setUpdate(gson.fromJson(body, UpdateBean.class)),
                "user_id", sp.getString("user_id", ""), "user_key", sp.getString("user_key", ""));
    }

    /** Sends an SMS code; the answer's code is the SMS key. */
    public void sendSmsCode(String tel, String tpl, String smsSign, BaseCallback callback) {
        sdk("sms.send", callback, null, "tel", tel, "tpl", tpl, "sms_sign", smsSign);
    }

    public void register(String tel, String pwd, String smscode, String smskey, BaseCallback callback) {
        sdk("user.register", callback, null, "tel", tel, "pwd", pwd, "smscode", smscode, "smskey", smskey);
    }

    public void retrievePwd(String tel, String pwd, String smscode, String smskey, BaseCallback callback) {
        sdk("user.retrieve_pwd", callback, null, "tel", tel, "pwd", pwd, "smscode", smscode, "smskey", smskey);
    }

    public void changePwd(String userId, String userKey, String tel, String oldPwd, String pwd, BaseCallback callback) {
        sdk("user.change_pwd", callback, null, "user_id", userId, "user_key", userKey, "tel", tel, "old_pwd", oldPwd, "pwd", pwd);
    }

    public void bindTel(String userId, String userKey, String tel, String smscode, String smskey, BaseCallback callback) {
        sdk("user.bind_tel", callback, null, "user_id", userId, "user_key", userKey, "tel", tel, "smscode", smscode, "smskey", smskey);
    }

    private void sdk(String path, BaseCallback callback, Consumer<String> keep, String... kv) {
        Map<String, String> params = ParamUtils.getBaseParams();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        post(SdkInit.baseUrl + path, params, callback, keep);
    }

    @SuppressWarnings("unchecked")
    private void post(String url, Map<String, String> params, BaseCallback callback, Consumer<String> keep) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        Request request = new Request.Builder().url(url).post(form.build()).build();
        main.post(callback::onRequestBefore);
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + ": " + body);
                    Object bean = callback.mType == String.class ? body : gson.fromJson(body, callback.mType);
                    if (keep != null) keep.accept(body);
                    main.post(() -> callback.onSuccess(response, bean));
                } catch (Exception e) {
                    main.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }
}
