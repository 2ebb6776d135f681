/*
 * Maps KyPkeBindatas objects to and from rows of the KY_PKE_BINDATAS table for greenDAO, keyed by
 * a String id held in the "Id" column. Properties gives each of the 24 columns an ordinal from 0
 * to 23. bindValues writes entity fields into statement parameters numbered ordinal + 1.
 * readEntity reads cursor columns at offset + ordinal. The Properties ordinals, both bindValues
 * overloads and both readEntity overloads must use the same column order, so adding, removing or
 * reordering a column means editing all of them together. The key comes from the entity rather
 * than the SQLite row ID, so inserting never changes it.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyPkeBindatas;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_PKE_BINDATAS".
 */
public class KyPkeBindatasDao extends AbstractDao<KyPkeBindatas, String> {

    /**
     * Name of the table that every statement and query built for this DAO reads and writes.
     */
    public static final String TABLENAME = "KY_PKE_BINDATAS";

    /**
     * Properties of entity KyPkeBindatas.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Only this one is flagged as the primary key, and its column name is "Id" rather than the
         * upper-case snake form the other columns use, so raw SQL must use that exact spelling.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property InteriorName = new Property(1, String.class, "interiorName", false, "INTERIOR_NAME");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property PkeWriteAddress = new Property(3, String.class, "pkeWriteAddress", false, "PKE_WRITE_ADDRESS");
        /**
         * The byte[] properties (ordinals 4, 7, 10, 13 and 22) are stored as blobs: bindValues
         * writes them with bindBlob and readEntity reads them back with getBlob.
         */
        public final static Property PkeFileDatas = new Property(4, byte[].class, "pkeFileDatas", false, "PKE_FILE_DATAS");
        public final static Property PkeFileAddress = new Property(5, String.class, "pkeFileAddress", false, "PKE_FILE_ADDRESS");
        public final static Property ConfigWriteAddress = new Property(6, String.class, "configWriteAddress", false, "CONFIG_WRITE_ADDRESS");
        public final static Property ConfigFileDatas = new Property(7, byte[].class, "configFileDatas", false, "CONFIG_FILE_DATAS");
        public final static Property ConfigFileAddress = new Property(8, String.class, "configFileAddress", false, "CONFIG_FILE_ADDRESS");
        public final static Property EepromWriteAddress = new Property(9, String.class, "eepromWriteAddress", false, "EEPROM_WRITE_ADDRESS");
        public final static Property EepromFileDatas = new Property(10, byte[].class, "eepromFileDatas", false, "EEPROM_FILE_DATAS");
        public final static Property EepromFileAddress = new Property(11, String.class, "eepromFileAddress", false, "EEPROM_FILE_ADDRESS");
        public final static Property EmtgWriteAddress = new Property(12, String.class, "emtgWriteAddress", false, "EMTG_WRITE_ADDRESS");
        public final static Property EmtgFileDatas = new Property(13, byte[].class, "emtgFileDatas", false, "EMTG_FILE_DATAS");
        public final static Property EmtgFileAddress = new Property(14, String.class, "emtgFileAddress", false, "EMTG_FILE_ADDRESS");
        public final static Property Version = new Property(15, String.class, "version", false, "VERSION");
        public final static Property CreateTime = new Property(16, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(17, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ConfigBoardId = new Property(18, String.class, "configBoardId", false, "CONFIG_BOARD_ID");
        /**
         * IsSupportMany (ordinal 19) and IsEmtg97 (ordinal 23) are primitive ints, so they are
         * bound on every write and read back with getInt without an isNull check.
         */
        public final static Property IsSupportMany = new Property(19, int.class, "isSupportMany", false, "IS_SUPPORT_MANY");
        public final static Property CnRemarks = new Property(20, String.class, "cnRemarks", false, "CN_REMARKS");
        public final static Property EnRemarks = new Property(21, String.class, "enRemarks", false, "EN_REMARKS");
        public final static Property EmtgCrcDatas = new Property(22, byte[].class, "emtgCrcDatas", false, "EMTG_CRC_DATAS");
        public final static Property IsEmtg97 = new Property(23, int.class, "isEmtg97", false, "IS_EMTG97");
    }


    /**
     * Builds the DAO from configuration alone, with no DaoSession attached.
     */
    public KyPkeBindatasDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession, which the greenDAO base class keeps for session-level work
     * such as identity scoping.
     */
    public KyPkeBindatasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KyPkeBindatas entity) {
        // Prepared statements can be reused across entities. Clearing first resets every parameter
        // to NULL; without it, a null field would silently keep the previous entity's bound value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter 1 matches ordinal 0. If the id is null, this parameter stays NULL.
            stmt.bindString(1, id);
        }
 
