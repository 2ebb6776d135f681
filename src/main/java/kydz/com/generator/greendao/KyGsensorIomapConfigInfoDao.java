/*
 * Lets greenDAO store and load KyGsensorIomapConfigInfo objects in a table mapped by a single
 * String primary key column, ID. Writing goes through bindValues, which puts the id into parameter
 * 1 of a reused statement. Reading goes through readKey or readEntity, which take the id from the
 * cursor at the given offset. getKey and hasKey expose the same id to the library for identity and
 * insert-versus-update decisions.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyGsensorIomapConfigInfo;

/**
 * DAO for table "KY_GSENSOR_IOMAP_CONFIG_INFO". The table comes with the restored database file; it is not created here.
 */
public class KyGsensorIomapConfigInfoDao extends AbstractDao<KyGsensorIomapConfigInfo, String> {

    public static final String TABLENAME = "KY_GSENSOR_IOMAP_CONFIG_INFO";

    /**
     * Properties of entity KyGsensorIomapConfigInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key flag true, ordinal 0: it maps to parameter index 1 and cursor column offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public KyGsensorIomapConfigInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyGsensorIomapConfigInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KyGsensorIomapConfigInfo entity) {
        // The bound parameters are cleared first so that a null id is written as NULL instead of a
        // value left over from an earlier entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for a raw SQLiteStatement; any change to column order
     * must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KyGsensorIomapConfigInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0. For example, with offset 2 the id is read from column
        // 2, and a NULL there returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public KyGsensorIomapConfigInfo readEntity(Cursor cursor, int offset) {
        KyGsensorIomapConfigInfo entity = new KyGsensorIomapConfigInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KyGsensorIomapConfigInfo entity, int offset) {
        // Refills an existing object from the row rather than allocating a new one; only the id is
        // copied.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(KyGsensorIomapConfigInfo entity, long rowId) {
        // The generated rowId is discarded because the String id set by the caller is the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(KyGsensorIomapConfigInfo entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KyGsensorIomapConfigInfo entity) {
        // Reports false only when the id is null; such an entity has no key to update by.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
