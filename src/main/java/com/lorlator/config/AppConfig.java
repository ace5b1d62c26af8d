/*
 * Resolves resources by name, so that code shipped without R can find the layouts and ids that the
 * host app carries under its own package.
 */
package com.lorlator.config;

import android.content.Context;

public class AppConfig {

    /**
     * The id of the resource with this name and type ("layout", "id", ...) in the app's package, or
     * 0 when there is none.
     */
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
