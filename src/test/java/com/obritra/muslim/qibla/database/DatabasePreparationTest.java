package com.obritra.muslim.qibla.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.obritra.muslim.qibla.ui.AppScreens;
import com.obritra.muslim.qibla.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The bundled database as SplashActivity prepares it (DatabaseHelper.prepareDatabase) on each start. */
@RunWith(RobolectricTestRunner.class)
public class DatabasePreparationTest {

    private File file;

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
        file = AppScreens.app().getDatabasePath(DatabaseHelper.DATABASE_NAME);
    }

    private static long rows(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    private static ContentValues favourite() {
        ContentValues values = new ContentValues();
        values.put("favorite_surah_title", "Al-Ikhlas");
        values.put("favorite_ayat_id", 2);
        values.put("favorite_surah_meaning_id", 112);
        return values;
    }

    @Test
    public void firstStartCopiesTheBundledDatabaseAndALaterStartKeepsTheFavourites() {
        assertFalse(file.exists());
        Robolectric.buildActivity(SplashActivity.class).create();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        assertEquals(2, db.getVersion());
        assertEquals(6, rows(db, "chapters"));
        assertEquals(6, rows(db, "kalma"));
        assertEquals(0, rows(db, "tasbeeh_table"));
        assertEquals(0, rows(db, "zakat"));
        assertEquals(0, rows(db, "favorite_ayat"));
        db.insert("favorite_ayat", null, favourite());
        db.close();

        Robolectric.buildActivity(SplashActivity.class).create();
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, rows(db, "favorite_ayat"));
        db.close();
    }

    @Test
    public void aFileOfAnOlderVersionIsReplacedByTheBundledOneKeepingItsFavourites() {
        SQLiteDatabase old = AppScreens.app().openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, 0, null);
        old.execSQL("CREATE TABLE favorite_ayat (favorite_id integer PRIMARY KEY AUTOINCREMENT, favorite_surah_title Text,"
                + " favorite_ayat_id integer, favorite_surah_meaning_id integer)");
        old.insert("favorite_ayat", null, favourite());
        old.setVersion(1);
        old.close();

        Robolectric.buildActivity(SplashActivity.class).create();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, db.getVersion());
        assertEquals(6, rows(db, "chapters"));
        assertEquals(1, rows(db, "favorite_ayat"));
        db.close();
    }
}
