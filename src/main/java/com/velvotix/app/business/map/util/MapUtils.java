/*
 * Converts coordinates with bdToGcj and builds 9-character location codes: Encode picks a quadrant
 * digit, then appends four base-34 characters from encode for longitude and then four for
 * latitude. Only the static fields are shared.
 */
package com.velvotix.app.business.map.util;

import com.velvotix.app.business.map.bean.LngLatCode;
import com.velvotix.app.business.map.bean.MarsCode;

public class MapUtils {

    private static double M_PI = 3.14159265358979324;
    private static double x_pi = M_PI * 3000.0 / 180.0;
    /**
     * 34 symbols used as base-34 digits by encode.
     */
    private static String codes = "0123456789abcdefghijkmnpqrstuvwxyz";

    /**
     * Shifts by fixed offsets, turns the point into a radius and angle, applies small sin and cos
     * corrections, then converts back; input is not range-checked.
     */
    public static MarsCode bdToGcj(LngLatCode lng_lat) {
        MarsCode mars_lng_lat = new MarsCode();
        double x = lng_lat.getLng() - 0.0065, y = lng_lat.getLat() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        mars_lng_lat.setLng(z * Math.cos(theta));
        mars_lng_lat.setLat(z * Math.sin(theta));
        return mars_lng_lat;
    }

    /*
     * Encode a non-negative value into a 4 char string
     */
    public static String encode(double value) {
        String encodeString = "";

        // Digits come out least significant first and the fraction is kept between steps; e.g.
        // 11000000 scales to 396000, whose first digit is 396000 % 34 = 2, and a negative input
        // makes charAt throw.
        value = (9.0 * value) / 250.0;

        for (int i = 0; i < 4; i++) {
            encodeString += codes.charAt((int) (value % 34));
            value /= 34;
        }
        return encodeString;
    }

    /*
     * 经纬度转换为9位编码
     */
    public static String Encode(double lat, double lng) {
        String code = "";
        lng = lng * 1000000.0 - 70000000.0;
        lat = lat * 1000000.0 - 5000000;
        // E.g. lat 40, lng 116: lat becomes 35000000, not above the split, lng 46000000 is, so the
        // code starts with 8 and lng drops to 11000000.
        if (lat > 35000000) {
            if (lng <= 35000000)
                code += "6";
            else
                code += "5";
        } else {
            if (lng <= 35000000)
                code += "7";
            else
                code += "8";
        }
        lat = lat > 35000000 ? lat - 35000000 : lat;
        lng = lng > 35000000 ? lng - 35000000 : lng;
        code += encode(lng);
        code += encode(lat);

        return code;
    }
}
