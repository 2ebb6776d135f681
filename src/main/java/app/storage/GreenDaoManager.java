/*
 * Opens a database at a caller-given path and keeps one shared session over it. The constructor
 * wraps the path in DatabaseContext and asks RestoreDbHelper for its writable database, leaving
 * session null on failure. getInstance caches a manager only once its session exists. Path and
 * version therefore count only until the first success, and later calls get the cached manager
 * whatever they pass. release closes everything and clears the cache, so the next call opens
 * afresh.
 */
package app.storage;

import app.storage2.RestoreDbHelper;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDatatypeMismatchException;

import com.example.kydzremotegenerator.utils.LogUtils;

import kydz.com.generator.greendao.DaoMaster;
import kydz.com.generator.greendao.DaoSession;

public class GreenDaoManager {
    public static GreenDaoManager instance;
    public DaoSession session;
    public RestoreDbHelper helper;
    public SQLiteDatabase database;
    public static Context appContext;

    /**
     * Failures do not propagate: a NullPointerException while opening is logged, the four listed
     * SQLite exceptions are caught with no action, and in both cases session stays null.
     */
    public GreenDaoManager(Context context, String path, int version) {
        try {
            appContext = context;
            DatabaseContext dbContext = new DatabaseContext(appContext, path);
            String dbName = "inner_restore.db";
            helper = new RestoreDbHelper(dbContext, dbName, null, version);
            try {
                database = helper.getWritableDatabase();
                session = new DaoMaster(database).newSession();
            } catch (NullPointerException e) {
                LogUtils.d("db create fail");
            }
        } catch (SQLiteCantOpenDatabaseException | SQLiteDatatypeMismatchException |
                 SQLiteDatabaseCorruptException | SQLiteDatabaseLockedException ignored) {
        }
    }

    public static GreenDaoManager getInstance(Context context, String path, int version) {
        synchronized (GreenDaoManager.class) {
            if (instance == null) {
                GreenDaoManager manager = new GreenDaoManager(context, path, version);
                // A manager without a session is returned but not cached, so the next call tries
                // to open the database again and getSession yields null meanwhile.
                if (manager.session == null) {
                    return manager;
                }
                instance = manager;
            }
        }
        return instance;
    }

    /**
     * Clears the session cache, then closes the database and then the helper; dropping instance
     * lets the next getInstance reopen, possibly at another path.
     */
    public static void release() {
        if (null != instance) {
            if (instance.session != null) {
                instance.session.clear();
            }
            if (instance.database != null) {
                instance.database.close();
            }
            if (instance.helper != null) {
                instance.helper.close();
            }
            instance.session = null;
            instance = null;
        }
    }

    public static DaoSession getSession(Context context, String path, int version) {
        return getInstance(context, path, version).session;
    }
}
