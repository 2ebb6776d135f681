package app.storage2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the restored key database. Its tables come with the database file (the DAOs in
 * kydz.com.generator.greendao carry no CREATE TABLE), so creating or upgrading adds no tables.
 */
public class RestoreDbHelper extends SQLiteOpenHelper {

    public RestoreDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
