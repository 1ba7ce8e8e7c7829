/*
 * Formatting goes through convertLongToStr and parsing through convertStrToLong, in the default
 * locale and time zone. Each call builds a fresh SimpleDateFormat, so the methods share no
 * formatter between threads, which matters because that class is not thread-safe.
 */
package com.velvotix.app.business.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time text of the screens, in the device's time zone. Times are milliseconds since
 * 1970 as the server sends them.
 */
public class DateUtil {

	/** A time as "yyyy-MM-dd HH:mm" (pay, withdraw and create times in the lists). */
	public static String getStringTime(long time) {
		return convertLongToStr(time, "yyyy-MM-dd HH:mm");
	}

	/** A day as "yyyy-MM-dd" (coupon validity ranges, message dates). */
	public static String getLastTime(long time) {
		return convertLongToStr(time, "yyyy-MM-dd");
	}

	/** Month and day as "MM月dd日", followed by 上午 or 下午 in the message list. */
	public static String getStringMonthDay(long time) {
		return convertLongToStr(time, "MM月dd日");
	}

	/** 0 for a time before noon, 1 for noon and after. */
	public static int upDown(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		// Gives Calendar.AM (0) or Calendar.PM (1) in the default time zone, so 12:00 counts as
		// PM.
		return calendar.get(Calendar.AM_PM);
	}

	/**
	 * A picked date as "yyyy-MM-dd HH:mm", the text the pond screens show and parse back with
	 * convertStrToLong (with "yyyy-MM-dd" only the day is read, so it gives that day's midnight).
	 */
	public static String getTime(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	public static String convertLongToStr(long time, String format) {
		// Literal characters in the pattern, such as 月 and 日, are printed as they stand.
		return new SimpleDateFormat(format).format(new Date(time));
	}

	/** Reads text in the given format from its start; text that does not fit gives 0. */
	public static Long convertStrToLong(String str, String format) {
		try {
			// Only a ParseException becomes 0. The long result is boxed into the returned Long.
			return new SimpleDateFormat(format).parse(str).getTime();
		} catch (ParseException e) {
			return 0L;
		}
	}

	public static Date longtoDate(long time) {
		return new Date(time);
	}

	/**
	 * Moves a date by amount units, forwards for flag 1 and backwards for flag -1. The unit is a
	 * date-format letter pair; "ss" (seconds) is the one the coupon screens use, e.g. the end of a
	 * picked day is addTime("ss", 86399, day, 1).
	 */
	public static Date addTime(String unit, int amount, Date date, int flag) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Any other unit leaves the date unchanged. With flag -1 and amount 60 the date moves one
		// minute back.
		if ("ss".equals(unit)) {
			calendar.add(Calendar.SECOND, amount * flag);
		}
		return calendar.getTime();
	}
}
