/*
 * Converts between KyBoardinfo objects and rows of a two-column table for greenDAO: a String
 * primary key id and an int boardId. The library calls the bindValues overloads when writing an
 * entity, and readKey and the readEntity overloads when turning a query row back into an object.
 * Column positions tie these methods together: property ordinal n is statement parameter n + 1 and
 * cursor column offset + n.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.kydzremotegenerator.entity.KyBoardinfo;

/**
 * DAO for table "KY_BOARDINFO". The table comes with the restored database file; it is not created here.
 */
public class KyBoardinfoDao extends AbstractDao<KyBoardinfo, String> {

    public static final String TABLENAME = "KY_BOARDINFO";

    /**
     * Properties of entity KyBoardinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 plus the primary-key flag make this the column that readKey, getKey and hasKey
         * work on.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BoardId = new Property(1, int.class, "boardId", false, "BOARD_ID");
    }


    public KyBoardinfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyBoardinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KyBoardinfo entity) {
        // Statements are reused from one entity to the next, so clearing first resets every
        // parameter to NULL. Without it, a null id would keep the previous entity's bound value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // boardId is a primitive int, so it is bound on every call with no null check, widened to
        // long.
        stmt.bindLong(2, entity.getBoardId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KyBoardinfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getBoardId());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset shifts every column index when this entity's columns do not start at 0. With
        // offset 4, the key comes from column 4 and boardId from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public KyBoardinfo readEntity(Cursor cursor, int offset) {
        KyBoardinfo entity = new KyBoardinfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1) // boardId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KyBoardinfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBoardId(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(KyBoardinfo entity, long rowId) {
        // The key is the String id, not the SQLite rowid, so rowId is ignored and the id already
        // on the entity is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(KyBoardinfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KyBoardinfo entity) {
        // A null id marks the entity as keyless, which greenDAO's save treats as a new row to
        // insert rather than update.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
