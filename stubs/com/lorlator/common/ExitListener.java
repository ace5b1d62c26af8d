/*
 * Stand-in for the channel SDK's exit listener (the real SDK is not served anywhere here).
 */
package com.lorlator.common;

public interface ExitListener {
    void ExitSuccess(String result);

    void fail(String msg);
}
