/*
 * Maps rows of table OTG_VER to OtgVer objects and back for greenDAO's AbstractDao, keyed by a
 * String id. The Properties index, the statement bind slot and the cursor column all follow one
 * column order: property n is bound at slot n+1 and read at offset+n, so adding or moving a column
 * means changing Properties, both bindValues and both readEntity methods together. Null object
 * fields are left unbound, so they store SQL NULL. The three int fields are always bound.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.OtgVer;

/**
 * DAO for table "OTG_VER". The table comes with the restored database file; it is not created here.
 */
public class OtgVerDao extends AbstractDao<OtgVer, String> {

    public static final String TABLENAME = "OTG_VER";

    /**
     * Properties of entity OtgVer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key (fourth argument true) and is stored as text, so the key is not
         * the SQLite row id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * BleType, Ver and Remark are primitive ints, so bindValues binds them unconditionally and
         * readEntity reads them without an isNull check.
         */
        public final static Property BleType = new Property(3, int.class, "bleType", false, "BLE_TYPE");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSuffix = new Property(5, String.class, "fileSuffix", false, "FILE_SUFFIX");
        /**
         * FileBleData is the only blob column; it is written with bindBlob and read with getBlob.
         */
        public final static Property FileBleData = new Property(6, byte[].class, "fileBleData", false, "FILE_BLE_DATA");
        public final static Property FileBleAddress = new Property(7, String.class, "fileBleAddress", false, "FILE_BLE_ADDRESS");
        public final static Property FileBleWriteAdder = new Property(8, String.class, "fileBleWriteAdder", false, "FILE_BLE_WRITE_ADDER");
        public final static Property Ver = new Property(9, int.class, "ver", false, "VER");
        public final static Property Remark = new Property(10, int.class, "remark", false, "REMARK");
    }


    public OtgVerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only forward to AbstractDao; this one also hands it the session.
     */
    public OtgVerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Writes the entity into an insert or update statement through greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below does the same work, so the two must be kept
     * identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OtgVer entity) {
        // A binding stays on a statement until it is cleared. Without this, a null field would
        // silently reuse the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(3, updateTime);
        }
        // The int is widened to long, the only integer bind the statement offers.
        stmt.bindLong(4, entity.getBleType());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(6, fileSuffix);
        }
 
        byte[] fileBleData = entity.getFileBleData();
        if (fileBleData != null) {
            stmt.bindBlob(7, fileBleData);
        }
 
        String fileBleAddress = entity.getFileBleAddress();
        if (fileBleAddress != null) {
            stmt.bindString(8, fileBleAddress);
        }
 
        String fileBleWriteAdder = entity.getFileBleWriteAdder();
        if (fileBleWriteAdder != null) {
            stmt.bindString(9, fileBleWriteAdder);
        }
        stmt.bindLong(10, entity.getVer());
        stmt.bindLong(11, entity.getRemark());
    }

    /**
     * Same slot order as the DatabaseStatement overload above, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OtgVer entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(3, updateTime);
        }
        stmt.bindLong(4, entity.getBleType());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(6, fileSuffix);
        }
 
        byte[] fileBleData = entity.getFileBleData();
        if (fileBleData != null) {
            stmt.bindBlob(7, fileBleData);
        }
 
        String fileBleAddress = entity.getFileBleAddress();
        if (fileBleAddress != null) {
            stmt.bindString(8, fileBleAddress);
        }
 
        String fileBleWriteAdder = entity.getFileBleWriteAdder();
        if (fileBleWriteAdder != null) {
            stmt.bindString(9, fileBleWriteAdder);
        }
        stmt.bindLong(10, entity.getVer());
        stmt.bindLong(11, entity.getRemark());
    }

    /**
     * The key is column offset+0 as a string, or null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OtgVer readEntity(Cursor cursor, int offset) {
        // Builds a new entity, passing the columns offset+0 through offset+10 in Properties order.
        OtgVer entity = new OtgVer( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updateTime
            cursor.getInt(offset + 3), // bleType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileSuffix
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // fileBleData
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileBleAddress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fileBleWriteAdder
            cursor.getInt(offset + 9), // ver
            cursor.getInt(offset + 10) // remark
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place with the same column mapping, rather than allocating a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, OtgVer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBleType(cursor.getInt(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSuffix(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileBleData(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setFileBleAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileBleWriteAdder(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVer(cursor.getInt(offset + 9));
        entity.setRemark(cursor.getInt(offset + 10));
     }
    
    /**
     * The key is the entity's own string id, so the SQLite rowId is ignored. For example,
     * inserting id "a1" that lands at rowId 5 still yields the key "a1".
     */
    @Override
    protected final String updateKeyAfterInsert(OtgVer entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-safe: a null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(OtgVer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method needs a non-null entity. An entity whose id is null counts as
     * having no key.
     */
    @Override
    public boolean hasKey(OtgVer entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be written back with update
     * calls.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
