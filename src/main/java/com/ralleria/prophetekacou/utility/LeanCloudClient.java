/*
 * Declares Retrofit endpoints for the databases class and two streaming downloads, plus a shared
 * Retrofit instance from which an implementation can be created. getDatabases(fileName) builds a
 * where filter and delegates to getDatabasesWhere. The download methods take full URLs in place of
 * the base URL.
 */
package com.ralleria.prophetekacou.utility;

import com.google.gson.Gson;
import com.ralleria.prophetekacou.model.LeanCloud;
import com.ralleria.prophetekacou.model.LeanDatabase;

import java.util.Collections;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * LeanCloud REST calls on the "databases" class, and file downloads by absolute url.
 */
public interface LeanCloudClient {

    /**
     * Interface fields are implicitly public static final, so this Retrofit is built once, when
     * the interface is first initialized.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constant.LEANCLOUD_SERVER_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    @GET("classes/databases")
    Observable<LeanCloud<LeanDatabase>> getDatabases();

    @GET("classes/databases")
    Observable<LeanCloud<LeanDatabase>> getDatabasesWhere(@Query("where") String where);

    default Observable<LeanCloud<LeanDatabase>> getDatabases(String fileName) {
        // For fileName a.db the where value is {"fileName":"a.db"}, which Retrofit URL-encodes as
        // a query parameter.
        return getDatabasesWhere(new Gson().toJson(Collections.singletonMap("fileName", fileName)));
    }

    @Streaming
    @GET
    Call<ResponseBody> downloadDatabase(@Url String link);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
