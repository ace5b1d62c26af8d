/*
 * The game's part, as an example: a screen that shows a PhoneCode, inits the channel, forwards its
 * lifecycle to ChannelSDK and logs every callback under the tag "Game".
 */
package com.valbetro.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorlator.view.PhoneCode;
import com.valbetro.base.ChannelSdkCallback;
import com.valbetro.sdk.ChannelSDK;

/**
 * The activity is its own ChannelSdkCallback, so it passes this as both Activity and callback to
 * SDKInit; ExampleRun does the same for login, pay and exit.
 */
public class ExampleGameActivity extends Activity implements ChannelSdkCallback {
    private static final String TAG = "Game";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneCode phoneCode = new PhoneCode(this);
        phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                Log.i(TAG, "PhoneCode onSucess " + code);
            }

            @Override
            public void onInput() {
                // The listener reads the captured phoneCode on each onInput, so the log shows the
                // whole code typed so far, not just the newest character.
                Log.i(TAG, "PhoneCode onInput " + phoneCode.getPhoneCode());
            }
        });
        // The view is set before the channel calls, so ExampleRun can find et_code as soon as
        // setup() returns.
        setContentView(phoneCode);
        // onCreate is forwarded to the shared ChannelSDK instance before SDKInit gives it this
        // activity and callback.
        ChannelSDK.getInstance().onCreate(this, savedInstanceState);
        ChannelSDK.getInstance().SDKInit(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each lifecycle override calls super first and then forwards the same activity to the
        // singleton, so the channel sees each event after the framework has handled it.
        super.onActivityResult(requestCode, resultCode, data);
        ChannelSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelSDK.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChannelSDK.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ChannelSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChannelSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelSDK.getInstance().onDestroy(this);
    }

    /**
     * Every callback only logs its name and arguments under "Game" and takes no action on failure;
     * ExampleRun sends these lines to the console.
     */
    @Override
    public void onInitCallback(boolean success, String msg) {
        Log.i(TAG, "onInitCallback " + success + " " + msg);
    }

    @Override
    public void onLoginChannelCallback(String loginJson) {
        Log.i(TAG, "onLoginChannelCallback " + loginJson);
    }

    @Override
    public void onLogOutCallback(String msg) {
        Log.i(TAG, "onLogOutCallback " + msg);
    }

    @Override
    public void onExiGameCallback(boolean success, String msg) {
        Log.i(TAG, "onExiGameCallback " + success + " " + msg);
    }

    @Override
    public void onGetChannelRealNameCallback(boolean success, String type, String data) {
        Log.i(TAG, "onGetChannelRealNameCallback " + success + " " + type + " " + data);
    }

    @Override
    public void onGetOaidCallback(boolean success, String oaid) {
        Log.i(TAG, "onGetOaidCallback " + success + " " + oaid);
    }
}
