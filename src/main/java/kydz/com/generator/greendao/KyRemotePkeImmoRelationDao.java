/*
 * Maps KyRemotePkeImmoRelation objects to rows of an eight-column table and back through
 * greenDAO's AbstractDao, keyed by a String id. Every column is a reference type, so each one is
 * null-checked on write and on read, and any of them can hold NULL. bindValues puts each field at
 * its Properties ordinal plus one, readEntity takes it from the cursor at offset plus the ordinal,
 * and the two Date fields are kept as epoch milliseconds.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyRemotePkeImmoRelation;

/**
 * DAO for table "KY_REMOTE_PKE_IMMO_RELATION". The table comes with the restored database file; it is not created here.
 */
public class KyRemotePkeImmoRelationDao extends AbstractDao<KyRemotePkeImmoRelation, String> {

    public static final String TABLENAME = "KY_REMOTE_PKE_IMMO_RELATION";

    /**
     * Properties of entity KyRemotePkeImmoRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; the other seven properties follow in the order that
         * bindValues and readEntity use.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Ordinal 1, so it is bound at parameter 2 and read from column offset+1.
         */
        public final static Property RemoteCode = new Property(1, String.class, "remoteCode", false, "REMOTE_CODE");
        public final static Property PkeInteriorName = new Property(2, String.class, "pkeInteriorName", false, "PKE_INTERIOR_NAME");
        public final static Property ImmoInteriorName = new Property(3, String.class, "immoInteriorName", false, "IMMO_INTERIOR_NAME");
        public final static Property PkeVersion = new Property(4, String.class, "pkeVersion", false, "PKE_VERSION");
        public final static Property ImmoVersion = new Property(5, String.class, "immoVersion", false, "IMMO_VERSION");
        /**
         * Date values are stored as long milliseconds since the epoch, not as text.
         */
        public final static Property CreateTime = new Property(6, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(7, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }


    public KyRemotePkeImmoRelationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor; the DaoSession goes straight to AbstractDao.
     */
    public KyRemotePkeImmoRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement through the DatabaseStatement wrapper. With no primitive
     * fields, an entity whose getters all return null binds nothing and leaves every column NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KyRemotePkeImmoRelation entity) {
        // A reused statement keeps old bindings, so they are cleared before the null-skipping
        // binds below.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
 
        String pkeInteriorName = entity.getPkeInteriorName();
        if (pkeInteriorName != null) {
            stmt.bindString(3, pkeInteriorName);
        }
 
        String immoInteriorName = entity.getImmoInteriorName();
        if (immoInteriorName != null) {
            stmt.bindString(4, immoInteriorName);
        }
 
        String pkeVersion = entity.getPkeVersion();
        if (pkeVersion != null) {
            stmt.bindString(5, pkeVersion);
        }
 
        String immoVersion = entity.getImmoVersion();
        if (immoVersion != null) {
            stmt.bindString(6, immoVersion);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // getTime() gives milliseconds since the epoch: a date two seconds after it is stored
            // as 2000 at parameter 7.
            stmt.bindLong(7, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
    }

    /**
     * Raw SQLiteStatement counterpart of the method above; keep both identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KyRemotePkeImmoRelation entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
 
        String pkeInteriorName = entity.getPkeInteriorName();
        if (pkeInteriorName != null) {
            stmt.bindString(3, pkeInteriorName);
        }
 
        String immoInteriorName = entity.getImmoInteriorName();
        if (immoInteriorName != null) {
            stmt.bindString(4, immoInteriorName);
        }
 
        String pkeVersion = entity.getPkeVersion();
        if (pkeVersion != null) {
            stmt.bindString(5, pkeVersion);
        }
 
        String immoVersion = entity.getImmoVersion();
        if (immoVersion != null) {
            stmt.bindString(6, immoVersion);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
    }

    /**
     * Reads the key from column offset+0, or null if that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from columns offset to offset+7 in ordinal order; date columns become
     * new Date(millis), so 2000 read back gives the same instant that was written.
     */
    @Override
    public KyRemotePkeImmoRelation readEntity(Cursor cursor, int offset) {
        KyRemotePkeImmoRelation entity = new KyRemotePkeImmoRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkeInteriorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // immoInteriorName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkeVersion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // immoVersion
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // createTime
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)) // updateTime
        );
        return entity;
    }
     
    /**
     * Replaces all eight fields of an existing instance using the same column mapping.
     */
    @Override
    public void readEntity(Cursor cursor, KyRemotePkeImmoRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemoteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkeInteriorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImmoInteriorName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkeVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImmoVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
     }
    
    /**
     * The String id is the key, so the insert's rowId is discarded.
     */
    @Override
    protected final String updateKeyAfterInsert(KyRemotePkeImmoRelation entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Accepts a null entity and yields a null key for it.
     */
    @Override
    public String getKey(KyRemotePkeImmoRelation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null; only a non-null id counts as a key.
     */
    @Override
    public boolean hasKey(KyRemotePkeImmoRelation entity) {
        return entity.getId() != null;
    }

    /**
     * Lets greenDAO refresh an existing instance in place.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