        String interiorName = entity.getInteriorName();
        if (interiorName != null) {
            stmt.bindString(2, interiorName);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String pkeWriteAddress = entity.getPkeWriteAddress();
        if (pkeWriteAddress != null) {
            stmt.bindString(4, pkeWriteAddress);
        }
 
        byte[] pkeFileDatas = entity.getPkeFileDatas();
        if (pkeFileDatas != null) {
            // The byte array is handed to bindBlob as it is, and its length is not checked here.
            stmt.bindBlob(5, pkeFileDatas);
        }
 
        String pkeFileAddress = entity.getPkeFileAddress();
        if (pkeFileAddress != null) {
            stmt.bindString(6, pkeFileAddress);
        }
 
        String configWriteAddress = entity.getConfigWriteAddress();
        if (configWriteAddress != null) {
            stmt.bindString(7, configWriteAddress);
        }
 
        byte[] configFileDatas = entity.getConfigFileDatas();
        if (configFileDatas != null) {
            stmt.bindBlob(8, configFileDatas);
        }
 
        String configFileAddress = entity.getConfigFileAddress();
        if (configFileAddress != null) {
            stmt.bindString(9, configFileAddress);
        }
 
        String eepromWriteAddress = entity.getEepromWriteAddress();
        if (eepromWriteAddress != null) {
            stmt.bindString(10, eepromWriteAddress);
        }
 
        byte[] eepromFileDatas = entity.getEepromFileDatas();
        if (eepromFileDatas != null) {
            stmt.bindBlob(11, eepromFileDatas);
        }
 
        String eepromFileAddress = entity.getEepromFileAddress();
        if (eepromFileAddress != null) {
            stmt.bindString(12, eepromFileAddress);
        }
 
        String emtgWriteAddress = entity.getEmtgWriteAddress();
        if (emtgWriteAddress != null) {
            stmt.bindString(13, emtgWriteAddress);
        }
 
        byte[] emtgFileDatas = entity.getEmtgFileDatas();
        if (emtgFileDatas != null) {
            stmt.bindBlob(14, emtgFileDatas);
        }
 
        String emtgFileAddress = entity.getEmtgFileAddress();
        if (emtgFileAddress != null) {
            stmt.bindString(15, emtgFileAddress);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(16, version);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(17, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }
 
        String configBoardId = entity.getConfigBoardId();
        if (configBoardId != null) {
            stmt.bindString(19, configBoardId);
        }
        // Bound without a null check because getIsSupportMany returns an int. For example, a value
        // of 1 becomes the integer 1 at parameter 20.
        stmt.bindLong(20, entity.getIsSupportMany());
 
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(21, cnRemarks);
        }
 
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(22, enRemarks);
        }
 
