/*
 * Redirects where SQLite database files live: each database path resolves under the app's external
 * files directory, in a subfolder named by the db_folder string. Opening a database goes through
 * that path. Both openOrCreateDatabase overloads end in the three-argument one, which ignores the
 * mode and factory it receives.
 */
package com.ralleria.prophetekacou.datasource.local;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralleria.prophetekacou.R;

import java.io.File;

/**
 * Contexte qui place les bases de données dans le dossier externe de l'application.
 */
public class DataBaseContext extends ContextWrapper {

    private final static String DEBUG_CONTEXT = "DatabaseContext";


    public DataBaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name)  {

        // With a null type this is the app's own root on external storage; creating the missing
        // folder below keeps the SQLite open from failing on an absent directory.
        File sdir = getExternalFilesDir(null);

        File dir = new File(sdir, getString(R.string.db_folder));
        File res = new File(dir, name);

        if(!res.getParentFile().exists()) {
            res.getParentFile().mkdirs();
        }

        // The resolved path is logged only if the DatabaseContext tag is loggable at WARN level.
        if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN))
        {
            Log.w(DEBUG_CONTEXT, "getDatabasePath(" + name + ") = " + res.getAbsolutePath());
        }

        return res;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {

        // The error handler is dropped, so the database opens with the default one.
        return openOrCreateDatabase(name, mode, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {

        File f = getDatabasePath(name);
        @SuppressWarnings("all") SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(f, null);

        if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN))
        {
            Log.w(DEBUG_CONTEXT, "openOrCreateDatabase(" + name + ",,) = " + result.getPath());
        }

        return result;
    }
}
