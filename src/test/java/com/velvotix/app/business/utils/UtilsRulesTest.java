/*
 * Checks three utility classes against fixed inputs and the exact values that the app's screens
 * and stored settings depend on. Times are built with GregorianCalendar in the JVM's default zone,
 * so every expected text is a local time. Robolectric gives each test a fresh application, so the
 * preference test starts with no keys written.
 */
package com.velvotix.app.business.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of utils that the jobs rest on: the phone check of the staff and site screens, the
 * date texts the lists and pond screens show, and the defaults SPUtils hands back for keys that
 * were never written.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void phoneCheckTakesElevenDigitMobileNumbersOnly() {
        assertTrue(ValidateUtil.phone("13812345678"));
        assertTrue(ValidateUtil.phone("19900000000"));

        // Null gives false rather than an exception.
        assertFalse(ValidateUtil.phone(null));
        assertFalse(ValidateUtil.phone(""));
        // Ten and twelve digits fail, and so do a leading 2, a space and a letter, so only eleven
        // digits starting with 1 pass.
        assertFalse(ValidateUtil.phone("1381234567"));
        assertFalse(ValidateUtil.phone("138123456789"));
        assertFalse(ValidateUtil.phone("23812345678"));
        assertFalse(ValidateUtil.phone("138 1234567"));
        assertFalse(ValidateUtil.phone("1381234567a"));
    }

    @Test
    public void dateTextsOfTheScreens() {
        long time = new GregorianCalendar(2017, Calendar.MARCH, 5, 14, 7, 30).getTimeInMillis();

        // The time is 14:07:30, and the text drops the seconds.
        assertEquals("2017-03-05 14:07", DateUtil.getStringTime(time));
        assertEquals("2017-03-05", DateUtil.getLastTime(time));
        assertEquals("03月05日", DateUtil.getStringMonthDay(time));
        assertEquals(1, DateUtil.upDown(time));

        // The pond screens show getTime and parse it back: by minute, or by day at midnight.
        String shown = DateUtil.getTime(new Date(time));
        assertEquals("2017-03-05 14:07", shown);
        assertEquals(new GregorianCalendar(2017, Calendar.MARCH, 5, 14, 7).getTimeInMillis(),
                (long) DateUtil.convertStrToLong(shown, "yyyy-MM-dd HH:mm"));
        assertEquals(new GregorianCalendar(2017, Calendar.MARCH, 5).getTimeInMillis(),
                (long) DateUtil.convertStrToLong(shown, "yyyy-MM-dd"));

        // A coupon's end day is sent as the last second of that day.
        long day = new GregorianCalendar(2017, Calendar.MARCH, 5).getTimeInMillis();
        // 86399 seconds is one day less one second: added to midnight of 5 March, it gives
        // 23:59:59 on the same day, 86399000 ms later.
        assertEquals(day + 86399000L, DateUtil.addTime("ss", 86399, DateUtil.longtoDate(day), 1).getTime());
    }

    @Test
    public void preferencesGiveTheCallersDefaultUntilWritten() {
        Context context = RuntimeEnvironment.getApplication();

        // Nothing has been written yet, so each call returns the default it was given, with the
        // default's type.
        assertEquals(true, SPUtils.get(context, "update_apk", true));
        assertEquals(false, SPUtils.get(context, "is_login", false));
        assertEquals(0, SPUtils.get(context, "login_flag", 0));
        assertEquals("1", SPUtils.get(context, "update_img_time", "1"));

        SPUtils.put(context, "is_login", true);
        SPUtils.put(context, "login_flag", 2);
        SPUtils.put(context, "update_img_time", "1490000000");
        // Once a key is written, the stored value wins over the default passed to get.
        assertEquals(true, SPUtils.get(context, "is_login", false));
        assertEquals(2, SPUtils.get(context, "login_flag", 0));
        assertEquals("1490000000", SPUtils.get(context, "update_img_time", "1"));
    }
}
