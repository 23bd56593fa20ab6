// Stands in for the WeChat sign-in SDK and app: a sign-in request leaves for this screen, which answers this device's
// stand-in user's info JSON (openid, unionid, nickname, sex, headimgurl), as WeChat's user info would, to the handler
// the app registered, and returns at once.
package wx.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.UUID;

public class WxAuth extends Activity {
    public interface Handler {
        void onUserInfo(String userInfoJson);
    }

    private static Handler handler;

    public static void register(Handler h) {
        handler = h;
    }

    public static void sendAuth(Context context) {
        Intent intent = new Intent(context, WxAuth.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("wx_auth_standin", 0);
        String id = sp.getString("openid", null);
        if (id == null) sp.edit().putString("openid", id = "wx" + UUID.randomUUID().toString().replace("-", "")).apply();
        JsonObject info = new JsonObject();
        info.addProperty("openid", id);
        info.addProperty("unionid", id);
        info.addProperty("nickname", "微信用户");
        info.addProperty("sex", 0);
        info.addProperty("headimgurl", "");
        if (handler != null) handler.onUserInfo(info.toString());
        finish();
    }
}
