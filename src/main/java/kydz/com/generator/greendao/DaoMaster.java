/*
 * Sets up the greenDAO schema around an already opened database: each constructor registers the
 * same DAO classes, and newSession hands their configurations to a DaoSession through which the
 * DAOs are used. Every session shares the master's database and config map, so a DAO class left
 * out of the list below is unavailable in all sessions.
 */
package kydz.com.generator.greendao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs of this schema. The tables come with the restored database file
 * (see app.storage2.RestoreDbHelper), so no table is created or dropped here; the schema version is
 * the version of the opened database.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Wraps the Android database in StandardDatabase and takes the file's stored version as the
     * schema version.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db), db.getVersion());
    }

    public DaoMaster(Database db, int schemaVersion) {
        super(db, schemaVersion);
        // registerDaoClass adds a DaoConfig for each of these 19 classes to daoConfigMap.
        registerDaoClass(BrandDao.class);
        registerDaoClass(KbjPicDao.class);
        registerDaoClass(KyBoardConfigParamInfoDao.class);
        registerDaoClass(KyBoardinfoDao.class);
        registerDaoClass(KyGsensorIomapBoardRelationInfoDao.class);
        registerDaoClass(KyGsensorIomapConfigInfoDao.class);
        registerDaoClass(KyImmoStroageDao.class);
        registerDaoClass(KyPkeBindatasDao.class);
        registerDaoClass(KyPkeBoardBootUpdateInfoDao.class);
        registerDaoClass(KyPkeBootUpdateInfoDao.class);
        registerDaoClass(KyPkeBootUpdateTypeInfoDao.class);
        registerDaoClass(KyPkeEmtg97BootInfoDao.class);
        registerDaoClass(KyPkeEmtg97BootUpdateInfoDao.class);
        registerDaoClass(KyPketypeConfigParamInfoDao.class);
        registerDaoClass(KyRemoteBoardRelationDao.class);
        registerDaoClass(KyRemotePkeImmoRelationDao.class);
        registerDaoClass(KySerialportBootUpdateInfoTestDao.class);
        registerDaoClass(OtgVerDao.class);
        registerDaoClass(PkeRemoteDao.class);
    }

    /**
     * IdentityScopeType.Session caches loaded objects per session, so reading the same row twice
     * gives one instance; the overload below can pass IdentityScopeType.None instead.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
