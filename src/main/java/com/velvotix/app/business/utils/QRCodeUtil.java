/*
 * zxing encodes the text into a bit matrix of the requested size. The matrix is copied pixel by
 * pixel into an int array and then into a new ARGB_8888 bitmap.
 */
package com.velvotix.app.business.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (ticket codes, the shop's payment code) as black-on-white bitmaps with zxing.
 */
public class QRCodeUtil {

	/** Side of the payment code when no size is given, in pixels. */
	private static final int DEFAULT_SIZE = 500;

	public static Bitmap createQRCode(String content) {
		return createQRCode(content, DEFAULT_SIZE);
	}

	/** A size by size QR code of the UTF-8 text; null when zxing cannot encode it. */
	public static Bitmap createQRCode(String content, int size) {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		// The hint makes non-ASCII text, such as Chinese, encode as UTF-8 bytes.
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		try {
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
			// This holds size * size ints, so a 500-pixel code takes 250000 ints, about 1 MB.
			int[] pixels = new int[size * size];
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					// Pixel (x, y) goes to index y * size + x, the row order that setPixels reads
					// with a stride of size.
					pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
			return bitmap;
		} catch (WriterException e) {
			LogUtil.e("QRCodeUtil", "createQRCode", e);
			return null;
		}
	}
}
