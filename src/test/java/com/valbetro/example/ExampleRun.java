/*
 * The start: a game session on Robolectric, printing each callback (tag "Game") and each call that
 * reached the stand-ins (tags "YyApi", "MdidSdkHelper"). Run it with: mvn -B test -Dtest=ExampleRun
 */
package com.valbetro.example;

import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;

import com.valbetro.sdk.ChannelSDK;
import com.valbetro.sdk.R;
import com.yyrh.constant.RoleInfo;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void playSession() {
        // Robolectric otherwise only keeps log lines in ShadowLog; this prints every tag to the
        // console as it is logged.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        // The player account that the sign-in stand-in signs in, and the device's id.
        app.getSharedPreferences("yyapi", Context.MODE_PRIVATE).edit()
                .putString("uid", "player-1001").putString("birthday", "19900101").commit();
        // SDKGetOaid reads this id through MdidSdkHelper. If it is null or empty, InitSdk returns
        // without calling the listener.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4e60");

        // setup() runs create, start and resume, so onCreate has already shown the PhoneCode and
        // called SDKInit by now.
        ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        ExampleGameActivity game = controller.get();
        ChannelSDK sdk = ChannelSDK.getInstance();

        EditText et = game.findViewById(R.id.et_code);
        et.append("4");
        et.append("8");
        // The three appends build "4", "48" and then "481516"; the last brings the text to six
        // characters, the length at which PhoneCodeTest expects success.
        et.append("1516");

        sdk.SDKLogin(game, game);
        // The long form is positional: gender "m" and role power "10" come after level and before
        // server id, and party id and name are empty.
        sdk.SDKUploadInfo("UPLOADTYPE_CREATEROLE", game, "r1", "Hero", "1", "m", "s1", "Server 1", "0", "0", "10", "", "", "1700000000");
        RoleInfo role = new RoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("2");
        role.setServerId("s1");
        role.setServerName("Server 1");
        role.setHasGold("60");
        role.setVipLevel("0");
        role.setPartyName("");
        role.setRoleCreateTime("1700000000");
        sdk.SDKUploadInfo("UPLOADTYPE_LEVELUP", game, role);

        HashMap<String, Object> order = new HashMap<>();
        // ChannelSDKTest expects pay_money "650" to reach the channel as amount=6, so this order
        // arrives as amount=6. YyApi logs it unpaid and calls back nothing.
        order.put("pay_money", "600");
        order.put("order_id", "order-1");
        order.put("order_desc", "60 gems");
        order.put("role_id", "r1");
        order.put("role_name", "Hero");
        order.put("role_level", "2");
        order.put("server_id", "s1");
        sdk.SDKPay(game, order, game);

        sdk.onGetChannelRealNameInfo(game);
        sdk.SDKGetOaid();
        sdk.SDKLogout();
        sdk.SDKExit(game, game);
        // Pausing, stopping and destroying drive the last lifecycle forwards, each logged by YyApi
        // as it arrives.
        controller.pause().stop().destroy();
    }
}
