/*
 * Static string helpers with no shared state. Each result depends only on the argument, except
 * getUUID, which is random.
 */
package com.velvotix.app.business.utils;

import java.text.DecimalFormat;
import java.util.UUID;

/**
 * String helpers: the empty check used by the screens, money text, upload object names and the
 * field-name conversion of BeanUtil.
 */
public class StringUtil {

	/** True for null and for text that is empty or blank (only white space). */
	public static boolean isNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** Money text with two decimals, e.g. 0.6 gives "0.60". */
	public static String formatDouble(double value) {
		// DecimalFormat rounds half-even, so 0.125 gives "0.12". The decimal separator follows the
		// default locale.
		return new DecimalFormat("0.00").format(value);
	}

	/** A random name for an uploaded object, used before the file extension. */
	public static String getUUID() {
		// A UUID without its four hyphens is 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** A camel-case field name as an underscored name, e.g. "fishPondId" gives "fish_pond_id". */
	public static String camelToUnderline(String param) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < param.length(); i++) {
			char c = param.charAt(i);
			// Each capital becomes an underscore plus the lower-case letter, so a leading capital
			// gives a leading underscore: "Id" gives "_id".
			if (Character.isUpperCase(c)) {
				sb.append('_').append(Character.toLowerCase(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
