package com.ralleria.prophetekacou;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit 2.9 takes its Android platform only on a Dalvik VM, so on the JVM that runs Robolectric it calls
 * Call.enqueue's callbacks on OkHttp's threads. On a device they come on the main thread; this shadow gives
 * Retrofit that same main-thread executor.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
