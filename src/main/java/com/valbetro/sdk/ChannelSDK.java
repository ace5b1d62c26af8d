/*
 * Adapts the YyApi channel SDK to the BaseSDK interface as a lazily created singleton. SDKInit
 * must run first: it stores APP_ID and APP_KEY in fields that login and payment pass back to
 * YyApi. It also registers the init and logout listeners that report through the
 * ChannelSdkCallback. Login results become a JSON string for the callback, while role events and
 * payment requests are mapped onto YyApi calls. The Activity lifecycle methods call the base class
 * and then forward to YyApi, and SDKGetOaid queries the device OAID through MdidSdkHelper.
 */
package com.valbetro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.yyrh.constant.RoleInfo;
import com.lorlator.common.ApiListenerInfo;
import com.lorlator.common.ExitListener;
import com.lorlator.common.InitListener;
import com.lorlator.common.UserApiListenerInfo;
import com.lorlator.common.YyApi;
import com.lorlator.model.LoginMessageinfo;
import com.lorlator.model.PaymentInfo;
import com.valbetro.base.BaseSDK;
import com.valbetro.base.ChannelSdkCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSDK extends BaseSDK {
    /**
     * Set only by SDKInit and passed unchanged to login and payment. Until then it is 0, and
     * appkey is null.
     */
    private int appid;
    private String appkey;

    private static ChannelSDK instance = null;

    private ChannelSDK() {
    }

    /**
     * Creation is double-checked, so concurrent first calls share one instance. The constructor is
     * private, so this is the only way to get one.
     */
    public static ChannelSDK getInstance() {
        if (instance == null) {
            synchronized (ChannelSDK.class) {
                if (instance == null) {
                    instance = new ChannelSDK();
                }
            }
        }
        return instance;
    }

    @Override
    public void SDKInit(Activity ac, ChannelSdkCallback sdkCallback) {
        super.SDKInit(ac, sdkCallback);
        // Integer.valueOf throws NumberFormatException if the APP_ID value is null or not a
        // decimal integer, which stops init before YyApi.initInterface is called.
        appid = Integer.valueOf(AssetsUtils.getParamCnfValuebyKey(ac, "YyrhParam.cnf", "APP_ID"));
        appkey = AssetsUtils.getParamCnfValuebyKey(ac, "YyrhParam.cnf", "APP_KEY");
        YyApi.initInterface(ac,appid, appkey, new InitListener() {
            @Override
            public void Success(String result) {
                sdkCallback.onInitCallback(true, result);
            }

            @Override
            public void fail(String o) {
                sdkCallback.onInitCallback(false, o);
            }
        });
        // This listener outlives the call: a logout YyApi raises at any later time is reported
        // through the sdkCallback given to SDKInit.
        YyApi.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object obj) {
                super.onLogout(obj);
                sdkCallback.onLogOutCallback("game logout.");
            }
        });
    }

    @Override
    public void SDKLogin(Activity ac, ChannelSdkCallback sdkCallback) {
        super.SDKLogin(ac, sdkCallback);
        YyApi.login(ac, appid, appkey, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // A null result, or one with a null or empty game token, produces no callback, so
                // the caller receives no login result at all.
                if (obj != null)
                {
                    // The result is cast to LoginMessageinfo; an object of any other type would
                    // throw ClassCastException inside this listener.
                    LoginMessageinfo loginMessage = (LoginMessageinfo) obj;
                    String ticket = loginMessage.getGametoken();
                    String timestamp = loginMessage.getTime();
                    String uid = loginMessage.getUid();
                    String sessid = loginMessage.getSessid();
                    if (judgeStrNull(ticket))
                        return;

                    // The payload is a flat object with uid, token, time and sessid. rn_data is
                    // added as ["rn_bd", birthday] only when the birthday is exactly eight digits,
                    // e.g. "12345678".
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("uid", uid);
                        jo.put("token", ticket);
                        jo.put("time", timestamp);
                        jo.put("sessid",sessid);

                        String birthday = YyApi.getBirthday();
                        if (isNumeric(birthday) && isLength8(birthday)) {
                            JSONArray arr = new JSONArray();
                            arr.put(0, "rn_bd");
                            arr.put(1, birthday);
                            jo.put("rn_data",arr);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If a JSONException stops the puts partway, the partly built object is still
                    // sent.
                    sdkCallback.onLoginChannelCallback(jo.toString());
                }
            }
        });
    }

    @Override
    public void SDKUploadInfo(String type, Activity activity, String roleId, String roleName, String roleLevel, String gender, String serverId, String serverName, String hasGold, String vipLevel, String role_power, String partyId, String partyName, String createTime) {
        super.SDKUploadInfo(type, activity, roleId, roleName, roleLevel, gender, serverId, serverName, hasGold, vipLevel, role_power, partyId, partyName, createTime);
        // Current time in milliseconds as a string, sent as the last setExtData argument on every
        // upload.
        String roleLevelMTime = System.currentTimeMillis() + "";
        // Only the three known type strings reach YyApi, mapped to createRole, enterServer and
        // levelUp. Any other type is ignored after the base call, and a null type throws
        // NullPointerException.
        if (type.equals("UPLOADTYPE_CREATEROLE")) {
            YyApi.setExtData(activity, "createRole", roleId, roleName, roleLevel, serverId, serverName, hasGold, vipLevel,partyName,createTime,roleLevelMTime);
        } else if (type.equals("UPLOADTYPE_ENTERGAME")) {
            YyApi.setExtData(activity, "enterServer", roleId, roleName, roleLevel, serverId, serverName, hasGold, vipLevel,partyName,createTime,roleLevelMTime);
        } else if (type.equals("UPLOADTYPE_LEVELUP")) {
            YyApi.setExtData(activity, "levelUp", roleId, roleName, roleLevel, serverId, serverName, hasGold, vipLevel,partyName,createTime,roleLevelMTime);
        }
    }

    @Override
    public void SDKUploadInfo(String type, Activity activity, RoleInfo roleInfo) {
        super.SDKUploadInfo(type, activity, roleInfo);
        // Same mapping as the flat overload, with each field read from RoleInfo.
        String roleId = roleInfo.getRoleId();
        String roleName = roleInfo.getRoleName();
        String roleLevel = roleInfo.getRoleLevel();
        String serverId = roleInfo.getServerId();
        String serverName = roleInfo.getServerName();
        String hasGold = roleInfo.getHasGold();
        String vipLevel = roleInfo.getVipLevel();
        String partyName = roleInfo.getPartyName();
        String createTime = roleInfo.getRoleCreateTime();
        String roleLevelMTime = System.currentTimeMillis()+"";
        if (type.equals("UPLOADTYPE_CREATEROLE")) {
            YyApi.setExtData(activity, "createRole", roleId, roleName, roleLevel, serverId, serverName, hasGold, vipLevel,partyName,createTime,roleLevelMTime);
        } else if (type.equals("UPLOADTYPE_ENTERGAME")) {
            YyApi.setExtData(activity, "enterServer", roleId, roleName, roleLevel, serverId, serverName, hasGold, vipLevel,partyName,createTime,roleLevelMTime);
        } else if (type.equals("UPLOADTYPE_LEVELUP")) {
            YyApi.setExtData(activity, "levelUp", roleId, roleName, roleLevel, serverId, serverName, hasGold, vipLevel,partyName,createTime,roleLevelMTime);
        }
    }

    @Override
    public void SDKPay(Activity ac, HashMap<String, Object> map, ChannelSdkCallback sdkCallback) {
        super.SDKPay(ac, map, sdkCallback);
        String pay_money = (String) map.get("pay_money");
        String order_id = (String) map.get("order_id");
        // Integer division by 100 drops any remainder, so "600" becomes "6". A null or non-numeric
        // pay_money throws NumberFormatException before any payment starts.
        String f_pay_money = Integer.valueOf(pay_money) /100 +"";
        String order_desc = (String)map.get("order_desc");
        String role_id = (String)map.get("role_id");
        String role_name = (String)map.get("role_name");
        String role_level = (String)map.get("role_level");
        String server_id = (String)map.get("server_id");
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAppid(appid);
        paymentInfo.setAppKey(appkey);
        paymentInfo.setAgent("");
        paymentInfo.setAmount(f_pay_money);
        paymentInfo.setBillno(order_id);
        // order_id is sent both as the bill number and as the extra info.
        paymentInfo.setExtrainfo(order_id);
        paymentInfo.setSubject(order_desc);
        paymentInfo.setIstest("");
        paymentInfo.setRoleid(role_id);
        paymentInfo.setRolename(role_name);
        paymentInfo.setRolelevel(role_level);
        paymentInfo.setServerid(server_id);
        paymentInfo.setUid("");
        // The payment listener only calls its base onSuccess, so no payment result reaches the
        // ChannelSdkCallback from this method.
        YyApi.payment(ac, paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
            }
        });
    }

    @Override
    public void onGetChannelRealNameInfo(Activity activity) {
        super.onGetChannelRealNameInfo(activity);
        String birthday = YyApi.getBirthday();
        JSONObject jo = new JSONObject();
        // Success requires an eight-digit birthday and carries the same rn_data array as the login
        // payload. Failure sends the empty object "{}".
        if (isNumeric(birthday) && isLength8(birthday)) {
            JSONArray arr = new JSONArray();
            try {
                arr.put(0, "rn_bd");
                arr.put(1, birthday);
                jo.put("rn_data",arr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getSdkCallback().onGetChannelRealNameCallback(true, "crn", jo.toString());
        }else{
            getSdkCallback().onGetChannelRealNameCallback(false, "crn", jo.toString());
        }
    }

    @Override
    public void SDKLogout() {
        super.SDKLogout();
        // The logout callback is sent right after switchAccount is called, without waiting for any
        // result from YyApi.
        YyApi.switchAccount();
        getSdkCallback().onLogOutCallback("game logout");
    }

    @Override
    public void SDKExit(Activity ac, ChannelSdkCallback sdkCallback) {
        // Only a successful exit is reported; a failed exit produces no callback.
        YyApi.exit( ac, new ExitListener() {
            @Override
            public void ExitSuccess(String result) {
                sdkCallback.onExiGameCallback(true, "game exit");
            }

            @Override
            public void fail(String o) {

            }
        });

    }

    @Override
    public void onCreate(Activity ac, Bundle savedInstanceState) {
        super.onCreate(ac, savedInstanceState);
        // Like the other lifecycle hooks below, this runs the base class first and then forwards
        // the same event to YyApi.
        YyApi.onCreate(ac);
    }

    @Override
    public void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(ac, requestCode, resultCode, data);
        YyApi.onActivityResult(ac, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(Activity ac) {
        super.onDestroy(ac);
        YyApi.onDestroy(ac);
    }

    @Override
    public void onPause(Activity ac) {
        super.onPause(ac);
        YyApi.onPause(ac);
    }

    @Override
    public void onRestart(Activity ac) {
        super.onRestart(ac);
        YyApi.onRestart(ac);
    }

    @Override
    public void onResume(Activity ac) {
        super.onResume(ac);
        YyApi.onResume(ac);
    }

    @Override
    public void onStop(Activity ac) {
        super.onStop(ac);
        YyApi.onStop(ac);
    }


    @Override
    public void onNewIntent(Activity ac, Intent intent) {
        super.onNewIntent(ac, intent);
        // Only the Intent is forwarded, because YyApi.onNewIntent takes no Activity.
        YyApi.onNewIntent(intent);
    }

    private boolean judgeStrNull(String str) {
        // Null and "" are the only strings treated as missing; whitespace counts as present.
        if (str == null || str.equals("")) {
            return true;
        }
        return false;
    }

    public static boolean isNumeric(String str) {
        // Scans from the last character to the first and fails on the first non-digit. An empty
        // string returns true, which is why callers also check isLength8, and a null argument
        // throws NullPointerException.
        int i = str.length();
        while(--i >= 0)
        {
            if(Character.isDigit(str.charAt(i)) == false)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean isLength8(String str){
        return str.length() == 8;
    }

    @Override
    public void SDKGetOaid() {
        // InitSdk delivers the OAID later through OnSupport. Success needs both isSupport and a
        // non-empty OAID; otherwise an empty value is reported as failure.
        int ret = MdidSdkHelper.InitSdk(getActivity(),true,new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier _supplier)
            {
                if(isSupport && !judgeStrNull(_supplier.getOAID())){
                    getSdkCallback().onGetOaidCallback(true,_supplier.getOAID());
                }else{
                    getSdkCallback().onGetOaidCallback(false,"");
                }
            }
        });
        // Any return code other than 1008614 is reported as failure right away, whether or not
        // OnSupport is also called.
        if (ret != 1008614) {
            getSdkCallback().onGetOaidCallback(false,"");
        }
    }
}
