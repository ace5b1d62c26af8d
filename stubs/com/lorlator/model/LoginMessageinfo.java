/*
 * Stand-in for the channel SDK's login result (the real SDK is not served anywhere here).
 */
package com.lorlator.model;

public class LoginMessageinfo {
    private final String uid;
    private final String gametoken;
    private final String time;
    private final String sessid;

    public LoginMessageinfo(String uid, String gametoken, String time, String sessid) {
        this.uid = uid;
        this.gametoken = gametoken;
        this.time = time;
        this.sessid = sessid;
    }

    public String getUid() {
        return uid;
    }

    public String getGametoken() {
        return gametoken;
    }

    public String getTime() {
        return time;
    }

    public String getSessid() {
        return sessid;
    }
}
