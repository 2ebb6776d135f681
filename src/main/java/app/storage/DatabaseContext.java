/*
 * Sends every database open to one fixed file. Whatever name a caller passes, getDatabasePath
 * answers with the path given to the constructor. Both openOrCreateDatabase overloads then open or
 * create that file through SQLiteDatabase. GreenDaoManager builds its helper on this context, so
 * its database lives at the caller's path.
 */
package app.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDatatypeMismatchException;
import android.database.sqlite.SQLiteException;

import java.io.File;

public class DatabaseContext extends ContextWrapper {
    public String defaultName = "greendao";
    public Context context;
    public String dbPath;

    public DatabaseContext(Context context, String path) {
        super(context);
        this.context = context;
        dbPath = path;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        SQLiteDatabase db = null;
        try {
            File file = getDatabasePath(name);
            // The mode argument is not passed on: the file is opened for reading and writing and
            // is created if it does not exist.
            db = SQLiteDatabase.openOrCreateDatabase(file, factory);
        } catch (SQLiteCantOpenDatabaseException | SQLiteDatatypeMismatchException |
                 SQLiteDatabaseCorruptException | SQLiteDatabaseLockedException e) {
            throw e;
        }
        return db;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        SQLiteDatabase db = null;
        try {
            File file = getDatabasePath(name);
            db = SQLiteDatabase.openOrCreateDatabase(file, factory);
        } catch (SQLiteException e) {
            throw e;
        }
        return db;
    }

    @Override
    public File getDatabasePath(String name) {
        // The name is ignored, so every database requested through this context is the same file;
        // a null dbPath makes the File constructor throw NullPointerException.
        return new File(dbPath);
    }
}
