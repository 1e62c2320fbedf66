/*
 * Gives UI code one entry point to BookRepository for both the local store and a remote service.
 * The constructor subscribes permanently to the repository's full book list and copies each
 * emission into mLivresLiveData, which getAllBooks returns. Every other method forwards its
 * arguments unchanged and returns the repository's Completable, Single, Flowable or Retrofit Call.
 * Subscribing, threading and error handling therefore fall to the caller.
 */
package com.ralleria.prophetekacou.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ralleria.prophetekacou.model.LeanCloud;
import com.ralleria.prophetekacou.model.Livre;
import com.ralleria.prophetekacou.repository.BookRepository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import retrofit2.Call;

@HiltViewModel
public class NavigationViewModel extends ViewModel {

    private final SavedStateHandle mSavedStateHandle;
    private final ExecutorService mExecutorService;

    private final BookRepository mBookRepository;

    /**
     * Copy of the repository list, exposed only as LiveData so outside code cannot write to it.
     */
    private final MutableLiveData<List<Livre>> mLivresLiveData = new MutableLiveData<>();

    @Inject
    public NavigationViewModel(SavedStateHandle savedStateHandle, ExecutorService executorService, BookRepository bookRepository) {
        this.mSavedStateHandle = savedStateHandle;
        this.mExecutorService = executorService;
        this.mBookRepository = bookRepository;

        // observeForever needs no lifecycle owner, and its callbacks run on the main thread, which
        // setValue requires.
        bookRepository.getAll().observeForever(mLivresLiveData::setValue);
    }

    public LiveData<List<Livre>> getAllBooks() {
        return mLivresLiveData;
    }

    public Completable insertBook(Livre livre) {
        return mBookRepository.insert(livre);
    }

    /**
     * Returns nothing, unlike insertBook, so callers get no signal of completion or failure from
     * here.
     */
    public void insertAllBooks(List<Livre> livres) {
        mBookRepository.insertAll(livres);
    }

    public Single<Livre> getBookById(String idLivre) {
        return mBookRepository.getBookById(idLivre);
    }

    public Single<Livre> getBookByName(String name) {
        return mBookRepository.getBookByName(name);
    }

    public Single<Livre> getBookByLanguage(String language) {
        return mBookRepository.getBookByLanguage(language);
    }

    public Completable updateBook(Livre livre) {
        return mBookRepository.updateBook(livre);
    }

    /**
     * The varargs array is passed on as is; calling with no arguments hands the repository an
     * empty array.
     */
    public Completable updateBooks(Livre... livres) {
        return mBookRepository.updateBooks(livres);
    }

    public Completable updateBookNameOfId(String name, String idLivre) {
        return mBookRepository.updateBookNameOfId(name, idLivre);
    }

    public Completable updateBookName(String oldName, String newName) {
        return mBookRepository.updateBookName(oldName, newName);
    }

    public Completable deleteBooks(List<Livre> livres) {
        return mBookRepository.deleteBooks(livres);
    }

    public Completable deleteBookOfId(String idLivre) {
        return mBookRepository.deleteBookOfId(idLivre);
    }

    public Completable deleteBookOfName(String name) {
        return mBookRepository.deleteBookOfName(name);
    }

    /**
     * A Retrofit Call sends nothing until execute or enqueue is called, and each Call can run only
     * once; clone it to send again.
     */
    public Call<Livre> postBookOnRemote(Livre livre) {
        return mBookRepository.postLivre(livre);
    }

    /**
     * limit and skip go unchanged to the repository's getLivres.
     */
    public Flowable<LeanCloud<Livre>> getBooksOnRemote(int limit, int skip) {
        return mBookRepository.getLivres(limit, skip);
    }

    public Flowable<LeanCloud<Livre>> getBookByIdOnRemote(String idLivre) {
        return mBookRepository.getLivreById(idLivre);
    }

    public Flowable<LeanCloud<Livre>> getBookByLanguageOnRemote(String language) {
        return mBookRepository.getLivreByLanguage(language);
    }

    public Call<Livre> updateBookOnRemote(String idLivre, Livre livre) {
        return mBookRepository.updateLivre(idLivre, livre);
    }

    public Call<Livre> deleteBookByIdOnRemote(String idLivre) {
        return mBookRepository.deleteLivreById(idLivre);
    }
}
