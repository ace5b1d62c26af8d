/*
 * Stand-in for the device OAID service, which is not served anywhere here. The OAID is the
 * device's Settings.Secure.ANDROID_ID; each call is logged under the tag "MdidSdkHelper".
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    /** The result comes through the listener. */
    private static final int RESULT_DELAY = 1008614;
    /** The device has no id to give. */
    private static final int DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context ctx, boolean isLogOn, IIdentifierListener listener) {
        String oaid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("MdidSdkHelper", "InitSdk oaid=" + oaid);
        if (oaid == null || oaid.isEmpty()) {
            return DEVICE_NOSUPPORT;
        }
        listener.OnSupport(true, () -> oaid);
        return RESULT_DELAY;
    }
}
