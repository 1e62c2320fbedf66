package com.ralleria.prophetekacou.datasource.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralleria.prophetekacou.model.Information;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room data access for the informations table. Completable and Single methods run only when
 * subscribed, LiveData queries re-emit whenever the table changes, and the void inserts run on the
 * calling thread. Every insert replaces an existing row with the same primary key.
 */
@Dao
public interface InformationDao {

    /**
     * Does nothing until subscribed; the subscriber chooses the thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(Information information);

    /**
     * Synchronous, so Room refuses it on the main thread unless main-thread queries were allowed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Information> informations);

    /**
     * Writes the server list at once, on the calling thread; rows with the same objectId are
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replaceAll(List<Information> informations);

    /**
     * Informations of one language (e.g. "Français"), newest first.
     */
    @Query("SELECT * FROM informations WHERE langue = :language ORDER BY createdAt DESC")
    LiveData<List<Information>> getByLanguage(String language);

    /**
     * Same ordering as getByLanguage without a language filter. createdAt is a String column, so
     * rows sort textually.
     */
    @Query("SELECT * FROM informations ORDER BY createdAt DESC")
    LiveData<List<Information>> getAll();

    /**
     * Unordered one-shot read that emits the list once, possibly empty, and ignores later changes.
     */
    @Query("SELECT * FROM informations")
    Single<List<Information>> getAllInformationsWithSingleReturn();

    /**
     * Matches rows by primary key; entries with no matching row are skipped.
     */
    @Delete
    Completable deleteInformations(List<Information> informations);
}
