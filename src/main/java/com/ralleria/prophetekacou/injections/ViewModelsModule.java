/*
 * Declares how the singleton component builds the two repositories, the two view models and the
 * helpers they need. Each repository joins the LCService with one DAO, and each view model
 * receives the repository of its kind plus a SavedStateHandle and an ExecutorService. The graph
 * therefore has to resolve each repository before the view model that takes it.
 */
package com.ralleria.prophetekacou.injections;

import androidx.lifecycle.SavedStateHandle;

import com.ralleria.prophetekacou.datasource.local.dao.InformationDao;
import com.ralleria.prophetekacou.datasource.local.dao.LivreDao;
import com.ralleria.prophetekacou.datasource.remote.LCService;
import com.ralleria.prophetekacou.repository.BookRepository;
import com.ralleria.prophetekacou.repository.InformationRepository;
import com.ralleria.prophetekacou.viewmodel.InformationsViewModel;
import com.ralleria.prophetekacou.viewmodel.NavigationViewModel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class ViewModelsModule {

    /**
     * Unscoped and static, so every injection point that asks for an ExecutorService gets a fresh
     * single-thread executor, and the two view models do not share one.
     */
    @Provides
    public static ExecutorService provideExecutorService() {
        return Executors.newSingleThreadExecutor();
    }

    /**
     * One SavedStateHandle, created empty, is kept for the component's lifetime and shared by both
     * view models.
     */
    @Singleton
    @Provides
    public SavedStateHandle provideSavedStateHandle() {
        return new SavedStateHandle();
    }

    @Singleton
    @Provides
    public BookRepository provideLivreRepository(LCService retrofitClient, LivreDao livreDao) {
        return new BookRepository(retrofitClient, livreDao);
    }

    @Singleton
    @Provides
    public NavigationViewModel provideNavigationViewModel(SavedStateHandle savedStateHandle, ExecutorService executorService, BookRepository bookRepository) {
        return new NavigationViewModel(savedStateHandle, executorService, bookRepository);
    }

    @Singleton
    @Provides
    public InformationRepository provideInformationRepository(LCService retrofitClient, InformationDao informationDao) {
        return new InformationRepository(retrofitClient, informationDao);
    }

    @Singleton
    @Provides
    public InformationsViewModel provideInformationsViewModel(SavedStateHandle savedStateHandle, ExecutorService executorService, InformationRepository informationRepository) {
        return new InformationsViewModel(savedStateHandle, executorService, informationRepository);
    }


}
