/*
 * An Intent already aimed at ShowBigImageActivity; callers fill it with setPhotoPaths and
 * setCurrentItem, then start it. Calling a setter again replaces the earlier value.
 */
package com.velvotix.app.business.preview;

import android.content.Context;
import android.content.Intent;

import com.velvotix.app.business.activity.ShowBigImageActivity;

import java.util.ArrayList;

/**
 * Intent that opens the big-image screen (ShowBigImageActivity) on the given photos, at the given
 * one. It carries the same extras as the screens that open ShowBigImageActivity directly:
 * "img_list" (the paths or URLs) and "pos" (the photo shown first).
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, ShowBigImageActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra("img_list", paths);
    }

    /**
     * An index into the list given to setPhotoPaths; 0 opens on the first photo. Nothing here
     * checks it against the list's size.
     */
    public void setCurrentItem(int currentItem) {
        putExtra("pos", currentItem);
    }
}
