/*
 * Wraps a SQLite database opened through DatabaseHelper and offers insert, update, delete and
 * query helpers. open() must run first: it works out the databases directory, builds the helper
 * with it and keeps the writable database that every other method uses. close() releases it
 * through the helper.
 */
package com.obritra.muslim.qibla.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DBAdapter {

    private Context context;
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    private String databasePath;
    private String TAG = "TMA_DBAdapter";


    public DBAdapter(Context ctx) {
        this.context = ctx;
    }

    public DBAdapter open() throws SQLException {
        try {
            String str_dbFile_path = context.getDatabasePath("ramdan.sqlite3").getAbsolutePath();
            Log.e("str_dbFile_path", str_dbFile_path);
            // Strips the file name, keeping the directory that holds it.
            String str_path = str_dbFile_path.substring(0, str_dbFile_path.lastIndexOf("/"));
            Log.e("str_path", str_path);
            databasePath = str_path;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Fallback directory beside the app's files directory, used if resolving the path
            // above throws.
            String str_path = context.getFilesDir().getParent() +
                    "/databases";
            Log.e("str_path", str_path);
            databasePath = str_path;
        }
        try {
            dbHelper = new DatabaseHelper(context, databasePath);
            database = dbHelper.getWritableDatabase();
            int versionId = database.getVersion();
        } catch (Exception e) {
            Log.e("getWritableDatabase", e.toString());
        }
        try {
            // If getWritableDatabase failed, database may be null here, in which case this call
            // throws and the error is only logged.
            int versionId = database.getVersion();
            Log.e("QCP_DBAdapter open getVersionId", versionId + "");
        } catch (Exception e) {
            Log.e("getWritableDatabase", e.toString());
        }
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public long insertTableData(String tablename, ContentValues contentValues) {
        database.beginTransaction();
        // Returns the new row id, or -1 if the insert fails.
        long id = database.insert(tablename, null, contentValues);
        database.setTransactionSuccessful();
        database.endTransaction();
        return id;
    }

    public long updateTableData(String tableName, ContentValues cv, String whereClause, String[] whereArgs) {
        database.beginTransaction();
        try {
            // Returns the number of rows changed. The finally block ends the transaction even if
            // update throws, rolling it back because it was never marked successful.
            long id = database.update(tableName, cv, whereClause, whereArgs);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }


    public void deleteTableData(String tablename) {
        // Opens and closes the transaction as raw SQL around a delete that removes all rows.
        String sql_delete = "BEGIN TRANSACTION;";
        database.execSQL(sql_delete);
        database.delete(tablename, null, null);
        sql_delete = "END TRANSACTION;";
        database.execSQL(sql_delete);
    }

    // Deletes every row of the table; id_name is not used.
    public synchronized boolean deleteLanguage(String tableName, String id_name) {

        // A where clause of "1" matches every row and makes delete return the count, so the result
        // is true only if the table had rows.
        return database.delete(tableName, "1", null) > 0;

    }

    public synchronized Cursor fetchAllData(String tablename, String query) {
        // The query argument is passed as the ORDER BY clause; all columns and rows are returned.
        return database.query(tablename, null, null, null, null, null, query);
    }

    public synchronized Cursor execQuery(String sqlquery, String[] params) {

        return database.rawQuery(sqlquery, params);
    }

    public synchronized void execSQL(String sqlCode) {
        database.execSQL(sqlCode);
    }

    public static final String getDataFromColumn(Cursor cur, String columnname) {

        // The cursor must sit on a row; a missing column gives index -1.
        return cur.getString(cur.getColumnIndex(columnname));
    }

    public int delete(String table_name, String whereClause, String[] whereArgs) {
        return database.delete(table_name, whereClause, whereArgs);
    }
}
