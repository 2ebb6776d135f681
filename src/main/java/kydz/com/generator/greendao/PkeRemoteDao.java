/*
 * Maps PkeRemote objects to rows of the PKE_REMOTE table and back, with the string code as primary
 * key. The Properties list fixes 31 columns by ordinal. Each bindValues overload writes the
 * entity's fields to statement parameters numbered ordinal plus one. The readEntity methods read
 * cursor columns at offset plus ordinal, either into a new object or into an existing one. The
 * ordinals, the bind positions, the read offsets and the PkeRemote constructor's argument order
 * are one shared layout, so a column added or moved has to be changed in all of these places
 * together.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.PkeRemote;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PKE_REMOTE".
*/
public class PkeRemoteDao extends AbstractDao<PkeRemote, String> {

    /**
     * Table name used by the base class when it builds its SQL statements; it must match the table
     * holding the CODE, FULL_NAME, … columns below.
     */
    public static final String TABLENAME = "PKE_REMOTE";

    /**
     * Properties of entity PkeRemote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Code is the only entry flagged true, so it is the row key, and getKey, hasKey and
         * readKey all go through it. The ordinal is both the cursor offset and the bind position
         * minus one.
         */
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
        public final static Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        /**
         * byte[] properties are stored as blobs: bound with bindBlob and read with getBlob. This
         * holds for picData here and picData1 to picData5 at ordinals 16 to 20.
         */
        public final static Property PicData = new Property(2, byte[].class, "picData", false, "PIC_DATA");
        public final static Property Brand = new Property(3, String.class, "brand", false, "BRAND");
        public final static Property Version = new Property(4, String.class, "version", false, "VERSION");
        public final static Property Fccid = new Property(5, String.class, "fccid", false, "FCCID");
        public final static Property Frequency = new Property(6, String.class, "frequency", false, "FREQUENCY");
        /**
         * int properties are primitive, so they are never null in the entity. They are bound with
         * bindLong unconditionally and read with getInt without an isNull check. Token, for
         * example, has ordinal 7, so it is bind position 8 and cursor column offset + 7.
         */
        public final static Property Token = new Property(7, int.class, "token", false, "TOKEN");
        public final static Property CodeHelp = new Property(8, String.class, "codeHelp", false, "CODE_HELP");
        public final static Property AppId = new Property(9, int.class, "appId", false, "APP_ID");
        public final static Property E2romProjectId = new Property(10, int.class, "e2romProjectId", false, "E2ROM_PROJECT_ID");
        public final static Property IsDelete = new Property(11, int.class, "isDelete", false, "IS_DELETE");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(13, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property AppVer = new Property(14, String.class, "appVer", false, "APP_VER");
        public final static Property E2romVer = new Property(15, String.class, "e2romVer", false, "E2ROM_VER");
        public final static Property PicData1 = new Property(16, byte[].class, "picData1", false, "PIC_DATA1");
        public final static Property PicData2 = new Property(17, byte[].class, "picData2", false, "PIC_DATA2");
        public final static Property PicData3 = new Property(18, byte[].class, "picData3", false, "PIC_DATA3");
        public final static Property PicData4 = new Property(19, byte[].class, "picData4", false, "PIC_DATA4");
        public final static Property PicData5 = new Property(20, byte[].class, "picData5", false, "PIC_DATA5");
        public final static Property EnName = new Property(21, String.class, "enName", false, "EN_NAME");
        public final static Property EnHelp = new Property(22, String.class, "enHelp", false, "EN_HELP");
        public final static Property Is4d = new Property(23, int.class, "is4d", false, "IS_4D");
        public final static Property IsExport = new Property(24, int.class, "isExport", false, "IS_EXPORT");
        public final static Property SaleArea = new Property(25, String.class, "saleArea", false, "SALE_AREA");
        public final static Property RemoteType = new Property(26, String.class, "remoteType", false, "REMOTE_TYPE");
        public final static Property PicId = new Property(27, int.class, "picId", false, "PIC_ID");
        public final static Property PartNo = new Property(28, String.class, "partNo", false, "PART_NO");
        public final static Property ChipType = new Property(29, String.class, "chipType", false, "CHIP_TYPE");
        /**
         * HasSlave is the last ordinal, 30, so a full row spans 31 columns, and bind positions run
         * from 1 to 31.
         */
        public final static Property HasSlave = new Property(30, int.class, "hasSlave", false, "HAS_SLAVE");
    }


