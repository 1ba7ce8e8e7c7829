/*
 * Stand-in for the Umeng social SDK (not served by any registry): an image attached to a share.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * The image of a share, given by its URL. Nothing is loaded: the share service is not reachable.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
