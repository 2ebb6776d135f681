/*
 * Maps KySerialportBootUpdateInfoTest objects to rows of a sixteen-column table and back through
 * greenDAO's AbstractDao, keyed by a String id. The data is split over five blob columns,
 * FILE_DATAS_A to FILE_DATAS_E, each bound and read separately. bindValues places each field at
 * its Properties ordinal plus one, while readKey and the two readEntity methods read from a cursor
 * at offset plus that ordinal. fileSize and version are primitives, always written and never
 * null-checked, and version passes through SQLite as a double. The timestamps come right after the
 * id, at ordinals 1 and 2.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KySerialportBootUpdateInfoTest;

/**
 * DAO for table "KY_SERIALPORT_BOOT_UPDATE_INFO_TEST". The table comes with the restored database file; it is not created here.
 */
public class KySerialportBootUpdateInfoTestDao extends AbstractDao<KySerialportBootUpdateInfoTest, String> {

    /**
     * Table name used in the SQL greenDAO builds for this DAO; it must match the database's table
     * name.
     */
    public static final String TABLENAME = "KY_SERIALPORT_BOOT_UPDATE_INFO_TEST";

    /**
     * Properties of entity KySerialportBootUpdateInfoTest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * CreateTime and UpdateTime are plain Strings here, stored as text with no conversion.
         */
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property WriteAddress = new Property(4, String.class, "writeAddress", false, "WRITE_ADDRESS");
        /**
         * First of five blob properties at ordinals 5 through 9, bound at parameters 6 through 10;
         * each is an independent nullable column.
         */
        public final static Property FileDatasA = new Property(5, byte[].class, "fileDatasA", false, "FILE_DATAS_A");
        public final static Property FileDatasB = new Property(6, byte[].class, "fileDatasB", false, "FILE_DATAS_B");
        public final static Property FileDatasC = new Property(7, byte[].class, "fileDatasC", false, "FILE_DATAS_C");
        public final static Property FileDatasD = new Property(8, byte[].class, "fileDatasD", false, "FILE_DATAS_D");
        public final static Property FileDatasE = new Property(9, byte[].class, "fileDatasE", false, "FILE_DATAS_E");
        public final static Property FileAddress = new Property(10, String.class, "fileAddress", false, "FILE_ADDRESS");
        public final static Property FileSuffix = new Property(11, String.class, "fileSuffix", false, "FILE_SUFFIX");
        /**
         * Primitive int at ordinal 12, bound at 13 with bindLong and read with getInt with no null
         * check.
         */
        public final static Property FileSize = new Property(12, int.class, "fileSize", false, "FILE_SIZE");
        /**
         * Declared as float but bound with bindDouble, so the value reaches SQLite as a double;
         * getFloat narrows it back on read.
         */
        public final static Property Version = new Property(13, float.class, "version", false, "VERSION");
        public final static Property CnRemarks = new Property(14, String.class, "cnRemarks", false, "CN_REMARKS");
        public final static Property EnRemarks = new Property(15, String.class, "enRemarks", false, "EN_REMARKS");
    }


    /**
     * Builds the DAO from a DaoConfig alone.
     */
    public KySerialportBootUpdateInfoTestDao(DaoConfig config) {
        super(config);
    }
    
    public KySerialportBootUpdateInfoTestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement through greenDAO's DatabaseStatement. Each parameter
     * index is the ordinal plus one: id at 1, the five blobs at 6 to 10, version at 14, enRemarks
     * at 16. Null reference fields are skipped and stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KySerialportBootUpdateInfoTest entity) {
        // Without clearing, a blob left unbound below would keep the bytes bound for the previous
        // entity on a reused statement.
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
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(5, writeAddress);
        }
 
        byte[] fileDatasA = entity.getFileDatasA();
        if (fileDatasA != null) {
            // Each blob array goes to bindBlob whole; a zero-length array is still bound and
            // stored as an empty blob, and only null becomes NULL.
            stmt.bindBlob(6, fileDatasA);
        }
 
        byte[] fileDatasB = entity.getFileDatasB();
        if (fileDatasB != null) {
            stmt.bindBlob(7, fileDatasB);
        }
 
        byte[] fileDatasC = entity.getFileDatasC();
        if (fileDatasC != null) {
            stmt.bindBlob(8, fileDatasC);
        }
 
        byte[] fileDatasD = entity.getFileDatasD();
        if (fileDatasD != null) {
            stmt.bindBlob(9, fileDatasD);
        }
 
        byte[] fileDatasE = entity.getFileDatasE();
        if (fileDatasE != null) {
            stmt.bindBlob(10, fileDatasE);
        }
 
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(11, fileAddress);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(12, fileSuffix);
        }
        stmt.bindLong(13, entity.getFileSize());
        // The float is widened to double for bindDouble: 1.1f is bound as 1.100000023841858, and
        // getFloat later narrows that back to 1.1f, so the round trip keeps the float value.
        stmt.bindDouble(14, entity.getVersion());
 
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(15, cnRemarks);
        }
 
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(16, enRemarks);
        }
    }

    /**
     * Raw SQLiteStatement version of the binding above; both must bind the same fields at the same
     * sixteen indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KySerialportBootUpdateInfoTest entity) {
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
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(5, writeAddress);
        }
 
        byte[] fileDatasA = entity.getFileDatasA();
        if (fileDatasA != null) {
            stmt.bindBlob(6, fileDatasA);
        }
 
        byte[] fileDatasB = entity.getFileDatasB();
        if (fileDatasB != null) {
            stmt.bindBlob(7, fileDatasB);
        }
 
        byte[] fileDatasC = entity.getFileDatasC();
        if (fileDatasC != null) {
            stmt.bindBlob(8, fileDatasC);
        }
 
        byte[] fileDatasD = entity.getFileDatasD();
        if (fileDatasD != null) {
            stmt.bindBlob(9, fileDatasD);
        }
 
        byte[] fileDatasE = entity.getFileDatasE();
        if (fileDatasE != null) {
            stmt.bindBlob(10, fileDatasE);
        }
 
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(11, fileAddress);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(12, fileSuffix);
        }
        stmt.bindLong(13, entity.getFileSize());
        stmt.bindDouble(14, entity.getVersion());
 
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(15, cnRemarks);
        }
 
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(16, enRemarks);
        }
    }

    /**
     * Reads the String key from column offset+0, or null if that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates a new entity from columns offset to offset+15 in ordinal order; with offset 0,
     * FILE_DATAS_C is read from column 7 and VERSION from column 13.
     */
    @Override
    public KySerialportBootUpdateInfoTest readEntity(Cursor cursor, int offset) {
        KySerialportBootUpdateInfoTest entity = new KySerialportBootUpdateInfoTest( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // writeAddress
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // fileDatasA
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // fileDatasB
            cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7), // fileDatasC
            cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8), // fileDatasD
            cursor.isNull(offset + 9) ? null : cursor.getBlob(offset + 9), // fileDatasE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fileAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileSuffix
            cursor.getInt(offset + 12), // fileSize
            cursor.getFloat(offset + 13), // version
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cnRemarks
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // enRemarks
        );
        return entity;
    }
     
    /**
     * Updates an existing instance field by field using the same column positions as the
     * constructor path, so all five blobs are loaded again from the cursor.
     */
    @Override
    public void readEntity(Cursor cursor, KySerialportBootUpdateInfoTest entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWriteAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileDatasA(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setFileDatasB(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setFileDatasC(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
        entity.setFileDatasD(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
        entity.setFileDatasE(cursor.isNull(offset + 9) ? null : cursor.getBlob(offset + 9));
        entity.setFileAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileSuffix(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileSize(cursor.getInt(offset + 12));
        // version is read with getFloat and no isNull check, so a NULL column does not reach the
        // entity as null.
        entity.setVersion(cursor.getFloat(offset + 13));
        entity.setCnRemarks(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEnRemarks(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * The key is the String id already set on the entity; the insert's rowId is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(KySerialportBootUpdateInfoTest entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity, otherwise the id, which may be null.
     */
    @Override
    public String getKey(KySerialportBootUpdateInfoTest entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; reports a key only when the id is set.
     */
    @Override
    public boolean hasKey(KySerialportBootUpdateInfoTest entity) {
        return entity.getId() != null;
    }

    /**
     * True permits in-place refresh through readEntity(Cursor, entity, offset).
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
