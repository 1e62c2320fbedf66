/*
 * Registers the application's WorkManager and the two sync use cases in the singleton component,
 * each use case wrapping one repository. All three are @Singleton, so one WorkManager and one use
 * case of each kind serve the whole app.
 */
package com.ralleria.prophetekacou.injections;

import android.content.Context;

import androidx.work.WorkManager;

import com.ralleria.prophetekacou.domain.SyncBooksUseCase;
import com.ralleria.prophetekacou.domain.SyncInformationsUseCase;
import com.ralleria.prophetekacou.repository.BookRepository;
import com.ralleria.prophetekacou.repository.InformationRepository;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class WorkModule {
    @Singleton
    @Provides
    public final WorkManager providesWorkManager(@ApplicationContext Context context) {
        return WorkManager.getInstance(context);
    }

    @Singleton
    @Provides
    public final SyncBooksUseCase providesSyncBooksUseCase(BookRepository bookRepository) {
        return new SyncBooksUseCase(bookRepository);
    }

    @Singleton
    @Provides
    public final SyncInformationsUseCase providesSyncInformationsUseCase(InformationRepository informationRepository) {
        return new SyncInformationsUseCase(informationRepository);
    }

}
