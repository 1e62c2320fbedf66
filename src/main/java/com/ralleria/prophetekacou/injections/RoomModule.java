/*
 * Hilt module that opens one Room database per application, stored as pkp_database.db, and hands
 * out its two DAOs. All three are singletons, so every DAO injection shares one database instance.
 */
package com.ralleria.prophetekacou.injections;

import android.content.Context;

import androidx.room.Room;

import com.ralleria.prophetekacou.datasource.local.PkpDatabase;
import com.ralleria.prophetekacou.datasource.local.dao.InformationDao;
import com.ralleria.prophetekacou.datasource.local.dao.LivreDao;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class RoomModule {

    @Singleton
    @Provides
    public PkpDatabase providePkpDatabase(@ApplicationContext Context context) {
        // No migrations or main-thread allowance are added, so synchronous DAO calls must run off
        // the main thread.
        return Room.databaseBuilder(context, PkpDatabase.class, "pkp_database.db").build();
    }

    @Singleton
    @Provides
    public LivreDao provideLivreDao(PkpDatabase pkpDatabase) {
        return pkpDatabase.livreDao();
    }

    @Singleton
    @Provides
    public InformationDao provideInformationDao(PkpDatabase pkpDatabase) {
        return pkpDatabase.informationDao();
    }
}
