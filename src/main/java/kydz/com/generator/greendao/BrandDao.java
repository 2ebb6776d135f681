/*
 * Maps Brand objects to and from rows of BRAND for greenDAO's AbstractDao, which calls bindValues
 * to fill write statements and readEntity to build or refill objects from cursors. Brand has no
 * primary key (key type Void), so no row is identified by key here. Properties ordinal n is bind
 * index n+1 and cursor column offset+n, and both bindValues overloads and both readEntity methods
 * follow that order.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.Brand;

/**
 * DAO for table "BRAND". The table comes with the restored database file; it is not created here.
 */
public class BrandDao extends AbstractDao<Brand, Void> {

    public static final String TABLENAME = "BRAND";

    /**
     * Properties of entity Brand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 fix the column order used below; the boolean marks the primary key, and
         * none of these columns is one.
         */
        public final static Property EnName = new Property(0, String.class, "enName", false, "EN_NAME");
        public final static Property CnName = new Property(1, String.class, "cnName", false, "CN_NAME");
        /**
         * PIC_DATA and EN_PIC are blob columns, bound with bindBlob and read with getBlob as byte
         * arrays.
         */
        public final static Property PicData = new Property(2, byte[].class, "picData", false, "PIC_DATA");
        public final static Property EnPic = new Property(3, byte[].class, "enPic", false, "EN_PIC");
        public final static Property Area = new Property(4, String.class, "area", false, "AREA");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public BrandDao(DaoConfig config) {
        super(config);
    }
    
    public BrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * clearBindings comes first because the statement is reused: a field that is null now stays
     * unbound and goes in as NULL instead of keeping the previous row's value. Indices are
     * 1-based, e.g. cnName (ordinal 1) binds at index 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Brand entity) {
        stmt.clearBindings();
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(1, enName);
        }
 
        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(2, cnName);
        }
 
        byte[] picData = entity.getPicData();
        if (picData != null) {
            stmt.bindBlob(3, picData);
        }
 
        byte[] enPic = entity.getEnPic();
        if (enPic != null) {
            stmt.bindBlob(4, enPic);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
 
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
     * Same bindings for a raw SQLiteStatement; which overload runs depends on the underlying
     * statement, so a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Brand entity) {
        stmt.clearBindings();
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(1, enName);
        }
 
        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(2, cnName);
        }
 
        byte[] picData = entity.getPicData();
        if (picData != null) {
            stmt.bindBlob(3, picData);
        }
 
        byte[] enPic = entity.getEnPic();
        if (enPic != null) {
            stmt.bindBlob(4, enPic);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
 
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
     * There is no key column, so every row's key is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new Brand from seven consecutive columns starting at offset, which is 0 for a plain
     * query and larger when other columns come first; each NULL column becomes a null field.
     */
    @Override
    public Brand readEntity(Cursor cursor, int offset) {
        Brand entity = new Brand( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // enName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cnName
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // picData
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // enPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // updateTime
        );
        return entity;
    }
     
    /**
     * Refills an existing Brand through its setters, with the same column order and null handling.
     */
    @Override
    public void readEntity(Cursor cursor, Brand entity, int offset) {
        entity.setEnName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCnName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setEnPic(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The insert's rowId is dropped, since Brand has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Brand entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, matching readKey.
     */
    @Override
    public Void getKey(Brand entity) {
        return null;
    }

    /**
     * Asking whether a Brand has a key throws, so any operation that decides between insert and
     * update by calling hasKey fails for Brand.
     */
    @Override
    public boolean hasKey(Brand entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Declares Brand objects mutable in place, as the setter-based readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
