/*
 * Keeps one process-wide SQLiteOpenHelper for the area.db database. getDBHelper creates it lazily
 * and closeDB releases it. The framework calls onCreate on first open, which creates the
 * t_sys_cfg_region table, and calls onUpgrade on a version bump, which runs the numbered update
 * steps in order. Both static methods synchronize on the class, so concurrent callers share one
 * instance.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

public class AppDBHelperManager extends SQLiteOpenHelper {
    private static final String TAG = "AppDBHelperManager";

    private static AppDBHelperManager instance;

    private static final String ABSOLUTE_PATH = Environment
            .getDataDirectory().getAbsolutePath();

    public static final String PACKAGE_NAME = "com.velvotix.app.business";

     /**
      * DB_PATH and FILE_NAME are only logged; the helper opens the database by the name passed to
      * super, so the framework decides where the file lives.
      */
     private static String DB_PATH = "/data" + ABSOLUTE_PATH + "/"
            + PACKAGE_NAME;

    private static String FILE_NAME = DB_PATH + "/area.db";

    public static synchronized AppDBHelperManager getDBHelper(Context context) {
        if (instance == null) {
            LogUtil.e(TAG, "######### AppDBHelperManager  " + FILE_NAME);
            instance = new AppDBHelperManager(context);
        }
        return instance;
    }

    /**
     * The reference is kept after closing, so a later getDBHelper returns the same helper, and
     * that helper reopens the database the next time it is used.
     */
    public static synchronized void closeDB() {
        if (instance != null) {
            try {
                instance.close();
            } catch (Exception e) {
                LogUtil.e(TAG, "关闭DB", e);
            }
        }
    }

    /**
     * The constructor is private so instances only come from getDBHelper; the version 1 passed
     * here is what onUpgrade later compares against.
     */
    private AppDBHelperManager(Context context) {
        //打开数据库
        super(context, "area.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        LogUtil.e(TAG, "@@@@@@######### " + ABSOLUTE_PATH);
        LogUtil.e(TAG, "@@@@@@######### " + FILE_NAME);
        System.out.println("onCreate db " + FILE_NAME);


        db.execSQL(getCreateRegionSQL());


        // 创建索引
        createIndex(db);
    }

    private void createIndex(SQLiteDatabase db) {
        LogUtil.i(TAG, "创建索引...");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.i(TAG, "onUpgrade,OldVersion:" + oldVersion + ",NewVersion:"
                + newVersion);
        // The steps are cumulative, not else-if. Upgrading from 1 runs updateDB_1 and then
        // updateDB_140, since 1 <= 140. Upgrading from 2 runs only updateDB_140.
        if (oldVersion < newVersion) {
            if (oldVersion == 1) {
                updateDB_1(db);
            }
            if (oldVersion <= 140) {
                updateDB_140(db);
            }
        }
    }

    private void updateDB_1(SQLiteDatabase db) {
        createIndex(db);
    }

    private void updateDB_140(SQLiteDatabase db) {
    }

    private String getCreateRegionSQL() {
        StringBuffer sql = new StringBuffer();
        sql.append(" CREATE TABLE t_sys_cfg_region( ");
        sql.append("\tf_id \t integer primary key not null, ");
        sql.append("\tf_region_num \t\t integer , ");
        sql.append("\tf_region_name \t\t text,");
        sql.append("\tf_pid \t\t\t\t integer,");
        sql.append("\tf_initial \t \t\t text");

        sql.append(" ) ");
        return sql.toString();
    }
}
