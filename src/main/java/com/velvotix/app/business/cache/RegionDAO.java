/*
 * Saves the region list into SQLite and later turns a site's province, city and district numbers
 * back into rows. Both methods get the database from the shared helper. Saving runs as one
 * transaction. Lookup matches on f_region_num, not on f_id.
 */
package com.velvotix.app.business.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvotix.app.business.utils.AppDBHelperManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The region table t_sys_cfg_region of AppDBHelperManager: stores the regions loaded from
 * "region/list" and looks up the rows of a province, city and district by their region numbers.
 */
public class RegionDAO {

    private static final String COLUMNS = "f_id, f_region_num, f_region_name, f_pid, f_initial";

    private AppDBHelperManager dbHelper;

    public RegionDAO(Context context) {
        dbHelper = AppDBHelperManager.getDBHelper(context);
    }

    /**
     * Stores the regions in one transaction; a region already stored (same f_id) is replaced.
     */
    public void saveRegion(List<Region> regions) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // If any insert throws, endTransaction runs without setTransactionSuccessful, and every
        // insert of this call is rolled back; an empty list commits nothing.
        db.beginTransaction();
        try {
            for (Region region : regions) {
                db.execSQL("INSERT OR REPLACE INTO t_sys_cfg_region (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?)",
                        new Object[]{region.getId(), region.getRegionNum(), region.getRegionName(),
                                region.getPid(), region.getInitial()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The rows whose region number is the province, the city or the district id given.
     */
    public List<Region> findRegionByPidARIdACId(int provinceId, int cityId, int regionId) {
        List<Region> regions = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The three numbers are bound as arguments, not joined into the SQL. Rows come back in no
        // set order. A number that has no row, or that is repeated, adds nothing.
        Cursor cursor = db.rawQuery("SELECT " + COLUMNS + " FROM t_sys_cfg_region WHERE f_region_num IN (?, ?, ?)",
                new String[]{String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(regionId)});
        try {
            while (cursor.moveToNext()) {
                Region region = new Region();
                // Columns are read by their position in COLUMNS, so reordering that string changes
                // which value lands in which field.
                region.setId(cursor.getInt(0));
                region.setRegionNum(cursor.getInt(1));
                region.setRegionName(cursor.getString(2));
                region.setPid(cursor.getInt(3));
                region.setInitial(cursor.getString(4));
                regions.add(region);
            }
        } finally {
            cursor.close();
        }
        return regions;
    }
}
