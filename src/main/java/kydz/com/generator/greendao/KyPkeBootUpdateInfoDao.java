/*
 * Maps KyPkeBootUpdateInfo objects to table rows for greenDAO, with a String primary key id as the
 * only mapped column. bindValues places the id in statement parameter 1 for inserts and updates.
 * readKey and readEntity take it from cursor column offset when loading. Identity lookups go
 * through getKey and hasKey, which read the same id.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyPkeBootUpdateInfo;

/**
 * DAO for table "KY_PKE_BOOT_UPDATE_INFO". The table comes with the restored database file; it is not created here.
 */
public class KyPkeBootUpdateInfoDao extends AbstractDao<KyPkeBootUpdateInfo, String> {

    public static final String TABLENAME = "KY_PKE_BOOT_UPDATE_INFO";

    /**
     * Properties of entity KyPkeBootUpdateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key column: ordinal 0, so parameter index 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public KyPkeBootUpdateInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyPkeBootUpdateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KyPkeBootUpdateInfo entity) {
        // clearBindings leaves every parameter NULL, so a null id is stored as NULL rather than a
        // stale value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KyPkeBootUpdateInfo entity) {
        // Keeps the SQLiteStatement path identical to the DatabaseStatement one; both must bind
        // the id at index 1.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway along a row: with offset 3, the id comes
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public KyPkeBootUpdateInfo readEntity(Cursor cursor, int offset) {
        KyPkeBootUpdateInfo entity = new KyPkeBootUpdateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KyPkeBootUpdateInfo entity, int offset) {
        // Copies the id onto an existing object, the in-place refresh that isEntityUpdateable
        // permits.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(KyPkeBootUpdateInfo entity, long rowId) {
        // No rowid-based key exists here; the entity's own id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(KyPkeBootUpdateInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KyPkeBootUpdateInfo entity) {
        // A null id means no key, so save inserts instead of updating.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
