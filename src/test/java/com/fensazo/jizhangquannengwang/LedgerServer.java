package com.fensazo.jizhangquannengwang;

import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** What another device does on the running stand-in server (straight calls, not through the app), and waiting for the app. */
public final class LedgerServer {
    public static long userId;
    public static String ukey;

    private LedgerServer() {
    }

    /** POSTs a form to the server's /app/ path as the logged-in user (user_id, user_key); kv may override them. */
    public static JsonObject call(String path, String... kv) throws IOException {
        StringBuilder form = new StringBuilder("user_id=" + userId + "&user_key=" + ukey);
        for (int i = 0; i < kv.length; i += 2)
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.port() + "/app/" + path).openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Registers a phone user on the server and makes it the app's logged-in user; returns its id. */
    public static long login(String tel) throws IOException {
        String key = call("sms.send", "tel", tel).get("code").getAsString();
        JsonObject data = call("user.register", "tel", tel, "pwd", "secret1", "smskey", key, "smscode", StandInServer.smsCode(tel)).getAsJsonObject("data");
        userId = data.get("user_id").getAsLong();
        ukey = data.get("ukey").getAsString();
        SettingsStore.getInstance().setUserId(userId);
        SettingsStore.getInstance().setUkey(ukey);
        SettingsStore.getInstance().setWayLogin(1);
        SettingsStore.getInstance().setMobileNo(tel);
        return userId;
    }

    /** Runs the app's main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) AppDriver.pump(100);
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
