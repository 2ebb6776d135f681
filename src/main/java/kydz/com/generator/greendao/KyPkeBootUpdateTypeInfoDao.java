/*
 * Maps KyPkeBootUpdateTypeInfo objects to rows of a twelve-column table for greenDAO. The columns
 * are a String primary key id, file data as a BLOB, several String fields, and the int fields
 * fileSize, version and fileType. bindValues writes the fields in ordinal order into statement
 * parameters 1 to 12. readEntity reads them back from cursor columns offset to offset + 11. The
 * Properties ordinals, the bind indices, the cursor positions and the constructor's argument order
 * all describe the same column order. Reordering a column means changing all four together.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyPkeBootUpdateTypeInfo;

/**
 * DAO for table "KY_PKE_BOOT_UPDATE_TYPE_INFO". The table comes with the restored database file; it is not created here.
 */
public class KyPkeBootUpdateTypeInfoDao extends AbstractDao<KyPkeBootUpdateTypeInfo, String> {

    public static final String TABLENAME = "KY_PKE_BOOT_UPDATE_TYPE_INFO";

    /**
     * Properties of entity KyPkeBootUpdateTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; readKey, getKey and hasKey all work on this column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        /**
         * Declared as byte[], so it is bound with bindBlob and read with getBlob rather than as a
         * string.
         */
        public final static Property FileDatas = new Property(2, byte[].class, "fileDatas", false, "FILE_DATAS");
        public final static Property FileAddress = new Property(3, String.class, "fileAddress", false, "FILE_ADDRESS");
        public final static Property FileSuffix = new Property(4, String.class, "fileSuffix", false, "FILE_SUFFIX");
        /**
         * An int property: bound with bindLong and read with getInt, with no null handling, unlike
         * the String and byte[] properties.
         */
        public final static Property FileSize = new Property(5, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property WriteAddress = new Property(6, String.class, "writeAddress", false, "WRITE_ADDRESS");
        public final static Property Version = new Property(7, int.class, "version", false, "VERSION");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(10, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Highest ordinal, 11, so it is statement parameter 12 and cursor column offset + 11.
         */
        public final static Property FileType = new Property(11, int.class, "fileType", false, "FILE_TYPE");
    }


    public KyPkeBootUpdateTypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyPkeBootUpdateTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KyPkeBootUpdateTypeInfo entity) {
        // Clearing first makes every skipped null field bind as NULL. Without it, a reused
        // statement would keep the previous entity's value in that parameter.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        // The file bytes are stored as a BLOB; a null array leaves parameter 3 NULL.
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(3, fileDatas);
        }
 
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(4, fileAddress);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(5, fileSuffix);
        }
        // Primitive int fields such as fileSize are bound on every call, with no null branch,
        // widened to long.
        stmt.bindLong(6, entity.getFileSize());
 
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(7, writeAddress);
        }
        // version is ordinal 7, so it goes to parameter 8; each bind index is the property ordinal
        // plus one.
        stmt.bindLong(8, entity.getVersion());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
        // fileType, the last column, is always bound, so every insert or update writes a number
        // here.
        stmt.bindLong(12, entity.getFileType());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; both must
     * keep the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KyPkeBootUpdateTypeInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(3, fileDatas);
        }
 
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(4, fileAddress);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(5, fileSuffix);
        }
        stmt.bindLong(6, entity.getFileSize());
 
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(7, writeAddress);
        }
        stmt.bindLong(8, entity.getVersion());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
        stmt.bindLong(12, entity.getFileType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; a NULL there gives null, which hasKey treats as no key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public KyPkeBootUpdateTypeInfo readEntity(Cursor cursor, int offset) {
        // Arguments must follow constructor order, which matches ordinal order. For example, with
        // offset 2, fileName comes from column 3 and fileType from column 13.
        KyPkeBootUpdateTypeInfo entity = new KyPkeBootUpdateTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // fileDatas
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileSuffix
            cursor.getInt(offset + 5), // fileSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // writeAddress
            cursor.getInt(offset + 7), // version
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updateTime
            cursor.getInt(offset + 11) // fileType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KyPkeBootUpdateTypeInfo entity, int offset) {
        // Fills an existing instance field by field with the same column mapping as the
        // constructor path; isEntityUpdateable returning true lets greenDAO refresh objects this
        // way.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A NULL BLOB column becomes a null array rather than an empty one.
        entity.setFileDatas(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setFileAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSuffix(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Primitive columns have no isNull check, so a NULL in the column is never mapped to null.
        entity.setFileSize(cursor.getInt(offset + 5));
        entity.setWriteAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersion(cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileType(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(KyPkeBootUpdateTypeInfo entity, long rowId) {
        // The SQLite rowId is ignored because the key is the String id the entity already holds.
        return entity.getId();
    }
    
    @Override
    public String getKey(KyPkeBootUpdateTypeInfo entity) {
        // A null entity returns a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KyPkeBootUpdateTypeInfo entity) {
        // greenDAO's save relies on this: a null id means insert, otherwise update.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
