/*
 * Stand-in for the LeanCloud Android SDK's one class the app calls (no registry serves a version with
 * initialize(Context, String, String)). Part of the replacement of the LeanCloud backend in stubs/: it only
 * keeps what it is given; the app reaches the backend (the stub server) through its own REST client.
 */
package cn.leancloud;

import android.content.Context;

public class LeanCloud {
    private static Context sContext;
    private static String sAppId;
    private static String sAppKey;

    public static void initialize(Context context, String appId, String appKey) {
        sContext = context;
        sAppId = appId;
        sAppKey = appKey;
    }
}
