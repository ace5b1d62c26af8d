/*
 * The plug-in interface a channel adapts its SDK to. SDKInit keeps the Activity and the callback,
 * which getActivity and getSdkCallback hand to the methods that are not given them. Every other
 * method is an empty hook that a channel overrides.
 */
package com.valbetro.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yyrh.constant.RoleInfo;

import java.util.HashMap;

public abstract class BaseSDK {
    private Activity activity;
    private ChannelSdkCallback sdkCallback;

    public Activity getActivity() {
        return activity;
    }

    public ChannelSdkCallback getSdkCallback() {
        return sdkCallback;
    }

    public void SDKInit(Activity ac, ChannelSdkCallback sdkCallback) {
        this.activity = ac;
        this.sdkCallback = sdkCallback;
    }

    public void SDKLogin(Activity ac, ChannelSdkCallback sdkCallback) {
    }

    public void SDKUploadInfo(String type, Activity activity, String roleId, String roleName, String roleLevel, String gender, String serverId, String serverName, String hasGold, String vipLevel, String role_power, String partyId, String partyName, String createTime) {
    }

    public void SDKUploadInfo(String type, Activity activity, RoleInfo roleInfo) {
    }

    public void SDKPay(Activity ac, HashMap<String, Object> map, ChannelSdkCallback sdkCallback) {
    }

    public void onGetChannelRealNameInfo(Activity activity) {
    }

    public void SDKLogout() {
    }

    public void SDKExit(Activity ac, ChannelSdkCallback sdkCallback) {
    }

    public void SDKGetOaid() {
    }

    public void onCreate(Activity ac, Bundle savedInstanceState) {
    }

    public void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy(Activity ac) {
    }

    public void onPause(Activity ac) {
    }

    public void onRestart(Activity ac) {
    }

    public void onResume(Activity ac) {
    }

    public void onStop(Activity ac) {
    }

    public void onNewIntent(Activity ac, Intent intent) {
    }
}
