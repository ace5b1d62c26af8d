/*
 * Stand-in for the channel SDK's account listener (the real SDK is not served anywhere here).
 * Callers override onLogout.
 */
package com.lorlator.common;

public class UserApiListenerInfo {
    public void onLogout(Object obj) {
    }
}
