/*
 * Stores bitmaps as PNG files named by key under one cache folder and reads them back. The system
 * may clear that folder when storage is low, so a read can miss at any time.
 */
package com.velvotix.app.business.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvotix.app.business.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A small file cache in the app's cache folder: one PNG file per key for the bitmaps the screens
 * keep (the welcome ad, the site, shop and brand backgrounds).
 */
public class ACache {

    private static final String TAG = "ACache";

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    /**
     * Builds a new instance on each call; all instances share one folder, so each sees the files
     * the others wrote.
     */
    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Bitmap value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(cacheDir, key));
            // Overwrites any earlier file of the key; PNG ignores the quality value, and a null
            // value throws here.
            value.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "put " + key, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, "put " + key, e);
                }
            }
        }
    }

    public Bitmap getAsBitmap(String key) {
        File file = new File(cacheDir, key);
        // Null for a missing file; decodeFile also gives null for a file it cannot decode.
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }
}
