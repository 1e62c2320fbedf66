/*
 * Connects the remote LeanCloud-backed service with the local LivreDao for books.
 * syncBooksFromServer reads server pages of 100, collecting them in mBookListFromServer and
 * calling itself again with skip moved forward until a short page arrives. It then deletes local
 * books whose id is not among the collected ones and calls replaceAll on the DAO with the
 * collected list. skip and the list are repository fields, so each page's handler works on what
 * the previous page left. The other methods pass straight through to the service or the DAO.
 */
package com.ralleria.prophetekacou.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.ralleria.prophetekacou.datasource.local.dao.LivreDao;
import com.ralleria.prophetekacou.datasource.remote.LCService;
import com.ralleria.prophetekacou.model.LeanCloud;
import com.ralleria.prophetekacou.model.Livre;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class BookRepository {

    private static final String TAG = BookRepository.class.getName();
    private final LivreDao mBookDao;
    private final LCService mLCService;
    /**
     * Collects server pages across the recursive calls; it is cleared after the local table is
     * replaced.
     */
    private final List<Livre> mBookListFromServer;
    private final CompositeDisposable mDisposable;
    /**
     * Offset of the next page to request; reset to 0 on the last page so the next sync starts
     * over.
     */
    private int skip = 0;
    /**
     * Page size; any page with fewer results than this is taken as the last page.
     */
    private final int limit = 100;

    @Inject
    public BookRepository(LCService lcService, LivreDao bookDao) {
        mBookDao = bookDao;
        mLCService = lcService;
        mBookListFromServer = new ArrayList<>();
        mDisposable = new CompositeDisposable();
    }

    ///SERVER///

    public void syncBooksFromServer(){
        mDisposable.add(mLCService.getLivres(limit,skip)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(livreLeanCloud -> {
                    // Example: with 230 books the requests use skip 0, 100 and 200, returning 100,
                    // 100 and 30, and the 30 ends paging; with exactly 200 books a third request
                    // returns 0, which also ends it.
                    if (livreLeanCloud.getResults().size() < limit){
                        mBookListFromServer.addAll(livreLeanCloud.getResults());
                        skip = 0;
                        List<Livre> livresToDelete = new ArrayList<>();
                        mDisposable.add(
                                mBookDao.getAllBooksWithSingleReturn()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(booksFromLocal -> {
                                    boolean isBookInServer;
                                    // Compares every local book against every collected server
                                    // book by getIdLivre, so the cost grows with local count times
                                    // server count.
                                    for (int i = 0; i < booksFromLocal.size(); i++) {
                                        isBookInServer = false;
                                        for (int j = 0; j < mBookListFromServer.size(); j++) {
                                            if (mBookListFromServer.get(j).getIdLivre()
                                                    .equals(booksFromLocal.get(i).getIdLivre())){
                                                isBookInServer = true;
                                                break;
                                            }
                                        }
                                        if (!isBookInServer){
                                            livresToDelete.add(booksFromLocal.get(i));
                                        }
                                    }
                                    // The delete runs only when some local book is missing from
                                    // the server list, and its subscription is not added to
                                    // mDisposable.
                                    if (!livresToDelete.isEmpty()) {
                                        mBookDao
                                                .deleteBooks(livresToDelete)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(Schedulers.io())
                                                .subscribe();
                                    }
                                    // Replaces the local data with the full collected list, then
                                    // empties the buffer for the next sync.
                                    mBookDao.replaceAll(mBookListFromServer);
                                    mBookListFromServer.clear();
                                },Throwable::printStackTrace)
                        );
                    } else {
                        // skip is 0 only on the first page of a run, so leftovers from an earlier
                        // unfinished run are dropped here.
                        if (skip == 0) mBookListFromServer.clear();
                        mBookListFromServer.addAll(livreLeanCloud.getResults());
                        skip = skip + limit;
                        // Each recursive call adds another subscription to mDisposable for the
                        // next page.
                        syncBooksFromServer();
                    }
                    // Logged after every page, full ones included, not only when the sync
                    // finishes.
                    Log.i(TAG, "syncBooksFromServer: completed");
                }, Throwable::printStackTrace)
        );
    }

    /**
     * The Retrofit Call is returned without being executed, so the caller must execute or enqueue
     * it.
     */
    public Call<Livre> postLivre(Livre livre){
        return mLCService.createLivre(livre);
    }

    /**
     * The limit and skip arguments stand apart from the sync fields of the same names and do not
     * change sync state.
     */
    public Flowable<LeanCloud<Livre>> getLivres (int limit, int skip){
        return mLCService.getLivres(limit, skip);
    }

    public Flowable<LeanCloud<Livre>> getLivreById (String idLivre){
        return mLCService.getLivreById(idLivre);
    }

    public Flowable<LeanCloud<Livre>> getLivreByLanguage (String language){
        return mLCService.getLivreByLanguage(language);
    }

    public Call<Livre> updateLivre(String idLivre, Livre livre){
        return mLCService.updateLivre(idLivre, livre);
    }

    public Call<Livre> deleteLivreById(String idLivre){
        return mLCService.deleteLivreById(idLivre);
    }


    ///LOCAL///

    public Completable insert(Livre livre) {
        return mBookDao.insert(livre);
    }

    @SuppressWarnings("unused")
    public void insertAll(List<Livre> livres) {
        mBookDao.insertAll(livres);
    }

    public Single<Livre> getBookById(String idLivre) {
        return mBookDao.getBookById(idLivre);
    }

    @SuppressWarnings("unused")
    public Single<Livre> getBookByName(String name) {
        return mBookDao.getBookByName(name);
    }

    @SuppressWarnings("unused")
    public Single<Livre> getBookByLanguage(String langue) {
        return mBookDao.getBookByLanguage(langue);
    }

    @SuppressWarnings("unused")
    public LiveData<List<Livre>> getAll() {
        return mBookDao.getAll();
    }

    @SuppressWarnings("unused")
    public Completable updateBook(Livre livre) {
        return mBookDao.updateBook(livre);
    }

    @SuppressWarnings("unused")
    public Completable updateBooks(Livre... livres) {
        return mBookDao.updateBooks(livres);
    }

    @SuppressWarnings("unused")
    public Completable updateBookNameOfId(String name, String idLivre) {
        return mBookDao.updateBookNameOfId(name, idLivre);
    }

    @SuppressWarnings("unused")
    public Completable updateBookName(String oldName, String newName) {
        return mBookDao.updateBookName(oldName, newName);
    }
    public Completable deleteBooks(List<Livre> livres) {
        return mBookDao.deleteBooks(livres);
    }

    @SuppressWarnings("unused")
    public Completable deleteBookOfId(String idLivre) {
        return mBookDao.deleteBookOfId(idLivre);
    }

    @SuppressWarnings("unused")
    public Completable deleteBookOfName(String name) {
        return mBookDao.deleteBookOfName(name);
    }
}
