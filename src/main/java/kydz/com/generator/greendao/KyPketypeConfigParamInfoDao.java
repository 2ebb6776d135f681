/*
 * Maps KyPketypeConfigParamInfo objects to rows of a six-column table and back through greenDAO's
 * AbstractDao, with a String id as primary key. bindValues writes each getter into the parameter
 * one past its Properties ordinal, and readKey and readEntity read the same columns from a cursor
 * starting at an offset the caller supplies. pkeType is the one primitive column; the other five
 * are Strings that may be NULL.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyPketypeConfigParamInfo;

/**
 * DAO for table "KY_PKETYPE_CONFIG_PARAM_INFO". The table comes with the restored database file; it is not created here.
 */
public class KyPketypeConfigParamInfoDao extends AbstractDao<KyPketypeConfigParamInfo, String> {

    public static final String TABLENAME = "KY_PKETYPE_CONFIG_PARAM_INFO";

    /**
     * Properties of entity KyPketypeConfigParamInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; readKey depends on it staying in the first position.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Primitive int at ordinal 1, so it has no null state; it is bound at parameter 2 and read
         * from column offset+1 without any null handling.
         */
        public final static Property PkeType = new Property(1, int.class, "pkeType", false, "PKE_TYPE");
        public final static Property RelationBoardid = new Property(2, String.class, "relationBoardid", false, "RELATION_BOARDID");
        public final static Property ReserveKeys = new Property(3, String.class, "reserveKeys", false, "RESERVE_KEYS");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public KyPketypeConfigParamInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyPketypeConfigParamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement through greenDAO's DatabaseStatement; String fields that
     * are null are skipped and end up NULL, while pkeType is always bound, 0 included.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KyPketypeConfigParamInfo entity) {
        // Needed because a reused statement would otherwise still carry values from the previous
        // entity at the indexes skipped below.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPkeType());
 
        String relationBoardid = entity.getRelationBoardid();
        if (relationBoardid != null) {
            stmt.bindString(3, relationBoardid);
        }
 
        String reserveKeys = entity.getReserveKeys();
        if (reserveKeys != null) {
            stmt.bindString(4, reserveKeys);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
    }

    /**
     * Must bind exactly what the DatabaseStatement overload binds, index for index, so that both
     * statement types write the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KyPketypeConfigParamInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPkeType());
 
        String relationBoardid = entity.getRelationBoardid();
        if (relationBoardid != null) {
            stmt.bindString(3, relationBoardid);
        }
 
        String reserveKeys = entity.getReserveKeys();
        if (reserveKeys != null) {
            stmt.bindString(4, reserveKeys);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
    }

    /**
     * Reads the String key from column offset+0, returning null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates an entity from columns offset through offset+5 in ordinal order; with offset 0,
     * RELATION_BOARDID is read from column 2.
     */
    @Override
    public KyPketypeConfigParamInfo readEntity(Cursor cursor, int offset) {
        KyPketypeConfigParamInfo entity = new KyPketypeConfigParamInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // pkeType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // relationBoardid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserveKeys
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // updateTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place with the same column mapping as the constructor
     * path.
     */
    @Override
    public void readEntity(Cursor cursor, KyPketypeConfigParamInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkeType(cursor.getInt(offset + 1));
        entity.setRelationBoardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserveKeys(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * The rowId from the insert is not used; the key stays the id the entity already carries.
     */
    @Override
    protected final String updateKeyAfterInsert(KyPketypeConfigParamInfo entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null when given a null entity, otherwise the entity's id.
     */
    @Override
    public String getKey(KyPketypeConfigParamInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Precondition: the entity is non-null; a null id means there is no key.
     */
    @Override
    public boolean hasKey(KyPketypeConfigParamInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Allows greenDAO to refresh instances it holds through the in-place readEntity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
