/*
 * Declares the Room database with the Livre and Information entities and exposes one DAO for each;
 * Room generates the implementation. exportSchema false means no schema file is written.
 */
package com.ralleria.prophetekacou.datasource.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralleria.prophetekacou.datasource.local.dao.InformationDao;
import com.ralleria.prophetekacou.datasource.local.dao.LivreDao;
import com.ralleria.prophetekacou.model.Information;
import com.ralleria.prophetekacou.model.Livre;

/**
 * Room database holding the books and informations synced from the server.
 */
@Database(entities = {Livre.class, Information.class}, version = 1, exportSchema = false)
public abstract class PkpDatabase extends RoomDatabase {

    public abstract LivreDao livreDao();

    public abstract InformationDao informationDao();
}
