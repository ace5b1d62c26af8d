/*
 * Stand-in for the channel SDK's init listener (the real SDK is not served anywhere here).
 */
package com.lorlator.common;

public interface InitListener {
    void Success(String result);

    void fail(String msg);
}
