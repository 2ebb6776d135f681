/*
 * Maps KyGsensorIomapBoardRelationInfo objects to rows of a table whose only mapped column is the
 * String primary key ID. greenDAO binds the id into insert and update statements through the
 * bindValues overloads. It rebuilds objects from query rows through readKey and the readEntity
 * overloads. Because the key is the only property, each read or write moves just that one value,
 * at statement parameter 1 or cursor column offset.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyGsensorIomapBoardRelationInfo;

/**
 * DAO for table "KY_GSENSOR_IOMAP_BOARD_RELATION_INFO". The table comes with the restored database file; it is not created here.
 */
public class KyGsensorIomapBoardRelationInfoDao extends AbstractDao<KyGsensorIomapBoardRelationInfo, String> {

    public static final String TABLENAME = "KY_GSENSOR_IOMAP_BOARD_RELATION_INFO";

    /**
     * Properties of entity KyGsensorIomapBoardRelationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property; ordinal 0 ties it to statement parameter 1 and to cursor
         * column offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public KyGsensorIomapBoardRelationInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyGsensorIomapBoardRelationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KyGsensorIomapBoardRelationInfo entity) {
        // clearBindings resets all parameters to NULL. A reused statement therefore does not carry
        // over a previous id when this entity's id is null.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the platform SQLiteStatement;
     * the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KyGsensorIomapBoardRelationInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than a string, which is the same value hasKey
        // treats as having no key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public KyGsensorIomapBoardRelationInfo readEntity(Cursor cursor, int offset) {
        // Builds a fresh instance from the row; the constructor takes only the id.
        KyGsensorIomapBoardRelationInfo entity = new KyGsensorIomapBoardRelationInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KyGsensorIomapBoardRelationInfo entity, int offset) {
        // Overwrites the id of an existing instance in place, the refresh path that
        // isEntityUpdateable returning true permits.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(KyGsensorIomapBoardRelationInfo entity, long rowId) {
        // rowId is not used: the key is the id supplied before insert, not an SQLite rowid.
        return entity.getId();
    }
    
    @Override
    public String getKey(KyGsensorIomapBoardRelationInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KyGsensorIomapBoardRelationInfo entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
