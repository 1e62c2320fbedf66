/*
 * Exposes information lists from InformationRepository to the UI. The constructor subscribes a
 * permanent observer to the repository's full list and copies each emission into a private
 * MutableLiveData, which getAllInformations hands out. onCleared detaches that observer, so the
 * constructor and onCleared together bracket the subscription. Lookups by language bypass that
 * copy and return the repository's LiveData directly.
 */
package com.ralleria.prophetekacou.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ralleria.prophetekacou.model.Information;
import com.ralleria.prophetekacou.repository.InformationRepository;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class InformationsViewModel extends ViewModel {

    private static final String TAG = InformationsViewModel.class.getName();

    private final SavedStateHandle mSavedStateHandle;
    private final ExecutorService mExecutorService;
    private final InformationRepository mInformationRepository;

    /**
     * Local copy of the repository list, exposed only as LiveData, so nothing outside this class
     * can set it.
     */
    private final MutableLiveData<List<Information>> _informationList = new MutableLiveData<>();
    private final LiveData<List<Information>> mRepositoryInformations;
    /**
     * Held in a field so onCleared can remove this exact instance; a new method reference there
     * would not match and would leave the observer attached.
     */
    private final Observer<List<Information>> mInformationsObserver = _informationList::setValue;

    @Inject
    public InformationsViewModel(
            SavedStateHandle savedStateHandle,
            ExecutorService executorService,
            InformationRepository informationRepository
    ) {
        mSavedStateHandle = savedStateHandle;
        mExecutorService = executorService;
        mInformationRepository = informationRepository;

        // Mirrors every emission of the repository LiveData into _informationList. observeForever
        // needs no lifecycle owner, so updates arrive even when no screen is observing, until
        // onCleared removes the observer.
        mRepositoryInformations = informationRepository.getAllInformations();
        mRepositoryInformations.observeForever(mInformationsObserver);
    }

    @Override
    protected void onCleared() {
        mRepositoryInformations.removeObserver(mInformationsObserver);
    }

    public LiveData<List<Information>> getAllInformations() {
        return _informationList;
    }

    /**
     * Not copied into a local field: each call returns what the repository gives for that
     * language, and the caller observes it under its own lifecycle.
     */
    public LiveData<List<Information>> getInformationsByLanguage(String language) {
        return mInformationRepository.getInformationsByLanguage(language);
    }

}
