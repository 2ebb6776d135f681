/*
 * Maps KyBoardConfigParamInfo objects to rows of KY_BOARD_CONFIG_PARAM_INFO for greenDAO's
 * AbstractDao, keyed by a String id in column ID. bindValues fills write statements in Properties
 * order, readKey and readEntity read rows back, and the key methods report the id. The id is never
 * taken from the insert's row id, so the caller must set it before insert for the object to be
 * keyed.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyBoardConfigParamInfo;

/**
 * DAO for table "KY_BOARD_CONFIG_PARAM_INFO". The table comes with the restored database file; it is not created here.
 */
public class KyBoardConfigParamInfoDao extends AbstractDao<KyBoardConfigParamInfo, String> {

    public static final String TABLENAME = "KY_BOARD_CONFIG_PARAM_INFO";

    /**
     * Properties of entity KyBoardConfigParamInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored as text under column ID; ordinal n binds at n+1 and
         * reads at offset+n.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * CONFIG_PARAM holds raw bytes as a blob.
         */
        public final static Property ConfigParam = new Property(1, byte[].class, "configParam", false, "CONFIG_PARAM");
        public final static Property RelationBoardid = new Property(2, String.class, "relationBoardid", false, "RELATION_BOARDID");
        public final static Property ConfigPresskeyDatas = new Property(3, String.class, "configPresskeyDatas", false, "CONFIG_PRESSKEY_DATAS");
        /**
         * PIC_ID is a primitive int: bound on every call and read without a NULL check.
         */
        public final static Property PicId = new Property(4, int.class, "picId", false, "PIC_ID");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public KyBoardConfigParamInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyBoardConfigParamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * clearBindings first so the reused statement does not keep the previous object's values: a
     * null id, blob or string stays unbound and is stored as NULL. picId at index 5 has no null
     * case, e.g. picId 3 binds 3 even when all other fields are null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KyBoardConfigParamInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        byte[] configParam = entity.getConfigParam();
        if (configParam != null) {
            stmt.bindBlob(2, configParam);
        }
 
        String relationBoardid = entity.getRelationBoardid();
        if (relationBoardid != null) {
            stmt.bindString(3, relationBoardid);
        }
 
        String configPresskeyDatas = entity.getConfigPresskeyDatas();
        if (configPresskeyDatas != null) {
            stmt.bindString(4, configPresskeyDatas);
        }
        stmt.bindLong(5, entity.getPicId());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
    }

    /**
     * Mirror of the overload above for a raw SQLiteStatement; a column change must be made in
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KyBoardConfigParamInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        byte[] configParam = entity.getConfigParam();
        if (configParam != null) {
            stmt.bindBlob(2, configParam);
        }
 
        String relationBoardid = entity.getRelationBoardid();
        if (relationBoardid != null) {
            stmt.bindString(3, relationBoardid);
        }
 
        String configPresskeyDatas = entity.getConfigPresskeyDatas();
        if (configPresskeyDatas != null) {
            stmt.bindString(4, configPresskeyDatas);
        }
        stmt.bindLong(5, entity.getPicId());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
    }

    /**
     * Reads the key as text from column offset+0; a NULL column gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new object from seven columns starting at offset; the blob column becomes a byte
     * array and the int column is read directly with getInt.
     */
    @Override
    public KyBoardConfigParamInfo readEntity(Cursor cursor, int offset) {
        KyBoardConfigParamInfo entity = new KyBoardConfigParamInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1), // configParam
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // relationBoardid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // configPresskeyDatas
            cursor.getInt(offset + 4), // picId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // updateTime
        );
        return entity;
    }
     
    /**
     * Refills an existing object through its setters, in the same column order.
     */
    @Override
    public void readEntity(Cursor cursor, KyBoardConfigParamInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConfigParam(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        entity.setRelationBoardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConfigPresskeyDatas(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicId(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Ignores the SQLite row id and returns the id already on the object, so an object inserted
     * with a null id still has no key afterwards.
     */
    @Override
    protected final String updateKeyAfterInsert(KyBoardConfigParamInfo entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields null instead of throwing.
     */
    @Override
    public String getKey(KyBoardConfigParamInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is set; unlike getKey, this needs a non-null entity.
     */
    @Override
    public boolean hasKey(KyBoardConfigParamInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Declares these objects mutable in place, as the setter-based readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
