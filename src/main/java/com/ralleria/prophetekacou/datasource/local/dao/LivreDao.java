package com.ralleria.prophetekacou.datasource.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralleria.prophetekacou.model.Livre;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room data access for the livres table. It mixes RxJava Single and Completable for one-shot reads
 * and writes, LiveData for the observed full list, and synchronous bulk inserts. Books are
 * addressed by idLivre, by name or by language.
 */
@Dao
public interface LivreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(Livre livre);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Livre> livres);

    /**
     * Writes the server list at once, on the calling thread; rows with the same id are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replaceAll(List<Livre> livres);

    /**
     * When no row matches, the Single fails with Room's EmptyResultSetException instead of
     * emitting null.
     */
    @Query("SELECT * FROM livres WHERE idLivre = :idLivre")
    Single<Livre> getBookById(String idLivre);

    /**
     * With several books of the same name, LIMIT 1 without ORDER BY returns any one of them.
     */
    @Query("SELECT * FROM livres WHERE name = :name LIMIT 1")
    Single<Livre> getBookByName(String name);

    /**
     * Same rule as getBookByName: one unspecified match per language, or an error when none
     * exists.
     */
    @Query("SELECT * FROM livres WHERE langue = :langue LIMIT 1")
    Single<Livre> getBookByLanguage(String langue);

    @Query("SELECT * FROM livres")
    LiveData<List<Livre>> getAll();

    @Query("SELECT * FROM livres")
    Single<List<Livre>> getAllBooksWithSingleReturn();

    /**
     * Matches on primary key; a book not already in the table is left out, not inserted.
     */
    @Update
    Completable updateBook(Livre livre);

    @Update
    Completable updateBooks(Livre... livres);

    /**
     * Completes normally even when no row has that idLivre.
     */
    @Query("UPDATE livres SET name = :name WHERE idLivre = :idLivre")
    Completable updateBookNameOfId(String name, String idLivre);

    /**
     * Renames every row named oldName, not just the first.
     */
    @Query("UPDATE livres SET name = :newName WHERE name = :oldName")
    Completable updateBookName(String oldName, String newName);

    @Delete
    Completable deleteBooks(List<Livre> livres);

    @Query("DELETE FROM livres WHERE idLivre = :idLivre")
    Completable deleteBookOfId(String idLivre);

    /**
     * Removes all books sharing that name.
     */
    @Query("DELETE FROM livres WHERE name = :name")
    Completable deleteBookOfName(String name);
}
