/*
 * Opens the greenDAO database and replaces the upgrade step, so that a schema version change runs
 * MigrationHelper over the download task, history video and favorite video tables. The
 * constructors only forward to DaoMaster.DevOpenHelper.
 */
package com.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.db.dao.DaoMaster;
import com.app.db.dao.DownloadTaskGreenDao;
import com.app.db.dao.FavoriteVideoDao;
import com.app.db.dao.HistoryVideoDao;

import org.greenrobot.greendao.database.Database;

public final class CustomOpenHelper extends DaoMaster.DevOpenHelper {
    public CustomOpenHelper(@NonNull Context context, @NonNull String name) {
        super(context, name);
    }

    public CustomOpenHelper(@NonNull Context context, @NonNull String name, @Nullable SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by migrating all tables data");
        MigrationHelper migrationHelper = MigrationHelper.Companion.getInstance();
        // With a null db the upgrade only logs. Otherwise only the three DAO classes listed are
        // passed to migrate, and other tables get no step here.
        if (db != null) {
            migrationHelper.migrate(db,
                    DownloadTaskGreenDao.class,
                    HistoryVideoDao.class,
                    FavoriteVideoDao.class);
        }
    }
}
