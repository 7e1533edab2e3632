/*
 * Upgrades the database schema while keeping rows for the DAOs passed to migrate. For each listed
 * table that exists, generateTempTable copies it to a table with the _TEMP suffix. Next, all
 * DaoMaster tables are dropped and recreated. restoreData then copies back the columns that both
 * the old and new versions share and drops the temp copy. tableExists and getColumns query SQLite
 * through a Cursor that is closed on every path.
 */
package com.app.db

import android.database.Cursor
import android.util.Log
import com.app.db.dao.DaoMaster
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Schema upgrade that keeps rows: the listed tables are copied to temporary tables, every table is
 * dropped and created anew, and the columns both versions share are copied back.
 */
class MigrationHelper private constructor() {

    companion object {
        private const val TAG = "MigrationHelper"
        private const val TEMP_SUFFIX = "_TEMP"
        /**
         * Created eagerly; the class holds no state, so one instance serves every caller.
         */
        private val instance = MigrationHelper()

        fun getInstance(): MigrationHelper {
            return instance
        }
    }

    fun migrate(db: Database, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        // Order matters: every temp copy must exist before dropAllTables, which removes all
        // DaoMaster tables. Tables not passed in are recreated empty.
        val configs = daoClasses.map { DaoConfig(db, it) }
        for (config in configs) {
            generateTempTable(db, config)
        }
        // ifExists true tolerates tables that are missing; createAllTables with false issues plain
        // CREATE TABLE, which works because everything was just dropped.
        DaoMaster.dropAllTables(db, true)
        DaoMaster.createAllTables(db, false)
        for (config in configs) {
            restoreData(db, config)
        }
    }

    private fun generateTempTable(db: Database, config: DaoConfig) {
        val table = config.tablename
        // A table missing from the old schema has nothing to save, and restoreData later skips it
        // because no temp table exists.
        if (!tableExists(db, table)) {
            return
        }
        val temp = table + TEMP_SUFFIX
        // Drops a leftover temp table first. CREATE TABLE AS copies columns and rows but not keys
        // or constraints.
        db.execSQL("DROP TABLE IF EXISTS \"$temp\"")
        db.execSQL("CREATE TABLE \"$temp\" AS SELECT * FROM \"$table\"")
        Log.i(TAG, "copied $table to $temp")
    }

    private fun restoreData(db: Database, config: DaoConfig) {
        val table = config.tablename
        val temp = table + TEMP_SUFFIX
        if (!tableExists(db, temp)) {
            return
        }
        val oldColumns = getColumns(db, temp)
        // Copies only columns present in both the entity and the old copy. For example, old
        // columns A, B, C and new columns A, B, D copy A and B; D takes its column default and C
        // is lost.
        val common = config.properties.map { it.columnName }.filter { oldColumns.contains(it) }
        // With no shared columns the table stays empty, but the temp copy is still dropped below.
        if (common.isNotEmpty()) {
            val columns = common.joinToString(",") { "\"$it\"" }
            db.execSQL("INSERT INTO \"$table\" ($columns) SELECT $columns FROM \"$temp\"")
        }
        db.execSQL("DROP TABLE IF EXISTS \"$temp\"")
        Log.i(TAG, "restored $table (${common.size} columns)")
    }

    private fun tableExists(db: Database, table: String): Boolean {
        var cursor: Cursor? = null
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", arrayOf("table", table))
            // COUNT(*) always returns one row, so the count decides the result.
            return cursor.moveToFirst() && cursor.getInt(0) > 0
        } finally {
            cursor?.close()
        }
    }

    private fun getColumns(db: Database, table: String): List<String> {
        var cursor: Cursor? = null
        try {
            // LIMIT 0 fetches no rows, but the cursor still reports the column names.
            cursor = db.rawQuery("SELECT * FROM \"$table\" LIMIT 0", null)
            return cursor.columnNames.toList()
        } finally {
            cursor?.close()
        }
    }
}