    /**
     * Builds the DAO without a session; only the table configuration is passed to the base class.
     */
    public PkeRemoteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the DaoSession to the base class, tying this DAO to the session that
     * created it.
     */
    public PkeRemoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, PkeRemote entity) {
        // Resetting all parameters first makes every null field skipped below end up bound as SQL
        // NULL. Without it, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        // Each reference field is bound only when non-null, at position ordinal + 1. code goes to
        // 1 because Code is ordinal 0.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }
 
        byte[] picData = entity.getPicData();
        if (picData != null) {
            // The array is bound as a blob parameter, matching the getBlob read at offset + 2 in
            // readEntity.
            stmt.bindBlob(3, picData);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(4, brand);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String fccid = entity.getFccid();
        if (fccid != null) {
            stmt.bindString(6, fccid);
        }
 
        String frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(7, frequency);
        }
        // Primitive fields need no null check and are widened from int to long for bindLong.
        stmt.bindLong(8, entity.getToken());
 
        String codeHelp = entity.getCodeHelp();
        if (codeHelp != null) {
            stmt.bindString(9, codeHelp);
        }
        // Positions 10, 11 and 12 are appId, e2romProjectId and isDelete, which are ordinals 9, 10
        // and 11 in Properties.
        stmt.bindLong(10, entity.getAppId());
        stmt.bindLong(11, entity.getE2romProjectId());
        stmt.bindLong(12, entity.getIsDelete());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
 
        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(15, appVer);
        }
 
        String e2romVer = entity.getE2romVer();
        if (e2romVer != null) {
            stmt.bindString(16, e2romVer);
        }
 
        byte[] picData1 = entity.getPicData1();
        if (picData1 != null) {
            stmt.bindBlob(17, picData1);
        }
 
        byte[] picData2 = entity.getPicData2();
        if (picData2 != null) {
            stmt.bindBlob(18, picData2);
        }
 
        byte[] picData3 = entity.getPicData3();
        if (picData3 != null) {
            stmt.bindBlob(19, picData3);
        }
 
        byte[] picData4 = entity.getPicData4();
        if (picData4 != null) {
            stmt.bindBlob(20, picData4);
        }
 
        byte[] picData5 = entity.getPicData5();
        if (picData5 != null) {
            stmt.bindBlob(21, picData5);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(22, enName);
        }
 
        String enHelp = entity.getEnHelp();
        if (enHelp != null) {
            stmt.bindString(23, enHelp);
        }
        stmt.bindLong(24, entity.getIs4d());
        stmt.bindLong(25, entity.getIsExport());
 
        String saleArea = entity.getSaleArea();
        if (saleArea != null) {
            stmt.bindString(26, saleArea);
        }
 
        String remoteType = entity.getRemoteType();
        if (remoteType != null) {
            stmt.bindString(27, remoteType);
        }
        stmt.bindLong(28, entity.getPicId());
 
        String partNo = entity.getPartNo();
        if (partNo != null) {
            stmt.bindString(29, partNo);
        }
 
        String chipType = entity.getChipType();
        if (chipType != null) {
            stmt.bindString(30, chipType);
        }
        // hasSlave fills position 31, the last parameter, so a statement with fewer placeholders
        // would fail here.
        stmt.bindLong(31, entity.getHasSlave());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, PkeRemote entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement
        // directly. The two bodies must stay identical in position and null handling.
        stmt.clearBindings();
 
        // Position 1 holds the primary-key code here too; a null code leaves this parameter NULL
        // after clearBindings.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }
 
        byte[] picData = entity.getPicData();
        if (picData != null) {
            stmt.bindBlob(3, picData);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(4, brand);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String fccid = entity.getFccid();
        if (fccid != null) {
            stmt.bindString(6, fccid);
        }
 
        String frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(7, frequency);
        }
        // token is bound unconditionally at position 8, as in the other overload.
        stmt.bindLong(8, entity.getToken());
 
        String codeHelp = entity.getCodeHelp();
        if (codeHelp != null) {
            stmt.bindString(9, codeHelp);
        }
        stmt.bindLong(10, entity.getAppId());
        stmt.bindLong(11, entity.getE2romProjectId());
        stmt.bindLong(12, entity.getIsDelete());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
 
        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(15, appVer);
        }
 
        String e2romVer = entity.getE2romVer();
        if (e2romVer != null) {
            stmt.bindString(16, e2romVer);
        }
 
        byte[] picData1 = entity.getPicData1();
        if (picData1 != null) {
            stmt.bindBlob(17, picData1);
        }
 
        byte[] picData2 = entity.getPicData2();
        if (picData2 != null) {
            stmt.bindBlob(18, picData2);
        }
 
        byte[] picData3 = entity.getPicData3();
        if (picData3 != null) {
            stmt.bindBlob(19, picData3);
        }
 
        byte[] picData4 = entity.getPicData4();
        if (picData4 != null) {
            stmt.bindBlob(20, picData4);
        }
 
        byte[] picData5 = entity.getPicData5();
        if (picData5 != null) {
            stmt.bindBlob(21, picData5);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(22, enName);
        }
 
        String enHelp = entity.getEnHelp();
        if (enHelp != null) {
            stmt.bindString(23, enHelp);
        }
        stmt.bindLong(24, entity.getIs4d());
        stmt.bindLong(25, entity.getIsExport());
 
        String saleArea = entity.getSaleArea();
        if (saleArea != null) {
            stmt.bindString(26, saleArea);
        }
 
        String remoteType = entity.getRemoteType();
        if (remoteType != null) {
            stmt.bindString(27, remoteType);
        }
        stmt.bindLong(28, entity.getPicId());
 
        String partNo = entity.getPartNo();
        if (partNo != null) {
            stmt.bindString(29, partNo);
        }
 
        String chipType = entity.getChipType();
        if (chipType != null) {
            stmt.bindString(30, chipType);
        }
        // Final position 31 for hasSlave, matching the DatabaseStatement version.
        stmt.bindLong(31, entity.getHasSlave());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, ordinal 0, at the given offset. It returns null for a NULL
        // value instead of calling getString on it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PkeRemote readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 31 columns starting at offset, passing them in constructor
        // order. The offset lets this row sit after other columns in a wider cursor: with offset
        // 5, code is read from column 5 and hasSlave from column 35. Reference columns become null
        // when NULL. Int columns go through getInt with no null check.
        PkeRemote entity = new PkeRemote( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // picData
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fccid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // frequency
            cursor.getInt(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // codeHelp
            cursor.getInt(offset + 9), // appId
            cursor.getInt(offset + 10), // e2romProjectId
            cursor.getInt(offset + 11), // isDelete
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updateTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // appVer
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // e2romVer
            cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16), // picData1
            cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17), // picData2
            cursor.isNull(offset + 18) ? null : cursor.getBlob(offset + 18), // picData3
            cursor.isNull(offset + 19) ? null : cursor.getBlob(offset + 19), // picData4
            cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20), // picData5
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // enName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // enHelp
            cursor.getInt(offset + 23), // is4d
            cursor.getInt(offset + 24), // isExport
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // saleArea
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // remoteType
            cursor.getInt(offset + 27), // picId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // partNo
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // chipType
            cursor.getInt(offset + 30) // hasSlave
        );
        // The object comes fresh from the cursor values; no setters run after construction.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PkeRemote entity, int offset) {
        // Refills an existing entity in place with the same column layout and null rules as the
        // constructing readEntity. The two must stay in step when columns change.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFccid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrequency(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The int setters take getInt directly; a NULL there never becomes a Java null, since the
        // fields are primitive.
        entity.setToken(cursor.getInt(offset + 7));
        entity.setCodeHelp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppId(cursor.getInt(offset + 9));
        entity.setE2romProjectId(cursor.getInt(offset + 10));
        entity.setIsDelete(cursor.getInt(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAppVer(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setE2romVer(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPicData1(cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16));
        entity.setPicData2(cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17));
        entity.setPicData3(cursor.isNull(offset + 18) ? null : cursor.getBlob(offset + 18));
        entity.setPicData4(cursor.isNull(offset + 19) ? null : cursor.getBlob(offset + 19));
        entity.setPicData5(cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20));
        entity.setEnName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEnHelp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIs4d(cursor.getInt(offset + 23));
        entity.setIsExport(cursor.getInt(offset + 24));
        entity.setSaleArea(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRemoteType(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPicId(cursor.getInt(offset + 27));
        entity.setPartNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setChipType(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // hasSlave at offset + 30 is the last column read, so the cursor must have at least offset
        // + 31 columns.
        entity.setHasSlave(cursor.getInt(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(PkeRemote entity, long rowId) {
        // The SQLite rowId is ignored because the key is the string code, not the row number. The
        // key after insert is whatever code the entity already held.
        return entity.getCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PkeRemote entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PkeRemote entity) {
        // An entity counts as keyed only when its code is set. Unlike getKey, it dereferences
        // entity without a null check.
        return entity.getCode() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Reports to the base class that entities of this type can be updated and refreshed, not
        // treated as read-only.
        return true;
    }
    
}
