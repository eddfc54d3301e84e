/*
 * Installs a bundled SQLite file from the app assets as the app database and reads tasbeeh and
 * zakat rows for the rest of the app. A caller builds the helper with a directory path and calls
 * prepareDatabase. That method checks whether the file exists and compares its stored version with
 * DATABASE_VERSION. When the file is missing it copies the asset in. When the file is older it
 * saves the user's rows, deletes the file, copies the asset and writes the rows back. The static
 * helpers do not use this instance; they send SQL through the shared ConstantData.dbAdapter and
 * turn rows into model objects or JSON text.
 */
package com.obritra.muslim.qibla.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.ui.model.TasbeehData;
import com.obritra.muslim.qibla.ui.model.ZakatData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The file is reached by two routes. The instance methods work on pathToSaveDBFile directly with
 * streams and SQLiteDatabase.openDatabase. The SQLiteOpenHelper base, when asked for a database,
 * opens DATABASE_NAME in the context's default database location and then calls onCreate or
 * onUpgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Column names of the chapters table, public for use outside this class; no method shown here
     * reads them.
     */
    public static final String CHAPTERS_name_arabic = "name_arabic";
    public static final String CHAPTERS_sura = "sura";
    public static final String CHAPTERS_ayas_count = "ayas_count";
    public static final String CHAPTERS_first_aya_id = "first_aya_id";
    public static final String CHAPTERS_name_transliteration = "name_transliteration";
    public static final String CHAPTERS_revelation_order = "revelation_order";
    public static final String CHAPTERS_type = "type";
    public static final String CHAPTERS_rukus = "rukus";
    public static final String CHAPTERS_sura_meaning = "sura_meaning";

    /**
     * One name serves four uses: the asset that copyDataBase opens, the file name appended to the
     * directory path, the name given to SQLiteOpenHelper, and the name given to
     * openOrCreateDatabase.
     */
    public static final String DATABASE_NAME = "ramdan.sqlite3";
    private static final String TAG = "DatabaseHelper";
    /**
     * Raising this number makes prepareDatabase replace the installed file with the asset copy on
     * its next call, keeping the user's rows. It is also the version SQLiteOpenHelper passes to
     * onUpgrade.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * prepareDatabase sets this to the path that openOrCreateDatabase reports. If that call fails,
     * it is set to the parent of the files directory plus "/databases". No method in this class
     * reads it back.
     */
    public String str_path;
    private final Context myContext;
    /**
     * Full path of the installed file, used by every file operation here: the existence check, the
     * version read, the row save and restore, the copy and the delete.
     */
    private String pathToSaveDBFile;
    /**
     * Table names. Only tasbeeh_table, zakat and favorite_ayat are read or written by the code
     * here.
     */
    public static final String TABLE_NAME_topic_TABLE = "topic";
    public static final String TABLE_NAME_CHAPTERS_TABLE = "chapters";
    public static final String TABLE_NAME_KALIMA_TABLE = "kalma";
    public static final String TABLE_NAME_QURAN_UTHMANI_TABLE = "quran_uthmani";
    public static final String TABLE_NAME_QURAN_EN_TRANSLATE_TABLE = "quran_en_transliteration";
    public static final String TABLE_NAME_TASBEEH_TABLE = "tasbeeh_table";
    public static final String TABLE_NAME_zakat_title = "zakat";
    public static final String TABLE_NAME_favorite_ayat = "favorite_ayat";

    /**
     * Column names of the kalma table, public for use outside this class.
     */
    public static final String KALIMA_kalma_id = "kalma_id";
    public static final String KALIMA_kalma_title = "kalma_title";
    public static final String KALIMA_kalma_name_ar = "kalma_name_ar";
    public static final String KALIMA_kalma_name_en = "kalma_name_en";
    public static final String KALIMA_kalma_meaning_en = "kalma_meaning_en";

    /**
     * The two Quran tables use the same three column names, sura, aya and text.
     */
    public static final String QURAN_UTHMANI_sura = "sura";
    public static final String QURAN_UTHMANI_aya = "aya";
    public static final String QURAN_UTHMANI_text = "text";

    public static final String QURAN_EN_TRANSLATE_sura = "sura";
    public static final String QURAN_EN_TRANSLATE_aya = "aya";
    public static final String QURAN_EN_TRANSLATE_text = "text";

    /**
     * Columns of tasbeeh_table, read by get_tasbeeh_data. create_timestamp is also the key that
     * record_isExits and tasbeeh_isExits_get_create_timestamp match on.
     */
    public static final String TASBEEH_create_timestamp  = "create_timestamp";
    public static final String TASBEEH_last_update_timestamp = "last_update_timestamp";
    public static final String TASBEEH_title = "title";
    public static final String TASBEEH_target = "target";
    public static final String TASBEEH_counter  = "counter";
    public static final String TASBEEH_type_id = "type_id";

    /**
     * One column per ZakatData field, read by get_zakat_data. time_stamp is the key that
     * record_isExits_for_zakat matches on.
     */
    public static final String Zakat_zakat_id = "zakat_id";
    public static final String Zakat_time_stamp  = "time_stamp";
    public static final String Zakat_cash_in_hands = "cash_in_hands";
    public static final String Zakat_cash_in_bank_accounts = "cash_in_bank_accounts";
    public static final String Zakat_cash_in_business_accounts  = "cash_in_business_accounts";
    public static final String Zakat_gold_value = "gold_value";
    public static final String Zakat_silver_value = "silver_value";
    public static final String Zakat_precious_stones = "precious_stones";
    public static final String Zakat_zakat_properties = "zakat_properties";
    public static final String Zakat_rent_income = "rent_income";
    public static final String Zakat_shares_mutual_funds = "shares_mutual_funds";
    public static final String Zakat_other_investments = "other_investments";
    public static final String Zakat_loan_to_family_friends = "loan_to_family_friends";
    public static final String Zakat_pension_income = "pension_income";
    public static final String Zakat_other_assets = "other_assets";
    public static final String Zakat_car_payment = "car_payment";
    public static final String Zakat_loan_payment = "loan_payment";
    public static final String Zakat_home_payment = "home_payment";
    public static final String Zakat_credit_card_payment = "credit_card_payment";
    public static final String Zakat_debt_to_family_others = "debt_to_family_others";
    public static final String Zakat_zakat_amount = "zakat_amount";
    public static final String Zakat_total_assets = "total_assets";
    /**
     * The favorite_* names match the columns created by DATABASE_CREATE_favorite_ayat.
     */
    public static final String topicID = "topicID";
    public static final String favorite_id = "favorite_id";
    public static final String favorite_surah_title = "favorite_surah_title";
    public static final String favorite_surah_title_arabic = "favorite_surah_title_arabic";
    public static final String favorite_surah_title_meaning = "favorite_surah_title_meaning";
    public static final String favorite_ayat_id  = "favorite_ayat_id";
    public static final String favorite_ayat_arabic  = "favorite_ayat_arabic";
    public static final String favorite_ayat_eng  = "favorite_ayat_eng";
    public static final String favorite_ayat_trans  = "favorite_ayat_trans";
    public static final String favorite_surah_meaning_id  = "favorite_surah_meaning_id";

    /**
     * IF NOT EXISTS makes the statement do nothing on a file that already has the table, so
     * onCreate and onUpgrade can both run it on any file. favorite_id is filled in by SQLite when
     * an insert leaves it out.
     */
    private static final String DATABASE_CREATE_favorite_ayat = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_favorite_ayat + " (favorite_id  integer PRIMARY KEY AUTOINCREMENT," +
                "favorite_surah_title Text,favorite_surah_title_arabic Text,favorite_surah_title_meaning Text,favorite_ayat_id integer,favorite_ayat_arabic Text," +
                "favorite_ayat_eng Text,favorite_ayat_trans Text,favorite_surah_meaning_id integer)";

    /**
     * Both constructors pass DATABASE_NAME and DATABASE_VERSION to super. A later
     * getWritableDatabase or getReadableDatabase call on this helper compares that version with
     * the file's and runs onCreate or onUpgrade.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }
    public DatabaseHelper(Context context, String databaseDirPath) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // Example: a databaseDirPath of "x/databases" gives "x/databases/ramdan.sqlite3". The first
        // constructor leaves this path null, so prepareDatabase needs the second one.
        this.pathToSaveDBFile = (new StringBuffer(databaseDirPath)).append("/").append(DATABASE_NAME).toString();
        Log.e(TAG, this.pathToSaveDBFile);
    }

    // Copies the bundled database from assets when it is missing or older than DATABASE_VERSION
    public void prepareDatabase() throws IOException {

        // The check looks only at whether a file is present; the file's contents are not examined.
        if (this.checkDataBase()) {
            Log.e(TAG, "Database exists.");

            // getVersionId reads the file's user_version. Example: a stored version of 1 against
            // DATABASE_VERSION 2 takes the replacement branch, while a stored 2 or 3 keeps the
            // file as it is. If the file cannot be opened, getVersionId returns DATABASE_VERSION,
            // so the file is kept.
            if (DATABASE_VERSION > getVersionId()) {

                Log.e(TAG, "Database version is higher than old.");
                // The rows the user wrote are read first and written back after the copy, since
                // the asset holds none of them.
                HashMap<String, ArrayList<ContentValues>> user_rows = read_user_rows();
                // From here until write_user_rows runs, the user's rows exist only in the
                // user_rows map in memory.
                deleteDb();

                SQLiteDatabase db = null;
                try {
                    // openOrCreateDatabase creates an empty database, and its directory if needed,
                    // under the context's default database location. The handle is closed right
                    // away and only its path is kept. FileOutputStream in copyDataBase does not
                    // create missing directories.
                    db = this.myContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    str_path = db.getPath();
                    Log.e(TAG, this.str_path);
                    if (null != db) {
                        db.close();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error creating source database" + e.toString());
                    // Example: if getFilesDir is "/data/user/0/app/files", its parent plus
                    // "/databases" gives "/data/user/0/app/databases".
                    str_path = myContext.getFilesDir().getParent() + "/databases";

                }

                // The copy and the restore share one try block. If copyDataBase throws,
                // write_user_rows is skipped, and the saved rows are dropped when this method
                // returns.
                try {
                    copyDataBase();
                    write_user_rows(user_rows);
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                // The stored version is equal to or above DATABASE_VERSION, so the installed file
                // and its rows are left alone.
                Log.e(TAG, "current DB Version version is same.");

            }

        } else {
            // No file exists yet, so there are no user rows to keep. The asset is copied straight
            // in after the same directory step as above.
            SQLiteDatabase db = null;
            try {
                db = this.myContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                str_path = db.getPath();
                Log.e(TAG, this.str_path);
                if (null != db) {
                    db.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "Error creating source database" + e.toString());
                str_path = myContext.getFilesDir().getParent() + "/databases";

            }

            Log.e(TAG, "Database not exists.");
            try {
                // If the copy fails, for example because the asset is missing, the error is logged
                // and not rethrown. The file then stays absent, so the next call comes back into
                // this branch.
                copyDataBase();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }

    }

    /**
     * The favourites, tasbeeh and zakat rows of the installed file, by table. A table the file
     * lacks is left out.
     */
    private HashMap<String, ArrayList<ContentValues>> read_user_rows() {
        // The map is keyed by table name, and each value holds that table's rows in cursor order.
        HashMap<String, ArrayList<ContentValues>> user_rows = new HashMap<>();
        try {
            // If the path is null or the file cannot be opened, the outer catch returns an empty
            // map, and write_user_rows then inserts nothing.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
            // Each table has its own catch. A table missing from an older file raises
            // SQLiteException on query, is logged, and is left out of the map while the other
            // tables are still read.
            for (String table : new String[]{TABLE_NAME_favorite_ayat, TABLE_NAME_TASBEEH_TABLE, TABLE_NAME_zakat_title}) {
                // With every argument null, query is a plain SELECT * of all rows.
                // Try-with-resources closes the cursor even when reading fails part way.
                try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
                    ArrayList<ContentValues> rows = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        ContentValues row = new ContentValues();
                        // cursorRowToContentValues stores blob columns as byte arrays and every
                        // other column as a string. On insert, SQLite's column affinity turns
                        // numeric text back into numbers in integer columns.
                        DatabaseUtils.cursorRowToContentValues(cursor, row);
                        rows.add(row);
                    }
                    // A table that exists but has no rows still gets an entry, holding an empty
                    // list.
                    user_rows.put(table, rows);
                } catch (SQLiteException e) {
                    Log.e(TAG, table + ": " + e.getMessage());
                }
            }
            db.close();
        } catch (Exception e) {
            Log.e(TAG, "read_user_rows " + e);
        }
        return user_rows;
    }

    // Puts the rows read by read_user_rows into the freshly copied file
    private void write_user_rows(HashMap<String, ArrayList<ContentValues>> user_rows) {
        try {
            // The file opened here is the fresh asset copy that copyDataBase just wrote.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READWRITE);
            // Each saved row keeps its key columns, such as favorite_id and zakat_id, so restored
            // rows keep their old ids. insert returns -1 instead of throwing when a row clashes
            // with a key already in the asset copy or names a column the new schema lacks. That
            // row is then skipped and the loop goes on.
            for (String table : user_rows.keySet()) {
                for (ContentValues row : user_rows.get(table)) {
                    db.insert(table, null, row);
                }
            }
            db.close();
        } catch (Exception e) {
            Log.e(TAG, "write_user_rows " + e);
        }
    }

    private boolean checkDataBase() {
        boolean isDBExists = false;
        try {
            // An empty or half-written file at the path also counts as existing.
            File databaseFile = new File(pathToSaveDBFile);
            isDBExists = databaseFile.exists();
        } catch (SQLiteException e) {
            Log.e(TAG, e.getMessage());
        }
        return isDBExists;
    }

    // Writes the asset database to pathToSaveDBFile
    private void copyDataBase() throws IOException {
        // FileOutputStream truncates any existing file at this path. The asset is opened first,
        // so a missing asset leaves the existing file untouched when the exception propagates.
        InputStream masterDB = myContext.getAssets().open(DATABASE_NAME);
        try {
            OutputStream localDB = new FileOutputStream(pathToSaveDBFile);
            try {
                // The asset is copied in 1024-byte chunks until read returns -1 at the end of the
                // stream. The nested finally blocks close both streams even when a read or write
                // throws.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = masterDB.read(buffer)) > 0) {
                    localDB.write(buffer, 0, length);
                }

                localDB.flush();
            } finally {
                localDB.close();
            }
        } finally {
            masterDB.close();
        }
    }

    /**
     * Removes the installed file if it is present. prepareDatabase calls it just before the copy.
     * Any exception is swallowed, so the caller cannot tell whether the file is gone.
     */
    public void deleteDb() {
        try {
            File dbDel = new File(pathToSaveDBFile);
            if (dbDel.exists()) {
                dbDel.delete();
                Log.e(TAG, "Database deleted.");
            }

        } catch (Exception e) {

        }
    }

    /**
     * SQLiteOpenHelper calls this when the file it opens has user_version 0. Only favorite_ayat is
     * created here, so every other table has to come from the asset copy. A failure is logged and
     * not rethrown.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
           database.execSQL(DATABASE_CREATE_favorite_ayat);

        } catch (Exception ex) {
            Log.e("Create Table", ex.toString());
        }
    }

    /**
     * Only reruns onCreate and drops nothing, so existing rows stay. An older file that lacks
     * favorite_ayat gets that table added.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e(DatabaseHelper.class.getName(), " Upgrading database from version "
                + oldVersion + " to " + newVersion + ", which will destroy all old data");
        onCreate(db);
    }

    /**
     * The cursor must already sit on a row. An unknown column name makes getColumnIndex return -1,
     * and getString then throws.
     */
    public static final String getDataFromColumn(Cursor cursor, String columnName) {
        return (cursor.getString(cursor.getColumnIndex(columnName)));
    }

    //Current version Id
    private int getVersionId() {
        // This value is the fallback when the file cannot be opened or read. Because it equals
        // DATABASE_VERSION, prepareDatabase treats such a file as current and leaves it in place.
        int version = DATABASE_VERSION;
        try {
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
            // getVersion reads the file's user_version. SQLiteOpenHelper sets that value after
            // onCreate or onUpgrade, and a freshly copied asset carries whatever value the asset
            // itself holds.
            version = sqLiteDatabase.getVersion();
            Log.e("getVersionId", "" + version);
            sqLiteDatabase.close();
        } catch (Exception es) {
            Log.e("getVersionId Exception", es.toString());

        }
        return version;
    }
    /**
     * Returns the create_timestamp of a row whose field_name column equals data, or "0" when
     * nothing matches or the query fails. Only data is escaped. table_name and field_name go into
     * the SQL as given, so they need to be real names such as the constants above.
     */
    public static String tasbeeh_isExits_get_create_timestamp(Activity activity, String table_name, String field_name, String data) {
        String create_timestamp = "0";
        try {
            // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so
            // a'b becomes 'a''b'. A null data becomes the text 'null', not SQL NULL, so it matches
            // only that literal text.
            String str_check = "SELECT * from " + table_name + " WHERE " + field_name + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(data));
            // Every static helper sends its SQL through the shared ConstantData.dbAdapter, so it
            // reads whatever database that adapter has open, not pathToSaveDBFile.
            Cursor cursor = ConstantData.dbAdapter.execQuery(str_check, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // The loop overwrites the value on each row, so when several rows match, the
                    // last one in cursor order wins.
                    while (cursor.moveToNext()) {
                        create_timestamp = cursor.getString(cursor.getColumnIndex(TASBEEH_create_timestamp));
                    }
                }
                cursor.close();
            }
        } catch (Exception ez) {
            Log.e("record_isExits", "" + ez.toString());
        }
        return create_timestamp;

    }

    /**
     * Returns true when at least one tasbeeh_table row has create_timestamp equal to data. Returns
     * false when there is no match, when the cursor is null, or when the query throws.
     */
    public static boolean record_isExits(Activity activity, String data) {
        boolean Isexit = false;
        try {
            String str_check = "SELECT * from " + DatabaseHelper.TABLE_NAME_TASBEEH_TABLE + " WHERE " + TASBEEH_create_timestamp + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(data));
            Cursor cursor = ConstantData.dbAdapter.execQuery(str_check, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        Isexit = true;
                    }
                }
                cursor.close();
            }
        } catch (Exception ez) {
            Log.e("record_isExits", "" + ez.toString());
        }
        return Isexit;

    }
    /**
     * Same test as record_isExits, but against the time_stamp column of the zakat table.
     */
    public static boolean record_isExits_for_zakat(Activity activity, String data) {
        boolean Isexit = false;
        try {
            String str_check = "SELECT * from " + DatabaseHelper.TABLE_NAME_zakat_title + " WHERE " + Zakat_time_stamp + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(data));
            Cursor cursor = ConstantData.dbAdapter.execQuery(str_check, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        Isexit = true;
                    }
                }
                cursor.close();
            }
        } catch (Exception ez) {
            Log.e("record_isExits", "" + ez.toString());
        }
        return Isexit;

    }
    /**
     * A general form of record_isExits with the table and column passed in. As in
     * tasbeeh_isExits_get_create_timestamp, only data is escaped.
     */
    public static boolean tasbeeh_isExits(Activity activity, String table_name, String field_name, String data) {
        boolean Isexit = false;
        try {
            String str_check = "SELECT * from " + table_name + " WHERE " + field_name + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(data));
            Cursor cursor = ConstantData.dbAdapter.execQuery(str_check, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        Isexit = true;
                    }
                }
                cursor.close();
            }
        } catch (Exception ez) {
            Log.e("record_isExits", "" + ez.toString());
        }
        return Isexit;

    }

    /**
     * Builds one ZakatData per zakat row. There is no ORDER BY, so the order is whatever SQLite
     * returns. If a column is missing, getColumnIndex gives -1 and the read throws. The catch then
     * logs it, and the list holds only the rows built before the failure.
     */
    public static ArrayList<ZakatData> get_zakat_data() {
        ArrayList<ZakatData> zakatDatalist = new ArrayList<>();
        String sql_query = "SELECT * from " + DatabaseHelper.TABLE_NAME_zakat_title;
        try {
            Cursor cursor = ConstantData.dbAdapter.execQuery(sql_query, null);
            Log.e("sql",sql_query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // zakat_id is the one field read as an int, so a NULL value arrives as 0.
                        // Every other field keeps its stored text, or null.
                        int zakat_id = cursor.getInt(cursor.getColumnIndex(Zakat_zakat_id));
                        String time_stamp = cursor.getString(cursor.getColumnIndex(Zakat_time_stamp));
                        String cash_in_hands = cursor.getString(cursor.getColumnIndex(Zakat_cash_in_hands));
                        String cash_in_bank_accounts = cursor.getString(cursor.getColumnIndex(Zakat_cash_in_bank_accounts));
                        String cash_in_business_accounts = cursor.getString(cursor.getColumnIndex(Zakat_cash_in_business_accounts));
                        String gold_value = cursor.getString(cursor.getColumnIndex(Zakat_gold_value));
                        String silver_value = cursor.getString(cursor.getColumnIndex(Zakat_silver_value));
                        String precious_stones = cursor.getString(cursor.getColumnIndex(Zakat_precious_stones));
                        String zakat_properties = cursor.getString(cursor.getColumnIndex(Zakat_zakat_properties));
                        String rent_income = cursor.getString(cursor.getColumnIndex(Zakat_rent_income));
                        String shares_mutual_funds = cursor.getString(cursor.getColumnIndex(Zakat_shares_mutual_funds));
                        String other_investments = cursor.getString(cursor.getColumnIndex(Zakat_other_investments));
                        String loan_to_family_friends = cursor.getString(cursor.getColumnIndex(Zakat_loan_to_family_friends));
                        String pension_income = cursor.getString(cursor.getColumnIndex(Zakat_pension_income));
                        String other_assets = cursor.getString(cursor.getColumnIndex(Zakat_other_assets));
                        String car_payment = cursor.getString(cursor.getColumnIndex(Zakat_car_payment));
                        String loan_payment = cursor.getString(cursor.getColumnIndex(Zakat_loan_payment));
                        String home_payment = cursor.getString(cursor.getColumnIndex(Zakat_home_payment));
                        String credit_card_payment = cursor.getString(cursor.getColumnIndex(Zakat_credit_card_payment));
                        String debt_to_family_others = cursor.getString(cursor.getColumnIndex(Zakat_debt_to_family_others));
                        String zakat_amount = cursor.getString(cursor.getColumnIndex(Zakat_zakat_amount));
                        String total_assets = cursor.getString(cursor.getColumnIndex(Zakat_total_assets));

                        ZakatData zakatData = new ZakatData();
                        zakatData.setZakat_id(zakat_id);
                        zakatData.setTime_stamp(time_stamp);
                        zakatData.setCash_in_hands(cash_in_hands);
                        zakatData.setCash_in_bank_accounts(cash_in_bank_accounts);
                        zakatData.setCash_in_business_accounts(cash_in_business_accounts);
                        zakatData.setGold_value(gold_value);
                        zakatData.setSilver_value(silver_value);
                        zakatData.setPrecious_stones(precious_stones);
                        zakatData.setZakat_properties(zakat_properties);
                        zakatData.setRent_income(rent_income);
                        zakatData.setShares_mutual_funds(shares_mutual_funds);
                        zakatData.setOther_investments(other_investments);
                        zakatData.setLoan_to_family_friends(loan_to_family_friends);
                        zakatData.setPension_income(pension_income);
                        zakatData.setOther_assets(other_assets);
                        zakatData.setZakat_car_payment(car_payment);
                        zakatData.setLoan_payment(loan_payment);
                        zakatData.setHome_payment(home_payment);
                        zakatData.setCredit_card_payment(credit_card_payment);
                        zakatData.setDebt_to_family_others(debt_to_family_others);
                        zakatData.setZakat_amount(zakat_amount);
                        zakatData.setTotal_assets(total_assets);

                        zakatDatalist.add(zakatData);
                    }
                }
               cursor.close();
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return zakatDatalist;
    }

    /**
     * Turns the result of get_zakat_data into a JSON array with one object per row. The keys match
     * the column names, except that car_payment is read through getZakat_car_payment. A null field
     * value removes its key, because JSONObject.put with null deletes the mapping.
     */
    public static String create_json_for_zakat() {
        JSONArray jsonArray = new JSONArray();
        String json_str = "";
        try {
            ArrayList<ZakatData> zakatDatalist = get_zakat_data();
            for (int i = 0; i < zakatDatalist.size(); i++) {
                JSONObject js_Obj = new JSONObject();
                js_Obj.put("zakat_id", zakatDatalist.get(i).getZakat_id());
                js_Obj.put("time_stamp", zakatDatalist.get(i).getTime_stamp());
                js_Obj.put("cash_in_hands", zakatDatalist.get(i).getCash_in_hands());
                js_Obj.put("cash_in_bank_accounts", zakatDatalist.get(i).getCash_in_bank_accounts());
                js_Obj.put("cash_in_business_accounts", zakatDatalist.get(i).getCash_in_business_accounts());
                js_Obj.put("gold_value", zakatDatalist.get(i).getGold_value());
                js_Obj.put("silver_value", zakatDatalist.get(i).getSilver_value());
                js_Obj.put("precious_stones", zakatDatalist.get(i).getPrecious_stones());
                js_Obj.put("zakat_properties", zakatDatalist.get(i).getZakat_properties());
                js_Obj.put("rent_income", zakatDatalist.get(i).getRent_income());
                js_Obj.put("shares_mutual_funds", zakatDatalist.get(i).getShares_mutual_funds());
                js_Obj.put("other_investments", zakatDatalist.get(i).getOther_investments());
                js_Obj.put("loan_to_family_friends", zakatDatalist.get(i).getLoan_to_family_friends());
                js_Obj.put("pension_income", zakatDatalist.get(i).getPension_income());
                js_Obj.put("other_assets", zakatDatalist.get(i).getOther_assets());
                js_Obj.put("car_payment", zakatDatalist.get(i).getZakat_car_payment());
                js_Obj.put("loan_payment", zakatDatalist.get(i).getLoan_payment());
                js_Obj.put("home_payment", zakatDatalist.get(i).getHome_payment());
                js_Obj.put("credit_card_payment", zakatDatalist.get(i).getCredit_card_payment());
                js_Obj.put("debt_to_family_others", zakatDatalist.get(i).getDebt_to_family_others());
                js_Obj.put("zakat_amount", zakatDatalist.get(i).getZakat_amount());
                js_Obj.put("total_assets", zakatDatalist.get(i).getTotal_assets());
                jsonArray.put(js_Obj);

            }
            // When there are no rows the method returns an empty string, not "[]". A JSONException
            // also leaves the empty string.
            if (jsonArray.length() != 0) {
                json_str = jsonArray.toString();
            }
        }catch (JSONException e){

        }
        return json_str;
    }
    /**
     * Serialises get_tasbeeh_data into a JSON array, so objects come out in the same order, most
     * recently updated first. No rows or a JSONException gives an empty string.
     */
    public static String create_jspn_for_tasbih(){
        JSONArray jsonArray = new JSONArray();
        String json_str = "";
        try {
            ArrayList<TasbeehData> tasbeehDatalist =get_tasbeeh_data();
            for (int i = 0; i <tasbeehDatalist.size(); i++) {
                JSONObject js_Obj = new JSONObject();
                js_Obj.put("create_timestamp", "123");
                js_Obj.put("last_update_timestamp", "1234");
                js_Obj.put("title", "Ar Rehman");
                js_Obj.put("target", "30");
                js_Obj.put("counter", "5");
                js_Obj.put("type_id", "1");

                // Each value comes from the row and replaces any value stored under the same key.
                // If the getter returns null, the key is removed from the object instead.
                js_Obj.put("create_timestamp", tasbeehDatalist.get(i).getCreate_timestamp());
                js_Obj.put("last_update_timestamp", tasbeehDatalist.get(i).getLast_update_timestamp());
                js_Obj.put("title", tasbeehDatalist.get(i).getTitle());
                js_Obj.put("target", tasbeehDatalist.get(i).getTarget());
                js_Obj.put("counter", tasbeehDatalist.get(i).getCounter());
                js_Obj.put("type_id", tasbeehDatalist.get(i).getType_id());

                jsonArray.put(js_Obj);

            }
            if (jsonArray.length() != 0) {
                json_str = jsonArray.toString();
            }
        }catch (JSONException e){

        }
        return json_str;

    }
    /**
     * Reads all of tasbeeh_table, sorted by last_update_timestamp from highest to lowest. Every
     * field is kept as the string the cursor returns. A null cursor or an error gives whatever
     * list had been built so far, which is empty if none.
     */
    public static ArrayList<TasbeehData> get_tasbeeh_data() {
        ArrayList<TasbeehData> tasbeehDataList = new ArrayList<>();
        String sql_query = "SELECT * FROM tasbeeh_table ORDER BY last_update_timestamp DESC";

        try {
            Log.e("sql",sql_query);
                Cursor cursor = ConstantData.dbAdapter.execQuery(sql_query, null);
            if (cursor != null) {
                Log.e("cursor.getCount()",""+cursor.getCount());
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        TasbeehData tasbeehData = new TasbeehData();
                        tasbeehData.setCreate_timestamp(cursor.getString(cursor.getColumnIndex(TASBEEH_create_timestamp)));
                        tasbeehData.setLast_update_timestamp(cursor.getString(cursor.getColumnIndex(TASBEEH_last_update_timestamp)));
                        tasbeehData.setTitle(cursor.getString(cursor.getColumnIndex(TASBEEH_title)));
                        tasbeehData.setTarget(cursor.getString(cursor.getColumnIndex(TASBEEH_target)));
                        tasbeehData.setCounter(cursor.getString(cursor.getColumnIndex(TASBEEH_counter)));
                        tasbeehData.setType_id(cursor.getString(cursor.getColumnIndex(TASBEEH_type_id)));
                        tasbeehDataList.add(tasbeehData);
                    }
                }
                cursor.close();
            }
        } catch (Exception ez) {
            Log.e("record_isExits", "" + ez.toString());
        }
        Log.e("ArrayList.size()",""+tasbeehDataList.size());
        return tasbeehDataList;
    }

}
