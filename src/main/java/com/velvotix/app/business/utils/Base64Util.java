/*
 * Turns Base64 text back into image bytes and decodes them with BitmapFactory, giving null when
 * the bytes hold no image.
 */
package com.velvotix.app.business.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Decodes Base64 image data (the payload of a data URI, without its "data:...," head) into a
 * bitmap.
 */
public class Base64Util {

	/** Null when the bytes are not an image. */
	public static Bitmap base64ToBitmap(String base64Data) {
		// Base64.DEFAULT accepts line breaks in the text; text that is not valid Base64 makes
		// decode throw IllegalArgumentException.
		byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
