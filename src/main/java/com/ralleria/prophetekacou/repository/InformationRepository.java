/*
 * Keeps local Information records in line with the LeanCloud service, following the same paging
 * scheme as the book repository. syncInformationsFromServer requests pages of 100 using the fixed
 * orderBy value and collects them in mInformationListFromServer, calling itself with skip moved
 * forward until a short page arrives. It then deletes local records whose objectId is missing from
 * the collected list and calls replaceAll on the DAO with that list. skip and the list stay in
 * fields between recursive calls. The remaining methods are direct pass-throughs.
 */
package com.ralleria.prophetekacou.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.ralleria.prophetekacou.datasource.local.dao.InformationDao;
import com.ralleria.prophetekacou.datasource.remote.LCService;
import com.ralleria.prophetekacou.model.Information;
import com.ralleria.prophetekacou.model.LeanCloud;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InformationRepository {
    private static final String TAG = InformationRepository.class.getName();
    private final InformationDao mInformationDao;
    private final LCService mLCService;
    /**
     * Buffer for server pages during one sync run; emptied once the local table is replaced.
     */
    private final List<Information> mInformationListFromServer;
    private final CompositeDisposable mDisposable;
    /**
     * Offset for the next server page; returns to 0 when the last page arrives.
     */
    private int skip = 0;
    /**
     * A page shorter than this marks the end of paging.
     */
    private final int limit = 100;
    /**
     * Sent as the ordering argument on every server request, both in sync and in getInformations.
     */
    private final String orderBy = "-createdAt";

    @Inject
    public InformationRepository(LCService lcService, InformationDao informationDao) {
        mLCService = lcService;
        mInformationDao = informationDao;
        mInformationListFromServer = new ArrayList<>();
        mDisposable = new CompositeDisposable();
    }

    ///SERVER///

    public void syncInformationsFromServer(){
        mDisposable.add(mLCService.getInformations(limit, skip,orderBy)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(informationLeanCloud -> {
                    // Example: 150 records give pages of 100 at skip 0 and 50 at skip 100, and the
                    // 50 ends paging; 100 records need a third request that returns 0.
                    if (informationLeanCloud.getResults().size() < limit){
                        mInformationListFromServer.addAll(informationLeanCloud.getResults());
                        skip = 0;
                        List<Information> infosToDelete = new ArrayList<>();
                        mDisposable.add(
                                mInformationDao.getAllInformationsWithSingleReturn()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(infosFromLocal -> {
                                    boolean isInfoInServer;
                                    // Matches records by getObjectId, checking each local record
                                    // against the whole collected list.
                                    for (int i = 0; i < infosFromLocal.size(); i++) {
                                        isInfoInServer = false;
                                        for (int j = 0; j < mInformationListFromServer.size(); j++) {
                                            if (mInformationListFromServer.get(j).getObjectId()
                                                    .equals(infosFromLocal.get(i).getObjectId())){
                                                isInfoInServer = true;
                                                break;
                                            }
                                        }
                                        if (!isInfoInServer){
                                            infosToDelete.add(infosFromLocal.get(i));
                                        }
                                    }
                                    // Records absent from the server are deleted only when there
                                    // are any, in a subscription not kept in mDisposable.
                                    if (!infosToDelete.isEmpty()) {
                                        mInformationDao
                                                .deleteInformations(infosToDelete)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(Schedulers.io())
                                                .subscribe();
                                    }
                                    // The local table gets the full collected list, and the buffer
                                    // is then cleared for the next run.
                                    mInformationDao.replaceAll(mInformationListFromServer);
                                    mInformationListFromServer.clear();
                                },Throwable::printStackTrace)
                        );
                    } else {
                        // On the first page of a run, anything left in the buffer from an
                        // unfinished earlier run is dropped.
                        if (skip == 0) mInformationListFromServer.clear();
                        mInformationListFromServer.addAll(informationLeanCloud.getResults());
                        skip = skip + limit;
                        // Recursing adds one more subscription to mDisposable for each further
                        // page.
                        syncInformationsFromServer();
                    }
                    // Printed after each page, so one sync logs it once per page.
                    Log.i(TAG, "syncInformationsFromServer: completed");
                }, Throwable::printStackTrace)
        );
    }

    /**
     * The caller picks limit and skip, but the order is always the repository's fixed orderBy; the
     * sync fields are left untouched.
     */
    public Flowable<LeanCloud<Information>> getInformations(int limit, int skip){
        return mLCService.getInformations(limit, skip,orderBy);
    }

    ///LOCAL///

    public Completable insertInformation(Information information){
        return mInformationDao.insert(information);
    }

    @SuppressWarnings("unused")
    public void insertAllInformations(List<Information> informations){
        mInformationDao.insertAll(informations);
    }

    public LiveData<List<Information>> getInformationsByLanguage(String language){
        return mInformationDao.getByLanguage(language);
    }

    public LiveData<List<Information>> getAllInformations() {
        return mInformationDao.getAll();
    }

    public Completable deleteinformations(List<Information> informations){
        return mInformationDao.deleteInformations(informations);
    }
}
