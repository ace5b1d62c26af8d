/*
 * What a channel reports back to the game. The game implements it and hands it to the BaseSDK
 * methods.
 */
package com.valbetro.base;

public interface ChannelSdkCallback {
    void onInitCallback(boolean success, String msg);

    void onLoginChannelCallback(String loginJson);

    void onLogOutCallback(String msg);

    void onExiGameCallback(boolean success, String msg);

    void onGetChannelRealNameCallback(boolean success, String type, String data);

    void onGetOaidCallback(boolean success, String oaid);
}
