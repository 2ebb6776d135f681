/*
 * Maps KyRemoteBoardRelation objects to rows of a six-column table and back through greenDAO's
 * AbstractDao, keyed by a String id. bindValues turns each field into the statement parameter one
 * past its Properties ordinal, and readEntity reverses this from a cursor offset. The two Date
 * fields are stored as epoch milliseconds in integer form.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyRemoteBoardRelation;

/**
 * DAO for table "KY_REMOTE_BOARD_RELATION". The table comes with the restored database file; it is not created here.
 */
public class KyRemoteBoardRelationDao extends AbstractDao<KyRemoteBoardRelation, String> {

    public static final String TABLENAME = "KY_REMOTE_BOARD_RELATION";

    /**
     * Properties of entity KyRemoteBoardRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property RemoteCode = new Property(1, String.class, "remoteCode", false, "REMOTE_CODE");
        /**
         * Primitive int, always written and read without a null check, so the entity never holds
         * null for it.
         */
        public final static Property BoardId = new Property(2, int.class, "boardId", false, "BOARD_ID");
        public final static Property WriteDatas = new Property(3, byte[].class, "writeDatas", false, "WRITE_DATAS");
        /**
         * Declared as java.util.Date but stored as a long: getTime() on write, new Date(long) on
         * read.
         */
        public final static Property CreateTime = new Property(4, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }


    public KyRemoteBoardRelationDao(DaoConfig config) {
        super(config);
    }
    
    public KyRemoteBoardRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement through greenDAO's DatabaseStatement; null fields are
     * skipped and stored as NULL, while boardId is always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KyRemoteBoardRelation entity) {
        // Clears values left from a previous entity on a reused statement, which the null checks
        // below rely on.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
        stmt.bindLong(3, entity.getBoardId());
 
        byte[] writeDatas = entity.getWriteDatas();
        if (writeDatas != null) {
            stmt.bindBlob(4, writeDatas);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // A date one and a half seconds after the epoch is stored as 1500; a null date leaves
            // the column NULL.
            stmt.bindLong(5, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime.getTime());
        }
    }

    /**
     * Same bindings on a raw SQLiteStatement; any change to one overload must be made in the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KyRemoteBoardRelation entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
        stmt.bindLong(3, entity.getBoardId());
 
        byte[] writeDatas = entity.getWriteDatas();
        if (writeDatas != null) {
            stmt.bindBlob(4, writeDatas);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime.getTime());
        }
    }

    /**
     * Reads the String key at offset+0, or null if that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from six columns at offset; the isNull checks before the dates are what
     * make a NULL column come back as a null Date rather than a Date built from getLong.
     */
    @Override
    public KyRemoteBoardRelation readEntity(Cursor cursor, int offset) {
        KyRemoteBoardRelation entity = new KyRemoteBoardRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteCode
            cursor.getInt(offset + 2), // boardId
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // writeDatas
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // createTime
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)) // updateTime
        );
        return entity;
    }
     
    /**
     * Same mapping applied to an existing instance, replacing every field.
     */
    @Override
    public void readEntity(Cursor cursor, KyRemoteBoardRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemoteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBoardId(cursor.getInt(offset + 2));
        entity.setWriteDatas(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
     }
    
    /**
     * The key is the String id set beforehand; rowId is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(KyRemoteBoardRelation entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity.
     */
    @Override
    public String getKey(KyRemoteBoardRelation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null; returns true only when its id is set.
     */
    @Override
    public boolean hasKey(KyRemoteBoardRelation entity) {
        return entity.getId() != null;
    }

    /**
     * Enables in-place refresh through readEntity(Cursor, entity, offset).
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
