/*
 * Robolectric tests of ChannelSDK's calls into YyApi. Each test checks two things: which YyApi
 * calls were made, read back from the "YyApi" log lines, and which ChannelSdkCallback methods
 * fired with which arguments, recorded by a dynamic proxy. setUp inits the shared singleton on a
 * fresh Activity before each test, so the init line and onInitCallback open every test. signIn
 * stores an account in the "yyapi" preferences that YyApi.login reads, then logs in. Tests clear
 * events just before the call they check.
 */
package com.valbetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.valbetro.base.ChannelSdkCallback;
import com.yyrh.constant.RoleInfo;
import com.lorlator.common.YyApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelSDKTest {
    private final List<String> events = new ArrayList<>();
    /** Records each callback as its name and arguments, e.g. "onInitCallback [true, init success]". */
    private final ChannelSdkCallback callback = (ChannelSdkCallback) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ChannelSdkCallback.class},
            (proxy, method, args) -> {
                // Every ChannelSdkCallback method returns void, so null is the only return needed.
                // Arrays.toString gives the "[true, init success]" form the assertions compare
                // against.
                events.add(method.getName() + " " + Arrays.toString(args));
                return null;
            });

    private Activity activity;
    private ChannelSDK sdk;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = ChannelSDK.getInstance();
        sdk.SDKInit(activity, callback);
    }

    /** What reached the channel stand-in since the test began. */
    private List<String> channelCalls() {
        List<String> calls = new ArrayList<>();
        // This holds every YyApi line of the current test, including the initInterface line from
        // setUp, which is why index 0 is the init call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YyApi")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private String lastCall() {
        List<String> calls = channelCalls();
        // The newest YyApi line; get throws if nothing was logged.
        return calls.get(calls.size() - 1);
    }

    private void signIn(String uid, String birthday) {
        // commit() writes synchronously, so login reads this account. Clearing events makes the
        // login callback events.get(0).
        activity.getSharedPreferences("yyapi", Context.MODE_PRIVATE).edit()
                .putString("uid", uid).putString("birthday", birthday).commit();
        events.clear();
        sdk.SDKLogin(activity, callback);
    }

    private JSONObject loginJson() throws Exception {
        assertEquals(1, events.size());
        String login = events.get(0);
        // Strips the "onLoginChannelCallback [" prefix and the closing "]" to leave the JSON
        // argument: "onLoginChannelCallback [{"uid":"u1"}]" gives {"uid":"u1"}.
        return new JSONObject(login.substring("onLoginChannelCallback [".length(), login.length() - 1));
    }

    @Test
    public void initReadsAssetsAndReportsLaterLogout() {
        // YyApi.initInterface succeeds only when appid is above 0 and appkey is non-empty; both
        // expected values come from the assets.
        assertEquals("initInterface appid=10001 appkey=yyrh_demo_key", channelCalls().get(0));
        assertEquals("[onInitCallback [true, init success]]", events.toString());

        // Calling YyApi directly still reaches the game, so SDKInit must have registered a user
        // listener whose onLogout reports "game logout.".
        YyApi.switchAccount();
        assertEquals("onLogOutCallback [game logout.]", events.get(1));
    }

    @Test
    public void loginSendsSessionAndBirthdayOnlyWhenEightDigits() throws Exception {
        signIn("u1", "19900101");
        JSONObject login = loginJson();
        assertEquals("u1", login.getString("uid"));
        assertFalse(login.getString("token").isEmpty());
        assertFalse(login.getString("sessid").isEmpty());
        // YyApi sets time to milliseconds divided by 1000, i.e. seconds, so a value within 60 of
        // now passes.
        assertTrue(Math.abs(Long.parseLong(login.getString("time")) - System.currentTimeMillis() / 1000) < 60);
        assertEquals("[\"rn_bd\",\"19900101\"]", login.getJSONArray("rn_data").toString());

        // "1990-1-1" is not eight digits, so the login JSON is expected to carry no rn_data at
        // all, rather than an empty one.
        signIn("u2", "1990-1-1");
        login = loginJson();
        assertEquals("u2", login.getString("uid"));
        assertFalse(login.has("rn_data"));
    }

    @Test
    public void uploadInfoMapsTheThreeTypesAndIgnoresOthers() {
        sdk.SDKUploadInfo("UPLOADTYPE_CREATEROLE", activity, "r1", "Hero", "1", "m", "s1", "Server 1", "100", "2", "50", "p1", "Guild", "1700000000");
        // Only the start is compared because roleLevelMTime is not fixed here. Gender, role power
        // and party id are absent because YyApi.setExtData takes no such parameters.
        assertTrue(lastCall(), lastCall().startsWith("setExtData createRole roleId=r1 roleName=Hero roleLevel=1 serverId=s1 serverName=Server 1 hasGold=100 vipLevel=2 partyName=Guild roleCreateTime=1700000000 roleLevelMTime="));

        RoleInfo role = new RoleInfo();
        role.setRoleId("r2");
        role.setRoleName("Mage");
        role.setRoleLevel("7");
        role.setServerId("s2");
        role.setServerName("Server 2");
        role.setHasGold("5");
        role.setVipLevel("0");
        role.setPartyName("Order");
        role.setRoleCreateTime("1700000001");
        sdk.SDKUploadInfo("UPLOADTYPE_ENTERGAME", activity, role);
        assertTrue(lastCall(), lastCall().startsWith("setExtData enterServer roleId=r2 roleName=Mage roleLevel=7 serverId=s2 serverName=Server 2 hasGold=5 vipLevel=0 partyName=Order roleCreateTime=1700000001 "));
        sdk.SDKUploadInfo("UPLOADTYPE_LEVELUP", activity, role);
        assertTrue(lastCall(), lastCall().startsWith("setExtData levelUp roleId=r2 "));

        int before = channelCalls().size();
        sdk.SDKUploadInfo("UPLOADTYPE_EXIT", activity, role);
        // Neither the EXIT type nor a lower-case spelling of a known type may produce any YyApi
        // call, so type matching is expected to be exact.
        sdk.SDKUploadInfo("uploadtype_levelup", activity, "r1", "Hero", "1", "m", "s1", "Server 1", "100", "2", "50", "p1", "Guild", "1700000000");
        assertEquals(before, channelCalls().size());
    }

    @Test
    public void payHandsTheOrderToTheChannelInWholeUnits() {
        HashMap<String, Object> order = new HashMap<>();
        order.put("pay_money", "650");
        order.put("order_id", "o-42");
        order.put("order_desc", "60 gems");
        order.put("product_name", "gems");
        order.put("role_id", "r1");
        order.put("role_name", "Hero");
        order.put("role_level", "9");
        order.put("server_name", "Server 1");
        order.put("server_id", "s1");
        events.clear();
        sdk.SDKPay(activity, order, callback);
        // 650 is expected to arrive as amount=6, i.e. divided by 100 with the remainder dropped.
        // The order id fills both billno and extrainfo, while product_name and server_name appear
        // nowhere and agent, istest and uid print empty.
        assertEquals("payment appid=10001 appkey=yyrh_demo_key agent= amount=6 billno=o-42 extrainfo=o-42 subject=60 gems"
                + " istest= roleid=r1 rolename=Hero rolelevel=9 serverid=s1 uid= -> unpaid", lastCall());
        // YyApi.payment calls no listener, so the game gets no payment callback.
        assertTrue(events.isEmpty());
    }

    @Test
    public void realNameNeedsAnEightDigitBirthday() {
        signIn("u1", "19900101");
        events.clear();
        sdk.onGetChannelRealNameInfo(activity);
        assertEquals("[onGetChannelRealNameCallback [true, crn, {\"rn_data\":[\"rn_bd\",\"19900101\"]}]]", events.toString());

        // Three near misses: a letter in place of a digit, seven digits and nine digits. Each is
        // expected to give false with an empty object.
        for (String birthday : new String[]{"1990010a", "1990011", "199001011"}) {
            signIn("u1", birthday);
            events.clear();
            sdk.onGetChannelRealNameInfo(activity);
            assertEquals(birthday, "[onGetChannelRealNameCallback [false, crn, {}]]", events.toString());
        }
    }

    @Test
    public void logoutSwitchesAccountThenReportsIt() {
        signIn("u1", "19900101");
        events.clear();
        sdk.SDKLogout();
        assertEquals("switchAccount", lastCall());
        // The channel's own logout notice comes first, through the listener SDKInit registered.
        assertEquals("[onLogOutCallback [game logout.], onLogOutCallback [game logout]]", events.toString());

        events.clear();
        // switchAccount resets YyApi's birthday to "", so real-name info fails after logout even
        // though u1 had a valid birthday.
        sdk.onGetChannelRealNameInfo(activity);
        assertEquals("[onGetChannelRealNameCallback [false, crn, {}]]", events.toString());
    }

    @Test
    public void exitReportsTheConfirmedExit() {
        events.clear();
        sdk.SDKExit(activity, callback);
        // YyApi.exit confirms at once, so the exit callback has already fired when SDKExit
        // returns.
        assertEquals("exit", lastCall());
        assertEquals("[onExiGameCallback [true, game exit]]", events.toString());
    }

    @Test
    public void lifecycleReachesTheChannel() {
        int before = channelCalls().size();
        Intent data = new Intent("data");
        sdk.onCreate(activity, null);
        sdk.onResume(activity);
        sdk.onActivityResult(activity, 7, Activity.RESULT_OK, data);
        sdk.onNewIntent(activity, data);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onDestroy(activity);
        // RESULT_OK prints as -1, and the intent appears via its toString. YyApi.onNewIntent takes
        // no activity, so only the intent is logged.
        assertEquals("[onCreate, onResume, onActivityResult 7 -1 " + data + ", onNewIntent " + data
                        + ", onPause, onStop, onRestart, onDestroy]",
                channelCalls().subList(before, channelCalls().size()).toString());
    }

    @Test
    public void oaidIsTheDeviceIdOrAFailure() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        events.clear();
        sdk.SDKGetOaid();
        assertEquals("[onGetOaidCallback [true, a1b2c3]]", events.toString());

        // With no ANDROID_ID, MdidSdkHelper.InitSdk never calls the listener, and the failure is
        // expected to carry an empty string, not null.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        events.clear();
        sdk.SDKGetOaid();
        assertEquals("[onGetOaidCallback [false, ]]", events.toString());
    }
}
