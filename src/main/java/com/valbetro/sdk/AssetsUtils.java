/*
 * Reads channel parameters from a file in the app's assets, one KEY=value a line.
 */
package com.valbetro.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetsUtils {

    /**
     * The value of key in the assets file fileName, or null when the key is absent or the file
     * can't be read.
     */
    public static String getParamCnfValuebyKey(Context context, String fileName, String key) {
        Properties params = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            params.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return params.getProperty(key);
    }
}
