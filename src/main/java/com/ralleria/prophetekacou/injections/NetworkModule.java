/*
 * Hilt module in the singleton component that provides the LCService used to reach LeanCloud.
 * Retrofit parses JSON with Gson, and service methods may return RxJava 2 types.
 */
package com.ralleria.prophetekacou.injections;

import com.ralleria.prophetekacou.datasource.remote.LCService;
import com.ralleria.prophetekacou.utility.Constant;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class NetworkModule {

    @Singleton
    @Provides
    public LCService provideLCService() {
        // @Singleton makes Hilt build this client once per application. Retrofit rejects a base
        // URL not ending in a slash, and relative paths such as classes/Livre resolve against it.
        return new Retrofit.Builder()
                .baseUrl(Constant.LEANCLOUD_SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LCService.class);
    }
}
