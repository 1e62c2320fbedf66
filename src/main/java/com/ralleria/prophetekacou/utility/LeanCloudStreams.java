package com.ralleria.prophetekacou.utility;

import android.util.Log;

import com.ralleria.prophetekacou.model.LeanCloud;
import com.ralleria.prophetekacou.model.LeanDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers that build LeanCloudClient calls per request and deliver their results back to
 * the caller.
 */
public class LeanCloudStreams {
    private static final String TAG = "LeanCloudStreams";

    /**
     * The request runs on the io scheduler and results arrive on the main thread; if nothing is
     * emitted within 15 seconds, the stream errors with a timeout.
     */
    public static Observable<LeanCloud<LeanDatabase>> streamFetchLeanDatabases() {
        return LeanCloudClient.retrofit.create(LeanCloudClient.class)
                .getDatabases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS);
    }

    /**
     * Same pipeline as the no-argument version, but fileName is passed to getDatabases to narrow
     * the request.
     */
    public static Observable<LeanCloud<LeanDatabase>> streamFetchLeanDatabases(String fileName) {
        return LeanCloudClient.retrofit.create(LeanCloudClient.class)
                .getDatabases(fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS);
    }

    public interface Callbacks{
        void onResponse(ResponseBody response);
        void onFailure();
    }

    /**
     * The caller is held only weakly, so a pending download does not keep an Activity alive; once
     * the caller is collected, the result is silently dropped.
     */
    public static void fetchDatabaseFile(Callbacks callbacks, String link){

        WeakReference<Callbacks> callbacksWeakReference = new WeakReference<>(callbacks);

        Call<ResponseBody> call = LeanCloudClient.retrofit.create(LeanCloudClient.class).downloadDatabase(link);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-successful HTTP status is reported as a failure.
                if (callbacksWeakReference.get() != null && response.isSuccessful()){
                    callbacksWeakReference.get().onResponse(response.body());
                } else if (callbacksWeakReference.get() != null)
                    callbacksWeakReference.get().onFailure();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures are logged only while the caller is still reachable.
                if (callbacksWeakReference.get() != null){
                    Log.e(TAG, "onFailure: ", t);
                    callbacksWeakReference.get().onFailure();
                }
            }
        });
    }

    /**
     * Same callback handling as fetchDatabaseFile, but the request goes through downloadFile with
     * a full url.
     */
    public static void fetchFile(Callbacks callbacks, String url){
        WeakReference<Callbacks> callbacksWeakReference = new WeakReference<>(callbacks);

        Call<ResponseBody> call = LeanCloudClient.retrofit.create(LeanCloudClient.class).downloadFile(url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callbacksWeakReference.get() != null && response.isSuccessful()){
                    callbacksWeakReference.get().onResponse(response.body());
                } else if (callbacksWeakReference.get() != null)
                    callbacksWeakReference.get().onFailure();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callbacksWeakReference.get() != null){
                    Log.e(TAG, "onFailure: ", t);
                    callbacksWeakReference.get().onFailure();
                }
            }
        });

    }
}
