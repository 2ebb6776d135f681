/*
 * Maps KbjPic objects to rows of KBJ_PIC for greenDAO's AbstractDao, keyed by a nullable Long id
 * in column _id. bindValues fills write statements, readKey and readEntity turn cursor rows back
 * into keys and objects, and updateKeyAfterInsert stores the new row id on the object after an
 * insert. Dates are kept as epoch milliseconds and restored with new Date, so they keep
 * millisecond precision.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KbjPic;

/**
 * DAO for table "KBJ_PIC". The table comes with the restored database file; it is not created here.
 */
public class KbjPicDao extends AbstractDao<KbjPic, Long> {

    public static final String TABLENAME = "KBJ_PIC";

    /**
     * Properties of entity KbjPic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (true flag) in column _id; each ordinal n sets bind index
         * n+1 and cursor column offset+n below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PicVer = new Property(1, int.class, "picVer", false, "PIC_VER");
        public final static Property Pic1Ver = new Property(2, int.class, "pic1Ver", false, "PIC1_VER");
        public final static Property Pic2Ver = new Property(3, int.class, "pic2Ver", false, "PIC2_VER");
        public final static Property Pic3Ver = new Property(4, int.class, "pic3Ver", false, "PIC3_VER");
        public final static Property Pic4Ver = new Property(5, int.class, "pic4Ver", false, "PIC4_VER");
        public final static Property Pic5Ver = new Property(6, int.class, "pic5Ver", false, "PIC5_VER");
        /**
         * Dates sit in their columns as long millisecond counts, e.g. new Date(1000) is stored as
         * 1000.
         */
        public final static Property CreateTime = new Property(7, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsDelete = new Property(9, int.class, "isDelete", false, "IS_DELETE");
    }


    public KbjPicDao(DaoConfig config) {
        super(config);
    }
    
    public KbjPicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * clearBindings first, so a null id or date stays unbound and is written as NULL instead of
     * keeping the previous row's value in the reused statement; the seven int fields have no null
     * case and are bound on every call.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KbjPic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPicVer());
        stmt.bindLong(3, entity.getPic1Ver());
        stmt.bindLong(4, entity.getPic2Ver());
        stmt.bindLong(5, entity.getPic3Ver());
        stmt.bindLong(6, entity.getPic4Ver());
        stmt.bindLong(7, entity.getPic5Ver());
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime.getTime());
        }
        stmt.bindLong(10, entity.getIsDelete());
    }

    /**
     * Same bindings for a raw SQLiteStatement; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KbjPic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPicVer());
        stmt.bindLong(3, entity.getPic1Ver());
        stmt.bindLong(4, entity.getPic2Ver());
        stmt.bindLong(5, entity.getPic3Ver());
        stmt.bindLong(6, entity.getPic4Ver());
        stmt.bindLong(7, entity.getPic5Ver());
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime.getTime());
        }
        stmt.bindLong(10, entity.getIsDelete());
    }

    /**
     * Reads the key from column offset+0; a NULL column gives a null Long, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new KbjPic from ten columns starting at offset. The int columns are read with
     * getInt and no NULL check, so the object cannot hold a missing value there; the id and date
     * columns go through isNull first.
     */
    @Override
    public KbjPic readEntity(Cursor cursor, int offset) {
        KbjPic entity = new KbjPic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // picVer
            cursor.getInt(offset + 2), // pic1Ver
            cursor.getInt(offset + 3), // pic2Ver
            cursor.getInt(offset + 4), // pic3Ver
            cursor.getInt(offset + 5), // pic4Ver
            cursor.getInt(offset + 6), // pic5Ver
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // createTime
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // updateTime
            cursor.getInt(offset + 9) // isDelete
        );
        return entity;
    }
     
    /**
     * Refills an existing object through its setters, with the same column layout.
     */
    @Override
    public void readEntity(Cursor cursor, KbjPic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPicVer(cursor.getInt(offset + 1));
        entity.setPic1Ver(cursor.getInt(offset + 2));
        entity.setPic2Ver(cursor.getInt(offset + 3));
        entity.setPic3Ver(cursor.getInt(offset + 4));
        entity.setPic4Ver(cursor.getInt(offset + 5));
        entity.setPic5Ver(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setIsDelete(cursor.getInt(offset + 9));
     }
    
    /**
     * Copies the row id the insert returned onto the object and returns it as the key, e.g. rowId
     * 42 sets id to 42, so the object carries that id afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(KbjPic entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(KbjPic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An object whose id is still null counts as unkeyed; any set id counts as keyed, whether or
     * not it was ever inserted.
     */
    @Override
    public boolean hasKey(KbjPic entity) {
        return entity.getId() != null;
    }

    /**
     * Declares KbjPic objects mutable in place, as the setter-based readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
