/*
 * Stand-in for the channel SDK's login and payment listener (the real SDK is not served anywhere
 * here). Callers override onSuccess.
 */
package com.lorlator.common;

public class ApiListenerInfo {
    public void onSuccess(Object obj) {
    }
}
