/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served anywhere here. It logs
 * every call under the tag "YyApi". Sign-in takes the account stored in the SharedPreferences
 * "yyapi" (keys uid and birthday, written by whoever runs it); payment always answers unpaid.
 */
package com.lorlator.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorlator.model.LoginMessageinfo;
import com.lorlator.model.PaymentInfo;

import java.util.UUID;

public class YyApi {
    private static final String TAG = "YyApi";

    private static UserApiListenerInfo userListener;
    /** The signed-in account's birthday; "" while nobody is signed in. */
    private static String birthday = "";

    public static void initInterface(Context ctx, int appid, String appkey, InitListener listener) {
        Log.d(TAG, "initInterface appid=" + appid + " appkey=" + appkey);
        if (appid > 0 && appkey != null && !appkey.isEmpty()) {
            listener.Success("init success");
        } else {
            listener.fail("init fail: bad appid or appkey");
        }
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        Log.d(TAG, "setUserListener");
        userListener = listener;
    }

    public static void login(Context ctx, int appid, String appkey, ApiListenerInfo listener) {
        SharedPreferences account = ctx.getSharedPreferences("yyapi", Context.MODE_PRIVATE);
        String uid = account.getString("uid", null);
        Log.d(TAG, "login appid=" + appid + " uid=" + uid);
        if (uid == null) {
            Log.d(TAG, "login: no account stored, nobody signs in");
            return;
        }
        birthday = account.getString("birthday", "");
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        listener.onSuccess(new LoginMessageinfo(uid, UUID.randomUUID().toString(), time, UUID.randomUUID().toString()));
    }

    public static String getBirthday() {
        return birthday;
    }

    public static void switchAccount() {
        Log.d(TAG, "switchAccount");
        birthday = "";
        if (userListener != null) {
            userListener.onLogout("switchAccount");
        }
    }

    public static void setExtData(Context ctx, String id, String roleId, String roleName, String roleLevel, String serverId, String serverName, String hasGold, String vipLevel, String partyName, String roleCreateTime, String roleLevelMTime) {
        Log.d(TAG, "setExtData " + id + " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " serverId=" + serverId + " serverName=" + serverName + " hasGold=" + hasGold + " vipLevel=" + vipLevel
                + " partyName=" + partyName + " roleCreateTime=" + roleCreateTime + " roleLevelMTime=" + roleLevelMTime);
    }

    public static void payment(Context ctx, PaymentInfo info, ApiListenerInfo listener) {
        Log.d(TAG, "payment " + info + " -> unpaid");
    }

    public static void exit(Context ctx, ExitListener listener) {
        Log.d(TAG, "exit");
        listener.ExitSuccess("exit confirmed");
    }

    public static void onCreate(Activity ac) {
        Log.d(TAG, "onCreate");
    }

    public static void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onPause(Activity ac) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity ac) {
        Log.d(TAG, "onResume");
    }

    public static void onRestart(Activity ac) {
        Log.d(TAG, "onRestart");
    }

    public static void onStop(Activity ac) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity ac) {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }
}
