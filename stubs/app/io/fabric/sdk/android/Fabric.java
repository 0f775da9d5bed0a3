package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting SDK's entry point, which is not served here: it takes the kits
 * and starts nothing, so no report leaves the app.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