        byte[] emtgCrcDatas = entity.getEmtgCrcDatas();
        if (emtgCrcDatas != null) {
            stmt.bindBlob(23, emtgCrcDatas);
        }
        // Parameter 24 is the last one. It must match ordinal 23 and the last argument that
        // readEntity passes to the constructor.
        stmt.bindLong(24, entity.getIsEmtg97());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyPkeBindatas entity) {
        // Clears leftover values from earlier uses of this statement, for the same reason as in
        // the other overload.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String interiorName = entity.getInteriorName();
        if (interiorName != null) {
            stmt.bindString(2, interiorName);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String pkeWriteAddress = entity.getPkeWriteAddress();
        if (pkeWriteAddress != null) {
            stmt.bindString(4, pkeWriteAddress);
        }
 
        byte[] pkeFileDatas = entity.getPkeFileDatas();
        if (pkeFileDatas != null) {
            stmt.bindBlob(5, pkeFileDatas);
        }
 
        String pkeFileAddress = entity.getPkeFileAddress();
        if (pkeFileAddress != null) {
            stmt.bindString(6, pkeFileAddress);
        }
 
        String configWriteAddress = entity.getConfigWriteAddress();
        if (configWriteAddress != null) {
            stmt.bindString(7, configWriteAddress);
        }
 
        byte[] configFileDatas = entity.getConfigFileDatas();
        if (configFileDatas != null) {
            stmt.bindBlob(8, configFileDatas);
        }
 
        String configFileAddress = entity.getConfigFileAddress();
        if (configFileAddress != null) {
            stmt.bindString(9, configFileAddress);
        }
 
        String eepromWriteAddress = entity.getEepromWriteAddress();
        if (eepromWriteAddress != null) {
            stmt.bindString(10, eepromWriteAddress);
        }
 
        byte[] eepromFileDatas = entity.getEepromFileDatas();
        if (eepromFileDatas != null) {
            stmt.bindBlob(11, eepromFileDatas);
        }
 
        String eepromFileAddress = entity.getEepromFileAddress();
        if (eepromFileAddress != null) {
            stmt.bindString(12, eepromFileAddress);
        }
 
        String emtgWriteAddress = entity.getEmtgWriteAddress();
        if (emtgWriteAddress != null) {
            stmt.bindString(13, emtgWriteAddress);
        }
 
        byte[] emtgFileDatas = entity.getEmtgFileDatas();
        if (emtgFileDatas != null) {
            stmt.bindBlob(14, emtgFileDatas);
        }
 
        String emtgFileAddress = entity.getEmtgFileAddress();
        if (emtgFileAddress != null) {
            stmt.bindString(15, emtgFileAddress);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(16, version);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(17, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }
 
        String configBoardId = entity.getConfigBoardId();
        if (configBoardId != null) {
            stmt.bindString(19, configBoardId);
        }
        stmt.bindLong(20, entity.getIsSupportMany());
 
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(21, cnRemarks);
        }
 
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(22, enRemarks);
        }
 
        byte[] emtgCrcDatas = entity.getEmtgCrcDatas();
        if (emtgCrcDatas != null) {
            stmt.bindBlob(23, emtgCrcDatas);
        }
        // Last parameter, matching the DatabaseStatement overload.
        stmt.bindLong(24, entity.getIsEmtg97());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL Id column gives a null key rather than a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public KyPkeBindatas readEntity(Cursor cursor, int offset) {
        // Each object column is tested with isNull first, so SQL NULL becomes Java null. The two
        // int columns are read directly with getInt.
        KyPkeBindatas entity = new KyPkeBindatas( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // interiorName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkeWriteAddress
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // pkeFileDatas
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkeFileAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // configWriteAddress
            cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7), // configFileDatas
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // configFileAddress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eepromWriteAddress
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // eepromFileDatas
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // eepromFileAddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // emtgWriteAddress
            cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13), // emtgFileDatas
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // emtgFileAddress
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // version
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // updateTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // configBoardId
            cursor.getInt(offset + 19), // isSupportMany
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cnRemarks
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // enRemarks
            cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22), // emtgCrcDatas
            cursor.getInt(offset + 23) // isEmtg97
        );
        // The entity is returned unattached. Caching or identity-scope handling, if any, is done
        // by the greenDAO base class.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KyPkeBindatas entity, int offset) {
        // The key is overwritten along with the other fields, so the instance takes on the id of
        // the cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setInteriorName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkeWriteAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkeFileDatas(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setPkeFileAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConfigWriteAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConfigFileDatas(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
        entity.setConfigFileAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEepromWriteAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEepromFileDatas(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setEepromFileAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmtgWriteAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmtgFileDatas(cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13));
        entity.setEmtgFileAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdateTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setConfigBoardId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // isSupportMany and isEmtg97 are read with getInt and no isNull check, unlike the object
        // columns.
        entity.setIsSupportMany(cursor.getInt(offset + 19));
        entity.setCnRemarks(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEnRemarks(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmtgCrcDatas(cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22));
        entity.setIsEmtg97(cursor.getInt(offset + 23));
     }
    
    @Override
    public final String updateKeyAfterInsert(KyPkeBindatas entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(KyPkeBindatas entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KyPkeBindatas entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
