/*
 * Every public method ends in compress, which writes a bitmap into an in-memory buffer and
 * recycles it. compressBitmapToBytes first shrinks a file in two stages: a cheap power-of-two
 * subsample while decoding, then an exact smooth scale so the picture fits the limits.
 */
package com.velvotix.app.business.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Compresses pictures into the bytes that are uploaded in place of the picked files.
 */
public class BitmapUtil {

	/**
	 * Reads the image file at path, scales it down to at most maxWidth by maxHeight pixels (a
	 * limit of 0 leaves that side free; the aspect ratio is kept) and compresses it with the given
	 * format and quality. Returns null when the file cannot be read as an image.
	 */
	public static byte[] compressBitmapToBytes(String path, int maxWidth, int maxHeight, int quality,
			Bitmap.CompressFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the picture's size without allocating any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int width = options.outWidth;
		int height = options.outHeight;
		if (width <= 0 || height <= 0) {
			return null;
		}
		// A power-of-two sample size reads a smaller bitmap first, still at least the target size.
		int sampleSize = 1;
		// Example: 4000x3000 with limits 1000x1000 doubles to 2 (2000 >= 1000) and to 4 (1000 >=
		// 1000), then stops at 8 (500 and 375 are too small). This decodes at about 1000x750,
		// which needs no scaling afterwards.
		while ((maxWidth > 0 && width / (sampleSize * 2) >= maxWidth)
				|| (maxHeight > 0 && height / (sampleSize * 2) >= maxHeight)) {
			sampleSize *= 2;
		}
		// The same Options object is reused, so inJustDecodeBounds must be reset or the second
		// decode returns no bitmap.
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		// The smaller ratio wins so that both sides fit, e.g. 1500x1000 with limits 1000x1000
		// gives 0.667 and 1000x667.
		float scale = 1f;
		if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
			scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
		}
		if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
			scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
		}
		if (scale < 1f) {
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
					Math.max(1, Math.round(bitmap.getWidth() * scale)),
					Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
			// createScaledBitmap can return the same bitmap, and that one must not be recycled.
			if (scaled != bitmap) {
				bitmap.recycle();
				bitmap = scaled;
			}
		}
		return compress(bitmap, quality, format);
	}

	/** Decodes Base64 image data (a video thumbnail) and compresses it; null when it is no image. */
	public static byte[] compressBase64ToBytes(String base64Data, int quality, Bitmap.CompressFormat format) {
		Bitmap bitmap = Base64Util.base64ToBitmap(base64Data);
		if (bitmap == null) {
			return null;
		}
		return compress(bitmap, quality, format);
	}

	private static byte[] compress(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality is ignored for PNG. The bitmap is recycled right after, so it must be one that
		// only these methods hold.
		bitmap.compress(format, quality, out);
		bitmap.recycle();
		return out.toByteArray();
	}
}
