/*
 * The regex checks use String.matches, which must match the whole input, so no anchors are needed.
 * The static type of the argument picks the isNull overload.
 */
package com.velvotix.app.business.utils;

import java.util.Collection;

/**
 * Input and result checks of the screens: empty lists and objects, mobile numbers, digit strings
 * and names without special characters.
 */
public class ValidateUtil {

	/** True for a null or empty list. */
	public static boolean isNull(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	/** True for a missing object. */
	public static boolean isNull(Object obj) {
		return obj == null;
	}

	/** A mainland mobile number: 11 digits starting with 1. Null fails. */
	public static boolean phone(String phone) {
		// Example: "12345678901" passes, but a number with a leading + or with only 10 digits
		// fails.
		return phone != null && phone.matches("1[0-9]{10}");
	}

	/** One or more digits and nothing else, so Integer.valueOf can read it. Null and "" fail. */
	public static boolean number(String str) {
		return str != null && str.matches("[0-9]+");
	}

	/** A name of letters, digits, underscores and Chinese characters only. Null and "" fail. */
	public static boolean nickName(String name) {
		return name != null && name.matches("[a-zA-Z0-9_\\u4e00-\\u9fa5]+");
	}
}
