package com.ralleria.prophetekacou.datasource.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class MyDataBase {

    private final SQLiteDatabase database;
    private ArrayList<String> districtList;

    public MyDataBase(Context context, @SuppressWarnings("SameParameterValue") String dbName, int dbVersion){
        final DataBaseHelper helper = new DataBaseHelper(context, dbName, dbVersion);
        // Opened once here and shared by every query until close().
        database = helper.getReadableDatabase();
    }

    /**
     *
     * @param tableName: Nom de la table (string)
     * @return : Retourne tout le contenu de la table donnée
     */

    public Cursor getDataOfTable(String tableName){
        // The table name is inserted as-is into the statement. The caller owns the returned cursor
        // and must close it.
        String sql = "select * from " + tableName;
        return database.rawQuery(sql, null);
    }

    /**
     *
     * @param sql: Requête SQL à exécuter
     * @return : Le résultat de la requête
     */
    public Cursor getDataInTableByRequest(String sql) {
        // Runs the statement unchanged with no bound arguments; the caller closes the cursor.
        return database.rawQuery(sql, null);
    }

    /**
     * Runs the statement with its "?" bound to args; the caller closes the cursor.
     */
    public Cursor getDataInTableByRequest(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    public void close() {
        if (database != null) {
        database.close();}
    }
}
