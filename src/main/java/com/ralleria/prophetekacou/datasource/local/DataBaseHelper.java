/*
 * Opens the database through SQLiteOpenHelper, while DataBaseContext places its file on external
 * storage. The create and upgrade hooks are empty, so no tables are created or migrated here.
 */
package com.ralleria.prophetekacou.datasource.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    DataBaseHelper(Context context, @SuppressWarnings("SameParameterValue") String databaseName, int databaseVersion) {
        super(new DataBaseContext(context), databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base implementation throws SQLiteException, so opening a file with a newer version
        // than requested fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }
}
