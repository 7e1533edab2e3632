/*
 * Maps DiggCountGreen entities to a table holding only an integer primary key column. The static
 * methods create or drop that table. The overrides bind an entity's id into statements, read the
 * id back from cursor rows, and copy the database-assigned row id onto an entity after insert.
 */
package com.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.db.entity.DiggCountGreen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIGG_COUNT_GREEN".
*/
public class DiggCountGreenDao extends AbstractDao<DiggCountGreen, Long> {

    public static final String TABLENAME = "DIGG_COUNT_GREEN";

    /**
     * Properties of entity DiggCountGreen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column 0, of type Long, is marked as the primary key and stored under _id. readKey and
         * readEntity rely on it sitting at position offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public DiggCountGreenDao(DaoConfig config) {
        super(config);
    }
    
    public DiggCountGreenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it is a no-op
        // instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIGG_COUNT_GREEN\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIGG_COUNT_GREEN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DiggCountGreen entity) {
        // Statements are reused, so the previous entity's id is cleared first. A null id then
        // stays unbound and is written as NULL, which lets SQLite pick the key on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DiggCountGreen entity) {
        // Same binding as above, for Android's SQLiteStatement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in a possibly wider row; SQL NULL becomes
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiggCountGreen readEntity(Cursor cursor, int offset) {
        DiggCountGreen entity = new DiggCountGreen(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiggCountGreen entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DiggCountGreen entity, long rowId) {
        // rowId is the value SQLite returned for the insert. For an INTEGER PRIMARY KEY it equals
        // _id, so writing it back lets the entity be updated or deleted by key later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiggCountGreen entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DiggCountGreen entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite the row found by its key.
        return true;
    }
    
}
